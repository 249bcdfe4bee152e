/*
 * Declares the server's HTTP endpoints as a Retrofit 1 interface whose implementation ApiClient
 * creates; each path constant below is appended to the configured base URL. Methods return their
 * result directly instead of taking a callback, so each call blocks its thread until the reply is
 * read and converted, and Retrofit 1 reports network or conversion failure by throwing
 * RetrofitError. Most replies are BaseEntry wrappers decoded by EntryAwareConverter, which can
 * still return an error entry when the data does not fit the type; the two category calls return
 * the raw Response instead.
 */
package com.lib.business.data.old.api;

import com.lib.business.data.old.model.AdvertIndex;
import com.lib.business.data.old.model.AdvertTaskListBean;
import com.lib.business.data.old.model.AliCharge;
import com.lib.business.data.old.model.AuthAvatarInfo;
import com.lib.business.data.old.model.AuthStatus;
import com.lib.business.data.old.model.BaseEntry;
import com.lib.business.data.old.model.CommonBannerBean;
import com.lib.business.data.old.model.DataTop;
import com.lib.business.data.old.model.HomeUserIndexBean;
import com.lib.business.data.old.model.LoginInfo;
import com.lib.business.data.old.model.MemoEntry;
import com.lib.business.data.old.model.OpenSafetyEntry;
import com.lib.business.data.old.model.PhotoInfo;
import com.lib.business.data.old.model.PictureBean;
import com.lib.business.data.old.model.SafeStatus;
import com.lib.business.data.old.model.User;
import com.lib.business.data.old.model.WechatBindInfo;
import com.lib.business.data.old.model.WishEntry;
import com.lib.business.data.old.model.WxCharge;
import com.lib.business.data.old.model.data.ConsDetailEntry;
import com.lib.business.data.old.model.data.ConsumeEntry;
import com.lib.business.data.old.model.data.ShoppingEntry;
import com.lib.business.data.old.model.data.StatisticEntry;

import java.util.List;

import retrofit.client.Response;
import retrofit.http.Body;
import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.GET;
import retrofit.http.Multipart;
import retrofit.http.POST;
import retrofit.http.Part;
import retrofit.http.Query;
import retrofit.mime.MultipartTypedOutput;
import retrofit.mime.TypedFile;

/**
 * In the multipart methods, String parts are sent as plain text, while int and long parts such as
 * safety or timestring_id are serialized by the converter. Retrofit 1 skips a null part, field or
 * query argument, so unused image or recording slots can be passed as null.
 */
public interface BizProtocol {

