package com.learn.futuresLearn.contract;

import com.learn.futuresLearn.base.IBaseView;

public interface GenerateContract {
    interface IGenerateView extends IBaseView {
        void onGenerateSuccess(Integer exa_id);

        /**
         * A refused or failed generation, with the message to show.
         */
        void onGenerateError(String msg);
    }
}
