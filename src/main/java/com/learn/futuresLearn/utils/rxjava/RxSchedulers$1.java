package com.learn.futuresLearn.utils.rxjava;

import android.os.Looper;
import android.util.Log;

final class RxSchedulers$1 extends BaseObserver {
    IRequestCallBack callBack;

    @Override
    public void onError(Throwable th) {
        // The callback runs before the thread check is logged. callBack must be assigned before
        // any event arrives.
        this.callBack.onError(th);
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("");
        // Logs whether the event was delivered on the main thread. The empty append only turns the
        // boolean into text.
        stringBuilder.append(Thread.currentThread() == Looper.getMainLooper().getThread());
        Log.i("main Thread", stringBuilder.toString());
    }

    @Override
    public void onNext(Object obj) {
        super.onNext(obj);
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("");
        stringBuilder.append(Thread.currentThread() == Looper.getMainLooper().getThread());
        Log.i("main Thread", stringBuilder.toString());
        this.callBack.onSuccess(obj);
    }
}
