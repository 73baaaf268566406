package com.galranor.C3DEngine.base.math;

public class Matrix4
{
    /**
     * the 16 values, row by row
     */
    public float[] values;
    
    /**
     * makes the identity matrix
     */
    public Matrix4()
    {
        this.values = new float[16];
        for (int i = 0; i < 16; i += 5)
        {
            this.values[i] = 1;
        }
    }
}
