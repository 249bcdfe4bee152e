package com.lib.core.widgets.seekbar;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.view.ViewParent;
import android.widget.ImageView;

import com.lib.core.R;

import java.math.BigDecimal;

/**
 * A two-thumb slider over [absoluteMinValue, absoluteMaxValue]. Thumb positions are stored as
 * normalized doubles in 0..1 and converted to T only when read, so the stored state does not
 * depend on the number type.
 */
public class RangeSeekBar<T extends Number> extends ImageView {

    public static interface OnCoincidenceListener {
        void onCoincidence(RangeSeekBar<?> bar, boolean isMinCoincidence);
    }

    public static interface OnRangeSeekBarScrollListener<T> {
        void onScroll(RangeSeekBar<?> bar, boolean isMin, T value,
                      float eventX);
    }

    public static interface OnRangeSeekBarChangeListener<T> {
        void onRangeChanged(RangeSeekBar<?> bar, T min, T max);
    }

    private int highlightColor;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Bitmap thumbBitmap = BitmapFactory.decodeResource(
            this.getResources(), R.mipmap.bg_seekbar_filter_select);
    private final Bitmap pressedThumbBitmap = BitmapFactory.decodeResource(
            this.getResources(), R.mipmap.bg_seekbar_filter_select);

    private OnCoincidenceListener coincidenceListener;

    /**
     * These sizes rely on field initializers running in textual order, because thumbBitmap must
     * already be decoded. Padding is half a thumb, so a thumb at 0 or 1 is drawn fully inside the
     * view.
     */
    private final float thumbWidth = thumbBitmap.getWidth();
    private final float thumbHalfWidth = 0.5f * thumbWidth;
    private final float thumbHalfHeight = 0.5f * thumbBitmap.getHeight();
    /**
     * The bar is 40% of half the thumb height. For example, a 40 px thumb has a 20 px half height
     * and gets an 8 px bar.
     */
    private final float barHeight = 0.4f * thumbHalfHeight;
    private final float padding = thumbHalfWidth;

    private final T absoluteMinValue, absoluteMaxValue;
    private final NumberType numberType;
    private final double absoluteMinAsDouble, absoluteMaxAsDouble;

    /**
     * The setters keep 0 <= normalizedMin <= normalizedMax <= 1. onRestoreInstanceState writes
     * these fields directly and does not clamp them.
     */
    private double normalizedMin = 0d, normalizedMax = 1d;

    private int touchSlop;

    private Thumb pressedThumb = null;
    private boolean dragging;

    private boolean notifyWhileDragging = false;

    /**
     * X coordinate of the active pointer when it went down, used for the
     * touch slop check.
     */
    private float touchX;

    /**
     * Listener notified when the selected min or max value changes.
     */
    private OnRangeSeekBarChangeListener<T> rangeChangeListener;

    private OnRangeSeekBarScrollListener<T> scrollListener;


    private int activePointerId = 255;

    /**
     * Creates a new RangeSeekBar.
     *
     * @param absoluteMinValue The minimum value selectable by this RangeSeekBar.
     * @param absoluteMaxValue The maximum value selectable by this RangeSeekBar.
     * @throws IllegalArgumentException Will be thrown if min/max value types are not one of Long, Double,
     *                                  Integer, Float, Short, Byte or BigDecimal.
     */
    public RangeSeekBar(T absoluteMinValue, T absoluteMaxValue, Context context)
            throws IllegalArgumentException {
        super(context);
        highlightColor = context.getResources().getColor(R.color.RED_FF6F79);

        this.absoluteMinValue = absoluteMinValue;
        this.absoluteMaxValue = absoluteMaxValue;
        absoluteMinAsDouble = absoluteMinValue.doubleValue();
        absoluteMaxAsDouble = absoluteMaxValue.doubleValue();
        // The number type comes from the min value only, and every value read back is converted to
        // that type. An unsupported type throws IllegalArgumentException here.
        numberType = NumberType.fromNumber(absoluteMinValue);
        // make RangeSeekBar focusable
        setFocusable(true);
        setFocusableInTouchMode(true);
        initTouchSlop();
    }

    private final void initTouchSlop() {
        touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
    }

    /**
     * Should the widget notify the listener callback while the user is still
     * dragging a thumb? Default is false.
     */
    public void setNotifyWhileDragging(boolean flag) {
        this.notifyWhileDragging = flag;
    }

    /**
     * Returns the absolute minimum value of the range that has been set at
     * construction time.
     *
     * @return The absolute minimum value of the range.
     */
    public T getAbsoluteMinValue() {
        return absoluteMinValue;
    }

