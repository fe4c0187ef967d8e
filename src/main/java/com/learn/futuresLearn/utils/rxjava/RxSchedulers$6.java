package com.learn.futuresLearn.utils.rxjava;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;

final class RxSchedulers$6 implements ObservableTransformer {
    RxSchedulers.IHandlerFuc handler;
    String tag;
    @Override
    public ObservableSource apply(Observable observable) {
        // Each item is mapped through the handler. Errors are resumed as the same error, so
        // downstream still sees them.
        return observable.flatMap(new RxSchedulers.HandleFuc(tag,handler)).onErrorResumeNext(new RxSchedulers.HttpResponseFunc());
    }
}