    /**
     * Used by getDataStatistic, a GET whose month query takes the queryDayTime argument alongside
     * type; the reply decodes to BaseEntry<StatisticEntry>.
     */
    String DATA_STATISTIC = "/consume/statistic";
    /**
     * Used by getConsDetailInfo, a GET with begin and end query strings, decoded to
     * BaseEntry<ConsDetailEntry>.
     */
    String CONSUME_INFO = "/consume/list";
    /**
     * Used by getConsumeInfo, a GET with no parameters, decoded to BaseEntry<ConsumeEntry>.
     */
    String CONSUME_MAIN = "/consume/overview";
    /**
     * Used by recordData, a multipart POST with up to three images under pics[0] to pics[2] and
     * three recordings under sounds[0] to sounds[2]; unchanged_imgurls and unchanged_audiourl
     * carry media already on the server. timestring_id is a long, so it goes through the converter
     * and not as plain text.
     */
    String RECORD_DATA = "/consume/make";
    /**
     * Used by deleteConsData, a form POST of the record ide, decoded as BaseEntry<List<Void>> like
     * the other delete calls.
     */
    String CONS_DELETE = "/consume/del";
    /**
     * Used by getAuthStatus, a GET decoded to BaseEntry<AuthStatus>; doAuth on AUTH returns the
     * same type.
     */
    String AUTH_STATUS = "/user/identity_auth";
    /**
     * Used by updateAuthPic, a multipart POST with an int type part and one file part named img;
     * the reply is BaseEntry<AuthAvatarInfo>.
     */
    String UPLOAD_AUTH_PIC = "/user/identity_upload_pic";
    /**
     * Used by getSafeStatus, a GET with no parameters, decoded to BaseEntry<SafeStatus>.
     */
    String USER_SAFETY = "/user/ifset";
    /**
     * Used by bindWechat, a GET that passes code as a query parameter and decodes to
     * BaseEntry<WechatBindInfo>.
     */
    String BIND_WECHAT = "/user/bind_wechat";
    /**
     * Used by openSafety, a form POST of safety_password, decoded to BaseEntry<OpenSafetyEntry>.
     */
    String OPEN_SAFETY = "/user/safety";
    /**
     * Used by getUserInfo, a GET with no parameters, decoded to BaseEntry<User>.
     */
    String USER_INFO = "/user/info";
    /**
     * Used by doAuth, a form POST of from plus three picture values; these are string fields, not
     * file parts.
     */
    String AUTH = "/user/identity_submit";
    /**
     * Used by deleteMemorandum, a form POST of index.
     */
    String MEMORANDUM_DELETE = "/memo/del";
    /**
     * Used by modifyMemorandum, a multipart POST whose three image parts all share the name
     * pics[], unlike the indexed names in the other uploads, while recordings use sounds[0] to
     * sounds[2]. pics_url and sounds_url carry media kept from before, and safety is an int part
     * sent through the converter.
     */
    String MEMORANDUM_MODIFY = "/memo/make";
    /**
     * Used by getMemorandum, a GET with time, safety, page and limit queries, decoded to
     * BaseEntry<MemoEntry>.
     */
    String MEMORANDUM = "/memo/list";
    /**
     * Used by getWishs, a GET with page, limit, time, category, level and safety queries, decoded
     * to BaseEntry<WishEntry>.
     */
    String WISH_LIST = "/wish/list";
    /**
     * Used by deleteWish, a form POST of index.
     */
    String WISH_DELETE = "/wish/del";
    /**
     * Used by modifyWish, a multipart POST shaped like modifyMemorandum but with indexed pics[0]
     * to pics[2] names and two extra parts: limit_day, taken from the date argument, and level.
     */
    String WISH_MODIFY = "/wish/make";
    /**
     * Used by getCategory, a form POST of version that returns the raw Response, so the converter
     * is skipped and the caller must read the body itself.
     */
    String CATEGORY = "/category";
    /**
     * Used by getAllCategory, a GET of a static JSON file path that also returns the raw Response.
     */
    String ALL_CATEGORY = "/json/category/all.json";
    /**
     * Used by getBanner, a GET with display_page and an int dimension query, decoded to a list of
     * CommonBannerBean.
     */
    String BANNER = "/banner";
    /**
     * Used by forgetLoginPwd, a form POST with the same four fields as doSignUp, but the reply is
     * typed only as BaseEntry<List<Void>>.
     */
    String USER_FORGET = "/user/forget";
    /**
     * Used by doVerifysms, a GET with username as a query parameter.
     */
    String VERIFYSMS = "/verifysms";
    /**
     * Used by getShoppingList, whose parameters put limit before page, the reverse of getWishs, so
     * arguments must follow each method's own order.
     */
    String SHOPPING_LIST = "/shopping/list";
    /**
     * Used by deleteGoodsData, a form POST of index.
     */
    String GOODS_DELETE = "/shopping/del";
    /**
     * Used by amendGoods, a multipart POST with up to three pics parts and pics_url for kept
     * images; buy_time is a long and safety an int, and both are sent through the converter.
     */
    String GOODS_AMEND = "/shopping/make";
    /**
     * Used by getUserIndex, a GET with an int base query, decoded to BaseEntry<HomeUserIndexBean>.
     */
    String USER_INDEX = "/home/userIndex";
    /**
     * Used by doLogin, a form POST of username and password, decoded to BaseEntry<LoginInfo>, the
     * same type doSignUp returns.
     */
    String LOGIN = "/user/login";
    /**
     * Used by doLogout, a GET with no parameters.
     */
    String LOGOUT = "/user/logout";
    /**
     * Used by doSignUp, a form POST of username, password, repassword and code.
     */
    String SIGNUP = "/user/signup";
    String ADVERT_INDEX = "/advert/index";
    String ADVERT_TASK_LISTS = "/advert/task/lists";
    /**
     * Used by uploadWvPic, a multipart POST of a type string and one file part, decoded to
     * BaseEntry<PictureBean>.
     */
    String WV_UPLOAD_PIC = "/love/upload";
    /**
     * Used by doWxLoveTease, a form POST of eleven string fields; the reply decodes to
     * BaseEntry<WxCharge>.
     */
    String WX_PAY = "/fund/recharge_wxpay";
    /**
     * Used by doAliLoveTease with the same eleven fields as doWxLoveTease, decoded to
     * BaseEntry<AliCharge> instead.
     */
    String ALI_PAY = "/fund/recharge_alipay";
    String UPLOAD_COVER = "/love/cover/upload";
    String LOVE_USER_ALBUM = "/love/picture/life";
    String LOVE_SAVE_ALBUM = "/love/picture/life/save";
    String LOVE_CLOUD_ALBUM = "/databuild/datalist/{type}";
    /**
     * Used by readMessage, a form POST of index; the reply decodes as BaseEntry<Void>.
     */
    String READ_MESSAGE = "/home/messageUpdate";
    /**
     * Used by getDataTopList, a GET with type, page and limit queries, decoded to a list of
     * DataTop.
     */
    String HOME_DATATOPLIST = "/home/dataTopList";
    /**
     * Used by doRegistrat, a form POST of registration_id, decoded to BaseEntry<String[]>.
     */
    String REGISTRATION_ID = "/user/set_registration_id";
    /**
     * 获取数据统计
     * @param type 统计类型
     * @param queryDayTime 查询的时间
     */
    @GET(DATA_STATISTIC)
    BaseEntry<StatisticEntry> getDataStatistic(@Query("type") String type,@Query("month") String queryDayTime);

