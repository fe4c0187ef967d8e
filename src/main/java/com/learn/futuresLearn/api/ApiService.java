/*
 * Declares the backend calls as a Retrofit interface in which each method returns an RxJava
 * Observable. A call only builds the request, and nothing is sent until something subscribes.
 * Reads put their parameters in the URL query, and writes send theirs as form fields. Parameters
 * travel as string maps, so the caller chooses the keys and nothing here checks them. Shown
 * results such as ConfigResponse and AnswerCardBean extend BaseResponse, so the caller checks
 * isSuccess before reading the other fields.
 */
package com.learn.futuresLearn.api;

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

import java.util.Map;

import io.reactivex.Observable;
import okhttp3.MultipartBody;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.QueryMap;

/**
 * The backend's requests (see the API description): reads are GET with query parameters, writes
 * are form posts. Paths are relative to the base URL.
 */
public interface ApiService {

    /**
     * Takes no parameters, like getConfig, getStatistics and getUploadUrl.
     */
    @GET("api/index/verinfo")
    Observable<VerInfoResponse> getVerInfo();

    @GET("api/index/config")
    Observable<ConfigResponse> getConfig();

    /**
     * Each map entry becomes a query parameter. An empty map requests the bare path.
     */
    @GET("api/index/update")
    Observable<UpdateResponse> checkUpdate(@QueryMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/user/login")
    Observable<UserInfoResponse> login(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/user/register")
    Observable<UserInfoResponse> register(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/user/resetpwd")
    Observable<NoDataResponse> resetPsw(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/user/profile")
    Observable<NoDataResponse> changeUserInfo(@FieldMap Map<String, String> params);

    /**
     * Sends a POST with no body and no parameters, so nothing here names which user logs out.
     */
    @POST("api/user/logout")
    Observable<NoDataResponse> logout();

    @GET("api/exam/list")
    Observable<ExamListResponse> getExamList(@QueryMap Map<String, String> params);

    @GET("api/exam/random")
    Observable<RandomResponse> getRandomQuestion(@QueryMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/exam/generate")
    Observable<GenerateResponse> generatePaper(@FieldMap Map<String, String> params);

    @GET("api/exam/questions")
    Observable<QuestionListResponse> getQuestions(@QueryMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/exam/handpaper")
    Observable<NoDataResponse> handPaper(@FieldMap Map<String, String> params);

    /**
     * The card states in the result become AnswerSheetBean cells, which PracticeReportAdapter
     * colours green for right, red for wrong and gray for anything else.
     */
    @GET("api/exam/card")
    Observable<AnswerCardBean> getAnswerCard(@QueryMap Map<String, String> params);

    /**
     * The caller's map chooses which page of records comes back.
     */
    @GET("api/exam/records")
    Observable<ExerciserRecordResponse> getExerciseRecords(@QueryMap Map<String, String> params);

    /**
     * Collects and wrongs share the MyCollectBean result, so one adapter, CollectAdapter, can show
     * either list.
     */
    @GET("api/exam/collects")
    Observable<MyCollectBean> getCollectList(@QueryMap Map<String, String> params);

    /**
     * Same result shape as getCollectList, but this reads the wrong-question list.
     */
    @GET("api/exam/wrongs")
    Observable<MyCollectBean> getWrongList(@QueryMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/exam/collect")
    Observable<NoDataResponse> collect(@FieldMap Map<String, String> params);

    /**
     * Removes a question from the wrong list on the server. Refreshing any list on screen is up to
     * the caller.
     */
    @FormUrlEncoded
    @POST("api/exam/delwrong")
    Observable<NoDataResponse> deleteWrong(@FieldMap Map<String, String> params);

    @GET("api/exam/statistics")
    Observable<StatisticsDataResponse> getStatistics();

    @GET("api/common/uploadurl")
    Observable<UploadUrlResponse> getUploadUrl();

    /**
     * Posts to the base URL itself: create the service with the URL getUploadUrl returned.
     */
    @Multipart
    @POST(".")
    Observable<UploadResponse> upload(@Part MultipartBody.Part file);

    /**
     * Like the other writes, this only reports success or refusal, through NoDataResponse.
     */
    @FormUrlEncoded
    @POST("api/feedback/add")
    Observable<NoDataResponse> feedback(@FieldMap Map<String, String> params);
}
