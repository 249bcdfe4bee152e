/*
 * Base fragment that supplies a shared loading dialog, a placeholder for empty ListView and
 * WrapRecyclerView lists, keyboard hiding and AppBarLayout state checks. onCreate stores the host
 * activity in mContext and builds the dialog, so the loading and keyboard helpers rely on it
 * having run. Each initEmptyView overload inflates a fresh placeholder and keeps its text and
 * image views in fields that showEmpty later rewrites. The RecyclerView overloads wait for the
 * first layout pass so the placeholder can be sized to the list's measured height.
 */
package com.lib.business.base.old;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.kevin.wraprecyclerview.WrapRecyclerView;
import com.lib.business.R;
import com.lib.business.app.BusinessApplication;
import com.lib.business.common.dialog.LoadingDialog;
import com.lib.core.utils.StatusBarUtils;

public class BaseFragment extends Fragment {

    protected boolean isUpdate = true;

    /**
     * Host activity, assigned in onCreate and null until then, which is why setUserVisibleHint
     * checks it: that hint can arrive before the fragment is created.
     */
    protected Context mContext;
    /**
     * Point at the views of the placeholder inflated most recently; every initEmptyView call
     * replaces them, so showEmpty changes only the last placeholder and throws if none was made
     * yet.
     */
    private TextView mTvEmpty;
    private ImageView mIvEmpty;

