/*
 * Detects the soft keyboard by height. onSizeChanged records a base height once the layout nearly
 * fills the root view. After that, onMeasure records each offered height but still measures at the
 * base height, and onLayout compares the last offered height with the base to decide whether a
 * keyboard is shown. On a change it updates keyboardShown, posts a ShowRunnable or HideRunnable
 * and calls the KeyboardEventListener. A bottom-aligned shadow FrameLayout, added in init before
 * any other child, holds a custom keyboard view, and the single content child is laid out above
 * it.
 */
package com.ixtefen.android.talktalk.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.ixtefen.android.talktalk.plugin.IdRes;
import com.ixtefen.android.talktalk.plugin.app.AppComponents;
import com.ixtefen.android.talktalk.plugin.util.DisplayUtils;

import java.util.ArrayList;
import java.util.List;

public class TTKeyboardAwareLayout extends RelativeLayout
{

    // Smallest height loss treated as a soft keyboard: ten times 15dp
    private static final int minKeyboardHeight = DisplayUtils.dpToPx(15) * 10;

    /**
     * Heights offered to onMeasure since the last layout pass; onLayout reads the last one and
     * empties the list.
     */
    private List<Integer> heights;

    private int keyboardHeight;

    private KeyboardEventListener keyboardEventListener;

    /**
     * Height used for the custom keyboard area. It starts at twenty times 15dp and follows the
     * detected soft keyboard height.
     */
    private int customKeyboardHeight;

    /**
     * Full content height with no keyboard; 0 means it has not been captured yet.
     */
    private int baseHeight;

    FrameLayout shadowView;
    private boolean keyboardShown, hidePending, suppressHide;

    /**
     * Lets other classes in the package resize the shadow through the private setShadowHeight.
     */
    static void updateShadowHeight(TTKeyboardAwareLayout layout, int height)
    {
        layout.setShadowHeight(height);
    }

    public TTKeyboardAwareLayout(Context context)
    {
        super(context);
        init();
    }

    private void init()
    {
        heights = new ArrayList<>();
        customKeyboardHeight = DisplayUtils.dpToPx(15) * 20;
        shadowView = new FrameLayout(getContext());
        shadowView.setId(IdRes.keyboard_aware_layout_shadow);
        // Height 0 means the shadow takes no space until something sets its height.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, 0);
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        addView(shadowView, params);
    }

    public TTKeyboardAwareLayout(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        init();
    }

    public TTKeyboardAwareLayout(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        init();
    }

