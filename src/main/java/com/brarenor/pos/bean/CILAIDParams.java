/*
 * Holds one application's terminal-side parameter set as plain mutable fields, each with a getter
 * and a setter, so loading code fills it through setters and reading code pulls the values back
 * out. The byte-array fields start as zeroed buffers of fixed size. Every setter swaps in the
 * caller's array by reference, and every getter hands back the stored array itself. So sizes and
 * contents are whatever the last caller supplied, and changes made through a returned array show
 * up in this object. Nothing checks lengths, ranges or nulls.
 */
package com.brarenor.pos.bean;

public class CILAIDParams {
  /**
   * Starts as 16 zero bytes; setAid replaces the array rather than copying into it, so after a set
   * the length is the caller's.
   */
  private byte[] aid = new byte[16];
  private int selectIndicator;
  private byte partSelect;

  /**
   * The field this reads is declared further down with the others, which Java allows inside a
   * class body.
   */
  public byte[] getTAG_DF17() {
    return TAG_DF17;
  }

  public void setTAG_DF17(byte[] TAG_DF17) {
    this.TAG_DF17 = TAG_DF17;
  }

  /**
   * The 252-byte buffer and ddolLen are set separately and never checked against each other.
   * Readers should take only the first ddolLen bytes, and callers of the two setters must keep
   * them in step; the same holds for tdol and tdolLen.
   */
  private byte[] ddol = new byte[252];
  private int ddolLen;
  private byte[] tdol = new byte[252];
  private int tdolLen;
  private byte tmType;
  private String tmCap;
  private byte[] tmCapAd = new byte[3];
  private byte[] appVerNo = new byte[2];
  private String lmt;
  private byte[] percent = new byte[3];
  private String maxPercent;
  private byte[] tac_Denial = new byte[5];
  private byte[] tac_Online = new byte[5];
  private byte[] tac_Default = new byte[5];
  private String floorLmt;
  private byte ecflag;
  private int ecLimt;
  private int rfFloorLmt;
  private int rfLimt;
  private int rfCVMLimt;
  /**
   * Unlike the other byte arrays this starts null, so getTAG_DF17 returns null until setTAG_DF17
   * is called.
   */
  private byte[] TAG_DF17;

  public void setAid(byte[] aid) {
    this.aid = aid;
  }

  public void setSelectIndicator(int selectIndicator) {
    this.selectIndicator = selectIndicator;
  }

  public void setPartSelect(byte partSelect) {
    this.partSelect = partSelect;
  }

  public void setDdol(byte[] ddol) {
    this.ddol = ddol;
  }

  public void setDdolLen(int ddolLen) {
    this.ddolLen = ddolLen;
  }

  public void setTdol(byte[] tdol) {
    this.tdol = tdol;
  }

  public void setTdolLen(int tdolLen) {
    this.tdolLen = tdolLen;
  }

  public void setTmType(byte tmType) {
    this.tmType = tmType;
  }

  public void setTmCap(String tmCap) {
    this.tmCap = tmCap;
  }

  public void setTmCapAd(byte[] tmCapAd) {
    this.tmCapAd = tmCapAd;
  }

  public void setAppVerNo(byte[] appVerNo) {
    this.appVerNo = appVerNo;
  }

  public void setLmt(String lmt) {
    this.lmt = lmt;
  }

  public void setPercent(byte[] percent) {
    this.percent = percent;
  }

  public void setMaxPercent(String maxPercent) {
    this.maxPercent = maxPercent;
  }

  public void setTac_Denial(byte[] tac_Denial) {
    this.tac_Denial = tac_Denial;
  }

  public void setTac_Online(byte[] tac_Online) {
    this.tac_Online = tac_Online;
  }

  public void setTac_Default(byte[] tac_Default) {
    this.tac_Default = tac_Default;
  }

  public void setFloorLmt(String floorLmt) {
    this.floorLmt = floorLmt;
  }

  public void setEcflag(byte ecflag) {
    this.ecflag = ecflag;
  }

  public void setEcLimt(int ecLimt) {
    this.ecLimt = ecLimt;
  }

  public void setRfFloorLmt(int rfFloorLmt) {
    this.rfFloorLmt = rfFloorLmt;
  }

  public void setRfLimt(int rfLimt) {
    this.rfLimt = rfLimt;
  }

  public void setRfCVMLimt(int rfCVMLimt) {
    this.rfCVMLimt = rfCVMLimt;
  }

  public byte[] getAid() {
    return aid;
  }

  public int getSelectIndicator() {
    return selectIndicator;
  }

  public byte getPartSelect() {
    return partSelect;
  }

  public byte[] getDdol() {
    return ddol;
  }

  public int getDdolLen() {
    return ddolLen;
  }

  public byte[] getTdol() {
    return tdol;
  }

  public int getTdolLen() {
    return tdolLen;
  }

  public byte getTmType() {
    return tmType;
  }

  public String getTmCap() {
    return tmCap;
  }

  public byte[] getTmCapAd() {
    return tmCapAd;
  }

  public byte[] getAppVerNo() {
    return appVerNo;
  }

  public String getLmt() {
    return lmt;
  }

  public byte[] getPercent() {
    return percent;
  }

  public String getMaxPercent() {
    return maxPercent;
  }

  public byte[] getTac_Denial() {
    return tac_Denial;
  }

  public byte[] getTac_Online() {
    return tac_Online;
  }

  public byte[] getTac_Default() {
    return tac_Default;
  }

  public String getFloorLmt() {
    return floorLmt;
  }

  public byte getEcflag() {
    return ecflag;
  }

  public int getEcLimt() {
    return ecLimt;
  }

  public int getRfFloorLmt() {
    return rfFloorLmt;
  }

  public int getRfLimt() {
    return rfLimt;
  }

  public int getRfCVMLimt() {
    return rfCVMLimt;
  }
}
