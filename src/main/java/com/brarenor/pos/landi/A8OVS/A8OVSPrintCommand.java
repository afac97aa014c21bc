/*
 * Builds the text fragments of the terminal's print script for each layout step the shared print
 * interface asks for. Font, split line, page and QR fragments come from A8OVSTextStyle, while
 * alignment and barcode fragments are built here. Gray, line height and image steps return empty
 * strings.
 */
package com.brarenor.pos.landi.A8OVS;

import android.graphics.Bitmap;

import com.brarenor.pos.IPosPrintCommand;
import com.brarenor.pos.landi.A8OVS.util.A8OVSTextStyle;

public class A8OVSPrintCommand implements IPosPrintCommand {

	@Override
	public String init() {
		return A8OVSTextStyle.init();
	}

	@Override
	public String fontSize(int size) {
		
		String str = "";
		
		// Sizes 1, 2 and 3 mean small, normal and double. Any other size returns an empty string,
		// so no font change is written.
		switch (size) {
		case 1:
			 str=A8OVSTextStyle.setFontSmall();
			break;
		case 2:
			str = A8OVSTextStyle.setFontNormal();
			break;
		case 3:
			str=A8OVSTextStyle.setFontDouble();
			break;
		}
		return str;
	}

	@Override
	public String fontGray(int gray) {
		return "";
	}

	@Override
	public String left() {
	
		return "*text l ";
	}

	@Override
	public String right() {
		return "*text r ";
	}

	@Override
	public String center() {
	
		return "*text c ";
	}

	@Override
	public String lineHeight(int height) {
		
		return "";
	}

	@Override
	public String imaginaryLine() {
		return A8OVSTextStyle.setSplitLine();
	}

	@Override
	public String goPage(int line) {
		return A8OVSTextStyle.goPage(line);
	}

	@Override
	public String scanCode(String text, int align, int size) {
		
		return A8OVSTextStyle.setQRCode(text, align, size);
	}

	@Override
	public String barCode(String text, int align) {
		String str = "";
		// 0 aligns left and 2 aligns right; any other value, 1 included, centres. For example,
		// barCode("123", 1) gives "*barcode c 123\n".
		switch (align) {
		case 0:
			str = "*barcode l " + text + "\n";
			break;
		case 2:
			str = "*barcode r " + text + "\n";
			break;
		default:
			str = "*barcode c " + text + "\n";
			break;
		}
		return str;
	}

	@Override
	public String image(Bitmap bitmap, int align) {
		
		return "";
	}

	@Override
	public boolean getNlBuild() {
		
		return true;
	}
}
