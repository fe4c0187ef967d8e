/*
 * Declares the practice view's two success callbacks: one for the exam list and one for a single
 * random question of a subject.
 */
package com.learn.futuresLearn.contract;

import com.learn.futuresLearn.base.IBaseView;
import com.learn.futuresLearn.bean.ExamListResponse;
import com.learn.futuresLearn.bean.RandomResponse;

public interface PracticeContract {
    interface IPracticeView extends IBaseView {
        void onExamListSuccess(ExamListResponse examListResponse);

        void onRandomExamSuccess(RandomResponse randomResponse);
    }
}
