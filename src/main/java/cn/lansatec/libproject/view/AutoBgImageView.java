/*
 * An ImageView whose background is wrapped so that it is drawn with a light-gray lighting filter
 * while pressed and at reduced alpha while disabled.
 */
package cn.lansatec.libproject.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.LightingColorFilter;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 该类的使用方法和ImageView一样，并且当控件不用时，背景图会自动改变
 */
public class AutoBgImageView extends ImageView {

	public AutoBgImageView(Context context) {
		super(context);
	}

	public AutoBgImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public AutoBgImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public void setBackgroundDrawable(Drawable d) {
		// Every non-null background passed in is wrapped in a single-layer drawable that reacts to pressed
		// and enabled state, so callers set backgrounds as usual.
		Drawable bgDrawable = d == null ? null : new SAutoBgButtonBackgroundDrawable(d);
		super.setBackgroundDrawable(bgDrawable);
	}

	protected class SAutoBgButtonBackgroundDrawable extends LayerDrawable {
		/**
		 * Multiplies each color channel by the light-gray value, which darkens the pressed
		 * background.
		 */
		protected ColorFilter _pressedFilter = new LightingColorFilter(
				Color.LTGRAY, 1);
		/**
		 * Alpha values are on a 0–255 scale, so 100 gives about 39% opacity.
		 */
		protected int _disabledAlpha = 100;
		protected int _normalAlpha = 255;

		public SAutoBgButtonBackgroundDrawable(Drawable d) {
			super(new Drawable[] { d });
		}

		@Override
		protected boolean onStateChange(int[] states) {
			boolean enabled = false;
			boolean pressed = false;
			for (int state : states) {
				if (state == android.R.attr.state_enabled)
					enabled = true;
				else if (state == android.R.attr.state_pressed)
					pressed = true;
			}
			// Called before changing the filter or alpha so the change applies to this drawable
			// only and not to others sharing its state.
			mutate();
			// A pressed state sets only the filter and leaves alpha at its last value.
			if (enabled && pressed) {
				setColorFilter(_pressedFilter);
			} else if (!enabled) {
				setColorFilter(null);
				setAlpha(_disabledAlpha);
			} else {
				setColorFilter(null);
				setAlpha(_normalAlpha);
			}

			// 重绘
			invalidateSelf();

			return super.onStateChange(states);
		}

		@Override
		public boolean isStateful() {
			return true;
		}

	}

}
