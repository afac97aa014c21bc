/*
 * Lays out A8 receipts with A8OVSPrintStyleHelper over an A8PrintCommand.
 */
package com.brarenor.pos.landi;

import com.brarenor.pos.landi.A8OVS.A8OVSPrintStyleHelper;

public class A8PrintStyleHelper extends A8OVSPrintStyleHelper {

    public A8PrintStyleHelper() {
        super(new A8PrintCommand());
    }
}
