package com.brarenor.pos;

/**
 * Pos keeps one connection for most device types. LIANDI gets a new one on every getConnection
 * call.
 */
public interface IPosConnection {
    /**
     * 建立连接
     *
     * @throws Exception
     */
    void connect() throws Exception;

    /**
     * 关闭连接
     *
     * @throws Exception
     */
    void disconnect() throws Exception;

    /**
     * 返回 pos 当前是否处于忙碌状态
     *
     * @return true -> 忙  false -> 不忙
     */
    boolean isBusy();

    /**
     * 返回 pos 序列号
     *
     * @return pos 序列号
     */
    String getSN();
}
