package com.learn.futuresLearn.contract;

import com.learn.futuresLearn.base.IBaseView;
import com.learn.futuresLearn.bean.ExerciserRecordResponse;
import com.learn.futuresLearn.bean.MyCollectBean;
import com.learn.futuresLearn.bean.NoDataResponse;

import java.util.Map;

public interface PracticeHistoryContract {
    interface IPracticeHistoryView extends IBaseView {
        void showRecords(ExerciserRecordResponse exerciserRecordResponse);

        /**
         * A first page (lastid 0) of collected or wrong questions.
         */
        void showCollectData(MyCollectBean myCollectBean);

        /**
         * A further page (lastid above 0) of collected or wrong questions.
         */
        void showCollectUpdate(MyCollectBean myCollectBean);

        void onDeleteSuccess(int position, NoDataResponse noDataResponse);
    }

    interface IPracticeHistoryPresenter {
        void getExerciseRecords(boolean showLoading, Map<String, String> params);

        void getCollectRecords(boolean showLoading, Map<String, String> params);

        void getErrorRecords(boolean showLoading, Map<String, String> params);

        void deleteRecord(int position, boolean showLoading, Map<String, String> params);
    }
}
