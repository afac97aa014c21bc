/*
 * Key loader for an unknown terminal: every call, from storing the RSA key to adding AIDs and CA
 * public keys, throws an UnsupportedOperationException naming the call, so no key is ever kept.
 */
package com.brarenor.pos.notsupport;

import com.brarenor.pos.IPosKeysLoader;
import com.brarenor.pos.bean.CILRandomKey;
import com.brarenor.pos.bean.SecretKey;

import java.security.PublicKey;
import java.util.List;

public class NSKeysLoader implements IPosKeysLoader<SecretKey> {

    @Override
    public void storeRSA(PublicKey publicKey) {
        throw NSConnection.notSupported("storeRSA");
    }

    @Override
    public CILRandomKey getRandomKey() {
        throw NSConnection.notSupported("getRandomKey");
    }

    @Override
    public void storeMainKey(SecretKey key) {
        throw NSConnection.notSupported("storeMainKey");
    }

    @Override
    public void storeWorkKey(SecretKey... keys) {
        // Throws before looking at the keys, so even an empty call fails.
        throw NSConnection.notSupported("storeWorkKey");
    }

    @Override
    public void addAID(List<String> aidData) {
        throw NSConnection.notSupported("addAID");
    }

    @Override
    public void addCAPublicKey(List<String> pkData) {
        throw NSConnection.notSupported("addCAPublicKey");
    }
}
