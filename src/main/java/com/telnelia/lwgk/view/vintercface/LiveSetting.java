package com.telnelia.lwgk.view.vintercface;

/**
 * 描述：直播设置的回调
 */
public interface LiveSetting {
    /**
     * 摄像头
     */
    void shexiang(boolean b);

    /**
     * 麦克风
     */
    void maikefeng(boolean b);

    /**
     * 美颜
     */
    void meiyan(boolean b);

    /**
     * 课件
     */
    void kejian(int i);

    /**
     * 画质
     */
    void huazhi(int i);

    /**
     * 发送链路
     */
    void fasong(int i);

    /**
     * 接收链路
     */
    void jiehsou(int i);
}
