/*
 * Adapts the card reader's open-event callbacks to a transfer listener. When a card is read, it
 * goes to the card event handler, but only if that handler is an A8CardEventHandler, and this
 * object is passed as the handler's listener. Every other callback is forwarded to the wrapped
 * listener when one was given. The amount is held for the reader to fetch.
 */
package com.brarenor.pos.landi;

import com.brarenor.pos.IPosCardEventHandler;
import com.brarenor.pos.IPosOpenEventListener;
import com.brarenor.pos.IPosTransferListener;
import com.brarenor.pos.bean.CardInfo;

public class A8TransListener implements IPosOpenEventListener, IPosTransferListener{
	private IPosTransferListener iPosTransferListener;
	private IPosCardEventHandler cardEventHandler;
	private String amount;
	public String getAmount() {
		return amount;
	}
	public A8TransListener(String amount ,IPosTransferListener iPosTransferListener,IPosCardEventHandler cardEventHandler) {
		this.iPosTransferListener=iPosTransferListener;
		this.cardEventHandler = cardEventHandler;
		this.amount=amount;
	}
	@Override
	public void onResult(CardInfo cardInfo) {
		// With a handler of any other class, a read card gets no handling and no further callback
		// follows.
		if(cardEventHandler instanceof A8CardEventHandler){
			((A8CardEventHandler)cardEventHandler).handleCardReaderEvent(amount, cardInfo, this);
		}
	}
	@Override
	public void onFail(Exception e) {
		// A failed read is reported the same way as a later error, through onError.
		if(iPosTransferListener != null){
			iPosTransferListener.onError(e);
		}
	}
	@Override
	public void onEventStart() {
		if(iPosTransferListener != null){
			iPosTransferListener.onEventStart();
		}
	}
	@Override
	public void sendPinRequest(String accNo) {
		if(iPosTransferListener != null){
			iPosTransferListener.sendPinRequest(accNo);
		}
	}
	@Override
	public void sendPinRequestNoSecret(String accNo, boolean creditCard) {
		if(iPosTransferListener != null){
			iPosTransferListener.sendPinRequestNoSecret(accNo, creditCard);
		}
	}
	@Override
	public void onCardEventFinished(boolean isSuccess, CardInfo cardInfo) {
		if(iPosTransferListener != null){
			iPosTransferListener.onCardEventFinished(isSuccess, cardInfo);
		}
	}
	@Override
	public void onError(Exception e) {
		if(iPosTransferListener != null){
			iPosTransferListener.onError(e);
		}
	}	
}
