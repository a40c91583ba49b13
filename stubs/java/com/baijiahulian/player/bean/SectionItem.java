// Stand-in for the video cloud player's section (part of a video) description, handed to
// OnPlayerViewListener.onPlayCompleted. The app reads nothing from it.
package com.baijiahulian.player.bean;

public class SectionItem {
}
