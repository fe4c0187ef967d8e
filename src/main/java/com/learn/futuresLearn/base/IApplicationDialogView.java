package com.learn.futuresLearn.base;

/**
 * The loading indicator a screen shows while a request runs.
 */
public interface IApplicationDialogView {
    void showLoading(String message);

    void hideLoading();
}
