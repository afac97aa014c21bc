/*
 * Stand-in for Newland's SDK printer status.
 */
package com.newland.mtype.module.common.printer;

public enum PrinterStatus {
    NORMAL, OUTOF_PAPER, HEAT_LIMITED, BUSY
}
