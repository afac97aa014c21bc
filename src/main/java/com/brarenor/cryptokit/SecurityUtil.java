/*
 * Encrypts or decrypts with DES or triple DES. Both public methods pass their cipher mode to des,
 * which picks the algorithm from the key length, builds a fresh Cipher for each call and runs one
 * doFinal over the whole data.
 */
package com.brarenor.cryptokit;

import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * DES for an 8-byte key, triple DES for a 16- or 24-byte one (a 16-byte key is used as K1 K2 K1),
 * ECB without padding, so the data is a whole number of 8-byte blocks.
 */
public class SecurityUtil {

    public static byte[] decryptWithDESKey(byte[] key, byte[] data) throws Exception {
        return des(Cipher.DECRYPT_MODE, key, data);
    }

    public static byte[] encryptWithDESKey(byte[] key, byte[] data) throws Exception {
        return des(Cipher.ENCRYPT_MODE, key, data);
    }

    private static byte[] des(int mode, byte[] key, byte[] data) throws Exception {
        Cipher cipher;
        if (key.length == 8) {
            cipher = Cipher.getInstance("DES/ECB/NoPadding");
            cipher.init(mode, new SecretKeySpec(key, "DES"));
        } else if (key.length == 16 || key.length == 24) {
            // copyOf keeps the key bytes and zero-fills the array up to 24. For a 16-byte key,
            // bytes 16 to 23 are then overwritten with bytes 0 to 7, so the third key equals the
            // first.
            byte[] key24 = Arrays.copyOf(key, 24);
            if (key.length == 16) {
                System.arraycopy(key, 0, key24, 16, 8);
            }
            cipher = Cipher.getInstance("DESede/ECB/NoPadding");
            cipher.init(mode, new SecretKeySpec(key24, "DESede"));
        } else {
            throw new IllegalArgumentException("DES key length must be 8, 16 or 24, not " + key.length);
        }
        // With NoPadding, data whose length is not a multiple of 8 makes doFinal throw.
        return cipher.doFinal(data);
    }
}
