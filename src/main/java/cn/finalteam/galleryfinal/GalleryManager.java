/*
 * Builds a two-item action sheet, camera or gallery, whose items first request a permission and
 * then open GalleryFinal with a FunctionConfig chosen by selection type. Type 1 picks one image
 * with optional crop; type 2 multi-selects up to maxSize minus the images already chosen. Each
 * dialog gets its own PicInfoOnHandlerResultCallback, shared by both items, which converts the
 * returned PhotoInfo list to PicInfo and puts the earlier selection in front. The enum's single
 * INSTANCE keeps no state between dialogs.
 */
package cn.finalteam.galleryfinal;

import android.content.Context;
import android.support.annotation.NonNull;

import cn.finalteam.galleryfinal.listener.DefaultOnHanlderResultCallback;
import cn.finalteam.galleryfinal.listener.OnHandlerPicInfoResultCallback;
import cn.finalteam.galleryfinal.model.PhotoInfo;

import com.lib.business.common.dialog.ActionSheetDialog;
import com.lib.business.data.entity.PicInfo;
import com.lib.core.permission.DefaultPermissionCallback;
import com.lib.core.permission.PermissionRequester;

import java.util.ArrayList;
import java.util.List;

/**
 * 图片操作管理封装类
 */
public enum GalleryManager {

    INSTANCE;

    /**
     * 加载一张图片
     *
     * @param context     上下文对象
     */
    public ActionSheetDialog obtainGalleryActionSheetDialog(Context context, final OnHandlerPicInfoResultCallback onHandlerPicInfoResultCallback) {
        // Single-image shortcut with crop on, no earlier selection and maxSize 0.
        return obtainGalleryActionSheetDialog(context, 1, true, null, 0, onHandlerPicInfoResultCallback);
    }

    /**
     * 加载一张图片
     *
     * @param context     上下文对象
     */
    public ActionSheetDialog obtainGalleryActionSheetDialog(Context context, boolean isSupportCrop, final OnHandlerPicInfoResultCallback onHandlerPicInfoResultCallback) {
        // Same as above, but the caller decides whether cropping is allowed.
        return obtainGalleryActionSheetDialog(context, 1, isSupportCrop, null, 0, onHandlerPicInfoResultCallback);
    }

    /**
     * Copies path, size and source path field by field, storing height as length and an empty id.
     * Returns a new list, which is empty for empty input.
     */
    @NonNull
    private List<PicInfo> obtainPhotoInfosToPicInfos(List<PhotoInfo> photoInfoList) {
        List<PicInfo> picInfos = new ArrayList<>();
        for (PhotoInfo photoInfo : photoInfoList) {
            PicInfo picInfo = new PicInfo();
            picInfo.setFullPath(photoInfo.getPhotoPath());
            picInfo.setId("");
            picInfo.setWidth(photoInfo.getWidth());
            picInfo.setLength(photoInfo.getHeight());
            picInfo.setSrcPath(photoInfo.getSrcPath());
            picInfos.add(picInfo);
        }
        return picInfos;
    }

    /**
     * 加载多张图片
     *
     * @param type        图片选择类型
     * @param picInfos    已经选择过的图片
     * @param maxSize     最大选择数
     * @param context     上下文对象
     */
    public ActionSheetDialog obtainGalleryActionSheetDialog(Context context, int type, List<PicInfo> picInfos, int maxSize, final OnHandlerPicInfoResultCallback onHandlerPicInfoResultCallback) {
        // Multi-select shortcut that always turns crop off; the type is passed through unchanged.
        return obtainGalleryActionSheetDialog(context, type, false, picInfos, maxSize, onHandlerPicInfoResultCallback);
    }

