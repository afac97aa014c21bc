/*
 * Software key loader: it stores the RSA public key, hands out a random key encrypted under it,
 * then decrypts the main key with that random key, keeping everything in SharedPrefsUtil's file.
 * The calls depend on one another in order: storeRSA, then getRandomKey, then storeMainKey, each
 * reading what the one before stored. DeviceKeysLoader extends it and reuses decryptMainKey.
 */
package com.brarenor.pos.virtual;

import android.content.Context;

import com.brarenor.cryptokit.SecurityUtil;
import com.brarenor.pos.IPosKeysLoader;
import com.brarenor.pos.bean.CILRandomKey;
import com.brarenor.pos.bean.SecretKey;
import com.brarenor.pos.landi.A8OVS.A8OVSKeysLoader;
import com.brarenor.pos.util.HexCodecUtil;
import com.brarenor.pos.util.SharedPrefsUtil;

import org.json.JSONArray;

import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.spec.X509EncodedKeySpec;
import java.util.Arrays;
import java.util.List;

import javax.crypto.Cipher;

/**
 * Keeps every key in shared preferences, in hex: the RSA public key, the random key under
 * RANDOM_KEY, the plain main key, the work keys by type, and the AID and CA public key lists
 * under A8OVSKeysLoader's names.
 */
public class VirtualKeysLoader implements IPosKeysLoader<SecretKey> {
    public static final String RANDOM_KEY = "RANDOM_KEY";
    public static final String RSA_PUBLIC_KEY = "RSA_PUBLIC_KEY";
    public static final String MAIN_KEY = "MAIN_KEY";
    /**
     * A prefix: the key type is appended, so a key of type 2 is stored under "WORK_KEY_2".
     */
    public static final String WORK_KEY = "WORK_KEY_";
    /**
     * Protected so that subclasses can reach the preference file.
     */
    protected final Context mContext;

    public VirtualKeysLoader(Context context) {
        mContext = context;
    }

    @Override
    public void storeRSA(PublicKey publicKey) throws Exception {
        // Stored as the hex of the encoded key, which getRandomKey turns back into a key through
        // X509EncodedKeySpec.
        SharedPrefsUtil.put(mContext, RSA_PUBLIC_KEY, HexCodecUtil.hexEncode(publicKey.getEncoded()));
    }

    /**
     * A new 16-byte key, encrypted with the stored RSA public key, and its check value: the first
     * four bytes of eight zero bytes encrypted with it.
     */
    @Override
    public CILRandomKey getRandomKey() throws Exception {
        String rsa = (String) SharedPrefsUtil.get(mContext, RSA_PUBLIC_KEY, "");
        // With the empty default, a key that was never stored is detected before any parsing.
        if (rsa.isEmpty()) {
            throw new Exception("No RSA public key stored");
        }
        PublicKey publicKey = KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(HexCodecUtil.hexDecode(rsa)));
        byte[] random = new byte[16];
        new SecureRandom().nextBytes(random);
        // The random key is saved as plain hex so that decryptMainKey can use it later. Each call
        // replaces the one before, so a main key encrypted under an older random key no longer
        // decrypts to the right key.
        SharedPrefsUtil.put(mContext, RANDOM_KEY, HexCodecUtil.hexEncode(random));
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        // PKCS#1 padding adds random bytes, so the encrypted key differs on every call even for
        // the same input.
        cipher.init(Cipher.ENCRYPT_MODE, publicKey);
        byte[] checkValue = Arrays.copyOf(SecurityUtil.encryptWithDESKey(random, new byte[8]), 4);
        return new CILRandomKey(cipher.doFinal(random), checkValue);
    }

    @Override
    public void storeMainKey(SecretKey key) throws Exception {
        // The main key is kept decrypted, as hex.
        SharedPrefsUtil.put(mContext, MAIN_KEY, HexCodecUtil.hexEncode(decryptMainKey(key)));
    }

    /**
     * The main key decrypted with the random key kept under RANDOM_KEY.
     */
    protected byte[] decryptMainKey(SecretKey key) throws Exception {
        // Uses the random key from the most recent getRandomKey call.
        String random = (String) SharedPrefsUtil.get(mContext, RANDOM_KEY, "");
        return SecurityUtil.decryptWithDESKey(HexCodecUtil.hexDecode(random), key.getKey());
    }

    @Override
    public void storeWorkKey(SecretKey... keys) throws Exception {
        for (SecretKey key : keys) {
            // One entry per key type, so a later key of the same type replaces the earlier one.
            SharedPrefsUtil.put(mContext, WORK_KEY + key.getKeyType(), HexCodecUtil.hexEncode(key.getKey()));
        }
    }

    @Override
    public void addAID(List<String> aidData) throws Exception {
        putList(A8OVSKeysLoader.CIL_APPLICATION_IDS, aidData);
    }

    @Override
    public void addCAPublicKey(List<String> pkData) throws Exception {
        putList(A8OVSKeysLoader.CIL_PUBLIC_KEYS, pkData);
    }

    /**
     * A null or empty list is rejected before writing, so the stored list stays as it was. A valid
     * list replaces the stored one instead of adding to it.
     */
    private void putList(String name, List<String> list) throws Exception {
        if (list == null || list.isEmpty()) {
            throw new Exception("Input value should not be empty");
        }
        // Kept as a JSON array of strings, e.g. ["9F0605A000000333"].
        SharedPrefsUtil.put(mContext, name, new JSONArray(list).toString());
    }
}
