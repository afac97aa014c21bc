/*
 * Builds print data for receipts and settlement lists from a Receipt. Each public style starts
 * with header or settleHeader, adds lines through text, and ends with footer or with a dashed line
 * and a page feed. The string is then encoded as GBK. All control text comes from the
 * IPosPrintCommand given, which defaults to an A8OVSPrintCommand, so the same layout drives
 * different printers. Null fields print as empty text through nvl. Detail styles return one byte
 * array per part, while total styles return a single part.
 */
package com.brarenor.pos.landi.A8OVS.util;

import com.brarenor.pos.IPosPrintCommand;
import com.brarenor.pos.bean.ExtraInfo;
import com.brarenor.pos.bean.Receipt;
import com.brarenor.pos.landi.A8OVS.A8OVSPrintCommand;

import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The one receipt layout. Every line is built with the terminal's print command, so each
 * terminal's printer reads its own fonts and alignment; text is returned as GBK bytes.
 */
public class A8OVSPrintStyleUtils {
    /**
     * Every string is encoded with this charset; getBytes throws UnsupportedEncodingException if
     * the platform does not support it.
     */
    private static final String CHARSET = "gbk";
    /**
     * These font sizes are passed to command.fontSize, which decides what each one means on the
     * printer.
     */
    private static final int SMALL = 1;
    private static final int NORMAL = 2;
    private static final int LARGE = 3;
    /**
     * Supplies every printer control string; the layout never writes printer codes itself.
     */
    private final IPosPrintCommand command;

    public A8OVSPrintStyleUtils() {
        this(new A8OVSPrintCommand());
    }

    public A8OVSPrintStyleUtils(IPosPrintCommand command) {
        this.command = command;
    }

    /**
     * Card receipt: header, card lines, a dashed line, and a signature area only when hasSignMsg
     * is set.
     */
    public byte[] setCommonStyle(Receipt receipt, boolean hasSignMsg) throws UnsupportedEncodingException {
        StringBuilder sb = header(receipt);
        cardLines(sb, receipt);
        return footer(sb, hasSignMsg);
    }

    public byte[] setICTransStyle(Receipt receipt, boolean hasSignMsg) throws UnsupportedEncodingException {
        StringBuilder sb = header(receipt);
        cardLines(sb, receipt);
        // field57 entries print as small "key:value" lines in the map's iteration order; a null
        // map adds nothing.
        if (receipt.getField57() != null) {
            for (Map.Entry<String, String> entry : receipt.getField57().entrySet()) {
                text(sb, SMALL, command.left(), entry.getKey() + ":" + nvl(entry.getValue()));
            }
        }
        return footer(sb, hasSignMsg);
    }

    public byte[] setDCCPayStyle(Receipt receipt, boolean hasSignMsg) throws UnsupportedEncodingException {
        StringBuilder sb = header(receipt);
        cardLines(sb, receipt);
        // The four DCC lines go between the card lines and the footer.
        text(sb, NORMAL, command.left(), "交易币种(TRANS CURR):" + nvl(receipt.getTransCurr()));
        text(sb, NORMAL, command.left(), "结算币种(BILLING CURR):" + nvl(receipt.getBillingCurr()));
        text(sb, NORMAL, command.left(), "结算金额(BILLING AMT):" + nvl(receipt.getBillingAmt()));
        text(sb, NORMAL, command.left(), "汇率(RATE):" + nvl(receipt.getTransRate()));
        return footer(sb, hasSignMsg);
    }

    /**
     * QR and cash receipts carry no card lines and never a signature area, because footer always
     * gets false.
     */
    public byte[] setQRStyle(Receipt receipt) throws UnsupportedEncodingException {
        StringBuilder sb = header(receipt);
        text(sb, NORMAL, command.left(), "交易类型(TRANS TYPE):" + nvl(receipt.getTransCode()));
        text(sb, NORMAL, command.left(), "订单号(ORDER NO):" + nvl(receipt.getTransNum()));
        text(sb, NORMAL, command.left(), "日期/时间(DATE/TIME):" + nvl(receipt.getTransDatetime()));
        text(sb, LARGE, command.left(), "金额(AMOUNT):RMB " + nvl(receipt.getTransAmt()));
        return footer(sb, false);
    }

