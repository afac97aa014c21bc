/*
 * Connection used when the phone itself stands in for a terminal; connect and disconnect keep no
 * state.
 */
package com.brarenor.pos.virtual;

import android.content.Context;
import android.provider.Settings;

import com.brarenor.pos.IPosConnection;

/**
 * The phone is the terminal: there is nothing to open or close, it is never busy, and its serial
 * number is the phone's own id.
 */
public class VirtualConnection implements IPosConnection {
    private final Context mContext;

    public VirtualConnection(Context context) {
        mContext = context;
    }

    @Override
    public void connect() {
    }

    @Override
    public void disconnect() {
    }

    @Override
    public boolean isBusy() {
        return false;
    }

    @Override
    public String getSN() {
        // Read again on each call, through the resolver of the Context given at construction.
        return Settings.Secure.getString(mContext.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