    private LoadingDialog mLoadingDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = getActivity();
        initLoading();
    }

    private void initLoading() {
        mLoadingDialog = new LoadingDialog(getActivity());
    }

    public void initEmptyView(ListView lv) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.view_common_list_empty, null);
        mTvEmpty = view.findViewById(R.id.tvEmpty);
        mIvEmpty = view.findViewById(R.id.ivEmpty);
        // The image's drawable must be an AnimationDrawable for this cast; starting it shows the
        // animated state until showEmpty swaps the image.
        AnimationDrawable animationDrawable = (AnimationDrawable) mIvEmpty.getDrawable();
        animationDrawable.start();
        lv.setEmptyView(view);
    }

    public void initEmptyView(ListView lv, String oldPageKey, String newPageKey) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.view_common_list_empty, null);
        mTvEmpty = view.findViewById(R.id.tvEmpty);
        mIvEmpty = view.findViewById(R.id.ivEmpty);
        // Equal keys keep the animated state, while different keys show the no-data image and text
        // at once: "a" and "a" animate, but "a" and "b" show no data. oldPageKey must not be null.
        if (oldPageKey.equals(newPageKey)) {
            AnimationDrawable animationDrawable = (AnimationDrawable) mIvEmpty.getDrawable();
            animationDrawable.start();
        } else {
            showEmpty(R.mipmap.ic_blue_nodata, R.string.err_no_data);
        }
        lv.setEmptyView(view);
    }

    public void initEmptyView(final WrapRecyclerView rv) {
        final View view = LayoutInflater.from(getActivity()).inflate(R.layout.view_common_list_empty, null);
        mTvEmpty = view.findViewById(R.id.tvEmpty);
        mIvEmpty = view.findViewById(R.id.ivEmpty);
        AnimationDrawable animationDrawable = (AnimationDrawable) mIvEmpty.getDrawable();
        animationDrawable.start();

        // Before the first layout pass the list's height is still 0, so the placeholder is sized
        // and attached inside this callback, which removes itself so it runs only once.
        rv.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                int height = rv.getHeight();
                rv.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
                view.setLayoutParams(params);
                rv.addEmptyView(view);
            }
        });
    }

    public void initEmptyView(final WrapRecyclerView rv, String oldPageKey, String newPageKey) {
        final View view = LayoutInflater.from(getActivity()).inflate(R.layout.view_common_list_empty, null);
        mTvEmpty = view.findViewById(R.id.tvEmpty);
        mIvEmpty = view.findViewById(R.id.ivEmpty);
        if (oldPageKey.equals(newPageKey)) {
            AnimationDrawable animationDrawable = (AnimationDrawable) mIvEmpty.getDrawable();
            animationDrawable.start();
        } else {
            showEmpty(R.mipmap.ic_blue_nodata, R.string.err_no_data);
        }

        rv.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                int height = rv.getHeight();
                rv.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
                view.setLayoutParams(params);
                rv.addEmptyView(view);
            }
        });
    }

    public void initEmptyView(final WrapRecyclerView rv, final View headerView, String oldPageKey, String newPageKey) {
        final View view = LayoutInflater.from(getActivity()).inflate(R.layout.view_common_list_empty, null);
        mTvEmpty = view.findViewById(R.id.tvEmpty);
        mIvEmpty = view.findViewById(R.id.ivEmpty);
        if (oldPageKey.equals(newPageKey)) {
            AnimationDrawable animationDrawable = (AnimationDrawable) mIvEmpty.getDrawable();
            animationDrawable.start();
        } else {
            showEmpty(R.mipmap.ic_blue_nodata, R.string.err_no_data);
        }

        rv.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                int height = rv.getHeight();
                int headerViewHeight = headerView.getHeight();
                rv.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                // The placeholder gets the list height less twice the header height, e.g. a 1200px
                // list with a 200px header gives 800px.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height - headerViewHeight * 2);
                view.setLayoutParams(params);
                rv.addEmptyView(view);
            }
        });
    }

    public void showEmpty(int ivId, int textId) {
        // The string is resolved through the application instance rather than the fragment's
        // context.
        mTvEmpty.setText(BusinessApplication.getInstance().getString(textId));
        mIvEmpty.setImageResource(ivId);
    }

    protected void showLoading() {
        // Shows the dialog and starts its animation only when it is not already visible, so
        // repeated calls do not restart it.
        if (mLoadingDialog != null && !mLoadingDialog.isShowing()) {
            mLoadingDialog.show();
            mLoadingDialog.startAnimation();
        }
    }

    protected void hideLoading() {
        // Dismissal is posted to the calling thread's looper instead of happening at once, so it
        // runs after messages already queued there; the calling thread needs a Looper for new
        // Handler().
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
                    mLoadingDialog.dismiss();
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Runs on every visibility change, whether shown or hidden, and always requests dark
        // status bar mode.
        if (mContext != null) {
            StatusBarUtils.setStatusBarDarkMode(mContext, true);
        }
    }

    /**
     * 判断AppBarLayout是否完全展开
     */
    public boolean isAppBarLayoutOpen(int verticalOffset) {
        // The offset is 0 when fully expanded and negative while collapsing, so any non-negative
        // value counts as open.
        return verticalOffset >= 0;
    }

    /**
     * 判断AppBarLayout是否完全关闭
     */
    public boolean isAppBarLayoutClose(AppBarLayout appBarLayout, int verticalOffset) {
        // Fully collapsed when the offset's magnitude equals the scroll range, e.g. range 300 with
        // offset -300.
        return appBarLayout.getTotalScrollRange() == Math.abs(verticalOffset);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dismisses the loading dialog when the view is torn down, so it does not stay on screen
        // after the fragment's view is gone.
        hideLoading();
    }

    protected void hideSoftKeyboard() {
        // Needs mContext from onCreate; the decor view's window token lets the keyboard be hidden
        // whichever view holds focus.
        InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(getActivity().getWindow().getDecorView().getWindowToken(), 0);
        }
    }

    /**
     * Not a Fragment callback, so it runs only when the host forwards touches. With a focused view
     * it hides the keyboard and returns whether that succeeded; otherwise it passes the event to
     * the activity.
     */
    public boolean onTouchEvent(MotionEvent event) {
        if (getActivity().getCurrentFocus() != null) {
            InputMethodManager inputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            return inputMethodManager.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), 0);
        } else {
            return getActivity().onTouchEvent(event);
        }
    }

}
