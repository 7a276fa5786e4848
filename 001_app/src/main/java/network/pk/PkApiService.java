/*
 * Declares the HTTP endpoints for challenges, works, votes and the user profile, which Retrofit
 * turns into calls at runtime; the base URL and converters come from whoever builds the Retrofit
 * instance, and the relative paths resolve against that base URL. A competition id travels three
 * ways: as a query parameter for competition/info, as a path segment for the works and PGC
 * lookups, and as a multipart part for joining. JSON-body endpoints pin the Content-Type header to
 * UTF-8 JSON, while the multipart ones let Retrofit set the form-data type and boundary.
 */
package network.pk;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import mobi.elmerio.selvolix.network.pk.LoginInfo;
import mobi.elmerio.selvolix.network.pk.TopicVotePushInfo;
import mobi.elmerio.selvolix.pk.challenge.data.ActiveChallengeInfo;
import mobi.elmerio.selvolix.pk.challenge.data.ChallengeItemData;
import mobi.elmerio.selvolix.pk.challenge.data.CommonResultData;
import mobi.elmerio.selvolix.pk.challenge.data.EndedChallengeInfo;
import mobi.elmerio.selvolix.pk.challenge.data.MessageTokenData;
import mobi.elmerio.selvolix.pk.challenge.data.SubmitChallengeInfo;
import mobi.elmerio.selvolix.pk.challenge.data.WorkDetailData;
import mobi.elmerio.selvolix.pk.challenge.data.WorksResultData;
import mobi.elmerio.selvolix.pk.vote.ReportRequestData;
import mobi.elmerio.selvolix.pk.vote.VoteRequestData;
import mobi.elmerio.selvolix.pk.vote.VoteResultData;

import okhttp3.MultipartBody;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Retrofit service for the PK challenge and vote API. Every method ends with a Continuation and
 * returns Object, so it is called as a suspending function. Callers read the status and body from
 * the Response; a failed HTTP status does not throw. All calls except login and getPgcWorks send
 * the session token in the X-Selvolix-Token header.
 */
public interface PkApiService {

    /**
     * Takes no token, query or body, so the POST goes out empty and the reply is parsed into
     * LoginInfo.
     */
    @POST("user/login")
    Object login(Continuation<? super Response<LoginInfo>> continuation);

    /**
     * Retrofit writes the boolean as text, so the URL gets include_handy=true or
     * include_handy=false.
     */
    @GET("competition/list_ongoing")
    Object listOngoingCompetitions(
            @Header("X-Selvolix-Token") String token,
            @Query("include_handy") boolean includeHandy,
            Continuation<? super Response<ActiveChallengeInfo>> continuation);

    /**
     * The request carries only the token header, with no paging or filter parameters.
     */
    @GET("competition/list_ended")
    Object listEndedCompetitions(
            @Header("X-Selvolix-Token") String token,
            Continuation<? super Response<EndedChallengeInfo>> continuation);

    /**
     * Here competition_id is a query parameter, e.g. competition/info?competition_id=42, unlike
     * getWorksDetail, where the same id is a path segment.
     */
    @GET("competition/info")
    Object getChallengeInfo(
            @Header("X-Selvolix-Token") String token,
            @Query("competition_id") String competitionId,
            Continuation<? super Response<ChallengeItemData>> continuation);

    /**
     * 获取指定赛事的作品详情
     */
    @GET("competition/works_detail/{competition_id}")
    Object getWorksDetail(
            @Header("X-Selvolix-Token") String token,
            @Path("competition_id") String competitionId,
            Continuation<? super Response<WorkDetailData>> continuation);

    /**
     * 获取投票流程信息
     */
    @GET("viewer/flow")
    Object getViewerFlow(
            @Header("X-Selvolix-Token") String token,
            @Query("limit") int limit,
            @Query("is_first") boolean isFirst,
            Continuation<? super Response<VoteResultData>> continuation);

    /**
     * 查询当前用户的作品
     */
    @GET("user/works/{competition_id}")
    Object getUserWorks(
            @Header("X-Selvolix-Token") String token,
            @Path("competition_id") String competitionId,
            Continuation<? super Response<WorksResultData>> continuation);

