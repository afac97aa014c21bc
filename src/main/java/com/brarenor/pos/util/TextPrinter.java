/*
 * Base for printers that take text. Subclasses implement printText, and both print overloads go
 * through it, so every result and exception reaches the callback rather than the caller.
 */
package com.brarenor.pos.util;

import com.brarenor.pos.IPosPrinter;
import com.brarenor.pos.bean.PrinterResult;
import com.brarenor.pos.listener.Callback;

import java.util.List;

/**
 * A printer that takes a receipt as its text: the GBK bytes decoded, a list joined into one
 * receipt, and an empty list an error, as in A8OVSPrinter.
 */
public abstract class TextPrinter implements IPosPrinter<PrinterResult> {

    protected abstract PrinterResult printText(String text, int timeout) throws Exception;

    @Override
    public void print(byte[] data, int timeout, Callback<PrinterResult> callback) {
        try {
            // Any exception, from decoding or from printText, goes to onError with a null first
            // argument; nothing is thrown to the caller.
            callback.onResult(printText(new String(data, "gbk"), timeout));
        } catch (Exception e) {
            callback.onError(null, e);
        }
    }

    @Override
    public void print(List<byte[]> data, int timeout, Callback<PrinterResult> callback) {
        // An empty list is reported before joining. A null list throws, because isEmpty is called
        // on it.
        if (data.isEmpty()) {
            callback.onError(null, new Exception("No message"));
            return;
        }
        // The parts are joined before decoding, so a GBK character split across two parts still
        // decodes.
        print(BytesUtil.concat(data), timeout, callback);
    }
}
