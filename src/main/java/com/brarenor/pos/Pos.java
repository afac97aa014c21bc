/*
 * Builds the hardware-specific connection, key loader, card reader, card event handler, printer,
 * print style helper and print command for one PosType and hands them out behind the shared IPos
 * interfaces. Call getConnection first, because the key loader, card reader and printer are built
 * around whatever connection is stored at that moment. openCardReader links the card reader to the
 * card event handler, which forwards each reader event and the amount to the caller's
 * IPosTransferListener. Depending on type, some getters cache their result while others build a
 * new object on every call.
 */
package com.brarenor.pos;

import android.content.Context;
import android.os.Handler;
import android.support.annotation.NonNull;

import com.brarenor.pos.bean.PrinterResult;
import com.brarenor.pos.bean.SecretKey;
import com.brarenor.pos.landi.A8CardEventHandler;
import com.brarenor.pos.landi.A8CardReader;
import com.brarenor.pos.landi.A8Connection;
import com.brarenor.pos.landi.A8KeysLoader;
import com.brarenor.pos.landi.A8OVS.A8OVSCardEventHandler;
import com.brarenor.pos.landi.A8OVS.A8OVSCardReader;
import com.brarenor.pos.landi.A8OVS.A8OVSConnection;
import com.brarenor.pos.landi.A8OVS.A8OVSKeysLoader;
import com.brarenor.pos.landi.A8OVS.A8OVSPrintCommand;
import com.brarenor.pos.landi.A8OVS.A8OVSPrintStyleHelper;
import com.brarenor.pos.landi.A8OVS.A8OVSPrinter;
import com.brarenor.pos.landi.A8OVS.A8OVSTransListener;
import com.brarenor.pos.landi.A8PrintCommand;
import com.brarenor.pos.landi.A8PrintStyleHelper;
import com.brarenor.pos.landi.A8Printer;
import com.brarenor.pos.landi.A8TransListener;
import com.brarenor.pos.newland.N900CardEventHandler;
import com.brarenor.pos.newland.N900CardReader;
import com.brarenor.pos.newland.N900Connection;
import com.brarenor.pos.newland.N900KeysLoader;
import com.brarenor.pos.newland.N900PrintCommand;
import com.brarenor.pos.newland.N900PrintStyleHelper;
import com.brarenor.pos.newland.N900Printer;
import com.brarenor.pos.notsupport.NSCardEventHandler;
import com.brarenor.pos.notsupport.NSCardReader;
import com.brarenor.pos.notsupport.NSConnection;
import com.brarenor.pos.notsupport.NSKeysLoader;
import com.brarenor.pos.szzt.KS8223CardEventHandler;
import com.brarenor.pos.szzt.KS8223CardReader;
import com.brarenor.pos.szzt.KS8223Connection;
import com.brarenor.pos.szzt.KS8223KeysLoader;
import com.brarenor.pos.szzt.KS8223PrintCommand;
import com.brarenor.pos.szzt.KS8223PrintStyleHelper;
import com.brarenor.pos.szzt.KS8223Printer;
import com.brarenor.pos.szzt.KS8223TransferListener;
import com.brarenor.pos.virtual.VirtualConnection;
import com.brarenor.pos.virtual.VirtualKeysLoader;
import com.brarenor.pos.virtual.VirtualPrintCommand;
import com.brarenor.pos.virtual.VirtualPrintStyleHelper;
import com.brarenor.pos.virtual.VirtualPrinter;
import com.newland.mtype.Device;
import com.newland.mtype.event.DeviceEventListener;
import com.newland.mtype.module.common.cardreader.OpenCardReaderEvent;

import java.lang.ref.WeakReference;

@SuppressWarnings({"unchecked", "WeakerAccess"})
public class Pos {

    // Holds the Context weakly so this object does not keep it alive; get() may return null once
    // it is collected, and getKeysLoader, the N900/N910 event handler and the default printer
    // branch then produce null.
    private WeakReference<Context> reference;
    // A PosType constant that chooses every switch branch below; setType changes it but clears no
    // cached field, so getters that return a cached object keep handing out the one built for the
    // earlier type.
    private int type;
    private IPosKeysLoader keysLoader;
    private IPosConnection connection;
    private IPosPrinter<PrinterResult> iPosPrinter;
    private IPosCardReader cardReader;
    private IPosCardEventHandler eventHandler;
    private IPosPrintStyleHelper styleHelper;
    private IPosPrintCommand printCommand;

    // Valid only after getConnection has stored an N900Connection: any other connection class
    // makes the cast throw ClassCastException, and a null connection makes the field access throw
    // NullPointerException.
    public Device getN900Device() {
        return ((N900Connection) connection).device;
    }

