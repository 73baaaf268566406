/*
 * Builds a canvas at scale 1.5, attaches one 100 by 40 shape and prints its scaled size and the
 * shape count, then hands each command-line argument to a string queue whose consumer prints it.
 */
package com.cm.base.infoc.base;

import com.galranor.C3DEngine.coreapi.primitives.shapes.Canvas2;
import com.galranor.C3DEngine.coreapi.primitives.shapes.Shape;

/**
 * Plays the library's caller: places a shape on a canvas, then has the queue consume the arguments.
 */
public final class Example {
    public static void main(final String[] args) {
        Canvas2 canvas = new Canvas2();
        // Set before setBounds, which takes the scale at that call: 100 by 40 at 1.5 prints as
        // 150.0 x 60.0.
        canvas.scale = 1.5f;
        Shape shape = new Shape(canvas);
        shape.setBounds(10, 20, 100, 40);
        shape.attach();
        System.out.println(shape.getScaledWidth() + " x " + shape.getScaledHeight()
                + ", canvas holds " + canvas.shapes.size() + " shape(s)");

        AsyncConsumerQueue.Builder<String> builder = new AsyncConsumerQueue.Builder<String>();
        builder.consumer = new AsyncConsumerQueue.Consumer<String>() {
            @Override
            public void accept(final String item) {
                System.out.println(item);
            }
        };
        AsyncConsumerQueue<String> queue = builder.build();
        queue.idleTimeout = 500;
        for (String arg : args) {
            queue.enqueue(arg);
        }
    }
}
