/*
 * Stores four public, mutable int channel values, assigned by the constructor in argument order.
 */
package com.galranor.C3DEngine.base.math;

public class Color
{
    public int r;
    public int g;
    public int b;
    public int a;
    
    public Color(int r, int g, int b, int a)
    {
        this.r = r;
        this.g = g;
        this.b = b;
        this.a = a;
    }
}
