/*
 * Hosts a doodle editor: a BBDoodleImageView canvas with pen, eraser, color, sticker, undo/redo
 * and clear tools, plus a text mode that overlays an EditText for typed text. onClick dispatches
 * every toolbar button by view id. It inflates the brush-size, color and sticker panels on first
 * use and toggles them on later taps. Entering text mode hides the drawing tools and freezes the
 * canvas. exitTextMode reverses that and rebuilds the action bar through setupImageSource.
 * postDoodle stamps any pending text onto the canvas before exporting. handleBack closes open
 * panels first and asks for confirmation only when the canvas has content or text mode holds typed
 * text.
 */
package com.zalsabex.ui.view.buzz.post;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.zalsabex.app.mm.R;
import com.zalsabex.ui.view.doodle.AlphaSelectListener;
import com.zalsabex.ui.view.doodle.BBColorPaletteView;
import com.zalsabex.ui.view.doodle.BBDoodleImageView;
import com.zalsabex.ui.view.doodle.BrushSizeHolder;
import com.zalsabex.ui.view.doodle.ColorPanelHolder;
import com.zalsabex.ui.view.doodle.DoodleControls;
import com.zalsabex.ui.view.doodle.StickerPanelHolder;
import com.veltenex.data.chat.ToastManager;
import com.veltenex.core.event.ChatUiEvents;
import com.veltenex.event.Listener;
import com.veltenex.ui.base.BBBaseCloseActionView;
import com.veltenex.ui.control.ConfirmBoxCallback;
import com.veltenex.ui.control.ConfirmPopup;
import com.veltenex.ui.control.InputMethodUtil;
import com.veltenex.util.DimensionConstants;
import com.veltenex.util.ResourceHelper;

import java.io.File;

/**
 * The view passes itself to the canvas through setActionListener, so the canvas calls the
 * DoodleControls methods below. It also passes itself to each ColorPanelHolder it creates.
 */
