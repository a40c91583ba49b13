/*
 * Finishes the activity on a quick swipe to the right, once setSlideOut(true) turns detection on.
 * dispatchTouchEvent notes the position and time on ACTION_DOWN. On ACTION_UP it checks the
 * elapsed time and the displacement against the two thresholds. Every other event passes through
 * unchanged.
 */
package com.gm.lib.base;

import android.os.Bundle;
import android.view.MotionEvent;

import com.gm.ui.base.BaseActivity;

/***
 * base Activity extends BaseActivity and adds detection of a quick
 * slide to the right, which finishes the activity when enabled
 */
public class GMBaseActivity extends BaseActivity {
    /**
     * Starts false, so no touch tracking happens until setSlideOut(true) is called.
     */
    private boolean isSlideOut = false;
    float x1;
    float x2;
    float y1;
    float y2;
    long firstTouchTime;
    long lastTouchTime;
    /**
     * Minimum horizontal travel, in MotionEvent coordinate units, for a swipe to count.
     */
    final  int SLIDDING_LENGTH =100;
    /**
     * Maximum milliseconds allowed between ACTION_DOWN and ACTION_UP.
     */
    final  int TOUCH_TIME = 200;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }




    public void setSlideOut(boolean slideOut) {
        isSlideOut = slideOut;
    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if(!isSlideOut){

            return super.dispatchTouchEvent(event);
        }

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                x1 = event.getX();
                y1 = event.getY();
                firstTouchTime = System.currentTimeMillis();
                break;
            }
            case MotionEvent.ACTION_UP: {
                lastTouchTime = System.currentTimeMillis();

                // For example, a down at 0 ms and an up at 150 ms qualifies, but an up at 250 ms
                // does not.
                if(lastTouchTime-firstTouchTime<=TOUCH_TIME){
                    x2 = event.getX();
                    y2 = event.getY();
                    float distance_x = x2 - x1;
                    float distance_y = y2 - y1;

                    // Horizontal travel must outweigh vertical travel and reach 100. With dx=120,
                    // dy=40 the activity finishes; dx=120, dy=130 does not; dx=-120 is a left
                    // swipe and falls through.
                    if (Math.abs(distance_x)>Math.abs(distance_y)
                            && Math.abs(distance_x) >=SLIDDING_LENGTH
                            ){
                        // 向右滑动
                        if(distance_x > 0){
                            finish();
                            // Returning true consumes the up event, so views do not receive it
                            // after finish().
                            return true;
                        }
                    }
                }

                break;
            }
        }

        // Non-qualifying gestures are still dispatched normally, so child views see both down and
        // up.
        return super.dispatchTouchEvent(event);
    }


}
