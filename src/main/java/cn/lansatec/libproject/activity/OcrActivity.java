/*
 * Lets the user supply both sides of an ID card from the gallery or a camera screen, checks
 * gallery picks with the ID-card SDK, then uploads a best-face image and both card images one
 * after another before submitting an auth request. Clicks on the two image views open a source
 * dialog. The chosen source returns through onActivityResult into setImage, which shows a preview
 * and records a path and a ready flag for that side. The OCR button runs upload only when both
 * flags are set, and upload chains its steps through callbacks registered under four tags, each
 * success starting the next background task. The SDK must be initialised in startAlertDialog
 * before any detection, and onDestroy unregisters the tags and releases the SDK.
 */
package cn.lansatec.libproject.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import cn.lansatec.IDCardSDK;
import cn.lansatec.jni.IdCardInfo;
import cn.lansatec.libproject.R;
import cn.lansatec.libproject.util.ImgUtil;
import cn.lansatec.libproject.util.Util;

import com.lib.business.common.auth.BackgroundCleaner;
import com.lib.business.data.old.CallbackRegistry;
import com.lib.business.data.old.ResultCallback;
import com.lib.business.data.old.TaskExecutor;
import com.lib.business.data.old.model.AuthAvatarInfo;
import com.lib.business.data.old.model.AuthStatus;
import com.lib.core.utils.StringUtils;
import com.lib.core.utils.ToastUtils;

import java.io.File;

import org.json.JSONObject;

public class OcrActivity extends TemplatedActivity implements View.OnClickListener {
    /**
     * Tags under which upload registers callbacks with CallbackRegistry and which are handed to
     * BackgroundCleaner, so each background result reaches the matching step of the chain;
     * onDestroy unregisters all four.
     */
    public final static String BEST_FACE_TAG = "BEST_FACE_TAG";
    public final static String OCR_FRONT_TAG = "OCR_FRONT_TAG";
    public final static String OCR_BACK_TAG = "OCR_BACK_TAG";
    public final static String AUTH_TAG = "AUTH_TAG";

    /**
     * Request codes for startActivityForResult: 1 and 2 are the front side from gallery and
     * camera, 3 and 4 the back side. onActivityResult and setImage tell side and source apart only
     * by these values.
     */
    private static final int REQ_PHOTO1 = 1;
    private static final int REQ_CAMERA1 = 2;
    private static final int REQ_PHOTO2 =3;
    private static final int REQ_CAMERA2 = 4;

    Button mBt_ocr;
    ImageView mIv_idback;
    ImageView mIv_idfront;
    Bitmap frontBitmap;
    Bitmap backBitmap;
    AlertDialog alertDialog;
    /**
     * Result of cwInit. It starts at -1 so the first dialog attempts initialisation; once it is 0,
     * later dialogs skip init. setImage declares its own local ret, so detection results never
     * touch this field.
     */
    int ret = -1;
    /**
     * Static, so every instance shares one SDK handle; onCreate reassigns it and onDestroy
     * releases it.
     */
    public static IDCardSDK iDCardSDK;
    /**
     * Reused for every gallery detection; cwIDCardDetect fills detCode, direction and
     * outputJpegArray, which setImage reads right after the call.
     */
    IdCardInfo idCardInfo = new IdCardInfo();
    JSONObject frontJb;
    JSONObject backJb;


    /**
     * Set true by setImage once a side has an accepted image; both must be true before the OCR
     * button starts upload.
     */
    private boolean isFrontUpload = false;
    private boolean isBackUpload = false;

    /**
     * Local file paths fed into the upload chain. bestFaceUrl is rebuilt on each OCR click, and
     * the other two hold the path the user picked, not the SDK's cropped output.
     */
    private String bestFaceUrl = "";
    private String ocrFrontUrl = "";
    private String ocrBackUrl = "";

