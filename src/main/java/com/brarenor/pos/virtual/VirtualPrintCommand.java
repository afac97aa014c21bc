/*
 * Print command that emits plain text, used by the virtual printer and as the base of
 * KS8223PrintCommand; VirtualPrintStyleHelper hands it to A8OVSPrintStyleHelper to build receipts.
 */
package com.brarenor.pos.virtual;

import android.graphics.Bitmap;

import com.brarenor.pos.IPosPrintCommand;

/**
 * Plain text: no font or alignment codes, a dashed line, blank lines to feed, and a code's content
 * as a line of its own.
 */
public class VirtualPrintCommand implements IPosPrintCommand {

    @Override
    public String init() {
        // The style methods all return empty strings, so text passes through with no codes in it.
        return "";
    }

    @Override
    public String fontSize(int height) {
        return "";
    }

    @Override
    public String fontGray(int level) {
        return "";
    }

    @Override
    public String left() {
        return "";
    }

    @Override
    public String right() {
        return "";
    }

    @Override
    public String center() {
        return "";
    }

    @Override
    public String lineHeight(int lineHeight) {
        return "";
    }

    @Override
    public String imaginaryLine() {
        // 32 dashes, then a newline.
        return "--------------------------------\n";
    }

    @Override
    public String goPage(int rowCount) {
        StringBuilder sb = new StringBuilder();
        // goPage(3) gives "\n\n\n", and zero or a negative count gives "".
        for (int i = 0; i < rowCount; i++) {
            sb.append('\n');
        }
        return sb.toString();
    }

    @Override
    public String scanCode(String content, int lineHeight, int moduleSize) {
        // Both size arguments are ignored; only the content is printed.
        return content + "\n";
    }

    @Override
    public String barCode(String code, int lineHeight) {
        return code + "\n";
    }

    @Override
    public String image(Bitmap bmp, int lineHeight) {
        // An image adds nothing to the text.
        return "";
    }

    @Override
    public boolean getNlBuild() {
        return false;
    }
}
