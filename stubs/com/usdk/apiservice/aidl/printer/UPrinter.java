/*
 * Stand-in for Landi's USDK printer. It queues what it is given, each text as a line marked with
 * its alignment and the font set then, and on startPrint writes the lines to standard output and
 * keeps them for a test to read; a status other than 0 (0xF0 is out of paper) fails the print.
 */
package com.usdk.apiservice.aidl.printer;

import android.os.RemoteException;

import java.util.ArrayList;
import java.util.List;

public class UPrinter {
    private static final String ALIGNS = "LCR";
    private final List<String> queued = new ArrayList<>();
    private final List<String> printed = new ArrayList<>();
    private int status;
    private int hzSize;
    private int hzScale;
    private int ascSize;
    private int ascScale;

    public void setStatus(int status) {
        this.status = status;
    }

    public int getStatus() throws RemoteException {
        return status;
    }

    public void setHzSize(int size) throws RemoteException {
        hzSize = size;
    }

    public void setHzScale(int scale) throws RemoteException {
        hzScale = scale;
    }

    public void setAscSize(int size) throws RemoteException {
        ascSize = size;
    }

    public void setAscScale(int scale) throws RemoteException {
        ascScale = scale;
    }

    public void addText(int align, String text) {
        queued.add("[" + ALIGNS.charAt(align) + " hz" + hzSize + "x" + hzScale + " asc" + ascSize + "x" + ascScale + "] "
                + text.replace("\n", ""));
    }

    public void addBarCode(int align, int codeWidth, int codeHeight, String code) {
        queued.add("[" + ALIGNS.charAt(align) + " barcode] " + code);
    }

    public void addQrCode(int align, int imageHeight, int ecLevel, String code) {
        queued.add("[" + ALIGNS.charAt(align) + " qrcode " + imageHeight + "] " + code);
    }

    public void addImage(int align, byte[] image) {
        queued.add("[" + ALIGNS.charAt(align) + " image] " + image.length + " bytes");
    }

    public void feedLine(int lines) {
        for (int i = 0; i < lines; i++) {
            queued.add("");
        }
    }

    public void startPrint(OnPrintListener listener) throws RemoteException {
        if (status != 0) {
            listener.onError(status);
            return;
        }
        for (String line : queued) {
            System.out.println(line);
        }
        printed.addAll(queued);
        queued.clear();
        listener.onFinish();
    }

    public List<String> getPrinted() {
        return printed;
    }
}
