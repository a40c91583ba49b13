// Stand-in for the live SDK's speaking decision about a user: agreed (speaking) or not.
package com.baijiahulian.livecore.models.imodels;

public interface IMediaControlModel {
    IUserModel getUser();

    boolean isApplyAgreed();
}
