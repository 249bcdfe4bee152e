/*
 * Forwards each emoji key chosen in an EmojiHolder straight to its owner's sendEmojiText, and is
 * created only through the static of factory.
 */
package com.dallavia.love.ui.other.activity;

import com.dallavia.love.callback.EmojiHolder;

final class SayHelloForwarder implements EmojiHolder.EmojiSelectListener {
    private final EmojiHolderCreator owner;

    private SayHelloForwarder(EmojiHolderCreator owner) {
        this.owner = owner;
    }

    public static EmojiHolder.EmojiSelectListener of(EmojiHolderCreator owner) {
        return new SayHelloForwarder(owner);
    }

    @Override
    public void onEmojiSelected(String key) {
        owner.sendEmojiText(key);
    }
}
