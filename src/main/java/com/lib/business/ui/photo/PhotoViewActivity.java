/*
 * Full-screen, swipeable viewer for a list of pictures passed in the intent. initData reads the
 * PicInfo list from the "pics" extra, sets the header title, then loadPhotos builds one PhotoView
 * per picture, hands them to a PreviewPageAdapter and jumps to the injected start position. The
 * page-change listener from initEvent keeps the "page of total" title in step while swiping.
 * picList must be assigned before any title update, because the title reads its size.
 */
package com.lib.business.ui.photo;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;

import com.lib.business.R;
import com.lib.business.base.BaseActivity;
import com.lib.business.data.entity.PicInfo;
import com.lib.core.imageloader.ImageLoaderManager;
import com.lib.core.widgets.zoom.PhotoView;
import com.lib.core.widgets.zoom.PreviewPageAdapter;
import com.lib.core.widgets.zoom.ViewPagerFixed;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class PhotoViewActivity extends BaseActivity {
    @BindView(R.id.viewPager)
    ViewPagerFixed mViewPager;
    /**
     * Zero-based index of the picture shown first, set from the "position" extra; the title shows
     * it plus one.
     */
    int position;
    int eventKey;
    private List<PicInfo> picList;

    /**
     * One view per picture, in picList order, so a pager index maps directly to the same picList
     * index.
     */
    private ArrayList<View> pageViews = null;
    private PreviewPageAdapter pageAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_photo_view;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Keeps up to three pages on each side of the current one alive, so nearby photos are not
        // rebuilt and reloaded on every swipe.
        mViewPager.setOffscreenPageLimit(3);
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            public void onPageScrollStateChanged(int state) {
            }

            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            public void onPageSelected(int index) {
                // The pager index is zero-based while the title counts from one: index 0 shows
                // page 1.
                updateTitle(index + 1);
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();

        if (getIntent() != null) {
            picList = getIntent().getParcelableArrayListExtra("pics");
        }
        // Must run after picList is read, since updateTitle formats picList.size(); with position
        // 2 and five pictures the title gets 3 and 5.
        updateTitle(position + 1);
        //加载图片
        loadPhotos();
    }

    private void updateTitle(int page) {
        mSimpleHeader.setCenterText(String.format(getResources().getString(R.string.upload_photo_view_title), page, picList.size()));
    }

    private void loadPhotos() {
        pageViews = new ArrayList<>();
        for (PicInfo item : picList) {
            PhotoView iv = new PhotoView(this);
            iv.setBackgroundColor(Color.BLACK);
            // local files without an id are loaded from disk, everything else by URL
            if (!item.getFullPath().startsWith("http") && "".equals(item.getId())) {
                // Reached only when the id equals the empty string; a null id fails the equals
                // check and goes to the URL loader instead.
                ImageLoaderManager.getInstance().loadFileImage(new File(item.getFullPath()), iv);
            } else {
                ImageLoaderManager.getInstance().loadImageWithDefaultPlaceholder(item.getFullPath(), iv);
            }
            // -1 is MATCH_PARENT in both directions, so each photo fills its whole page.
            iv.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
            iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
            pageViews.add(iv);
        }
        pageAdapter = new PreviewPageAdapter(pageViews);
        mViewPager.setAdapter(pageAdapter);
        // Called after the adapter is set; with no adapter there would be no pages to select.
        mViewPager.setCurrentItem(position);
    }
}
