package com.brarenor.pos;

import android.graphics.Bitmap;

/**
 * Each method returns a command string and prints nothing itself. Several commands can be built
 * before anything is sent to a printer.
 */
public interface IPosPrintCommand {

    /**
     * @return prepare for printer
     */
    String init();


    /**
     * @return set font size
     */
    String fontSize(int height);

    /**
     * @return set font gray level
     */
    String fontGray(int level);

    String left();

    String right();

    String center();

    String lineHeight(int lineHeight);

    /**
     * @return an imaginary line
     */
    String imaginaryLine();


    String goPage(int rowCount);


    /**
     * The line height and module size are passed straight through to the device command.
     */
    String scanCode(String content, int lineHeight, int moduleSize);

    String barCode(String code, int lineHeight);


    String image(Bitmap bmp, int lineHeight);

    boolean getNlBuild();
}
