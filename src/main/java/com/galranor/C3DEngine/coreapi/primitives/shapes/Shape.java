/*
 * Holds the mutable state of a drawable node that belongs to a Canvas2 owner, mostly as public
 * fields that callers read and write directly. The constructor fills in defaults. setBounds stores
 * the layout and caches a scaled size using the owner's scale. attach, detach and reattach
 * register the shape with the owner. The parent container is kept separately through the Node
 * interface.
 */
package com.galranor.C3DEngine.coreapi.primitives.shapes;

import com.galranor.C3DEngine.coreapi.scene.container.Container;
import com.galranor.C3DEngine.base.math.Matrix4;
import com.galranor.C3DEngine.base.math.Vector3;
import com.galranor.C3DEngine.base.math.Color;
import com.galranor.C3DEngine.coreapi.render.Renderer;
import com.galranor.C3DEngine.coreapi.scene.node.Node;

public class Shape implements Node
{
    public float alpha;
    public float rotation;
    public int width;
    public int height;
    public int left;
    public int top;
    public boolean dirty;
    public boolean enabled;
    public boolean visible;
    public Matrix4 transform;
    public Vector3 position;
    public Vector3 tint;
    public Vector3 velocity;
    public Vector3 acceleration;
    public Vector3 size;
    public Vector3 anchor;
    public Vector3 offset;
    public Vector3 min;
    public Vector3 max;
    public Vector3 bounds;
    
    public boolean clipped;
    
    public Vector3 color;
    
    public Color background;
    
    public Vector3 origin;
    
    public float scaleX;
    
    public float scaleY;
    
    public Renderer renderer;
    
    public Vector3 pivot;
    
    public Canvas2 owner;
    public Vector3 translation;
    public int zOrder;
    
    public int priority;
    public int depth;
    public int flags;
    private float skew;
    
    public Vector3 center;
    
    private float rotationOffset;
    /**
     * Stay 0 until setBounds runs, because the constructor never assigns them.
     */
    private float scaledWidth;
    private float scaledHeight;
    
    public int layer;
    /**
     * Stays null until setParent is called.
     */
    private Container parent;
    
    public float opacity;
    
    /**
     * Starts with a 1x1 size, white tint and color, an opaque white background, alpha 255, visible
     * and not enabled; fields not assigned here, such as pivot, origin, center and renderer, stay
     * null.
     */
    public Shape(Canvas2 owner)
    {
        this.width = 1;
        this.height = 1;
        
        this.scaleX = 0;
        
        this.scaleY = 0;
        
        this.left = 0;
        this.top = 0;
        
        this.dirty = false;
        this.enabled = false;
        
        this.visible = true;
        
        this.transform = new Matrix4();
        this.position = new Vector3();
        this.tint = new Vector3(1, 1, 1);
        this.velocity = new Vector3();
        this.acceleration = new Vector3();
        this.size = new Vector3();
        this.anchor = new Vector3();
        this.offset = new Vector3();
        
        this.min = new Vector3();
        this.max = new Vector3();
        this.bounds = new Vector3();
        
        this.skew = 0;
        this.rotationOffset = 0;
        
        this.clipped = false;
        
        this.color = new Vector3(1, 1, 1);
        this.background = new Color(255, 255, 255, 255);
        this.alpha = 255;
        
        // setBounds, attach and detach all dereference owner, so a null owner makes them throw
        // NullPointerException.
        this.owner = owner;
    }
    
    /**
     * sets position and size of the shape; the scaled size uses the owner's scale
     */
    public void setBounds(int left, int top, int width, int height)
    {
        this.left = left;
        this.top = top;
        this.width = width;
        this.height = height;
        
        // The owner's scale is read only at this moment, so later scale changes are not reflected
        // until setBounds is called again; for example, width 10 with scale 2 gives scaledWidth
        // 20.
        this.scaledWidth = width * this.owner.scale;
        this.scaledHeight = height * this.owner.scale;
    }
    
    
    public void attach()
    {
        this.owner.addShape(this);
    }
    
    public void detach()
    {
        this.owner.removeShape(this);
    }
    
    public void reattach()
    {
        // Removing before adding means the owner sees the shape as a fresh addition rather than a
        // duplicate.
        this.detach();
        this.attach();
    }
    
    /**
     * returns transformation matrix
     */
    public Matrix4 getTransform()
    {
        // Returns the stored matrix itself, so changes made by the caller alter this shape's
        // transform.
        return this.transform;
    }
    
    public Vector3 getPosition()
    {
        return this.position;
    }
    
    public Vector3 getTint()
    {
        return this.tint;
    }
    
    public boolean isVisible()
    {
        return this.visible;
    }
    
    /**
     * @return the scaled width
     */
    public float getScaledWidth()
    {
        return this.scaledWidth;
    }

    /**
     * @return the scaled height
     */
    public float getScaledHeight()
    {
        return this.scaledHeight;
    }
    
    public float getSkew()
    {
        return this.skew;
    }
    
    public float getRotationOffset()
    {
        return this.rotationOffset;
    }

    @Override
    public Container getParent()
    {
        return this.parent;
    }

    @Override
    public void setParent(Container container)
    {
        // Only records the container; it does not add the shape to the container or remove it from
        // its previous parent.
        this.parent = container;
    }
}
