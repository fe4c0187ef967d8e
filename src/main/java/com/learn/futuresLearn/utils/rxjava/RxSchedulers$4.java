package com.learn.futuresLearn.utils.rxjava;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

final class RxSchedulers$4 implements ObservableTransformer {
    @Override
    public ObservableSource apply(Observable observable) {
        // Subscribes upstream on Schedulers.io() and delivers items on the Android main thread.
        return observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