    /**
     * 获取消费明细
     * @param   begin 开始时间
     * @param   end 结束时间
     */
    @GET(CONSUME_INFO)
    BaseEntry<ConsDetailEntry> getConsDetailInfo(@Query("begin") String begin, @Query("end") String end);

    /**
     * 获取消费首页数据
     */
    @GET(CONSUME_MAIN)
    BaseEntry<ConsumeEntry> getConsumeInfo();

    /**
     * 记录数据
     * @param   ide  记录ide
     * @param   consume_account_type  账目类型
     * @param   consume_account_type_id  账目类型id
     * @param   consume_cate_type  当前类型
     * @param   consume_cate_type_id  类型id
     * @param   consume_type  消费类型
     * @param   money  金额
     * @param   remarks  备注
     * @param   timestring_id  时间戳
     * @param   file  图片1
     * @param   file1  图片2
     * @param   file2  图片3
     * @param   unchanged_imgurls  没有改动的图片url
     * @param   audio1  录音1
     * @param   audio2  录音2
     * @param   audio3  录音3
     * @param   unchanged_audiourl  没有改动的音频url
     */
    @Multipart
    @POST(RECORD_DATA)
    BaseEntry<List<Void>> recordData(@Part("ide") String ide,
                                     @Part("consume_account_type") String consume_account_type,
                                     @Part("consume_account_type_id") String consume_account_type_id,
                                     @Part("consume_cate_type") String consume_cate_type,
                                     @Part("consume_cate_type_id") String consume_cate_type_id,
                                     @Part("consume_type") String consume_type,
                                     @Part("money") String money,
                                     @Part("remarks") String remarks,
                                     @Part("timestring_id") long timestring_id,
                                     @Part("pics[0]") TypedFile file,
                                     @Part("pics[1]") TypedFile file1,
                                     @Part("pics[2]") TypedFile file2,
                                     @Part("unchanged_imgurls") String unchanged_imgurls,
                                     @Part("sounds[0]") TypedFile audio1,
                                     @Part("sounds[1]") TypedFile audio2,
                                     @Part("sounds[2]") TypedFile audio3,
                                     @Part("unchanged_audiourl") String unchanged_audiourl);

    /**
     * 获取分类消费类型
     * @param   version  版本
     */
    @FormUrlEncoded
    @POST(CATEGORY)
    Response getCategory(@Field("version") String version);

    /**
     * 获取全部分类
     */
    @GET(ALL_CATEGORY)
    Response getAllCategory();

    /**
     * 删除消费记录
     * @param   ide   记录ide
     */
    @FormUrlEncoded
    @POST(CONS_DELETE)
    BaseEntry<List<Void>> deleteConsData(@Field("ide") String ide);