    @TargetApi(21)
    public TTKeyboardAwareLayout(Context context, AttributeSet attrs, int defStyleAttr,
            int defStyleRes)
    {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh)
    {

        super.onSizeChanged(w, h, oldw, oldh);

        // Captured only once. Example with a root of 1920 and a minimum of 450px: h 1800 leaves
        // 120, below the minimum, so 1800 becomes the base; h 1000 leaves 920 and is skipped as a
        // keyboard-open size.
        if (baseHeight == 0 && (getRootView().getHeight() - h) < minKeyboardHeight)
        {
            baseHeight = h;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        if (baseHeight != 0)
        {
            int height = MeasureSpec.getSize(heightMeasureSpec);
            int heightMode = MeasureSpec.getMode(heightMeasureSpec);
            heights.add(height);
            // The content keeps the base height even when less is offered, so it does not shrink
            // under the keyboard; only the offered size is kept for onLayout.
            super.onMeasure(widthMeasureSpec,
                    MeasureSpec.makeMeasureSpec(baseHeight, heightMode));
        }
        else
        {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b)
    {
        super.onLayout(changed, l, t, r, b);

        int count = heights.size();
        if (count > 0)
        {
            // Example: a base of 1800 and a last offered height of 1000 give 800, which counts as
            // a keyboard when the minimum is 450px.
            int h = heights.get(count - 1);
            int keyboardHeight = baseHeight - h;
            if (keyboardShown)
            {
                // While shown, a new height above the minimum only updates the stored size. When
                // it also differs from customKeyboardHeight, the shadow is hidden and resized to
                // match.
                if (h != baseHeight && keyboardHeight >= minKeyboardHeight)
                {
                    if (this.keyboardHeight != keyboardHeight)
                    {
                        this.keyboardHeight = keyboardHeight;
                        if (customKeyboardHeight != keyboardHeight)
                        {
                            customKeyboardHeight = keyboardHeight;
                            shadowView.setVisibility(View.INVISIBLE);
                            setShadowHeight(keyboardHeight);
                        }
                    }
                }
                else
                {
                    // A height back at the base, or a gap within the minimum, means the keyboard
                    // has closed.
                    keyboardShown = false;
                    if (suppressHide)
                    {
                        suppressHide = false;
                    }
                    else
                    {
                        post(new HideRunnable(this));
                    }
                    if (keyboardEventListener != null)
                    {
                        keyboardEventListener.onKeyboardHidden();
                    }
                }
            }
            else
            {
                if (keyboardHeight >= minKeyboardHeight)
                {
                    this.keyboardHeight = keyboardHeight;
                    keyboardShown = true;
                    hidePending = false;
                    post(new ShowRunnable(this, keyboardHeight));
                    if (keyboardEventListener != null)
                    {
                        keyboardEventListener.onKeyboardShown();
                    }
                }
            }
        }
        // Cleared so the next pass sees only measurements made after this one; a pass with no
        // measurement changes nothing.
        heights.clear();
    }

    public void setKeyboardEventListener(KeyboardEventListener keyboardEventListener)
    {
        this.keyboardEventListener = keyboardEventListener;
    }

    public final boolean isKeyboardShown()
    {
        return keyboardShown;
    }

    public void setCustomKeyboardView(View view, int customKeyboardHeight)
    {
        // A height of 0 or less keeps the previous custom height.
        if (customKeyboardHeight > 0)
        {
            this.customKeyboardHeight = customKeyboardHeight;
        }
        shadowView.removeAllViews();
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        shadowView.addView(view, params);
    }

    public final void hideCustomKeyboard()
    {
        hidePending = false;
        shadowView.clearAnimation();
        shadowView.setVisibility(View.INVISIBLE);
        setShadowHeight(0);
    }

    public final void hideKeyboard(View view)
    {
        // keyboardShown is not cleared here; onLayout clears it once the height returns to the
        // base.
        if (keyboardShown)
        {
            suppressHide = false;
            InputMethodManager imm = (InputMethodManager) AppComponents.get()
                    .getService(Context.INPUT_METHOD_SERVICE);
            if (imm != null)
            {
                try
                {
                    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }
                catch (Exception e)
                {
                    // fall back to toggling the soft input when hiding fails
                    imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT,
                            InputMethodManager.HIDE_NOT_ALWAYS);
                }
            }
        }
        else if (hidePending)
        {
            hideCustomKeyboard();
        }
    }

    public int getKeyboardHeight()
    {
        return keyboardHeight;
    }

    private void setShadowHeight(int height)
    {
        RelativeLayout.LayoutParams lp = (LayoutParams) shadowView.getLayoutParams();
        // Skips setLayoutParams when the height is unchanged, because that call requests another
        // layout.
        if (lp.height != height)
        {
            lp.height = height;
            shadowView.setLayoutParams(lp);
        }
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params)
    {
        // The other ViewGroup addView forms lead here. The count is taken before adding: the
        // shadow goes in at 0, the content child at 1 gets the ABOVE rule, and a third view
        // throws. The child needs RelativeLayout.LayoutParams for the cast.
        int count = getChildCount();
        if (count > 1)
        {
            throw new IllegalStateException("supports only one direct child view element");
        }
        super.addView(child, index, params);
        if (count == 1)
        {
            RelativeLayout.LayoutParams lp = (LayoutParams) child.getLayoutParams();
            lp.addRule(ABOVE, shadowView.getId());
            child.setLayoutParams(lp);
        }
    }

}
