/*
 * Stand-in for Landi's USDK device service (com.usdk.apiservice): only what this library calls.
 * USDKService is the binder that a test or the example binds in place of the terminal's service.
 */
package com.usdk.apiservice.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.RemoteException;

import com.usdk.apiservice.aidl.emv.UEMV;
import com.usdk.apiservice.aidl.pinpad.UPinpad;
import com.usdk.apiservice.aidl.printer.UPrinter;
import com.usdk.apiservice.aidl.system.UDeviceManager;

public interface UDeviceService {
    void register() throws RemoteException;

    void unregister() throws RemoteException;

    void debugLog(boolean emvLog, boolean commonLog) throws RemoteException;

    String getVersion() throws RemoteException;

    UDeviceManager getDeviceManager() throws RemoteException;

    UEMV getEMV();

    UPinpad getPinpad();

    UPrinter getPrinter();

    abstract class Stub extends Binder implements UDeviceService {
        public static UDeviceService asInterface(IBinder binder) {
            // Plain cast; AIDL's generated asInterface instead wraps a binder from another process
            // in a proxy.
            return (UDeviceService) binder;
        }
    }
}
