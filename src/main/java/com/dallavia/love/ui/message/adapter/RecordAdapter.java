/*
 * Lists records in a RecyclerView, one row per element of the supplied list, choosing between two
 * row layouts by the record type given to the constructor. Each row shows an avatar, time, match
 * rate, a place/height/age line, a nickname and an effort-level icon. Types 3 and 4 also show a
 * status, and type 3 with status "0" shows agree and refuse buttons instead. Tapping a row opens a
 * profile page through ARouter. The buttons report the order number with "1" or "0" to the
 * listener given to setActionListener, which must be set before any button is tapped.
 */
package com.dallavia.love.ui.message.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dallavia.love.R;
import com.dallavia.love.data.entity.RecordBean;
import com.lib.core.imageloader.ImageLoaderManager;
import com.lib.core.utils.StringUtils;
import com.lib.core.widgets.other.RoundedImageView;

import java.util.List;

public class RecordAdapter extends com.kevin.wraprecyclerview.BaseRecyclerAdapter {

    /**
     * Kept by reference and read directly by getItemCount and binding, so it must be non-null.
     * Caller changes only appear after a notify call.
     */
    private List<RecordBean.DataBean> records = null;
    private Context context;

    /**
     * Stays null until setActionListener runs, and approve and reject call it without a check.
     */
    private RecordActionListener listener;


    public RecordAdapter(Context context, List<RecordBean.DataBean> records, int recordType) {
        super(context);
        this.context = context;
        this.records = records;
        this.recordType = recordType;
    }

    public void setActionListener(RecordActionListener listener) {
        this.listener = listener;
    }

    /**
     * A value of 3 or 4 selects the contact layout and the status display; any other value gives
     * the heartbeat layout with no status or buttons.
     */
    private int recordType;

