/*
 * Binds to the terminal's SDK service by explicit action and package. When the bind connects, it
 * wraps the binder in a DeviceService, registers it, turns on debug logs and reads the serial
 * number. Other classes read the public deviceService field directly. That field is null until the
 * connect callback runs and is null again after the service disconnects. connect only asks for the
 * binding, and the service arrives later through the callback. disconnect unregisters first and
 * then unbinds.
 */
package com.brarenor.pos.landi.A8OVS;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;
import android.util.Log;

import com.brarenor.pos.IPosConnection;
import com.brarenor.pos.landi.A8OVS.util.DeviceService;
import com.usdk.apiservice.aidl.UDeviceService;

import java.lang.ref.WeakReference;

public class A8OVSConnection implements IPosConnection {
    private  static final String TAG = A8OVSConnection.class.getSimpleName();

    private static final String USDK_PACKAGE_NAME = "com.usdk.apiservice";
    private static final String USDK_ACTION_NAME = "com.usdk.apiservice";
    private static final String EMV_LOG = "emvLog";
    private static final String COMMON_LOG = "commonLog";

    /**
     * Held weakly so the connection doesn't keep the context alive; getContext returns null once
     * the context has been collected.
     */
    private WeakReference<Context> mContext;
    private boolean isBusy = false;
    private String mSerialNo;
    private boolean mBindAccepted = false;
    public DeviceService deviceService;

    public A8OVSConnection(Context context) {
        mContext = new WeakReference<>(context);
    }


    private ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceDisconnected(ComponentName name) {
            Log.d(TAG, "SDK service disconnected.");
            deviceService = null;
        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            Log.d(TAG, "SDK service connected." + name);
            try {
                // asInterface turns the raw binder into the AIDL proxy that DeviceService wraps.
                deviceService = new DeviceService(UDeviceService.Stub.asInterface(service));
                deviceService.register();
                deviceService.debugLog(true, true);
                Log.d(TAG, "SDK deviceService initiated" + " version:" + deviceService.getVersion() + ".");
                // Until this line succeeds, getSN returns null.
                mSerialNo = deviceService.getDeviceManager().getDeviceInfo().getSerialNo();
            } catch (RemoteException e) {
                // A remote failure during setup is rethrown unchecked from inside the callback, so
                // connect's caller never sees it.
                throw new RuntimeException("SDK deviceService initiating failed.", e);
            }
        }
    };


    private void bindSdkDeviceService() {
        Intent intent = new Intent();
        intent.setAction(USDK_ACTION_NAME);
        intent.setPackage(USDK_PACKAGE_NAME);

        Log.d(TAG, "binding sdk device service...");
        // A true result only means the request was accepted; deviceService is set later in
        // onServiceConnected.
        mBindAccepted = getContext().bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);
        if (!mBindAccepted) {
            Log.d(TAG, "SDK service binding failed.");
            return;
        }
        // The busy flag is cleared only when the bind request was accepted.
        isBusy = false;
        Log.d(TAG, "SDK service binding successfully.");
    }

    @Override
    public void connect() throws Exception {
        bindSdkDeviceService();
    }

    @Override
    public void disconnect() throws Exception {
        try {
            // Unregister runs before unbind, while the binder is still usable; a service that
            // already disconnected has nothing to unregister, yet its binding is still released.
            if (deviceService != null) {
                deviceService.unregister();
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        // Unbinds even when unregister threw or there was no device service.
        getContext().unbindService(serviceConnection);
        isBusy = false;
    }


    @Override
    public boolean isBusy() {
        return isBusy;
    }

    public void setBusy(boolean isBusy) {
        this.isBusy = isBusy;
    }

    @Override
    public String getSN() {
        Log.d(TAG, "getSN:" + mSerialNo + ".");
        return mSerialNo;
    }

    public Context getContext() {
        return mContext.get();
    }



}
