/*
 * Stand-in for Landi's USDK device manager: the terminal's device info.
 */
package com.usdk.apiservice.aidl.system;

import android.os.RemoteException;

public class UDeviceManager {
    private final DeviceInfo deviceInfo;

    public UDeviceManager(String serialNo) {
        deviceInfo = new DeviceInfo(serialNo);
    }

    /**
     * Returns the DeviceInfo fixed at construction without contacting any service, so it never
     * throws RemoteException, unlike a real remote AIDL call.
     */
    public DeviceInfo getDeviceInfo() throws RemoteException {
        return deviceInfo;
    }

    public static class DeviceInfo {
        private final String serialNo;

        DeviceInfo(String serialNo) {
            this.serialNo = serialNo;
        }

        public String getSerialNo() {
            return serialNo;
        }
    }
}
