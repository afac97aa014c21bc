/*
 * Stand-in for Landi's USDK CA public key: the values that the EMV kernel is given.
 */
package com.usdk.apiservice.aidl.emv;

public class CAPublicKey {
    byte[] rid;
    byte index;
    byte[] mod;
    byte[] exp;
    byte[] hash;
    byte[] expDate;

    public void setRid(byte[] rid) {
        this.rid = rid;
    }

    public void setIndex(byte index) {
        this.index = index;
    }

    public void setMod(byte[] mod) {
        this.mod = mod;
    }

    public void setExp(byte[] exp) {
        this.exp = exp;
    }

    public void setHash(byte[] hash) {
        this.hash = hash;
    }

    public void setExpDate(byte[] expDate) {
        this.expDate = expDate;
    }
}
