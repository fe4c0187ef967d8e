package com.learn.futuresLearn.utils.rxjava;

import android.util.Log;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Observer with empty defaults, so subclasses override only the events they need.
 */
public abstract class BaseObserver implements Observer<Object> {

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(Object value) {
    }

    @Override
    public void onError(Throwable e) {
        Log.e("BaseObserver", "onError", e);
    }

    @Override
    public void onComplete() {
    }
}