public class BTDoodleView extends BBBaseCloseActionView implements
		AlphaSelectListener, DoodleControls {
	
	/**
	 * brushSize and eraseSize both begin at this value.
	 */
	final public static int defaultBrushSize = DimensionConstants.sizeTen;
	
	BBDoodleImageView doodleImageView;
	
    /**
     * Set only by the text button and cleared by exitTextMode. It decides whether a color change
     * goes to the text or to the brush, and whether postDoodle has text to stamp.
     */
    boolean textMode = false;
    
    /**
     * Pen and eraser sizes are kept apart, so the shared slider panel is preset to the size of
     * whichever tool opened it.
     */
    int brushSize = defaultBrushSize;
    int eraseSize = defaultBrushSize;
    
    private ImageButton penButton;
    private ImageButton eraseButton;
    private ImageButton textButton;
    private ImageButton alignButton;
    private ImageButton keyboardButton;
    private ImageButton stickerButton;
    private ImageButton clearButton;
    
    ImageButton undoButton;
    ImageButton redoButton;
    
    private TextView doneText;
    private TextView tipsText;
    
    public BTDoodleView(Context context) {
    	super(context);
    }

	@Override
	protected int _getContentViewId() {
		return R.layout.bt_buzz_edit_doodle;
	}
	
	@Override
    public void onViewInit() {
		super.onViewInit();
		
		m_actionBar.setTitle(ResourceHelper.getString(R.string.bt_compose_doodle));
		m_actionBar.setHomeAction(new DoodleBackClickListener(this));

		// The canvas starts as a black pen at brushSize, which matches the black palette swatch
		// and the selected pen button set just below.
		doodleImageView = (BBDoodleImageView)findViewById(R.id.drawImageview);
		doodleImageView.setBrushSize(brushSize);
		doodleImageView.setErase(false);
		doodleImageView.setColor(Color.BLACK);
		doodleImageView.setActionListener(this);
		
		sizeImage = (ImageView)findViewById(R.id.img_size);
		sizeText = (TextView)findViewById(R.id.text_size);
		sizeLayout = findViewById(R.id.layout_size);;

		colorPalette = (BBColorPaletteView)findViewById(R.id.btn_doodle_color);
		colorPalette.setColor(Color.BLACK);
		
		penButton = (ImageButton)findViewById(R.id.btn_doodle_pen);
		penButton.setSelected(true);
		
		eraseButton = (ImageButton)findViewById(R.id.btn_doodle_erase);
		
		textButton = (ImageButton)findViewById(R.id.btn_doodle_text);
		
		alignButton = (ImageButton)findViewById(R.id.btn_doodle_algin);
		
		keyboardButton = (ImageButton)findViewById(R.id.btn_doodle_keyboard);
		
		doneText = (TextView)findViewById(R.id.btn_doodle_done);
		
		tipsText = (TextView)findViewById(R.id.tips_text_left);

		stickerButton = (ImageButton)findViewById(R.id.btn_doodle_sticker);

		clearButton = (ImageButton)findViewById(R.id.btn_doodle_clear);
		
		undoButton = (ImageButton)findViewById(R.id.btn_doodle_undo);
		redoButton = (ImageButton)findViewById(R.id.btn_doodle_redo);
		
		doodleTextEdit = (EditText)findViewById(R.id.et_doodle_text);
		// Clicks and text changes on the edit box go to helper classes that hold this view.
		doodleTextEdit.setOnClickListener(new DoodleFlagClickListener(this));
		doodleTextEdit.addTextChangedListener(new DoodleTextWatcher(this));
		
		editContainer = (ScrollView)findViewById(R.id.edit_container);
		layoutParams.gravity = Gravity.CENTER;
		
        // Undo and redo stay disabled until the canvas enables them through setCanvasEnabled and
        // setZoomEnabled.
        undoButton.setEnabled(false);
        redoButton.setEnabled(false);
        
        // exitTextMode calls setupImageSource again and puts the toolbar into its drawing-mode
        // layout, so init ends in the same state as leaving text mode.
        setupImageSource();
        exitTextMode();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		
		// Each owned helper is released and then nulled, so a second onDestroy call skips it.
		if (doodleImageView != null)
		{
			doodleImageView.release();
			doodleImageView = null;
		}
		if (strokeSliderPanel != null)
		{
			strokeSliderPanel.release();
			strokeSliderPanel = null;
		}
		if (stickerPanel != null)
		{
			stickerPanel.release();
			stickerPanel = null;
		}
	}

    /**
     * These listeners are built once per view and attached to the panels when onClick first
     * inflates them.
     */
    private SeekBar.OnSeekBarChangeListener strokeSeekListener = new BrushSizeSeekListener(this);
	private BrushSizeHolder strokeSliderPanel;
	
	private SeekBar.OnSeekBarChangeListener colorSeekListener = new AlphaSeekListener(this);
	ColorPanelHolder colorSelectorPanel;
	
	private BBColorPaletteView colorPalette;
	
	StickerPanelHolder stickerPanel;
	
	EditText doodleTextEdit;
	ScrollView editContainer;
	private FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.WRAP_CONTENT,
            FrameLayout.LayoutParams.WRAP_CONTENT);
	
	View sizeLayout;
	ImageView sizeImage;
	TextView sizeText;
	
	/**
	 * Character limit for doodle text. updateTextCount, the done button and postDoodle all compare
	 * the text length against it.
	 */
	int maxTextLength = 500;
	
	/**
	 * Set only by setupImageSource, and only when the intent carries an image path.
	 */
	Uri imageUri;
	
	public final void loadBackgroundImage(Uri uri)
	{
		// Loading is skipped while the host activity is finishing or when the URI's string form is
		// empty.
		if(getActivity().isFinishing()
                || uri.toString().isEmpty()) {
            return;
        }
		
		doodleImageView.setBackgroundUri(uri);
	}

    public final void saveSize(Bundle savedInstanceState) {
        // The canvas size is stored under the keys WIDTH and HEIGHT. restoreSize reads the same
        // keys and falls back to 0 for any key that is absent.
        savedInstanceState.putInt("WIDTH", doodleImageView.getWidth());
        savedInstanceState.putInt("HEIGHT", doodleImageView.getHeight());
    }

    public final void restoreSize(Bundle savedInstanceState) {
        int width = savedInstanceState.getInt("WIDTH", 0);
        int height = savedInstanceState.getInt("HEIGHT", 0);
        doodleImageView.setWidthHeight(width, height);
    }
	
	public void onClick(final View view)
	{
		int id = view.getId();

		if(id == R.id.btn_doodle_pen) { /* setup brushes */
        	// Pen and eraser share one slider panel. A tap on either button while the panel is
        	// showing only dismisses it. A tap while it is hidden switches the canvas tool and
        	// presets the slider to that tool's size.
        	if (strokeSliderPanel == null)
        	{
        		View innerView = LayoutInflater.from(getContext()).inflate(R.layout.bt_doodle_stroke_slider, null, true);
        		strokeSliderPanel = new BrushSizeHolder(innerView);
        		strokeSliderPanel.setSeekListener(strokeSeekListener);
        	}
        	if(strokeSliderPanel.isShowing()) {
        		strokeSliderPanel.dismiss();
            }
            else {
            	doodleImageView.setErase(false);
            	strokeSliderPanel.setSize(brushSize);
            	strokeSliderPanel.showAt(view);

                penButton.setSelected(true);
                eraseButton.setSelected(false);
                textButton.setSelected(false);
            }
        } else if(id == R.id.btn_doodle_erase) { /* erase */
        	if (strokeSliderPanel == null)
        	{
        		View innerView = LayoutInflater.from(getContext()).inflate(R.layout.bt_doodle_stroke_slider, null, true);
        		strokeSliderPanel = new BrushSizeHolder(innerView);
        		strokeSliderPanel.setSeekListener(strokeSeekListener);
        	}
        	if(strokeSliderPanel.isShowing()) {
        		strokeSliderPanel.dismiss();
            }
            else {
            	doodleImageView.setErase(true);
            	strokeSliderPanel.setSize(eraseSize);
            	strokeSliderPanel.showAt(view);

                penButton.setSelected(false);
                eraseButton.setSelected(true);
                textButton.setSelected(false);
            }
        } else if(id == R.id.btn_doodle_color) {
            // If the color panel is already showing, a tap closes it. Otherwise it is preset from
            // the text color in text mode, or from the canvas color in drawing mode.
            if (colorSelectorPanel == null)
        	{
        		View innerView = LayoutInflater.from(getContext()).inflate(R.layout.bt_doodle_color_selector, null, true);
        		colorSelectorPanel = new ColorPanelHolder(innerView, this);
        		colorSelectorPanel.setAlphaListener(colorSeekListener);
        	}
        	if(colorSelectorPanel.isShowing()) {
        		colorSelectorPanel.dismiss();
            }
            else if (textMode) {
                colorSelectorPanel.applyColor(doodleTextEdit.getCurrentTextColor());
    			// In text mode the keyboard is hidden first and the panel is not shown here.
    			// Instead, DoodleViewRunnable is posted with a 1000 ms delay, holding this view
    			// and the tapped button.
    			InputMethodUtil.hideSoftInput(doodleTextEdit);
                keyboardVisible = false;
                view.postDelayed(new DoodleViewRunnable(this, view), 1000L);
    		} 
            else {
    			colorSelectorPanel.applyColor(doodleImageView.getColor());
            	colorSelectorPanel.showAt(view);
    		}
        } else if(id == R.id.btn_doodle_undo) {
        	doodleImageView.undo();
        } else if(id == R.id.btn_doodle_redo) {
        	doodleImageView.redo();
        } else if(id == R.id.btn_doodle_clear) { /* clear */
        	// Clearing never happens at once; clearConfirmCallback handles the popup's answer.
        	ConfirmPopup popup = new ConfirmPopup(getContext(), ResourceHelper.getString(R.string.alert_doodle_clear));
        	popup.setCallback(clearConfirmCallback);
        	popup.showAtCenter(this);
        } else if(id == R.id.btn_doodle_sticker) { /* setup stickers */
        	if (stickerPanel == null)
        	{
        		View innerView = LayoutInflater.from(getContext()).inflate(R.layout.bt_doodle_sticker_panel, null, true);
        		stickerPanel = new StickerPanelHolder(innerView);
        	}
        	if(stickerPanel.isShowing()) {
            	stickerPanel.dismiss();
            }
        	else
        	{
        		stickerPanel.showAt(view);
        	}
        } else if(id == R.id.btn_doodle_text) { /* setup text input */        
            // Entering text mode swaps the toolbar. The seven drawing controls are hidden, and the
            // keyboard, align, done and counter views are shown.
            textMode = true;
    		
    		textButton.setSelected(true);
    		penButton.setSelected(false);
    		eraseButton.setSelected(false);
    		
    		penButton.setVisibility(View.GONE);
    		eraseButton.setVisibility(View.GONE);
    		stickerButton.setVisibility(View.GONE);
    		textButton.setVisibility(View.GONE);
    		clearButton.setVisibility(View.GONE);
    		redoButton.setVisibility(View.GONE);
    		undoButton.setVisibility(View.GONE);
    		
    		
    		keyboardButton.setVisibility(View.VISIBLE);
    		alignButton.setVisibility(View.VISIBLE);
    		doneText.setVisibility(View.VISIBLE);
    		tipsText.setVisibility(View.VISIBLE);
    		
    		// The canvas stays frozen while text is edited and is unfrozen by exitTextMode.
    		// updateTextCount fills the counter before anything is typed.
    		doodleImageView.freeze();
    		updateTextCount();
    		
    		// During text mode the action bar holds only the confirm action. exitTextMode restores
    		// the load and OK actions through setupImageSource.
    		m_actionBar.clearAll();
    		m_actionBar.addAction(new DoodleConfirmButton(this));
    		
    		colorPalette.setColor(doodleTextEdit.getCurrentTextColor());
    		
    		editContainer.setVisibility(View.VISIBLE);
    		
    		// open keyboard
    		doodleTextEdit.requestFocus();
    		doodleImageView.refresh();
    		InputMethodUtil.showSoftInput(doodleTextEdit);
            // keyboardVisible records the last show or hide request, so the keyboard button can
            // toggle it.
            keyboardVisible = true;
        } else if(id == R.id.btn_doodle_done) { /* finish text input */ 
        	// Done with no text just leaves text mode. Done within the limit hides the keyboard
        	// and posts DoodleHideRunnable after 1000 ms. Text over maxTextLength matches neither
        	// branch, so nothing happens; updateTextCount has already disabled the button in that
        	// case.
        	if(doodleTextEdit.getText().length() == 0)
    		{
    			editContainer.setVisibility(View.GONE);
    			exitTextMode();
    			InputMethodUtil.hideSoftInput(doodleTextEdit);
    		}
    		else if (maxTextLength - doodleTextEdit.getText().length() >= 0)
    		{
    			InputMethodUtil.hideSoftInput(doodleTextEdit);
    			view.postDelayed(new DoodleHideRunnable(this), 1000L);
    		}
        } else if(id == R.id.btn_doodle_keyboard) { /* toggle keyboard */
        	if (keyboardVisible)
        	{
        		InputMethodUtil.hideSoftInput(doodleTextEdit);
        		keyboardVisible = false;
        	}
        	else
        	{
        		InputMethodUtil.showSoftInput(doodleTextEdit);
                keyboardVisible = true;
        	}
        } else if(id == R.id.btn_doodle_algin) { /* text alignment */
        	Drawable drawable;
        	int target;
        	// alignState values 1, 2 and 3 mean center, left and right. Each tap moves center to
        	// right, right to left, and left to center, and the icon and gravity set are those of
        	// the new state. Any other value resets to center.
        	switch (alignState)
        	{
        	case 1: // align center now
        		drawable = ResourceHelper.getDrawable(R.drawable.doodle_align_right);
    			alignState = 3;
    			target = Gravity.RIGHT;
    			break;
        	case 2: // align left now
        		drawable = ResourceHelper.getDrawable(R.drawable.doodle_align_center);
    			alignState = 1;
    			target = Gravity.CENTER;
    			break;
        	case 3: // align right now
        		drawable = ResourceHelper.getDrawable(R.drawable.doodle_align_left);
    			alignState = 2;
    			target = Gravity.LEFT;
    			break;
			default: // assume center alignment at invalid state
				drawable = ResourceHelper.getDrawable(R.drawable.doodle_align_center);
    			alignState = 1;
    			target = Gravity.CENTER;
    			break;
        	}
        	alignButton.setImageDrawable(drawable);
        	doodleTextEdit.setGravity(target);
        } 
    }
	
	boolean keyboardVisible;
	/**
	 * Starts at 1, so the first align tap moves the text to right alignment.
	 */
	private int alignState = 1;

	final void exitTextMode()
	{
		textMode = false;
		textButton.setSelected(false);
		// On leaving text mode the button of the canvas's current tool is the one marked selected.
		penButton.setSelected(!doodleImageView.getErase());
		eraseButton.setSelected(doodleImageView.getErase());
		
		penButton.setVisibility(View.VISIBLE);
		eraseButton.setVisibility(View.VISIBLE);
		stickerButton.setVisibility(View.VISIBLE);
		textButton.setVisibility(View.VISIBLE);
		clearButton.setVisibility(View.VISIBLE);
		redoButton.setVisibility(View.VISIBLE);
		undoButton.setVisibility(View.VISIBLE);
		
		tipsText.setVisibility(View.GONE);
		keyboardButton.setVisibility(View.GONE);
		alignButton.setVisibility(View.GONE);
		doneText.setVisibility(View.GONE);
		
		doodleImageView.unfreeze();
		
		// Rebuilds the action bar, replacing the text-mode confirm action with the load action
		// (when no image is given) and the OK action. It also reloads the background when the
		// intent has a path.
		setupImageSource();

		// The palette goes back to the brush color, after showing the text color during text mode.
		colorPalette.setColor(doodleImageView.getColor());
	}

	final void updateTextCount()
	{
		String content = doodleTextEdit.getText().toString();
		// Remaining count is 500 minus the text length. For example, 490 characters leave 10,
		// which shows in the nearly color with done enabled. 505 characters leave -5, which shows
		// in the overflow color with done disabled. 100 characters leave 400, which shows in the
		// normal color.
		int leftCount = maxTextLength - content.length();
		if (leftCount < 0)
		{
			tipsText.setTextColor(ResourceHelper.getColor(R.color.doodle_text_hint_overflow));
		}
		else if (leftCount <= 20 && leftCount >= 0)
		{
			tipsText.setTextColor(ResourceHelper.getColor(R.color.doodle_text_hint_nearly));
		}
		else if (leftCount > 20)
		{
			tipsText.setTextColor(ResourceHelper.getColor(R.color.doodle_text_hint_normal));
		}
		tipsText.setText(String.valueOf(leftCount));
		if (leftCount < 0)
		{
			doneText.setEnabled(false);
		}
		else
		{
			doneText.setEnabled(true);
		}
	}
	
	/**
	 * Called by the canvas through DoodleControls. It only toggles whether the undo button is
	 * enabled.
	 */
	@Override
	final public void setCanvasEnabled(boolean canvasEnabled)
	{
		undoButton.setEnabled(canvasEnabled);
	}

	/**
	 * Called by the canvas. It only toggles whether the redo button is enabled.
	 */
	@Override
	final public void setZoomEnabled(boolean zoomEnabled)
	{
		redoButton.setEnabled(zoomEnabled);
	}

	/**
	 * Called by the canvas. It makes the undo and redo buttons visible; redo below hides them
	 * both.
	 */
	@Override
	final public void undo()
	{
		undoButton.setVisibility(View.VISIBLE);
		redoButton.setVisibility(View.VISIBLE);
	}

	@Override
	final public void redo()
	{
		undoButton.setVisibility(View.GONE);
		redoButton.setVisibility(View.GONE);
	}

	/**
	 * Called by the canvas. It empties the text box and leaves the canvas untouched.
	 */
	@Override
	final public void clearAll()
	{
		doodleTextEdit.setText("");
	}

    /**
     * Registered on the insert-sticker event only between onShowView and onHideView.
     */
    private Listener statusListener = new DoodleTextCallback(this);
    
    private ConfirmBoxCallback clearConfirmCallback = new DoodleClearConfirmListener(this);
    
    /**
     * Attached to the popup that confirmExit shows.
     */
    private ConfirmBoxCallback exitConfirmCallback = new DoodleExitConfirmCallback(this);
    
    private ConfirmBoxCallback confirmCallback = new DoodleChooseConfirmCallback(this);
    
