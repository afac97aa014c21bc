/*
 * Stand-in for SZZT's KS8223 SDK card listener.
 */
package com.szzt.sdk.device.card;

public interface CardListener {
    void onSwiped(String track2);

    void onChip(boolean contactless);
}
