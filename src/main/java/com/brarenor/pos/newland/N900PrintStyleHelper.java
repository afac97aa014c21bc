/*
 * Lays out Newland receipts with A8OVSPrintStyleHelper over an N900PrintCommand.
 */
package com.brarenor.pos.newland;

import com.brarenor.pos.landi.A8OVS.A8OVSPrintStyleHelper;

public class N900PrintStyleHelper extends A8OVSPrintStyleHelper {

    public N900PrintStyleHelper() {
        super(new N900PrintCommand());
    }
}
