/*
 * One lazily created manager owns at most one PopupWindow, and whether that field is null is the
 * menu's open or closed state. toggle shows a new menu when none is open and otherwise dismisses
 * the open one. The dismiss listener clears the field however the popup closes, so the next toggle
 * always opens again. Each open builds a fresh FeedContextMenu carrying the listener of that call.
 */
package com.telnelia.lwgk.view;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * Shows one FeedContextMenu at a time, as a popup just above the view that opened it.
 */
public class FeedContextMenuManager {

    private static FeedContextMenuManager instance;

    private PopupWindow popupWindow;

    /**
     * Creates the instance on first use, with no locking.
     */
    public static FeedContextMenuManager getInstance() {
        if (instance == null) {
            instance = new FeedContextMenuManager();
        }
        return instance;
    }

    private FeedContextMenuManager() {
    }

    public void toggleContextMenuFromView(View openingView, FeedContextMenu.OnFeedContextMenuItemClickListener listener) {
        if (popupWindow == null) {
            showContextMenuFromView(openingView, listener);
        } else {
            hideContextMenu();
        }
    }

    private void showContextMenuFromView(View openingView, FeedContextMenu.OnFeedContextMenuItemClickListener listener) {
        FeedContextMenu contextMenu = new FeedContextMenu(openingView.getContext());
        contextMenu.setOnFeedMenuItemClickListener(listener);
        // A zero spec is UNSPECIFIED, so the menu gets its natural height before it is shown, and
        // the offset below needs that height.
        contextMenu.measure(0, 0);
        popupWindow = new PopupWindow(contextMenu, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // A background lets a tap outside or the back key close the menu.
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Clearing here also covers a close from an outside tap or the back key, which
                // never pass through hideContextMenu.
                popupWindow = null;
            }
        });
        // The negative y offset lifts the popup from below the view to just above it. For example,
        // a 300 px menu over a 100 px view gives -400, so the menu's bottom meets the view's top.
        popupWindow.showAsDropDown(openingView, 0, -(contextMenu.getMeasuredHeight() + openingView.getHeight()));
    }

    public void hideContextMenu() {
        // Does nothing when no menu is open. The field is reset by the dismiss listener, not here.
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }
}
