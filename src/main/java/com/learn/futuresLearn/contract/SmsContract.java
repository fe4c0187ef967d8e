package com.learn.futuresLearn.contract;

import com.learn.futuresLearn.base.IBaseView;

/**
 * The screen that asks for an SMS code; the app sends no code request, so there is no callback.
 */
public interface SmsContract {
    interface ISmsView extends IBaseView {
    }
}
