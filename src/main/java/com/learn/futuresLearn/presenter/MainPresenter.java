/*
 * Runs the main screen's start-up requests: fetching the remote config and checking for an app
 * update. fetchConfig has no loading dialog and no view callback; it only stores a valid start
 * page for later launches. checkUpdate sends the installed version name and passes the server's
 * answer to the view, which decides whether to offer the update.
 */
package com.learn.futuresLearn.presenter;

import com.learn.futuresLearn.base.BasePresenter;
import com.learn.futuresLearn.bean.ConfigResponse;
import com.learn.futuresLearn.bean.UpdateResponse;
import com.learn.futuresLearn.contract.MainContract;
import com.learn.futuresLearn.net.RetrofitHelper;
import com.learn.futuresLearn.net.common.ResponseObserver;
import com.learn.futuresLearn.utils.ContextUtil;
import com.learn.futuresLearn.utils.Util;
import com.learn.futuresLearn.utils.sp.SystemTools;

import java.util.HashMap;
import java.util.Map;

public class MainPresenter extends BasePresenter<MainContract.IMainView> {

    /**
     * Stores the start tab the main screen reads as "pageConfig" on its next start.
     */
    public void fetchConfig() {
        // The false flag means no loading dialog, so this runs quietly in the background.
        Requests.send(this, RetrofitHelper.getInstance().getConfig(),
                new ResponseObserver<ConfigResponse>(this, false) {
                    @Override
                    public void onSuccess(ConfigResponse response) {
                        int page = response.getPageConfig();
                        // Only values 0 to 3 are stored, so 2 is kept while -1 or 5 leaves the
                        // earlier stored value in place; the stored value applies on the next
                        // start, not now.
                        if (page >= 0 && page <= 3) {
                            // Uses the application context because this callback does not touch
                            // the view, so it also runs after the view has gone.
                            SystemTools.put(ContextUtil.getContext(), "pageConfig", page);
                        }
                    }
                });
    }

    /**
     * Sends the installed version name and hands the update info to the view.
     */
    public void checkUpdate(boolean showLoading) {
        Map<String, String> params = new HashMap<>();
        // The server compares this against its latest version; the map is built here, so callers
        // pass no parameters.
        params.put("version", Util.getVersionName());
        Requests.send(this, RetrofitHelper.getInstance().checkUpdate(params),
                new ResponseObserver<UpdateResponse>(this, showLoading) {
                    @Override
                    public void onSuccess(UpdateResponse response) {
                        if (isViewAttached()) {
                            // The view receives the whole response and decides whether to prompt.
                            getView().onVersionChecked(response);
                        }
                    }
                });
    }
}
