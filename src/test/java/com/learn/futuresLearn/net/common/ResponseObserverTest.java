/*
 * Subscribes a ResponseObserver to a login and records its callbacks in order, checking two
 * endings. In one, the backend refuses the login; in the other, nothing listens at the address.
 * Each ends with onFinish after the failure or exception callback, and neither reaches onSuccess.
 */
package com.learn.futuresLearn.net.common;

import static org.junit.Assert.assertEquals;

import com.learn.futuresLearn.AppTestCase;
import com.learn.futuresLearn.bean.UserInfoResponse;
import com.learn.futuresLearn.net.RetrofitHelper;
import com.learn.futuresLearn.utils.ContextUtil;
import com.learn.futuresLearn.utils.rxjava.RxSchedulers;

import org.junit.Test;

import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** How a request's end reaches its caller: refusal, transport error, and the final onFinish. */
public class ResponseObserverTest extends AppTestCase {

    /**
     * This account is not registered in the test, so the backend answers the login with a refusal
     * message instead of a user.
     */
    private static List<String> login() {
        List<String> calls = new ArrayList<>();
        RetrofitHelper.getInstance().login(params("account", "19999999999", "password", "secret1"))
                .compose(RxSchedulers.getIoToMainTransformer())
                .subscribe(new ResponseObserver<UserInfoResponse>(ContextUtil.getContext()) {
                    @Override
                    public void onSuccess(UserInfoResponse response) {
                        calls.add("success");
                    }

                    @Override
                    public void onFailure(String msg) {
                        calls.add("failure " + msg);
                    }

                    @Override
                    public void onException() {
                        calls.add("exception");
                    }

                    @Override
                    public void onFinish() {
                        // The base onFinish runs first, then the call is recorded, so "finish" is
                        // always last in the list.
                        super.onFinish();
                        calls.add("finish");
                    }
                });
        // The IO scheduler is the trampoline set in AppTestCase, and results are delivered on the
        // main looper, so this idle runs the callbacks before the list is returned.
        idle();
        return calls;
    }

    @Test
    public void refusalAndTransportErrorReachTheirCallbacksThenFinish() throws Exception {
        assertEquals(Arrays.asList("failure 账号不存在", "finish"), login());

        // Binding port 0 takes a free port, and closing the socket leaves nothing listening there,
        // so the next connection fails.
        int closedPort;
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        // The next login goes to this address, and startBackend sets the property back to the
        // backend before each test.
        System.setProperty(RetrofitHelper.BACKEND_URL_PROPERTY, "http://127.0.0.1:" + closedPort + "/");
        assertEquals(Arrays.asList("exception", "finish"), login());
    }
}
