// Stand-in for net.cachapa:expandablelayout (ExpandableLayout), which is not served here; only the members the app calls.
package net.cachapa.expandablelayout;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * A FrameLayout whose height opens and closes with an animation: it shows `expansion` (0..1) of its content's height.
 * XML attributes el_duration (ms), el_expanded and el_parallax are read by name.
 */
public class ExpandableLayout extends FrameLayout {

    private int duration = 300;
    private float parallax = 1f;
    private boolean expanded;
    private float expansion;
    private ValueAnimator animator;

    public ExpandableLayout(Context context) {
        this(context, null);
    }

    public ExpandableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (attrs != null) {
            for (int i = 0; i < attrs.getAttributeCount(); i++) {
                String name = attrs.getAttributeName(i);
                String value = attrs.getAttributeValue(i);
                if (value == null) continue;
                // Attributes are matched here by name suffix, not through styled attributes as in
                // the library.
                if (name.endsWith("el_duration")) duration = Integer.parseInt(value);
                else if (name.endsWith("el_expanded")) expanded = Boolean.parseBoolean(value);
                else if (name.endsWith("el_parallax")) parallax = Math.max(0f, Math.min(1f, Float.parseFloat(value)));
            }
        }
        expansion = expanded ? 1f : 0f;
        setVisibility(expanded ? VISIBLE : GONE);
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void expand() {
        setExpanded(true);
    }

    public void collapse() {
        setExpanded(false);
    }

    public void toggle() {
        setExpanded(!expanded);
    }

    public void setExpanded(boolean expand) {
        if (expand == expanded) return;
        expanded = expand;
        if (animator != null) animator.cancel();
        setVisibility(VISIBLE);
        animator = ValueAnimator.ofFloat(expansion, expand ? 1f : 0f);
        animator.setDuration(duration);
        animator.addUpdateListener(a -> setExpansion((Float) a.getAnimatedValue()));
        animator.start();
    }

    private void setExpansion(float value) {
        expansion = value;
        setVisibility(value == 0f ? GONE : VISIBLE);
        requestLayout();
    }

    /**
     * Only height is scaled, so the library's horizontal orientation is not handled and a
     * horizontal layout would still open vertically.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int full = getMeasuredHeight();
        int shown = Math.round(full * expansion);
        float offset = parallax * (shown - full);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.setTranslationY(offset);
        }
        setMeasuredDimension(getMeasuredWidth(), shown);
    }
}
