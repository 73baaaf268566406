/*
 * Keeps a scale factor, starting at 1, and an ordered list of shapes; adding appends even
 * duplicates, and removing drops the first equal entry or does nothing if absent.
 */
package com.galranor.C3DEngine.coreapi.primitives.shapes;

import java.util.ArrayList;
import java.util.List;

public class Canvas2
{
    public float scale;
    
    /**
     * the attached shapes, in the order they were added
     */
    public List<Shape> shapes;
    
    public Canvas2()
    {
        this.scale = 1;
        this.shapes = new ArrayList<Shape>();
    }
    
    public void addShape(Shape shape)
    {
        this.shapes.add(shape);
    }
    
    public void removeShape(Shape shape)
    {
        this.shapes.remove(shape);
    }
}