    public byte[] setCashDetailStyle(Receipt receipt) throws UnsupportedEncodingException {
        StringBuilder sb = header(receipt);
        text(sb, NORMAL, command.left(), "交易类型(TRANS TYPE):" + nvl(receipt.getTransCode()));
        text(sb, LARGE, command.left(), "金额(AMOUNT):RMB " + nvl(receipt.getTransAmt()));
        return footer(sb, false);
    }

    public List<byte[]> setSettleDetailStyle(Receipt receipt, List<ExtraInfo> extraInfoList) throws UnsupportedEncodingException {
        return detail(receipt, extraInfoList, "结算明细 SETTLE DETAIL");
    }

    public List<byte[]> setCashSettlesDetailStyle(Receipt receipt, List<ExtraInfo> extraInfoList) throws UnsupportedEncodingException {
        return detail(receipt, extraInfoList, "现金结算明细 CASH SETTLE DETAIL");
    }

    public List<byte[]> setSettleTotalStyle(Receipt receipt, List<ExtraInfo> extraInfoList) throws UnsupportedEncodingException {
        return total(receipt, extraInfoList, "结算总计 SETTLE TOTAL");
    }

    public List<byte[]> setCashTotalStyle(Receipt receipt, List<ExtraInfo> extraInfoList) throws UnsupportedEncodingException {
        return total(receipt, extraInfoList, "现金结算总计 CASH SETTLE TOTAL");
    }

    public byte[] setQRCodeStyle(String text, int align, int size) throws UnsupportedEncodingException {
        // Starts with command.init. align and size are passed to scanCode unchanged, as its second
        // and third arguments.
        return (command.init() + command.scanCode(text, align, size)).getBytes(CHARSET);
    }

    public byte[] setBarCodeStyle(String text, int align) throws UnsupportedEncodingException {
        return (command.init() + command.barCode(text, align)).getBytes(CHARSET);
    }

    /**
     * One part for the heading, one for each row, and one closing the list.
     */
    private List<byte[]> detail(Receipt receipt, List<ExtraInfo> rows, String heading) throws UnsupportedEncodingException {
        // Example: three rows give five parts: the heading, three row parts, and a closing dashed
        // line with a one-row feed. An empty list gives only the first and last parts.
        List<byte[]> parts = new ArrayList<>();
        parts.add(settleHeader(receipt, heading).toString().getBytes(CHARSET));
        for (ExtraInfo row : rows) {
            StringBuilder sb = new StringBuilder();
            text(sb, SMALL, command.left(), nvl(row.getTransName()) + " " + nvl(row.getTraceNum()));
            text(sb, SMALL, command.left(), nvl(row.getCardNo()) + " " + nvl(row.getAmount()));
            parts.add(sb.toString().getBytes(CHARSET));
        }
        parts.add((command.imaginaryLine() + command.goPage(1)).getBytes(CHARSET));
        return parts;
    }

    /**
     * The count and the sum of the amounts for each transaction name, in the order first met.
     */
    private List<byte[]> total(Receipt receipt, List<ExtraInfo> rows, String heading) throws UnsupportedEncodingException {
        // Rows are grouped by name, with null names grouped under an empty name, and a null amount
        // adds zero. Example: rows (SALE, 10.00), (VOID, 5), (SALE, 2.50) print "SALE 2 12.50"
        // then "VOID 1 5". Text that is not a decimal makes new BigDecimal throw
        // NumberFormatException.
        Map<String, BigDecimal> sums = new LinkedHashMap<>();
        Map<String, Integer> counts = new LinkedHashMap<>();
        for (ExtraInfo row : rows) {
            String name = nvl(row.getTransName());
            BigDecimal amount = row.getAmount() == null ? BigDecimal.ZERO : new BigDecimal(row.getAmount());
            // The containsKey check gives the first row of a name a zero to add to, because get
            // would return null.
            sums.put(name, amount.add(sums.containsKey(name) ? sums.get(name) : BigDecimal.ZERO));
            counts.put(name, (counts.containsKey(name) ? counts.get(name) : 0) + 1);
        }
        StringBuilder sb = settleHeader(receipt, heading);
        text(sb, SMALL, command.left(), "类型(TYPE) 笔数(COUNT) 金额(AMOUNT)");
        for (String name : sums.keySet()) {
            text(sb, SMALL, command.left(), name + " " + counts.get(name) + " " + sums.get(name).toPlainString());
        }
        sb.append(command.imaginaryLine()).append(command.goPage(1));
        // Totals always come back as one part, in the same List type the detail styles use.
        List<byte[]> parts = new ArrayList<>();
        parts.add(sb.toString().getBytes(CHARSET));
        return parts;
    }

