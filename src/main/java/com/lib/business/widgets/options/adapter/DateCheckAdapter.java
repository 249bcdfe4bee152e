/*
 * List adapter for plain string options such as dates. Each option is drawn in an
 * item_common_list_date row, and the one equal to checkStr gets a check icon and blue text while
 * the rest are gray. The type passed at construction picks which localized label replaces the
 * entry "all": the category label, the level label, or by default the date label. Rows are reused
 * through a view holder kept in each view's tag.
 */
package com.lib.business.widgets.options.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lib.business.R;

import java.util.List;
import java.util.Map;

public class DateCheckAdapter extends BaseAdapter {

    private Context mContext;
    private List<String> list;
    private String checkStr;
    private Map<String, Boolean> playMap;
    private String type;

    /**
     * Leaves checkStr and type null, so no row is marked and "all" gets the date label.
     */
    public DateCheckAdapter(Context mContext, List<String> list, Map<String, Boolean> playMap) {
        this.mContext = mContext;
        this.list = list;
        this.playMap = playMap;
    }

    public DateCheckAdapter(Context mContext, List<String> list, Map<String, Boolean> playMap, String type) {
        this.mContext = mContext;
        this.list = list;
        this.playMap = playMap;
        this.type  =  type;
    }

    /**
     * An empty type falls through to the date label for "all".
     */
    public DateCheckAdapter(Context mContext, List<String> list, String checkStr) {
        this.mContext = mContext;
        this.list = list;
        this.checkStr = checkStr;
        this.type = "";
    }

    public void updateData(Map<String, Boolean> playMap) {
        this.playMap = playMap;
    }

    /**
     * Only stores the value; rows show the new mark after notifyDataSetChanged.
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
        DateCheckViewHolder viewHolder;
        // A null convertView means a new row: inflate it and keep the holder in its tag for reuse.
        if (convertView == null) {
            viewHolder = new DateCheckViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_common_list_date, parent, false);
            viewHolder.initView(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (DateCheckViewHolder) convertView.getTag();
        }
        viewHolder.bindItem(position, list.get(position));
        return convertView;
    }

    class DateCheckViewHolder {

        TextView label;

        public void initView(View view) {
            label = (TextView) view.findViewById(R.id.tv_time);
        }

        public void bindItem(int position, String item) {
            // The comparison uses the raw item before "all" is swapped for its label, so a
            // checkStr of "all" marks that row.
            boolean isSelected = checkStr != null && checkStr.equals(item);
            // Example: type "level" with item "all" shows common_level_all, while a null or empty
            // type shows common_date_all.
            if ("category".equals(type)) {
                item = item.equals("all") ? mContext.getResources().getString(R.string.common_type_all) : item;
            } else if ("level".equals(type)){
                item = item.equals("all") ? mContext.getResources().getString(R.string.common_level_all) : item;
            } else {
                item = item.equals("all") ? mContext.getResources().getString(R.string.common_date_all) : item;
            }

            label.setText(item);
            label.setCompoundDrawablesWithIntrinsicBounds(0, 0,  isSelected ? R.mipmap.ic_data_sel : 0, 0);
            label.setTextColor(mContext.getResources().getColor(isSelected ? R.color.BLUE_1E94FF : R.color.GRAY_666666));
        }
    }

}