    /**
     * 绑定微信
     */
    @GET(BIND_WECHAT)
    BaseEntry<WechatBindInfo> bindWechat(@Query("code") String code);

    /**
     * 上传实名认证图片
     */
    @Multipart
    @POST(UPLOAD_AUTH_PIC)
    BaseEntry<AuthAvatarInfo> updateAuthPic(@Part("type") int type, @Part("img") TypedFile file);

    /**
     * 获取实名认证状态
     */
    @GET(AUTH_STATUS)
    BaseEntry<AuthStatus> getAuthStatus();
    /**
     * 获取用户信息
     */
    @GET(USER_INFO)
    BaseEntry<User> getUserInfo();

    /**
     * 获取安全开关状态
     */
    @GET(USER_SAFETY)
    BaseEntry<SafeStatus> getSafeStatus();

    /**
     * 开启安全
     */
    @FormUrlEncoded
    @POST(OPEN_SAFETY)
    BaseEntry<OpenSafetyEntry> openSafety(@Field("safety_password") String safety_password);

    /**
     * 用户实名认证
     * @param   from 来源
     * @param   user_card_pic  证件照
     * @param   card_front_pic  证件正面照
     * @param   card_back_pic  证件反面照
     */
    @FormUrlEncoded
    @POST(AUTH)
    BaseEntry<AuthStatus> doAuth(@Field("from") String from,
                                 @Field("user_card_pic") String user_card_pic,
                                 @Field("card_front_pic") String card_front_pic,
                                 @Field("card_back_pic") String card_back_pic);

    /**
     * 删除备忘录
     * @param   index   备忘录主键
     */
    @FormUrlEncoded
    @POST(MEMORANDUM_DELETE)
    BaseEntry<List<Void>> deleteMemorandum(@Field("index") String index);

    /**
     * 修改备忘录
     * @param   index   备忘录主键
     * @param   category   类型
     * @param   title   标题
     * @param   content   内容
     * @param   file   图片1
     * @param   file1   图片2
     * @param   file2   图片3
     * @param   pictureUrl   没修改过的图集
     * @param   audio1   录音1
     * @param   audio2   录音2
     * @param   audio3   录音3
     * @param   audioUrl   没修改过的录音
     * @param   latitude   纬度
     * @param   longitude   经度
     * @param   address   地址
     * @param   safety   是否私密
     */
    @Multipart
    @POST(MEMORANDUM_MODIFY)
    BaseEntry<List<Void>> modifyMemorandum(@Part("index") String index,
                                           @Part("category") String category,
                                           @Part("title") String title,
                                           @Part("content") String content,
                                           @Part("pics[]") TypedFile file,
                                           @Part("pics[]") TypedFile file1,
                                           @Part("pics[]") TypedFile file2,
                                           @Part("pics_url") String pictureUrl,
                                           @Part("sounds[0]") TypedFile audio1,
                                           @Part("sounds[1]") TypedFile audio2,
                                           @Part("sounds[2]") TypedFile audio3,
                                           @Part("sounds_url") String audioUrl,
                                           @Part("latitude") String latitude,
                                           @Part("longitude") String longitude,
                                           @Part("address") String address,
                                           @Part("safety") int safety);
    /**
     * 获取备忘录列表
     * @param   time   查询时间
     * @param   safety    是否私密
     */
    @GET(MEMORANDUM)
    BaseEntry<MemoEntry> getMemorandum(@Query("time") String time, @Query("safety") int safety,
                                       @Query("page") int page, @Query("limit") int limit);

    /**
     * 删除愿望单
     * @param   index  愿望单索引
     */
    @FormUrlEncoded
    @POST(WISH_DELETE)
    BaseEntry<List<Void>> deleteWish(@Field("index") String index);

    /**
     * 获取愿望单列表
     * @param time  查询时间
     * @param safety  是否私密
     */
    @GET(WISH_LIST)
    BaseEntry<WishEntry> getWishs(@Query("page") int page, @Query("limit") int limit,
                                  @Query("time") String time,
                                  @Query("category") String category,
                                  @Query("level") String level,
                                  @Query("safety") int safety);

