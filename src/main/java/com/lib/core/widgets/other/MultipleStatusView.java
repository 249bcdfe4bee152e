/*
 * Shows exactly one of several full-size state layouts at a time: content, loading, empty or
 * no-network. The constructor reads the layout ids, falling back to library defaults.
 * onFinishInflate creates the inflater and shows the content state. Each show method records
 * viewStatus, inflates its layout on first use, inserts it at index 0 with match-parent params,
 * and then calls updateViews to hide every other state that has been created. Because views are
 * kept after their first inflation, the args and retry listener matter only on that first call.
 */
package com.lib.core.widgets.other;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lib.core.R;

/**
 * 描述: 切换多种状态的View
 * <ul>
 * <li>{@link #STATUS_CONTENT} 默认状态，正常显示内容
 * <li>{@link #STATUS_LOADING} 显示加载
 * <li>{@link #STATUS_EMPTY} 显示空数据
 * <li>{@link #STATUS_NO_NETWORK} 显示网络错误
 * </ul>
 * 用法:
 * <pre>
 *         {@code
 *     <com.lib.core.widgets.other.MultipleStatusView
 *         android:id="@+id/multiple_status_view"
 *         android:layout_width="fill_parent"
 *         android:layout_height="fill_parent"
 *         app:emptyView="@layout/layout_empty_content"
 *         app:errorView="@layout/layout_no_internet"
 *         app:loadingView="@layout/layout_loading_view"
 *         app:noNetworkView="@layout/layout_no_internet" >
 *
 *         <include
 *             android:id="@+id/content_view"
 *             layout="@layout/layout_content_success"
 *             android:visibility="gone" />
 *     </com.lib.core.widgets.other.MultipleStatusView>
 *         }
 *         </pre>
 */
public class MultipleStatusView extends RelativeLayout {
    /**
     * These values are what getViewStatus returns. Because they are private, callers compare
     * against the raw ints 0 to 4.
     */
    private static final int STATUS_CONTENT = 0x00;
    private static final int STATUS_LOADING = 0x01;
    private static final int STATUS_EMPTY = 0x02;
    private static final int STATUS_ERROR = 0x03;
    private static final int STATUS_NO_NETWORK = 0x04;

