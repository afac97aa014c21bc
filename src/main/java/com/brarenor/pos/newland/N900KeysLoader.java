/*
 * Fills DeviceKeysLoader's load steps with calls on the connected device: the main and working
 * keys go to its pin input, and the AIDs and CA public keys go to its EMV module as strings.
 */
package com.brarenor.pos.newland;

import android.content.Context;

import com.brarenor.pos.bean.SecretKey;
import com.brarenor.pos.util.DeviceKeysLoader;

/**
 * Loads the keys into the device's pin input and EMV module.
 */
public class N900KeysLoader extends DeviceKeysLoader {
    private final N900Connection mConnection;

    public N900KeysLoader(Context context, N900Connection connection) {
        super(context);
        mConnection = connection;
    }

    @Override
    protected void loadMainKey(int index, byte[] plainKey) {
        mConnection.device.getPinInput().loadMainKey(index, plainKey);
    }

    @Override
    protected void loadWorkKey(int mainKeyIndex, SecretKey key) {
        // Passes the key's type, its index, the key bytes and the check value, together with the
        // index of the main key it is loaded under.
        mConnection.device.getPinInput().loadWorkingKey(key.getKeyType(), mainKeyIndex, key.getIndex(), key.getKey(), key.getCheckValue());
    }

    @Override
    protected void loadAID(String aid) {
        mConnection.device.getEmvModule().addAID(aid);
    }

    @Override
    protected void loadCAPublicKey(String caPublicKey) {
        mConnection.device.getEmvModule().addCAPublicKey(caPublicKey);
    }
}
