package com.learn.futuresLearn.presenter;

import com.learn.futuresLearn.base.BasePresenter;
import com.learn.futuresLearn.net.common.ResponseObserver;
import com.learn.futuresLearn.utils.rxjava.RxSchedulers;
import com.trello.rxlifecycle3.LifecycleTransformer;

import io.reactivex.Observable;

/**
 * Runs a presenter's request: on the io thread, answered on the main thread, and ended with the
 * view's life cycle when one is bound.
 */
final class Requests {
    private Requests() {
    }

    static <T> void send(BasePresenter<?> presenter, Observable<T> request, ResponseObserver<T> observer) {
        Observable<T> observable = request.compose(RxSchedulers.<T>getIoToMainTransformer());
        LifecycleTransformer<T> lifecycle = presenter.getLifecycle();
        if (lifecycle != null) {
            observable = observable.compose(lifecycle);
        }
        observable.subscribe(observer);
    }
}
