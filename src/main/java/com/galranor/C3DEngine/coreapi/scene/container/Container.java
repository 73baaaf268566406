/*
 * Declares an empty class that nodes reference as their parent.
 */
package com.galranor.C3DEngine.coreapi.scene.container;

public class Container
{
}
