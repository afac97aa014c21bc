/*
 * Replaces VirtualPrintCommand's plain-text codes with the tag markup of the KS8223 printer. A
 * receipt built by KS8223PrintStyleHelper then carries font, alignment, line, feed, QR and bar
 * code tags, and KS8223Printer passes them through as text.
 */
package com.brarenor.pos.szzt;

import com.brarenor.pos.virtual.VirtualPrintCommand;

/**
 * The tags that the KS8223 SDK's printer reads at the start of a line; gray, line height and
 * image are not among them and stay the plain text's empty strings.
 */
public class KS8223PrintCommand extends VirtualPrintCommand {

    @Override
    public String fontSize(int height) {
        // fontSize(3) gives "<F3>".
        return "<F" + height + ">";
    }

    @Override
    public String left() {
        return "<L>";
    }

    @Override
    public String right() {
        return "<R>";
    }

    @Override
    public String center() {
        return "<C>";
    }

    @Override
    public String imaginaryLine() {
        return "<LINE>\n";
    }

    @Override
    public String goPage(int rowCount) {
        // goPage(2) gives "<FEED 2>\n" instead of two blank lines.
        return "<FEED " + rowCount + ">\n";
    }

    @Override
    public String scanCode(String content, int lineHeight, int moduleSize) {
        // Only moduleSize goes into the tag; lineHeight is ignored. moduleSize 4 with "abc" gives
        // "<QR 4>abc\n".
        return "<QR " + moduleSize + ">" + content + "\n";
    }

    @Override
    public String barCode(String code, int lineHeight) {
        // Here the line height is the tag's number, e.g. "<BAR 60>123\n".
        return "<BAR " + lineHeight + ">" + code + "\n";
    }

    @Override
    public boolean getNlBuild() {
        return true;
    }
}
