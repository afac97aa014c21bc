/*
 * Terminal side of DeviceKeysLoader for the KS8223. DeviceKeysLoader decrypts and checks the keys,
 * keeps them in preferences, and calls these hooks. The hooks write into the SDK pin pad and EMV
 * kernel of the connected terminal.
 */
package com.brarenor.pos.szzt;

import android.content.Context;

import com.brarenor.pos.bean.SecretKey;
import com.brarenor.pos.util.DeviceKeysLoader;

/**
 * Loads the keys into the SDK's pin pad and EMV kernel.
 */
public class KS8223KeysLoader extends DeviceKeysLoader {
    private final KS8223Connection mConnection;

    public KS8223KeysLoader(Context context, KS8223Connection connection) {
        super(context);
        mConnection = connection;
    }

    @Override
    protected void loadMainKey(int index, byte[] plainKey) throws Exception {
        // Any nonzero result becomes an exception. The preference copy has already been written by
        // then, because DeviceKeysLoader calls super first.
        if (mConnection.terminal.getPinPad().loadMasterKey(index, plainKey) != 0) {
            throw new Exception("Master Key Loading Failed");
        }
    }

    @Override
    protected void loadWorkKey(int mainKeyIndex, SecretKey key) throws Exception {
        // Loads the work key under the main key index that storeMainKey remembered. Throwing here
        // stops DeviceKeysLoader before its preference copy is written.
        if (mConnection.terminal.getPinPad().loadWorkKey(key.getKeyType(), mainKeyIndex, key.getIndex(), key.getKey(), key.getCheckValue()) != 0) {
            throw new Exception("Work Key Loading Failed: no master key at " + mainKeyIndex);
        }
    }

    @Override
    protected void loadAID(String aid) {
        // Gets only the 9F06 value that DeviceKeysLoader took from the TLV entry, not the whole
        // entry.
        mConnection.terminal.getEmv().addAid(aid);
    }

    @Override
    protected void loadCAPublicKey(String caPublicKey) {
        // Gets each CA public key string as it was given.
        mConnection.terminal.getEmv().addCapk(caPublicKey);
    }
}
