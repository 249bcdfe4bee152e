package com.dallavia.love.data.api;

import c.u;
import c.z;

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

import e.c.c_2;
import e.c.d_2;
import e.c.e_2;
import e.c.f_2;
import e.c.k;
import e.c.n;
import e.c.p;
import e.c.q;
import e.c.r;
import e.c.s;
import e.c.t;
import f.b_2;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Every method returns b_2 wrapping a DataResponse of its payload type. In getLoveContent,
 * marital_status is varargs, so none or several values may be passed, and it must stay last. The
 * age and height bounds there are Strings, while saveMateCondition takes them as ints. Key
 * strings, spellings such as heigh_uuper included, belong to each method's contract, and renaming
 * a Java parameter leaves them unchanged. Path placeholders like {pid} must match their r value
 * exactly. saveTags carries all tags in one String. uploadCover repeats
 * MineDataService.uploadCover with the same path, so keep both in step.
 */
public interface LoveService {

    /**
     * 爱的花园
     */
    @f_2(a = "love/garden/fall")
    b_2<DataResponse<LoveContentEntry>> getLoveContent(@s(a = "page") int page,
                                                                  @s(a = "limit") int limit,
                                                                  @s(a = "orderby") int orderby,
                                                                  @s(a = "citywide") int citywide,
                                                                  @s(a = "heigh_uuper") String heigh_uuper,
                                                                  @s(a = "heigh_floor") String heigh_floor,
                                                                  @s(a = "age_uuper") String age_uuper,
                                                                  @s(a = "age_floor") String age_floor,
                                                                  @s(a = "income") String income,
                                                                  @s(a = "education") String education,
                                                                  @s(a = "marital_status[]") String... marital_status);

    /**
     * 爱的坐标 - 排行
     */
    @f_2(a = "love/rank")
    b_2<DataResponse<LoveInfo>> getLoveRank(@s(a = "page") int page,
                                                       @s(a = "limit") int limit,
                                                       @s(a = "orderby") String orderby);

    /**
     * 举报用户
     */
    @e_2
    @n(a = "love/report")
    b_2<DataResponse<Object[]>> reportUser(@c_2(a = "reason_type") int reasonType,
                                                      @c_2(a = "mana_user_id") String mana_user_id,
                                                      @c_2(a = "reason") String reason);

    /**
     * 配置-保存交易授权
     */
    @e_2
    @n(a = "love/edit/dealstore")
    b_2<DataResponse<Void>> saveTradeSettings(@c_2(a = "trade_authorization") int authorization,
                                                         @c_2(a = "trade_pricing") String pricing);

    /**
     * 配置-保存个人宣言
     */
    @e_2
    @n(a = "love/edit/osdatastore")
    b_2<DataResponse<Void>> saveHeartOs(@c_2(a = "base_heart_os") String heart_os);

    /**
     * 配置-保存择偶条件
     */
    @e_2
    @n(a = "love/edit/mateastore")
    b_2<DataResponse<Void>> saveMateCondition(@c_2(a = "age_uuper") int age_uuper,
                                                          @c_2(a = "age_floor") int age_floor,
                                                          @c_2(a = "heigh_uuper") int heigh_uuper,
                                                          @c_2(a = "heigh_floor") int heigh_floor,
                                                          @c_2(a = "base_live_place") String base_live_place,
                                                          @c_2(a = "base_live_city") String base_live_city,
                                                          @c_2(a = "base_h_education") String base_h_education,
                                                          @c_2(a = "base_marriage") String base_marriage,
                                                          @c_2(a = "base_salary_range") String base_salary_range);

    /**
     * 配置-编辑标签列表
     *
     * @param id 主分类id
     * @return ArrayList<LabelInfo>
     */
    @f_2(a = "love/edit/tag/{pid}")
    b_2<DataResponse<ArrayList<LabelInfo>>> getLabels(@r(a = "pid") String id);

    /**
     * 配置-保存标签
     */
    @e_2
    @n(a = "love/edit/storetag")
    b_2<DataResponse<Void>> saveTags(@c_2(a = "tags") String tags);

    /**
     * 去下单
     */
    @e_2
    @n(a = "love/order")
    b_2<DataResponse<LoveOrderInfo>> createOrder(@c_2(a = "target") String target);

    @f_2(a = "love/perfectdata")
    b_2<DataResponse<MaterialInfo>> getPerfectData();

    /**
     * The whole form goes in one map. Keys and value types are the caller's to get right, and
     * nothing here checks them.
     */
    @e_2
    @n(a = "love/perfectstore")
    b_2<DataResponse<Object[]>> savePerfect(@d_2 Map<String, Object> params);