    /**
     * Returns the absolute maximum value of the range that has been set at
     * construction time.
     *
     * @return The absolute maximum value of the range.
     */
    public T getAbsoluteMaxValue() {
        return absoluteMaxValue;
    }

    /**
     * Returns the currently selected min value.
     *
     * @return The currently selected min value.
     */
    public T getSelectedMinValue() {
        return normalizedToValue(normalizedMin);
    }

    /**
     * Sets the currently selected minimum value. The widget will be
     * invalidated and redrawn.
     *
     * @param value The Number value to set the minimum value to.
     */
    public void setSelectedMinValue(T value) {
        // in case absoluteMinValue == absoluteMaxValue, avoid division by zero
        // when normalizing.
        if (0 == (absoluteMaxAsDouble - absoluteMinAsDouble)) {
            setNormalizedMinValue(0d);
        } else {
            setNormalizedMinValue(valueToNormalized(value));
        }
    }

    /**
     * Returns the currently selected max value.
     *
     * @return The currently selected max value.
     */
    public T getSelectedMaxValue() {
        return normalizedToValue(normalizedMax);
    }

    /**
     * Sets the currently selected maximum value. The widget will be invalidated
     * and redrawn.
     *
     * @param value The Number value to set the maximum value to.
     */
    public void setSelectedMaxValue(T value) {
        // in case absoluteMinValue == absoluteMaxValue, avoid division by zero
        // when normalizing.
        if (0 == (absoluteMaxAsDouble - absoluteMinAsDouble)) {
            setNormalizedMaxValue(1d);
        } else {
            setNormalizedMaxValue(valueToNormalized(value));
        }
    }

    /**
     * Sets the max value and reports it to the scroll listener. realOffsetDelta is passed through
     * unchanged as the eventX argument.
     */
    public void notifyMaxScroll(T max, float realOffsetDelta) {
        setSelectedMaxValue(max);

        if (scrollListener != null) {
            scrollListener.onScroll(this, false, max, realOffsetDelta);
        }
    }

    public void notifyMinScroll(T min, float realOffsetDelta) {
        setSelectedMinValue(min);

        if (scrollListener != null) {
            scrollListener.onScroll(this, true, min, realOffsetDelta);
        }
    }

    /**
     * Registers given listener callback to notify about any changes of min or
     * max value by user.
     *
     * @param listener The listener to notify about changed selected values.
     */
    public void setOnRangeSeekBarChangeListener(
            OnRangeSeekBarChangeListener<T> listener) {
        this.rangeChangeListener = listener;
    }

    /**
     * Registers given listener callback to notify about scrolling of the min
     * or max thumb by user.
     *
     * @param listener The listener to notify about scrolled values.
     */
    public void setOnRangeSeekBarScrollListener(
            OnRangeSeekBarScrollListener<T> listener) {
        this.scrollListener = listener;
    }

    public void setOnCoincidenceListener(OnCoincidenceListener listener) {
        coincidenceListener = listener;
    }

