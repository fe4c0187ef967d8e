package com.learn.futuresLearn.base;

/**
 * What every view of a contract offers its presenter: a toast and the loading indicator.
 */
public interface IBaseView extends IApplicationDialogView {
    void showToast(String msg);
}
