/*
 * Chat-like screen that lists greeting messages for one user (userId), with a text box of at most
 * 15 characters and an optional emoji panel. initData sets up the input, builds the emoji banner
 * only when the intent carried an "emojiList", attaches SayHiAdapter and triggers a refresh.
 * Results come back through showNewMessage, which replaces the list, and showHistoryMessage, which
 * appends to it. Text sends and emoji taps both go through sendListener, and showSentMessage
 * refreshes the list after a send. The emojiShown flag is shared by the emoji icon click,
 * toggleEmojiPanel and resetInput.
 */
package com.dallavia.love.ui.other.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.LinearLayoutManager;
import android.text.InputFilter;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.dallavia.love.R;
import com.dallavia.love.common.callback.EditTextWatcher;
import com.dallavia.love.common.callback.ResultCallback;
import com.dallavia.love.common.event.MessageEvent;
import com.dallavia.love.data.entity.EmojiInfo;
import com.dallavia.love.data.entity.MessageBean;
import com.dallavia.love.data.entity.MessageEntry;
import com.dallavia.love.data.entity.WrodPublishEntry;
import com.dallavia.love.ui.other.sayhi.SayHiAdapter;
import com.dallavia.love.ui.person.contract.PersonInfoContract;
import com.dallavia.love.ui.person.model.PersonInfoModel;
import com.dallavia.love.ui.person.presenter.SayHelloPresenter;
import com.lib.business.base.BaseActivity;
import com.lib.core.utils.ToastUtils;
import com.lib.core.widgets.other.CustomEditText;
import com.lib.core.widgets.other.LayoutAssist;
import com.lib.core.widgets.other.MultipleStatusView;
import com.lib.core.widgets.xrecyclerview.XRecyclerView;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 打招呼界面
 */
