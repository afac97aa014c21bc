/*
 * Runs the PIN step after a card is read. handleCardReaderEvent records the card type, creates a
 * semaphore with no permits and starts a worker thread, interrupting any earlier one still alive.
 * The worker asks the listener for a PIN and then blocks on the semaphore. unlock, given a message
 * carrying the PIN block, stores the block, sets the cancel flag from the message code and
 * releases the semaphore. The worker then reports either an error or the card info with its PIN
 * block. handleCardReaderEvent must run before unlock can release anything.
 */
package com.brarenor.pos.landi.A8OVS;

import android.os.Message;

import com.brarenor.pos.CardType;
import com.brarenor.pos.IPosCardEventHandler;
import com.brarenor.pos.IPosTransferListener;
import com.brarenor.pos.bean.CardInfo;

import java.util.concurrent.Semaphore;

public class A8OVSCardEventHandler implements IPosCardEventHandler<CardInfo> {
	private boolean isCanceled;
	private byte[] pinBlock;
	/**
	 * Starts with zero permits, so lockThread blocks until unlock releases one.
	 */
	private Semaphore semaphore;
	private CardHandlerThread handlerThread;
	int cardType;

	public A8OVSCardEventHandler() {
	}

	private class CardHandlerThread extends Thread implements Runnable {
		private final IPosTransferListener listener;
		private final CardInfo cardInfo;

		public CardHandlerThread(IPosTransferListener listener, CardInfo cardInfo) {
			this.listener = listener;
			this.cardInfo = cardInfo;
		}

		@Override
		public void run() {
			super.run();
			// Only one pass runs, because the self-interrupt at the end of each pass makes this
			// check break.
			while (true) {
				if (Thread.currentThread().isInterrupted()) {
					break;
				}
				listener.sendPinRequest(cardInfo.getCardNumber());
				try {
					// If interrupted while waiting here, for example by a newer card event, the
					// catch below reports the interruption through onError.
					A8OVSCardEventHandler.this.lockThread();
					if(A8OVSCardEventHandler.this.isCanceled) {
						listener.onError(new Exception("User cancelled password input"));
					}else{
						cardInfo.setPinBins(pinBlock);
						listener.onCardEventFinished(true, cardInfo);
					}
				} catch (InterruptedException e) {
					// 当wait执行后通知被中断 就会执行到这个catch
					e.printStackTrace();
					listener.onError(e);
				}
				// The catch clears the interrupt flag, so this call is what guarantees the loop
				// exits.
				this.interrupt();
			}
		}
	}
	
	private void handleCardResult(CardInfo cardInfo, IPosTransferListener listener) {
		// The old worker is waiting on its own semaphore and is woken by this interrupt.
		if (handlerThread != null && handlerThread.isAlive()) {
			handlerThread.interrupt();
		}
		handlerThread = new CardHandlerThread(listener, cardInfo);
		handlerThread.start();
	}


	@Override
	public void handleCardReaderEvent(String amount,CardInfo cardInfo, IPosTransferListener listener) {
		cardType = cardInfo.getCardType();
		semaphore = new Semaphore(0);
		handleCardResult(cardInfo, listener);
	}

	@Override
	public void mscCardHandler(String amount, CardInfo cardInfo,
			IPosTransferListener listener) {

	}

	@Override
	public void nfcCardHandler(String amount, CardInfo cardInfo,
			IPosTransferListener listener) {
		
	}

	@Override
	public void icCardHandler(String amount, CardInfo cardInfo,
			IPosTransferListener listener) {
	
	}

	@Override
	public void lockThread() throws InterruptedException {
		this.semaphore.acquire();
	}

	@Override
	public void unlock(Message msg) throws Exception {
		// Only magnetic stripe, chip and contactless cards store the PIN block and release the
		// waiting thread; other types are ignored.
		switch (cardType) {
			case CardType.MSC_CARD:
			case CardType.IC_CARD:
			case CardType.NFC_CARD:
				pinBlock = (byte[]) msg.obj;
				switch (msg.what) {
					// A code of 0x13 accepts the PIN and 0x15 cancels it. Any other code leaves
					// the previous flag but still releases the waiting worker.
					case 0x13:
						isCanceled = false;
						break;
					case 0x15: 
						isCanceled = true;
						break;
				}
				// There is no semaphore until handleCardReaderEvent has run once.
				if (this.semaphore != null) {
					this.semaphore.release();
				}
				break;
		}
	}

	@Override
	public int getCardType() {
		return cardType;
	}
	
    @Override
	public boolean isSwipedMustUpgrade() {
		return false;
	}

    @Override
	public void setSwipedMustUpgrade(boolean swipedMustUpgrade) {
	}
}
