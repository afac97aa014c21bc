/*
 * Overrides the A8OVS command text so A8OVSPrintStyleHelper can lay out receipts for the Newland
 * printer; every command here ends with a newline.
 */
package com.brarenor.pos.newland;

import com.brarenor.pos.landi.A8OVS.A8OVSPrintCommand;

/**
 * Commands of the Newland printer's script, a line each. Its text lines are the A8OVS ones
 * ("*text l|c|r "); fonts, dashed lines, feeds and codes are its own.
 */
public class N900PrintCommand extends A8OVSPrintCommand {

    @Override
    public String fontSize(int height) {
        // Example: fontSize(2) gives "!font 2".
        return "!font " + height + "\n";
    }

    @Override
    public String imaginaryLine() {
        return "*line\n";
    }

    @Override
    public String goPage(int rowCount) {
        return "*feed " + rowCount + "\n";
    }

    @Override
    public String scanCode(String content, int lineHeight, int moduleSize) {
        // Example: scanCode("abc", 0, 4) gives "*qrcode 4 abc".
        return "*qrcode " + moduleSize + " " + content + "\n";
    }

    @Override
    public String barCode(String code, int lineHeight) {
        // Example: barCode("123", 60) gives "*barcode 60 123".
        return "*barcode " + lineHeight + " " + code + "\n";
    }
}
