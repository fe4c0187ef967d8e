package com.learn.futuresLearn.contract;

import com.learn.futuresLearn.base.IBaseView;
import com.learn.futuresLearn.bean.StatisticsDataResponse;

public interface HomeContract {
    interface IHomeView extends IBaseView {
        /**
         * @param response null when the request was refused
         */
        void showStatistics(StatisticsDataResponse response);
    }
}
