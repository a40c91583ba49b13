// Stand-in for the live SDK's notice of a user entering the room.
package com.baijiahulian.livecore.models.imodels;

public interface IUserInModel {
    IUserModel getUser();
}
