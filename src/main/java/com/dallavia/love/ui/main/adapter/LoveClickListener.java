/*
 * Click listener holding one Love item; each click passes it with the clicked view to
 * LoveContentProvider.openProfile, and create is the only way to build one.
 */
package com.dallavia.love.ui.main.adapter;

import android.view.View;

import com.dallavia.love.data.entity.Love;

final class LoveClickListener implements View.OnClickListener {

    private final Love love;

    private LoveClickListener(Love love) {
        this.love = love;
    }

    public static View.OnClickListener create (Love love) {
        return new LoveClickListener(love);
    }

    @Override
    public void onClick(View v) {
        LoveContentProvider.openProfile(love, v);
    }
}
