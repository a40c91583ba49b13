// Stand-in for the live SDK's recorder of the user's own camera and microphone. It captures
// and sends nothing: it keeps its state (publishing, video and audio attached, preview view,
// capture definition, beauty filter, link type) as it is set.
package com.baijiahulian.livecore.wrapper;

import com.baijia.baijiashilian.liveplayer.CameraGLSurfaceView;
import com.baijiahulian.livecore.context.LPConstants;

public class LPRecorder {
    private boolean publishing;
    private boolean videoAttached;
    private boolean audioAttached;
    private boolean beautyFilter;
    private CameraGLSurfaceView preview;
    private LPConstants.LPResolutionType definition = LPConstants.LPResolutionType.LOW;
    private LPConstants.LPLinkType linkType = LPConstants.LPLinkType.TCP;

    public boolean isPublishing() {
        return publishing;
    }

    public boolean isVideoAttached() {
        return videoAttached;
    }

    public boolean isAudioAttached() {
        return audioAttached;
    }

    public void publish() {
        publishing = true;
    }

    public void stopPublishing() {
        publishing = false;
    }

    public void attachVideo() {
        videoAttached = true;
    }

    public void detachVideo() {
        videoAttached = false;
    }

    public void attachAudio() {
        audioAttached = true;
    }

    public void detachAudio() {
        audioAttached = false;
    }

    public void setPreview(CameraGLSurfaceView preview) {
        this.preview = preview;
    }

    public void setCaptureVideoDefinition(LPConstants.LPResolutionType definition) {
        this.definition = definition;
    }

    public void openBeautyFilter() {
        beautyFilter = true;
    }

    public void closeBeautyFilter() {
        beautyFilter = false;
    }

    public LPConstants.LPLinkType getLinkType() {
        return linkType;
    }

    public void setLinkType(LPConstants.LPLinkType linkType) {
        this.linkType = linkType;
    }
}
