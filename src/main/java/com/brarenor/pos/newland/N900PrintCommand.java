package com.brarenor.pos.newland;

import com.brarenor.pos.virtual.VirtualPrintCommand;

/**
 * Commands of the Newland printer's script, a line each; gray, line height and image are not part
 * of it and stay the plain text's empty strings.
 */
public class N900PrintCommand extends VirtualPrintCommand {

    @Override
    public String fontSize(int height) {
        return "!font " + height + "\n";
    }

    @Override
    public String left() {
        return "*text l ";
    }

    @Override
    public String right() {
        return "*text r ";
    }

    @Override
    public String center() {
        return "*text c ";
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
    public String scanCode(String context, int lineHeight, int moduleSize) {
        return "*qrcode " + moduleSize + " " + context + "\n";
    }

    @Override
    public String barCode(String code, int lineHeight) {
        return "*barcode " + lineHeight + " " + code + "\n";
    }

    @Override
    public boolean getNlBuild() {
        return true;
    }
}
