/*
 * Sends receipt text and bitmaps to the KS8223 SDK printer through the shared connection.
 * TextPrinter decodes the bytes and calls printText, which prints only when the status is OK. Both
 * paths map the SDK's integer codes through convert.
 */
package com.brarenor.pos.szzt;

import android.graphics.Bitmap;

import com.brarenor.pos.IPosConnection;
import com.brarenor.pos.bean.PrinterResult;
import com.brarenor.pos.listener.Callback;
import com.brarenor.pos.util.TextPrinter;
import com.szzt.sdk.device.printer.Printer;

/**
 * Hands the tagged text to the SDK's printer, and maps its status to PrinterResult.
 */
public class KS8223Printer extends TextPrinter {
    private final KS8223Connection mConnection;

    public KS8223Printer(IPosConnection connection) {
        // The connection must be a KS8223Connection, or construction fails with a
        // ClassCastException.
        mConnection = (KS8223Connection) connection;
    }

    @Override
    protected PrinterResult printText(String text, int timeout) {
        Printer printer = mConnection.terminal.getPrinter();
        // printText returns a code on the same scale as getStatus. When the status is not OK, the
        // status is read again and converted, and nothing is printed.
        return convert(printer.getStatus() == Printer.OK ? printer.printText(text) : printer.getStatus());
    }

    @Override
    public void printImage(Bitmap bmp, int rowCount, int timeOut, Callback<PrinterResult> callback) {
        // Prints without a status check first; the callback gets the converted return code of
        // printBitmap.
        callback.onResult(convert(mConnection.terminal.getPrinter().printBitmap(bmp)));
    }

    private static PrinterResult convert(int status) {
        switch (status) {
            case Printer.OK:
                return PrinterResult.SUCCESS;
            case Printer.NO_PAPER:
                return PrinterResult.OUTOF_PAPER;
            case Printer.OVERHEAT:
                return PrinterResult.HEAT_LIMITED;
            // Every other code, including success codes other than OK, reports as UNKNOWN.
            default:
                return PrinterResult.UNKNOWN;
        }
    }
}
