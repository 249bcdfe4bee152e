/*
 * Builds the album-wall network calls. Each method gets the LoveService proxy from ApiClient and
 * calls one endpoint. It maps the response through ResponseUnwrapper and composes
 * RxTransformers.identityTransformer, so the caller receives an Observable typed to the payload.
 * The methods share no state and can be called in any order.
 */
package com.dallavia.love.ui.data.model;

import android.text.TextUtils;

import com.dallavia.love.data.entity.AlbumBean;
import com.dallavia.love.data.entity.AlbumCloudBean;
import com.dallavia.love.data.api.LoveService;
import com.dallavia.love.ui.data.contract.AlbumContract;
import com.lib.business.helper.UploadHelper;
import com.lib.business.data.entity.PicInfo;
import com.lib.core.data.net.ApiClient;
import com.lib.core.data.net.rx.ResponseUnwrapper;
import com.lib.core.data.net.transform.RxTransformers;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit.mime.MultipartTypedOutput;

/**
 * 照片墙模型
 */
public class AlbumModel implements AlbumContract.AlbumModel {

    @Override
    public Observable<List<AlbumBean>> loadAlbums() {
        return ApiClient.getService(LoveService.class)
                .getPictureLife()
                .map(new ResponseUnwrapper<List<AlbumBean>>())
                .compose(RxTransformers.<List<AlbumBean>>identityTransformer());
    }

    /**
     * The paging values go as a string map under the keys page, limit and safety. seltct is passed
     * to getDataList as its own argument, so the caller's select text never enters the map.
     */
    @Override
    public Observable<AlbumCloudBean> loadCloudAlbum(String seltct, int page, int limit, int safty) {
        Map<String, String> map = new HashMap<>();
        map.put("page", String.valueOf(page));
        map.put("limit", String.valueOf(limit));
        map.put("safety", String.valueOf(safty));
        return ApiClient.getService(LoveService.class)
                .getDataList(seltct, map)
                .map(new ResponseUnwrapper<AlbumCloudBean>())
                .compose(RxTransformers.<AlbumCloudBean>identityTransformer());
    }

    @Override
    public Observable<Void> uploadPics(List<PicInfo> pics) {
        new MultipartTypedOutput();
        List<PicInfo> addPics = new ArrayList<>();
        List<String> picUrls = new ArrayList<>();
        // Splits pics into two groups and skips any entry whose isAdd() is true. Entries with a
        // null or empty id go to addPics as new files; the rest add their id to picUrls. For
        // example, [A with empty id, B with id 7, an add entry, C with id 9] gives addPics [A] and
        // picUrls [7, 9].
        for (PicInfo picInfo : pics) {
            if (!picInfo.isAdd()) {
                if (TextUtils.isEmpty(picInfo.getId())) {
                    addPics.add(picInfo);
                } else {
                    picUrls.add(picInfo.getId());
                }
            }
        }
        Map<String, RequestBody> datas = new HashMap<>();
        List<MultipartBody.Part> picsData = UploadHelper.createPartList("pics", addPics);
        // Each kept id becomes an indexed form field with no media type, so picUrls [7, 9] yields
        // ids[0]=7 and ids[1]=9. New files travel separately as parts named pics.
        for (int i = 0; i < picUrls.size(); i++) {
            datas.put("ids[" + i + "]", RequestBody.create(null, picUrls.get(i)));
        }
        return ApiClient.getService(LoveService.class)
                .savePictureLife(datas, picsData)
                .map(new ResponseUnwrapper<Void>())
                .compose(RxTransformers.<Void>identityTransformer());
    }
}
