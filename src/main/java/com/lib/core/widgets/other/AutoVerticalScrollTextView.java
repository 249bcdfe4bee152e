/*
 * A TextSwitcher that scrolls its text vertically: on each switch the new single-line label slides
 * in while the old one slides out by one view height, over 1.2 s with an accelerating curve. The
 * view is its own factory, so the switcher builds its TextView children through makeView. The
 * inner animation class works out each frame's vertical offset from the height it takes in
 * initialize.
 */
package com.lib.core.widgets.other;

import android.content.Context;
import android.graphics.Camera;
import android.graphics.Matrix;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.lib.core.R;

public class AutoVerticalScrollTextView extends TextSwitcher implements
        ViewSwitcher.ViewFactory {

    private Context context;
    private VerticalScrollAnimation inAnimation;
    private VerticalScrollAnimation outAnimation;

    public AutoVerticalScrollTextView(final Context context) {
        this(context, null);
    }

    public AutoVerticalScrollTextView(final Context context, final AttributeSet attrs) {
        // context must be set before init runs, because setFactory calls makeView, which builds
        // TextViews from it.
        super(context, attrs);
        this.context = context;
        init();

    }

    private void init() {
        setFactory(this);
        // Both animations are built with up set to true, so the incoming and outgoing text move in
        // the same direction.
        inAnimation = createAnimation(true, true);
        outAnimation = createAnimation(false, true);
        setInAnimation(inAnimation);
        setOutAnimation(outAnimation);
    }

    private VerticalScrollAnimation createAnimation(final boolean in, final boolean up) {
        final VerticalScrollAnimation animation = new VerticalScrollAnimation(in, up);
        animation.setDuration(1200);
        animation.setFillAfter(false);
        animation.setInterpolator(new AccelerateInterpolator());
        return animation;
    }

    @Override
    public View makeView() {
        final TextView textView = new TextView(context);
        textView.setGravity(Gravity.LEFT);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12.0f);
        textView.setSingleLine(true);
        textView.setGravity(Gravity.CENTER_VERTICAL);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        textView.setTextColor(context.getResources().getColor(R.color.GRAY_666666));
        return textView;
    }

    class VerticalScrollAnimation extends Animation {

        private final boolean in;
        private final boolean up;
        private Camera camera;
        private float pivotX;
        private float pivotY;

        public VerticalScrollAnimation(final boolean in, final boolean up) {
            this.in = in;
            this.up = up;
        }

        @Override
        public void initialize(final int width, final int height, final int parentWidth,
                               final int parentHeight) {
            super.initialize(width, height, parentWidth, parentHeight);
            camera = new Camera();
            // The pivot is the bottom-right corner, and pivotY also serves as the travel distance
            // of one full view height.
            pivotY = getHeight();
            pivotX = getWidth();
        }

        @Override
        protected void applyTransformation(final float interpolatedTime,
                                           final Transformation t) {

            final float pivotX = this.pivotX;
            final float pivotY = this.pivotY;
            final Camera camera = this.camera;

            final int derection = up ? 1 : -1;
            final Matrix matrix = t.getMatrix();

            camera.save();

            // With direction 1, the incoming offset goes from -height to 0 and the outgoing offset
            // from 0 to +height, so both move together in one sense. For height 40 at time 0.5
            // they sit at -20 and +20.
            if (in) {
                camera.translate(0, derection * this.pivotY * (interpolatedTime - 1), 0);
            } else {
                camera.translate(0, derection * this.pivotY * interpolatedTime, 0);
            }

            camera.getMatrix(matrix);
            camera.restore();

            // Shifting before and after moves the origin of the camera transform to the pivot
            // corner.
            matrix.preTranslate(-pivotX, -pivotY);
            matrix.postTranslate(pivotX, pivotY);

        }
    }

}
