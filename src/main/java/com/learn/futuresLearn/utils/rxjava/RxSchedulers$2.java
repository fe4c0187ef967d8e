package com.learn.futuresLearn.utils.rxjava;

final class RxSchedulers$2 extends BaseObserver {
    IRequestCallBack callBack;

    @Override
    public void onError(Throwable th) {
        // If callBack is null, events are ignored instead of failing.
        if (this.callBack != null) {
            this.callBack.onError(th);
        }
    }

    @Override
    public void onNext(Object obj) {
        super.onNext(obj);
        if (this.callBack != null) {
            this.callBack.onSuccess(obj);
        }
    }
}