//    ---------------------------------------overrides for AlphaSelectListener---------------------------------------
    
    @Override
    public final void onAlphaChanged(int alpha) {
    	
    	// The incoming value is applied as a whole color. In text mode it goes to the text and the
    	// palette. Otherwise the canvas is also switched back to the pen at brushSize, and the pen
    	// button is marked selected.
    	if (textMode)
    	{
    		doodleTextEdit.setTextColor(alpha);
    		colorPalette.setColor(alpha);
    	}
    	else
    	{
        	doodleImageView.setErase(false);
        	doodleImageView.setBrushSize(brushSize);
        	doodleImageView.setColor(alpha);
        	colorPalette.setColor(alpha);

	        penButton.setSelected(true);
	        eraseButton.setSelected(false);
    	}
        	
    }

    @Override
    public void onShowView() {
    	super.onShowView();
    	// Must stay paired with the removal in onHideView, so the listener is not left registered
    	// once the view is hidden.
    	ChatUiEvents.getInstance().getInsertSticker().addListener(statusListener);
    }

    @Override
    public void onHideView() {
    	super.onHideView();
    	ChatUiEvents.getInstance().getInsertSticker().removeListener(statusListener);
    }
    
    
    
    final public void handleBack() {
    	// Each back press closes one thing, in this order: the brush slider, the color panel's
    	// inner popup, the color panel, then the sticker panel. Only when none is open does back
    	// go on to confirm or finish.
    	if (strokeSliderPanel != null && strokeSliderPanel.isShowing())
    	{
    		strokeSliderPanel.dismiss();
    	}
    	else if (colorSelectorPanel != null && colorSelectorPanel.isShowing())
    	{
    		if (colorSelectorPanel.isPopupShowing())
    		{
    			colorSelectorPanel.dismissPopup();
    		}
    		else
    		{
    			colorSelectorPanel.dismiss();
    		}
    	}
    	else if (stickerPanel != null && stickerPanel.isShowing())
    	{
    		stickerPanel.dismiss();
    	}
    	else if (doodleImageView.hasContent() 
    			|| hasText() )
        {
    		confirmExit();
        } 
        else
        {
        	finishActivity();
        }
    }

	final boolean hasText()
	{
		// Returns false whenever textMode is false, whatever the edit box still holds.
		return textMode && (doodleTextEdit.getText().length() > 0);
	}
	
	final public void confirmExit()
	{
		ConfirmPopup popup = new ConfirmPopup(getContext(), ResourceHelper.getString(R.string.alert_doodle_exit));
    	popup.setCallback(exitConfirmCallback);
    	popup.showAtCenter(this);
	}

	// Puts pending text onto the canvas, then saves the doodle for posting.
	static void postDoodle(BTDoodleView view)
	{
		if (view.textMode)
		{
			String content = view.doodleTextEdit.getText().toString();
			// Text longer than maxTextLength stops the whole post with no message. The done button
			// is already disabled in that state.
			if (content.length() > view.maxTextLength)
			{
				return;
			}
			if (!content.isEmpty())
			{
				// exitTextMode runs first, so the canvas is unfrozen before addText receives the
				// edit box.
				view.exitTextMode();
				view.doodleImageView.addText(view.doodleTextEdit);
				view.editContainer.setVisibility(View.GONE);
				InputMethodUtil.hideSoftInput(view.doodleTextEdit);
				view.keyboardVisible = false;
			}
		}
		// An empty canvas shows a toast. Otherwise the loading indicator is displayed and the
		// export is handed a DoodleSaveResultCallback.
		if (!view.doodleImageView.hasContent())
		{
			ToastManager.getInstance().showToastRes(R.string.label_nothing_to_post);
		}
		else
		{
			view._displayOp(ResourceHelper.getString(R.string.loading), false);
			view.doodleImageView.exportDoodle(new DoodleSaveResultCallback(view));
		}
	}

	private void setupImageSource() 
    {
		// Always starts from an empty action bar. It adds the load action only when the intent has
		// no image_uri_intent path, and adds the OK action in every case.
		m_actionBar.clearAll();
		String sourceUri = getActivity().getIntent().getStringExtra("image_uri_intent");
        if (!TextUtils.isEmpty(sourceUri)) {
        	imageUri = Uri.fromFile(new File(sourceUri));
        	loadBackgroundImage(imageUri);

        } else {
        	m_actionBar.addAction(new DoodleLoadButton(this));
        }
        
        m_actionBar.addAction(new DoodleOkButton(this));
    }
}