    /**
     * 编辑个人档案-保存基础信息
     */
    @k
    @n(a = "love/edit/baseeditstore")
    b_2<DataResponse<Object[]>> saveBaseEdit(@q Map<String, z> params);

    /**
     * 编辑个人档案-保存档案
     */
    @k
    @n(a = "love/edit/storearchives")
    b_2<DataResponse<Object[]>> saveArchives(@q Map<String, z> params);

    /**
     * 更换计划
     */
    @k
    @n(a = "love/edit/storeplan")
    b_2<DataResponse<Void>> savePlan(@q Map<String, z> params);

    /**
     * 生活照片
     */
    @k
    @n(a = "love/picture/life/save")
    b_2<DataResponse<Void>> savePictureLife(@q Map<String, z> params,
                                                       @p List<u.b_2> files);

    @f_2(a = "love/picture/life")
    b_2<DataResponse<List<AlbumBean>>> getPictureLife();

    /**
     * The id fills the {id} path placeholder rather than a key.
     */
    @f_2(a = "love/user/detail/data/{id}")
    b_2<DataResponse<PersonInfo>> getPersonDetail(@r(a = "id") String id);
    /**
     * 用户关注-点赞
     */
    @e_2
    @n(a = "love/user/like")
    b_2<DataResponse<FollowEntry>> likeUser(@c_2(a = "object_id") String object_id);

    /**
     * 上传更换背景图
     */
    @k
    @n(a = "love/cover/upload")
    b_2<DataResponse<PictureBean>> uploadCover(@p u.b_2 file);

    /**
     * This path is under databuild/ rather than love/. type fills {type}, and all other keys come
     * from params.
     */
    @f_2(a = "databuild/datalist/{type}")
    b_2<DataResponse<AlbumCloudBean>> getDataList(@r(a = "type") String type,
                                                             @t Map<String, String> params);

    /**
     * 个人档案
     */
    @f_2(a = "love/persondatum")
    b_2<DataResponse<PersonDataEntry>> getPersonData();

    /**
     * 发布动态
     */
    @e_2
    @n(a = "words/publish")
    b_2<DataResponse<WrodPublishEntry>> publishWord(@d_2 Map<String, Object> params);

    /**
     * 发布动态 - 获取表情
     */
    @f_2(a = "words/expression")
    b_2<DataResponse<List<String>>> getExpressions();

    /**
     * 生涯档案 - 获取下拉索引
     */
    @f_2(a = "love/edit/educationindex")
    b_2<DataResponse<List<StudyEntry>>> getEducationIndex();

    /**
     * 生涯档案 - 编辑生涯档案
     */
    @k
    @n(a = "love/edit/educationadd")
    b_2<DataResponse<List<Void>>> addEducation(@q Map<String, z> params, @p List<u.b_2> transcript);


    /**
     * 生涯档案 - 编辑生涯档案 - 删除
     */
    @e_2
    @n(a = "love/edit/educationdel")
    b_2<DataResponse<List<Void>>> deleteEducation(@c_2(a = "id") String id);

    /**
     * 生涯档案 - 编辑生涯档案 - 显示隐藏
     */
    @k
    @n(a = "love/edit/educationselect")
    b_2<DataResponse<Void>> selectEducation(@q Map<String, z> params);

    /**
     * Same shape as getEducationIndex: no arguments and a list payload.
     */
    @f_2(a = "love/edit/workindex")
    b_2<DataResponse<List<WorkEntry>>> getWorkIndex();

    /**
     * 工作档案 - 新增
     */
    @k
    @n(a = "love/edit/workadd")
    b_2<DataResponse<List<Void>>> addWork(@q Map<String, z> params, @p List<u.b_2> file);

    /**
     * 工作档案 - 删除
     */
    @e_2
    @n(a = "love/edit/workdel")
    b_2<DataResponse<List<Void>>> deleteWork(@c_2(a = "id") String id);

    /**
     * 工作选择是否显示
     */
    @k
    @n(a = "love/edit/workselect")
    b_2<DataResponse<Void>> selectWork(@q Map<String, z> params);

    /**
     * 获取消息
     */
    @f_2(a = "words/list")
    b_2<DataResponse<MessageEntry>> getWordsList(@t Map<String, Object> params);

    @e_2
    @n(a = "love/sign/praise")
    b_2<DataResponse<Object[]>> praise(@c_2(a = "id") String id);
}
