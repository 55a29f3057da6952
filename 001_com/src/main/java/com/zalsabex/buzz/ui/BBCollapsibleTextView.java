/*
 * Shows text in desc with a toggle label, descOp, under it, and limits long text to 10 lines.
 * After setDesc the first layout counts lines. With up to 10 lines the toggle is hidden. With
 * more, the toggle is shown and InnerRunnable is posted, which flips between 10 lines with the
 * read-more label and unlimited lines with the collapse label. flag makes this check run once per
 * setDesc or toggle click.
 */
package com.zalsabex.buzz.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import com.zalsabex.buzz.R;
import com.veltenex.ui.control.BTEmojiTextView;
import com.veltenex.ui.control.LinkClickListener;
import com.veltenex.helper.DimenUtil;
import com.veltenex.util.ResourceUtil;
import com.ixtefen.android.widget.BTextView;

public class BBCollapsibleTextView extends LinearLayout implements
		View.OnClickListener {

	public static final int OPTION_COPY = 1004;

	/**
	 * The three states mean: the text fits so no toggle is shown (NONE), the text is cut to 10
	 * lines (SHRINKUP), or the full text is shown (SPREAD).
	 */
	private static final int COLLAPSIBLE_STATE_NONE = 0;
	private static final int COLLAPSIBLE_STATE_SHRINKUP = 1;
	private static final int COLLAPSIBLE_STATE_SPREAD = 2;
	private static final int DEFAULT_MAX_LINE_COUNT = 10;
	long id = 0;

	/**
	 * InnerRunnable is run through post from onLayout. Coming from SPREAD it cuts the text to 10
	 * lines and shows the read-more label. Coming from SHRINKUP it removes the limit and shows the
	 * collapse label.
	 */
	private class InnerRunnable implements Runnable {
		@Override
		public void run() {
			if (mState == COLLAPSIBLE_STATE_SHRINKUP) {
				desc.setMaxLines(Integer.MAX_VALUE);
				descOp.setText(shrinkup);
				mState = COLLAPSIBLE_STATE_SPREAD;
			} else {
				desc.setMaxLines(DEFAULT_MAX_LINE_COUNT);
				descOp.setText(spread);
				mState = COLLAPSIBLE_STATE_SHRINKUP;
			}
			requestLayout();
		}
	}

	/**
	 * desc reports itself as editable, so that text selection and the clipboard work. It ignores
	 * key presses by returning false, and its scroll range is its full text height, for example 12
	 * lines of 40 px give 480.
	 */
	private static class NoScrollableTextView extends BTEmojiTextView {
	    public NoScrollableTextView(Context context) {
	        super(context);
	    }

	    @Override
	    protected boolean getDefaultEditable() {
	    	//In oder to trigger text selection and clipboard
	        return true;
	    }

	    @Override
	    public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
	        return false;
	    }

	    @Override
	    protected int computeVerticalScrollRange() {
	        return getLineCount() * getLineHeight();
	    }

	    private boolean urlEnabled;

	    /**
	     * This only affects text built afterwards by createSpannableString, so it must be called
	     * before setStringContent.
	     */
	    void enableURL() {
	        urlEnabled = true;
	        enableLinks();
	    }

	    /** Once URLs are enabled, links are marked in the text, as setEmojiText does. */
	    SpannableString createSpannableString(SpannableString text) {
	        return urlEnabled ? linkifyText(text) : text;
	    }
	}

	private InnerRunnable mRunnable = new InnerRunnable();

	String shrinkup;
	String spread;

	NoScrollableTextView desc;
	BTextView descOp;

	int mState;
	/**
	 * flag is true once onLayout has run the line check, and it is cleared by setDesc and by a
	 * click on the toggle.
	 */
	private boolean flag;

	public BBCollapsibleTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(LinearLayout.VERTICAL);

		shrinkup = context.getString(R.string.bt_collapse);
		spread = context.getString(R.string.bt_read_more);
		setPadding(0, -1, 0, 0);

		desc = new NoScrollableTextView(context);
		desc.setTextAppearance(context, R.style.normal_text_style);
		desc.setScrollContainer(false);
		desc.setScroller(null);
		
		TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.BBCollapsibleTextView);
		String alignmentType = attributes.getString(R.styleable.BBCollapsibleTextView_text_alignment);
		
		// The text_alignment value "right" gives RIGHT and "middle" gives CENTER. Any other value,
		// or no value, gives LEFT.
		if(!TextUtils.isEmpty(alignmentType)) {
			if(alignmentType.equals("right")){
				desc.setGravity(Gravity.RIGHT);
			} else if(alignmentType.equals("middle")){
				desc.setGravity(Gravity.CENTER);
			} else {
				desc.setGravity(Gravity.LEFT);
			}
		} else {
			desc.setGravity(Gravity.LEFT);
		}
				
		descOp = new BTextView(context);
		descOp.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
		descOp.setTextColor(Color.parseColor("#3167bb"));
		descOp.setTypeface(null, Typeface.ITALIC);
		// The toggle stays hidden until onLayout finds more than 10 lines.
		descOp.setVisibility(View.GONE);
		
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		LinearLayout.LayoutParams layoutParamsToolbar = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		layoutParamsToolbar.topMargin = DimenUtil.smallSpacing;

		addView(desc, layoutParams);
		addView(descOp, layoutParamsToolbar);

		descOp.setOnClickListener(this);
		
		desc.setOnLongClickListener(new View.OnLongClickListener() {
			@Override
			public boolean onLongClick(View v) {
				// The long press turns off sound effects on this layout and returns false, so the
				// long click is not consumed here.
				BBCollapsibleTextView.this.setSoundEffectsEnabled(false);
				return false;
			}
		});
		desc.setBackgroundDrawable(ResourceUtil
				.getDrawable(R.drawable.zalsabex_common_buzz_transparent_bg));
		// Being clickable with an empty listener, desc takes the taps on the text itself.
		desc.setClickable(true);
		desc.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
			}
		});

	}

	/**
	 * Setting the state to SPREAD means a posted InnerRunnable first collapses long text to 10
	 * lines. For example, 15 lines end at 10 lines with the read-more label.
	 */
	final public void setDesc(SpannableString s) {
		flag = false;
		desc.setTextWithSpan(s);
		mState = COLLAPSIBLE_STATE_SPREAD;
		requestLayout();
	}

	public void setStringContent(String content) {
		// Emoji are parsed first, and links are added afterwards only if enableURL was called.
		SpannableString spanableInfo = BTEmojiTextView.parseEmoji(getContext(), content);
		spanableInfo = desc.createSpannableString(spanableInfo);
		setDesc(spanableInfo);
	}

	public void setId(long id) {
		this.id = id;
	}

	public void enableURL() {
		desc.enableURL();
	}

	public void setLinkListener(LinkClickListener listener) {
		desc.setOnLinkClickListener(listener);
	}

	/**
	 * This replaces the long-click listener that the constructor set on desc.
	 */
	@Override
	public void setOnLongClickListener(OnLongClickListener listener) {
		desc.setOnLongClickListener(listener);
	}

	public String getText() {
		return desc.getText().toString();
	}

	@Override
	public void onClick(View v) {
		flag = false;
		requestLayout();
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right,
			int bottom) {
		super.onLayout(changed, left, top, right, bottom);
		if (!flag) {
			flag = true;

			if (desc.getLineCount() <= DEFAULT_MAX_LINE_COUNT) {
				mState = COLLAPSIBLE_STATE_NONE;
				descOp.setVisibility(View.GONE);
				// A short text gets one line more than the limit.
				desc.setMaxLines(DEFAULT_MAX_LINE_COUNT + 1);
			} else {
				descOp.setVisibility(View.VISIBLE);
				// Nothing may change during layout, so the line limit and the toggle label are
				// switched afterwards through post, which then requests a new layout.
				post(mRunnable);
			}
		}
	}
}
