/*
 * Gathers RxJava 2 helpers: scheduler transformers, a flatMap step that runs items through an
 * optional IHandlerFuc, an error function that re-raises, a one-result source and observers that
 * forward events to an IRequestCallBack. Most are package-level types set up through their fields.
 * Only the IO-to-main transformer has a public accessor, and it is shared as one stateless
 * instance.
 */
package com.learn.futuresLearn.utils.rxjava;

import android.os.Looper;
import android.util.Log;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

public class RxSchedulers {
    // Subscribes on a background scheduler and delivers results on the Android main thread.
    final static ObservableTransformer ioToMainTransformer = new IoToMainTransformer();

    /**
     * The unchecked cast works for every T because the transformer only moves work between threads
     * and never reads or changes items.
     */
    public static <T> ObservableTransformer<T, T> getIoToMainTransformer(){
       return (ObservableTransformer<T, T>) ioToMainTransformer;
    }

    /**
     * Passed to onErrorResumeNext. It returns Observable.error with the same throwable, so the
     * stream still ends in that error rather than recovering.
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
     * Used by flatMap. Each item becomes a one-item Observable holding handler.handle(tag, item),
     * or the item itself when no handler is set. Observable.just rejects null, so a null handler
     * result ends the stream with an error.
     */
    static class HandleFuc<T> implements Function<T, Observable> {
        private IHandlerFuc handler;
        private String tag;
        public HandleFuc(String tag,IHandlerFuc handler){
            this.tag = tag;
            this.handler = handler;
        }
        @Override
        public Observable apply(T item) throws Exception {
            if(handler != null){
                return Observable.just(handler.handle(tag,item));
            }
            return Observable.just(item);
        }
    }

    /**
     * Forwards each item to callBack after the base onNext. It logs true or false for whether
     * delivery ran on the main looper's thread.
     */
    static final class MainThreadLoggingObserver extends BaseObserver {
        IRequestCallBack callBack;

        @Override
        public void onError(Throwable throwable) {
            this.callBack.onError(throwable);
            // Logs whether the event was delivered on the main thread.
            Log.i("main Thread", String.valueOf(Thread.currentThread() == Looper.getMainLooper().getThread()));
        }

        @Override
        public void onNext(Object value) {
            super.onNext(value);
            Log.i("main Thread", String.valueOf(Thread.currentThread() == Looper.getMainLooper().getThread()));
            this.callBack.onSuccess(value);
        }
    }

    /**
     * Forwards events to callBack without logging, and skips the call when no callback is set.
     */
    static final class CallbackObserver extends BaseObserver {
        IRequestCallBack callBack;

        @Override
        public void onError(Throwable throwable) {
            if (this.callBack != null) {
                this.callBack.onError(throwable);
            }
        }

        @Override
        public void onNext(Object value) {
            super.onNext(value);
            if (this.callBack != null) {
                this.callBack.onSuccess(value);
            }
        }
    }

    /**
     * Emits the handler's result for the whole args array as a single item, then completes. With
     * no handler it completes without emitting.
     */
    static final class HandlerOnSubscribe implements ObservableOnSubscribe {
        RxSchedulers.IHandlerFuc handler;
        Object[] args;
        String tag;
        @Override
        public void subscribe(ObservableEmitter observableEmitter) throws Exception {
            if(handler!= null){
                observableEmitter.onNext(handler.handle(tag,args));
            }
            observableEmitter.onComplete();
        }
    }

    static final class IoToMainTransformer implements ObservableTransformer {
        @Override
        public ObservableSource apply(Observable observable) {
            // Subscribes upstream on Schedulers.io() and delivers items on the Android main thread.
            return observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        }
    }

    static final class ComputationToMainTransformer implements ObservableTransformer {
        @Override
        public ObservableSource apply(Observable observable) {
            // Subscribes upstream on Schedulers.computation() rather than io(). Results still arrive on the main
            // thread.
            return observable.subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread());
        }
    }

    static final class HandleTransformer implements ObservableTransformer {
        RxSchedulers.IHandlerFuc handler;
        String tag;
        @Override
        public ObservableSource apply(Observable observable) {
            // Each inner Observable from just() emits at once, so items keep their input order
            // even though flatMap does not promise ordering.
            return observable.flatMap(new RxSchedulers.HandleFuc(tag,handler)).onErrorResumeNext(new RxSchedulers.HttpResponseFunc());
        }
    }
}
