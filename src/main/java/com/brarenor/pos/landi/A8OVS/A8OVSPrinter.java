/*
 * Drives the terminal's printer service for receipts. Text bytes are decoded and split into lines,
 * and each line is matched against A8OVSTextStyle markup to set the font, align text, draw a
 * dashed separator, add a barcode or QR code, or feed paper. Each text or image print first runs
 * initProgress, which fetches the printer lazily and stores its status in mStatus; nothing is
 * queued unless that status is zero. Content builds up in the printer's queue and only starts
 * printing when a call passes a non-zero lineBreak, so several calls can make up one job. Status
 * and job codes reach the caller through convert as PrinterResult values.
 */
package com.brarenor.pos.landi.A8OVS;

import android.graphics.Bitmap;
import android.os.RemoteException;
import android.text.TextUtils;

import com.brarenor.pos.IPosConnection;
import com.brarenor.pos.IPosPrinter;
import com.brarenor.pos.bean.PrinterResult;
import com.brarenor.pos.landi.A8OVS.util.A8OVSTextStyle;
import com.brarenor.pos.landi.util.AndroidBmpUtil;
import com.brarenor.pos.listener.Callback;
import com.usdk.apiservice.aidl.printer.OnPrintListener;
import com.usdk.apiservice.aidl.printer.UPrinter;

import java.util.List;

public class A8OVSPrinter implements IPosPrinter<PrinterResult> {

    private static final String TAG = A8OVSPrinter.class.getSimpleName();
    /**
     * Status returned by getStatus when the printer is ready; convert also maps it to STATUS_OK.
     */
    private static final int STATUS_SUCCESS = 0x00;
    /**
     * startPrint's onFinish passes this value to convert so that a completed job becomes
     * PrinterResult.SUCCESS.
     */
    private static final int PRINT_SUCCESS = 99;
    private static final int FONT_SIZE_SMALL = 0;
    private static final int FONT_SIZE_NORMAL = 1;
    private static final int FONT_SIZE_LARGE = 2;
    /**
     * Fetched lazily in initProgress and cleared there after a bad status is reported to a
     * callback, so the next call fetches it again.
     */
    private UPrinter mPrinter;
    /**
     * Last status read by initProgress; print and printImage check it right after that call.
     */
    private int mStatus;
    private A8OVSConnection mA8OVSConnection;

    /**
     * The connection must be an A8OVSConnection, or the cast throws ClassCastException.
     */
    public A8OVSPrinter(IPosConnection connection) {
        mA8OVSConnection = (A8OVSConnection) connection;
    }

