/*
 * Base for terminal key loaders. Each store method keeps VirtualKeysLoader's preference copy and
 * also pushes the key into hardware through four abstract hooks that a subclass supplies. The main
 * key index is remembered in the instance, so storeMainKey must run on the same loader before
 * storeWorkKey.
 */
package com.brarenor.pos.util;

import android.content.Context;

import com.brarenor.pos.bean.SecretKey;
import com.brarenor.pos.landi.A8OVS.A8OVSKeysLoader;
import com.brarenor.pos.virtual.VirtualKeysLoader;

import java.util.List;

/**
 * Keeps the keys as VirtualKeysLoader does, and loads them into a terminal: the plain main key
 * and the work keys under it into its pin pad, after A8OVSKeysLoader's checks, and each AID
 * (under 9F06 in its TLV entry) and CA public key into its EMV kernel.
 */
public abstract class DeviceKeysLoader extends VirtualKeysLoader {
    /**
     * -1 until storeMainKey runs. Work keys stored before that are loaded under -1, and it is left
     * to the subclass hook to reject them.
     */
    private int mainKeyIndex = -1;

    protected DeviceKeysLoader(Context context) {
        super(context);
    }

    protected abstract void loadMainKey(int index, byte[] plainKey) throws Exception;

    protected abstract void loadWorkKey(int mainKeyIndex, SecretKey key) throws Exception;

    protected abstract void loadAID(String aid) throws Exception;

    protected abstract void loadCAPublicKey(String caPublicKey) throws Exception;

    @Override
    public void storeMainKey(SecretKey key) throws Exception {
        // super checks nothing here. It decrypts the key with the stored random key and keeps the
        // plain copy in preferences, and decryptMainKey below decrypts again for the device.
        super.storeMainKey(key);
        // Set before loading, so the index is kept even if loadMainKey throws.
        mainKeyIndex = key.getIndex();
        loadMainKey(mainKeyIndex, decryptMainKey(key));
    }

    @Override
    public void storeWorkKey(SecretKey... keys) throws Exception {
        // All keys are checked before any is loaded, so a rejected set loads nothing.
        A8OVSKeysLoader.checkWorkKeys(keys);
        for (SecretKey key : keys) {
            loadWorkKey(mainKeyIndex, key);
        }
        // Preferences are written only after every key has loaded.
        super.storeWorkKey(keys);
    }

    @Override
    public void addAID(List<String> aidData) throws Exception {
        super.addAID(aidData);
        for (String aid : aidData) {
            // Each AID entry is parsed as TLV and only its 9F06 value reaches the device:
            // "9F0605A000000333" loads "A000000333". An entry without 9F06 passes null.
            loadAID(TlvUtil.parse(aid).get("9F06"));
        }
    }

    @Override
    public void addCAPublicKey(List<String> pkData) throws Exception {
        // The preference copy is written first and rejects an empty list; then each key goes to
        // the device in full.
        super.addCAPublicKey(pkData);
        for (String key : pkData) {
            loadCAPublicKey(key);
        }
    }
}
