// Stand-in for com.github.ome450901:SimpleRatingBar (BaseRatingBar), which is not served here; only the members the app calls.
package com.willy.ratingbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

/**
 * A row of star views holding a rating from minimumStars to numStars in steps of stepSize. A tap (or a drag when
 * scrollable) sets the rating from the touched star and reports it with fromUser = true; setRating reports it with
 * false. XML attributes srb_numStars, srb_rating, srb_minimumStars, srb_stepSize, srb_starWidth, srb_starPadding,
 * srb_isIndicator, srb_clickable and srb_scrollable are read by name.
 */
public class BaseRatingBar extends LinearLayout {

    public interface OnRatingChangeListener {
        void onRatingChange(BaseRatingBar ratingBar, float rating, boolean fromUser);
    }

    private int numStars = 5;
    private float rating;
    private float minimumStars;
    private float stepSize = 1f;
    private boolean isIndicator;
    private boolean clickable = true;
    private boolean scrollable = true;
    private OnRatingChangeListener listener;

    public BaseRatingBar(Context context) {
        this(context, null);
    }

    public BaseRatingBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseRatingBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        int starSize = Math.round(24 * density);
        int starPadding = Math.round(2 * density);
        if (attrs != null) {
            for (int i = 0; i < attrs.getAttributeCount(); i++) {
                String name = attrs.getAttributeName(i);
                String value = attrs.getAttributeValue(i);
                if (value == null || !name.contains("srb_")) continue;
                name = name.substring(name.indexOf("srb_"));
                switch (name) {
                    case "srb_numStars": numStars = Integer.parseInt(value); break;
                    case "srb_rating": rating = Float.parseFloat(value); break;
                    case "srb_minimumStars": minimumStars = Float.parseFloat(value); break;
                    case "srb_stepSize": stepSize = Float.parseFloat(value); break;
                    case "srb_starWidth": starSize = dimension(value, density); break;
                    case "srb_starPadding": starPadding = dimension(value, density); break;
                    case "srb_isIndicator": isIndicator = Boolean.parseBoolean(value); break;
                    case "srb_clickable": clickable = Boolean.parseBoolean(value); break;
                    case "srb_scrollable": scrollable = Boolean.parseBoolean(value); break;
                    // Any other srb_ attribute, such as srb_drawableFilled and srb_drawableEmpty,
                    // is ignored in this stub, unlike SimpleRatingBar, which draws its stars from
                    // those drawables; here every star is the fixed grey-outlined, amber-filled
                    // path that StarView paints.
                    default: break;
                }
            }
        }
        setOrientation(HORIZONTAL);
        for (int i = 0; i < numStars; i++) {
            StarView star = new StarView(context);
            star.setPadding(starPadding, starPadding, starPadding, starPadding);
            addView(star, new LayoutParams(starSize + 2 * starPadding, starSize + 2 * starPadding));
        }
        showRating(Math.max(rating, minimumStars));
    }

    private static int dimension(String value, float density) {
        String number = value.replaceAll("[^0-9.\\-]", "");
        float size = Float.parseFloat(number);
        return Math.round(value.endsWith("px") ? size : size * density);
    }

    public void setOnRatingChangeListener(OnRatingChangeListener onRatingChangeListener) {
        listener = onRatingChangeListener;
    }

    public float getRating() {
        return rating;
    }

    public void setRating(float newRating) {
        updateRating(newRating, false);
    }

    public void setMinimumStars(float minimumStars) {
        this.minimumStars = Math.max(0f, Math.min(minimumStars, numStars));
        if (rating < this.minimumStars) {
            showRating(this.minimumStars);
        }
    }

    public void setScrollable(boolean scrollable) {
        this.scrollable = scrollable;
    }

    private void updateRating(float newRating, boolean fromUser) {
        float value = Math.max(minimumStars, Math.min(newRating, numStars));
        if (value == rating) return;
        showRating(value);
        if (listener != null) {
            listener.onRatingChange(this, rating, fromUser);
        }
    }

    private void showRating(float value) {
        rating = value;
        for (int i = 0; i < getChildCount(); i++) {
            ((StarView) getChildAt(i)).setFilled(Math.max(0f, Math.min(1f, value - i)));
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (isIndicator) return false;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                return true;
            case MotionEvent.ACTION_MOVE:
                if (scrollable) ratingFromTouch(event.getX());
                return true;
            case MotionEvent.ACTION_UP:
                if (clickable || scrollable) ratingFromTouch(event.getX());
                performClick();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    private void ratingFromTouch(float x) {
        for (int i = 0; i < getChildCount(); i++) {
            View star = getChildAt(i);
            if (x >= star.getLeft() && x < star.getRight() || i == getChildCount() - 1 && x >= star.getRight()) {
                float fraction = Math.min(1f, (x - star.getLeft()) / Math.max(1, star.getWidth()));
                float steps = (float) Math.ceil(fraction / stepSize) * stepSize;
                updateRating(i + Math.max(stepSize, steps), true);
                return;
            }
        }
        if (getChildCount() > 0 && x < getChildAt(0).getLeft()) {
            updateRating(minimumStars, true);
        }
    }

    /** One star, drawn as a five-point path: grey outline, amber fill over the filled fraction of its width. */
    private static final class StarView extends View {
        private final Paint fill = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Paint outline = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Path path = new Path();
        private float filled;

        StarView(Context context) {
            super(context);
            fill.setColor(0xFFFFB300);
            outline.setColor(0xFF9E9E9E);
            outline.setStyle(Paint.Style.STROKE);
            outline.setStrokeWidth(2f);
        }

        void setFilled(float fraction) {
            filled = fraction;
            invalidate();
        }

        @Override
        protected void onDraw(Canvas canvas) {
            float w = getWidth() - getPaddingLeft() - getPaddingRight();
            float h = getHeight() - getPaddingTop() - getPaddingBottom();
            float cx = getPaddingLeft() + w / 2, cy = getPaddingTop() + h / 2;
            float outer = Math.min(w, h) / 2, inner = outer * 0.4f;
            path.reset();
            for (int i = 0; i < 10; i++) {
                double angle = Math.PI / 5 * i - Math.PI / 2;
                float r = i % 2 == 0 ? outer : inner;
                float px = cx + (float) (r * Math.cos(angle)), py = cy + (float) (r * Math.sin(angle));
                if (i == 0) path.moveTo(px, py); else path.lineTo(px, py);
            }
            path.close();
            if (filled > 0f) {
                canvas.save();
                canvas.clipRect(getPaddingLeft(), 0, getPaddingLeft() + w * filled, getHeight());
                canvas.drawPath(path, fill);
                canvas.restore();
            }
            canvas.drawPath(path, outline);
        }
    }
}
