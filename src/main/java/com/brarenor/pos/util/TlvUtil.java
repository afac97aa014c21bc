/*
 * Parses and builds hex BER-TLV strings; DeviceKeysLoader uses parse to take tag 9F06 out of each
 * AID entry.
 */
package com.brarenor.pos.util;

import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

/**
 * BER-TLV in hex, as EMV parameters and field 55 carry it.
 */
public class TlvUtil {

    /**
     * Each tag of a flat TLV string with its value: "9F0605A000000333" gives 9F06 = A000000333.
     */
    public static Map<String, String> parse(String hex) {
        // A LinkedHashMap keeps the tags in input order. A repeated tag keeps its later value.
        Map<String, String> tags = new LinkedHashMap<>();
        byte[] data = HexCodecUtil.hexDecode(hex);
        int i = 0;
        while (i < data.length) {
            int tagStart = i;
            // When the low five bits are all set, the tag goes on while bytes have the high bit
            // set: for 9F 06, 0x9F & 0x1F is 0x1F and 0x06 ends the tag.
            if ((data[i++] & 0x1F) == 0x1F) {
                while ((data[i++] & 0x80) != 0) {
                }
            }
            // The tag text is cut from the input string and upper-cased, so "9f06" becomes "9F06".
            String tag = hex.substring(2 * tagStart, 2 * i).toUpperCase(Locale.US);
            int length = data[i++] & 0xFF;
            if (length > 0x80) {
                // Long form: for 81 C8, count is 1 and length is 0xC8, which is 200 bytes.
                int count = length & 0x7F;
                length = 0;
                for (int k = 0; k < count; k++) {
                    length = (length << 8) | (data[i++] & 0xFF);
                }
            }
            // Index 2 * i turns the byte position into a position in the hex string.
            tags.put(tag, hex.substring(2 * i, 2 * (i + length)));
            i += length;
        }
        return tags;
    }

    public static String build(String tag, String valueHex) {
        int length = valueHex.length() / 2;
        // The length form depends on the byte count: 16 bytes give "10", 200 give "81C8", and 300
        // give "82012C".
        String prefix = length > 0xFF ? "82%04X" : length > 0x7F ? "81%02X" : "%02X";
        return tag + String.format(Locale.US, prefix, length) + valueHex;
    }
}
