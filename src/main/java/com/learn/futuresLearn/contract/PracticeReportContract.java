/*
 * Declares the report view's single callback, which receives an AnswerCardBean to show.
 */
package com.learn.futuresLearn.contract;

import com.learn.futuresLearn.base.IBaseView;
import com.learn.futuresLearn.bean.AnswerCardBean;

public interface PracticeReportContract {
    interface IPracticeReportView extends IBaseView {
        void showAnswerCard(AnswerCardBean answerCardBean);
    }
}
