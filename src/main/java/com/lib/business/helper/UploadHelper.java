package com.lib.business.helper;

import com.lib.business.data.entity.PicInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 上传文件: 由文件路径生成 multipart 的文件部分
 */
public class UploadHelper {

    /**
     * 文件部分名为 "file"(love/upload)
     */
    public static MultipartBody.Part createFilePart(String fileUrl) {
        return createFilePart(fileUrl, "file");
    }

    /**
     * @param name 文件部分的名字, 如封面上传的 "img"
     */
    public static MultipartBody.Part createFilePart(String fileUrl, String name) {
        File file = new File(fileUrl);
        // The file is sent as "image/jpeg", like the legacy uploads.
        RequestBody body = RequestBody.create(MediaType.parse("image/jpeg"), file);
        return MultipartBody.Part.createFormData(name, file.getName(), body);
    }

    /**
     * 每张图片一个同名(name)的文件部分, 取图片的本地路径
     */
    public static List<MultipartBody.Part> createPartList(String name, List<PicInfo> pics) {
        List<MultipartBody.Part> parts = new ArrayList<>();
        for (PicInfo pic : pics) {
            parts.add(createFilePart(pic.getFullPath(), name));
        }
        return parts;
    }
}
