/*
 * Defines a contract for getting and setting a parent container.
 */
package com.galranor.C3DEngine.coreapi.scene.node;

import com.galranor.C3DEngine.coreapi.scene.container.Container;

public interface Node
{
    Container getParent();
    
    void setParent(Container container);
}
