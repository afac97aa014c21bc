/*
 * Keeps one shared Pos whose PosType is chosen from the Build.MODEL string, and records in onlyQR
 * whether the model matched none of the known cases. Callers get the same Pos back on later calls
 * until destroy clears it.
 */
package com.brarenor.pos;

import android.content.Context;
import android.os.Build;

public class PosFactory {
    private PosFactory() {
    }

    private static Pos pos;
    private static boolean onlyQR = false;

    /**
     * For the LIANDI model a new Pos replaces the shared one on every call, while other models
     * create it only once. N900 and N910 get the application Context and the others get the
     * caller's Context. For example, model N910 yields PosType.N910, value 4.
     */
    public static Pos create(Context context) {
        synchronized (PosFactory.class) {
            Context applicationContext = context.getApplicationContext();
            switch (Build.MODEL) {
                case "APOS A8":
                    pos = new Pos(context, PosType.LIANDI);
                    break;
                case "N900":
                    if (pos == null) {
                        pos = new Pos(applicationContext, PosType.N900);
                    }
                    break;
                case "N910":
                    if (pos == null) {
                        pos = new Pos(applicationContext, PosType.N910);
                    }
                    break;
                case "KS8223":
                    if (pos == null) {
                        pos = new Pos(context, PosType.KS8223);
                    }
                    break;
                case "APOS A8OVS":
                    if (pos == null) {
                        pos = new Pos(context, PosType.A8OVS);
                    }
                    break;
                default:
                    if (pos == null) {
                        pos = new Pos(context, PosType.VIRTUAL);
                    }
                    // Set only here, and nothing in this class sets it back to false, destroy
                    // included.
                    onlyQR = true;
            }
        }
        return pos;
    }

    public static boolean isOnlyQR() {
        return onlyQR;
    }

    /**
     * Clears the instance outside the lock, so the next create builds a new Pos.
     */
    public static void destroy() {
        pos = null;
    }
}