    // Stores only the weak Context and the type; no device object exists until a getter runs.
    public Pos(Context context, @PosType.Type int type) {
        reference = new WeakReference<>(context);
        this.type = type;
    }

    // LIANDI builds a new A8Connection on every call and replaces the stored one, while every
    // other type creates its connection once and reuses it. Types without a branch get an
    // NSConnection, which needs no Context.
    public IPosConnection getConnection() {
        switch (type) {
            case PosType.LIANDI:
                connection = new A8Connection(reference.get());
                break;
            case PosType.N900:
            case PosType.N910:
                if (connection == null) {
                    connection = new N900Connection(reference.get());
                }
                break;
            case PosType.KS8223:
                if (connection == null) {
                    connection = new KS8223Connection(reference.get());
                }
                break;
            case PosType.A8OVS:
                if (connection == null) {
                    connection = new A8OVSConnection(reference.get());
                }
                break;
            case PosType.VIRTUAL:
                if (connection == null) {
                    connection = new VirtualConnection(reference.get());
                }
                break;
            default:
                if (connection == null) {
                    connection = new NSConnection();
                }
        }
        return connection;
    }

    public IPosKeysLoader<SecretKey> getKeysLoader() {
        if (keysLoader != null) {
            return keysLoader;
        }
        // Returns null without caching anything, so a later call can still succeed if a Context is
        // available.
        if (reference.get() == null) {
            return null;
        }
        // N900, N910, KS8223 and A8OVS cast the stored connection to their own class, so
        // getConnection must already have run for the same type; a connection of another class
        // throws ClassCastException, while null passes through the cast as null.
        switch (type) {
            case PosType.LIANDI:
                keysLoader = new A8KeysLoader(reference.get());
                break;
            case PosType.N900:
            case PosType.N910:
                keysLoader = new N900KeysLoader(reference.get(), (N900Connection) connection);
                break;
            case PosType.KS8223:
                keysLoader = new KS8223KeysLoader(reference.get(), (KS8223Connection) connection);
                break;
            case PosType.A8OVS:
                keysLoader = new A8OVSKeysLoader(reference.get(), (A8OVSConnection) connection);
                break;
            case PosType.VIRTUAL:
                keysLoader = new VirtualKeysLoader(reference.get());
                break;
            default:
                keysLoader = new NSKeysLoader();
        }
        return keysLoader;
    }

    // Cached after the first call and built around the connection stored at that moment, which is
    // null if getConnection has not run; VIRTUAL has no branch here and gets an NSCardReader.
    public IPosCardReader getCardReader() {
        if (cardReader != null) {
            return cardReader;
        }
        switch (type) {
            case PosType.LIANDI:
                cardReader = new A8CardReader(connection);
                break;
            case PosType.N900:
            case PosType.N910:
                cardReader = new N900CardReader(connection);
                break;
            case PosType.KS8223:
                cardReader = new KS8223CardReader(connection);
                break;
            case PosType.A8OVS:
                cardReader = new A8OVSCardReader(connection);
                break;
            default:
                cardReader = new NSCardReader();
        }
        return cardReader;
    }

    // LIANDI, KS8223 and A8OVS build a new printer on every call; N900 and N910 keep the first
    // one.
    public IPosPrinter<PrinterResult> getPrinter() {
        switch (type) {
            case PosType.LIANDI:
                iPosPrinter = new A8Printer(connection);
                break;
            case PosType.N900:
            case PosType.N910:
                if (iPosPrinter == null) {
                    iPosPrinter = new N900Printer(connection);
                }
                break;
            case PosType.KS8223:
                iPosPrinter = new KS8223Printer(connection);
                break;
            case PosType.A8OVS:
                iPosPrinter = new A8OVSPrinter(connection);
                break;
            // Covers VIRTUAL and any unlisted type: a VirtualPrinter is created once and only
            // while the Context is alive, otherwise the stored value, possibly null, is returned.
            default:
                if (iPosPrinter == null && reference.get() != null) {
                    iPosPrinter = new VirtualPrinter(reference.get());
                }
        }
        return iPosPrinter;
    }

    // Builds a new helper on every call; VIRTUAL and unlisted types get a VirtualPrintStyleHelper.
    public IPosPrintStyleHelper getPrintStyleHelper() {
        switch (type) {
            case PosType.LIANDI:
                styleHelper = new A8PrintStyleHelper();
                break;
            case PosType.N900:
            case PosType.N910:
                styleHelper = new N900PrintStyleHelper();
                break;
            case PosType.KS8223:
                styleHelper = new KS8223PrintStyleHelper();
                break;
            case PosType.A8OVS:
                styleHelper = new A8OVSPrintStyleHelper();
                break;
            default:
                styleHelper = new VirtualPrintStyleHelper();
        }
        return styleHelper;
    }


