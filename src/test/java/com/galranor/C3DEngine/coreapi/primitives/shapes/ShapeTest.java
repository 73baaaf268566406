/*
 * Checks that a shape's scaled size uses the canvas scale captured at setBounds, that attach,
 * detach and reattach keep the canvas list in order, and that the container given to setParent is
 * returned by getParent.
 */
package com.galranor.C3DEngine.coreapi.primitives.shapes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.galranor.C3DEngine.coreapi.scene.container.Container;
import java.util.Arrays;
import java.util.Collections;
import org.junit.Test;

public class ShapeTest
{
    @Test
    public void setBoundsScalesByTheCanvasScaleAtThatMoment()
    {
        Canvas2 canvas = new Canvas2();
        canvas.scale = 1.5f;
        Shape shape = new Shape(canvas);
        shape.setBounds(10, 20, 100, 40);
        assertEquals(10, shape.left);
        assertEquals(20, shape.top);
        assertEquals(150f, shape.getScaledWidth(), 0f);
        assertEquals(60f, shape.getScaledHeight(), 0f);
        
        // Changing the scale alone leaves the width at 150; only the next setBounds picks up 2,
        // giving 200 by 80.
        canvas.scale = 2;
        assertEquals(150f, shape.getScaledWidth(), 0f);
        shape.setBounds(10, 20, 100, 40);
        assertEquals(200f, shape.getScaledWidth(), 0f);
        assertEquals(80f, shape.getScaledHeight(), 0f);
    }
    
    @Test
    public void attachDetachAndReattach()
    {
        Canvas2 canvas = new Canvas2();
        Shape a = new Shape(canvas);
        Shape b = new Shape(canvas);
        
        // Reattaching an unattached shape still adds it; reattaching an attached one moves it to
        // the end, as the later b, a order shows.
        a.reattach();
        assertEquals(Collections.singletonList(a), canvas.shapes);
        b.attach();
        assertEquals(Arrays.asList(a, b), canvas.shapes);
        a.reattach();
        assertEquals(Arrays.asList(b, a), canvas.shapes);
        b.detach();
        assertEquals(Collections.singletonList(a), canvas.shapes);
    }
    
    @Test
    public void setParentIsRecorded()
    {
        Shape shape = new Shape(new Canvas2());
        Container container = new Container();
        shape.setParent(container);
        assertSame(container, shape.getParent());
    }
}
