/*
 * Receives either the resulting CardInfo or the Exception that failed.
 */
package com.brarenor.pos;

import com.brarenor.pos.bean.CardInfo;

public interface IPosOpenEventListener {
    void onResult(CardInfo cardInfo);

    void onFail(Exception e);
}
