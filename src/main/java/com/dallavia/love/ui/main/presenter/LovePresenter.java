/*
 * Drives the love feed. loadMenus pairs a string array of titles with fixed icons. loadLoves
 * tracks the page number and asks the model for 15 entries per page. It then flattens each
 * response into person and banner items for the view. The page field is shared with the error
 * handler, which moves it back when a load-more fails. Each response also updates the view's tags
 * and stores the tourist flag and base_sex in PreferenceStore.
 */
package com.dallavia.love.ui.main.presenter;

import com.dallavia.love.R;
import com.dallavia.love.data.entity.Filter;
import com.dallavia.love.data.entity.LoveContentEntry;
import com.dallavia.love.data.entity.LoveContentInfo;
import com.dallavia.love.data.entity.LoveMenuInfo;
import com.dallavia.love.ui.main.contract.LoveContract;
import com.lib.business.app.BusinessApplication;
import com.lib.business.data.subscriber.BaseSubscriber;
import com.lib.core.data.net.error.ApiException;
import com.lib.core.utils.PreferenceStore;
import com.lib.core.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.Items;

public class LovePresenter extends LoveContract.LovePresenter {


    /**
     * Starts at 0, so a load-more before any refresh asks for page 1. A refresh sets it to 1.
     */
    private int page = 0;
    @Override
    public void onStart() {
    }


    @Override
    public void loadMenus() {
        String[] texts = BusinessApplication.getInstance().getApplicationContext().getResources().getStringArray(R.array.love_menu_info);
        // Icons for the menu entries, in the same order as the titles
        int[] icons = new int[]{R.mipmap.love_icon_matching, R.mipmap.love_icon_beautiful, R.mipmap.love_icon_newing, R.mipmap.love_icon_city};
        List<LoveMenuInfo> items = new ArrayList<>();
        // Icons are read with the same index as the titles, so the title array may hold at most
        // four entries.
        for (int i = 0; i < texts.length; i++) {
            LoveMenuInfo loveMenuInfo = new LoveMenuInfo();
            loveMenuInfo.resId = icons[i];
            loveMenuInfo.title = texts[i];
            items.add(loveMenuInfo);
        }
        mView.showMenus(items);
    }

    @Override
    public void loadLoves(boolean isPullToRefresh, int baseSex, int baseAge, Filter filter) {
        if (isPullToRefresh) {
            page = 1;
        } else {
            page++;
        }
        showContent(isPullToRefresh, baseSex, baseAge, filter);
    }

    private void showContent(final boolean isPullToRefresh, int baseSex, int baseAge, Filter filter) {
        mRxManager.add(mModel.
                loadLoveContent(page, 15, baseSex, baseAge, filter).
                subscribe(new BaseSubscriber<LoveContentEntry>() {
                    @Override
                    protected void onBusinessError(ApiException e) {
                        if (!isPullToRefresh) {
                            // Rolling back keeps the next load-more on the same page. For example,
                            // at page 2 a failure returns the field to 1, and the retry asks for 2
                            // again. A failed refresh leaves page at 1.
                            page--;
                        }
                        mView.showError(e.getErrorMessage());
                    }
                    @Override
                    public void onNext(LoveContentEntry contentEntry) {

                        List<LoveContentInfo> loveContentInfos = contentEntry.data;
                        Items items=new Items();
                        // Counts only people with a non-empty mana_user_id. Banners are added to
                        // items but not counted, so the view gets the real record count apart from
                        // the item count.
                        int realRecordCount=0;
                        if(loveContentInfos!=null&&loveContentInfos.size()>0){
                            for(LoveContentInfo info:loveContentInfos){
                                if(info.person!=null&&!StringUtils.isEmpty(info.person.mana_user_id)){
                                    realRecordCount++;
                                    items.add(info.person);
                                }
                                // A banner needs both image_scale and image_url. It is checked on
                                // its own, whether or not the same entry had a valid person.
                                if(info.banner!=null&&!StringUtils.isEmpty(info.banner.image_scale)&&!StringUtils.isEmpty(info.banner.image_url)){
                                    items.add(info.banner);
                                }
                            }
                        }
                        mView.showTags(contentEntry.base_marriage);
                        final int tourist=contentEntry.tourist;
                        PreferenceStore.put("love_tourist",tourist);
                        final int userGender=contentEntry. base_sex;
                        PreferenceStore.put("user_gender",userGender);
                        // Only the refresh path hands the tourist flag to the view.
                        if(isPullToRefresh){
                            mView.showItemUpdate(items,tourist,realRecordCount);
                        }else{
                            mView.showItem(items,realRecordCount);
                        }
                    }
                }));

    }

}
