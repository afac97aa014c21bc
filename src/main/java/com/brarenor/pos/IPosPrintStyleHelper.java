/*
 * Turns Receipt and ExtraInfo data into ready-to-send printer bytes. Single receipts come back as
 * one byte[] and settlement reports as a List<byte[]>, matching the two IPosPrinter.print
 * overloads. Pos.getPrintStyleHelper supplies the implementation for the current PosType.
 * getSignMsg is the only method declared to throw a checked Exception.
 */
package com.brarenor.pos;

import android.graphics.Bitmap;

import com.brarenor.pos.bean.ExtraInfo;
import com.brarenor.pos.bean.Receipt;

import java.util.List;

public interface IPosPrintStyleHelper {

    byte[] printCommonReceipt(Receipt receipt, ExtraInfo extraInfo, String transType, boolean isForeignTrans, boolean hasSignMsg);

    byte[] printQRReceipt(Receipt receipt, String transType);

    byte[] printCashTrans(Receipt receipt, ExtraInfo extraInfo);

    List<byte[]> printCashSettlesDetail(Receipt receipt, List<ExtraInfo> extraInfoList);

    List<byte[]> printCashSettlesTotal(Receipt receipt, List<ExtraInfo> extraInfoList);

    List<byte[]> printSettlesDetail(Receipt receipt, List<ExtraInfo> extraInfoList);

    List<byte[]> printSettlesTotal(Receipt receipt, List<ExtraInfo> extraInfoList);

    byte[] printQRCodeReceipt(String content, int lineHeight, int moduleSize);

    byte[] printBarCodeReceipt(String content, int lineHeight);

    byte[] printImage(Bitmap bmp, int lineHeight);

    byte[] getSignMsg(Receipt receipt) throws Exception;
}
