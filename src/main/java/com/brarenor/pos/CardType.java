/*
 * Integer codes for how a card or code was read; @Type lets lint restrict annotated ints, such as
 * getCardType's result, to these values, and SOURCE retention keeps it out of compiled classes.
 */
package com.brarenor.pos;

import android.support.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@SuppressWarnings({"WeakerAccess", "unused"})
public class CardType {
    public static final int UNKNOWN_TYPE = -1;
    public static final int MSC_CARD = 1;
    public static final int IC_CARD = 2;
    public static final int NFC_CARD = 3;
    public static final int SCANCODE = 4;
    public static final int OTHERS = 5;

    @IntDef({UNKNOWN_TYPE, MSC_CARD, IC_CARD, NFC_CARD, SCANCODE, OTHERS})
    @Retention(RetentionPolicy.SOURCE)
    public @interface Type{
    }
}
