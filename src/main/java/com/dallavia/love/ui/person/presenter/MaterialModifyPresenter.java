/*
 * Drives the material-editing screen: it uploads a picture, loads existing material and saves
 * edited material through the model, showing progress around each request. Saving packs the form
 * into the params map, converting the birthday and encoding both school choices as one JSON
 * string. After a successful save it stores the gender and a zero love_tourist flag in
 * PreferenceStore, posts a GenderEvent on the default EventBus and tells the view. onStart must
 * run before saveMaterialInfo, since params is created only there.
 */
package com.dallavia.love.ui.person.presenter;

import okhttp3.MultipartBody;

import com.dallavia.love.common.event.GenderEvent;
import com.dallavia.love.data.entity.MaterialInfo;
import com.dallavia.love.data.entity.PictureBean;
import com.dallavia.love.ui.person.contract.MaterialModifyContract;
import com.google.gson.Gson;
import com.lib.business.data.old.model.Category;
import com.lib.business.data.subscriber.BaseSubscriber;
import com.lib.core.data.net.error.ApiException;
import com.lib.core.utils.DateUtils;
import com.lib.core.utils.PreferenceStore;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MaterialModifyPresenter extends MaterialModifyContract.MaterialModifyPresenter {
    /**
     * Created once in onStart and reused by every save, so repeated saves overwrite the same keys
     * in one map.
     */
    private Map<String,Object> params;
    @Override
    public void onStart() {
        params = new HashMap<>();
    }
    /**
     * On a business error the view gets the message and then onPictureError, a signal separate
     * from the info-load failure.
     */
    public void uploadPicture(MultipartBody.Part part){
        mView.showProgress();
        mRxManager.add(mModel.uploadPicture(part)
                .subscribe(new BaseSubscriber<PictureBean>() {
                    @Override
                    protected void onBusinessError(ApiException e) {
                        mView.hideProgress();
                        mView.showError(e.getErrorMessage());
                        mView.onPictureError();
                    }

                    @Override
                    public void onNext(PictureBean bean) {
                        mView.hideProgress();
                        mView.showPicture(bean);
                    }
                }));
    }

    /**
     * A failure calls onInfoError after showError, so the view can tell a failed load from a
     * failed save, which gets showError only.
     */
    public void loadMaterialInfo(){
        mView.showProgress();
        mRxManager.add(mModel.loadMaterialInfo()
                .subscribe(new BaseSubscriber<MaterialInfo>() {
                    @Override
                    protected void onBusinessError(ApiException e) {
                        mView.hideProgress();
                        mView.showError(e.getErrorMessage());
                        mView.onInfoError();
                    }

                    @Override
                    public void onNext(MaterialInfo bean) {
                        mView.hideProgress();
                        mView.showMaterialInfo(bean);
                    }
                }));
    }

    /**
     * Every Category argument except the two school choices is dereferenced with getId or getName,
     * so each must be non-null. The server receives genderCategory's id, while gender is only
     * written to preferences.
     */
    public void saveMaterialInfo(int gender,String nickName, String birthDay, Category genderCategory, Category heightCategory, Category educationCategory, Category marriageCategory,
                                 Category salary, Category liveCategory, String qq, String wechat, int auth,
                                 String price, Category schoolCategory1, Category schoolCategory2, Category professionCategory, Category purposeCategory){
        // Birthday comes in display format and is sent as yyyy-MM-dd
        String format = DateUtils.convertDate(birthDay, "yyyy年MM月dd日");
        String birth = DateUtils.convertDate(format,"yyyy-MM-dd");
        // Both school choices go into one list, so base_love_school carries a single JSON array
        // string, for example two Category objects as a two-element array; Gson writes a null
        // choice as a JSON null.
        List<Category> list = new ArrayList<>();
        list.add(schoolCategory1);
        list.add(schoolCategory2);
        Gson gson = new Gson();
        String json = gson.toJson(list);
        params.put("base_nickname",nickName);
        params.put("base_gender",genderCategory.getId());
        params.put("base_birthday",birth);
        params.put("base_health_height",heightCategory.getId());
        params.put("base_h_education",educationCategory.getId());
        params.put("base_marriage",marriageCategory.getId());
        params.put("base_salary_range",salary.getId());
        params.put("base_live_place",liveCategory.getId());
        params.put("base_qq",qq);
        params.put("base_wechat",wechat);
        params.put("trade_authorization",auth);
        params.put("trade_pricing",price);
        params.put("base_profession_type",professionCategory.getId());
        params.put("base_love_purpose",purposeCategory.getId());
        params.put("base_love_school",json);
        mView.showProgress();
        mRxManager.add(mModel.saveMaterial(params)
                .subscribe(new BaseSubscriber<Object[]>() {
                    @Override
                    protected void onBusinessError(ApiException e) {
                        mView.hideProgress();
                        mView.showError(e.getErrorMessage());
                    }

                    @Override
                    public void onNext(Object[] result) {
                        mView.hideProgress();
                        // The cached gender comes from the int argument, not from genderCategory,
                        // so the two must agree for the cached value and the saved one to match.
                        PreferenceStore.put("user_gender", gender);
                        PreferenceStore.put("love_tourist",0);
                        // The event carries the category's display name, not its id.
                        EventBus.getDefault().post(new GenderEvent(genderCategory.getName()));
                        mView.showMessage("保存成功");
                        mView.onSaveFinished();
                    }
                }));
    }
}
