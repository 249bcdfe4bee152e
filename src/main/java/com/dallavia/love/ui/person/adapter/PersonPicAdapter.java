/*
 * Shows a list of picture URLs in a RecyclerView, one image per row, using the item list and click
 * listener kept by BaseRecyclerAdapter. onCreateViewHolder and onBindViewHolder hand off to
 * createPicViewHolder and bindPic. Each holder records the position it was last bound to. Its
 * click and long-click handlers report that position to mOnItemClickListener.
 */
package com.dallavia.love.ui.person.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dallavia.love.R;
import com.kevin.wraprecyclerview.BaseRecyclerAdapter;
import com.lib.business.config.ImageConfig;
import com.lib.core.imageloader.ImageLoaderManager;
import com.lib.core.utils.NetworkUtil;

public class PersonPicAdapter extends BaseRecyclerAdapter<String, RecyclerView.ViewHolder> {

    public PersonPicAdapter(Context context) {
        super(context);
    }

    public PersonPicViewHolder createPicViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_love_person_pic, parent, false);
        return new PersonPicViewHolder(view);
    }

    public void bindPic(PersonPicViewHolder holder, int position) {
        String data = mItemLists.get(position);
        ImageLoaderManager.getInstance().loadImageWithPlaceholder(data, holder.picView, ImageConfig.PLACEHOLDER);
        // Clicks report this stored value, so it must be refreshed on every bind; otherwise a
        // holder reused for another row would report its old index.
        holder.position = position;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createPicViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder here creates only PersonPicViewHolder.
        PersonPicViewHolder viewHolder = (PersonPicViewHolder) holder;
        bindPic(viewHolder, position);
    }

    class PersonPicViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {

        private int position;
        private LinearLayout rootLayout;
        private ImageView picView;

        public PersonPicViewHolder(View itemView) {
            super(itemView);
            rootLayout = (LinearLayout) itemView.findViewById(R.id.rootView);
            // The listeners sit on the root layout, so a tap anywhere in the row reaches this
            // holder.
            rootLayout.setOnClickListener(this);
            rootLayout.setOnLongClickListener(this);
            picView = (ImageView) itemView.findViewById(R.id.iv_pic);
        }

        @Override
        public void onClick(View v) {
            // Taps for which isFastClick returns true are dropped; long presses skip this check.
            if (!NetworkUtil.getInstance().isFastClick()) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(v, position);
                }
            }
        }

        @Override
        public boolean onLongClick(View v) {
            if (mOnItemClickListener != null) {
                return mOnItemClickListener.onItemLongClick(position);
            }
            // Without a listener, the long press is reported as not handled.
            return false;
        }
    }
}