    /**
     * 修改愿望单
     * @param   index  愿望单索引
     * @param   category  类型
     * @param   title  标题
     * @param   content  内容
     * @param   file  图片1
     * @param   file1  图片2
     * @param   file2  图片3
     * @param   pictureUrl  没修改的图片
     * @param   audio1  录音1
     * @param   audio2  录音2
     * @param   audio3  录音3
     * @param   audioUrl  没修改的录音
     * @param   latitude  纬度
     * @param   longitude  经度
     * @param   address  地址
     * @param   safety  是否私密
     * @param   date  限定时间
     * @param   level  优先级
     */
    @Multipart
    @POST(WISH_MODIFY)
    BaseEntry<List<Void>> modifyWish(@Part("index") String index,
                                     @Part("category") String category,
                                     @Part("title") String title,
                                     @Part("content") String content,
                                     @Part("pics[0]") TypedFile file,
                                     @Part("pics[1]") TypedFile file1,
                                     @Part("pics[2]") TypedFile file2,
                                     @Part("pics_url") String pictureUrl,
                                     @Part("sounds[0]") TypedFile audio1,
                                     @Part("sounds[1]") TypedFile audio2,
                                     @Part("sounds[2]") TypedFile audio3,
                                     @Part("sounds_url") String audioUrl,
                                     @Part("latitude") String latitude,
                                     @Part("longitude") String longitude,
                                     @Part("address") String address,
                                     @Part("safety") int safety,
                                     @Part("limit_day") String date,
                                     @Part("level") String level);
    /**
     * 获取bannner
     */
    @GET(BANNER)
    BaseEntry<List<CommonBannerBean>> getBanner(@Query("display_page") String displayPage,
                                                @Query("dimension") int dimension);

    /**
     * 注册
     * @param   username  手机号
     * @param   password  密码
     * @param   repassword  重复密码
     * @param   code  验证码
     */
    @FormUrlEncoded
    @POST(SIGNUP)
    BaseEntry<LoginInfo> doSignUp(@Field("username") String username,
                                @Field("password") String password,
                                @Field("repassword") String repassword,
                                @Field("code") String code);

    /**
     * 修改密码
     * @param   username  手机号
     * @param   password  密码
     * @param   repassword  重复密码
     * @param   code  验证码
     */
    @FormUrlEncoded
    @POST(USER_FORGET)
    BaseEntry<List<Void>> forgetLoginPwd(@Field("username") String username,
                                         @Field("password") String password,
                                         @Field("repassword") String repassword,
                                         @Field("code") String code);
    /**
     * 获取验证码
     * @param   username  手机号
     */
    @GET(VERIFYSMS)
    BaseEntry<List<Void>> doVerifysms(@Query("username") String username);

    /**
     * 获取商品列表
     * @param limit  每页几条
     * @param page  第几页
     * @param   time  查询时间
     * @param   category   类型
     * @param   safety  是否为安全卖场
     */
    @GET(SHOPPING_LIST)
    BaseEntry<ShoppingEntry> getShoppingList(@Query("limit") int limit,
                                              @Query("page") int page,
                                              @Query("time") String time,
                                              @Query("category") String category,
                                              @Query("safety") int safety);
    /**
     * 删除商品
     * @param index  商品id
     */
    @FormUrlEncoded
    @POST(GOODS_DELETE)
    BaseEntry<List<Void>> deleteGoodsData(@Field("index") String index);

    /**
     * 修改商品
     * @param   index  商品索引
     * @param  product_name  商品名
     * @param  category  商品类型id
     * @param  brand_type  品牌id
     * @param  file1  文件1
     * @param  file2  文件2
     * @param  file3  文件3
     * @param  pics_url  没修改的图片文件
     * @param  platform_type  平台id
     * @param  buy_time  时间
     * @param  amount  金额
     * @param  safety  是否安全
     * @param  order_no  订单号
     * @param  comment  评论
     */
    @Multipart
    @POST(GOODS_AMEND)
    BaseEntry<List<Void>> amendGoods(@Part("index") String index,
                                     @Part("product_name") String product_name,
                                     @Part("category") String category,
                                     @Part("brand_type") String brand_type,
                                     @Part("pics[0]") TypedFile file1,
                                     @Part("pics[1]") TypedFile file2,
                                     @Part("pics[2]") TypedFile file3,
                                     @Part("pics_url") String pics_url,
                                     @Part("platform_type") String platform_type,
                                     @Part("buy_time") long buy_time,
                                     @Part("amount") String amount,
                                     @Part("safety") int safety,
                                     @Part("order_no") String order_no,
                                     @Part("comment") String comment);

