// Stand-in for the live SDK's chat message: its text and its sender.
package com.baijiahulian.livecore.models.imodels;

public interface IMessageModel {
    String getContent();

    IUserModel getFrom();
}