    @Override
    public RecordAdapter.RecordViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored, so every row in one adapter uses the same layout.
        View view = (3 == recordType || 4 == recordType)
                ? LayoutInflater.from(parent.getContext()).inflate(R.layout.item_contact_record, parent, false)
                : LayoutInflater.from(parent.getContext()).inflate(R.layout.item_heartbeat_record, parent, false);
        return new RecordViewHolder(view);
    }

    /**
     * The adapter position indexes records directly, with no header or footer offset.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((RecordAdapter.RecordViewHolder) holder).bind(position, records.get(position));
    }

    @Override
    public int getItemCount() {
        return records.size();
    }

    /**
     * Rows are recycled, so bind resets every view it sets, including visibility and click
     * listeners, for each new position.
     */
    public class RecordViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.ll_root_view)
        LinearLayout mRootView;
        @BindView(R.id.iv_user)
        RoundedImageView ivUser;
        @BindView(R.id.iv_level)
        ImageView ivLevel;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_mate)
        TextView tvMate;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_info)
        TextView tvInfo;
        @BindView(R.id.tv_agree)
        TextView tvAgree;
        @BindView(R.id.tv_refuse)
        TextView tvRefuse;
        @BindView(R.id.tv_status)
        TextView tvStatus;
        @BindView(R.id.ll_btn_content)
        LinearLayout layoutButtonContent;

        public RecordViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind(int position, final RecordBean.DataBean record) {
            mRootView.setTag(position);
            mRootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openProfile(record, v);
                }
            });

            // A null avatar URL is passed on as an empty string.
            ImageLoaderManager.getInstance().loadCircleImageWithDefaultPlaceholder(StringUtils.nullToEmpty(record.getUser_avatar()), ivUser);
            tvTime.setText(StringUtils.nullToEmpty(record.getCreated_at()));
            // For example, a matching rate of 85 shows "匹配度  85%".
            tvMate.setText("匹配度  " + record.getMatching_rate() + "%");
            // For example, place "X", height "170" and age 28 give "X | 170 | 28岁". The "未设置"
            // placeholder is followed by the same " | " separator.
            String liveCity = (StringUtils.isEmpty(record.getBase_live_place()) ? "未设置" : record.getBase_live_place()) + " | ";
            String height = (StringUtils.isEmpty(record.getBase_health_height()) ? "未设置" : record.getBase_health_height()) + " | ";
            tvInfo.setText(liveCity + height + record.getBase_age() + "岁");
            tvName.setText(StringUtils.nullToEmpty(record.getBase_nickname()));
            // The effort value picks the level icon; see setLevelIcon for the range.
            setLevelIcon(record.getEffort());
            // Hidden first so a recycled row does not keep the previous record's status;
            // showStatus makes it visible again for types 3 and 4.
            tvStatus.setVisibility(View.GONE);

            // For types 3 and 4 this must be non-null, since showStatus switches on it and a
            // switch on a null String throws NullPointerException.
            String status = record.getStatus();
            if (4 == recordType) {
                showStatus(4, status);
            } else if (3 == recordType) {
                showStatus(3, status);

            } else {
                tvStatus.setVisibility(View.GONE);
                layoutButtonContent.setVisibility(View.GONE);
            }

            // The order number is captured now, with null turned into an empty string, so both
            // button listeners report this row's order.
            final String orderNo = StringUtils.nullToEmpty(record.getOrder_no());

            // Listeners are replaced on every bind, even when the buttons are hidden.
            tvAgree.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    approve(orderNo, v);
                }
            });

            tvRefuse.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    reject(orderNo, v);
                }
            });

        }


        private void openProfile(RecordBean.DataBean record, View v) {
            // A null user id is sent as an empty string.
            ARouter.getInstance().build("/love/profilepage")
                    .withString("userId", StringUtils.nullToEmpty(record.getUser_id()))
                    .navigation();
        }

        // 同意
        private void approve(String orderNo, View v) {
            // "1" reports approval.
            listener.onOrderAction(orderNo, "1");
        }

        // 拒绝
        private void reject(String orderNo, View v) {
            // "0" reports refusal.
            listener.onOrderAction(orderNo, "0");
        }


        /**
         * Only levels 0 to 6 set an image. Any other value leaves whatever image the view already
         * held, which on a recycled row is the previous record's icon.
         */
        private void setLevelIcon(int level) {
            switch (level) {
                case 0:
                    ivLevel.setImageResource(R.mipmap.ic_grade_seed);
                    break;
                case 1:
                    ivLevel.setImageResource(R.mipmap.ic_grade_root);
                    break;
                case 2:
                    ivLevel.setImageResource(R.mipmap.ic_grade_stem);
                    break;
                case 3:
                    ivLevel.setImageResource(R.mipmap.ic_grade_leaf);
                    break;
                case 4:
                    ivLevel.setImageResource(R.mipmap.ic_grade_flower);
                    break;
                case 5:
                    ivLevel.setImageResource(R.mipmap.ic_grade_fruit);
                    break;
                case 6:
                    ivLevel.setImageResource(R.mipmap.ic_grade_real);
                    break;
            }
        }

        /*
         * 0=>待同意, 1=>已通过,2=>已失效,3=>已拒绝, 4=>待支付, 5=>已过期
         */
        private void showStatus(int recordType2, String status) {
            // The status text starts out visible and the buttons hidden; only case "0" for type 3
            // swaps them.
            tvStatus.setVisibility(View.VISIBLE);

            layoutButtonContent.setVisibility(View.GONE);

            // A status outside "0" to "5" leaves the text visible with whatever it held before.
            switch (status) {
                case "0":
                    // For example, type 3 with status "0" hides the text and shows agree/refuse,
                    // while type 4 with status "0" shows "待同意".
                    if (recordType2 == 3) {
                        tvStatus.setVisibility(View.GONE);
                        layoutButtonContent.setVisibility(View.VISIBLE);

                    } else {
                        tvStatus.setText("待同意");
                    }
                    break;
                case "1":
                    // Html.fromHtml renders this one status in the #ff646e colour; the others keep
                    // the view's own colour.
                    tvStatus.setText(Html.fromHtml("<font color='#ff646e'>已通过</font>"));
                    break;
                case "2":
                    tvStatus.setText("已失效");
                    break;
                case "3":
                    tvStatus.setText("已拒绝");
                    break;
                case "4":
                    tvStatus.setText("待支付");
                    break;
                case "5":
                    tvStatus.setText("已过期");
                    break;
            }
        }
    }


    public interface RecordActionListener {
        /**
         * status is "1" for agree and "0" for refuse, as sent by approve and reject.
         */
        void onOrderAction(String orderNo, String status); // 同意  拒绝
    }
}
