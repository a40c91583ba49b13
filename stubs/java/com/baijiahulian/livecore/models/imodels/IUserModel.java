// Stand-in for the live SDK's user of a room.
package com.baijiahulian.livecore.models.imodels;

import com.baijiahulian.livecore.context.LPConstants;

public interface IUserModel {
    String getUserId();

    String getName();

    LPConstants.LPUserType getType();
}
