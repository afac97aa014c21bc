/*
 * Models one printed transaction slip as a mutable bean of string fields plus a receipt-type enum,
 * a field-57 string map and an int kind, and lets Android pass it between components as a
 * Parcelable. writeToParcel and the Parcel constructor must list the fields in exactly the same
 * order, because Parcel reads are positional. CREATOR is the hook Android uses to rebuild
 * instances. clone gives a shallow copy, so the copy shares the field57 map with the original.
 * TITLE and the two SUBTITLE constants are fixed texts that callers may place into title and
 * subTitle.
 */
package com.brarenor.pos.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class Receipt implements Parcelable, Cloneable {
    public static final String TITLE = "POS签购单";
    public static final String SUBTITLE_TYPE_ONE = "商户存根 MERCHANT COPY";
    public static final String SUBTITLE_TYPE_TWO = "消费者存根 CONSUMER COPY";
    private String title;
    private String subTitle;
    private String insCode;
    private String merCode;
    private String merName;
    private String termCode;
    private String cardNo;
    private String transCode;
    private String batchNum;
    private String traceNum;
    private String refNum;
    private String revAuthCode;
    private String revInsCode;
    private String revOrderNum;
    private String transDate;
    private String transDatetime;
    private String transCurr;
    private String billingCurr;
    private String transAmt;
    private String billingAmt;
    private String transRate;
    private String respCode;
    private String cardBrand;
    private String processFlag;
    private String revFlag;
    private String validateTime;

	/**
	 * The type crosses the parcel as its ordinal, so reordering or inserting constants changes
	 * what earlier-written parcels decode to.
	 */
	private ReceiptType receiptType;
    private String transNum;
    /**
     * May be null; in that case it is written as a count of 0 and read back as an empty map, so
     * null does not survive a parcel round trip.
     */
    private Map<String, String> field57;
    private int kind;

    public int getKind() {
        return kind;
    }

    public void setKind(int kind) {
        this.kind = kind;
    }

    /**
     * Prints every field by value, with field57 shown through the map's own toString and
     * receiptType by its constant name.
     */
    @Override
    public String toString() {
        return "Receipt{" +
                "title='" + title + '\''
                + ", subTitle='" + subTitle + '\''
                + ", insCode='" + insCode + '\''
                + ", merCode='" + merCode + '\''
                + ", merName='" + merName + '\''
                + ", termCode='" + termCode + '\''
                + ", cardNo='" + cardNo + '\''
                + ", transCode='" + transCode + '\''
                + ", batchNum='" + batchNum + '\''
                + ", traceNum='" + traceNum + '\''
                + ", refNum='" + refNum + '\''
                + ", revAuthCode='" + revAuthCode + '\''
                + ", revInsCode='" + revInsCode + '\''
                + ", revOrderNum='" + revOrderNum + '\''
                + ", transDate='" + transDate + '\''
                + ", transDatetime='" + transDatetime + '\''
                + ", transCurr='" + transCurr + '\''
                + ", billingCurr='" + billingCurr + '\''
                + ", transAmt='" + transAmt + '\''
                + ", billingAmt='" + billingAmt + '\''
                + ", transRate='" + transRate + '\''
                + ", respCode='" + respCode + '\''
                + ", cardBrand='" + cardBrand + '\''
                + ", processFlag='" + processFlag + '\''
                + ", revFlag='" + revFlag + '\''
                + ", validateTime='" + validateTime + '\''
                + ", receiptType=" + receiptType
                + ", transNum='" + transNum + '\''
                + ", field57=" + field57
                + ", kind=" + kind + '}';
    }

    public String getTransNum() {
        return transNum;
    }

    public void setTransNum(String transNum) {
        this.transNum = transNum;
    }

    /**
     * super.clone copies field references, so the strings are shared without effect, but field57
     * is the same map in both objects and mutating one map changes the other. The class implements
     * Cloneable, so the catch branch is not reached by this class itself.
     */
    @Override
    public Object clone() {
        Receipt receipt = null;
        try{
            receipt = (Receipt)super.clone();
        }catch(CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return receipt;
    }

    /**
     * Leaves every reference field null, including receiptType and field57, and kind at 0; callers
     * populate it with setters.
     */
    public Receipt() {
    }

    /**
     * Each constant carries a numeric code from 1 to 5 through getValue, which is separate from
     * its ordinal 0 to 4 that the parcel stores. For example, DCCPay has value 4 but ordinal 3.
     */
    public static enum ReceiptType {
        QRPay(1),
        BankCardPay(2),
        ICCardPay(3),
        DCCPay(4),
        CashPay(5);

        private int value;
        ReceiptType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    public String getValidateTime() {
        return validateTime;
    }

    public void setValidateTime(String validateTime) {
        this.validateTime = validateTime;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public String getInsCode() {
        return insCode;
    }

    public void setInsCode(String insCode) {
        this.insCode = insCode;
    }

    public String getMerCode() {
        return merCode;
    }

    public void setMerCode(String merCode) {
        this.merCode = merCode;
    }

    public String getMerName() {
        return merName;
    }

    public void setMerName(String merName) {
        this.merName = merName;
    }

    public String getTermCode() {
        return termCode;
    }

    public void setTermCode(String termCode) {
        this.termCode = termCode;
    }

    public String getCardNo() {
        return cardNo;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public String getTransCode() {
        return transCode;
    }

    public void setTransCode(String transCode) {
        this.transCode = transCode;
    }

    public String getBatchNum() {
        return batchNum;
    }

    public void setBatchNum(String batchNum) {
        this.batchNum = batchNum;
    }

    public String getTraceNum() {
        return traceNum;
    }

    public void setTraceNum(String traceNum) {
        this.traceNum = traceNum;
    }

    public String getRefNum() {
        return refNum;
    }

    public void setRefNum(String refNum) {
        this.refNum = refNum;
    }

    public String getRevAuthCode() {
        return revAuthCode;
    }

    public void setRevAuthCode(String revAuthCode) {
        this.revAuthCode = revAuthCode;
    }

    public String getRevInsCode() {
        return revInsCode;
    }

    public void setRevInsCode(String revInsCode) {
        this.revInsCode = revInsCode;
    }

    public String getRevOrderNum() {
        return revOrderNum;
    }

    public void setRevOrderNum(String revOrderNum) {
        this.revOrderNum = revOrderNum;
    }

    public String getTransDate() {
        return transDate;
    }

    public void setTransDate(String transDate) {
        this.transDate = transDate;
    }

    public String getTransDatetime() {
        return transDatetime;
    }

    public void setTransDatetime(String transDatetime) {
        this.transDatetime = transDatetime;
    }

    public String getTransCurr() {
        return transCurr;
    }

    public void setTransCurr(String transCurr) {
        this.transCurr = transCurr;
    }

    public String getBillingCurr() {
        return billingCurr;
    }

    public void setBillingCurr(String billingCurr) {
        this.billingCurr = billingCurr;
    }

    public String getTransAmt() {
        return transAmt;
    }

    public void setTransAmt(String transAmt) {
        this.transAmt = transAmt;
    }

    public String getBillingAmt() {
        return billingAmt;
    }

    public void setBillingAmt(String billingAmt) {
        this.billingAmt = billingAmt;
    }

    public String getTransRate() {
        return transRate;
    }

    public void setTransRate(String transRate) {
        this.transRate = transRate;
    }

    public String getRespCode() {
        return respCode;
    }

    public void setRespCode(String respCode) {
        this.respCode = respCode;
    }

    public String getCardBrand() {
        return cardBrand;
    }

    public void setCardBrand(String cardBrand) {
        this.cardBrand = cardBrand;
    }

    public String getProcessFlag() {
        return processFlag;
    }

    public void setProcessFlag(String processFlag) {
        this.processFlag = processFlag;
    }

    public String getRevFlag() {
        return revFlag;
    }

    public void setRevFlag(String revFlag) {
        this.revFlag = revFlag;
    }

	/**
	 * The enum passes through unchanged; null is allowed and is carried across parcels as -1.
	 */
	public ReceiptType getReceiptType() {
		return receiptType;
	}

	public void setReceiptType(ReceiptType receiptType) {
		this.receiptType = receiptType;
	}

    public Map<String, String> getField57() {
        return field57;
    }

    public void setField57(Map<String, String> field57) {
        this.field57 = field57;
    }

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Strings go out in declaration order and the Parcel constructor reads them back in that
        // same order; a new field must be inserted at the same position in both places.
        dest.writeString(this.title);
        dest.writeString(this.subTitle);
        dest.writeString(this.insCode);
        dest.writeString(this.merCode);
        dest.writeString(this.merName);
        dest.writeString(this.termCode);
        dest.writeString(this.cardNo);
        dest.writeString(this.transCode);
        dest.writeString(this.batchNum);
        dest.writeString(this.traceNum);
        dest.writeString(this.refNum);
        dest.writeString(this.revAuthCode);
        dest.writeString(this.revInsCode);
        dest.writeString(this.revOrderNum);
        dest.writeString(this.transDate);
        dest.writeString(this.transDatetime);
        dest.writeString(this.transCurr);
        dest.writeString(this.billingCurr);
        dest.writeString(this.transAmt);
        dest.writeString(this.billingAmt);
        dest.writeString(this.transRate);
        dest.writeString(this.respCode);
        dest.writeString(this.cardBrand);
        dest.writeString(this.processFlag);
        dest.writeString(this.revFlag);
        dest.writeString(this.validateTime);
        // A null type is encoded as -1 so it can be told apart from ordinal 0, QRPay.
        dest.writeInt(this.receiptType == null ? -1 : this.receiptType.ordinal());
        dest.writeString(this.transNum);
        // Writes the entry count, then each key followed by its value. The map's iteration order
        // does not matter because the reader puts the pairs back into a map.
        if (this.field57 != null) {
            dest.writeInt(field57.size());
            Set<String> keys = this.field57.keySet();
            for (String key : keys) {
                dest.writeString(key);
                dest.writeString(this.field57.get(key));
            }
        } else {
            // A null map is written as count 0, the same as an empty map, so the reader cannot
            // tell the two apart.
            dest.writeInt(0);
        }
        // kind comes last, after the variable-length map entries, so the reader must consume
        // exactly field57Size pairs before reading it.
        dest.writeInt(this.kind);
    }

    /**
     * Mirrors writeToParcel: each read must match the write at the same position, or every later
     * field shifts onto the wrong value.
     */
    protected Receipt(Parcel in) {
        this.title = in.readString();
        this.subTitle = in.readString();
        this.insCode = in.readString();
        this.merCode = in.readString();
        this.merName = in.readString();
        this.termCode = in.readString();
        this.cardNo = in.readString();
        this.transCode = in.readString();
        this.batchNum = in.readString();
        this.traceNum = in.readString();
        this.refNum = in.readString();
        this.revAuthCode = in.readString();
        this.revInsCode = in.readString();
        this.revOrderNum = in.readString();
        this.transDate = in.readString();
        this.transDatetime = in.readString();
        this.transCurr = in.readString();
        this.billingCurr = in.readString();
        this.transAmt = in.readString();
        this.billingAmt = in.readString();
        this.transRate = in.readString();
        this.respCode = in.readString();
        this.cardBrand = in.readString();
        this.processFlag = in.readString();
        this.revFlag = in.readString();
        this.validateTime = in.readString();
        int tmpReceiptType = in.readInt();
        // Reverses the ordinal encoding: -1 gives null and anything else indexes values(), so 2
        // decodes to ICCardPay.
        this.receiptType = tmpReceiptType == -1 ? null : ReceiptType.values()[tmpReceiptType];
        this.transNum = in.readString();
        int field57Size = in.readInt();
        // A map is built even for count 0, so field57 is never null after unparcelling; the size
        // serves only as the initial capacity.
        this.field57 = new HashMap<String, String>(field57Size);
        for (int i = 0; i < field57Size; ++i) {
            String key = in.readString();
            String value = in.readString();
            field57.put(key, value);
        }
        this.kind = in.readInt();
    }

    /**
     * Android's Parcelable contract needs this public static CREATOR. createFromParcel delegates
     * to the protected constructor, and newArray only allocates an array of nulls of the requested
     * length.
     */
    public static final Parcelable.Creator<Receipt> CREATOR = new Parcelable.Creator<Receipt>() {
        @Override
        public Receipt createFromParcel(Parcel source) {
            return new Receipt(source);
        }

        @Override
        public Receipt[] newArray(int size) {
            return new Receipt[size];
        }
    };
}