    @Override
    public void print(byte[] bytes, int lineBreak, final Callback<PrinterResult> callback) {
        // If the status is non-zero, initProgress has already passed it to the callback, when
        // there is one, and this method does nothing more.
        initProgress(callback);
        //printer status OK
        if (mStatus == STATUS_SUCCESS) {

            try {
                // Any exception below, such as a RemoteException from the printer, goes to the
                // catch and reaches callback.onError when a callback is given.
                String data = new String(bytes, "gbk");
                // The split removes the newlines and drops trailing empty strings; empty lines
                // inside are skipped by the last branch, so blank lines print nothing.
                String[] commands = data.split("\\n");//split using line breaks
                // Branch order matters: each line is handled only by the first prefix it matches.
                for (String command : commands) {
                    if (A8OVSTextStyle.isFontDouble(command)) {
                        setFontSpec(FONT_SIZE_LARGE);
                    } else if (A8OVSTextStyle.isFontNormal(command)) {
                        setFontSpec(FONT_SIZE_NORMAL);
                    } else if (A8OVSTextStyle.isFontSmall(command)) {
                        setFontSpec(FONT_SIZE_NORMAL);
                    } else if (A8OVSTextStyle.isLeft(command)) {
                        command = A8OVSTextStyle.prefixFilter(command);//filter prefix
                        mPrinter.addText(0, command);
                    } else if (A8OVSTextStyle.isCenter(command)) {
                        command = A8OVSTextStyle.prefixFilter(command);//filter prefix
                        mPrinter.addText(1, command);
                    } else if (A8OVSTextStyle.isRight(command)) {
                        command = A8OVSTextStyle.prefixFilter(command);//filter prefix
                        mPrinter.addText(2, command);
                    } else if (A8OVSTextStyle.isSplitLine(command)) {
                        // The separator uses the 48-dash count for FONT_SIZE_SMALL, printed under
                        // the normal font set just before.
                        setFontSpec(FONT_SIZE_NORMAL);//set font normal
                        command = drawSplitLine(FONT_SIZE_SMALL);//get split line
                        mPrinter.addText(0, command);
                    } else if (A8OVSTextStyle.isBarCode(command)) {
                        // For "*barcode c 123", getBarCode returns [c, 123], so barCode[1] is the
                        // content; the call passes fixed alignment and size values.
                        String[] barCode = A8OVSTextStyle.getBarCode(command);//split barcode
                        assert barCode != null;
                        mPrinter.addBarCode(1, 2, -1, barCode[1]);
                    } else if (A8OVSTextStyle.isQRCode(command)) {
                        // For "!qrcode \tc\t240\tabc", removing the prefix leaves an empty first
                        // tab field, so getQRCode returns [c, 240, abc] and qrCode[2] is the
                        // content; width and alignment are passed as fixed values.
                        String[] qrCode = A8OVSTextStyle.getQRCode(command);//split qrcode
                        assert qrCode != null;
                        mPrinter.addQrCode(1, 240, 2, qrCode[2]);
                    } else if (A8OVSTextStyle.isGoPage(command)) {
                        int line = A8OVSTextStyle.getGoPage(command);//get feed line
                        mPrinter.feedLine(line);
                    } else if (!TextUtils.isEmpty(command)) {
                        // Any other non-empty line prints left-aligned with its newline put back,
                        // because the split removed it.
                        mPrinter.addText(0, command+"\n");
                    }
                }
                mPrinter.feedLine(lineBreak == 0 ? 0 : lineBreak + 2);//feed lineBreak + 2 lines, none when lineBreak is 0

                // A lineBreak of 0 leaves the content queued for a later call, while any other
                // value starts the job with everything queued.
                if (lineBreak != 0) {
                    startPrint(callback);
                }
            } catch (Exception e) {
                e.printStackTrace();
                if (callback != null) {
                    callback.onError(null, e);
                }
            }
        }
    }

    @Override
    public void print(List<byte[]> bytes, int lineBreak, final Callback<PrinterResult> callback) {
        // An empty list reports "No message" through onError. Otherwise every chunk except the
        // last is queued with lineBreak 0 and no callback, and the last chunk carries lineBreak
        // and the callback, so all chunks start as one job. A bad status on an earlier chunk is
        // not reported, and that chunk is skipped.
        if (!bytes.isEmpty()) {
            for (int i = 0; i < bytes.size(); i++) {
                byte[] data = bytes.get(i);
                if (i == bytes.size() - 1) {
                    print(data, lineBreak, callback);
                } else {
                    print(data, 0, null);
                }
            }
        } else {
            if (callback != null) {
                callback.onError(null, new Exception("No message"));
            }
        }
    }

    @Override
    public void printImage(Bitmap bitmap, int lineBreak, int offset, final Callback<PrinterResult> callback) {
        initProgress(callback);
        if (mStatus == STATUS_SUCCESS) {
            try {
                // The bitmap is converted by AndroidBmpUtil and queued with alignment 1, the same
                // value used for centered text.
                byte[] bytes = AndroidBmpUtil.convert(bitmap);
                mPrinter.addImage(1, bytes);
                // As in print: lineBreak 0 only queues the image.
                mPrinter.feedLine(lineBreak == 0 ? 0 : lineBreak + 2);
                if (lineBreak != 0) {
                    startPrint(callback);
                }

            } catch (Exception e) {
                e.printStackTrace();
                if (callback != null) {
                    callback.onError(null, e);
                }
            }
        }
    }

    /**
     * Starts the queued job; its end or error code reaches the callback.
     */
    private void startPrint(final Callback<PrinterResult> callback) throws RemoteException {
        // Both outcomes go to callback.onResult, not onError: a finish maps through PRINT_SUCCESS
        // to SUCCESS, and an error code maps through convert, so unlisted codes become UNKNOWN.
        mPrinter.startPrint(new OnPrintListener.Stub() {
            @Override
            public void onFinish() throws RemoteException {
                if (callback != null) {
                    callback.onResult(convert(PRINT_SUCCESS));
                }
            }

            @Override
            public void onError(int errorCode) throws RemoteException {
                if (callback != null) {
                    callback.onResult(convert(errorCode));
                }
            }
        });
    }

