package com.brarenor.pos.landi.A8OVS.util;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import java.util.Locale;

/**
 * textStyle for printing
 */
public class A8OVSTextStyle {
    //initialization
    private static final String INIT = "*init ";

    //text alignment
    public static final String FONT_LEFT = "*text l ";
    /**
     * Like every prefix here, these end in a space, and matching uses startsWith. A command
     * without the space, such as "*text l", is treated as plain text.
     */
    public static final String FONT_CENTER = "*text c ";
    public static final String FONT_RIGHT = "*text r ";
    //font-size
    private static final String ASC_SIZE_PREFIX = "*asc ";
    //choose the gray level
    private static final String FONT_GRAY = "*gray ";
    private static final String GO_PAGE = "*go page ";//the lines on which the print head is advanced forward
    //barcode string
    private static final String BAR_CODE = "*barcode ";
    //qrcode string
    private static final String QR_CODE = "!qrcode ";
    //split line string
    private static final String SEPARATOR = "*line ";

    private static final String ASC2_SIZE_PREFIX = ASC_SIZE_PREFIX + 2;
    private static final String BAR_CODE_CENTER = BAR_CODE + "c";
    private static final String QR_CODE_CENTER = QR_CODE + "c";

    /**
     * initialization printer
     *
     * @return init string
     */
    public static String init() {
        return "";
    }

    /**
     * set font double wide & double high
     */
    public static String setFontDouble() {
        // %n emits the line separator, which on Android is the "\n" that print splits on. Example:
        // "*asc 4" and a newline; isFontDouble checks for the same 4.
        return String.format(Locale.getDefault(), "%s%d%n", ASC_SIZE_PREFIX, 4);
    }

    /**
     * set font the middle
     */
    public static String setFontNormal() {
        return String.format(Locale.getDefault(), "%s%d%n", ASC_SIZE_PREFIX, 2);
    }

    /**
     * set font small
     */
    public static String setFontSmall() {
        return String.format(Locale.getDefault(), "%s%d%n", ASC_SIZE_PREFIX, 1);
    }

    /**
     * print font
     *
     * @param cmd printer content
     * @return true
     */
    private static boolean isFont(String cmd) {
        //command=*asc
        return !TextUtils.isEmpty(cmd) && cmd.startsWith(ASC_SIZE_PREFIX);
    }

    /**
     * is font double wide & double high
     *
     * @param cmd printer content
     * @return true
     */
    public static boolean isFontDouble(String cmd) {
        return isFont(cmd) && getFontSize(cmd) == 4;
    }

    /**
     * is font normal
     *
     * @param cmd printer content
     * @return true
     */
    public static boolean isFontNormal(String cmd) {
        return isFont(cmd) && getFontSize(cmd) == 2;
    }

    /**
     * is font small
     *
     * @param cmd printer content
     * @return true
     */
    public static boolean isFontSmall(String cmd) {
        return isFont(cmd) && getFontSize(cmd) == 1;
    }

    /**
     * get font size
     *
     * @param command printer content
     * @return font size or default zero
     */
    private static int getFontSize(String command) {
        if (!isFont(command)) {
            return 0;
        }

        // replace strips every occurrence of the prefix, and getTheWholeNum keeps every digit that
        // is left. Example: "*asc 4" gives 4, "*asc 1 2" gives 12.
        String sizeText = command.replace(ASC_SIZE_PREFIX, "");
        return getTheWholeNum(sizeText);
    }

    /**
     * Set the line that the print head needs to forward
     * 走纸[n]行
     */
    public static String goPage(int line) {
        // Example: goPage(3) gives "*go page 3" and a newline; getGoPage reads the 3 back.
        return String.format(Locale.getDefault(), "%s%d%n", GO_PAGE, line);
    }

    /**
     * @param command printer content
     * @return true
     */
    public static boolean isGoPage(String command) {
        return !TextUtils.isEmpty(command) && command.startsWith(GO_PAGE);
    }

    /**
     * get number of lines to feed
     *
     * @param command printer content
     * @return get number of line
     */
    public static int getGoPage(String command) {
        if (!isGoPage(command)) {
            return 0;
        }
        String lineText = command.replace(GO_PAGE, "");
        return getTheWholeNum(lineText);
    }

    /**
     * 设置打印灰度
     *
     * @param level gray level
     */
    public static String setFontGray(int level) {
        return String.format(Locale.getDefault(), "%s%d%n", FONT_GRAY, level);
    }

    /**
     * get gray level
     *
     * @param command printer content
     * @return the gray level
     */
    public static int getFontGrayLevel(String command) {
        if (!isFontGray(command)) {
            return 0;
        }

        String levelText = command.replace(FONT_GRAY, "");
        return getTheWholeNum(levelText);
    }

    /**
     * is gray level command
     *
     * @param command printer content
     * @return true
     */
    public static boolean isFontGray(String command) {
        return !TextUtils.isEmpty(command) && command.startsWith(FONT_GRAY);
    }

