/*
 * Byte-array helpers: hex decoding is handed to HexCodecUtil, and concat joins a list of parts,
 * which TextPrinter uses to merge receipts.
 */
package com.brarenor.pos.util;

import java.io.ByteArrayOutputStream;
import java.util.List;

public class BytesUtil {

    public static byte[] hexString2ByteArray(String hex) {
        return HexCodecUtil.hexDecode(hex);
    }

    /**
     * The parts joined in order, as one receipt.
     */
    public static byte[] concat(List<byte[]> parts) {
        // Its write does not throw IOException, so there is no catch. An empty list gives an empty
        // array, and a null part throws a NullPointerException.
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (byte[] part : parts) {
            out.write(part, 0, part.length);
        }
        return out.toByteArray();
    }
}
