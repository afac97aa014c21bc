/*
 * Adds nothing to A8OVSConnection; its constructor only passes the context on.
 */
package com.brarenor.pos.landi;

import android.content.Context;

import com.brarenor.pos.landi.A8OVS.A8OVSConnection;

/**
 * The A8 binds the same Landi USDK service as the A8OVS.
 */
public class A8Connection extends A8OVSConnection {

    public A8Connection(Context context) {
        super(context);
    }
}
