/*
 * Inflates the speed-menu layout into itself and hands it to ButterKnife, which sends a tap on any
 * of the four buttons to onViewClicked. onViewClicked turns the tapped button's id into its
 * position and passes that to the single listener set from outside.
 */
package com.telnelia.lwgk.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telnelia.lwgk.R;

/**
 * Speed menu of the players: items 0 to 3 are 1.0, 1.25, 1.5 and 2.0倍速. A tap passes the item's
 * position to the listener.
 */
public class FeedContextMenu extends FrameLayout {

    private OnFeedContextMenuItemClickListener onItemClickListener;

    public FeedContextMenu(Context context) {
        super(context);
        // With attachToRoot true, the buttons become children of this view, so bind can find them.
        // Binding has to come after inflating, because the generated binding requires btn_1 to
        // btn_4 to exist.
        LayoutInflater.from(context).inflate(R.layout.view_feed_context_menu, this, true);
        ButterKnife.bind(this);
    }

    public void setOnFeedMenuItemClickListener(OnFeedContextMenuItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @OnClick({R.id.btn_1, R.id.btn_2, R.id.btn_3, R.id.btn_4})
    public void onViewClicked(View view) {
        // A tap is dropped while no listener is set.
        if (onItemClickListener == null) {
            return;
        }
        // Ids other than the four bound buttons fall through and report nothing.
        switch (view.getId()) {
            case R.id.btn_1:
                onItemClickListener.button(0);
                break;
            case R.id.btn_2:
                onItemClickListener.button(1);
                break;
            case R.id.btn_3:
                onItemClickListener.button(2);
                break;
            case R.id.btn_4:
                onItemClickListener.button(3);
                break;
        }
    }

    /**
     * Receives the tapped item's position: 0 for btn_1 through 3 for btn_4.
     */
    public interface OnFeedContextMenuItemClickListener {
        void button(int position);
    }
}
