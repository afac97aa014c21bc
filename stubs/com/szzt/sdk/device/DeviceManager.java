/*
 * Stand-in for SZZT's KS8223 SDK (com.szzt.sdk.device): one simulated terminal with its serial
 * number, card reader, EMV kernel, pin pad and printer. A test or the example installs it in place
 * of the terminal.
 */
package com.szzt.sdk.device;

import com.szzt.sdk.device.card.CardReader;
import com.szzt.sdk.device.emv.Emv;
import com.szzt.sdk.device.pinpad.PinPad;
import com.szzt.sdk.device.printer.Printer;

public class DeviceManager {
    private static DeviceManager installed;
    private final String serialNumber;
    private final CardReader cardReader = new CardReader();
    private final Emv emv = new Emv(cardReader);
    private final PinPad pinPad = new PinPad();
    private final Printer printer = new Printer();
    private boolean started;

    public DeviceManager(String serialNumber) {
        this.serialNumber = serialNumber;
    }

    public static void install(DeviceManager terminal) {
        installed = terminal;
    }

    public static DeviceManager getInstance() throws Exception {
        if (installed == null) {
            throw new Exception("No KS8223 terminal is installed");
        }
        return installed;
    }

    public void start() {
        started = true;
    }

    public void stop() {
        started = false;
    }

    public boolean isStarted() {
        return started;
    }

    public String getSerialNumber() {
        return serialNumber;
    }

    public CardReader getCardReader() {
        return cardReader;
    }

    public Emv getEmv() {
        return emv;
    }

    public PinPad getPinPad() {
        return pinPad;
    }

    public Printer getPrinter() {
        return printer;
    }
}
