/*
 * Builds the BMP in one little-endian buffer: a 14-byte file header, a 40-byte info header, then
 * the pixel rows read with getPixel.
 */
package com.brarenor.pos.landi.util;

import android.graphics.Bitmap;
import android.graphics.Color;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * Writes a bitmap as a 24-bit BMP file: rows bottom-up, blue-green-red, each row padded to four
 * bytes.
 */
public class AndroidBmpUtil {
    private static final int HEADER_SIZE = 54;

    public static byte[] convert(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // Rounds each row up to a multiple of four bytes: width 5 needs 15 bytes, so (15 + 3) / 4
        // * 4 gives 16.
        int rowSize = (width * 3 + 3) / 4 * 4;
        int imageSize = rowSize * height;
        ByteBuffer buffer = ByteBuffer.allocate(HEADER_SIZE + imageSize).order(ByteOrder.LITTLE_ENDIAN);
        buffer.put((byte) 'B').put((byte) 'M').putInt(HEADER_SIZE + imageSize).putInt(0).putInt(HEADER_SIZE);
        buffer.putInt(40).putInt(width).putInt(height).putShort((short) 1).putShort((short) 24)
                .putInt(0).putInt(imageSize).putInt(2835).putInt(2835).putInt(0).putInt(0);
        // Starts from the bitmap's last row, because the positive height written above marks the
        // rows as bottom-up.
        for (int y = height - 1; y >= 0; y--) {
            for (int x = 0; x < width; x++) {
                int pixel = bitmap.getPixel(x, y);
                buffer.put((byte) Color.blue(pixel)).put((byte) Color.green(pixel)).put((byte) Color.red(pixel));
            }
            // Skips the pad bytes, which stay zero from allocate.
            buffer.position(buffer.position() + rowSize - width * 3);
        }
        return buffer.array();
    }
}