    /**
     * The reply body is typed as String, so it arrives as text rather than a parsed object,
     * provided the configured converters can produce a String.
     */
    @POST("query_match")
    Object queryMatch(
            @Header("X-Selvolix-Token") String token,
            Continuation<? super Response<String>> continuation);

    /**
     * 提交用户头像
     */
    @Multipart
    @PUT("user/portrait")
    Object uploadPortrait(
            @Header("X-Selvolix-Token") String token,
            @Part MultipartBody.Part part,
            Continuation<? super Response<com.google.gson.JsonObject>> continuation);

    /**
     * 更新用户姓名
     */
    @Headers("Content-Type:application/json;charset=UTF-8")
    @PUT("user/name")
    Object updateName(
            @Header("X-Selvolix-Token") String token,
            @Body com.google.gson.JsonObject body,
            Continuation<? super Response<com.google.gson.JsonObject>> continuation);

    /**
     * 用户信息更新手机locale
     */
    @Headers("Content-Type:application/json;charset=UTF-8")
    @PUT("user/locale")
    Object updateLocale(
            @Header("X-Selvolix-Token") String token,
            @Body com.google.gson.JsonObject body,
            Continuation<? super Response<com.google.gson.JsonObject>> continuation);

    /**
     * 上传更新用户的消息推送token
     */
    @Headers("Content-Type:application/json;charset=UTF-8")
    @PUT("message/token")
    Object updateMessageToken(
            @Header("X-Selvolix-Token") String token,
            @Body MessageTokenData data,
            Continuation<? super Response<Unit>> continuation);

    /**
     * 上传用户参加的赛事
     */
    @Multipart
    @POST("v2/competition/join")
    Object joinCompetition(
            @Header("X-Selvolix-Token") String token,
            @Part MultipartBody.Part isHandy,
            @Part MultipartBody.Part bodyImage,
            @Part MultipartBody.Part headImage,
            @Part MultipartBody.Part faceImage,
            @Part MultipartBody.Part competitionId,
            Continuation<? super Response<SubmitChallengeInfo>> continuation);

    /**
     * 查询赛事的PGC作品
     */
    @GET("competition/pgc_works/{competiition_id}")
    Object getPgcWorks(
            @Path("competiition_id") String competitionId,
            Continuation<? super Response<WorksResultData>> continuation);

    /**
     * 举报作品
     */
    @Headers("Content-Type:application/json;charset=UTF-8")
    @POST("viewer/report")
    Object reportViewer(
            @Header("X-Selvolix-Token") String token,
            @Body ReportRequestData data,
            Continuation<? super Response<Unit>> continuation);

    /**
     * 标记作品已读
     */
    @Headers("Content-Type:application/json;charset=UTF-8")
    @POST("user/works_read/{works_id}")
    Object markWorksRead(
            @Header("X-Selvolix-Token") String token,
            @Path("works_id") String worksId,
            Continuation<? super Response<Unit>> continuation);

    // 提交投票
    @Headers("Content-Type:application/json;charset=UTF-8")
    @POST("v2/viewer/vote")
    Object submitVote(
            @Header("X-Selvolix-Token") String token,
            @Body VoteRequestData voteRequestData,
            Continuation<? super Response<Unit>> continuation);

    // 重新投稿
    @POST("competition/rejoin")
    Object rejoinCompetition(
            @Header("X-Selvolix-Token") String token,
            @Query("works_id") String worksId,
            Continuation<? super Response<CommonResultData>> continuation);

    /**
     * The int is written in decimal into the query string, with a minus sign for negative values;
     * being primitive, it cannot be left out.
     */
    @GET("viewer/push_topic")
    Object pushTopic(
            @Header("X-Selvolix-Token") String token,
            @Query("time_zone") int timeZone,
            Continuation<? super Response<TopicVotePushInfo>> continuation);

    /**
     * POST with no body. It only reports that a pushed message arrived, and the reply body type is
     * Unit, so Retrofit drops whatever body comes back.
     */
    @POST("message/arrive")
    Object notifyMessageArrived(
            @Header("X-Selvolix-Token") String token,
            Continuation<? super Response<Unit>> continuation);
}
