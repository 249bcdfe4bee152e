/*
 * Adapts a list of PicInfo photos to cells built from item_common_photo. getView reuses a cell's
 * ViewHolder through the view tag, and ViewHolder.bind loads the image and sets up the delete
 * button. Whether that button shows depends only on whether a listener was passed to the
 * constructor, and an optional resource id swaps its icon.
 */
package com.lib.business.common.adpater;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.lib.business.R;
import com.lib.business.data.entity.PicInfo;
import com.lib.core.imageloader.ImageLoaderManager;
import com.lib.core.widgets.other.ScaleImageView;

import java.io.File;
import java.util.List;

public class PhotoAdapter extends BaseAdapter {

    private Context mContext;
    private List<PicInfo> photos;
    private OnPhotoClickListener mListener;
    /**
     * A value of -1 keeps the delete icon from the layout; any other value replaces it on every
     * bind.
     */
    private int mResId = -1;

    public interface OnPhotoClickListener {
        void onPhotoClick(int position);
    }

    public PhotoAdapter(Context context, List<PicInfo> objects, OnPhotoClickListener listener) {
        this.mContext = context;
        this.photos = objects;
        this.mListener = listener;
    }

    public PhotoAdapter(Context context, List<PicInfo> objects, OnPhotoClickListener listener, int resId) {
        this.mContext = context;
        this.photos = objects;
        this.mListener = listener;
        this.mResId = resId;
    }

    /**
     * Without a listener, the delete button is hidden in every cell.
     */
    public PhotoAdapter(Context context, List<PicInfo> objects) {
        this.mContext = context;
        this.photos = objects;
    }

    @Override
    public int getCount() {
        // A null list yields an empty adapter rather than an exception.
        return photos == null ? 0 : photos.size();
    }

    @Override
    public Object getItem(int position) {
        return photos == null ? null : photos.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A new cell inflates the layout and stores its holder as the tag; a recycled cell reads
        // the holder back.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_common_photo, parent, false);
            viewHolder.bindViews(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        PicInfo photo = photos.get(position);
        viewHolder.bind(position, photo);

        return convertView;
    }

    class ViewHolder {
        private ScaleImageView productImage;
        private ImageView deleteButton;

        public void bindViews(View view) {
            productImage = (ScaleImageView) view.findViewById(R.id.ivProduct);
            deleteButton = (ImageView) view.findViewById(R.id.iv_delete);
        }

        public void bind(final int position, PicInfo photo) {
            // A non-empty id loads remotely, preferring the thumbnail over the full path, while an
            // empty id reads the full path as a local file. A null id is not equal to "", so it
            // also takes the remote path.
            if (!"".equals(photo.getId())) {
                String url = TextUtils.isEmpty(photo.getThumbUrl()) ? photo.getFullPath() : photo.getThumbUrl();
                ImageLoaderManager.getInstance().loadImageWithDefaultPlaceholder(url, productImage);
            } else {
                ImageLoaderManager.getInstance().loadFileImage(new File(photo.getFullPath()), productImage);
            }

            if (mResId != -1) {
                deleteButton.setImageResource(mResId);
            }
            deleteButton.setVisibility(mListener != null ? View.VISIBLE : View.GONE);
            // The listener is set again on every bind, so a recycled cell reports its current
            // position rather than the one it was first built for.
            deleteButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        mListener.onPhotoClick(position);
                    }
                }
            });
        }
    }
}
