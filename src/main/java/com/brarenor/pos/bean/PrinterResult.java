/*
 * Enumerates printer and related outcomes, each carrying a Chinese text label that toString
 * returns in place of the constant name.
 */
package com.brarenor.pos.bean;

/***
 * 打印机结果
 */
public enum PrinterResult{
    SUCCESS("打印成功"), DATA_ERROR("打印数据解析错误"), GENERAL_ERROR("通用错误"), OUTOF_PAPER("缺纸"),
    HEAT_LIMITED("超温"), FLASH_READWRITE_ERROR("闪存读写错误"), BUSY("打印机忙"),
    MAC_ERROR(" MAC校验错误"), ALGORITHM_ERROR("错误算法标识"), KEY_ERROR("错误密钥ID"), KEY_LENGTH_ERROR("错误工作密钥长度"), UNKNOWN("未知错误"),
    PAPERJAM("卡纸"), HARDERR("硬件错误"), LOWVOL("低压保护"), STATUS_OK("打印机正常");

    private String result;

    PrinterResult(String result) {
        this.result = result;
    }

    public String getResult() {
        return result;
    }

    /**
     * Each enum constant is a single shared instance, so changing its label changes it everywhere
     * in the process.
     */
    public void setResult(String result) {
        this.result = result;
    }

    @Override
    public String toString() {
        return this.result;
    }}
