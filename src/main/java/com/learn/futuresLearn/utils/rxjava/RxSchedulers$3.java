package com.learn.futuresLearn.utils.rxjava;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

final class RxSchedulers$3 implements ObservableOnSubscribe {
    RxSchedulers.IHandlerFuc handler;
    Object[] args;
    String tag;
    @Override
    public void subscribe(ObservableEmitter observableEmitter) throws Exception {
        // With no handler, the source completes without emitting any item.
        if(handler!= null){
            // The whole args array goes to the handler as one argument.
            observableEmitter.onNext(handler.handle(tag,args));
        }
        observableEmitter.onComplete();
    }
}