    /**
     * Sets both the Hz and Asc size and scale pairs for one of the three font constants; any other
     * value changes nothing.
     */
    private void setFontSpec(int fontSpec) throws RemoteException {
        switch (fontSpec) {
            case FONT_SIZE_SMALL:
                mPrinter.setHzSize(1);
                mPrinter.setHzScale(1);
                mPrinter.setAscSize(3);
                mPrinter.setAscScale(1);
                break;
            case FONT_SIZE_NORMAL:
                mPrinter.setHzSize(2);
                mPrinter.setHzScale(1);
                mPrinter.setAscSize(4);
                mPrinter.setAscScale(1);
                break;
            case FONT_SIZE_LARGE:
                mPrinter.setHzSize(4);
                mPrinter.setHzScale(6);
                mPrinter.setAscSize(6);
                mPrinter.setAscScale(6);
                break;
            default:
                break;
        }
    }

    /**
     * Draw separator
     *
     * @param size font size
     * @return split line
     */
    private String drawSplitLine(int size) {
        // Dash count per font constant is 48 for small, 24 for large and 32 otherwise; print only
        // passes FONT_SIZE_SMALL.
        int count;
        if (size == FONT_SIZE_SMALL) {
            count = 48;
        } else if (size == FONT_SIZE_LARGE) {
            count = 24;
        } else {
            count = 32;
        }
        String delimiter = "-";
        return fillDelimiters(count, delimiter) + "\n";
    }

    /**
     * String padding
     *
     * @param count     number of padding
     * @param delimiter padding string
     * @return the delimiter repeated count times
     */
    private String fillDelimiters(int count, String delimiter) {
        // A count of zero or less returns an empty string.
        StringBuilder sb = new StringBuilder();
        while (count > 0) {
            sb.append(delimiter);
            count--;
        }
        return sb.toString();
    }

    /**
     * 1、Create object of printer
     * 2、Get status from printer
     * 3、Callback does not print when the printer status is abnormal
     *
     * @param callback printer callback
     */
    private void initProgress(Callback<PrinterResult> callback) {
        // The printer object is reused across calls until a reported bad status clears it.
        if (mPrinter == null) {
            mPrinter = mA8OVSConnection.deviceService.getPrinter();
        }
        try {
            mStatus = mPrinter.getStatus();
            // With no callback, a bad status is not reported and mPrinter is kept; the caller
            // still skips printing because mStatus is non-zero.
            if (mStatus != STATUS_SUCCESS && callback != null) {
                callback.onResult(convert(mStatus));
                mPrinter = null;//fetch the printer again on the next call
            }
        } catch (RemoteException e) {
            // If getStatus throws, mStatus keeps its previous value, so the caller acts on the
            // last status read.
            e.printStackTrace();
        }
    }

    /**
     * Specific status of the printer, return to the application layer
     *
     * @param printStatus printer status
     * @return the matching printer result
     */
    private PrinterResult convert(int printStatus) {
        PrinterResult printerResult = null;
        // Codes without a case map to PrinterResult.UNKNOWN, so the initial null is always
        // replaced.
        switch (printStatus) {
            case STATUS_SUCCESS:
                printerResult = PrinterResult.STATUS_OK;
                break;
            case PRINT_SUCCESS:
                printerResult = PrinterResult.SUCCESS;
                break;
            case 0xE1:
                printerResult = PrinterResult.LOWVOL;
                break;
            case 0xEE:
                printerResult = PrinterResult.PAPERJAM;
                break;
            case 0xF0:
                printerResult = PrinterResult.OUTOF_PAPER;
                break;
            case 0xF2:
                printerResult = PrinterResult.HARDERR;
                break;
            case 0xF3:
                printerResult = PrinterResult.HEAT_LIMITED;
                break;
            case 0xF7:
                printerResult = PrinterResult.BUSY;
                break;
            default:
                printerResult = PrinterResult.UNKNOWN;
                break;
        }
        return printerResult;
    }
}
