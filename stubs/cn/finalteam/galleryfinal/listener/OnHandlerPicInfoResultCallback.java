// Stand-in for GalleryFinal (cn.finalteam:galleryfinal), the fork the project used: the fork-only
// callback that receives the picked pictures as the project's PicInfo entries.
package cn.finalteam.galleryfinal.listener;

import com.lib.business.data.entity.PicInfo;

import java.util.List;

public interface OnHandlerPicInfoResultCallback {
    void onHandlerSuccess(int requestCode, List<PicInfo> resultList);
}