    /**
     * URLs returned by the server for each uploaded image, filled in chain order by ckUrl and the
     * OCR_BACK_TAG callback, then passed together to submitAuth.
     */
    String bestFacePath = "";
    String ocrFrontPath = "";
    String ocrBackPath ="";

    File cametaImgFile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lansatec_activity_ocr);

        setTitle(getResources().getString(R.string.ocr_recognition));
        setLeftBtnIcon(R.mipmap.ic_love_arrow_left_gray);

        initView();
        iDCardSDK = IDCardSDK.getInstance(this);

    }

    /**
     * Makes this activity the click listener for the OCR button and both card images, so onClick
     * dispatches by view id.
     */
    private void initView() {
        mBt_ocr = findViewById(R.id.bt_ocr);
        mBt_ocr.setOnClickListener(this);
        mIv_idback = findViewById(R.id.iv_idback);
        mIv_idback.setOnClickListener(this);
        mIv_idfront = findViewById(R.id.iv_idfront);
        mIv_idfront.setOnClickListener(this);
        mBt_ocr = findViewById(R.id.bt_ocr);
        mBt_ocr.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.bt_ocr) {
            // Both sides must have been accepted by setImage; otherwise a toast asks for the
            // missing image and nothing is uploaded.
            if (isFrontUpload && isBackUpload) {
                // The best-face image is always read from a fixed file, "<disk cache
                // dir>/lansatec/bestface.jpg", rebuilt on each click.
                bestFaceUrl =Util.getDiskCacheDir(this).concat(File.separator).concat("lansatec").concat(File.separator).concat("bestface.jpg");
                upload();
            } else {
                ToastUtils.show(this, R.string.ocr_adjust_upload);
            }
        } else if (id == R.id.iv_idfront) {
            startAlertDialog(REQ_PHOTO1, REQ_CAMERA1);
        } else if (id == R.id.iv_idback) {
            startAlertDialog(REQ_PHOTO2, REQ_CAMERA2);
        }
    }

    /**
     * Shared success step for the first two uploads. The type names which earlier upload the
     * returned URL belongs to: 1 stores it as bestFacePath, 2 as ocrFrontPath. The next image at
     * sourcePath is then uploaded under nextTag with the same type value. For example, after the
     * best face succeeds, ckUrl(info, OCR_FRONT_TAG, 1, ocrFrontUrl) saves the face URL and
     * uploads the front image with type 1. A null info or an empty URL stops the chain, hides the
     * loading view and shows a generic error.
     */
    private void ckUrl(AuthAvatarInfo avatarInfo, String nextTag, int type, String sourcePath){
        if (avatarInfo != null && !StringUtils.isEmpty(avatarInfo.getUrl())) {
            switch(type){
                case 1:
                    bestFacePath = avatarInfo.getUrl();
                    break;
                case 2:
                    ocrFrontPath = avatarInfo.getUrl();
                    break;
            }

            // Runs off the UI thread; the result comes back through the callback registered under
            // nextTag.
            TaskExecutor.getInstance().getExecutor().execute(() -> {
                BackgroundCleaner.uploadImage(nextTag,type,sourcePath);
            });
        } else {
            hideLoading();
            ToastUtils.show(this, getResources().getString(R.string.err_msg));
        }
    }

    /**
     * Starts the chain: best face, then front, then back, then submitAuth. Only the AUTH_TAG
     * success finishes the activity. Any failure hides loading and shows the server message when
     * it is non-empty, leaving the user on this screen to try again.
     */
    private void upload() {
        showLoading(R.string.ocr_data_loading);

        TaskExecutor.getInstance().getExecutor().execute(() -> {

            // Type 0 is used only for this first upload.
            BackgroundCleaner.uploadImage(BEST_FACE_TAG,0,bestFaceUrl);
        });

        // The callbacks are registered right after the first task is queued, and the same tags are
        // registered again on every OCR click.
        CallbackRegistry.getInstance().register(BEST_FACE_TAG, new ResultCallback<AuthAvatarInfo>() {
            @Override
            public void onSuccess(AuthAvatarInfo avatarInfo) {
                ckUrl(avatarInfo, OCR_FRONT_TAG, 1, ocrFrontUrl);
            }

            @Override
            public void onFail(int errorCode, String errorMsg) {

                hideLoading();
                if (!TextUtils.isEmpty(errorMsg)) {
                    ToastUtils.show(OcrActivity.this, errorMsg);
                }

            }
        });

        CallbackRegistry.getInstance().register(OCR_FRONT_TAG, new ResultCallback<AuthAvatarInfo>() {
            @Override
            public void onSuccess(AuthAvatarInfo avatarInfo) {
                ckUrl(avatarInfo, OCR_BACK_TAG, 2, ocrBackUrl);
            }

            @Override
            public void onFail(int errorCode, String errorMsg) {
                hideLoading();
                if (!TextUtils.isEmpty(errorMsg)) {
                    ToastUtils.show(OcrActivity.this, errorMsg);
                }

            }
        });

        // The last image step: unlike ckUrl, it stores its URL directly and submits instead of
        // uploading another image.
        CallbackRegistry.getInstance().register(OCR_BACK_TAG, new ResultCallback<AuthAvatarInfo>() {
            @Override
            public void onSuccess(AuthAvatarInfo avatarInfo) {
                if (avatarInfo != null && !StringUtils.isEmpty(avatarInfo.getUrl())) {

                    ocrBackPath = avatarInfo.getUrl();

                    TaskExecutor.getInstance().getExecutor().execute(() -> {
                        // By this point bestFacePath and ocrFrontPath were set by the two earlier
                        // ckUrl calls, so all three server URLs are passed along with the fixed
                        // "3".
                        BackgroundCleaner.submitAuth(AUTH_TAG,"3",bestFacePath,ocrFrontPath,ocrBackPath);
                    });

                } else {
                    hideLoading();
                    ToastUtils.show(OcrActivity.this, getResources().getString(R.string.err_msg));
                }
            }

            @Override
            public void onFail(int errorCode, String errorMsg) {
                hideLoading();
                if (!TextUtils.isEmpty(errorMsg)) {
                    ToastUtils.show(OcrActivity.this, errorMsg);
                }

            }
        });

        // Success here ends the flow with a confirmation toast and finish, which leads to
        // onDestroy unregistering the tags.
        CallbackRegistry.getInstance().register(AUTH_TAG, new ResultCallback<AuthStatus>() {
            @Override
            public void onSuccess(AuthStatus status) {
                hideLoading();
                ToastUtils.show(OcrActivity.this, R.string.ocr_submit_msg);
                finish();
            }

            @Override
            public void onFail(int errorCode, String errorMsg) {
                hideLoading();
                if (!TextUtils.isEmpty(errorMsg)) {
                    ToastUtils.show(OcrActivity.this, errorMsg);
                }
            }
        });
    }

    /**
     * Initialises the SDK if needed, then offers album or camera for one side. The pair of request
     * codes passed in decides the side: REQ_PHOTO1 and REQ_CAMERA1 for the front, REQ_PHOTO2 and
     * REQ_CAMERA2 for the back. If initialisation fails, a dialog is shown whose only button
     * closes the activity.
     */
    public void startAlertDialog(final int REQ_PHOTO,final int REQ_CAMERA) {
        if (ret != 0) {
            // Init is retried on every call until it returns 0; the argument is a fixed string.
            ret = iDCardSDK.cwInit("MjM0OTEwbm9kZXZpY2Vjd2F1dGhvcml6Zbfl5OXn5ufq3+bg5efm5eb75+Xn4Obg5Yjm5uvl5ubrkeXm5uvl5uai6+Xm5uvl5uTm6+Xm5ubn++bn5+I=");
        }
        if (ret != 0) {
            new AlertDialog.Builder(OcrActivity.this).setMessage(R.string.facedectfail_appid)
                    .setNegativeButton(getString(R.string.ocr_confirm), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            finish();
                        }
                    }).show();

        } else {
            alertDialog = new AlertDialog.Builder(OcrActivity.this)
                    .setTitle(getString(R.string.ocr_image_get))
                    .setMessage(getString(R.string.ocr_image_type_get))
                    .setPositiveButton(getString(R.string.ocr_image_album),
                            new DialogInterface.OnClickListener() {// 积极

                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // IntentPhoto receives the gallery request code, which later
                                    // comes back to onActivityResult.
                                    IntentPhoto(REQ_PHOTO);

                                }
                            })
                    .setNegativeButton(getString(R.string.ocr_image_camera),
                            new DialogInterface.OnClickListener() {// 消极

                                @Override
                                public void onClick(DialogInterface dialog,
                                                    int which) {
                                    Intent intent = new Intent(OcrActivity.this, OcrCameraActivity.class);
                                    // The camera screen gets ocr_type 2 for the back side and 1
                                    // for the front, and its result returns with REQ_CAMERA as the
                                    // request code.
                                    if(REQ_CAMERA==REQ_CAMERA2){
                                        intent.putExtra("ocr_type", 2);
                                    }else{
                                        intent.putExtra("ocr_type", 1);
                                    }
                                    startActivityForResult(intent,REQ_CAMERA);
                                }
                            }).create();
            alertDialog.show();
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQ_PHOTO1 || requestCode == REQ_PHOTO2) {
                final Uri originalUri = data.getData();        //获得图片的uri
                if (originalUri != null) {
                    setImage(requestCode, ImgUtil.getPath(this, originalUri));
                }
            }

            if (requestCode == REQ_CAMERA1 || requestCode == REQ_CAMERA2) {
                String picPath = data.getStringExtra(OcrCameraActivity.FILEPATH_KEY);
                setImage(requestCode, picPath);
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Called with nulls on every rejection, to clear the preview and the stored JSON for that
     * side.
     */
    private void setFrontImg(Bitmap bitmap_front, JSONObject frontJb) {
        frontBitmap = bitmap_front;
        mIv_idfront.setImageBitmap(frontBitmap);
        this.frontJb = frontJb;
    }

    private void setBackImg(Bitmap bitmap_back, JSONObject backJb) {
        backBitmap = bitmap_back;
        mIv_idback.setImageBitmap(backBitmap);
        this.backJb = backJb;
    }

    /**
     * Gallery images are scaled to fit 1600x1600 in RGB_565, compressed to JPEG at quality 70 and
     * run through cwIDCardDetect. They are accepted only when the return value and detCode are
     * both 0 and the direction matches the side. Camera images are shown and accepted as soon as
     * they decode, with no detection here.
     */
    private void setImage(int type, String picPath) {

        try {
            Bitmap bitmap = null;
            // This local shadows the field, so the SDK init state stays unchanged whatever
            // detection returns.
            int ret = -1;
            switch (type) {

                case REQ_PHOTO1:
                    try {
                        bitmap = ImgUtil.zoomPic(picPath, 1600, 1600, Bitmap.Config.RGB_565);
                        if (bitmap != null) {
                            ret = iDCardSDK.cwIDCardDetect(
                                    ImgUtil.bitmapToByte(bitmap, Bitmap.CompressFormat
                                            .JPEG, 70), idCardInfo);

                            // Any non-zero status rejects the image and returns before the side is
                            // marked ready.
                            if (ret != 0
                                    || idCardInfo.detCode != 0) {
                                Toast.makeText(OcrActivity.this,
                                        R.string.ocrphoto_fail, Toast.LENGTH_SHORT)
                                        .show();
                                setFrontImg(null, null);
                                return;
                            } else if (idCardInfo.direction != 1) {
                                // the front side is expected in direction 1
                                Toast.makeText(OcrActivity.this,
                                        R.string.ocr_direction_wrong, Toast.LENGTH_SHORT)
                                        .show();
                                setFrontImg(null, null);
                                return;
                            }else{
                                // The preview shows the SDK output, but ocrFrontUrl keeps the
                                // original picked path, so that file is what upload sends.
                                frontBitmap = ImgUtil.bytesToBimap(idCardInfo.outputJpegArray);
                                mIv_idfront.setImageBitmap(frontBitmap);
                                ocrFrontUrl = picPath;
                                isFrontUpload = true;
                            }
                        }
                    } catch (Exception e1) {
                        setFrontImg(null, null);
                        e1.printStackTrace();
                    }

                    break;
                // Camera shots skip detection; a picture that fails to decode leaves this side
                // unchanged.
                case REQ_CAMERA1:
                    frontBitmap = ImgUtil.getBitmapByPath(picPath);

                    if (frontBitmap != null) {

                        mIv_idfront.setImageBitmap(frontBitmap);

                        try {
                            ocrFrontUrl = picPath;
                            isFrontUpload = true;
                        } catch (Exception e1) {

                            setFrontImg(null, null);
                            e1.printStackTrace();
                        }
                    }

                    break;
                case REQ_PHOTO2:
                    try {
                        bitmap = ImgUtil.zoomPic(picPath, 1600, 1600, Bitmap.Config.RGB_565);
                        if (bitmap != null) {
                            ret = iDCardSDK.cwIDCardDetect(ImgUtil.bitmapToByte(
                                    bitmap, Bitmap.CompressFormat.JPEG, 70), idCardInfo);

                            if (ret != 0
                                    || idCardInfo.detCode != 0) {
                                Toast.makeText(OcrActivity.this,
                                        R.string.ocrphoto_fail, Toast.LENGTH_SHORT)
                                        .show();
                                setBackImg(null, null);
                                return;
                            } else if (idCardInfo.direction != 0) {
                                // the back side is expected in direction 0
                                Toast.makeText(OcrActivity.this,
                                        R.string.ocr_direction_wrong, Toast.LENGTH_SHORT)
                                        .show();
                                setBackImg(null, null);
                                return;
                            }else{
                                // As on the front, the preview is the SDK output while ocrBackUrl
                                // keeps the original file path.
                                backBitmap = ImgUtil.bytesToBimap(idCardInfo.outputJpegArray);
                                mIv_idback.setImageBitmap(backBitmap);
                                ocrBackUrl = picPath;
                                isBackUpload = true;
                            }
                        }
                    } catch (Exception e1) {
                        setBackImg(null, null);
                        e1.printStackTrace();
                    }

                    break;
                case REQ_CAMERA2:
                    backBitmap = ImgUtil.getBitmapByPath(picPath);

                    if (backBitmap != null) {
                        mIv_idback.setImageBitmap(backBitmap);
                        try {
                            ocrBackUrl = picPath;
                            isBackUpload = true;
                        } catch (Exception e1) {
                            setBackImg(null, null);
                            e1.printStackTrace();
                        }
                    }

                    break;
                default:
                    break;

            }
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        // The four callbacks registered in upload() stay registered while paused, so pending
        // results still reach them. A new click on bt_ocr registers them again.
        CallbackRegistry.getInstance().unregister(AUTH_TAG);
        CallbackRegistry.getInstance().unregister(OCR_BACK_TAG);
        CallbackRegistry.getInstance().unregister(OCR_FRONT_TAG);
        CallbackRegistry.getInstance().unregister(BEST_FACE_TAG);
        iDCardSDK.cwRelease();
        if (frontBitmap != null) {
            frontBitmap.recycle();
            frontBitmap = null;
        }
        if (backBitmap != null) {
            backBitmap.recycle();
            backBitmap = null;
        }
        super.onDestroy();
    }

    @Override
    public void onLeftClick(View view) {
        onBackPressed();
    }


    @Override
    public void onBackPressed() {
        finish();
    }
}
