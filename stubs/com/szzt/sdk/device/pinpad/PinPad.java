/*
 * Stand-in for SZZT's KS8223 SDK pin pad: it keeps the master keys it is given and, under a master
 * key that it holds, the work keys. Loads answer 0, or -1 when the master key is missing.
 */
package com.szzt.sdk.device.pinpad;

import java.util.HashMap;
import java.util.Map;

public class PinPad {
    private final Map<String, byte[]> keys = new HashMap<>();

    public int loadMasterKey(int index, byte[] key) {
        keys.put("M" + index, key);
        return 0;
    }

    public int loadWorkKey(int keyType, int masterIndex, int index, byte[] key, byte[] checkValue) {
        if (!keys.containsKey("M" + masterIndex)) {
            return -1;
        }
        keys.put("W" + keyType + "/" + index, key);
        return 0;
    }

    public byte[] getMasterKey(int index) {
        return keys.get("M" + index);
    }

    public byte[] getWorkKey(int keyType, int index) {
        return keys.get("W" + keyType + "/" + index);
    }
}