public class SayHelloActivity extends BaseActivity<SayHelloPresenter, PersonInfoModel>
    implements PersonInfoContract.SayHelloView {

  @BindView(R.id.et_content) CustomEditText mEtContent;
  @BindView(R.id.tv_send) TextView mTvSend;
  @BindView(R.id.iv_emoji_icon) ImageView mIvEmojiIcon;
  @BindView(R.id.convenient_banner_emoji) ConvenientBanner mConvenientBannerEmoji;

  /**
   * Filled from the "userId" intent extra by the ARouter injector and passed to every load and
   * send; null when the extra is missing.
   */
  String userId;
  @BindView(R.id.xrv_sayhello) XRecyclerView mRecyclerView;
  @BindView(R.id.status_view) MultipleStatusView mStatusView;

  /**
   * True while the emoji panel is open; flipped by each emoji icon click and set back to false by
   * resetInput.
   */
  private boolean emojiShown;
  private SayHiAdapter adapter;
  /**
   * Null when the intent carries no emoji list; the emoji icon then stays hidden and the banner is
   * never set up.
   */
  private ArrayList<EmojiInfo> emojiList;

  /**
   * Shared by the send button and the emoji holders. The second argument is 1 for an emoji and 0
   * for text, and the first is always 0. The input is reset as soon as the request is issued, not
   * after the reply arrives.
   */
  ResultCallback sendListener = new ResultCallback() {
    @Override public void onResult(boolean isEmoji, String data) {
      if (isEmoji) {
        mPresenter.sendHello(0, 1, data, userId);
      } else {
        mPresenter.sendHello(0, 0, data, userId);
      }
      resetInput();
    }
  };

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  @Override public void onPause() {
    super.onPause();
    // A MessageEvent is posted on every pause, so subscribers hear about it whenever this screen
    // leaves the foreground.
    EventBus.getDefault().post(new MessageEvent());
  }

  @Override public int getLayoutId() {
    return R.layout.activity_love_say_hello;
  }

  @Override public void initView(Bundle savedInstanceState) {
    initLoveHeaderTitle();
    initRecyclerView();
    LayoutAssist.assistActivity(this);
  }

  @Override protected void initLoveHeaderTitle() {
    super.initLoveHeaderTitle();
    mSimpleHeader.setCenterText(getString(R.string.say_hello_title));
  }

  private void initRecyclerView() {
    LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
    layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
    mRecyclerView.setLayoutManager(layoutManager);
    // 空视图
    mRecyclerView.setEmptyView(mStatusView);
    mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
      @Override public void onRefresh() {
        // Pull-to-refresh asks for the first page with true, and load-more asks for the next page
        // with false; both pass 0 as the last argument.
        mPresenter.loadHelloMessages(true, userId, 0);
      }

      @Override public void onLoadMore() {
        mPresenter.loadHelloMessages(false, userId, 0);
      }
    });
    mStatusView.setOnRetryClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        // Retry on the status view re-runs the pull-to-refresh path.
        refreshList(v);
      }
    });
  }

  private void refreshList(View v) {
    mRecyclerView.refresh();
  }

  @Override protected void initData() {
    super.initData();
    if (getIntent() != null) {
      Intent intent = getIntent();
      emojiList = intent.getParcelableArrayListExtra("emojiList");
      // Caps input at 15 characters; longer pasted text is cut to 15.
      mEtContent.getEditText().setFilters(new InputFilter[] { new InputFilter.LengthFilter(15) });
      mEtContent.getEditText()
          .addTextChangedListener(new EditTextWatcher(mEtContent.getEditText(), new
              EditTextWatcher.TextChangeListener() {
            @Override public void onSendText(String text) {
              // The send button is enabled only for non-empty text, so an emptied box cannot be
              // sent from the button.
              updateSendEnabled(text);
            }
          }));

      // The emoji icon and banner are set up only when an emoji list was supplied.
      if (emojiList != null) {
        mIvEmojiIcon.setVisibility(View.VISIBLE);
        initEmojiBanner(emojiList);
      }
      adapter = new SayHiAdapter(mContext);
      mRecyclerView.setAdapter(adapter);
      // The first load goes through the recycler's refresh, the same path as pull-to-refresh.
      mRecyclerView.refresh();
    }
  }

  private void updateSendEnabled(String text) {
    if ("".equals(text)) {
      mTvSend.setEnabled(false);
    } else {
      mTvSend.setEnabled(true);
    }
  }

  /**
   * Returns the screen to text-entry state: keyboard hidden, text cleared, panel closed, input
   * focused and enabled, and send button shown. The emoji icon is shown, with the look image, only
   * if emojis exist.
   */
  private void resetInput() {
    hideSoftKeyboard();
    mEtContent.setText("");
    emojiShown = false;
    if (emojiList != null) {
      mIvEmojiIcon.setVisibility(View.VISIBLE);
      mIvEmojiIcon.setImageResource(R.mipmap.chat_icon_look);
    } else {
      mIvEmojiIcon.setVisibility(View.GONE);
    }
    mEtContent.getEditText().setFocusable(true);
    mEtContent.getEditText().setFocusableInTouchMode(true);
    mEtContent.getEditText().requestFocus();
    mEtContent.getEditText().setEnabled(true);
    mTvSend.setVisibility(View.VISIBLE);
    mConvenientBannerEmoji.setVisibility(View.GONE);
  }

  private void showKeyboard() {
    mEtContent.getEditText().setFocusable(true);
    mEtContent.getEditText().setFocusableInTouchMode(true);
    mEtContent.getEditText().requestFocus();
    InputMethodManager imm = (InputMethodManager) mEtContent.getEditText()
        .getContext()
        .getSystemService(Context.INPUT_METHOD_SERVICE);
    imm.showSoftInput(mEtContent.getEditText(), 0);
  }

  /**
   * With true, the input is disabled, the send button hidden, the banner shown and the icon
   * swapped to the send image; false reverses each step. Only focusable is toggled here, and
   * showKeyboard restores touch focus.
   */
  private void toggleEmojiPanel(boolean emojiShown) {
    mEtContent.getEditText().setFocusable(!emojiShown);
    mEtContent.getEditText().setEnabled(!emojiShown);
    int sendVisibility = emojiShown ? View.GONE : View.VISIBLE;
    int emojiVisibility = emojiShown ? View.VISIBLE : View.GONE;
    int emojiDrawable = emojiShown ? R.mipmap.love_send_btn_sel : R.mipmap.chat_icon_look;
    mTvSend.setVisibility(sendVisibility);
    mIvEmojiIcon.setImageResource(emojiDrawable);
    mConvenientBannerEmoji.setVisibility(emojiVisibility);
  }

  private void initEmojiBanner(List<EmojiInfo> emojiList) {
    mConvenientBannerEmoji.setPages(new EmojiHolderCreator(this), emojiList)
        .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL)
        .setOnItemClickListener(new OnItemClickListener() {
          @Override public void onItemClick(int position) {
            onEmojiSelected(position);
          }
        })
        .setCanLoop(false);
  }

  private static void onEmojiSelected(int position) {
  }

  @Override @OnClick({ R.id.iv_emoji_icon, R.id.tv_send }) public void onClick(View v) {
    super.onClick(v);
    switch (v.getId()) {
      case R.id.iv_emoji_icon:
        emojiShown = !emojiShown;
        if (emojiShown) {
          hideSoftKeyboard();
          // When opening, the keyboard is closed first and the panel is shown 100 ms later on the
          // main thread. The runnable reads emojiShown when it runs, so a second tap within those
          // 100 ms changes what it applies.
          new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override public void run() {
              toggleEmojiPanel(emojiShown);
            }
          }, 100);
        } else {
          // When closing, the field is re-enabled by toggleEmojiPanel before showKeyboard focuses
          // it and opens the keyboard.
          toggleEmojiPanel(emojiShown);
          showKeyboard();
        }
        break;
      case R.id.tv_send:
        // Sent as text (flag false); the button is enabled only while the box holds text.
        sendListener.onResult(false, mEtContent.getContentText());
        break;
    }
  }

  // ================================== 网络响应 =========================================

  @Override public void showNewMessage(MessageEntry data) {
    // The refresh indicator is stopped first, even when the data is null.
    mRecyclerView.refreshComplete();
    if (data != null) {
      List<MessageBean> messages = data.messages;
      // Only a non-null, empty page shows the empty status; a null list skips it but still clears
      // the adapter and passes null on.
      if (messages != null && messages.size() == 0) {
        mStatusView.showEmpty(R.mipmap.ic_blue_nodata,
            getString(R.string.err_no_data_sayhi_list));
      }
      adapter.clear();
      adapter.setItems(messages);
    }
  }

  @Override public void onBackPressedSupport() {
    // While the emoji panel is visible, back closes it instead of leaving the screen.
    if (mConvenientBannerEmoji.getVisibility() == View.VISIBLE) {
      resetInput();
    } else {
      super.onBackPressedSupport();
    }
  }

  @Override public void showHistoryMessage(MessageEntry data) {
    mRecyclerView.loadMoreComplete();
    if (data != null) {
      List<MessageBean> messages = data.messages;
      // Pages are appended. A page of 15 or more keeps load-more on and 14 turns it off; a null
      // list also turns it off.
      adapter.add(messages);
      // 一页数量不少于15个则支持加载更多
      if (messages != null && messages.size() >= 15) {
        mRecyclerView.setLoadingMoreEnabled(true);
      } else {
        mRecyclerView.setLoadingMoreEnabled(false);
      }
    }
  }

  /**
   * After a send succeeds, the first page is reloaded so the new greeting shows, and a success
   * toast is displayed.
   */
  @Override public void showSentMessage(WrodPublishEntry data) {
    //下拉数据
    mRecyclerView.refresh();
    ToastUtils.show(mContext, getString(R.string.person_info_sayhi_success));
  }

  @Override public void showError(String message) {
    // Both indicators are stopped because the error may come from either a refresh or a load-more.
    // The no-network status is shown for every error, including a failed send.
    mRecyclerView.refreshComplete();
    mRecyclerView.loadMoreComplete();
    ToastUtils.show(message);
    mStatusView.showNoNetwork();
  }

  @Override public void showProgress() {
    showLoading();
  }

  @Override public void hideProgress() {
    hideLoading();
  }
}
