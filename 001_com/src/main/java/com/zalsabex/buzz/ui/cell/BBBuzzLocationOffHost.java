/*
 * Fills a placeholder row that explains why location-based content can't be shown and offers an
 * action button. The host's data is an integer reason code: onBindData keeps the bound view in
 * emptyView, and __handleError picks the message, icon, tip visibility and button behaviour for
 * that code. Google Play Services codes open the library's error-resolution intent, location codes
 * either turn location on or open system settings, and any other code offers a retry that fires
 * REFRESH_LIST on the EventBus. getActivity depends on onBindData having set emptyView first.
 */
package com.zalsabex.buzz.ui.cell;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.provider.Settings;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.zalsabex.buzz.R;
import com.zalsabex.buzz.event.Event;
import com.zalsabex.buzz.event.EventBus;
import com.veltenex.util.Logger;
import com.veltenex.util.ResourceUtil;
import com.veltenex.h.RichTextParser;
import com.veltenex.m.LocationSettings;
import com.veltenex.manager.ui.ToastHelper;
import com.veltenex.exception.LocationException;
import com.veltenex.q.MessageUtils;
import com.veltenex.ui.base.BaseViewHost;
import com.google.android.gms.common.GooglePlayServicesUtil;

public class BBBuzzLocationOffHost extends BaseViewHost<Integer> {
	
	/**
	 * The view from the latest onBindData; every lookup in __handleError and in getActivity goes
	 * through it.
	 */
	private View emptyView;
	/**
	 * Request code handed to getErrorPendingIntent in both Google Play branches.
	 */
	private static final int REQUEST_GOOGLE_PLAY_SERVICE = 1121;
	@Override
	protected int _getViewResId() {
		return R.layout.bt_buzz_location_off_layout;
	}

	@Override
	public boolean isRightView(View v) {
		// Returns false for every view, so no existing view is ever accepted as matching this
		// host.
		return false;
	}

	@Override
	public int getItemViewType() {
		return 0;
	}

	@Override
	public void onBindData(View view) {
		emptyView = view;
		// getData() is unboxed directly, so the reason code must be set before binding.
		__handleError(getData().intValue());
	}

