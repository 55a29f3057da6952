/*
 * Debug screen whose buttons read ids and text from EditTexts in bt_club_hidden_function_layout
 * and then start club network requests, open club screens, store a popup interval or clear
 * LocalClubStorage. Replies come back later over EventBus2. onShowView subscribes three
 * MainThreadSubscriber fields to four event names and onHideView removes the same four, so replies
 * are toasted only while the view is shown. Replies to either club-info load event go to one
 * handler, which toasts the first club's cover id and titles.
 */
package com.zalsabex.club.ui.hiddenfunction;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.zalsabex.club.R;
import com.zalsabex.club.data.BTClubInfo;
import com.zalsabex.club.network.GetMemberTitleRequest;
import com.zalsabex.club.network.club.ClubGetInfoRequest;
import com.zalsabex.club.network.club.ClubSetNonAuditExtraInfoRequest;
import com.zalsabex.club.orm.LocalClubStorage;
import com.zalsabex.club.orm.bean.DBClubInfo;
import com.zalsabex.club.protocol.ClubInfo;
import com.zalsabex.club.ui.profile.member.BTClubMemberListActivity;
import com.zalsabex.club.ui.settings.BTClubTitleSettingActivity;
import com.zalsabex.club.util.DataMapper;
import com.veltenex.util.ViewHelper;
import com.veltenex.manager.hud.HudToast;
import com.veltenex.media.PopupPrefs;
import com.veltenex.event.bus.BusEvent;
import com.veltenex.event.bus.EventBus2;
import com.veltenex.event.bus.MainThreadSubscriber;
import com.veltenex.ui.base.BBBaseCloseActionView;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class BTClubHiddenFunctionView extends BBBaseCloseActionView
{
    public BTClubHiddenFunctionView(Context context)
    {
        super(context);

        
        m_actionBar.setTitle("Hidden Function");
        
        ViewHelper.setOnClick(this, R.id.get_member_title_button, new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // The field is looked up from the root view on each click, so the current text is
                // read rather than a value captured at construction.
                EditText inputVew = ViewHelper.findEditText(getRootView(), R.id.country_code);
                String countryCode = inputVew.getText().toString();
                // An empty country code stops here with a toast. Otherwise the reply arrives later
                // as GET_MEMBER_TITLE and onGetMemberTitle shows it.
                if(TextUtils.isEmpty(countryCode))
                {
                    HudToast.show("Please input country");
                }
                else
                {
                    new GetMemberTitleRequest(countryCode).start();
                }
            }
        });

        ViewHelper.setOnClick(this, R.id.fake_server_ads_notification, new OnClickListener()
        {
            @Override
            public void onClick(View arg0)
            {
                EditText inputView = ViewHelper.findEditText(getRootView(), R.id.club_id);
                Editable txt = inputView.getText();
                if(TextUtils.isEmpty(txt.toString()))
                {
                    HudToast.show("Please input club id");
                }
                else
                {
                    // The parsed id is wrapped in a one-element list. onGetClubInfo toasts the
                    // reply, which arrives under CLUB_INFO_LOAD or CLUB_INFO_LOAD_NONE.
                    new ClubGetInfoRequest(Collections.singletonList(Integer.parseInt(txt.toString())), false).start();
                }
            }
        });

        ViewHelper.setOnClick(this, R.id.get_non_audit_button, new OnClickListener()
        {
            @Override
            public void onClick(View arg0)
            {
                EditText inputView = ViewHelper.findEditText(getRootView(), R.id.club_id);
                Editable txt = inputView.getText();
                if(TextUtils.isEmpty(txt.toString()))
                {
                    HudToast.show("Please input club id");
                }
                else
                {
                    // This sends the same request as the button above, so both buttons end in the
                    // same cover id and titles toast.
                    new ClubGetInfoRequest(Collections.singletonList(Integer.parseInt(txt.toString())), false).start();
                }
            }
        });

        ViewHelper.setOnClick(this, R.id.set_non_audit_button, new OnClickListener()
        {
            @Override
            public void onClick(View arg0)
            {
                EditText clubInputView = ViewHelper.findEditText(getRootView(), R.id.club_id);
                EditText titlesInputView = ViewHelper.findEditText(getRootView(), R.id.titles);

                Editable clubIdTxt = clubInputView.getText();
                Editable titlesTxt = titlesInputView.getText();
                
                if(TextUtils.isEmpty(clubIdTxt.toString()))
                {
                    HudToast.show("Please input club id");
                }
                else
                {
                    // titles stays null when the field is empty. Otherwise it is split on commas
                    // with no trimming, so "a, b" gives ["a", " b"].
                    List<String> titles = null;
                    if(!TextUtils.isEmpty(titlesTxt.toString()))
                    {
                        titles = Arrays.asList(titlesTxt.toString().split(","));
                    }
                    
                    int clubId = Integer.parseInt(clubIdTxt.toString());
                    // Only the id is filled into the BTClubInfo sent with the titles.
                    // onClubInfoUpdate confirms success when CLUB_INFO_UPDATE arrives.
                    BTClubInfo clubInfo = new BTClubInfo(clubId);
                    new ClubSetNonAuditExtraInfoRequest(clubInfo, titles).start();
                }
            }
        });
        
        ViewHelper.setOnClick(this, R.id.title_setting_button, new OnClickListener()
        {
            @Override
            public void onClick(View arg0)
            {
                // Unlike the buttons above, this reads title_club_id; empty or non-numeric input is
                // caught and shown as a toast.
                EditText clubInputView = ViewHelper.findEditText(getRootView(), R.id.title_club_id);
                Editable clubIdTxt = clubInputView.getText();
                try
                {
                    BTClubTitleSettingActivity.navigate(getContext(), Integer.parseInt(clubIdTxt.toString()));
                }
                catch(NumberFormatException e)
                {
                    HudToast.show("Please input club id");
                }
            }
        });

        ViewHelper.setOnClick(this, R.id.member_list_button, new OnClickListener()
        {
            @Override
            public void onClick(View arg0)
            {
                EditText clubInputView = ViewHelper.findEditText(getRootView(), R.id.title_club_id);
                Editable clubIdTxt = clubInputView.getText();
                try
                {
                    // This reads the same title_club_id field as the title setting button above.
                    BTClubMemberListActivity.navigate(getContext(), Integer.parseInt(clubIdTxt.toString()));
                }
                catch(NumberFormatException e)
                {
                    HudToast.show("Please input club id");
                }
            }
        });

        ViewHelper.setOnClick(this, R.id.popup_interval_button, new OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                EditText intervalEditText = ViewHelper.findEditText(getRootView(), R.id.popup_interval);
                Editable txt = intervalEditText.getText();
                try
                {
                    int number = Integer.parseInt(txt.toString());
                    // The parsed value is stored in PopupPrefs under popup_interval, so "30"
                    // stores 30. Text that is not a whole number shows the toast instead.
                    PopupPrefs.getInstance()._setInt("popup_interval", number);
                }
                catch(NumberFormatException e)
                {
                    HudToast.show("key in a number please, Sir!!!!");
                }
            }
        });

        ViewHelper.setOnClick(this, R.id.clear_shared_preference, new OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // The success toast is shown as soon as the clear call returns.
                LocalClubStorage.getInstance()._clear();
                HudToast.show("Clear Shared preference successfully.");
            }
        });
    }

    private MainThreadSubscriber onGetMemberTitle = new MainThreadSubscriber()
    {
        @Override
        public void onEvent(BusEvent result)
        {
            // The reply's data is cast to a Map and shown as its text form.
            HudToast.show(((Map)result.data).toString());
        }
    };
    
    private MainThreadSubscriber onGetClubInfo = new MainThreadSubscriber()
    {
        @Override
        public void onEvent(BusEvent event)
        {
            // CLUB_INFO_LOAD_NONE also reaches this handler, and a null payload is treated as club
            // not found.
            if(event.data == null)
            {
                HudToast.show("Can't find the club");
            }
            else
            {
                List<ClubInfo> protos = (List<ClubInfo>)event.data;
                DBClubInfo clubInfo = new DBClubInfo();
                // Only the first ClubInfo is used. Its Club is mapped into a new DBClubInfo so
                // that its getters can build a message such as "coverId=5, titles=[a, b]".
                DataMapper.map(protos.get(0).Club, clubInfo);
                String message = "coverId=" + clubInfo.getCoverId() + ", titles=";
                if(clubInfo.getTitles() == null)
                {
                    message += "null";
                }
                else
                {
                    message += clubInfo.getTitles().toString();
                }
                HudToast.show(message);
            }
        }
    };
    
    private MainThreadSubscriber onClubInfoUpdate = new MainThreadSubscriber()
    {
        @Override
        public void onEvent(BusEvent arg0)
        {
            // The payload is ignored; the toast only confirms that CLUB_INFO_UPDATE arrived.
            HudToast.show("Update successful");
        }
    };

    @Override
    protected int _getContentViewId()
    {
        return R.layout.bt_club_hidden_function_layout;
    }
    
    @Override
    public void onHideView()
    {
        super.onHideView();
        // These must list the same names and subscribers as onShowView, otherwise a subscription
        // would stay active after the view is hidden.
        EventBus2.getInstance().unsubscribe("CLUB_INFO_LOAD", onGetClubInfo);
        EventBus2.getInstance().unsubscribe("CLUB_INFO_LOAD_NONE", onGetClubInfo);
        EventBus2.getInstance().unsubscribe("GET_MEMBER_TITLE", onGetMemberTitle);
        EventBus2.getInstance().unsubscribe("CLUB_INFO_UPDATE", onClubInfoUpdate);
    }

    @Override
    public void onShowView()
    {
        super.onShowView();
        // Subscribing on show ties replies to the visible view. onGetClubInfo is registered under
        // both load names.
        EventBus2.getInstance().subscribe("CLUB_INFO_LOAD", onGetClubInfo);
        EventBus2.getInstance().subscribe("CLUB_INFO_LOAD_NONE", onGetClubInfo);
        EventBus2.getInstance().subscribe("GET_MEMBER_TITLE", onGetMemberTitle);
        EventBus2.getInstance().subscribe("CLUB_INFO_UPDATE", onClubInfoUpdate);
    }

    @Override
    public void onViewInit()
    {
        super.onViewInit();
    }
}