    // Each branch checks the cached reader's class with instanceof before casting, so a reader
    // built for a different type is skipped quietly rather than throwing. VIRTUAL and unlisted
    // types reach the empty default, and the listener then receives no callback at all.
    public void openCardReader(final String amount, @NonNull final IPosTransferListener listener) throws Exception {
        switch (type) {
            case PosType.LIANDI:

                if (getCardReader() instanceof A8CardReader) {
                    A8CardReader cardReader = (A8CardReader) getCardReader();
                    // The reader gets a listener object wrapping the amount, the caller's listener
                    // and the event handler; KS8223 and A8OVS follow the same pattern with their
                    // own listener classes.
                    cardReader.openCardReader(new A8TransListener(amount, listener, getCardEventHandler()));
                }
                break;
            case PosType.N900:
            case PosType.N910:
                if (getCardReader() instanceof N900CardReader) {
                    N900CardReader cardReader = (N900CardReader) getCardReader();
                    // The N900/N910 reader takes a DeviceEventListener instead, so each
                    // OpenCardReaderEvent is routed here and passed on with the captured amount
                    // and listener.
                    cardReader.openCardReader(new DeviceEventListener<OpenCardReaderEvent>() {
                        @Override
                        public void onEvent(OpenCardReaderEvent openCardReaderEvent, Handler handler) {
                            // getCardEventHandler returns null when the Context is gone;
                            // instanceof is false for null, so the event is then dropped.
                            if (getCardEventHandler() instanceof N900CardEventHandler) {
                                N900CardEventHandler cardEventHandler = (N900CardEventHandler) getCardEventHandler();
                                cardEventHandler.handleCardReaderEvent(amount, openCardReaderEvent, listener);
                            }
                        }

                        @Override
                        public Handler getUIHandler() {
                            return null;
                        }
                    });
                }
                break;
            case PosType.KS8223:
                if (getCardReader() instanceof KS8223CardReader) {
                    KS8223CardReader cardReader = (KS8223CardReader) getCardReader();
                    cardReader.openCardReader(new KS8223TransferListener(amount, listener, getCardEventHandler()));
                }
                break;

            case PosType.A8OVS:
                if (getCardReader() instanceof A8OVSCardReader) {
                    A8OVSCardReader cardReader = (A8OVSCardReader) getCardReader();
                    cardReader.openCardReader(new A8OVSTransListener(amount, listener, getCardEventHandler()));
                }
                break;

            default:
        }
    }

    // Cached once built. For N900/N910 it calls getConnection, which creates the connection if
    // needed; if the Context is gone, nothing is stored, null is returned and the next call tries
    // again.
    public IPosCardEventHandler getCardEventHandler() {
        if (eventHandler != null) {
            return eventHandler;
        }
        switch (type) {
            case PosType.LIANDI:
                eventHandler = new A8CardEventHandler();
                break;
            case PosType.N900:
            case PosType.N910:
                if (reference.get() != null) {
                    eventHandler = new N900CardEventHandler(getConnection(), reference.get());
                }
                break;
            case PosType.KS8223:
                eventHandler = new KS8223CardEventHandler();
                break;
            case PosType.A8OVS:
                eventHandler = new A8OVSCardEventHandler();
                break;
            default:
                eventHandler = new NSCardEventHandler();
        }
        return eventHandler;
    }

    // Cached once built; types without a branch, which excludes VIRTUAL, leave it null and receive
    // null on every call.
    public IPosPrintCommand getPrintCommand() {
        if (printCommand != null) {
            return printCommand;
        }
        switch (type) {
            case PosType.LIANDI:
                printCommand = new A8PrintCommand();
                break;
            case PosType.N900:
            case PosType.N910:
                printCommand = new N900PrintCommand();
                break;
            case PosType.KS8223:
                printCommand = new KS8223PrintCommand();
                break;
            case PosType.A8OVS:
                printCommand = new A8OVSPrintCommand();
                break;
            case PosType.VIRTUAL:
                printCommand = new VirtualPrintCommand();
                break;
            default:
        }
        return printCommand;
    }

    // Acts only on a reader already built by getCardReader or openCardReader; before that the call
    // does nothing.
    public void cancelCardReader() throws Exception {
        if (cardReader != null) {
            cardReader.cancelCardReader();
        }
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    // True for both N900 and N910, the two types that share the N900 classes.
    public boolean isNewLand() {
        return type == PosType.N900 || type == PosType.N910;
    }
}
