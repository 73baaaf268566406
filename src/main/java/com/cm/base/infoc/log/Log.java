/*
 * Prints a message as one line to standard output.
 */
package com.cm.base.infoc.log;

public final class Log {
    public static void log(final String msg) {
        System.out.println(msg);
    }
}
