/*
 * Opens a device card reader with a listener, and cancels it.
 */
package com.brarenor.pos;

/**
 * T is the listener type that the device's reader reports to.
 */
public interface IPosCardReader<T> {
    void openCardReader(T listener) throws Exception;

    void cancelCardReader() throws Exception;
}
