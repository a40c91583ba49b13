// Stand-in for CountdownView (cn.iwgang.countdownview), which no registry serves here: a view
// that shows the days, hours, minutes and seconds left, counting down each second from start(ms),
// and calls OnCountdownEndListener.onEnd when it reaches zero. It ticks only while attached to a
// window.
package cn.iwgang.countdownview;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.Locale;

public class CountdownView extends TextView {

    public interface OnCountdownEndListener {
        void onEnd(CountdownView cv);
    }

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private OnCountdownEndListener mOnCountdownEndListener;
    private boolean mRunning;
    /** SystemClock.elapsedRealtime() at which the count reaches zero. */
    private long mEndTime;

    private final Runnable mTick = new Runnable() {
        @Override
        public void run() {
            long left = mEndTime - SystemClock.elapsedRealtime();
            if (left <= 0) {
                allShowZero();
                if (mOnCountdownEndListener != null) {
                    mOnCountdownEndListener.onEnd(CountdownView.this);
                }
                return;
            }
            show(left);
            long delay = left % 1000;
            mHandler.postDelayed(this, delay == 0 ? 1000 : delay);
        }
    };

    public CountdownView(Context context) {
        super(context);
    }

    public CountdownView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void start(long millisecond) {
        stop();
        mEndTime = SystemClock.elapsedRealtime() + millisecond;
        mRunning = true;
        mTick.run();
    }

    public void stop() {
        mRunning = false;
        mHandler.removeCallbacks(mTick);
    }

    public void allShowZero() {
        stop();
        show(0);
    }

    public void setOnCountdownEndListener(OnCountdownEndListener listener) {
        mOnCountdownEndListener = listener;
    }

    /** Shows the time left, rounded up to the whole second. */
    private void show(long millisecond) {
        long seconds = (millisecond + 999) / 1000;
        setText(String.format(Locale.CHINA, "%d天%02d时%02d分%02d秒",
                seconds / 86400, seconds % 86400 / 3600, seconds % 3600 / 60, seconds % 60));
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (mRunning) {
            mHandler.removeCallbacks(mTick);
            mTick.run();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        mHandler.removeCallbacks(mTick);
    }
}
