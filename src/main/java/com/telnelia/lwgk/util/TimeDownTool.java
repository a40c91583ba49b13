/*
 * Wraps an Android CountDownTimer so that a countdown can be run again from the top with a fixed
 * length and step. Each start() throws away the previous timer and builds a new one. Both
 * callbacks of the inner timer read the listener field at the moment they fire, not when the timer
 * was built.
 */
package com.telnelia.lwgk.util;

import android.os.CountDownTimer;

/**
 * 倒计时: counts down millisInFuture in steps of countDownInterval and reports to the listener.
 * The listener may be set to null while running; start() again restarts the count.
 */
public class TimeDownTool {
    private final long millisInFuture;
    private final long countDownInterval;
    private OnTimeDownListener onTimeDownListener;
    private CountDownTimer timer;

    public TimeDownTool(long millisInFuture, long countDownInterval) {
        this.millisInFuture = millisInFuture;
        this.countDownInterval = countDownInterval;
    }

    public void setOnTimeDownListener(OnTimeDownListener onTimeDownListener) {
        this.onTimeDownListener = onTimeDownListener;
    }

    public void start() {
        // Cancelling first stops an earlier count from still sending ticks or a finish after the
        // restart.
        if (timer != null) {
            timer.cancel();
        }
        timer = new CountDownTimer(millisInFuture, countDownInterval) {
            @Override
            public void onTick(long millisUntilFinished) {
                // The field is read on every tick, so a listener swapped mid-count gets the
                // remaining ticks.
                if (onTimeDownListener != null) {
                    onTimeDownListener.onTick(millisUntilFinished);
                }
            }

            @Override
            public void onFinish() {
                if (onTimeDownListener != null) {
                    onTimeDownListener.onFinish();
                }
            }
        };
        timer.start();
    }

    public interface OnTimeDownListener {
        void onFinish();

        void onTick(long millisUntilFinished);
    }
}
