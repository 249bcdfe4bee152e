// Stand-in for GalleryFinal (cn.finalteam:galleryfinal), the fork the project used: a result
// callback that does nothing, for subclasses to override (fork-only).
package cn.finalteam.galleryfinal.listener;

import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.model.PhotoInfo;

import java.util.List;

public class DefaultOnHanlderResultCallback implements GalleryFinal.OnHanlderResultCallback {
    @Override
    public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList) {
    }

    @Override
    public void onHanlderFailure(int requestCode, String errorMsg) {
    }
}
