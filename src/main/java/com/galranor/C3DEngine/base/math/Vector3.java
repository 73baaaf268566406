/*
 * Holds three mutable float coordinates; the no-argument constructor chains to the other with
 * zeros.
 */
package com.galranor.C3DEngine.base.math;

public class Vector3
{
    public float x;
    public float y;
    public float z;
    
    public Vector3()
    {
        this(0, 0, 0);
    }
    
    public Vector3(float x, float y, float z)
    {
        this.x = x;
        this.y = y;
        this.z = z;
    }
}
