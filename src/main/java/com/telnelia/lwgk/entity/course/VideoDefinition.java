/*
 * Holds one int resolution type, set through the constructor; the field stays public and can still
 * be written.
 */
package com.telnelia.lwgk.entity.course;

/**
 * 播放器分辨率
 */
public class VideoDefinition {

    public int type;
    public VideoDefinition(int type){
        this.type = type;
    }
}
