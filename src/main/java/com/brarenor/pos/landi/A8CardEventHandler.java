package com.brarenor.pos.landi;

import com.brarenor.pos.landi.A8OVS.A8OVSCardEventHandler;

/**
 * The A8OVS PIN wait, for the A8.
 */
public class A8CardEventHandler extends A8OVSCardEventHandler {
}
