/*
 * Shows album photos in a three- or four-column grid of square cells, each with an optional
 * operate icon. The constructor derives the cell width from the screen width and layout mode.
 * bindItem then sizes and spaces each photo, picks where to load it from and sets the icon's
 * selected state. Cell taps reach the inherited item-click listener with the position, and icon
 * taps reach OperateListener with the PicInfo.
 */
package com.dallavia.love.ui.data.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dallavia.love.R;
import com.kevin.wraprecyclerview.BaseRecyclerAdapter;
import com.lib.business.data.entity.PicInfo;
import com.lib.core.imageloader.ImageLoaderManager;
import com.lib.core.utils.NetworkUtil;

import java.io.File;
import java.util.List;

public class AlbumAdapter extends BaseRecyclerAdapter<PicInfo, AlbumAdapter.ViewHolder> {
  private Context context;
  private OperateListener listener;
  private int operateIconRes;
  private int layoutMode;
  /**
   * Side of each square photo in pixels; it stays 0 when layoutMode is neither 0 nor 1.
   */
  private int columnWidth = 0;
  /**
   * Ids whose operate icon shows as selected in mode 1; may be null, meaning none.
   */
  private List<String> selectedIds;

  public AlbumAdapter(Context context, int operateIconRes, int layoutMode, OperateListener listener, List<String> selectedIds) {
    super(context);
    this.context = context;
    this.operateIconRes = operateIconRes;
    this.listener = listener;
    this.selectedIds = selectedIds;
    this.layoutMode = layoutMode;

    // The context is cast to Activity to read the display size, so it must be an Activity. For a
    // 1080-pixel-wide screen, mode 0 gives 360 and mode 1 gives 270; integer division drops any
    // remainder.
    DisplayMetrics dm = new DisplayMetrics();
    ((Activity) this.context).getWindowManager().getDefaultDisplay().getMetrics(dm);

    // layout mode 0 shows three columns, mode 1 shows four
    switch (layoutMode){
      case 0:
        columnWidth = dm.widthPixels/3;
        break;
      case 1:
        columnWidth = dm.widthPixels/4;
        break;
    }


  }

  public AlbumAdapter(Context context, int operateIconRes , int layoutMode, OperateListener listener) {
    this(context, operateIconRes, layoutMode, listener, null);
  }

  /**
   * Replaces the selection and redraws every row so the operate icons pick up the new selected
   * state.
   */
  public void setSelectedIds(List<String> selectedIds){
    this.selectedIds = selectedIds;
    notifyDataSetChanged();
  }

  @Override
  public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View itemView = LayoutInflater.from(context).inflate(R.layout.love_gd_list_cloud_photo, parent, false);
    return new ViewHolder(itemView);
  }

  @Override
  public void onBindViewHolder(ViewHolder holder, int position) {
    holder.bindItem(position, mItemLists.get(position));
  }

  class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
    @BindView(R.id.root_view)
    RelativeLayout mRootView;
    @BindView(R.id.iv_photo)
    ImageView mIvPhoto;
    @BindView(R.id.iv_operate)
    ImageView mIvOperate;

    public ViewHolder(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
    }

    public void bindItem(int position, PicInfo entry) {
      // onClick reads these tags back: the position from the root view, the entry from the icon.
      mRootView.setTag(position);
      mIvOperate.setImageResource(operateIconRes);
      mIvOperate.setVisibility(entry.isAdd() ? View.GONE : View.VISIBLE);
      mIvOperate.setTag(entry);

      // The cast requires the photo to sit in a RelativeLayout.
      RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mIvPhoto.getLayoutParams();
      layoutParams.width = columnWidth;
      layoutParams.height = columnWidth;

      int space = context.getResources().getDimensionPixelOffset(R.dimen.love_item_space);
      // The last cell of each row gets no right margin. In mode 0, position 2 gives 3 % 3 == 0 and
      // is last, while position 3 is not. Any other mode gives every cell a right margin.
      boolean islastInRow = false;
      switch (layoutMode){
        case 0:
          islastInRow = (position + 1) % 3 == 0;
          break;
        case 1:
          islastInRow = (position + 1) % 4 == 0;
          break;
      }


      layoutParams.setMargins(0, 0, islastInRow ? 0 : space, space);
      mIvPhoto.setLayoutParams(layoutParams);

      // Add entries load a bundled resource. Paths containing http anywhere, https included, load
      // over the network with a placeholder, and any other path is read as a local file.
      if(entry.isAdd()) {
        ImageLoaderManager.getInstance().loadResourceImage(entry.getResId(), mIvPhoto);

      }else if(entry.getFullPath().contains("http")){
        ImageLoaderManager.getInstance().loadImageWithDefaultPlaceholder(entry.getFullPath(), mIvPhoto);
      }else{
        ImageLoaderManager.getInstance().loadFileImage(new File(entry.getFullPath()), mIvPhoto);
      }
      // In mode 0 the icon is never selected, whatever selectedIds holds.
      mIvOperate.setSelected(layoutMode == 1 && (null != selectedIds && selectedIds.contains(entry.getId())));

      mRootView.setOnClickListener(this);
      mIvOperate.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
      // Clicks that isFastClick flags are dropped before either listener runs.
      if (NetworkUtil.getInstance().isFastClick()) {
        return;
      }
      switch (view.getId()) {
        case R.id.root_view:
          int position = (int) view.getTag();
          if(null != AlbumAdapter.this.mOnItemClickListener)
            AlbumAdapter.this.mOnItemClickListener.onItemClick(view, position);
          break;
        case R.id.iv_operate:
          PicInfo picInfo = (PicInfo) view.getTag();
          if(null != listener)
            listener.onOperateClick(picInfo);
          break;
      }

    }

    @Override
    public boolean onLongClick(View view) {
      return false;
    }
  }

  public interface OperateListener{
    void onOperateClick(PicInfo picInfo);
  }


}
