/*
 * Runs a press-and-hold voice recording screen. Pressing the talk button starts the recorder on
 * the worker loop and moves the button under the finger. Dragging moves the button by changing its
 * margins and turns it red over the deletion area. Releasing over that area cancels; otherwise
 * completeRecording stops the recorder, saves the note and hands its id and length to
 * redirectToTargetActivity. SwitchAmplitude polls the recorder level on the event loop to swap the
 * level image. m_bHandled makes sure a recording is finished only once, and recordTimeStart
 * rejects notes shorter than one second.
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
import com.veltenex.j.Logger;
import com.veltenex.j.TimeUtil;
import com.veltenex.j.ResourceHelper;
import com.veltenex.loop.WorkerLoop;
import com.veltenex.loop.EventLoop;
import com.veltenex.o.b.HudToast;
import com.veltenex.ui.base.BBBaseActivityView;

public class BTBuzzVoiceNoteRecordUIView extends BBBaseActivityView
{
    /**
     * Maps the recorder amplitude to one of five level images and re-posts itself every 400 ms
     * while the content view is visible, so polling stops on its own once the view is hidden or
     * gone.
     */
    class SwitchAmplitude implements Runnable {
        public void cancelPost() {
            EventLoop.getInstance().removeCallbacks(this);
        }

		@Override
		public void run() {
			// Integer division buckets the amplitude, e.g. 60 / 25 = 2 selects voice_talking_l_2,
			// and any result outside 0 to 4 falls to the default and shows l_4.
			int value = com.veltenex.z.VoiceRecorder.getInstance().amplitude / 25;
			Logger.debug("Magnitude Detecting" + com.veltenex.z.VoiceRecorder.getInstance().amplitude,"");
			// With no content view left, any pending post is removed and the chain ends here.
			if (m_contentView == null) {
				cancelPost();
				return;
			}

			if (m_contentView.getVisibility() == View.VISIBLE) {
				switch (value) {
				case 0:
					soundAmplitude.setImageDrawable(ResourceHelper
							.getDrawable(R.drawable.voice_talking_l_0));
					break;
				case 1:
					soundAmplitude.setImageDrawable(ResourceHelper
							.getDrawable(R.drawable.voice_talking_l_1));
					break;
				case 2:
					soundAmplitude.setImageDrawable(ResourceHelper
							.getDrawable(R.drawable.voice_talking_l_2));
					break;
				case 3:
					soundAmplitude.setImageDrawable(ResourceHelper
							.getDrawable(R.drawable.voice_talking_l_3));
					break;
				case 4:
					soundAmplitude.setImageDrawable(ResourceHelper
							.getDrawable(R.drawable.voice_talking_l_4));
					break;
				default:
					soundAmplitude.setImageDrawable(ResourceHelper
							.getDrawable(R.drawable.voice_talking_l_4));
				}

				// Rescheduling happens only in the visible branch, so an invisible view ends the
				// polling loop.
				EventLoop.getInstance().postDelayed(this, 400);
			}
		}
	}
	/**
	 * Created in toggleAnimation from onViewInit; onHideView calls cancelPost on it, so the view
	 * must be initialised before it is hidden.
	 */
	private SwitchAmplitude amplitudeSwitcher;
    /**
     * Raw screen coordinates of the previous touch event, used to turn each move into a margin
     * delta.
     */
    int lastX;
    int lastY;
    /**
     * m_bIsDragging and first_touch let only the first ACTION_DOWN of a gesture set it up;
     * ACTION_UP resets both.
     */
    boolean m_bIsDragging = false;
	int windowWidth, windowHeight;
	TextView deletionArea;
	boolean first_touch = true;
	/**
	 * Set once the recording has been finished or cancelled, so completeRecording and
	 * completeIncompleteRecording act at most once per recording.
	 */
	boolean m_bHandled = false;
		
	private WindowManager m_windowManager;

	/**
	 * Set when recording starts; a finish within 1000 ms of it is treated as too short and
	 * cancelled.
	 */
	private long recordTimeStart;
    /**
     * Being negative, subtracting it makes the hit box 20 px taller in doesViewContains.
     */
    private static final int PADDING_TOLERANCE = -20;
	String voiceNoteId;
	int voiceNoteLength;
	ImageView soundAmplitude;
	Button talkBtn;
	boolean resultRequired;
	Intent redirect_intent;
	/**
	 * True from ACTION_DOWN until ACTION_UP; if the view is hidden in between, onHideView finishes
	 * the recording itself.
	 */
	boolean isEventValid;

	public void setRedirectIntent(Intent intent){
		redirect_intent = intent;
	}

	/**
	 * Cancels on the worker thread, resets the start time, then stops polling and closes the
	 * activity. m_bHandled is already true or isEventValid already false on the paths that reach
	 * here, so onHideView does not try to save again.
	 */
	final void cancelRecording(){
		WorkerLoop.getInstance().post(new Runnable() {
			@Override
			public void run() {
				com.veltenex.z.VoiceRecorder.getInstance().cancelRecording();
			}
		});

		recordTimeStart = TimeUtil.now();
		onHideView();
		finishActivity();
	}

	public void onHideView() {
		if(isEventValid){
			completeIncompleteRecording();
		}
		amplitudeSwitcher.cancelPost();
	}
	
	/**
	 * The hit box starts 60 px above the view and is 20 px taller than it. Example: a view at
	 * screen y 1000 with height 100 accepts y from 940 to 1060, and x across its full width.
	 */
	final boolean doesViewContains(View v, int x, int y) {
		int[] location = new int[2];
		v.getLocationOnScreen(location);
		int btnPadding = 60;
		int startX = location[0];
		int startY = location[1] - btnPadding;
		int width = v.getWidth();
		int height = v.getHeight() - PADDING_TOLERANCE;
		
		if ((x >= startX && x <= startX + width)
				&& (y >= startY && y <= startY + height)) {
			return true;
		}
		return false;
	}
	
	/**
	 * true shows the release-to-cancel text with the open bin icon; false restores the
	 * drag-to-cancel prompt.
	 */
	final void setDeleteArea(boolean isReady) {
		if (isReady == true) {
			deletionArea.setText(R.string.bt_release_to_cancel);
			deletionArea.setCompoundDrawablesWithIntrinsicBounds(null, ResourceHelper.getDrawable(R.drawable.talk_delete_open_btn), null, null);
			return;
		}
		deletionArea.setText(R.string.label_voice_buzz_drag_to_cancel);
		deletionArea.setCompoundDrawablesWithIntrinsicBounds(null, ResourceHelper.getDrawable(R.drawable.talk_delete_btn), null, null);
	}

    private View.OnTouchListener handleTouchEvent() {
        return new View.OnTouchListener() {

            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        int x = Math.round(event.getRawX());
                        int y = Math.round(event.getRawY());
                        lastX = x;
                        lastY = y;
						if(m_bIsDragging==false && first_touch){
							m_bIsDragging = true;
							first_touch = false;
							m_bHandled = false;
                            Logger.debug("Starting Dragging Mode ----");
                            // commenceRecording always returns true, so isEventValid becomes true
                            // on every started gesture.
                            isEventValid = commenceRecording();
                            talkBtn.setBackgroundDrawable(ResourceHelper.getDrawable(R.drawable.talk_btn_blue));
                            talkBtn.setText("");
                            LinearLayout amplitudeSize = (LinearLayout) findViewById(R.id.amplitude_layout);

                            // The amplitude layout's bottom margin is read before the button is
                            // moved and then written back below, with its top margin set to its
                            // negative.
                            int currentBottomMargin = ((RelativeLayout.LayoutParams) amplitudeSize.getLayoutParams()).bottomMargin;
                            RelativeLayout.LayoutParams amplitudeParams = (RelativeLayout.LayoutParams) talkBtn.getLayoutParams();
                            // Removing CENTER_HORIZONTAL lets the margins position the button.
                            // Making rightMargin the negative of leftMargin shifts the button
                            // instead of shrinking it.
                            amplitudeParams.leftMargin = amplitudeParams.leftMargin + (x - talkBtn.getLeft() + talkBtn.getWidth()/4);
                            amplitudeParams.rightMargin = -amplitudeParams.leftMargin;
                            amplitudeParams.addRule(RelativeLayout.CENTER_HORIZONTAL, 0);

                            talkBtn.setLayoutParams(amplitudeParams);

                            RelativeLayout.LayoutParams amplitudeSizeLP = (RelativeLayout.LayoutParams) amplitudeSize.getLayoutParams();
                            amplitudeSizeLP.bottomMargin = currentBottomMargin;
                            amplitudeSizeLP.topMargin = -amplitudeSizeLP.bottomMargin ;
                            amplitudeSize.setLayoutParams(amplitudeSizeLP);
                        }
                        Logger.info("Voice Recorder ACTION_DOWN: X:%s Y:%s", lastX, lastY);
                        break;
                    case MotionEvent.ACTION_MOVE:
                        if(m_bIsDragging) {
                            if(deletionArea.getVisibility() != View.VISIBLE){
                                deletionArea.setVisibility(View.VISIBLE);
                            }
                            // Reuses x and y declared in the ACTION_DOWN case, since both cases
                            // share the switch scope; values past the window edge are clamped.
                            x = Math.round(event.getRawX());
                            y = Math.round(event.getRawY());

							if(x > windowWidth){
								x = windowWidth;
							}
							if(y > windowHeight){
								y = windowHeight;
							}
							
                            int dx = x - lastX;
                            int dy = y - lastY;

                            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) talkBtn.getLayoutParams();
                            // Events outside the window leave the margins, lastX/lastY and the bin
                            // highlight unchanged.
                            if(event.getRawX() < 0 || event.getRawX() >= windowWidth || event.getRawY() < 0 ||  event.getRawY() >= windowHeight){
								break;
							}else{
								lp.leftMargin += dx;
								lp.topMargin += dy;
								lp.rightMargin = -lp.leftMargin;
								lp.bottomMargin = -lp.topMargin;
							}
              
                            lastX = x;
                            lastY = y;

                            // The hit test uses the clamped coordinates and updates both the bin
                            // prompt and the button colour on every move.
                            if (doesViewContains(deletionArea, x, y) == true) {
								setDeleteArea(true);
                                talkBtn.setBackgroundDrawable(ResourceHelper.getDrawable(R.drawable.talk_btn_red));
							} else {
								setDeleteArea(false);
                                talkBtn.setBackgroundDrawable(ResourceHelper.getDrawable(R.drawable.talk_btn_blue));
                            }
                            talkBtn.setLayoutParams(lp);
							} // end of if
                            break;
					case MotionEvent.ACTION_UP:
						// Clearing the flag on release means a later onHideView will not finish
						// the recording again.
						if(isEventValid){
							isEventValid = false;
						}
                        // Only a gesture that really started is finished; release over a visible
                        // deletion area cancels, any other release completes.
                        if(first_touch == false && m_bIsDragging){
							if(m_bHandled == false){	
								if (deletionArea.getVisibility() == View.VISIBLE
										&& doesViewContains(deletionArea, (int) event
												.getRawX(), (int) event.getRawY())) {
											cancelRecording();
                                    HudToast.show(R.string.hud_voice_cancelled);
										} else {
											completeRecording();
										}
									}
								}
									// Reset for every release so the next ACTION_DOWN starts a new
									// gesture.
									first_touch = true;
									m_bIsDragging = false;
                    break;
                    default:
                        break;
                }
                // Consuming every event keeps the whole gesture on the button.
                return true;
            }
        };
    }

	/**
	 * Example: releasing 800 ms after the start makes recordTimeStart + 1000 greater than now, so
	 * the recording is cancelled with a too-short toast. Otherwise the recorder is stopped on the
	 * worker loop 200 ms later.
	 */
	final void completeRecording(){
			if(m_bHandled == false){
				m_bHandled = true;
				if (this.recordTimeStart + 1000 > TimeUtil.now()) {
					cancelRecording();
                HudToast.show(R.string.hud_voice_too_short);
                recordTimeStart = TimeUtil.now();
            } else {
					WorkerLoop.getInstance().postDelayed(new Runnable() {
						@Override
						public void run() {
                        com.veltenex.z.RecordData recordData = com.veltenex.z.VoiceRecorder.getInstance().stopRecording();
                        Logger.debug("data length:%d", recordData.data.length);
                        // Below 1024 bytes nothing is saved and no redirect happens.
                        if(recordData.data.length < 1024){
                            HudToast.show(R.string.hud_voice_too_short);
                        }else{
                            voiceNoteId = com.veltenex.o.VoiceManager.getInstance().saveVoiceNote(recordData.data);
                            voiceNoteLength = recordData.duration;
                            redirectToTargetActivity();
                        }
                    }
                }, 200);
            }
        }
	}

    /**
     * Runs on the event loop. With resultRequired the id and length go back as RESULT_OK;
     * otherwise they are merged into redirect_intent's extras and it is started with CLEAR_TOP.
     * Any exception, including one from an unset redirect_intent, is only logged.
     */
    final void redirectToTargetActivity() {
        EventLoop.getInstance().post(new Runnable(){
            @Override
            public void run()
            {
                try
                {
                    if(resultRequired)
                    {
                        Intent time = new Intent();
                        time.putExtra("voice_note_id", voiceNoteId);
                        time.putExtra("voice_note_length", voiceNoteLength);
                        getActivity().setResult(Activity.RESULT_OK, time);
                        finishActivity();
                    }
                    else
                    {
                        redirect_intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        // getExtras returns null when the intent has no extras, so an empty
                        // bundle is used then.
                        Bundle bundle = redirect_intent.getExtras();
                        if (bundle == null) {
                            bundle = new Bundle();
                        }
                        bundle.putString("voice_note_id", voiceNoteId);
                        bundle.putInt("voice_note_length", voiceNoteLength);
                        redirect_intent.putExtras(bundle);

                        Logger.info("GetContext: %s", getContext());
                        getContext().startActivity(redirect_intent);
                        finishActivity();
                    }
                }
                catch (Exception e)
                {
                    Logger.error("Error %s", e);
                    Logger.exception(e);
                }
            }
        });
    }

    final boolean commenceRecording() {
        // The start time is taken on the calling thread, before the posted startRecording actually
        // runs.
        this.recordTimeStart = TimeUtil.now();
        // start the voice recording
        WorkerLoop.getInstance().post(new Runnable() {
            @Override
            public void run() {
                com.veltenex.z.VoiceRecorder.getInstance().startRecording();
            }
        });

        return true;
    }

	/**
	 * Keeps a saved note's id and length across recreation, so onShowView can still redirect with
	 * them.
	 */
	public void onSaveState(Bundle pBundle) {
		pBundle.putString("voice_note_id", voiceNoteId);
		pBundle.putInt("voice_note_length",voiceNoteLength);
		Logger.info("onSaveState Bundle %s", pBundle.toString());
	}

	public void onRestore(Bundle pBundle) {
		voiceNoteId = pBundle.getString("voice_note_id");
		voiceNoteLength = pBundle.getInt("voice_note_length");
	}

	public void onShowView() {
		// A non-empty id means a note was already saved, e.g. by completeIncompleteRecording or
		// onRestore, so showing the view forwards it at once.
		if (voiceNoteId != null && !voiceNoteId.equals("")) {
			Logger.info("Voice Record View onShow: %s %s", voiceNoteId, voiceNoteLength);
			redirectToTargetActivity();
		}
	}

	public void setResultRequired(boolean pResultRequired)
	{
		resultRequired = pResultRequired;
	}

	public BTBuzzVoiceNoteRecordUIView(Context context) {
		super(context);
		// Kept so onViewInit can read the display size used to clamp drag coordinates.
		m_windowManager = ((WindowManager) context
				.getSystemService(Context.WINDOW_SERVICE));
		setBackgroundColor(ResourceHelper.getColor(R.color.zalsabex_common_transparent));
	}

	@Override
	protected int _getContentViewId() {
		return R.layout.buzz_voicenote_record_view;
	}

	@Override
	public void onViewInit() {
		super.onViewInit();
		soundAmplitude = (ImageView) findViewById(R.id.voice_amplitude);
		talkBtn = (Button) findViewById(R.id.hold_to_talk_btn);
		deletionArea = (TextView) findViewById(R.id.deletion_area);
		// The display size is read once here and is not updated later.
		windowWidth = m_windowManager.getDefaultDisplay().getWidth();
		windowHeight = m_windowManager.getDefaultDisplay().getHeight();
		talkBtn.setOnTouchListener(handleTouchEvent());
		toggleAnimation();
	}

	private void toggleAnimation() {
		amplitudeSwitcher = new SwitchAmplitude();
        // The first amplitude poll runs 300 ms after init; later polls run every 400 ms.
        EventLoop.getInstance().postDelayed(amplitudeSwitcher , 300);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Only the view fields are cleared; the amplitude runnable checks m_contentView, not
		// these.
		soundAmplitude = null;
		talkBtn = null;
		deletionArea = null;
	}

	/**
	 * Works like completeRecording, with no 200 ms delay and no redirect; a saved id is forwarded
	 * later by onShowView.
	 */
	public void completeIncompleteRecording()
	{
		if(m_bHandled == false) {
			m_bHandled = true;
			if (this.recordTimeStart + 1000 > TimeUtil.now()) {
				cancelRecording();
				HudToast.show(R.string.hud_voice_too_short);
				recordTimeStart= TimeUtil.now();
			}
			else
			{
				WorkerLoop.getInstance().post(new Runnable() {
					@Override
					public void run() {
						com.veltenex.z.RecordData recordData = com.veltenex.z.VoiceRecorder.getInstance().stopRecording();
						Logger.debug("data length:%d", recordData.data.length);
						if (recordData.data.length < 1024) {
							HudToast.show(R.string.hud_voice_too_short);
						} else {
							voiceNoteId = com.veltenex.o.VoiceManager.getInstance().saveVoiceNote(recordData.data);
							voiceNoteLength = recordData.duration;
						}
					}
				});
				}
			}
		}
}