    private StringBuilder settleHeader(Receipt receipt, String heading) {
        // The heading comes first, right after init, then the merchant lines, batch and date, and
        // a dashed line. The detail and total styles add their lines after that.
        StringBuilder sb = new StringBuilder(command.init());
        text(sb, LARGE, command.center(), heading);
        merchantLines(sb, receipt);
        text(sb, NORMAL, command.left(), "批次号(BATCH NO):" + nvl(receipt.getBatchNum()));
        text(sb, NORMAL, command.left(), "日期/时间(DATE/TIME):" + nvl(receipt.getTransDatetime()));
        sb.append(command.imaginaryLine());
        return sb;
    }

    private StringBuilder header(Receipt receipt) {
        // Unlike settleHeader, this puts the dashed line between the titles and the merchant
        // lines.
        StringBuilder sb = new StringBuilder(command.init());
        text(sb, LARGE, command.center(), nvl(receipt.getTitle()));
        text(sb, NORMAL, command.center(), nvl(receipt.getSubTitle()));
        sb.append(command.imaginaryLine());
        merchantLines(sb, receipt);
        return sb;
    }

    private void merchantLines(StringBuilder sb, Receipt receipt) {
        text(sb, NORMAL, command.left(), "商户名称(MERCHANT NAME):" + nvl(receipt.getMerName()));
        text(sb, NORMAL, command.left(), "商户编号(MERCHANT NO):" + nvl(receipt.getMerCode()));
        text(sb, NORMAL, command.left(), "终端编号(TERMINAL NO):" + nvl(receipt.getTermCode()));
    }

    private void cardLines(StringBuilder sb, Receipt receipt) {
        // Card number, transaction type and amount each have a normal-size label line followed by
        // a large value line.
        text(sb, NORMAL, command.left(), "卡号(CARD NO):");
        text(sb, LARGE, command.left(), nvl(receipt.getCardNo()));
        text(sb, NORMAL, command.left(), "交易类型(TRANS TYPE):");
        text(sb, LARGE, command.left(), nvl(receipt.getTransCode()));
        text(sb, NORMAL, command.left(), "批次号(BATCH NO):" + nvl(receipt.getBatchNum()));
        text(sb, NORMAL, command.left(), "凭证号(VOUCHER NO):" + nvl(receipt.getTraceNum()));
        text(sb, NORMAL, command.left(), "参考号(REFER NO):" + nvl(receipt.getRefNum()));
        text(sb, NORMAL, command.left(), "日期/时间(DATE/TIME):" + nvl(receipt.getTransDatetime()));
        text(sb, NORMAL, command.left(), "金额(AMOUNT):");
        text(sb, LARGE, command.left(), "RMB " + nvl(receipt.getTransAmt()));
    }

    private byte[] footer(StringBuilder sb, boolean hasSignMsg) throws UnsupportedEncodingException {
        // The dashed line always closes the body. With hasSignMsg, a signature label, a two-row
        // feed and a second dashed line follow it.
        sb.append(command.imaginaryLine());
        if (hasSignMsg) {
            text(sb, NORMAL, command.left(), "持卡人签名(CARD HOLDER SIGNATURE):");
            sb.append(command.goPage(2)).append(command.imaginaryLine());
        }
        return sb.toString().getBytes(CHARSET);
    }

    private void text(StringBuilder sb, int size, String align, String text) {
        // Each line re-sends its font size and alignment, so no line depends on the state left by
        // the previous one.
        sb.append(command.fontSize(size)).append(align).append(text).append('\n');
    }

    private static String nvl(String value) {
        return value == null ? "" : value;
    }
}
