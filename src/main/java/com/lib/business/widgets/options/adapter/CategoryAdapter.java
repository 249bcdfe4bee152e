/*
 * List adapter that shows CategoryBean names in rows inflated from item_common_list_date. The row
 * whose name equals checkStr gets a check icon and blue text, and the other rows are drawn gray.
 * Rows are reused through a view holder kept in each view's tag. The name "all" is replaced by a
 * localized label, and when typeKey is "wish_level" all other names get a unit suffix.
 */
package com.lib.business.widgets.options.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lib.business.R;
import com.lib.business.data.entity.CategoryBean;

import java.util.List;

public class CategoryAdapter extends BaseAdapter {

    private Context mContext;
    private List<CategoryBean> list;
    private String checkStr;
    private String typeKey;

    public CategoryAdapter(Context mContext, List<CategoryBean> list, String checkStr, String typeKey) {
        this.mContext = mContext;
        this.list = list;
        this.checkStr = checkStr;
        this.typeKey = typeKey;
    }

    /**
     * Only stores the value; rows show the new mark after notifyDataSetChanged or another rebind.
     */
    public void updateData(String checkStr) {
        this.checkStr = checkStr;
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list == null ? null : list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CategoryViewHolder viewHolder;
        // A null convertView means a new row: inflate it and keep the holder in its tag, so reused
        // rows skip findViewById.
        if (convertView == null) {
            viewHolder = new CategoryViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_common_list_date, parent, false);
            viewHolder.initView(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (CategoryViewHolder) convertView.getTag();
        }
        viewHolder.bindItem(position, list.get(position));
        return convertView;
    }

    class CategoryViewHolder {

        TextView label;

        public void initView(View view) {
            label = (TextView) view.findViewById(R.id.tv_time);
        }

        public void bindItem(int position, CategoryBean item) {
            // Selection is matched by name, not id, so every item sharing that name is marked.
            boolean isSelected = checkStr != null && checkStr.equals(item.getName());
            if("wish_level".equals(typeKey)) {
                // Example: with typeKey "wish_level", the name "3" is shown as "3" followed by the
                // wish_level_unit string.
                label.setText(item.getName().equals("all") ? mContext.getResources().getString(R.string.common_level_all) : item.getName()+mContext.getResources().getString(R.string.wish_level_unit));
            } else {
                label.setText(item.getName().equals("all") ? mContext.getResources().getString(R.string.common_type_all) : item.getName());
            }
            label.setCompoundDrawablesWithIntrinsicBounds(0, 0, isSelected ? R.mipmap.ic_data_sel : 0, 0);
            label.setTextColor(mContext.getResources().getColor(isSelected ? R.color.BLUE_1E94FF : R.color.GRAY_666666));
        }
    }


}
