/*
 * Uses A8OVSPrintCommand's printer commands unchanged for the A8.
 */
package com.brarenor.pos.landi;

import com.brarenor.pos.landi.A8OVS.A8OVSPrintCommand;

public class A8PrintCommand extends A8OVSPrintCommand {
}
