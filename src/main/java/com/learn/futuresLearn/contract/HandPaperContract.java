/*
 * Declares the callback for a handed-in paper, which receives a response of only code and msg.
 */
package com.learn.futuresLearn.contract;

import com.learn.futuresLearn.base.IBaseView;
import com.learn.futuresLearn.bean.NoDataResponse;

public interface HandPaperContract {
    interface IHandPaperView extends IBaseView {
        void onExamFinished(NoDataResponse noDataResponse);
    }
}
