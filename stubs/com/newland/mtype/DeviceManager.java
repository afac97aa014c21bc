/*
 * Stand-in for Newland's SDK (com.newland.mtype): the one terminal that this process reaches.
 * A test or the example attaches the simulated Device in place of the terminal.
 */
package com.newland.mtype;

public class DeviceManager {
    private static final DeviceManager INSTANCE = new DeviceManager();
    private Device device;

    public static DeviceManager getInstance() {
        return INSTANCE;
    }

    public void attach(Device device) {
        this.device = device;
    }

    public Device getDevice() throws Exception {
        if (device == null) {
            throw new Exception("No Newland device is attached");
        }
        return device;
    }
}
