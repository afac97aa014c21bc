/*
 * Converts between hex strings and bytes. hexEncode writes upper-case pairs, and hexDecode accepts
 * either case.
 */
package com.brarenor.pos.util;

import java.util.Locale;

public class HexCodecUtil {

    /**
     * "0A1b" gives {0x0A, 0x1B}; an empty or null string gives an empty array.
     */
    public static byte[] hexDecode(String hex) {
        if (hex == null) {
            return new byte[0];
        }
        // An odd length drops the last digit: "ABC" gives {0xAB}.
        byte[] bytes = new byte[hex.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            // "FF" parses to 255, which the cast turns into the byte -1.
            bytes[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        }
        return bytes;
    }

    public static String hexEncode(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            // A byte formats as two digits even when negative: (byte) -1 gives "FF".
            sb.append(String.format(Locale.US, "%02X", b));
        }
        return sb.toString();
    }
}
