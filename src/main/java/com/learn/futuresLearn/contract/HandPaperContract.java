package com.learn.futuresLearn.contract;

import com.learn.futuresLearn.base.IBaseView;
import com.learn.futuresLearn.bean.NoDataResponse;

import java.util.Map;

public interface HandPaperContract {
    interface IHandPaperView extends IBaseView {
        void onExamFinished(NoDataResponse noDataResponse);
    }

    interface IHandPaperPresenter {
        void handPaper(boolean showLoading, Map<String, String> params);
    }
}
