/*
 * Pairs a key value with its check value, both fixed at construction and exposed by reference
 * through getters, with no setters.
 */
package com.brarenor.pos.bean;

/**
 * 工作密钥结构体
 */
public class CILRandomKey {
    private byte[] keyValue;  //密钥
    private byte[] checkValue;  //校验值

    public CILRandomKey(byte[] keyValue, byte[] checkValue) {
        this.keyValue = keyValue;
        this.checkValue = checkValue;
    }

	public byte[] getKeyValue() {
		return keyValue;
	}

	public byte[] getCheckValue() {
		return checkValue;
	}
}
