package com.learn.futuresLearn.net.common;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.learn.futuresLearn.base.BasePresenter;
import com.learn.futuresLearn.base.IApplicationDialogView;
import com.learn.futuresLearn.base.IBaseView;
import com.learn.futuresLearn.bean.BaseResponse;
import com.learn.futuresLearn.utils.ContextUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Observer of one request. onSuccess gets a response with code 200, onFailure the message of a
 * refused request, onException a transport or parse error; onFinish runs once at the end. The
 * loading dialog is shown while the request runs when asked for.
 */
public abstract class ResponseObserver<T> implements Observer<T> {
    private static final String TAG = "ResponseObserver";
    protected static final String NETWORK_ERROR = "网络异常，请稍后重试";

    private final Context context;
    private final BasePresenter<?> presenter;
    private final String message;
    private final boolean showLoading;
    private IApplicationDialogView loadingView;
    private boolean finished;

    public ResponseObserver(Context context) {
        this(context, null, false);
    }

    public ResponseObserver(Context context, String message, boolean showLoading) {
        this.context = context;
        this.presenter = null;
        this.message = message;
        this.showLoading = showLoading;
    }

    /**
     * For presenters: the loading dialog and toasts go through the presenter's view while it is
     * attached.
     */
    public ResponseObserver(BasePresenter<?> presenter, boolean showLoading) {
        this.context = null;
        this.presenter = presenter;
        this.message = "加载中";
        this.showLoading = showLoading;
    }

    @Override
    public void onSubscribe(Disposable d) {
        if (showLoading) {
            IApplicationDialogView dialogView = getDialogView();
            if (dialogView != null) {
                loadingView = dialogView;
                dialogView.showLoading(message);
            }
        }
    }

    @Override
    public void onNext(T t) {
        if (t == null) {
            onException();
            return;
        }
        if (t instanceof BaseResponse && !((BaseResponse) t).isSuccess()) {
            String msg = ((BaseResponse) t).getMsg();
            onFailure(msg == null || msg.isEmpty() ? "请求失败(" + ((BaseResponse) t).getCode() + ")" : msg);
            return;
        }
        onSuccess(t);
    }

    @Override
    public void onError(Throwable e) {
        Log.e(TAG, "request failed", e);
        onException();
        finish();
    }

    @Override
    public void onComplete() {
        finish();
    }

    public abstract void onSuccess(T t);

    /**
     * A refused request: shows the server's message.
     */
    public void onFailure(String msg) {
        toast(msg);
    }

    /**
     * A transport or parse error.
     */
    public void onException() {
        toast(NETWORK_ERROR);
    }

    /**
     * Runs once after success, refusal or error: hides the loading dialog.
     */
    public void onFinish() {
        hideLoading();
    }

    private void finish() {
        if (finished) {
            return;
        }
        finished = true;
        onFinish();
        // An override of onFinish that skips super must not leave the dialog showing.
        hideLoading();
    }

    private void hideLoading() {
        if (loadingView != null) {
            IApplicationDialogView view = loadingView;
            loadingView = null;
            view.hideLoading();
        }
    }

    private IApplicationDialogView getDialogView() {
        if (presenter != null) {
            return presenter.isViewAttached() ? presenter.getView() : null;
        }
        return context instanceof IApplicationDialogView ? (IApplicationDialogView) context : null;
    }

    private void toast(String msg) {
        if (msg == null || msg.isEmpty()) {
            return;
        }
        if (presenter != null) {
            if (presenter.isViewAttached()) {
                presenter.getView().showToast(msg);
            }
            return;
        }
        if (context instanceof IBaseView) {
            ((IBaseView) context).showToast(msg);
        } else {
            Context toastContext = context != null ? context : ContextUtil.getContext();
            if (toastContext != null) {
                Toast.makeText(toastContext, msg, Toast.LENGTH_SHORT).show();
            }
        }
    }
}