    /**
     * A disabled view returns false so it does not consume the gesture. A DOWN that misses both
     * thumbs goes to ImageView's handling. Every other path returns true and asks the parent not
     * to intercept, so the rest of the gesture stays here.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // 如果当前控件不可用,直接返回
        if (!isEnabled()) {
            return false;
        }

        // 获取事件,包括具体事件和触摸个数
        int pointerIndex;
        final int action = event.getAction();
        final ViewParent parent = getParent();
        // 处理具体的事件
        switch (action & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                // 具体触摸事件
                activePointerId = event.getPointerId(event.getPointerCount() - 1);
                pointerIndex = event.findPointerIndex(activePointerId);
                touchX = event.getX(pointerIndex);
                // 事件分发,不允许父控件拦截
                parent.requestDisallowInterceptTouchEvent(true);

                // 根据具体的x坐标获取选中的thumb
                pressedThumb = getThumbAt(touchX);
                // 交给父类进行处理
                if (pressedThumb == null)
                    return super.onTouchEvent(event);

                // A press on a thumb starts dragging at once and snaps the thumb to the touch x,
                // without waiting for touch slop.
                setPressed(true);
                invalidate();
                startDragging();
                moveActiveThumb(event);
                disallowParentIntercept();

                break;
            case MotionEvent.ACTION_MOVE:
                // 同样交给父控件拦截,自己处理
                parent.requestDisallowInterceptTouchEvent(true);
                if (pressedThumb != null) {
                    if (dragging) {
                        boolean isMin = pressedThumb != Thumb.MAX;

                        moveActiveThumb(event);

                        // When both values are equal, only the coincidence listener is called,
                        // not the scroll listener.
                        T min = getSelectedMinValue();
                        T max = getSelectedMaxValue();
                        if (min.doubleValue() == max.doubleValue() && coincidenceListener != null) {
                            coincidenceListener.onCoincidence(this, isMin);
                        } else if (min.doubleValue() != max.doubleValue() && scrollListener != null) {
                            // 进行move()时都执行
                            scrollListener.onScroll(this, pressedThumb == Thumb.MIN, isMin ? getSelectedMinValue() : getSelectedMaxValue(),
                                    event.getX());
                        }
                    } else {
                        // 通过比较来判断是否要移动
                        pointerIndex = event.findPointerIndex(activePointerId);
                        float x = event.getX(pointerIndex);
                        // Before dragging starts, the pointer must move more than the system touch
                        // slop from touchX, so small jitter does not move the thumb.
                        if (Math.abs(x - touchX) > touchSlop) {
                            setPressed(true);
                            invalidate();
                            startDragging();
                            moveActiveThumb(event);
                            disallowParentIntercept();
                        }
                    }
                    // 进行移动时执行
                    if (notifyWhileDragging && rangeChangeListener != null) {
                        rangeChangeListener.onRangeChanged(this,
                                getSelectedMinValue(), getSelectedMaxValue());
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                parent.requestDisallowInterceptTouchEvent(true);
                // Without an active drag, dragging is still switched on and off around the move,
                // so a pressed thumb jumps to the release x. With no pressed thumb,
                // moveActiveThumb changes nothing. The change listener always fires on UP.
                if (dragging) {
                    moveActiveThumb(event);
                    stopDragging();
                    setPressed(false);
                } else {
                    startDragging();
                    moveActiveThumb(event);
                    stopDragging();
                }
                // Clearing the thumb makes onDraw use the normal bitmap and keeps later MOVEs from
                // moving anything.
                pressedThumb = null;
                invalidate();
                if (rangeChangeListener != null) {
                    rangeChangeListener.onRangeChanged(this, getSelectedMinValue(), getSelectedMaxValue());
                }
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                parent.requestDisallowInterceptTouchEvent(true);
                // 以最后按下的手指作为当前手指
                pointerIndex = event.getPointerCount() - 1;
                touchX = event.getX(pointerIndex);
                activePointerId = event.getPointerId(pointerIndex);
                invalidate();
                break;
            case MotionEvent.ACTION_POINTER_UP:
                parent.requestDisallowInterceptTouchEvent(true);
                // 当前手指抬起时切换到另一个手指
                handlePointerUp(event);
                invalidate();
                break;
            // pressedThumb is kept and no listener fires, so the values stay where the last MOVE
            // left them.
            case MotionEvent.ACTION_CANCEL:
                parent.requestDisallowInterceptTouchEvent(true);
                if (dragging) {
                    stopDragging();
                    setPressed(false);
                }
                invalidate();
                break;
        }
        return true;
    }

    /**
     * The index of the lifted pointer is encoded in the action bits. If it was the active pointer,
     * the other of the first two pointers takes over, and touchX resets to that pointer's x so the
     * slop check starts again from there.
     */
    private final void handlePointerUp(MotionEvent ev) {
        int pointerIndex = (ev.getAction() & MotionEvent.ACTION_POINTER_INDEX_MASK) >> MotionEvent.ACTION_POINTER_INDEX_SHIFT;
        int pointerId = ev.getPointerId(pointerIndex);
        if (pointerId == activePointerId) {
            // This was our active pointer going up. Choose a new
            // active pointer and adjust accordingly.
            final int newPointerIndex = pointerIndex == 0 ? 1 : 0;
            touchX = ev.getX(newPointerIndex);
            activePointerId = ev.getPointerId(newPointerIndex);
        }
    }

    /**
     * The x comes from the active pointer, which need not be at index 0.
     */
    private final void moveActiveThumb(MotionEvent event) {
        final int pointerIndex = event.findPointerIndex(activePointerId);
        final float x = event.getX(pointerIndex);

        if (Thumb.MIN.equals(pressedThumb)) {
            setNormalizedMinValue(pixelToNormalized(x));
        } else if (Thumb.MAX.equals(pressedThumb)) {
            setNormalizedMaxValue(pixelToNormalized(x));
        }
    }

    /**
     * Tries to prevent the parent from intercepting the event as soon as this
     * RangeSeekBar is pressed.
     */
    private void disallowParentIntercept() {
        if (getParent() != null)
            getParent().requestDisallowInterceptTouchEvent(true);
    }

