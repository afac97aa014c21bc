/*
 * Stand-in for SZZT's KS8223 SDK card reader: while open, it reports the first card swiped,
 * inserted or tapped; a chip's EMV tags (its application under "4F") stay for the EMV kernel.
 */
package com.szzt.sdk.device.card;

import java.util.Map;

public class CardReader {
    private CardListener listener;
    private Map<String, String> chip;

    public synchronized void open(CardListener cardListener) {
        listener = cardListener;
    }

    public synchronized void close() {
        listener = null;
    }

    private synchronized CardListener take() {
        CardListener taken = listener;
        listener = null;
        return taken;
    }

    public void swipe(String track2) {
        CardListener taken = take();
        if (taken != null) {
            taken.onSwiped(track2);
        }
    }

    public void insert(Map<String, String> tags, boolean contactless) {
        chip = tags;
        CardListener taken = take();
        if (taken != null) {
            taken.onChip(contactless);
        }
    }

    public Map<String, String> getChip() {
        return chip;
    }
}
