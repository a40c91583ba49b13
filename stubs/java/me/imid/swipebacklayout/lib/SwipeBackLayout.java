// Stand-in for SwipeBackLayout (me.imid.swipebacklayout.lib), which no registry serves here: a
// layout around an activity's content that follows a drag from an enabled edge and finishes the
// activity when the content is dragged far enough.
package me.imid.swipebacklayout.lib;

import android.app.Activity;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

public class SwipeBackLayout extends FrameLayout {

    public static final int EDGE_LEFT = 1;

    /** Width of the edge strip where a drag may start, in dp. */
    private static final int EDGE_SIZE_DP = 20;
    /** Share of the width past which a released drag finishes the activity. */
    private static final float FINISH_SHARE = 0.3f;

    private Activity mActivity;
    private int mEdgeFlags;
    private boolean mDragging;
    private float mDownX;

    public SwipeBackLayout(Context context) {
        super(context);
    }

    public void setEdgeTrackingEnabled(int edgeFlags) {
        mEdgeFlags = edgeFlags;
    }

    /** Moves the activity's window content into this layout. */
    public void attachToActivity(Activity activity) {
        mActivity = activity;
        android.view.ViewGroup decor = (android.view.ViewGroup) activity.getWindow().getDecorView();
        View content = decor.getChildAt(0);
        decor.removeView(content);
        addView(content);
        decor.addView(this);
    }

    private View content() {
        return getChildCount() > 0 ? getChildAt(0) : null;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            float edge = EDGE_SIZE_DP * getResources().getDisplayMetrics().density;
            mDragging = (mEdgeFlags & EDGE_LEFT) != 0 && ev.getX() <= edge;
            mDownX = ev.getX();
        }
        return mDragging && ev.getActionMasked() == MotionEvent.ACTION_MOVE;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        View content = content();
        if (!mDragging || content == null) {
            return super.onTouchEvent(ev);
        }
        float dx = Math.max(0, ev.getX() - mDownX);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                content.setTranslationX(dx);
                break;
            case MotionEvent.ACTION_UP:
                mDragging = false;
                if (dx > getWidth() * FINISH_SHARE && mActivity != null) {
                    content.setTranslationX(getWidth());
                    mActivity.finish();
                    mActivity.overridePendingTransition(0, 0);
                } else {
                    content.setTranslationX(0);
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                mDragging = false;
                content.setTranslationX(0);
                break;
        }
        return true;
    }
}
