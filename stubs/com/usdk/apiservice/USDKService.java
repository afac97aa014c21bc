/*
 * Stand-in for Landi's USDK service: the binder of one simulated terminal, with its serial
 * number, EMV kernel and card search, pin pad and printer. A test or the example binds it for the
 * Intent of action and package "com.usdk.apiservice".
 */
package com.usdk.apiservice;

import com.usdk.apiservice.aidl.UDeviceService;
import com.usdk.apiservice.aidl.emv.UEMV;
import com.usdk.apiservice.aidl.pinpad.UPinpad;
import com.usdk.apiservice.aidl.printer.UPrinter;
import com.usdk.apiservice.aidl.system.UDeviceManager;

public class USDKService extends UDeviceService.Stub {
    public final UEMV emv = new UEMV();
    public final UPinpad pinpad = new UPinpad();
    public final UPrinter printer = new UPrinter();
    private final UDeviceManager deviceManager;
    private boolean registered;

    public USDKService(String serialNo) {
        deviceManager = new UDeviceManager(serialNo);
    }

    @Override
    public void register() {
        registered = true;
    }

    @Override
    public void unregister() {
        registered = false;
    }

    public boolean isRegistered() {
        return registered;
    }

    @Override
    public void debugLog(boolean emvLog, boolean commonLog) {
    }

    @Override
    public String getVersion() {
        return "USDK stand-in 1.0";
    }

    @Override
    public UDeviceManager getDeviceManager() {
        return deviceManager;
    }

    @Override
    public UEMV getEMV() {
        return emv;
    }

    @Override
    public UPinpad getPinpad() {
        return pinpad;
    }

    @Override
    public UPrinter getPrinter() {
        return printer;
    }
}