    /**
     * Marks this RangeSeekBar as being dragged.
     */
    void startDragging() {
        dragging = true;
    }

    /**
     * Stops dragging this RangeSeekBar.
     */
    void stopDragging() {
        dragging = false;
    }

    @Override
    protected synchronized void onMeasure(int widthMeasureSpec,
                                          int heightMeasureSpec) {
        // 计算空间的宽度
        int width = 200;
        if (MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.UNSPECIFIED) {
            width = MeasureSpec.getSize(widthMeasureSpec);
        }

        // 直接计算图片的高度
        int height = thumbBitmap.getHeight();
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.UNSPECIFIED) {
            height = Math.min(height, MeasureSpec.getSize(heightMeasureSpec));
        }

        setMeasuredDimension(width, height);
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // 背景色
        RectF rect = new RectF(padding, 0.5f * (getHeight() - barHeight),
                getWidth() - padding, 0.5f * (getHeight() + barHeight));
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(getResources().getColor(R.color.GRAY_BEBEBE));
        paint.setAntiAlias(true);
        canvas.drawRect(rect, paint);

        // 绘制高亮区的颜色
        rect.left = normalizedToPixel(normalizedMin);
        rect.right = normalizedToPixel(normalizedMax);
        paint.setColor(highlightColor);
        canvas.drawRect(rect, paint);

