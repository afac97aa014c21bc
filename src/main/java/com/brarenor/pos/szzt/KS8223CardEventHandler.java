package com.brarenor.pos.szzt;

import com.brarenor.pos.landi.A8OVS.A8OVSCardEventHandler;

/**
 * The A8OVS PIN wait, for the KS8223.
 */
public class KS8223CardEventHandler extends A8OVSCardEventHandler {
}
