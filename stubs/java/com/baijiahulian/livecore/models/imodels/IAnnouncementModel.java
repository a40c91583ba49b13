// Stand-in for the live SDK's room announcement.
package com.baijiahulian.livecore.models.imodels;

public interface IAnnouncementModel {
    String getContent();
}