        // 绘制thumb
        drawThumb(normalizedToPixel(normalizedMin), Thumb.MIN.equals(pressedThumb), canvas);
        drawThumb(normalizedToPixel(normalizedMax), Thumb.MAX.equals(pressedThumb), canvas);
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        final Bundle bundle = new Bundle();
        bundle.putParcelable("SUPER", super.onSaveInstanceState());
        // Only normalized positions are saved. A bar restored with different absolute values maps
        // them onto its own range.
        bundle.putDouble("MIN", normalizedMin);
        bundle.putDouble("MAX", normalizedMax);
        return bundle;
    }

    @Override
    protected void onRestoreInstanceState(Parcelable parcel) {
        // The parcel must be the Bundle built by onSaveInstanceState, or this cast fails.
        final Bundle bundle = (Bundle) parcel;
        super.onRestoreInstanceState(bundle.getParcelable("SUPER"));
        normalizedMin = bundle.getDouble("MIN");
        normalizedMax = bundle.getDouble("MAX");
    }

    /**
     * Draws the "normal" resp. "pressed" thumb image on specified x-coordinate.
     *
     * @param screenCoord The x-coordinate in screen space where to draw the image.
     * @param pressed     Is the thumb currently in "pressed" state?
     * @param canvas      The canvas to draw upon.
     */
    private void drawThumb(float screenCoord, boolean pressed, Canvas canvas) {
        final Bitmap buttonToDraw = pressed ? pressedThumbBitmap : thumbBitmap;
        // The bitmap is centred horizontally on screenCoord and vertically on the view's middle.
        canvas.drawBitmap(buttonToDraw, screenCoord - thumbHalfWidth, 0.5f * getHeight() - thumbHalfHeight, paint);
    }

    /**
     * Decides which (if any) thumb is touched by the given x-coordinate.
     *
     * @param touchX The x-coordinate of a touch event in screen space.
     * @return The pressed thumb or null if none has been touched.
     */
    private Thumb getThumbAt(float touchX) {
        // A thumb is hit when the touch is within half a thumb width of its centre. When both
        // thumbs are hit, touches right of the view's middle pick MIN and touches left of it pick
        // MAX.
        boolean minThumbPressed = isThumbAtValue(touchX, normalizedMin);
        boolean maxThumbPressed = isThumbAtValue(touchX, normalizedMax);

        if (minThumbPressed && maxThumbPressed) {
            // 都在这个位置需要进行判断,看哪一边触发更多一些
            return (touchX / getWidth() > 0.5f) ? Thumb.MIN : Thumb.MAX;
        } else if (minThumbPressed) {
            return Thumb.MIN;
        } else if (maxThumbPressed) {
            return Thumb.MAX;
        }
        return null;
    }

    private boolean isThumbAtValue(float touchX, double thumbValue) {
        return Math.abs(touchX - normalizedToPixel(thumbValue)) <= thumbHalfWidth;
    }

    /**
     * Sets normalized min value to value so that 0 <= value <= normalized max
     * value <= 1. The View will get invalidated when calling this method.
     *
     * @param value The new normalized min value to set.
     */
    public void setNormalizedMinValue(double value) {
        // Example: with max 0.6, a value of 0.8 stores 0.6 and a value of -0.2 stores 0.
        normalizedMin = Math.max(0d, Math.min(1d, Math.min(value, normalizedMax)));
        invalidate();
    }

    /**
     * Sets normalized max value to value so that 0 <= normalized min value <=
     * value <= 1. The View will get invalidated when calling this method.
     *
     * @param value The new normalized max value to set.
     */
    public void setNormalizedMaxValue(double value) {
        // Example: with min 0.3, a value of 0.1 stores 0.3 and a value of 1.4 stores 1.
        normalizedMax = Math.max(0d, Math.min(1d, Math.max(value, normalizedMin)));
        invalidate();
    }

    private enum Thumb {
        MIN, MAX
    }

    ;

    /**
     * Converts a normalized value to a Number object in the value space between
     * absolute minimum and maximum.
     */
    @SuppressWarnings("unchecked")
    private T normalizedToValue(double normalized) {
        // This is a linear map. With range 10..110, 0.25 gives 10 + 100 * 0.25 = 35. Integral
        // types are truncated toward zero, so 34.9 becomes 34 for INTEGER.
        double v = absoluteMinAsDouble + (absoluteMaxAsDouble - absoluteMinAsDouble) * normalized;
        return (T) numberType.toNumber(v);
    }

    /**
     * Converts the given Number value to a normalized double.
     *
     * @param value The Number value to normalize.
     * @return The normalized double.
     */
    private double valueToNormalized(T value) {
        if (0 == absoluteMaxAsDouble - absoluteMinAsDouble) {
            // prevent division by zero, simply return 0.
            return 0d;
        }
        // This is the inverse of normalizedToValue: with range 10..110, 35 gives 0.25. Values
        // outside the range give results outside 0..1, which the setters clamp.
        return (value.doubleValue() - absoluteMinAsDouble) / (absoluteMaxAsDouble - absoluteMinAsDouble);
    }

    /**
     * Converts a normalized value into screen space.
     *
     * @param normalizedCoord The normalized value to convert.
     * @return The converted value in screen space.
     */
    private float normalizedToPixel(double normalizedCoord) {
        // The result lies between padding and width minus padding. With width 300 and padding 20,
        // 0.5 gives 20 + 0.5 * 260 = 150.
        return (float) (padding + normalizedCoord * (getWidth() - 2 * padding));
    }

    /**
     * Converts screen space x-coordinates into normalized values.
     *
     * @param screenCoord The x-coordinate in screen space to convert.
     * @return The normalized value.
     */
    private double pixelToNormalized(float screenCoord) {
        int width = getWidth();
        // When the view is no wider than two thumb halves there is no track, so every x maps to 0.
        // Otherwise the result is clamped to 0..1.
        if (width <= 2 * padding) {
            // prevent division by zero, simply return 0.
            return 0d;
        } else {
            double result = (screenCoord - padding) / (width - 2 * padding);
            return Math.min(1d, Math.max(0d, result));
        }
    }

    private static enum NumberType {
        LONG, DOUBLE, INTEGER, FLOAT, SHORT, BYTE, BIG_DECIMAL;

        public static <E extends Number> NumberType fromNumber(E value)
                throws IllegalArgumentException {
            if (value instanceof Long) {
                return LONG;
            } else if (value instanceof Double) {
                return DOUBLE;
            } else if (value instanceof Integer) {
                return INTEGER;
            } else if (value instanceof Float) {
                return FLOAT;
            } else if (value instanceof Short) {
                return SHORT;
            } else if (value instanceof Byte) {
                return BYTE;
            } else if (value instanceof BigDecimal) {
                return BIG_DECIMAL;
            } else {
                throw new IllegalArgumentException("Number class '"
                        + value.getClass().getName() + "' is not supported");
            }
        }

        /**
         * Integral casts truncate toward zero. The short and byte casts pass through int and wrap
         * values outside their range. BigDecimal keeps the exact binary value of the double.
         */
        public Number toNumber(double value) {
            switch (this) {
                case LONG:
                    return new Long((long) value);
                case DOUBLE:
                    return value;
                case INTEGER:
                    return new Integer((int) value);
                case FLOAT:
                    return new Float(value);
                case SHORT:
                    return new Short((short) value);
                case BYTE:
                    return new Byte((byte) value);
                case BIG_DECIMAL:
                    return new BigDecimal(value);
            }
            // This is reached only for a constant that has no case above.
            throw new InstantiationError("can't convert " + this
                    + " to a Number object");
        }
    }
}
