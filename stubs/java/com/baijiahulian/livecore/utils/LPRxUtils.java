// Stand-in for the live SDK's Rx helpers: clicks(View) turns a view's taps into an Observable.
package com.baijiahulian.livecore.utils;

import android.view.View;

import rx.Observable;
import rx.Subscriber;

public class LPRxUtils {

    public static Observable<Void> clicks(final View view) {
        return Observable.create(new Observable.OnSubscribe<Void>() {
            @Override
            public void call(final Subscriber<? super Void> subscriber) {
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!subscriber.isUnsubscribed()) {
                            subscriber.onNext(null);
                        }
                    }
                });
            }
        });
    }
}
