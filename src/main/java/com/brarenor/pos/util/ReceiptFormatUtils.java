/*
 * Maps transaction type codes to the names printed on receipts, from a fixed table filled once
 * when the class loads.
 */
package com.brarenor.pos.util;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class ReceiptFormatUtils {
    /**
     * The keys are upper case, and getTransType upper-cases its input to match them.
     */
    private static final Map<String, String> TRANS_NAMES = new HashMap<>();

    static {
        TRANS_NAMES.put("SALE", "消费 SALE");
        TRANS_NAMES.put("VOID", "消费撤销 VOID");
        TRANS_NAMES.put("REFUND", "退货 REFUND");
        TRANS_NAMES.put("AUTH", "预授权 AUTH");
        TRANS_NAMES.put("AUTH_VOID", "预授权撤销 AUTH VOID");
        TRANS_NAMES.put("AUTH_COMPLETE", "预授权完成 AUTH COMPLETE");
        TRANS_NAMES.put("BALANCE", "余额查询 BALANCE");
    }

    /**
     * The printed name of a transaction type such as "SALE"; a type with no name here prints as
     * it is given, and null as an empty string.
     */
    public static String getTransType(String transType) {
        if (transType == null) {
            return "";
        }
        // Upper-cases with Locale.US so the lookup does not depend on the device locale. "sale"
        // finds the same name as "SALE".
        String name = TRANS_NAMES.get(transType.toUpperCase(Locale.US));
        // An unknown type such as "abc" comes back as given, in its original case.
        return name == null ? transType : name;
    }
}
