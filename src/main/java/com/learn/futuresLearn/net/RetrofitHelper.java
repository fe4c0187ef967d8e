/*
 * Exposes one method per backend request, each returning the Retrofit Observable of the shared
 * ApiService for the currently configured backend. Every call first resolves the base URL through
 * getBaseUrl, then takes the service from ApiProducer, which caches it per URL, so a change of the
 * "backend.url" property is picked up by the next request without a restart. The helper itself
 * keeps no state besides its single instance. Upload is the exception: it targets the address
 * handed in, not the configured backend.
 */
package com.learn.futuresLearn.net;

import android.content.Context;

import com.learn.futuresLearn.R;
import com.learn.futuresLearn.api.ApiService;
import com.learn.futuresLearn.bean.AnswerCardBean;
import com.learn.futuresLearn.bean.ConfigResponse;
import com.learn.futuresLearn.bean.ExamListResponse;
import com.learn.futuresLearn.bean.ExerciserRecordResponse;
import com.learn.futuresLearn.bean.GenerateResponse;
import com.learn.futuresLearn.bean.MyCollectBean;
import com.learn.futuresLearn.bean.NoDataResponse;
import com.learn.futuresLearn.bean.QuestionListResponse;
import com.learn.futuresLearn.bean.RandomResponse;
import com.learn.futuresLearn.bean.StatisticsDataResponse;
import com.learn.futuresLearn.bean.UpdateResponse;
import com.learn.futuresLearn.bean.UploadResponse;
import com.learn.futuresLearn.bean.UploadUrlResponse;
import com.learn.futuresLearn.bean.UserInfoResponse;
import com.learn.futuresLearn.bean.VerInfoResponse;
import com.learn.futuresLearn.net.common.ApiProducer;
import com.learn.futuresLearn.utils.ContextUtil;

import java.util.Map;

import io.reactivex.Observable;
import okhttp3.MultipartBody;

/**
 * Entry point of every backend request. The base URL is the string resource base_url, unless the
 * Java system property "backend.url" is set; it is read on each call.
 */
public class RetrofitHelper {
    /**
     * Read on every request through getBaseUrl, so setting it with System.setProperty at run time
     * redirects the following requests while older subscriptions keep the service they were built
     * with.
     */
    public static final String BACKEND_URL_PROPERTY = "backend.url";

    /**
     * Created eagerly when the class loads; the instance holds no fields, so sharing it across
     * threads needs no locking.
     */
    private static final RetrofitHelper INSTANCE = new RetrofitHelper();

    private RetrofitHelper() {
    }

    public static RetrofitHelper getInstance() {
        return INSTANCE;
    }

    /**
     * A null, empty or whitespace-only property falls back to the base_url resource, and the
     * chosen value is trimmed either way, so a property of "  " uses the resource and a resource
     * value with trailing spaces loses them.
     */
    public static String getBaseUrl() {
        String url = System.getProperty(BACKEND_URL_PROPERTY);
        if (url == null || url.trim().isEmpty()) {
            Context context = ContextUtil.getContext();
            url = context.getString(R.string.base_url);
        }
        return url.trim();
    }

    /**
     * Resolves the URL anew on each call; ApiProducer returns the cached service for an unchanged
     * URL, so this costs a map lookup rather than a new Retrofit build.
     */
    private ApiService api() {
        return ApiProducer.create(ApiService.class, getBaseUrl());
    }

    /**
     * Each request method below passes its arguments straight to the service method of the same
     * name; the returned Observable does nothing until a presenter subscribes to it.
     */
    public Observable<VerInfoResponse> getVerInfo() {
        return api().getVerInfo();
    }

    public Observable<ConfigResponse> getConfig() {
        return api().getConfig();
    }

    public Observable<UpdateResponse> checkUpdate(Map<String, String> params) {
        return api().checkUpdate(params);
    }

    public Observable<UserInfoResponse> login(Map<String, String> params) {
        return api().login(params);
    }

    public Observable<UserInfoResponse> register(Map<String, String> params) {
        return api().register(params);
    }

    public Observable<NoDataResponse> resetPsw(Map<String, String> params) {
        return api().resetPsw(params);
    }

    public Observable<NoDataResponse> changeUserInfo(Map<String, String> params) {
        return api().changeUserInfo(params);
    }

    public Observable<NoDataResponse> logout() {
        return api().logout();
    }

    public Observable<ExamListResponse> getExamList(Map<String, String> params) {
        return api().getExamList(params);
    }

    public Observable<RandomResponse> getRandomQuestion(Map<String, String> params) {
        return api().getRandomQuestion(params);
    }

    public Observable<GenerateResponse> generatePaper(Map<String, String> params) {
        return api().generatePaper(params);
    }

    public Observable<QuestionListResponse> getQuestions(Map<String, String> params) {
        return api().getQuestions(params);
    }

    public Observable<NoDataResponse> handPaper(Map<String, String> params) {
        return api().handPaper(params);
    }

    public Observable<AnswerCardBean> getAnswerCard(Map<String, String> params) {
        return api().getAnswerCard(params);
    }

    public Observable<ExerciserRecordResponse> getExerciseRecords(Map<String, String> params) {
        return api().getExerciseRecords(params);
    }

    public Observable<MyCollectBean> getCollectList(Map<String, String> params) {
        return api().getCollectList(params);
    }

    public Observable<MyCollectBean> getWrongList(Map<String, String> params) {
        return api().getWrongList(params);
    }

    public Observable<NoDataResponse> collect(Map<String, String> params) {
        return api().collect(params);
    }

    public Observable<NoDataResponse> deleteWrong(Map<String, String> params) {
        return api().deleteWrong(params);
    }

    public Observable<StatisticsDataResponse> getStatistics() {
        return api().getStatistics();
    }

    public Observable<UploadUrlResponse> getUploadUrl() {
        return api().getUploadUrl();
    }

    /**
     * Posts the part to uploadUrl, an address getUploadUrl returned.
     */
    public Observable<UploadResponse> upload(String uploadUrl, MultipartBody.Part file) {
        // The given address becomes the base URL, with a '/' appended by ApiProducer when missing,
        // and each distinct address adds one more cached service there.
        return ApiProducer.create(ApiService.class, uploadUrl).upload(file);
    }

    public Observable<NoDataResponse> feedback(Map<String, String> params) {
        return api().feedback(params);
    }
}
