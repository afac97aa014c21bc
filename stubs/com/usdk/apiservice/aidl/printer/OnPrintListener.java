/*
 * Stand-in for Landi's USDK print listener.
 */
package com.usdk.apiservice.aidl.printer;

import android.os.Binder;
import android.os.RemoteException;

public interface OnPrintListener {
    void onFinish() throws RemoteException;

    void onError(int errorCode) throws RemoteException;

    /**
     * An empty Binder subclass in this stub, unlike an AIDL-generated Stub, which adds asInterface
     * and onTransact to pass the calls across processes.
     */
    abstract class Stub extends Binder implements OnPrintListener {
    }
}
