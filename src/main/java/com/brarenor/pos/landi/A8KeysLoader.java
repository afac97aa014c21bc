/*
 * Adds nothing to VirtualKeysLoader except a constructor that passes the Context on.
 */
package com.brarenor.pos.landi;

import android.content.Context;

import com.brarenor.pos.virtual.VirtualKeysLoader;

/**
 * Pos gives the A8 keys loader only a Context, so it keeps the keys as VirtualKeysLoader does.
 */
public class A8KeysLoader extends VirtualKeysLoader {

    public A8KeysLoader(Context context) {
        super(context);
    }
}
