/*
 * Prints receipt text and images on the N900 through the device printer reached via the shared
 * N900Connection. TextPrinter decodes the receipt bytes and calls printText. Both paths read the
 * printer status first, print only when it is NORMAL, and pass the outcome through convert.
 */
package com.brarenor.pos.newland;

import android.graphics.Bitmap;

import com.brarenor.pos.IPosConnection;
import com.brarenor.pos.bean.PrinterResult;
import com.brarenor.pos.listener.Callback;
import com.brarenor.pos.util.TextPrinter;
import com.newland.mtype.module.common.printer.Printer;
import com.newland.mtype.module.common.printer.PrinterStatus;

/**
 * Hands the GBK script to the device's printer, and maps its status to PrinterResult.
 */
public class N900Printer extends TextPrinter {
    private final N900Connection mConnection;

    public N900Printer(IPosConnection connection) {
        // The connection must be an N900Connection, or construction fails with a
        // ClassCastException.
        mConnection = (N900Connection) connection;
    }

    @Override
    protected PrinterResult printText(String text, int timeout) {
        Printer printer = mConnection.device.getPrinter();
        PrinterStatus status = printer.getStatus();
        // print returns a PrinterStatus, so one convert handles both cases: the result of
        // printing, or the non-normal status that stopped it, e.g. OUTOF_PAPER without printing
        // anything.
        return convert(status == PrinterStatus.NORMAL ? printer.print(text, timeout) : status);
    }

    @Override
    public void printImage(Bitmap bmp, int rowCount, int timeOut, Callback<PrinterResult> callback) {
        Printer printer = mConnection.device.getPrinter();
        PrinterStatus status = printer.getStatus();
        if (status == PrinterStatus.NORMAL) {
            printer.printImage(bmp);
        }
        // The callback gets the status read before printImage, not any outcome of printImage
        // itself.
        callback.onResult(convert(status));
    }

    private static PrinterResult convert(PrinterStatus status) {
        switch (status) {
            case NORMAL:
                return PrinterResult.SUCCESS;
            case OUTOF_PAPER:
                return PrinterResult.OUTOF_PAPER;
            case HEAT_LIMITED:
                return PrinterResult.HEAT_LIMITED;
            case BUSY:
                return PrinterResult.BUSY;
            // Any status not named above, such as a fault code, reports as UNKNOWN.
            default:
                return PrinterResult.UNKNOWN;
        }
    }
}