    private void __handleError(final int reason)
	{	    
	    // Nothing is touched once the hosting activity is finishing, because the click handlers
	    // below start activities from it.
	    if (null == getActivity() || getActivity().isFinishing())
	    {
	        return;
	    }
	    
	    if (null == emptyView) return;
	    
	    TextView msgView = (TextView) emptyView.findViewById(R.id.text_reason);
	    Button actionButton = (Button) emptyView.findViewById(R.id.btn_action);
	    TextView tipTextView = (TextView) emptyView.findViewById(R.id.text_google_play);
	    
	    // If the layout lacks any of the three views, the row is left as inflated.
	    if (tipTextView == null || actionButton == null || msgView == null) {
	        return;
	    }
	    actionButton.setVisibility(View.GONE);
	    
	    // Java matches case labels by value, not by position, so the default clause in the middle
	    // handles only codes that no label in this switch lists.
	    switch (reason)
		{
		     // Sets the enable text, then shares the next case's setup, which keeps that text and
		     // the button label.
		     case 3:
		     {
		         msgView.setText(R.string.label_google_play_service_enable_location);
		         actionButton.setText(R.string.bt_ok);
		     }
		     // falls through to the install prompt
		     case 1:
		     // Handles codes 1 and 9, and code 3 through the fall-through. The reason == 3 checks
		     // pick the enable text and the OK label; the other codes get the install text and the
		     // Download label.
		     case 9:
		     {
		         msgView.setCompoundDrawablesWithIntrinsicBounds(
		                 null, ResourceUtil.getDrawable(R.drawable.googleplay_icon), null, null);
	        
		         msgView.setText(reason == 3 ? R.string.label_google_play_service_enable_location
		                 : R.string.label_google_play_service_install_location);
		         msgView.setBackgroundColor(Color.WHITE);
		         actionButton.setText(reason == 3 ? R.string.bt_ok : R.string.bt_download);
		         
		         // The Google Play tip line is shown only in the Play Services branches; the
		         // location branches hide it.
		         tipTextView.setVisibility(View.VISIBLE);
		         actionButton.setVisibility(View.VISIBLE);
		         
		         // Listeners are set again on every bind and replace whatever an earlier reason
		         // attached to the same button.
		         actionButton.setOnClickListener(new View.OnClickListener()
                 {
                     @Override
                     public void onClick(View v)
                     {
                         try
                         {
                             // The reason code itself is handed to the Play Services helper, which
                             // returns a resolution intent or null. On null an error toast is
                             // shown instead.
                             PendingIntent pendingIntent = GooglePlayServicesUtil.getErrorPendingIntent(reason, getActivity(), REQUEST_GOOGLE_PLAY_SERVICE);
                             if (null != pendingIntent)
                             {
                                 pendingIntent.send();
                             }
                             else
                             {
                                 ToastHelper.showToast(R.string.label_google_play_service_error);
                             }
                         }
                         catch (PendingIntent.CanceledException e)
                         {
                             Logger.logError(e);
                         }
                     }
                 });
		         return;
		     }
		     // Sign-in prompt: same layout as above, but with the login message and an OK button.
		     case 4:
		     case 5:
		     {
		         msgView.setCompoundDrawablesWithIntrinsicBounds(
		             null, ResourceUtil.getDrawable(R.drawable.googleplay_icon), null, null);
		         msgView.setText(R.string.label_google_play_service_login_location);
		         msgView.setBackgroundColor(Color.WHITE);
		         
		         actionButton.setText(R.string.bt_ok);
		         
		         tipTextView.setVisibility(View.VISIBLE);
		         actionButton.setVisibility(View.VISIBLE);
		         
		         actionButton.setOnClickListener(new View.OnClickListener()
                 {
                     @Override
                     public void onClick(View v)
                     {
                         try
                         {
                             PendingIntent pendingIntent = GooglePlayServicesUtil.getErrorPendingIntent(reason, getActivity(), REQUEST_GOOGLE_PLAY_SERVICE);
                             
                             if (null != pendingIntent)
                             {
                                 pendingIntent.send();
                             }
                             else
                             {
                                 // Fallback when no resolution intent exists: opens the system
                                 // add-account screen, restricted to Google accounts through the
                                 // account_types extra, with NEW_TASK set on the intent.
                                 Intent intent = new Intent(Settings.ACTION_ADD_ACCOUNT)
                                     .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                 
                                  final String[] accountTypesFilter = new String[] {
                                          "com.google"
                                         };
                                 intent.putExtra("account_types", accountTypesFilter);
                                 getActivity().startActivity(intent);
                             }
                         }
                         catch (PendingIntent.CanceledException e)
                         {
                             Logger.logError(e);
                         }
                     }
                 });
		         return;
		     }
	         // Unrecognised codes get a generic message, no Google Play tip and a Try again button
	         // that only fires REFRESH_LIST.
	         default: {
	             msgView.setCompoundDrawablesWithIntrinsicBounds(
                         null, ResourceUtil.getDrawable(R.drawable.location_img), null, null);
                 msgView.setText(R.string.label_unable_get_location);
                 msgView.setBackgroundColor(Color.WHITE);
                 tipTextView.setVisibility(View.GONE);
                 actionButton.setVisibility(View.VISIBLE);
                 actionButton.setText(R.string.bt_try_again);
                 
                 actionButton.setOnClickListener(new View.OnClickListener()
                 {
                     @Override
                     public void onClick(View v)
                     {
                         retry();
                     }
                 });
                 return;
	             }
		    // Turns location on through LocationSettings and then refreshes. On LocationException
		    // it logs and shows the default message dialog, without refreshing.
		    case 4101: {
                msgView.setCompoundDrawablesWithIntrinsicBounds(
                        null, ResourceUtil.getDrawable(R.drawable.location_img), null, null);
                msgView.setText(R.string.label_buzz_location_off);
                msgView.setBackgroundColor(Color.WHITE);
                
                tipTextView.setVisibility(View.GONE);
                actionButton.setVisibility(View.VISIBLE);
                actionButton.setText(R.string.bt_turn_on);
                actionButton.setOnClickListener(new View.OnClickListener()
                {
                   @Override
                   public void onClick(View v)
                   {
                       try
                       {
                           LocationSettings.getInstance().setLocationEnabled(true);
                           retry();
                       }
                       catch (LocationException e)
                       {
                           Logger.logError(e);
                           MessageUtils.showDialog(getActivity(), MessageUtils.defaultMessage);
                       }
                   }
               });
                return;
		    }
		    case 4099:
		    case 4100: {
                // The text comes from RichTextParser rather than from a string resource. The
                // button opens the system location source settings, and a device without that
                // screen gets a toast instead.
                msgView.setText(RichTextParser.getText());
                msgView.setCompoundDrawablesWithIntrinsicBounds(
                      null, ResourceUtil.getDrawable(R.drawable.location_img), null, null);
                msgView.setBackgroundColor(Color.WHITE);

                tipTextView.setVisibility(View.GONE);
                actionButton.setVisibility(View.VISIBLE);
                actionButton.setText(R.string.bt_turn_on);
                actionButton.setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        try
                        {
                            getActivity().startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                        }
                        catch (ActivityNotFoundException e)
                        {
                            Logger.logError(e);
                            ToastHelper.showToast(R.string.hud_location_settings_not_found);
                        }
                    }
                });
                return;
		    }
		    
		    // Same message and button text as 4101, but the button opens the system location
		    // settings, as in 4099 and 4100, instead of switching location on directly.
		    case 4102:
		    {
		        msgView.setCompoundDrawablesWithIntrinsicBounds(
                        null, ResourceUtil.getDrawable(R.drawable.location_img), null, null);
                msgView.setText(R.string.label_buzz_location_off);
                msgView.setBackgroundColor(Color.WHITE);

                tipTextView.setVisibility(View.GONE);
                actionButton.setVisibility(View.VISIBLE);
                actionButton.setText(R.string.bt_turn_on);
                actionButton.setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        try
                        {
                            getActivity().startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                        }
                        catch (ActivityNotFoundException e)
                        {
                            Logger.logError(e);
                            ToastHelper.showToast(R.string.hud_location_settings_not_found);
                        }
                    }
                });
		    }
		}

	}

	/**
	 * Fires REFRESH_LIST with a new empty Event; whatever subscribes to that name does the actual
	 * reload.
	 */
	public void retry() {	    
	    EventBus.getInstance().fire("REFRESH_LIST", new Event());
	}
	
	/**
	 * Casts the bound view's context, so the view must carry an Activity context or this throws
	 * ClassCastException. emptyView must already be set.
	 */
	final Activity getActivity()
	{
	    return (Activity) (emptyView.getContext());
	}
}
