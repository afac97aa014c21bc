/*
 * Stand-in for Newland's SDK device: a simulated N900/N910 with its serial number, card reader,
 * EMV module, pin input and printer, which answer only while the device is connected.
 */
package com.newland.mtype;

import com.newland.mtype.module.common.cardreader.CardReader;
import com.newland.mtype.module.common.emv.EmvModule;
import com.newland.mtype.module.common.pin.PinInput;
import com.newland.mtype.module.common.printer.Printer;

public class Device {
    private final DeviceInfo deviceInfo;
    private final CardReader cardReader = new CardReader();
    private final EmvModule emvModule = new EmvModule(cardReader);
    private final PinInput pinInput = new PinInput();
    private final Printer printer = new Printer();
    private boolean alive;

    public Device(String serialNumber) {
        deviceInfo = new DeviceInfo(serialNumber);
    }

    public void connect() {
        alive = true;
    }

    public void disconnect() {
        alive = false;
    }

    private <T> T module(T module) {
        if (!alive) {
            throw new IllegalStateException("The Newland device is not connected");
        }
        return module;
    }

    public DeviceInfo getDeviceInfo() {
        return module(deviceInfo);
    }

    public CardReader getCardReader() {
        return module(cardReader);
    }

    public EmvModule getEmvModule() {
        return module(emvModule);
    }

    public PinInput getPinInput() {
        return module(pinInput);
    }

    public Printer getPrinter() {
        return module(printer);
    }

    public static class DeviceInfo {
        private final String sn;

        DeviceInfo(String sn) {
            this.sn = sn;
        }

        public String getSN() {
            return sn;
        }
    }
}