    /**
     * A single params instance is shared by every state view added in this class.
     */
    private final ViewGroup.LayoutParams layoutParams =
            new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);

    private int emptyLayoutId;
    private int errorLayoutId;
    private int loadingLayoutId;
    private int noNetworkLayoutId;
    private int contentLayoutId;

    private View emptyView;
    private View errorView;
    private View loadingView;
    private View noNetworkView;
    /**
     * The layout_empty and layout_no_network children receive the retry listener, when those
     * children exist.
     */
    private View emptyLayout;
    private View noNetworkLayout;

    /**
     * 显示正常内容的View
     */
    private View contentView;

    //当前View的状态
    private int viewStatus;

    /**
     * Null until onFinishInflate runs, so any show method that still needs to inflate must not be
     * called before then.
     */
    private LayoutInflater inflater;

    private OnClickListener retryClickListener;

    public MultipleStatusView(Context context) {
        this(context, null);
    }

    public MultipleStatusView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MultipleStatusView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray ta = context.obtainStyledAttributes(attrs,
                R.styleable.MultipleStatusView,
                defStyleAttr,0);
        emptyLayoutId = ta.getResourceId(R.styleable.MultipleStatusView_emptyView,R.layout.view_status_nodata);
        errorLayoutId = ta.getResourceId(R.styleable.MultipleStatusView_errorView,R.layout.view_status_error);
        loadingLayoutId = ta.getResourceId(R.styleable.MultipleStatusView_loadingView,R.layout.view_status_loading);
        noNetworkLayoutId = ta.getResourceId(R.styleable.MultipleStatusView_noNetworkView,R.layout.view_status_nonetwork);
        // -1 means no content layout was given, so showContent looks up an existing child with id
        // content_view instead.
        contentLayoutId = ta.getResourceId(R.styleable.MultipleStatusView_contentView,-1);
        ta.recycle();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        inflater = LayoutInflater.from(getContext());
        // Makes the content the initial state, so a content child declared with visibility gone is
        // made visible here.
        showContent();
    }

    /**
     * 获取当前的状态
     */
    public int getViewStatus() {
        return viewStatus;
    }

    /**
     * 设置重试点击监听
     */
    public void setOnRetryClickListener(OnClickListener onClickListener) {
        this.retryClickListener = onClickListener;
    }

    /**
     * 描述：显示空布局
     * @param args 一个参数：图片；两个参数：图片，标题；
     *                                     三个参数：图片，标题，内容
     * <br/>脚注：注意不要添加无用的额外参数
     */
    public final void showEmpty(Object... args) {
        viewStatus = STATUS_EMPTY;
        if (emptyView == null) {
            // Inflating with a null root drops the layout root's own params; addView then applies
            // the shared match-parent params.
            emptyView = inflater.inflate(emptyLayoutId, null);
            // Args are applied only when the view is first created, so a later showEmpty with
            // different args leaves the old image and text unchanged.
            if(null!=args&&args.length>0){
                this.fillStatusView(emptyView, args);
            }
            emptyLayout = emptyView.findViewById(R.id.layout_empty);
            // The listener is attached only at first inflation, so setOnRetryClickListener must be
            // called before the first showEmpty to take effect.
            if (retryClickListener != null) {
                if (emptyLayout != null) {
                    emptyLayout.setOnClickListener(retryClickListener);
                }
            }
            // Index 0 puts the state view first in child order, beneath the children declared in
            // XML.
            addView(emptyView, 0, layoutParams);
        }
        updateViews(viewStatus);
    }

    /**
     * 全局加载页
     */
    public final void showLoading() {
        viewStatus = STATUS_LOADING;
        if (loadingView == null) {
            loadingView = inflater.inflate(loadingLayoutId, null);
            addView(loadingView, 0, layoutParams);
        }
        updateViews(viewStatus);
    }

    /**
     * 描述：显示无网络布局
     * @param args 同 {@link #showEmpty(Object...)}
     * <br/>脚注：注意不要添加无用的额外参数
     */
    public final void showNoNetwork(Object... args) {
        viewStatus = STATUS_NO_NETWORK;
        if (noNetworkView == null) {
            noNetworkView = inflater.inflate(noNetworkLayoutId, null);
            if(null!=args&&args.length>0){
                this.fillStatusView(noNetworkView, args);
            }
            noNetworkLayout = noNetworkView.findViewById(R.id.layout_no_network);
            if (retryClickListener != null) {
                if (noNetworkLayout != null) {
                    noNetworkLayout.setOnClickListener(retryClickListener);
                }
            }
            addView(noNetworkView, 0, layoutParams);
        }
        updateViews(viewStatus);
    }

    /**
     * 呈现显示区域-默认处理状态
     */
    public final void showContent() {
        viewStatus = STATUS_CONTENT;
        if (contentView == null) {
            if (contentLayoutId != -1) {
                contentView = inflater.inflate(contentLayoutId, null);
                addView(contentView, 0, layoutParams);
            } else {
                // May be null when no such child exists; updateViews skips null views.
                contentView = findViewById(R.id.content_view);
            }
        }
        updateViews(viewStatus);
    }

    /**
     * 更新多状态控件显示状态
     * @param status 当前状态
     */
    private void updateViews(int status) {
        // Views not yet inflated are skipped, so only the states that have been shown at least
        // once are toggled.
        if (loadingView != null) {
            loadingView.setVisibility((status == STATUS_LOADING) ? View.VISIBLE : View.GONE);
        }

        if (emptyView != null) {
            emptyView.setVisibility((status == STATUS_EMPTY) ? View.VISIBLE : View.GONE);
        }
        if (errorView != null) {
            errorView.setVisibility((status == STATUS_ERROR) ? View.VISIBLE : View.GONE);
        }
        if (noNetworkView != null) {
            noNetworkView.setVisibility((status == STATUS_NO_NETWORK) ? View.VISIBLE
                    : View.GONE);
        }
        if (contentView != null) {
            contentView.setVisibility((status == STATUS_CONTENT) ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * 填充显示为各种状态图,{@link #showNoNetwork(Object...)},{@link #showEmpty(Object...)}
     * @param view 布局资源
     * @param args 数据源
     */
    private void fillStatusView(View view, Object... args) {
        // args[0] must be an Integer drawable id, where -1 keeps the layout's image; args[1] and
        // args[2] must be CharSequence, or the casts throw. For example, showEmpty(-1, "No data")
        // keeps the image, sets the title and hides the content text. Lengths above 3 change
        // nothing.
        ImageView iv = view.findViewById(R.id.iv_pic_tips);
        TextView tvTitle = view.findViewById(R.id.tv_title);
        TextView tvContent = view.findViewById(R.id.tv_content);
        switch (args.length) {
            case 1:// 图片
                if ((int) args[0] != -1) {
                    iv.setImageResource((int) args[0]);
                }
                break;
            case 2:// 图片+标题
                if ((int) args[0] != -1) {
                    iv.setImageResource((int) args[0]);
                }
                tvTitle.setText((CharSequence) args[1]);
                tvContent.setVisibility(View.GONE);
                break;
            case 3:// 图片+标题+内容
                if ((int) args[0] != -1) {
                    iv.setImageResource((int) args[0]);
                }
                tvTitle.setText((CharSequence) args[1]);
                tvContent.setText((CharSequence) args[2]);
                tvContent.setVisibility(View.VISIBLE);
                break;
        }
    }
}
