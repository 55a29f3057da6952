/*
 * A TextView that shows emoji-parsed text and, once enableLinks has been called, also turns web
 * URLs and long digit runs into clickable LinkSpans. setEmojiText sends the text through
 * EmojiParser, and then through linkifyText and setTextWithSpan when links are on. Static helpers
 * let other TextViews reuse the emoji parsing, a whole-text clickable span and the link movement
 * method.
 */
package com.veltenex.ui.control;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.method.MovementMethod;
import android.util.AttributeSet;
import android.util.Patterns;
import android.view.View;
import android.widget.TextView;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class BTEmojiTextView extends TextView {
	WebLinkHandler linkClickListener;
	/**
	 * Read by setEmojiText. Only enableLinks sets it, and nothing here clears it.
	 */
	private boolean linkEnabled = false;

	public BTEmojiTextView(Context context) {
        super(context);
    }

    public BTEmojiTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BTEmojiTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
    
    public void setEmojiText(String text) {
    	// Null and empty input both clear the view without calling the parser.
    	if (TextUtils.isEmpty(text)) {
    		setText("");
    	} else {
    		if (linkEnabled) {
    			setTextWithSpan(linkifyText(EmojiParser.parse(this.getContext(), text)));
    		} else {
    			setText(EmojiParser.parse(this.getContext(), text));
    		}
    	}    	
    }
    
    public static SpannableString parseEmoji(Context context, String text) {
    	return EmojiParser.parse(context, text);
    }
    
	public static SpannableString createClickableSpan(CharSequence text, View.OnClickListener listener) {
		SpannableString spannableString = new SpannableString(text);
		// The span covers the whole text; with INCLUSIVE_EXCLUSIVE, text inserted at the start
		// joins the span.
		spannableString.setSpan(new NoUnderlineClickableSpan(listener), 0, text.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
		return spannableString;
	}
	
	public static void applyLinkMovement(TextView view) {
		final MovementMethod method = view.getMovementMethod();
        // Keeps an existing LinkMovementMethod and installs one only when the view's links are
        // clickable.
        if ( ( method == null || !(method instanceof LinkMovementMethod) )
             && view.getLinksClickable()) {
            view.setMovementMethod(LinkMovementMethod.getInstance());
        }
	}
	
	public final void enableLinks() {		
		linkEnabled = true;
		this.setMovementMethod(LinkMovementMethod.getInstance());
	}
	
	public void setOnLinkClickListener(WebLinkHandler listener) {
		this.linkClickListener = listener;
	}
	
	public void setTextWithSpan(SpannableString text) {
		this.setText(text);
		this.setMovementMethod(LinkMovementMethod.getInstance());
		// Pressing a link highlights it with the view's solid color instead of the default
		// highlight color.
		this.setHighlightColor(this.getSolidColor());
	}
	
	public final SpannableString linkifyText(SpannableString spannableString) {
		Matcher webMatcher = android.util.Patterns.WEB_URL.matcher(spannableString);		
		// An optional plus followed by seven or more digits, so '+4412345' and '5551234' match but
		// a six-digit run does not.
		Matcher phoneMatcher = Pattern.compile("(\\+{0,1})[0-9]{7,}").matcher(spannableString);
		Matcher[] matchers = new Matcher[] { webMatcher, phoneMatcher };
		LinkType[] types = new LinkType[] { LinkType.URL, LinkType.PHONE_NUMBER };
		
		boolean[] finds = new boolean[]{webMatcher.find(), phoneMatcher.find()};
		while(true) {
			int pointerToUse = -1; // initialize to -1
			// Picks whichever active matcher starts earliest; on a tie the strict comparison keeps
			// the lower index, so a URL wins over a phone number at the same offset.
			for(int pointer = 0; pointer < finds.length; pointer++) {
				if(finds[pointer]) {
					if(pointerToUse == -1) {
						pointerToUse = pointer;
					}
					else if(matchers[pointerToUse].start() > matchers[pointer].start()) {
						pointerToUse = pointer;
					}
				}
			}
			
			if(pointerToUse == -1) {
				break;
			}
			
			int start = matchers[pointerToUse].start();
			int end = matchers[pointerToUse].end();
			String group = spannableString.subSequence(start, end).toString();
			spannableString.setSpan(new LinkSpan(this, types[pointerToUse], group), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);	
			
			// increment all the matchers who were hidden by the previous link
			for(int pointer = 0; pointer < 2; pointer++) {
				// Skips matches that start inside the span just added or right at its end, so
				// digits inside a matched URL never get a second span.
				while(finds[pointer] && (matchers[pointer].start() <= end)) {
					finds[pointer] = matchers[pointer].find();
				}
			}
		}
		
		return spannableString;
	}
}
