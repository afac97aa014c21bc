/*
 * Stand-in for Newland's SDK event listener.
 */
package com.newland.mtype.event;

import android.os.Handler;

public interface DeviceEventListener<T> {
    void onEvent(T event, Handler handler);

    Handler getUIHandler();
}
