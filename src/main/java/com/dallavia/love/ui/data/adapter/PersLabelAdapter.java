/*
 * Feeds a list of labels to an AdapterView, each row showing the label name, a circular icon and a
 * check mark when the label is checked. getView inflates a row once and keeps its views in a
 * LabelHolder stored as the view's tag. When a row is reused, getView just rebinds that holder
 * with the new position's label.
 */
package com.dallavia.love.ui.data.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dallavia.love.R;
import com.dallavia.love.data.entity.LabelInfo;
import com.lib.core.imageloader.ImageLoaderManager;
import com.lib.core.utils.StringUtils;
import com.lib.core.widgets.other.RoundedImageView;

import java.util.List;

public class PersLabelAdapter extends BaseAdapter {
  private List<LabelInfo> list;
  private Context mContext;

  public PersLabelAdapter(Context context, List<LabelInfo> list) {
    mContext = context;
    this.list = list;
  }

  @Override
  public int getCount() {
    // A null list shows as empty, so getView is never asked for rows.
    return list == null ? 0 : list.size();
  }

  @Override
  public Object getItem(int position) {
    return list == null ? null : list.get(position);
  }

  @Override
  public long getItemId(int position) {
    // Ids are positions, so they shift when the list changes.
    return position;
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    LabelHolder viewHolder;
    if (convertView == null) {
      viewHolder = new LabelHolder();
      convertView = LayoutInflater.from(mContext).inflate(R.layout.item_love_label, parent, false);
      viewHolder.initViews(convertView);
      convertView.setTag(viewHolder);
    } else {
      viewHolder = (LabelHolder) convertView.getTag();
    }
    viewHolder.bindData(position, list.get(position));
    return convertView;
  }

  class LabelHolder {

    RoundedImageView picView;
    TextView labelText;
    ImageView checkIcon;

    public void initViews(View view) {
      labelText = (TextView) view.findViewById(R.id.tv_label);
      picView = (RoundedImageView) view.findViewById(R.id.iv_pic);
      checkIcon = (ImageView) view.findViewById(R.id.iv_right);
    }

    public void bindData(int position, LabelInfo item) {
      // A null name shows as empty text.
      labelText.setText(StringUtils.nullToEmpty(item.name));
      // GONE rather than INVISIBLE, so an unchecked row reserves no space for the mark.
      if (item.checked) {
        checkIcon.setVisibility(View.VISIBLE);
      } else {
        checkIcon.setVisibility(View.GONE);
      }

      ImageLoaderManager.getInstance().loadCircleImageWithDefaultPlaceholder(item.icon, picView);
    }
  }
}
