/*
 * Reads cards through the terminal's EMV interface, taken from the connection's device service
 * when the reader is built. Each open builds a new EMV wrapper for the listener's amount and
 * starts it. Cancel stops the most recent wrapper.
 */
package com.brarenor.pos.landi.A8OVS;

import android.util.Log;

import com.brarenor.pos.IPosCardReader;
import com.brarenor.pos.IPosConnection;
import com.brarenor.pos.landi.A8OVS.reader.A8OVSEMVWrapper;
import com.usdk.apiservice.aidl.emv.UEMV;

public class A8OVSCardReader implements IPosCardReader<A8OVSTransListener> {
    private static final String TAG = A8OVSCardReader.class.getSimpleName();
    protected A8OVSConnection mConnection;
    protected UEMV emv;
    protected A8OVSEMVWrapper mCardReaderWrapper;

    public A8OVSCardReader(IPosConnection connection) {
    	// The connection must be an A8OVSConnection whose deviceService is already bound.
    	mConnection = (A8OVSConnection)connection;
    	emv = mConnection.deviceService.getEmv();
    }

	@Override
    public void openCardReader(final A8OVSTransListener listener) throws Exception {
		Log.d(TAG, "----- openCardReader -----");
		mCardReaderWrapper = new A8OVSEMVWrapper(mConnection, emv, listener.getAmount(), listener);
		mCardReaderWrapper.startProcess();

    }

	@Override
    public void cancelCardReader() throws Exception {
		Log.d(TAG, "----- cancelCardReader -----");
	     // Must follow openCardReader, which is where the wrapper is created.
	     mCardReaderWrapper.stopProcess();
    }
}
