/*
 * Event that exposes a list of PicInfo pictures through getPictures, with no constructor or setter
 * of its own.
 */
package com.lib.business.common.event;

import com.lib.business.base.BaseEvent;
import com.lib.business.data.entity.PicInfo;

import java.util.List;

public class PhotoEvent extends BaseEvent {
    private List<PicInfo> pictures;

    public List<PicInfo> getPictures() {
        return pictures;
    }
}
