package com.learn.futuresLearn.utils.rxjava;

import android.util.Log;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Observer with empty defaults, so subclasses override only the events they need. The
 * subscription is kept so a subclass can cancel it through dispose().
 */
public abstract class BaseObserver implements Observer<Object> {
    private Disposable disposable;

    @Override
    public void onSubscribe(Disposable d) {
        this.disposable = d;
    }

    @Override
    public void onNext(Object obj) {
    }

    @Override
    public void onError(Throwable e) {
        Log.e("BaseObserver", "onError", e);
    }

    @Override
    public void onComplete() {
    }

    public void dispose() {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }
}
