/*
 * A topic bar that switches between a read-only display and an edit mode with an icon palette. In
 * read-only mode a BBTrimmedTextView shows the topic and its icon. togglePallete swaps that for an
 * EditText, the icon RadioGroup, an OK button and a clear button, and OK reports a changed topic
 * or icon through StringIntCallback. The fields topic and iconIndex hold the last values given to
 * setInitialText; OK compares against them and refreshTopic reapplies them. voteMode, set by
 * setupVoteModeUI, keeps the editor closed, shows the vote button and sends taps on the read-only
 * text to the vote listener.
 */
package com.veltenex.ui.control;

import android.content.Context;
import android.graphics.Typeface;
import android.text.InputType;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalsabex.LayoutIds;
import com.zalsabex.ResourceIds;
import com.zalsabex.StringResources;
import com.veltenex.bean.BBVoteInfo;
import com.veltenex.app.TopicIconTables;
import com.veltenex.chat3.DisplayUtil;
import com.veltenex.util.ResourceHelper;
import com.veltenex.util.ViewHelper;
import com.veltenex.media.UiPrefs;
import com.veltenex.vote.VoteManager;
import com.veltenex.ui.base.PopupController;

public class BBTopicPanelView extends RelativeLayout implements View.OnClickListener {
   
    
    private Button okButton;
    ImageButton clearButton;
    private RadioGroup iconSelectionGroup;
    private ImageButton showPalleteButton; 
    private LinearLayout palleteLayout;
    BBTrimmedTextView readOnlyTopicView;
    EditText topicEditText;
    /**
     * Index of the confirmed icon, from the constructor or setInitialText; it is the key into the
     * TopicIconTables maps for both radio ids and drawables.
     */
    private int iconIndex;
    /**
     * Last topic passed to setInitialText; null until then, which the OK comparison treats as an
     * empty string.
     */
    private String topic;
    
    private StringIntCallback topicPanelCallback;
    
    private TextWatcher textWatcher = new TopicTextWatcher(this);
    private RadioGroup.OnCheckedChangeListener checkedChangeListener = new TopicIconCheckListener(this);
    private ClickCallback voteClickListener;
    
    /**
     * When true, applyTopicText and togglePallete keep the editor closed and the vote button
     * visible.
     */
    private boolean voteMode;
    
    public BBTopicPanelView(Context context, int defaultIconIndex) {
        super(context);
        voteMode = false;
        this.iconIndex = defaultIconIndex;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.addView(inflater.inflate(LayoutIds.bt_group_topic_panel, this, false)); 

        
        ViewHelper.setVisibility(BBTopicPanelView.this, ResourceIds.topic_panel, RelativeLayout.VISIBLE);
        ((RelativeLayout)this.findViewById(ResourceIds.topic_panel)).setOnFocusChangeListener(new TopicFocusListener(this));
        
        palleteLayout = (LinearLayout) findViewById(ResourceIds.icon_pallete);
        palleteLayout.setVisibility(View.GONE);

        okButton = (Button) findViewById(ResourceIds.topic_panel_ok_btn);
        okButton.setOnClickListener(this);

        // The panel starts read-only: the palette is hidden, the edit field is gone and has
        // TYPE_NULL input so no keyboard attaches, and the read-only view is visible.
        topicEditText = (EditText) findViewById(ResourceIds.txt_topic);
        topicEditText.setInputType(InputType.TYPE_NULL);
        topicEditText.setVisibility(View.GONE);
        
        readOnlyTopicView = (BBTrimmedTextView) findViewById(ResourceIds.txt_topic_read_only);        
        readOnlyTopicView.setVisibility(View.VISIBLE);
        readOnlyTopicView.setOnClickListener(this);

        topicEditText.addTextChangedListener(textWatcher);
        

        showPalleteButton = (ImageButton) findViewById(ResourceIds.topic_show_pallete_btn);
        showPalleteButton.setOnClickListener(this);

        clearButton = (ImageButton) findViewById(ResourceIds.topic_clear_btn);
        clearButton.setOnClickListener(this);

        iconSelectionGroup = (RadioGroup) findViewById(ResourceIds.icon_selection);
        ((BBHighlightedImageRadioButton)findViewById(TopicIconTables.radioIdByIndex.get(iconIndex))).setChecked(true);
        // The default icon's button is checked before this listener is attached, so that first
        // check does not reach TopicIconCheckListener.
        iconSelectionGroup.setOnCheckedChangeListener(checkedChangeListener);
    }
    
    /**
     * Applies the text first, then records topic and iconIndex as the baseline that OK compares
     * against and refreshTopic reapplies.
     */
    public void setInitialText(String topic, int iconIndex) {
        this.applyTopicText(topic, iconIndex, false);
        this.topic = topic;
        this.iconIndex = iconIndex;
    }
    
