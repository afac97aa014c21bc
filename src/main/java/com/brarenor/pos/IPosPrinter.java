package com.brarenor.pos;

import android.graphics.Bitmap;

import com.brarenor.pos.listener.Callback;

import java.util.List;

/**
 * T is the result type given to the callback, and Pos always uses PrinterResult. Results come only
 * through the callback, never as a return value.
 */
public interface IPosPrinter<T> {

    /**
     * print byte array
     *
     * @param data     byte array
     * @param timeout  timeout
     * @param callback printing result callback
     */
    void print(byte[] data, int timeout, Callback<T> callback);

    /**
     * print byte array
     *
     * @param data     byte array list
     * @param timeout  timeout
     * @param callback printing result callback
     */
    void print(List<byte[]> data, int timeout, Callback<T> callback);

    void printImage(Bitmap bmp, int rowCount, int timeOut, Callback<T> callback);
}
