/*
 * Checks the print style helper's layouts by printing them on an A8OVS USDK service and reading
 * back the lines it records, each written as alignment and font tags followed by the text. setUp
 * connects a fresh Pos through connectedA8OVS, print sends the parts and returns the recorded
 * lines, and row builds settlement rows. The tests also check that QR receipt text names the
 * wallet, that QR and bar codes reach the printer as codes, and that a Receipt survives a Parcel
 * round trip.
 */
package com.brarenor.pos;

import static com.brarenor.pos.PosTestSupport.*;
import static org.junit.Assert.*;

import android.os.Parcel;

import com.brarenor.pos.bean.ExtraInfo;
import com.brarenor.pos.bean.PrinterResult;
import com.brarenor.pos.bean.Receipt;
import com.brarenor.pos.landi.A8OVS.util.A8OVSTextStyle;
import com.usdk.apiservice.USDKService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Receipts laid out by the print style helper and printed on the APOS A8OVS stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class ReceiptTest {
    private final USDKService service = new USDKService("A8OVS-0002");
    private Pos pos;

    @Before
    public void setUp() throws Exception {
        pos = connectedA8OVS(service);
    }

    /**
     * Asserts success before returning, so a failed print stops the test here; callers check the
     * returned lines with contains rather than by position.
     */
    private List<String> print(List<byte[]> parts) {
        Printed printed = new Printed();
        pos.getPrinter().print(parts, 3, printed);
        assertEquals(PrinterResult.SUCCESS, printed.result);
        return service.printer.getPrinted();
    }

    /**
     * Only the transaction name, card number and amount are set on each row.
     */
    private static ExtraInfo row(String name, String cardNo, String amount) {
        ExtraInfo row = new ExtraInfo();
        row.setTransName(name);
        row.setCardNo(cardNo);
        row.setAmount(amount);
        return row;
    }

    @Test
    public void commonReceiptShowsMerchantCardTransactionAndAmount() {
        byte[] bytes = pos.getPrintStyleHelper().printCommonReceipt(receipt(), null, "SALE", false, true);
        List<String> lines = print(Collections.singletonList(bytes));
        assertTrue(lines.contains("[C hz4x6 asc6x6] POS签购单"));
        assertTrue(lines.contains("[L hz2x1 asc4x1] 商户名称(MERCHANT NAME):测试商户"));
        assertTrue(lines.contains("[L hz4x6 asc6x6] 622202******7890"));
        assertTrue(lines.contains("[L hz4x6 asc6x6] 消费 SALE"));
        assertTrue(lines.contains("[L hz4x6 asc6x6] RMB 12.34"));
        assertTrue(lines.contains("[L hz2x1 asc4x1] 持卡人签名(CARD HOLDER SIGNATURE):"));
    }

    @Test
    public void settlementsPrintEveryRowAndTheSumsPerTransaction() {
        List<ExtraInfo> rows = Arrays.asList(row("消费", "6222***1", "10.00"), row("撤销", "6222***2", "2.00"),
                row("消费", "6222***3", "5.50"));
        // The detail layout prints the card number and amount of every row.
        List<String> detail = print(pos.getPrintStyleHelper().printSettlesDetail(receipt(), rows));
        assertTrue(detail.contains("[L hz2x1 asc4x1] 6222***1 10.00"));
        assertTrue(detail.contains("[L hz2x1 asc4x1] 6222***2 2.00"));
        assertTrue(detail.contains("[L hz2x1 asc4x1] 6222***3 5.50"));
        // The total groups rows by transaction name: the two 消费 rows give count 2 and 10.00 + 5.50
        // = 15.50, and the single 撤销 row gives 1 and 2.00.
        List<String> total = print(pos.getPrintStyleHelper().printCashSettlesTotal(receipt(), rows));
        assertTrue(total.contains("[C hz4x6 asc6x6] 现金结算总计 CASH SETTLE TOTAL"));
        assertTrue(total.contains("[L hz2x1 asc4x1] 消费 2 15.50"));
        assertTrue(total.contains("[L hz2x1 asc4x1] 撤销 1 2.00"));
    }

    @Test
    public void qrReceiptPutsTheWalletBeforeTheTransaction() throws Exception {
        Receipt receipt = receipt();
        // A card brand the helper knows selects the wallet name; an unknown brand makes
        // printQRReceipt return null.
        receipt.setCardBrand("WXP001");
        // printQRReceipt returns GBK-encoded text, so it is decoded with that charset.
        String text = new String(pos.getPrintStyleHelper().printQRReceipt(receipt, "SALE"), "gbk");
        assertTrue(text.contains("交易类型(TRANS TYPE):微信消费 SALE"));
        receipt.setCardBrand("UNKNOWN");
        assertNull(pos.getPrintStyleHelper().printQRReceipt(receipt, "SALE"));
    }

    @Test
    public void codesReachThePrinterAsCodes() throws Exception {
        IPosPrintStyleHelper helper = pos.getPrintStyleHelper();
        // Three parts go in one print: the helper's QR and bar code bytes, and a bar code built
        // directly with A8OVSTextStyle and GBK-encoded. Each comes out as its own code line.
        List<String> lines = print(Arrays.asList(helper.printQRCodeReceipt("https://pay.example/1", 1, 240),
                helper.printBarCodeReceipt("1234567890", 1), A8OVSTextStyle.setBarCode("0987654321", 1).getBytes("gbk")));
        // The 240 passed to printQRCodeReceipt appears on the recorded QR line.
        assertTrue(lines.contains("[C qrcode 240] https://pay.example/1"));
        assertTrue(lines.contains("[C barcode] 1234567890"));
        assertTrue(lines.contains("[C barcode] 0987654321"));
    }

    @Test
    public void receiptCrossesComponentsAsAParcel() {
        Receipt receipt = receipt();
        receipt.setReceiptType(Receipt.ReceiptType.ICCardPay);
        receipt.setField57(Collections.singletonMap("AID", "A000000333010101"));
        Parcel parcel = Parcel.obtain();
        receipt.writeToParcel(parcel, 0);
        // Rewinds the parcel so that CREATOR reads from the start of what was written.
        parcel.setDataPosition(0);
        Receipt copy = Receipt.CREATOR.createFromParcel(parcel);
        // Equality is judged by toString, so any field that toString leaves out is not compared.
        assertEquals(receipt.toString(), copy.toString());
    }
}
