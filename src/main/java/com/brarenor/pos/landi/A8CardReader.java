/*
 * Starts a card read by building an A8OVSEMVWrapper over the inherited connection and EMV kernel
 * and then calling its startProcess. The listener's amount is passed in, and the listener itself
 * receives both results and transfer events.
 */
package com.brarenor.pos.landi;

import com.brarenor.pos.IPosConnection;
import com.brarenor.pos.landi.A8OVS.A8OVSCardReader;
import com.brarenor.pos.landi.A8OVS.reader.A8OVSEMVWrapper;

/**
 * The A8OVS card reader, opened with an A8TransListener.
 */
public class A8CardReader extends A8OVSCardReader {

    public A8CardReader(IPosConnection connection) {
        super(connection);
    }

    public void openCardReader(A8TransListener listener) throws Exception {
        mCardReaderWrapper = new A8OVSEMVWrapper(mConnection, emv, listener.getAmount(), listener);
        mCardReaderWrapper.startProcess();
    }
}
