/*
 * Stand-in for Newland's SDK: the readers that a card can open.
 */
package com.newland.mtype.module.common.cardreader;

public enum CommonCardType {
    MSCARD, ICCARD, RFCARD
}
