package com.learn.futuresLearn.base;

import com.trello.rxlifecycle3.LifecycleTransformer;

/**
 * Holds the view a screen attached and the screen's life cycle, so requests end with the screen.
 */
public class BasePresenter<V extends IBaseView> {
    private V view;
    private LifecycleTransformer lifecycle;

    public void attachView(V view) {
        this.view = view;
    }

    public void bindLifecycle(LifecycleTransformer lifecycle) {
        this.lifecycle = lifecycle;
    }

    public void detachView() {
        view = null;
        lifecycle = null;
    }

    public V getView() {
        return view;
    }

    public boolean isViewAttached() {
        return view != null;
    }

    public <T> LifecycleTransformer<T> getLifecycle() {
        return (LifecycleTransformer<T>) lifecycle;
    }
}
