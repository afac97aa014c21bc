/*
 * Reports a result through onResult, or an exception with a possibly null result through onError.
 */
package com.brarenor.pos.listener;

/**
 * A result, or the exception that stopped the work; the result given with an error may be null.
 */
public interface Callback<T> {
    void onResult(T result);

    void onError(T result, Exception e);
}
