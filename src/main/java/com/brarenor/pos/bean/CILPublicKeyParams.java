/*
 * Carries one public-key record as mutable fields, some byte arrays and some strings, read and
 * written through plain getters and setters. The arrays start as zeroed buffers of 5, 4, 248, 3
 * and 20 bytes. Setters replace the reference outright and getters return the stored array, so
 * callers share the data rather than receiving copies.
 */
package com.brarenor.pos.bean;

public class CILPublicKeyParams {
    private byte[] rid = new byte[5];
    private String index;
    private byte[] expirationDate = new byte[4];
    private String hashAlgorithmIndicator;
    private String publicKeyAlgorithmIndicator;
    /**
     * 248 bytes is only the starting size; setModulus installs the caller's array as is, so the
     * real modulus length is that array's length, not this default.
     */
    private byte[] modulus = new byte[248];
    private byte[] exponent = new byte[3];
    private byte[] sha1CheckSum = new byte[20];

    public byte[] getRid() {
        return rid;
    }

    public String getIndex() {
        return index;
    }

    public byte[] getExpirationDate() {
        return expirationDate;
    }

    public String getHashAlgorithmIndicator() {
        return hashAlgorithmIndicator;
    }

    public String getPublicKeyAlgorithmIndicator() {
        return publicKeyAlgorithmIndicator;
    }

    public byte[] getModulus() {
        return modulus;
    }

    public byte[] getExponent() {
        return exponent;
    }

    public byte[] getSha1CheckSum() {
        return sha1CheckSum;
    }

    public void setRid(byte[] rid) {
        this.rid = rid;
    }

    public void setIndex(String index) {
        this.index = index;
    }

    public void setExpirationDate(byte[] expirationDate) {
        this.expirationDate = expirationDate;
    }

    public void setHashAlgorithmIndicator(String hashAlgorithmIndicator) {
        this.hashAlgorithmIndicator = hashAlgorithmIndicator;
    }

    public void setPublicKeyAlgorithmIndicator(String publicKeyAlgorithmIndicator) {
        this.publicKeyAlgorithmIndicator = publicKeyAlgorithmIndicator;
    }

    public void setModulus(byte[] modulus) {
        this.modulus = modulus;
    }

    public void setExponent(byte[] exponent) {
        this.exponent = exponent;
    }

    public void setSha1CheckSum(byte[] sha1CheckSum) {
        this.sha1CheckSum = sha1CheckSum;
    }
}
