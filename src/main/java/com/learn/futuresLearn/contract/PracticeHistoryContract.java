package com.learn.futuresLearn.contract;

import com.learn.futuresLearn.base.IBaseView;
import com.learn.futuresLearn.bean.ExerciserRecordResponse;
import com.learn.futuresLearn.bean.MyCollectBean;
import com.learn.futuresLearn.bean.NoDataResponse;

public interface PracticeHistoryContract {
    interface IPracticeHistoryView extends IBaseView {
        /**
         * Each reply carries the subject of its own request.
         */
        void showRecords(int subject, ExerciserRecordResponse exerciserRecordResponse);

        /**
         * A first page (lastid 0) of collected or wrong questions.
         */
        void showCollectData(int subject, MyCollectBean myCollectBean);

        /**
         * A further page (lastid above 0) of collected or wrong questions.
         */
        void showCollectUpdate(int subject, MyCollectBean myCollectBean);

        void onDeleteSuccess(int position, NoDataResponse noDataResponse);
    }
}
