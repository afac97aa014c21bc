/*
 * The A8OVS receipt layout, with the plain-text VirtualPrintCommand as its print command.
 */
package com.brarenor.pos.virtual;

import com.brarenor.pos.landi.A8OVS.A8OVSPrintStyleHelper;

public class VirtualPrintStyleHelper extends A8OVSPrintStyleHelper {

    public VirtualPrintStyleHelper() {
        super(new VirtualPrintCommand());
    }
}