    /**
     * 加载图片
     *
     * @param type        图片选择类型
     * @param isCrop      是否支持裁剪
     * @param picInfos    已经选择过的图片
     * @param maxSize     最大选择数
     * @param context     上下文对象
     */
    public ActionSheetDialog obtainGalleryActionSheetDialog(Context context, final int type, final boolean isCrop, final List<PicInfo> picInfos, final int maxSize, final OnHandlerPicInfoResultCallback onHandlerPicInfoResultCallback) {

        // One callback per dialog holds the same picInfos reference given here, so the merge uses
        // whatever that list contains when the result arrives.
        final PicInfoOnHandlerResultCallback picInfoOnHandlerResultCallback = new PicInfoOnHandlerResultCallback(picInfos, onHandlerPicInfoResultCallback);
        // 选择图片
        ActionSheetDialog actionSheetDialog = new ActionSheetDialog(context)
                .builder()
                .setCancelable(true)
                .setCanceledOnTouchOutside(true)
                .addSheetItem(context.getString(R.string.upload_image_camera), ActionSheetDialog.SheetItemColor.Blue, new ActionSheetDialog.OnSheetItemClickListener() {
                    @Override
                    public void onClick(int which) {
                        // The camera opens only from requestCamerSuccess, and its config always
                        // uses maxSize 0 whatever the type.
                        PermissionRequester.INSTANCE.request(2, new DefaultPermissionCallback() {
                            @Override
                            public void requestCamerSuccess() {
                                GalleryFinal.openCamera(2, obtainFunctionConfig(type, 0, isCrop), picInfoOnHandlerResultCallback);
                            }
                        });
                    }
                })
                .addSheetItem(context.getString(R.string.upload_image_picture), ActionSheetDialog.SheetItemColor.Blue, new ActionSheetDialog.OnSheetItemClickListener() {
                    @Override
                    public void onClick(int which) {
                        PermissionRequester.INSTANCE.request(1, new DefaultPermissionCallback() {
                            @Override
                            public void requestSdcardSuccess() {
                                // The gallery opens only for type 1 or 2; for any other type this
                                // item does nothing after the grant.
                                if (1 == type) {
                                    GalleryFinal.openGallerySingle(1, obtainFunctionConfig(type, 0, isCrop), picInfoOnHandlerResultCallback);
                                } else if(2 == type) {
                                    // Remaining slots are maxSize minus the earlier picks, e.g. 9
                                    // − 3 gives 6, and crop is forced off for multi-select.
                                    GalleryFinal.openGalleryMuti(1, obtainFunctionConfig(type, maxSize - picInfos.size(), false), picInfoOnHandlerResultCallback);
                                }
                            }
                        });
                    }
                });
        return actionSheetDialog;
    }

    /**
     * Type 2 switches every feature off except the select limit, while type 1 enables edit and
     * square crop, with crop enabled and forced only when isCrop is true. Any other type builds a
     * config from an untouched builder.
     */
    private FunctionConfig obtainFunctionConfig(int type, int maxSize, boolean isCrop) {
        FunctionConfig.Builder builder = (new FunctionConfig.Builder());
        if (2 == type) {
            builder
                    .setMutiSelectMaxSize(maxSize)
                    .setEnableEdit(false)
                    .setEnableCrop(false)
                    .setCropSquare(false)
                    .setForceCrop(false)
                    .setEnableCamera(false)
                    .setEnableRotate(false)
                    .setForceCropEdit(false)
                    .setEnablePreview(false);

            // A limit of 0, as the camera path always passes, turns editing back on.
            if (maxSize == 0) {
                builder.setEnableEdit(true);
            }
        } else if (1 == type) {
            builder
                    .setEnableEdit(true)
                    .setEnableCrop(isCrop)
                    .setCropSquare(true)
                    .setForceCrop(isCrop)
                    .setEnableCamera(false)
                    .setEnableRotate(false)
                    .setForceCropEdit(false)
                    .setEnablePreview(false);
        }
        return builder.build();
    }

    /**
     * A non-static inner class, so it can call the enum's private conversion method.
     */
    class PicInfoOnHandlerResultCallback extends DefaultOnHanlderResultCallback {
        public List<PicInfo> picInfos;
        public OnHandlerPicInfoResultCallback onHandlerPicInfoResultCallback;

        public PicInfoOnHandlerResultCallback(List<PicInfo> picInfos, OnHandlerPicInfoResultCallback onHandlerPicInfoResultCallback) {
            this.picInfos = picInfos;
            this.onHandlerPicInfoResultCallback = onHandlerPicInfoResultCallback;
        }

        @Override
        public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> photoInfoList) {
            super.onHanlderSuccess(reqeustCode, photoInfoList);
            // With no caller callback, the result is handled only by the superclass and then
            // dropped.
            if (onHandlerPicInfoResultCallback != null) {
                // 转化为picInfo类
                List<PicInfo> picInfoList = obtainPhotoInfosToPicInfos(photoInfoList);
                // 合并picInfo
                if (picInfos == null) {
                    onHandlerPicInfoResultCallback.onHandlerSuccess(reqeustCode, picInfoList);
                } else {
                    // Earlier picks go in at index 0. For example, 2 earlier plus 3 new gives 5,
                    // with the earlier two at indices 0 and 1.
                    picInfoList.addAll(0, picInfos);
                    onHandlerPicInfoResultCallback.onHandlerSuccess(reqeustCode, picInfoList);
                }
            }
        }

        @Override
        public void onHanlderFailure(int requestCode, String errorMsg) {
            // Failures are passed only to the superclass; the caller's callback is not told.
            super.onHanlderFailure(requestCode, errorMsg);
        }
    }
}
