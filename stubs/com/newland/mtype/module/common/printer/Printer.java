/*
 * Stand-in for Newland's SDK printer. It prints a script, a line a command: "!font N" sets the
 * font (1 small, 2 normal, 3 large), "*text l|c|r TEXT" prints a line, "*line" a dashed line,
 * "*feed N" feeds N lines, "*qrcode SIZE TEXT" and "*barcode HEIGHT TEXT" print codes, and any
 * other line prints as it is. Each
 * printed line goes to standard output and is kept for a test to read; a status other than
 * NORMAL refuses the print.
 */
package com.newland.mtype.module.common.printer;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.List;

public class Printer {
    private final List<String> printed = new ArrayList<>();
    private PrinterStatus status = PrinterStatus.NORMAL;

    public void setStatus(PrinterStatus status) {
        this.status = status;
    }

    public PrinterStatus getStatus() {
        return status;
    }

    public PrinterStatus print(String script, int timeoutSeconds) {
        if (status != PrinterStatus.NORMAL) {
            return status;
        }
        String font = "2";
        for (String command : script.split("\n")) {
            String[] parts = command.split(" ", 3);
            if (command.startsWith("!font ")) {
                font = parts[1];
            } else if (command.startsWith("*text ")) {
                out("[" + parts[1].toUpperCase() + " font" + font + "] " + (parts.length > 2 ? parts[2] : ""));
            } else if (command.startsWith("*line")) {
                out("--------------------------------");
            } else if (command.startsWith("*feed ")) {
                for (int i = Integer.parseInt(parts[1]); i > 0; i--) {
                    out("");
                }
            } else if (command.startsWith("*qrcode ") || command.startsWith("*barcode ")) {
                out("[" + parts[0].substring(1) + "] " + parts[2]);
            } else if (!command.isEmpty()) {
                out(command);
            }
        }
        return status;
    }

    public void printImage(Bitmap bitmap) {
        out("[image " + bitmap.getWidth() + "x" + bitmap.getHeight() + "]");
    }

    private void out(String line) {
        System.out.println(line);
        printed.add(line);
    }

    public List<String> getPrinted() {
        return printed;
    }
}
