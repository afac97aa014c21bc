/*
 * Loads keys into the terminal's master/session pin pad and keeps a copy through
 * VirtualKeysLoader. AID and CA public key lists are stored as JSON strings in shared preferences.
 * The main key arrives encrypted. It is decrypted using the random key the virtual loader keeps
 * under RANDOM_KEY and then loaded in plain text at its own index. storeWorkKey loads under the
 * index that storeMainKey records, so storeMainKey must run first on the same instance. The
 * connection's deviceService must already be bound when this loader is built.
 */
package com.brarenor.pos.landi.A8OVS;

import android.content.Context;
import android.os.RemoteException;

import com.brarenor.cryptokit.SecurityUtil;
import com.brarenor.pos.IPosKeysLoader;
import com.brarenor.pos.bean.CILRandomKey;
import com.brarenor.pos.bean.SecretKey;
import com.brarenor.pos.util.HexCodecUtil;
import com.brarenor.pos.util.SharedPrefsUtil;
import com.brarenor.pos.virtual.VirtualKeysLoader;
import com.usdk.apiservice.aidl.pinpad.UPinpad;

import java.security.PublicKey;
import java.util.List;

import org.json.JSONArray;

public class A8OVSKeysLoader implements IPosKeysLoader<SecretKey> {
    public final UPinpad mUPinpad;
    /**
     * Stays -1 until storeMainKey records the main key's index.
     */
    private int mainKeyIndex = -1;

    private A8OVSConnection mConnection;
    public VirtualKeysLoader mVirtualKeysLoader;
    private Context mContext;
    public static final String CIL_PUBLIC_KEYS = "CIL_PUBLIC_KEYS";
    public static final String CIL_APPLICATION_IDS = "CIL_APPLICATION_IDS";

    public A8OVSKeysLoader(Context context, A8OVSConnection connection) {
        mContext = context;
        mConnection = connection;
        mUPinpad = mConnection.deviceService.getPinpadForMKSK();
        mVirtualKeysLoader = new VirtualKeysLoader(context);
        try {
            // The pin pad is opened once here. A failure to open is only printed, and construction
            // still completes.
            mUPinpad.open();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void storeRSA(PublicKey key) throws Exception {
        mVirtualKeysLoader.storeRSA(key);
    }

    @Override
    public CILRandomKey getRandomKey() throws Exception {
        return mVirtualKeysLoader.getRandomKey();
    }

    @Override
    public void storeMainKey(SecretKey key) throws Exception {
        mVirtualKeysLoader.storeMainKey(key);
        this.mainKeyIndex = key.getIndex();
        // The random key is read back from preferences as a hex string and decoded to bytes.
        String randomKeyStr = (String) SharedPrefsUtil.get(mContext, VirtualKeysLoader.RANDOM_KEY, "");
        byte[] random = HexCodecUtil.hexDecode(randomKeyStr);

        // The received main key is decrypted with the stored random key, and the plain bytes are
        // loaded into the pin pad.
        byte[] plainKey = SecurityUtil.decryptWithDESKey(random, key.getKey());

        if (!mUPinpad.loadPlainTextKey(0, mainKeyIndex, plainKey)) {
            throw new RuntimeException("Master Key Loading Failed" + mUPinpad.getLastError());
        }
    }

    @Override
    public void storeWorkKey(SecretKey... keys) throws Exception {
        // After this check every key has a value and a type from 0 to 2, so one of the cases below
        // always runs.
        checkWorkKeys(keys);
        for (SecretKey secretKey : keys) {
            boolean b = true;
            // Key types 0, 1 and 2 are passed to the pin pad as types 2, 1 and 3. Each key is
            // encrypted under the main key index.
            switch (secretKey.getKeyType()) {
                case 0:
                    b = mUPinpad.loadEncKey(2, mainKeyIndex, secretKey.getIndex(), secretKey.getKey(), secretKey.getCheckValue());
                    break;
                case 1:
                    b = mUPinpad.loadEncKey(1, mainKeyIndex, secretKey.getIndex(), secretKey.getKey(), secretKey.getCheckValue());
                    break;
                case 2:
                    b = mUPinpad.loadEncKey(3, mainKeyIndex, secretKey.getIndex(), secretKey.getKey(), secretKey.getCheckValue());
                    break;
            }
            if (!b) {
                throw new RuntimeException("Work Key Loading Failed" + mUPinpad.getLastError());
            }
        }
        // The virtual copy is stored only after the pin pad accepted every key.
        mVirtualKeysLoader.storeWorkKey(keys);
    }

    /**
     * Checked before any key is loaded, on every terminal that loads work keys into a pin pad.
     */
    public static void checkWorkKeys(SecretKey... keys) throws Exception {
        // Requires at least two keys, each with a non-null value and a type from 0 to 2. Key
        // numbers in the messages count from zero. For example, if the second of three keys has
        // type 3, the error is "Key No.1 Error:The Key Type Value Range(0-2)".
        if (keys == null || keys.length < 2) {
            throw new Exception("The amount of the Key is less than 2");
        }
        int i = 0;
        for (SecretKey secretKey : keys) {
            if (secretKey.getKey() == null) {
                throw new Exception("Key No." + i + " Error:The Key Value is empty.");
            } else if (secretKey.getKeyType() > 2 || secretKey.getKeyType() < 0) {
                throw new Exception("Key No." + i + " Error:The Key Type Value Range(0-2)");
            }
            i++;
        }
    }

    @Override
    public void addAID(List<String> aidList) throws Exception {
        if (aidList == null || aidList.size() == 0) {
            throw new Exception("Input value should not be empty");
        }

        // Only stored in preferences, under CIL_APPLICATION_IDS; nothing is loaded into the
        // terminal here.
        JSONArray json = new JSONArray(aidList);
        SharedPrefsUtil.put(mContext, CIL_APPLICATION_IDS, json.toString());
    }

    @Override
    public void addCAPublicKey(List<String> caPublicKeyList) throws Exception {
        if (caPublicKeyList == null || caPublicKeyList.size() == 0) {
            throw new Exception("Input value should not be empty");
        }
        // Stored the same way as the AIDs, under CIL_PUBLIC_KEYS.
        JSONArray json = new JSONArray(caPublicKeyList);
        SharedPrefsUtil.put(mContext, CIL_PUBLIC_KEYS, json.toString());
    }
}
