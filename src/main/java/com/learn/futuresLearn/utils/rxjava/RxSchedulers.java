package com.learn.futuresLearn.utils.rxjava;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

public class RxSchedulers {
    // Subscribes on a background scheduler and delivers results on the Android main thread.
    final static ObservableTransformer ioToMainTransformer = new ObservableTransformer() {
        @Override
        public ObservableSource apply(Observable upstream) {
            return upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        }
    };

    /**
     * One raw transformer is shared across all element types through an unchecked cast. This works
     * because it only changes threads and never the items.
     */
    public static <T> ObservableTransformer<T, T> getIoToMainTransformer(){
       return (ObservableTransformer<T, T>) ioToMainTransformer;
    }

    /**
     * Re-emits the throwable as an error, so failures reach the downstream onError unchanged.
     */
    static class HttpResponseFunc<T> implements Function<Throwable, Observable<T>> {
        @Override
        public Observable<T> apply(Throwable throwable) throws Exception {
            return Observable.error(throwable);
        }
    }

    public interface IHandlerFuc<K>{
         <T> K handle(String tag, T args);
    }
    /**
     * Wraps the handler's result in a one-item Observable. With no handler, the input item is
     * passed through as is.
     */
    static class HandleFuc<T> implements Function<T, Observable> {
        private IHandlerFuc handler;
        private String tag;
        public HandleFuc(String tag,IHandlerFuc fuc){
            this.tag = tag;
            this.handler = fuc;
        }
        @Override
        public Observable apply(T aLong) throws Exception {
            if(handler != null){
                // Observable.just rejects null, so the handler must not return null.
                return Observable.just(handler.handle(tag,aLong));
            }
            return Observable.just(aLong);
        }
    }
}
