/*
 * Stand-in for Newland's SDK pin input: it keeps the main keys and, under a main key that it
 * holds, the working keys it is given.
 */
package com.newland.mtype.module.common.pin;

import java.util.HashMap;
import java.util.Map;

public class PinInput {
    private final Map<Integer, byte[]> mainKeys = new HashMap<>();
    private final Map<Integer, Map<Integer, byte[]>> workingKeys = new HashMap<>();

    public void loadMainKey(int index, byte[] key) {
        mainKeys.put(index, key);
    }

    /**
     * Refused, with an exception, when no main key stands at mainIndex.
     */
    public void loadWorkingKey(int keyType, int mainIndex, int index, byte[] key, byte[] checkValue) {
        if (!mainKeys.containsKey(mainIndex)) {
            throw new IllegalStateException("No main key at index " + mainIndex);
        }
        Map<Integer, byte[]> ofType = workingKeys.get(keyType);
        if (ofType == null) {
            ofType = new HashMap<>();
            workingKeys.put(keyType, ofType);
        }
        ofType.put(index, key);
    }

    public byte[] getMainKey(int index) {
        return mainKeys.get(index);
    }

    public byte[] getWorkingKey(int keyType, int index) {
        Map<Integer, byte[]> ofType = workingKeys.get(keyType);
        return ofType == null ? null : ofType.get(index);
    }
}
