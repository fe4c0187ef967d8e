package com.learn.futuresLearn.utils.rxjava;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

final class RxSchedulers$5 implements ObservableTransformer {
    @Override
    public ObservableSource apply(Observable observable) {
        // Subscribes upstream on Schedulers.computation() rather than io(). Results still arrive on the main
        // thread.
        return observable.subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread());
    }
}
