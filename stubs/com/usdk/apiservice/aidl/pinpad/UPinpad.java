/*
 * Stand-in for Landi's USDK pin pad in the master key / session key system: it keeps the keys it
 * is given, a work key only under a main key that it holds.
 */
package com.usdk.apiservice.aidl.pinpad;

import android.os.RemoteException;

import java.util.HashMap;
import java.util.Map;

public class UPinpad {
    public static final int ERROR_NOT_OPEN = 1;
    public static final int ERROR_NO_MAIN_KEY = 2;
    private final Map<Integer, byte[]> mainKeys = new HashMap<>();
    private final Map<String, byte[]> workKeys = new HashMap<>();
    private boolean open;
    private int lastError;

    public void open() throws RemoteException {
        open = true;
    }

    public boolean loadPlainTextKey(int keyType, int keyId, byte[] key) {
        if (!open) {
            lastError = ERROR_NOT_OPEN;
            return false;
        }
        mainKeys.put(keyId, key);
        return true;
    }

    public boolean loadEncKey(int keyType, int mainKeyId, int keyId, byte[] key, byte[] checkValue) {
        if (!mainKeys.containsKey(mainKeyId)) {
            lastError = ERROR_NO_MAIN_KEY;
            return false;
        }
        workKeys.put(keyType + "/" + mainKeyId + "/" + keyId, key);
        return true;
    }

    public int getLastError() {
        return lastError;
    }

    public byte[] getMainKey(int keyId) {
        return mainKeys.get(keyId);
    }

    public byte[] getWorkKey(int keyType, int mainKeyId, int keyId) {
        return workKeys.get(keyType + "/" + mainKeyId + "/" + keyId);
    }
}