    public final void refreshTopic() {
        this.applyTopicText(topic, iconIndex, false);
    }
    
    @Override
    public void onClick(View v) {
        int resId = v.getId();
        if (resId == ResourceIds.topic_clear_btn) {
            topicEditText.setText("");
            clearButton.setVisibility(View.GONE);
        } 
        else if (resId == ResourceIds.topic_panel_ok_btn) {
            togglePallete();
            // togglePallete runs first and closes the open editor back to read-only before the
            // values are read.
            int icon = TopicIconTables.indexByRadioId.get(iconSelectionGroup.getCheckedRadioButtonId());
            String topic = topicEditText.getText().toString().trim();
            // Input made only of whitespace is emptied, so the callback below gets "" rather than
            // the spaces.
            if (topic.length() == 0 && topicEditText.getText().length() > 0) {
                topicEditText.setText("");
            }
            // The callback fires only on a real change. With stored topic "Lunch" and icon 2,
            // typing " Lunch " and keeping icon 2 trims to "Lunch" and fires nothing. The callback
            // receives the untrimmed field text, and nothing here updates topic or iconIndex.
            if (this.iconIndex != icon || !topic.equals((this.topic==null)?"":this.topic) ){
                if (topicPanelCallback != null) {
                    topicPanelCallback.onSelected(topicEditText.getText().toString(), icon);
                }
            } 
        } 
        else if (resId == ResourceIds.topic_show_pallete_btn) {
            togglePallete();
        }
        else if (resId == ResourceIds.txt_topic_read_only) {
            if (voteMode) {
                if (voteClickListener != null) {
                    voteClickListener.onClick();
                }
            } else {
                // With no stored topic, tapping the text opens the editor instead of a popup.
                if (TextUtils.isEmpty(topic)) {
                    togglePallete();
                    topicEditText.setHint("");
                } else {
                    //  popup topic
                    View view = (LayoutInflater.from(getContext())).inflate(LayoutIds.bt_group_topic_popup, null);
                    TextView popupText = (TextView) view.findViewById(ResourceIds.popup_text);
                    RelativeLayout relaLayout = (RelativeLayout)view.findViewById(ResourceIds.relativeLayout);
                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) relaLayout.getLayoutParams();
                    // The popup body is pushed down by three times the read-only line's measured
                    // height; a 40 px line gives a 120 px top margin.
                    params.topMargin = readOnlyTopicView.getMeasuredHeight() * 3;
                    relaLayout.setLayoutParams(params);
                    PopupController popupController = new PopupController(view, true);
                    popupText.setText(topicEditText.getText());
                    // The popup text comes from the edit field, not from topic, and a blank text
                    // shows no popup.
                    if(popupText.getText() != null && popupText.getText().toString().trim().length() > 0) {
                    	popupController.show(this.getRootView());
                    }
                }
            }
        }
    }
    
    /**
     * Replaces the read-only text with the topic, marked for end ellipsis, followed by the vote
     * count. For example, "Weekend plans" with 12 votes shows "Weekend plans  12". Nothing changes
     * when the count is 0 or less.
     */
    private void setTopicTextWithCount(String topic, int vote_count, int iconIndex) {
        if(vote_count > 0) {
            String format = "  %d";
            String voteCount = String.format(format, vote_count);
            
            readOnlyTopicView.setText(BBTrimmedTextView.createEllipsizedText(topic));
            SpannableString countString = new SpannableString(voteCount);
            DisplayUtil.init();
            int size = (int) DisplayUtil.spToPx(14);  
            // Only the count part gets the 14 sp size, bold style and color.
            countString.setSpan(new AbsoluteSizeSpan(size), 0, countString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);  
            countString.setSpan(new StyleSpan(Typeface.BOLD), 0, countString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);  
            countString.setSpan(new ForegroundColorSpan(0xFFFFCC44), 0, countString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE); 
            readOnlyTopicView.append(countString);

            // Reports the count's pixel width so BBTrimmedTextView shortens only the topic and
            // keeps room for the count. The appended count lies outside the ellipsis span.
            readOnlyTopicView.setConsumedWidth(BBTrimmedTextView.measureTextWidth(countString, readOnlyTopicView.getPaint()));
            readOnlyTopicView.setCompoundDrawablesWithIntrinsicBounds(ResourceHelper.getDrawable(TopicIconTables.drawableByIndex.get(10)), null, null, null);
        }
    }
    /**
     * Chooses the panel mode from the vote's state. A missing vote or an empty topic clears vote
     * mode. Status 0 always enters it. Status 2 or 3 enters it only until the discussion flag is
     * set. Any other status clears it and closes the vote through VoteManager.
     */
    public void setupVoteModeUI(BBVoteInfo voteInfo) {  	    	
    	
    	if (voteInfo == null || TextUtils.isEmpty(voteInfo.getTopic())) {
    		setVoteMode(false);
    	} else {    		
	    	switch (voteInfo.getStatus()) {
	    	  
	        	case 0:
	        		// voteMode must be set before setInitialText, because applyTopicText reads it
	        		// to hide the edit buttons and show the vote button. setTopicTextWithCount
	        		// then overwrites the read-only text with the counted version.
	        		setVoteMode(true);
		                if (voteInfo.isHasVoted()) {
		                	setVoteButtonText(ResourceHelper.getString(StringResources.bt_view));
		                } else {
		                	setVoteButtonText(ResourceHelper.getString(StringResources.bt_vote));
		                }
		                setInitialText(voteInfo.getTopic(), 10);
		                setTopicTextWithCount(voteInfo.getTopic(), voteInfo.getVoterCount(), 10);
	        		break;
					
	        	case 2:					 
	        	case 3:
	        		UiPrefs prefs = UiPrefs.getInstance();
	        		boolean hasRead = prefs.getDiscussionFlag(voteInfo.getDiscussionID());
	            	// While UiPrefs reports false for this discussion, the result button is shown;
	            	// once the flag is set, the vote is closed instead.
	            	if (!hasRead) {
	            		setVoteMode(true);
		                setVoteButtonText(ResourceHelper.getString(StringResources.bt_result));
		                setInitialText(voteInfo.getTopic(), 10);
		                setTopicTextWithCount(voteInfo.getTopic(), voteInfo.getVoterCount(), 10);
	            	} else {
	            		// These branches only clear the flag. The vote button and the read-only
	            		// text keep their current state until the next applyTopicText or
	            		// togglePallete.
	            		setVoteMode(false);
		            	VoteManager.getInstance().closeInactiveVote(voteInfo);	            		
	            	}
	            		break;
					
	        	default:
	        		  setVoteMode(false);
	        		  VoteManager.getInstance().closeInactiveVote(voteInfo);
	        		break;
	    	} 
    	}
    } 
    

    
    public void setTopicPanelCallBack(StringIntCallback topicPanelCallback) {
        this.topicPanelCallback = topicPanelCallback;
    }
    
    public final void setTopicText(String text, int iconIndex) {
        applyTopicText(text, iconIndex, false);
    }
  
    public void setVoteButtonText(String text) {
        ViewHelper.setText2(BBTopicPanelView.this, ResourceIds.topic_panel_vote_btn, text);
    }
       
    
    /**
     * apply a text wth adjusting the visibility of views
     * use text as a hit if asHint set to true
     * 
     *
     * @param text
     * @param iconIndex
     */
    public final void applyTopicText(String text, int iconIndex, boolean asHint) {
        // After releaseViews has nulled the edit field, this method does nothing.
        if (topicEditText != null) {
            // asHint decides whether the text goes in as content or as hint on both views; the
            // icon drawable is set either way.
            if (!asHint) {
                topicEditText.setText(text);
            } else {                
                topicEditText.setHint(text);
            }
            topicEditText.setCompoundDrawablesWithIntrinsicBounds(
                    ResourceHelper.getDrawable(TopicIconTables.drawableByIndex.get(iconIndex)),
                    null, null, null);
            // An empty field or vote mode hides both the clear and palette buttons. The palette
            // button comes back only for real text while the editor is closed.
            if (topicEditText.getText().length() == 0 || voteMode) {
                clearButton.setVisibility(View.GONE);
                showPalleteButton.setVisibility(View.GONE);
            } else if (!asHint && topicEditText.getVisibility() != View.VISIBLE) {
                showPalleteButton.setVisibility(View.VISIBLE);
            }
            
            // The vote button's visibility follows voteMode on every apply.
            if (voteMode) {
                ViewHelper.setVisibility(BBTopicPanelView.this, ResourceIds.topic_panel_vote_btn, RelativeLayout.VISIBLE);
            } else {
                ViewHelper.setVisibility(BBTopicPanelView.this, ResourceIds.topic_panel_vote_btn, RelativeLayout.GONE);
            }
            
            //apply text to readonly topic Text field
            if (readOnlyTopicView != null) {
                if (!asHint) {
                    readOnlyTopicView.setText(text);
                } else {
                    readOnlyTopicView.setHint(text);
                }
                readOnlyTopicView.setCompoundDrawablesWithIntrinsicBounds(
                        ResourceHelper.getDrawable(TopicIconTables.drawableByIndex.get(iconIndex)),
                        null, null, null);
            }
        }
    }

    public void setOnVoteButtonListener(OnClickListener listener) {
        ViewHelper.setOnClick(BBTopicPanelView.this, ResourceIds.topic_panel_vote_btn, listener);
    }
      
    
    public void setVoteClickListener(ClickCallback voteClickListener) {
        this.voteClickListener = voteClickListener;
    }

    /**
     * @param voteMode the voteMode to set
     */
    public void setVoteMode(boolean voteMode) {
        this.voteMode = voteMode;
    }

    /**
     * @return the voteMode
     */
    public final boolean isVoteMode() {
        return voteMode;
    }

    /**
     * Toggle between readonlyTopicView <--> topicEditText
     */
    public final void togglePallete() {
       
        if ((topicEditText != null) && (readOnlyTopicView != null)) {
            // In vote mode, toggling always ends in the read-only state, whatever state the panel
            // was in.
            if (voteMode) {
                //currently in vote mode, so dismiss any attempt to toggle pallete.
                ViewHelper.setVisibility(BBTopicPanelView.this, ResourceIds.topic_panel_vote_btn, RelativeLayout.VISIBLE);
                palleteLayout.setVisibility(View.GONE);
                okButton.setVisibility(View.GONE);
                clearButton.setVisibility(View.GONE);
                showPalleteButton.setVisibility(View.GONE);
                // edit -> readOnly
                InputMethodUtil.hideSoftInput(topicEditText);
                topicEditText.clearFocus();
                topicEditText.setInputType(InputType.TYPE_NULL);
                topicEditText.setVisibility(View.GONE);
                readOnlyTopicView.setVisibility(View.VISIBLE);
            } else {
                //currently in normal mode
               
                ViewHelper.setVisibility(BBTopicPanelView.this, ResourceIds.topic_panel_vote_btn, RelativeLayout.GONE);
                
                // A visible edit field means the editor is open, so this branch closes it.
                if (topicEditText.getVisibility() == View.VISIBLE) {
                    palleteLayout.setVisibility(View.GONE);
                    okButton.setVisibility(View.GONE);
                    clearButton.setVisibility(View.GONE);
                    // The palette button returns only when there is text to reopen, matching the
                    // rule in applyTopicText.
                    if(topicEditText.getText().length() > 0) {
                        showPalleteButton.setVisibility(View.VISIBLE);
                    }
                    // edit -> readOnly
                    InputMethodUtil.hideSoftInput(topicEditText);
                    topicEditText.clearFocus();
                    topicEditText.setInputType(InputType.TYPE_NULL);
                    topicEditText.setVisibility(View.GONE);
                    readOnlyTopicView.setVisibility(View.VISIBLE);
                } else {
                    ((BBHighlightedImageRadioButton)findViewById(TopicIconTables.radioIdByIndex.get(iconIndex))).setChecked(true);
                    // The stored icon's button was just re-checked, dropping any palette choice
                    // not confirmed with OK; the palette, OK button and edit field then open.
                    palleteLayout.setVisibility(View.VISIBLE);
                    showPalleteButton.setVisibility(View.GONE);
                    okButton.setVisibility(View.VISIBLE);
                    topicEditText.setVisibility(View.VISIBLE);
                    if (topicEditText.getText().length() > 0) {
                        clearButton.setVisibility(View.VISIBLE);
                    }
                    // readOnly -> edit
                    topicEditText.setInputType(InputType.TYPE_CLASS_TEXT);
                    readOnlyTopicView.setVisibility(View.GONE);
                    // Focus, a caret at the end of the text and the soft keyboard make the field
                    // ready for typing at once.
                    topicEditText.requestFocus();
                    topicEditText.setSelection(topicEditText.getText().length());
                    InputMethodUtil.showSoftInput(topicEditText);
                }
            }
        }
    }
    
    /**
     * Cleanup
     */
    public final void releaseViews() {
        
        // Only references are dropped here. Afterwards applyTopicText and togglePallete do
        // nothing, and isEditing returns false, because they check the text views for null.
        topicEditText = null;
        
        readOnlyTopicView = null;
        
        showPalleteButton.setImageDrawable(null);
        showPalleteButton = null;
        
        okButton = null;
        showPalleteButton = null;
        
        topicPanelCallback = null;
        
        iconSelectionGroup = null;
    }

    /**
     * Editing means the edit field is visible; after releaseViews this is false.
     */
    public final boolean isEditing() {
        return topicEditText != null && topicEditText.getVisibility() == View.VISIBLE;
    }
}
