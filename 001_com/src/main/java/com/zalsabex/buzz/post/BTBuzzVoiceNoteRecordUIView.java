/*
 * Implements a hold-to-talk voice note recorder: pressing the talk button starts recording on the
 * task looper, dragging moves the button with the finger, and releasing over the deletion area
 * cancels while releasing anywhere else finishes the recording. A recording is rejected with a
 * toast if it was held under 1000 ms or yields under 1024 bytes; otherwise the bytes are saved and
 * the note id and duration are either returned as the activity result or added to a redirect
 * intent. The touch handler, the completion methods and onHideView coordinate through the shared
 * flags first_touch, m_bIsDragging, m_bHandled and isEventValid. A self-reposting runnable polls
 * the recorder's frameSize to swap the amplitude image. setResultRequired, or setRedirectIntent
 * when no result is required, must be called before a recording completes.
 */
package com.zalsabex.buzz.post;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalsabex.buzz.R;
import com.veltenex.util.Logger;
import com.veltenex.util.ResourceUtil;
import com.veltenex.util.TimeUtil;
import com.veltenex.loop.TaskLooper;
import com.veltenex.loop.LoopHandler;
import com.veltenex.manager.ui.ToastHelper;
import com.veltenex.media.VoiceNoteManager;
import com.veltenex.event.bus.BusEvent;
import com.veltenex.event.bus.EventBus2;
import com.veltenex.event.bus.EventSubscriber;
import com.veltenex.q.MessageUtils;
import com.veltenex.call.RecordResult;
import com.veltenex.call.VoiceNoteRecorder;
import com.veltenex.ui.base.BBBaseActivityView;

public class BTBuzzVoiceNoteRecordUIView extends BBBaseActivityView
{
	private WindowManager m_windowManager;
	/**
	 * Set when recording starts; completion compares it with the current time to reject holds
	 * shorter than 1000 ms.
	 */
	private long recordTimeStart;
	int windowWidth;
	int windowHeight;
	/**
	 * Raw screen coordinates of the last accepted touch point; move offsets are measured from
	 * them.
	 */
	int lastX, lastY;
	
	ImageView soundAmplitude;
	Button talkBtn;
	TextView deletionArea;
	String voiceNoteId;
	int voiceNoteLength;
	Intent redirect_intent;
	/**
	 * True from the gesture's first DOWN until UP.
	 */
	boolean m_bIsDragging = false;
	boolean resultRequired;
	private SwitchAmplitude amplitudeSwitcher;
	/**
	 * Lets only the first DOWN of a gesture start a recording; UP sets it back to true.
	 */
	boolean first_touch = true;
	/**
	 * True while the finger is down after recording started; onHideView uses it to finish a
	 * recording cut off by hiding the view.
	 */
	boolean isEventValid;
	/**
	 * Makes finishing run at most once per recording, whether through completeRecording or
	 * completeIncompleteRecording.
	 */
	boolean m_bHandled = false;
	
	/**
	 * Subtracted from the deletion area's height in doesViewContains, so -20 makes the hit box 20
	 * px taller.
	 */
	private static final int PADDING_TOLERANCE = -20; 
	
	public BTBuzzVoiceNoteRecordUIView(Context context)
	{
		super(context);
		m_windowManager = (WindowManager)context.getSystemService(Context.WINDOW_SERVICE);	
	    setBackgroundColor(ResourceUtil.getColor(R.color.zalsabex_common_transparent));
	}

	@Override
	protected int _getContentViewId()
	{
		return R.layout.buzz_voicenote_record_view;
	}
	
	
	@Override
	public void onViewInit()
	{
		super.onViewInit();
		soundAmplitude = (ImageView)findViewById(R.id.voice_amplitude);
		talkBtn = (Button)findViewById(R.id.hold_to_talk_btn);
		deletionArea = (TextView)findViewById(R.id.deletion_area);
		
		// Screen size used to clamp move coordinates and to ignore moves that leave the screen.
		windowWidth = m_windowManager.getDefaultDisplay().getWidth();
		windowHeight = m_windowManager.getDefaultDisplay().getHeight();
		talkBtn.setOnTouchListener(handleTouchEvent());
		// Starts amplitude polling; its first run comes 300 ms later.
		toggleAnimation();
		
		Activity activity = getActivity();
        String rationale = MessageUtils.PERMISSION_RECORD_AUDIO_RATIONALE;
		// A denial is handled by the recordDeny subscriber, which cancels and finishes.
		MessageUtils.requestPermission(activity, MessageUtils.PERMISSION_RECORD_AUDIO);
	}
	
