/*
 * Contract for loading keys into the terminal: store an RSA public key, obtain a CILRandomKey,
 * store main and work keys of type T, and add AID and CA public key lists.
 */
package com.brarenor.pos;

import com.brarenor.pos.bean.CILRandomKey;

import java.security.PublicKey;
import java.util.List;

public interface IPosKeysLoader<T> {
    // 向pos存储RSA公钥
    void storeRSA(PublicKey publicKey) throws Exception;

    /**
     * * 通过公钥加密获得随机数加密密钥和随机数
     */
    CILRandomKey getRandomKey() throws Exception;

    // 存入主密钥
    void storeMainKey(T key) throws Exception;

    // 工作密钥
    void storeWorkKey(T... keys) throws Exception;

    void addAID(List<String> aidData) throws Exception;

    void addCAPublicKey(List<String> pkData) throws Exception;
}
