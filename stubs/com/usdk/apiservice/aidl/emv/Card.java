/*
 * Part of the USDK stand-in: a card that a test or the example presents to the terminal, swiped
 * with its track 2, or inserted or tapped with its chip's EMV tags (its application under "4F").
 */
package com.usdk.apiservice.aidl.emv;

import java.util.Map;

public class Card {
    public static final int SWIPED = 0;
    public static final int INSERTED = 1;
    public static final int TAPPED = 2;
    final int kind;
    final String track2;
    final Map<String, String> tags;

    public Card(int kind, String track2, Map<String, String> tags) {
        this.kind = kind;
        this.track2 = track2;
        this.tags = tags;
    }
}
