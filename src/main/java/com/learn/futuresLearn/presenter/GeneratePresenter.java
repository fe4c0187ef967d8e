/*
 * Asks the server to generate a practice paper and hands the new paper's id to the view. Refusals
 * and network errors go to the view's error callback instead of the default toast, so the view
 * decides how to show them.
 */
package com.learn.futuresLearn.presenter;

import com.learn.futuresLearn.base.BasePresenter;
import com.learn.futuresLearn.bean.GenerateResponse;
import com.learn.futuresLearn.contract.GenerateContract;
import com.learn.futuresLearn.net.RetrofitHelper;
import com.learn.futuresLearn.net.common.ResponseObserver;

import java.util.Map;

public class GeneratePresenter extends BasePresenter<GenerateContract.IGenerateView> {

    public void queryGenerate(boolean showLoading, Map<String, String> params) {
        Requests.send(this, RetrofitHelper.getInstance().generatePaper(params),
                new ResponseObserver<GenerateResponse>(this, showLoading) {
                    @Override
                    public void onSuccess(GenerateResponse response) {
                        if (isViewAttached()) {
                            // Only the id is forwarded; the view uses it to load or open the
                            // paper.
                            getView().onGenerateSuccess(response.getExa_id());
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        if (isViewAttached()) {
                            // Without super no toast is shown; the view alone displays the
                            // server's message.
                            getView().onGenerateError(msg);
                        }
                    }

                    @Override
                    public void onException() {
                        // A transport or parse error reaches the view as the shared network error
                        // text.
                        if (isViewAttached()) {
                            getView().onGenerateError(NETWORK_ERROR);
                        }
                    }
                });
    }
}
