/*
 * Declares an empty class with no fields or methods of its own.
 */
package com.galranor.C3DEngine.coreapi.render;

public class Renderer
{
}
