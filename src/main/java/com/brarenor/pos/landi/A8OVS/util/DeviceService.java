/*
 * Forwards each call to the bound UDeviceService it was given: registering, debug logging, the
 * version and the device objects all come straight from that one service.
 */
package com.brarenor.pos.landi.A8OVS.util;

import android.os.RemoteException;

import com.usdk.apiservice.aidl.UDeviceService;
import com.usdk.apiservice.aidl.emv.UEMV;
import com.usdk.apiservice.aidl.pinpad.UPinpad;
import com.usdk.apiservice.aidl.printer.UPrinter;
import com.usdk.apiservice.aidl.system.UDeviceManager;

/**
 * The bound USDK service, and the devices that it hands out.
 */
public class DeviceService {
    private final UDeviceService mService;

    public DeviceService(UDeviceService service) {
        // Stored as given; if it is null, every method throws NullPointerException on first use.
        mService = service;
    }

    public void register() throws RemoteException {
        mService.register();
    }

    public void unregister() throws RemoteException {
        mService.unregister();
    }

    public void debugLog(boolean emvLog, boolean commonLog) throws RemoteException {
        mService.debugLog(emvLog, commonLog);
    }

    public String getVersion() throws RemoteException {
        return mService.getVersion();
    }

    public UDeviceManager getDeviceManager() throws RemoteException {
        return mService.getDeviceManager();
    }

    /**
     * These three getters declare no RemoteException, unlike the other forwards.
     */
    public UEMV getEmv() {
        return mService.getEMV();
    }

    public UPinpad getPinpadForMKSK() {
        return mService.getPinpad();
    }

    public UPrinter getPrinter() {
        return mService.getPrinter();
    }
}
