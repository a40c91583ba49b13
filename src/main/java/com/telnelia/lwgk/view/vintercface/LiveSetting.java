package com.telnelia.lwgk.view.vintercface;

/**
 * 描述：直播设置的回调
 */
public interface LiveSetting {
    /**
     * 摄像头
     */
    void shexiang(boolean isOpen);

    /**
     * 麦克风
     */
    void maikefeng(boolean isOpen);

    /**
     * 美颜
     */
    void meiyan(boolean isOpen);

    /**
     * 课件
     */
    void kejian(int option);

    /**
     * 画质
     */
    void huazhi(int option);

    /**
     * 发送链路
     */
    void fasong(int option);

    /**
     * 接收链路
     */
    void jiehsou(int option);
}
