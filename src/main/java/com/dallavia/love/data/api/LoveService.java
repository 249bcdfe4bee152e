/*
 * Declares Retrofit endpoints for feed, ranking, report, profile editing, tag, order, photo,
 * education, work, post and like requests. Every call returns an RxJava 1 Observable of
 * DataResponse, so no request is sent until it is subscribed. Plain reads use GET with query or
 * path values, and simple writes use form-encoded POST fields. Uploads and larger edits use
 * multipart POST with part maps and file parts. Paths are relative and are resolved against the
 * base URL of the Retrofit instance that creates this interface.
 */
package com.dallavia.love.data.api;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import com.dallavia.love.data.entity.AlbumBean;
import com.dallavia.love.data.entity.AlbumCloudBean;
import com.dallavia.love.data.entity.FollowEntry;
import com.dallavia.love.data.entity.LabelInfo;
import com.dallavia.love.data.entity.LoveContentEntry;
import com.dallavia.love.data.entity.LoveInfo;
import com.dallavia.love.data.entity.LoveOrderInfo;
import com.dallavia.love.data.entity.MaterialInfo;
import com.dallavia.love.data.entity.MessageEntry;
import com.dallavia.love.data.entity.PersonDataEntry;
import com.dallavia.love.data.entity.PersonInfo;
import com.dallavia.love.data.entity.PictureBean;
import com.dallavia.love.data.entity.StudyEntry;
import com.dallavia.love.data.entity.WorkEntry;
import com.dallavia.love.data.entity.WrodPublishEntry;
import com.lib.core.data.entity.DataResponse;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import rx.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public interface LoveService {

    /**
     * 爱的花园
     */
    @GET("love/garden/fall")
    Observable<DataResponse<LoveContentEntry>> getLoveContent(@Query("page") int page,
                                                                  @Query("limit") int limit,
                                                                  @Query("orderby") int orderby,
                                                                  @Query("citywide") int citywide,
                                                                  @Query("heigh_uuper") String heigh_uuper,
                                                                  @Query("heigh_floor") String heigh_floor,
                                                                  @Query("age_uuper") String age_uuper,
                                                                  @Query("age_floor") String age_floor,
                                                                  @Query("income") String income,
                                                                  @Query("education") String education,
                                                                  @Query("marital_status[]") String... marital_status);

    /**
     * 爱的坐标 - 排行
     */
    @GET("love/rank")
    Observable<DataResponse<LoveInfo>> getLoveRank(@Query("page") int page,
                                                       @Query("limit") int limit,
                                                       @Query("orderby") String orderby);

    /**
     * 举报用户
     */
    @FormUrlEncoded
    @POST("love/report")
    Observable<DataResponse<Object[]>> reportUser(@Field("reason_type") int reasonType,
                                                      @Field("mana_user_id") String mana_user_id,
                                                      @Field("reason") String reason);

    /**
     * 配置-保存交易授权
     */
    @FormUrlEncoded
    @POST("love/edit/dealstore")
    Observable<DataResponse<Void>> saveTradeSettings(@Field("trade_authorization") int authorization,
                                                         @Field("trade_pricing") String pricing);

    /**
     * 配置-保存个人宣言
     */
    @FormUrlEncoded
    @POST("love/edit/osdatastore")
    Observable<DataResponse<Void>> saveHeartOs(@Field("base_heart_os") String heart_os);

    /**
     * 配置-保存择偶条件
     */
    @FormUrlEncoded
    @POST("love/edit/mateastore")
    Observable<DataResponse<Void>> saveMateCondition(@Field("age_uuper") int age_uuper,
                                                          @Field("age_floor") int age_floor,
                                                          @Field("heigh_uuper") int heigh_uuper,
                                                          @Field("heigh_floor") int heigh_floor,
                                                          @Field("base_live_place") String base_live_place,
                                                          @Field("base_live_city") String base_live_city,
                                                          @Field("base_h_education") String base_h_education,
                                                          @Field("base_marriage") String base_marriage,
                                                          @Field("base_salary_range") String base_salary_range);

    /**
     * 配置-编辑标签列表
     *
     * @param id 主分类id
     * @return ArrayList<LabelInfo>
     */
    @GET("love/edit/tag/{pid}")
    Observable<DataResponse<ArrayList<LabelInfo>>> getLabels(@Path("pid") String id);

    /**
     * 配置-保存标签
     */
    @FormUrlEncoded
    @POST("love/edit/storetag")
    Observable<DataResponse<Void>> saveTags(@Field("tags") String tags);

    /**
     * 去下单
     */
    @FormUrlEncoded
    @POST("love/order")
    Observable<DataResponse<LoveOrderInfo>> createOrder(@Field("target") String target);

    /**
     * A parameterless GET whose path shares the love/perfect prefix with the form that savePerfect
     * submits.
     */
    @GET("love/perfectdata")
    Observable<DataResponse<MaterialInfo>> getPerfectData();

    /**
     * Each map entry becomes one form field named by its key, with the value's toString() as its
     * text. Retrofit rejects a null key or value with an exception when the request is built.
     */
    @FormUrlEncoded
    @POST("love/perfectstore")
    Observable<DataResponse<Object[]>> savePerfect(@FieldMap Map<String, Object> params);

    /**
     * 编辑个人档案-保存基础信息
     */
    @Multipart
    @POST("love/edit/baseeditstore")
    Observable<DataResponse<Object[]>> saveBaseEdit(@PartMap Map<String, RequestBody> params);

    /**
     * 编辑个人档案-保存档案
     */
    @Multipart
    @POST("love/edit/storearchives")
    Observable<DataResponse<Object[]>> saveArchives(@PartMap Map<String, RequestBody> params);

    /**
     * 更换计划
     */
    @Multipart
    @POST("love/edit/storeplan")
    Observable<DataResponse<Void>> savePlan(@PartMap Map<String, RequestBody> params);

    /**
     * 生活照片
     */
    @Multipart
    @POST("love/picture/life/save")
    Observable<DataResponse<Void>> savePictureLife(@PartMap Map<String, RequestBody> params,
                                                       @Part List<MultipartBody.Part> files);

    /**
     * Reads the album list without parameters. savePictureLife, above, sends its PartMap entries
     * as named parts and each MultipartBody.Part in its list as a separate part, which must carry
     * its own name and filename.
     */
    @GET("love/picture/life")
    Observable<DataResponse<List<AlbumBean>>> getPictureLife();

    /**
     * The id fills {id} in the path and is URL-encoded by Retrofit, and a null id fails when the
     * request is created. uploadCover, below, posts to the same path as
     * MineDataService.uploadCover.
     */
    @GET("love/user/detail/data/{id}")
    Observable<DataResponse<PersonInfo>> getPersonDetail(@Path("id") String id);
    /**
     * 用户关注-点赞
     */
    @FormUrlEncoded
    @POST("love/user/like")
    Observable<DataResponse<FollowEntry>> likeUser(@Field("object_id") String object_id);

    /**
     * 上传更换背景图
     */
    @Multipart
    @POST("love/cover/upload")
    Observable<DataResponse<PictureBean>> uploadCover(@Part MultipartBody.Part file);

    /**
     * This path lies outside the love prefix. type fills the path segment and every map entry is
     * appended as a query parameter, so the caller chooses all the filters.
     */
    @GET("databuild/datalist/{type}")
    Observable<DataResponse<AlbumCloudBean>> getDataList(@Path("type") String type,
                                                             @QueryMap Map<String, String> params);

    /**
     * 个人档案
     */
    @GET("love/persondatum")
    Observable<DataResponse<PersonDataEntry>> getPersonData();

    /**
     * 发布动态
     */
    @FormUrlEncoded
    @POST("words/publish")
    Observable<DataResponse<WrodPublishEntry>> publishWord(@FieldMap Map<String, Object> params);

    /**
     * 发布动态 - 获取表情
     */
    @GET("words/expression")
    Observable<DataResponse<List<String>>> getExpressions();

    /**
     * 生涯档案 - 获取下拉索引
     */
    @GET("love/edit/educationindex")
    Observable<DataResponse<List<StudyEntry>>> getEducationIndex();

    /**
     * 生涯档案 - 编辑生涯档案
     */
    @Multipart
    @POST("love/edit/educationadd")
    Observable<DataResponse<List<Void>>> addEducation(@PartMap Map<String, RequestBody> params, @Part List<MultipartBody.Part> transcript);


    /**
     * 生涯档案 - 编辑生涯档案 - 删除
     */
    @FormUrlEncoded
    @POST("love/edit/educationdel")
    Observable<DataResponse<List<Void>>> deleteEducation(@Field("id") String id);

    /**
     * 生涯档案 - 编辑生涯档案 - 显示隐藏
     */
    @Multipart
    @POST("love/edit/educationselect")
    Observable<DataResponse<Void>> selectEducation(@PartMap Map<String, RequestBody> params);

    /**
     * Like getEducationIndex, this takes no parameters. The add calls mix a PartMap of text fields
     * with a list of file parts, the delete calls send a single form id, and the select calls send
     * only a PartMap.
     */
    @GET("love/edit/workindex")
    Observable<DataResponse<List<WorkEntry>>> getWorkIndex();

    /**
     * 工作档案 - 新增
     */
    @Multipart
    @POST("love/edit/workadd")
    Observable<DataResponse<List<Void>>> addWork(@PartMap Map<String, RequestBody> params, @Part List<MultipartBody.Part> file);

    /**
     * 工作档案 - 删除
     */
    @FormUrlEncoded
    @POST("love/edit/workdel")
    Observable<DataResponse<List<Void>>> deleteWork(@Field("id") String id);

    /**
     * 工作选择是否显示
     */
    @Multipart
    @POST("love/edit/workselect")
    Observable<DataResponse<Void>> selectWork(@PartMap Map<String, RequestBody> params);

    /**
     * 获取消息
     */
    @GET("words/list")
    Observable<DataResponse<MessageEntry>> getWordsList(@QueryMap Map<String, Object> params);

    /**
     * Sends one form field, id, and gets back an untyped array payload, as reportUser and
     * savePerfect do.
     */
    @FormUrlEncoded
    @POST("love/sign/praise")
    Observable<DataResponse<Object[]>> praise(@Field("id") String id);
}
