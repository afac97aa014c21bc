/*
 * Turns receipts and settlement data into printer bytes by choosing a layout in
 * A8OVSPrintStyleUtils. That class is built around a print command, which is this terminal's
 * A8OVSPrintCommand by default. Each print method catches the exception its layout call may throw,
 * prints the trace and then returns null. Callers must therefore handle a null result. Receipt
 * methods set the transaction code on the receipt in place before the layout runs.
 */
package com.brarenor.pos.landi.A8OVS;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.brarenor.pos.IPosPrintCommand;
import com.brarenor.pos.IPosPrintStyleHelper;
import com.brarenor.pos.bean.ExtraInfo;
import com.brarenor.pos.bean.Receipt;
import com.brarenor.pos.landi.A8OVS.util.A8OVSPrintStyleUtils;
import com.brarenor.pos.util.ReceiptFormatUtils;

import java.io.UnsupportedEncodingException;
import java.util.List;

public class A8OVSPrintStyleHelper implements IPosPrintStyleHelper  {
	
	private A8OVSPrintStyleUtils printStyleUtils;

	public A8OVSPrintStyleHelper() {
		this(new A8OVSPrintCommand());
	}

	/**
	 * The same layout for another terminal, through that terminal's print command.
	 */
	public A8OVSPrintStyleHelper(IPosPrintCommand printCommand) {
		printStyleUtils = new A8OVSPrintStyleUtils(printCommand);
	}

	@Override
	public byte[] printCommonReceipt(Receipt receipt,
			ExtraInfo extraInfo, String transType,
			boolean isForeignTrans,boolean hasSignMsg) {
		byte[] bytes = null;
		
		try {
			String str = ReceiptFormatUtils.getTransType(transType);
			// The caller's receipt is changed: its transaction code becomes the formatted name of
			// transType.
			receipt.setTransCode(str);
			// A foreign transaction takes the DCC layout even when extraInfo is given. Otherwise
			// extraInfo selects the IC layout, and a missing extraInfo selects the common one.
			if (isForeignTrans) {
				bytes=printStyleUtils.setDCCPayStyle(receipt,hasSignMsg);
			}else if(extraInfo != null){
				bytes=printStyleUtils.setICTransStyle(receipt, hasSignMsg);
			} else {
				bytes=printStyleUtils.setCommonStyle(receipt,hasSignMsg);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	
		return bytes;
	}

	@Override
	public byte[] printQRReceipt(Receipt receipt, String transType) {
		byte[] bytes=null;
		
		String cardBrand = receipt.getCardBrand();
		// Brands starting with WXP or ALP get a wallet name put before the transaction code. Any
		// other non-empty brand returns null, and an empty or missing brand adds nothing.
		if (!TextUtils.isEmpty(cardBrand)) {
			if (cardBrand.startsWith("WXP")) {
				cardBrand = "微信";
			} else if (cardBrand.startsWith("ALP")) {
				cardBrand = "支付宝";
			} else {
				// Returns before the transaction code is set, so the receipt is left unchanged.
				return null;
			}
		}
		try {
			String str = ReceiptFormatUtils.getTransType(transType);
			// For example, a brand of "ALP01" puts the second wallet name in front of the
			// formatted transaction type, and a null brand leaves just the type.
			receipt.setTransCode((cardBrand == null ? "" : cardBrand) + str);
			bytes=printStyleUtils.setQRStyle(receipt);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return bytes;
	}

	@Override
	public byte[] printCashTrans(Receipt receipt, ExtraInfo extraInfo) {
		byte[] bytes = null;
		try {
			bytes=printStyleUtils.setCashDetailStyle(receipt);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return bytes;
	}

	@Override
	public List<byte[]> printCashSettlesDetail(Receipt receipt,
			List<ExtraInfo> extraInfoList) {
		List<byte[]> list = null;
		try {
			// Only the encoding exception is caught here; runtime exceptions from the layout reach
			// the caller.
			list=printStyleUtils.setCashSettlesDetailStyle(receipt,
					extraInfoList);
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		return list;
	}

	@Override
	public List<byte[]> printCashSettlesTotal(Receipt receipt,
			List<ExtraInfo> extraInfoList) {
		List<byte[]> list = null;
		try {
			list=printStyleUtils.setCashTotalStyle(receipt,
					extraInfoList);
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		return list;
	}

	@Override
	public List<byte[]> printSettlesDetail(Receipt receipt,
			List<ExtraInfo> extraInfoList) {
		List<byte[]> list = null;
		try {
			list=printStyleUtils.setSettleDetailStyle(receipt,
					extraInfoList);
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		return list;
	}

	@Override
	public List<byte[]> printSettlesTotal(Receipt receipt,
			List<ExtraInfo> extraInfoList) {
		List<byte[]> list = null;
		try {
			list=printStyleUtils.setSettleTotalStyle(receipt,
					extraInfoList);
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		return list;
	}
	@Override
	public byte[] getSignMsg(Receipt receipt) throws UnsupportedEncodingException {
		// Nothing is appended, so the result is always an empty byte array and the receipt is not
		// read.
		StringBuffer buffer = new StringBuffer();
		return buffer.toString().getBytes("gbk");
	}

	@Override
	public byte[] printQRCodeReceipt(String text, int align, int size) {
		byte[] bytes = null;
		try {
			bytes=printStyleUtils.setQRCodeStyle(text, align, size);
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		return bytes;
	}

	@Override
	public byte[] printBarCodeReceipt(String text, int align) {
		byte[] bytes = null;
		try {
			bytes=printStyleUtils.setBarCodeStyle(text, align);
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		return bytes;
	}

	@Override
	public byte[] printImage(Bitmap bmp, int align) {
		
		// Images are not printed on this terminal; the result is always null.
		return null;
	}

}
