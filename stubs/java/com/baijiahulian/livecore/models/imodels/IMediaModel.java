// Stand-in for the live SDK's media of a user (whose video and audio the room carries).
package com.baijiahulian.livecore.models.imodels;

public interface IMediaModel {
    IUserModel getUser();

    boolean isVideoOn();
}
