/*
 * Stands in for a printer by writing to app-private files. TextPrinter decodes each receipt and
 * calls printText, which appends it to the receipts file, and printImage writes a separate PNG on
 * each call.
 */
package com.brarenor.pos.virtual;

import android.content.Context;
import android.graphics.Bitmap;

import com.brarenor.pos.bean.PrinterResult;
import com.brarenor.pos.listener.Callback;
import com.brarenor.pos.util.TextPrinter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

/**
 * Prints to RECEIPT_FILE under the Context's files dir, appending the GBK text of each receipt;
 * an image is saved beside it as a PNG file.
 */
public class VirtualPrinter extends TextPrinter {
    public static final String RECEIPT_FILE = "receipts.txt";
    private final Context mContext;

    public VirtualPrinter(Context context) {
        mContext = context;
    }

    @Override
    protected PrinterResult printText(String text, int timeout) throws Exception {
        // Append mode keeps earlier receipts and creates the file if it is missing. The stream is
        // closed before SUCCESS is returned.
        try (OutputStream out = new FileOutputStream(new File(mContext.getFilesDir(), RECEIPT_FILE), true)) {
            // The extra newline keeps receipts on separate lines.
            out.write((text + "\n").getBytes("UTF-8"));
        }
        // A write failure is thrown before this point, and TextPrinter passes it to onError.
        return PrinterResult.SUCCESS;
    }

    @Override
    public void printImage(Bitmap bmp, int rowCount, int timeOut, Callback<PrinterResult> callback) {
        // Each image gets its own file, named by the current time in milliseconds.
        File file = new File(mContext.getFilesDir(), "receipt_" + System.currentTimeMillis() + ".png");
        try (OutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument has no effect.
            bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (Exception e) {
            callback.onError(null, e);
            // Returns after the error so that SUCCESS is never sent as well.
            return;
        }
        callback.onResult(PrinterResult.SUCCESS);
    }
}
