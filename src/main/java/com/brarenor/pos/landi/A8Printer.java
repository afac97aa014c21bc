/*
 * Prints on the A8 exactly as A8OVSPrinter does, over the given connection.
 */
package com.brarenor.pos.landi;

import com.brarenor.pos.IPosConnection;
import com.brarenor.pos.landi.A8OVS.A8OVSPrinter;

public class A8Printer extends A8OVSPrinter {

    public A8Printer(IPosConnection connection) {
        super(connection);
    }
}
