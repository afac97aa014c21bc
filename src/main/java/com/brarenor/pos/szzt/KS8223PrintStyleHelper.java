/*
 * The A8OVS receipt layout, with the KS8223 tag commands as its print command.
 */
package com.brarenor.pos.szzt;

import com.brarenor.pos.landi.A8OVS.A8OVSPrintStyleHelper;

public class KS8223PrintStyleHelper extends A8OVSPrintStyleHelper {

    public KS8223PrintStyleHelper() {
        super(new KS8223PrintCommand());
    }
}
