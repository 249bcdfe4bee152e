/*
 * Fills one page of the emoji banner with a grid of emoji paths and reports a tapped path to an
 * EmojiSelectListener. The banner calls createView first, which inflates the page and keeps its
 * grid. It then calls UpdateUI with that page's EmojiInfo, and bindEmojis relies on the grid from
 * createView already being set.
 */
package com.dallavia.love.callback;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;

import com.bigkoo.convenientbanner.holder.Holder;
import com.dallavia.love.R;
import com.dallavia.love.data.entity.EmojiInfo;
import com.dallavia.love.ui.person.adapter.EmojiAdapter;
import com.lib.core.widgets.other.AutoHeightGridView;

/**
 * Description :emoji holder
 */

public class EmojiHolder implements Holder {

    /**
     * emoji list show
     */
    private AutoHeightGridView gridView;
    private EmojiSelectListener listener;
    private Context context;

    /**
     * The data object is cast to EmojiInfo, so every page handed to this holder must be one.
     */
    @Override
    public void UpdateUI(Context context, int position, Object data) {
        bindEmojis(context, position, ( EmojiInfo ) data);
    }

    public EmojiHolder(Context context, EmojiSelectListener listener) {
        this.listener = listener;
        this.context = context;
    }

    @Override
    public View createView(Context context) {
        // Inflates with the context given to the constructor; the context parameter is not used.
        View view = View.inflate(this.context, R.layout.item_love_convenient_banner_emoji, null);
        gridView = (AutoHeightGridView) view.findViewById(R.id.gv_emoji);
        return view;
    }

    public void bindEmojis(Context context, final int position, final EmojiInfo emojiInfo) {
        EmojiAdapter adapter = new EmojiAdapter(this.context, emojiInfo.emojiPaths);
        gridView.setAdapter(adapter);
        // The clicked grid position indexes emojiPaths directly, the same list given to the
        // adapter, so both must keep the same order.
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view1, int position1, long id) {
                if (listener != null) {
                    listener.onEmojiSelected(emojiInfo.emojiPaths.get(position1));
                }
            }
        });
    }

    public interface EmojiSelectListener {
        void onEmojiSelected(String key);
    }
}