	/***
	 * Feature : User can hold the talk button and drag it to the deletion area to cancel the recording.
	 * @return the touch listener of the talk button
	 */
	private View.OnTouchListener handleTouchEvent()
	{
		// The listener always returns true, so the button keeps receiving MOVE and UP events for
		// the whole gesture.
		return new View.OnTouchListener()
		{
            @Override
			public boolean onTouch(View v, MotionEvent event)
			{
                switch (event.getAction())
                {
                case MotionEvent.ACTION_DOWN:
                	lastX = Math.round(event.getRawX());
                	lastY = Math.round(event.getRawY());
                	if (!m_bIsDragging && first_touch)
                	{
                		m_bIsDragging = true;
                		first_touch = false;
                		m_bHandled = false;
						Logger.debug("Starting Dragging Mode ----");
						
						isEventValid = commenceRecording();
						
						talkBtn.setBackgroundDrawable(ResourceUtil.getDrawable(R.drawable.talk_btn_blue));
						talkBtn.setText("");
						
						
						LinearLayout amplitude = (LinearLayout)BTBuzzVoiceNoteRecordUIView.this.findViewById(R.id.amplitude_layout);
						int prev_bottomMargin = ((RelativeLayout.LayoutParams)amplitude.getLayoutParams()).bottomMargin;
						RelativeLayout.LayoutParams begin_talk_layout = (RelativeLayout.LayoutParams) talkBtn.getLayoutParams();
						// Shifts the button toward the touch point by the finger's distance from
						// the button's left edge plus a quarter of its width, e.g. raw x 180, left
						// 100, width 200 gives 80 + 50 = 130 added.
						begin_talk_layout.leftMargin += (lastX - talkBtn.getLeft()) + (talkBtn.getWidth() / 4);
						// The mirrored negative right margin lets the button shift without the
						// layout squeezing it against the right edge.
						begin_talk_layout.rightMargin = -begin_talk_layout.leftMargin;
						// Removes horizontal centering so the margins decide the position.
						begin_talk_layout.addRule(RelativeLayout.CENTER_HORIZONTAL, 0);
						talkBtn.setLayoutParams(begin_talk_layout);
						
						RelativeLayout.LayoutParams new_vol_layout = (RelativeLayout.LayoutParams) amplitude.getLayoutParams();
						// Reapplies the amplitude layout's bottom margin and mirrors it as a
						// negative top margin.
						new_vol_layout.bottomMargin = prev_bottomMargin;
						new_vol_layout.topMargin = -new_vol_layout.bottomMargin;
						amplitude.setLayoutParams(new_vol_layout);
                	}

					Logger.info("Voice Recorder ACTION_DOWN: X:%s Y:%s", lastX, lastY);
					break;
                case MotionEvent.ACTION_UP:
                	// Cleared here so a later onHideView does not finish this recording a second
                	// time.
                	if (isEventValid)
                	{
                		isEventValid = false;
                	}
                	
                	// Finishes only a recording this gesture started and nothing has handled yet.
                	if (!first_touch && m_bIsDragging && !m_bHandled)
                	{
						// Raw coordinates are used because doesViewContains compares them with the
						// view's on-screen location.
						if (deletionArea.getVisibility() == View.VISIBLE && doesViewContains(deletionArea, (int)event.getRawX(), (int)event.getRawY()))
						{
							cancelRecording();
							ToastHelper.show(R.string.hud_voice_cancelled);
						}
						else
						{
							completeRecording();
						}
                	}
                	
            		first_touch = true;
                	m_bIsDragging = false;
					break;
				case MotionEvent.ACTION_MOVE: 
					if (m_bIsDragging) 
					{
						if (deletionArea.getVisibility() != View.VISIBLE)
							deletionArea.setVisibility(View.VISIBLE);
						int newX = Math.round(event.getRawX());
						int newY = Math.round(event.getRawY());

						if (newX > windowWidth)
						{
							newX = windowWidth;
						}
						if (newY > windowHeight)
						{
							newY = windowHeight;
						}
						
						// lastX and lastY change only inside the on-screen branch below, so a move
						// back onto the screen applies the whole distance from the last on-screen
						// point.
						int offsetX = newX - lastX;
						int offsetY = newY - lastY;

						RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) talkBtn.getLayoutParams();
						// only follow the finger while it stays on the screen
						if (!(event.getRawX() < 0) && !(event.getRawX() >= windowWidth) && !(event.getRawY() < 0) && !(event.getRawY() >= windowHeight))
	                    {
	                    	layoutParams.leftMargin += offsetX;
	                    	layoutParams.topMargin += offsetY;
	                    	layoutParams.rightMargin = -layoutParams.leftMargin;
	                    	// Negative right and bottom margins mirror left and top, so moving the
	                    	// button does not shrink it.
	                    	layoutParams.bottomMargin = -layoutParams.topMargin;
	                    	
	                        lastX = newX;
	                        lastY = newY;

							// The button turns red and the deletion label changes while the finger
							// is over the deletion area.
							if (doesViewContains(deletionArea, newX, newY))
							{
								setDeleteArea(true);
								talkBtn.setBackgroundDrawable(ResourceUtil.getDrawable(R.drawable.talk_btn_red));
							}
							else
							{
								setDeleteArea(false);
								talkBtn.setBackgroundDrawable(ResourceUtil.getDrawable(R.drawable.talk_btn_blue));
							}
							
							talkBtn.setLayoutParams(layoutParams);
						}
					}
					break;
				}
				return true;
			}
		};
	}

	public void setRedirectIntent(Intent intent)
	{
		this.redirect_intent = intent;
	}

    /**
     * Stops the recorder on the task looper, then hides the view and finishes the activity at once
     * without waiting for the stop.
     */
    final void cancelRecording()
    {
    	TaskLooper.getInstance().post(new Runnable(){
    		@Override
    		public void run() {
				VoiceNoteRecorder.getInstance().stopRecording();
    		}
    	});
    	
		recordTimeStart = TimeUtil.now();
		onHideView();
		finishActivity();
	}
	
    @Override
	public void onHideView()
    {
    	// When the view hides mid-press, the recording is saved but not forwarded; onShowView
    	// forwards the saved id later.
    	if(isEventValid)
    	{
    		completeIncompleteRecording();
    	}
    	// amplitudeSwitcher is created in onViewInit, so this needs onViewInit to have run.
    	amplitudeSwitcher.cancelPost();
	}
    
    final void setDeleteArea(boolean active)
    {    	
    	if (active)
    	{
    		deletionArea.setText(R.string.bt_release_to_cancel);
    		deletionArea.setCompoundDrawablesWithIntrinsicBounds(null, ResourceUtil.getDrawable(R.drawable.talk_delete_open_btn), null, null);
    	}
    	else
    	{
    		deletionArea.setText(R.string.label_voice_buzz_drag_to_cancel);
    		deletionArea.setCompoundDrawablesWithIntrinsicBounds(null, ResourceUtil.getDrawable(R.drawable.talk_delete_btn), null, null);
    	}
    }
	
	/**
	 * Example: started at 5000 ms and released at 5800 ms gives 6000 > 5800, so the note is
	 * cancelled as too short. Otherwise finishRecording runs 200 ms later on the task looper;
	 * under 1024 bytes is rejected, else the bytes are saved and redirectToTargetActivity is
	 * called.
	 */
	final void completeRecording()
	{
		if (!m_bHandled)
		{
			m_bHandled = true;
		
			if (recordTimeStart + 1000 > TimeUtil.now())
			{
				cancelRecording();
				ToastHelper.show(R.string.hud_voice_too_short);
				recordTimeStart = TimeUtil.now();
			}
			else
			{
				TaskLooper.getInstance().postDelayed(new Runnable(){
					@Override
					public void run()
					{
						RecordResult data = VoiceNoteRecorder.getInstance().finishRecording();
						Logger.debug("data length:%d", data.data.length);
						
						if (data.data.length < 1024)
						{
							ToastHelper.show(R.string.hud_voice_too_short);
						}
						else
						{
                            voiceNoteId = VoiceNoteManager.getInstance().saveVoiceNoteBytes(data.data);
							voiceNoteLength = data.durationMs;
							
							redirectToTargetActivity();
						}
					}
				}, 200);
			}	
		}
		

	}
	
	/**
	 * Posted on LoopHandler. With resultRequired the id and length go into the result intent;
	 * otherwise they are merged into the redirect intent's extras, which is started with
	 * FLAG_ACTIVITY_CLEAR_TOP. Both paths finish this activity, and any exception is only logged.
	 */
	final void redirectToTargetActivity()
	{
		LoopHandler.getInstance().post(new Runnable(){
			@Override
			public void run()
			{
				try
				{
					if (resultRequired)
					{
						Intent intent = new Intent();
						intent.putExtra("voice_note_id", voiceNoteId);
						intent.putExtra("voice_note_length", voiceNoteLength);
						getActivity().setResult(Activity.RESULT_OK, intent);
						
						finishActivity();
					}
					else
					{
						redirect_intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
						// getExtras returns null if the intent has no extras; an empty bundle is
						// used then.
						Bundle args = redirect_intent.getExtras();
						if (args == null)
						{
							args = new Bundle();
						}
						args.putString("voice_note_id", voiceNoteId);
						args.putInt("voice_note_length", voiceNoteLength);
						redirect_intent.putExtras(args);
						Logger.info("GetContext: %s", getContext());
						
						getContext().startActivity(redirect_intent);
						finishActivity();
					}
			} catch(Exception ex) {
				Logger.error("Error %s", ex);
				Logger.error(ex);
			}
		}});
	}
	
	/**
	 * The start time is taken on the calling thread before the start is posted, so the 1000 ms
	 * check counts from the touch and not from when the recorder starts. Always returns true.
	 */
	final boolean commenceRecording()
	{
		recordTimeStart = TimeUtil.now();

		TaskLooper.getInstance().post(new Runnable() {
			@Override
			public void run() {
				VoiceNoteRecorder.getInstance().startRecording();
	    	}
	     });
        return true;
	}
	
	/**
	 * Applies the same duration and 1024-byte checks as completeRecording, but finishes
	 * immediately and only stores the id and length without redirecting.
	 */
	public void completeIncompleteRecording()
	{
		if (!m_bHandled)
		{
			m_bHandled = true;
		
			if (recordTimeStart + 1000 > TimeUtil.now())
			{
				cancelRecording();
				ToastHelper.show(R.string.hud_voice_too_short);
				recordTimeStart = TimeUtil.now();
			} 
			else 
			{
				TaskLooper.getInstance().post(new Runnable(){
                    @Override
					public void run()
					{
						RecordResult data = VoiceNoteRecorder.getInstance().finishRecording();
						Logger.debug("data length:%d", data.data.length);
						
						if (data.data.length < 1024)
						{
							ToastHelper.show(R.string.hud_voice_too_short);
						}
						else
						{
                            voiceNoteId = VoiceNoteManager.getInstance().saveVoiceNoteBytes(data.data);
                            voiceNoteLength = data.durationMs;
						}
					}
				});
			}
		}	
	}
	
	/**
	 * The hit box starts 60 px above the view and is 20 px taller than it, with edges included.
	 * Example: a view at (0, 1000) sized 300x100 accepts x in 0..300 and y in 940..1060.
	 */
	final boolean doesViewContains(View notification, int x, int y)
	{
		int[] notificationLocation = new int[2];
		
		// screen position of the view, widened by a tolerance
		notification.getLocationOnScreen(notificationLocation);
		int notificationLeft = notificationLocation[0];
		int notificationTop = notificationLocation[1] - 60;
		int notificationWidth = notification.getWidth();
		int notificationHeight = notification.getHeight() - PADDING_TOLERANCE;
		
		// is x inside notification
		if (x < notificationLeft || x > (notificationLeft + notificationWidth))
		{
			return false;
		}
		// is y inside notification
		if (y < notificationTop || y > (notificationTop + notificationHeight))
		{
			return false;
		}
		return true;
	}
	
	private void toggleAnimation()
	{
		amplitudeSwitcher = new SwitchAmplitude();
		LoopHandler.getInstance().postDelayed(amplitudeSwitcher, 300);
	}
	
	/**
	 * Maps frameSize / 25 to an image level, e.g. frameSize 60 gives level 2, and 125 or more
	 * shows the level 4 image. It reposts itself every 400 ms. A null content view removes it, and
	 * a hidden one returns before reposting, so polling stops in both cases.
	 */
	private class SwitchAmplitude implements Runnable
	{
        @Override
		public void run()
		{
			int level = VoiceNoteRecorder.getInstance().frameSize / 25;
			Logger.debug("Magnitude Detecting" + VoiceNoteRecorder.getInstance().frameSize, "");
			
			if (m_contentView == null)
			{
				this.cancelPost();
				return ;
			}
			
			if (m_contentView.getVisibility() != View.VISIBLE)
				return ;

			switch(level)
			{
			case 0:
				soundAmplitude.setImageDrawable(ResourceUtil.getDrawable(R.drawable.voice_talking_l_0));
				break;
			case 1:
				soundAmplitude.setImageDrawable(ResourceUtil.getDrawable(R.drawable.voice_talking_l_1));
				break;
			case 2:
				soundAmplitude.setImageDrawable(ResourceUtil.getDrawable(R.drawable.voice_talking_l_2));
				break;
			case 3:
				soundAmplitude.setImageDrawable(ResourceUtil.getDrawable(R.drawable.voice_talking_l_3));
				break;
			case 4:
				soundAmplitude.setImageDrawable(ResourceUtil.getDrawable(R.drawable.voice_talking_l_4));
				break;
			default: 
				soundAmplitude.setImageDrawable(ResourceUtil.getDrawable(R.drawable.voice_talking_l_4));		
			}
			
			LoopHandler.getInstance().postDelayed(this, 400);
		}
		
		public void cancelPost()
		{
			LoopHandler.getInstance().remove(this);
		}
	}
	
	/**
	 * Uses the same keys as the result intent; onRestore reads them back.
	 */
	public void onSaveState(Bundle savedInstanceState)
	{
		savedInstanceState.putString("voice_note_id", voiceNoteId);
		savedInstanceState.putInt("voice_note_length", voiceNoteLength);
		Logger.info("onSaveState Bundle %s", savedInstanceState.toString());
	}
	
	public void onRestore(Bundle savedInstanceState)
	{	
		voiceNoteId = savedInstanceState.getString("voice_note_id");
		voiceNoteLength = savedInstanceState.getInt("voice_note_length");
	}
	
	@Override
	public void onShowView()
	{
		// a voice note was already recorded, forward it
		if (voiceNoteId != null && voiceNoteId.equals("") == false)
		{
			Logger.info("Voice Record View onShow: %s %s", voiceNoteId, voiceNoteLength);
			redirectToTargetActivity();
		}
	}

	public void setResultRequired(boolean r)
	{
		this.resultRequired = r;
	}
	
	@Override
	public void onDestroy()
	{
		super.onDestroy();
		soundAmplitude = null;
		talkBtn = null;
		deletionArea = null;
	}
	
	/**
	 * Runs on the permission-denied event; subscribed and unsubscribed by the two notification
	 * hooks below.
	 */
	EventSubscriber recordDeny = new EventSubscriber() {
		@Override
		public void onEvent(BusEvent event) {
			getActivity().setResult(Activity.RESULT_CANCELED);
			finishActivity();
		}
	};

	@Override
	public void onInstallBBNotification() {
		super.onInstallBBNotification();
		EventBus2.getInstance().subscribe("PERMISSION_RECORD_DENY", recordDeny);
	}

	@Override
	public void onFreeBBNotification() {
		super.onFreeBBNotification();
		EventBus2.getInstance().unsubscribe("PERMISSION_RECORD_DENY", recordDeny);
	}
}
