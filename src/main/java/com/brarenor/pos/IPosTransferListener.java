package com.brarenor.pos;

import com.brarenor.pos.bean.CardInfo;

/**
 * Callbacks for one card read. It runs from onEventStart until onCardEventFinished or onError.
 */
public interface IPosTransferListener {

    void onEventStart();

    void sendPinRequest(String cardNo);

    void sendPinRequestNoSecret(String cardNo, boolean isSecret);

    /**
     * 刷卡事件处理完成
     *
     * @param success true -> 成功， false -> 失败
     * @param cardInfo 如果刷卡成功，返回刷卡信息， 如果失败返回null
     */
    void onCardEventFinished(boolean success, CardInfo cardInfo);

    void onError(Exception e);
}
