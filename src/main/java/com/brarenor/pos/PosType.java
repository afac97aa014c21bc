/*
 * Integer codes for the supported terminal kinds, which Pos and PosFactory switch on to pick
 * implementations. The values follow no name order, so N910 is 4. @Type lets lint check annotated
 * arguments, and SOURCE retention keeps it out of compiled classes.
 */
package com.brarenor.pos;

import android.support.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@SuppressWarnings({"WeakerAccess", "unused"})
public class PosType {
    public static final int N900 = 1;
    public static final int N910 = 4;
    public static final int LIANDI = 2;
    public static final int VIRTUAL = 3;
    public static final int KS8223 = 5;
    public static final int A8OVS = 6;

    @IntDef({N900, N910, LIANDI, KS8223, A8OVS, VIRTUAL})
    @Retention(RetentionPolicy.SOURCE)
    public @interface Type {
    }
}
