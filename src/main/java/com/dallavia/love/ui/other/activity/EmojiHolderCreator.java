/*
 * Builds the page holders for the emoji banner; each holder gets the activity's context and a
 * callback that passes a chosen emoji string to the activity's send listener as an emoji message.
 */
package com.dallavia.love.ui.other.activity;

import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.dallavia.love.callback.EmojiHolder;

class EmojiHolderCreator implements CBViewHolderCreator {
  final SayHelloActivity activity;

  EmojiHolderCreator(SayHelloActivity activity) {
    this.activity = activity;
  }

  @Override public Object createHolder() {
    return createEmojiHolder();
  }

  final void sendEmojiText(String itemData) {
    activity.sendListener.onResult(true, itemData);
  }

  public EmojiHolder createEmojiHolder() {
    return new EmojiHolder(activity.mContext, this::sendEmojiText);
  }
}
