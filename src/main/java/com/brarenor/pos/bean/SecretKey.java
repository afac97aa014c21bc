/*
 * Holds a key's type, index, key bytes and check value, set through the constructor, changeable
 * through setters and serializable with Java serialization. Arrays are kept by reference. toString
 * prints every field's full contents, key bytes included, through Arrays.toString.
 */
package com.brarenor.pos.bean;

import java.io.Serializable;
import java.util.Arrays;

public class SecretKey implements Serializable{
	private int keyType;
	private int index;
	private byte[] key;
	private byte[] checkValue;
	
	public SecretKey(int keyType,int index,byte[] key,byte[] checkValue) {
		this.keyType=keyType;
		this.index=index;
		this.key=key;
		this.checkValue=checkValue;
	}

	public int getKeyType() {
		return keyType;
	}

	public int getIndex() {
		return index;
	}

	public byte[] getKey() {
		return key;
	}

	public byte[] getCheckValue() {
		return checkValue;
	}

	public void setKeyType(int keyType) {
		this.keyType = keyType;
	}

	public void setIndex(int index) {
		this.index = index;
	}

	public void setKey(byte[] key) {
		this.key = key;
	}

	public void setCheckValue(byte[] checkValue) {
		this.checkValue = checkValue;
	}

	@Override
	public String toString() {
		return "SecretKey{" +
				"keyType=" + keyType +
				", index=" + index +
				", key=" + Arrays.toString(key) +
				", checkValue=" + Arrays.toString(checkValue) +
				'}';
	}
}
