/*
 * Feeds a list of image URLs to an AdapterView, one image per cell. getView inflates a cell only
 * when no recycled view is offered and keeps that cell's holder in the view's tag. On every call
 * it asks ImageLoaderManager to load the URL at that index into the cell's image.
 */
package com.dallavia.love.ui.person.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.dallavia.love.R;
import com.lib.core.imageloader.ImageLoaderManager;

import java.util.List;

public class EmojiAdapter extends BaseAdapter {

    private Context mContext;
    private List<String> photos;

    public EmojiAdapter(Context Context, List<String> photos) {
        this.mContext = Context;
        this.photos = photos;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so no rows are requested and getView never reaches
        // photos.get on null.
        return photos == null ? 0 :photos.size();
    }

    @Override
    public Object getItem(int i) {
        return photos == null ? null : photos.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        EmojiViewHolder viewHolder = null;
        if (view == null) {
            viewHolder = new EmojiViewHolder();
            view = LayoutInflater.from(mContext).inflate(R.layout.item_love_gird_emoji, viewGroup, false);
            viewHolder.bindViews(view);
            view.setTag(viewHolder);
        } else {
            // The reused holder points at the recycled cell's ImageView, so the load below
            // overwrites whatever image that cell showed before.
            viewHolder = (EmojiViewHolder) view.getTag();
        }
        viewHolder.loadImage(i, photos.get(i));
        return view;
    }

    class EmojiViewHolder {
        private ImageView ivEmoji;

        public void bindViews(View view) {

            ivEmoji = (ImageView) view.findViewById(R.id.iv_emoji);
        }

        public void loadImage(int position,String url) {
            // position is not used here; only the URL decides what is shown.
            ImageLoaderManager.getInstance().loadImageWithDefaultPlaceholder(url, ivEmoji);
        }
    }
}