    /**
     * text align left
     *
     * @param command printer content
     * @return true
     */
    public static boolean isLeft(String command) {
        return !TextUtils.isEmpty(command) && command.startsWith(FONT_LEFT);
    }

    /**
     * text align center
     *
     * @param command printer content
     * @return true
     */
    public static boolean isCenter(String command) {
        return !TextUtils.isEmpty(command) && command.startsWith(FONT_CENTER);
    }

    /**
     * text align right
     *
     * @param command printer content
     * @return true
     */
    public static boolean isRight(String command) {
        return !TextUtils.isEmpty(command) && command.startsWith(FONT_RIGHT);
    }


    /**
     * 打印时过滤prefix
     */
    public static String prefixFilter(String command) {
        if (isLeft(command)) {
            // replace removes every occurrence of the prefix, not only the leading one. Example:
            // "*text l a*text l b" becomes "ab".
            return command.replace(FONT_LEFT, "");
        }
        if (isCenter(command)) {
            return command.replace(FONT_CENTER, "");
        }
        if (isRight(command)) {
            return command.replace(FONT_RIGHT, "");
        }
        return command;
    }

    /**
     * 设置二维码打印
     * <p>
     * position：0-left, 1-center, 2-right, default:1
     * width：设置二维码的宽度
     * !qrcode \t(l|c|r)\twidth\tcontent
     */
    public static String setQRCode(String code, int position, int width) {
        String align;
        if (position == 0) {
            align = "l";
        } else if (position == 2) {
            align = "r";
        } else {
            align = "c";
        }
        // Example: setQRCode("abc", 1, 240) gives "!qrcode \tc\t240\tabc" and a newline.
        return String.format(Locale.getDefault(), "%s\t%s\t%d\t%s%n", QR_CODE, align, width, code);
    }

    /**
     * Judge two-dimensional code printing command
     */
    public static boolean isQRCode(String command) {
        // Requires exactly four tab-separated fields, so content containing a tab is not
        // recognized.
        return !TextUtils.isEmpty(command) && command.startsWith(QR_CODE) && command.split("\t").length == 4;
    }

    /**
     * Split two-dimensional code printing command
     */
    public static String[] getQRCode(String command) {
        if (!isQRCode(command)) {
            return null;
        }
        // Once the prefix is removed the command starts with a tab, so split[0] is empty. The
        // result is [align, width, content], with content trimmed. Example: "!qrcode
        // \tc\t240\tabc" gives ["c", "240", "abc"].
        command = command.replace(QR_CODE, "");
        String[] split = command.split("\t");
        String[] newArray = new String[3];
        newArray[0] = split[1];
        newArray[1] = split[2];
        newArray[2] = split[3].trim();
        return newArray;
    }

    /**
     * Set barcode string
     * position：0-left, 1-center, 2-right, default:1
     * *barcode (l|c|r) content
     */
    public static String setBarCode(String code, int position) {
        String align;
        if (position == 0) {
            align = "l";
        } else if (position == 2) {
            align = "r";
        } else {
            align = "c";
        }
        return String.format(Locale.getDefault(), "%s%s %s%n", BAR_CODE, align, code);
    }

    /**
     * Judge barcode printing command
     */
    public static boolean isBarCode(@NonNull String command) {
        // Fields here are separated by single spaces, and there must be exactly three. Example:
        // "*barcode c 123" matches; "*barcode c 12 34" does not.
        return !TextUtils.isEmpty(command) && command.startsWith(BAR_CODE) && command.split(" ").length == 3;
    }

    /**
     * split barcode printing command
     */
    public static String[] getBarCode(String command) {
        if (!isBarCode(command)) {
            return null;
        }
        command = command.replace(BAR_CODE, "");
        // Example: "*barcode c 123" gives ["c", "123"]; print uses index 1 as the barcode content.
        String[] split = command.split(" ");
        String[] newArray = new String[2];
        newArray[0] = split[0];
        newArray[1] = split[1].trim();
        return newArray;
    }

    /**
     * Set separator
     * *line \n
     */
    public static String setSplitLine() {
        return SEPARATOR + "\n";
    }

    /**
     * Determine whether it is a delimiter printing command
     */
    public static boolean isSplitLine(String command) {
        return !TextUtils.isEmpty(command) && command.startsWith(SEPARATOR);
    }

    /**
     * get the effective numerical information of a string
     *
     * @param command printer content
     * @return line or size or default is zero
     */
    public static int getTheWholeNum(String command) {
        // Only null or empty input returns 0. A non-empty string with no digits, or with more
        // digits than an int holds, makes parseInt throw NumberFormatException.
        if (TextUtils.isEmpty(command)) {
            return 0;
        }
        char[] chars = command.toCharArray();
        StringBuilder sb = new StringBuilder();
        // All digits are joined, whatever lies between them: "1a2" gives 12. Character.isDigit
        // also accepts non-ASCII digits, and parseInt reads those too.
        for (char c : chars) {
            if (Character.isDigit(c)) {
                sb.append(c);
            }
        }
        return Integer.parseInt(sb.toString());
    }
   
}
