/*
 * Stand-in for SZZT's KS8223 SDK printer. It prints text whose lines may start with tags: <L>,
 * <C> or <R> align, <F1> to <F3> set the font, <LINE> prints a dashed line, <FEED n> feeds n lines,
 * <QR n> and <BAR n> print the rest of the line as a code; printBitmap prints an image. Printed lines go to standard output
 * and are kept for a test to read. Status and results: 0 ready, 1 out of paper, 2 overheated.
 */
package com.szzt.sdk.device.printer;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.List;

public class Printer {
    public static final int OK = 0;
    public static final int NO_PAPER = 1;
    public static final int OVERHEAT = 2;
    private final List<String> printed = new ArrayList<>();
    private int status = OK;

    public void setStatus(int status) {
        this.status = status;
    }

    public int getStatus() {
        return status;
    }

    public int printText(String text) {
        if (status != OK) {
            return status;
        }
        String font = "F2";
        for (String line : text.split("\n")) {
            String align = "L";
            int feed = -1;
            while (line.startsWith("<") && line.indexOf('>') > 0) {
                String tag = line.substring(1, line.indexOf('>'));
                line = line.substring(line.indexOf('>') + 1);
                if (tag.matches("F[1-3]")) {
                    font = tag;
                } else if (tag.matches("[LCR]")) {
                    align = tag;
                } else if (tag.equals("LINE")) {
                    line = "--------------------------------";
                } else if (tag.startsWith("FEED ")) {
                    feed = Integer.parseInt(tag.substring(5));
                } else {
                    line = "[" + tag + "] " + line;
                }
            }
            for (int i = 0; i < feed; i++) {
                out("");
            }
            if (feed < 0) {
                out("[" + align + " " + font + "] " + line);
            }
        }
        return OK;
    }

    public int printBitmap(Bitmap bitmap) {
        if (status == OK) {
            out("[image " + bitmap.getWidth() + "x" + bitmap.getHeight() + "]");
        }
        return status;
    }

    private void out(String line) {
        System.out.println(line);
        printed.add(line);
    }

    public List<String> getPrinted() {
        return printed;
    }
}