    /**
     * 用户首页数据
     * @param base  是否获取基础数据
     */
    @GET(USER_INDEX)
    BaseEntry<HomeUserIndexBean> getUserIndex(@Query("base") int base);

    /**
     * 登陆
     * @param   username  手机号
     * @param   password  密码
     */
    @FormUrlEncoded
    @POST(LOGIN)
    BaseEntry<LoginInfo> doLogin(@Field("username") String username,
                                 @Field("password") String password);

    /**
     * 退出登陆
     */
    @GET(LOGOUT)
    BaseEntry<List<Void>> doLogout();

    /**
     * Fetches the advert index with no parameters, decoded to BaseEntry<AdvertIndex>.
     */
    @GET(ADVERT_INDEX)
    BaseEntry<AdvertIndex> getAdvertIndex();

    /**
     * Paged advert task list with int type, page and limit queries, decoded to
     * BaseEntry<AdvertTaskListBean>.
     */
    @GET(ADVERT_TASK_LISTS)
    BaseEntry<AdvertTaskListBean> getAdvertTaskListInfo(@Query("type") int type,
                                                        @Query("page") int page,
                                                        @Query("limit") int limit);

    /**
     * 上传图片
     */
    @Multipart
    @POST(WV_UPLOAD_PIC)
    BaseEntry<PictureBean> uploadWvPic(@Part("type") String type,
                                       @Part("file") TypedFile file);

    /**
     * 获取用户数据列表
     */
    @GET(HOME_DATATOPLIST)
    BaseEntry<List<DataTop>> getDataTopList(@Query("type") String type,
                                            @Query("page") int page,
                                            @Query("limit") int limit);
    /**
     * 微信充钱
     */
    @FormUrlEncoded
    @POST(WX_PAY)
    BaseEntry<WxCharge> doWxLoveTease(@Field("amount") String amount,//充值金额
                           @Field("device") String device,//设备类型
                           @Field("type") String type,//充值类型
                           @Field("name") String name,//产品名字
                           @Field("desc") String desc,
                           @Field("dimension") String dimension,//维度
                           @Field("isMerchant") String isMerchant,
                           @Field("remark") String remark,
                           @Field("target") String target,
                           @Field("orderNo") String orderNo,//订单编号
                           @Field("payType") String payType//支付类型
    );

    /**
     * 支付宝充钱
     */
    @FormUrlEncoded
    @POST(ALI_PAY)
    BaseEntry<AliCharge> doAliLoveTease(@Field("amount") String amount,//充值金额
                                      @Field("device") String device,//设备类型
                                      @Field("type") String type,//充值类型
                                      @Field("name") String name,//产品名字
                                      @Field("desc") String desc,
                                      @Field("dimension") String dimension,//维度
                                      @Field("isMerchant") String isMerchant,
                                      @Field("remark") String remark,
                                      @Field("target") String target,
                                      @Field("orderNo") String orderNo,//订单编号
                                      @Field("payType") String payType//支付类型
    );
    /**
     * Uploads one cover image as the img part; the reply decodes to BaseEntry<PictureBean>.
     */
    @Multipart
    @POST(UPLOAD_COVER)
    BaseEntry<PictureBean> uploadCover(@Part("img") TypedFile file);
    @POST(LOVE_SAVE_ALBUM)
    BaseEntry<Void> saveUserAlbum(@Body MultipartTypedOutput map);
    /**
     * 获取用户相册
     */
    @GET(LOVE_USER_ALBUM)
    BaseEntry<List<PhotoInfo>> getUserAlbum();

    /**
     * 读取信息
     */
    @FormUrlEncoded
    @POST(READ_MESSAGE)
    BaseEntry<Void> readMessage(@Field("index") String index);

    /**
     * 上报推送注册ID
     */
    @FormUrlEncoded
    @POST(REGISTRATION_ID)
    BaseEntry<String[]> doRegistrat(@Field("registration_id") String baiduPushId);

}
