/*
 * The add-friends options screen. It sets its caption from a string resource and fills the
 * inherited menuItems list with seven OptionMenuItem entries. Each entry pairs a label, an icon
 * drawable and the activity class it opens. The entries are added in a fixed order: ID search,
 * look around, radar, QR scan, mobile contacts, Facebook contacts, then public accounts.
 */
package com.zalsabex.ui.view.buddy.add.overview;

import android.content.Context;

import com.zalsabex.app.mm.R;
import com.zalsabex.ui.view.buddy.add.beetalkid.BTFindByIdActivity;
import com.zalsabex.ui.view.buddy.add.contacts.facebook.BTBuddyFacebookContactActivity;
import com.zalsabex.ui.view.buddy.add.contacts.mobile.BTBuddyMobileContactActivity;
import com.zalsabex.ui.view.buddy.add.lookaround.BTBuddyLookAroundActivity;
import com.zalsabex.ui.view.buddy.add.publicaccount.BTBuddyAddPublicAccountActivity;
import com.zalsabex.ui.view.buddy.add.qrcode.BTBuddyQRCodeScanActivity;
import com.zalsabex.ui.view.buddy.add.radar.BTBuddyRadarActivity;
import com.veltenex.util.ResourceUtil;
import com.veltenex.ui.base.BBBaseOptionMenuView;
import com.veltenex.ui.base.OptionMenuItem;

public class BTAddBuddyActivity$BTAddBuddyView extends BBBaseOptionMenuView
{
    public BTAddBuddyActivity$BTAddBuddyView ( final Context context )
    {
        super ( context );
    }

    @Override
    protected void setCaptionTitle ()
    {
        setCaption ( ResourceUtil.getString( R.string.title_add_friends ) );
    }

    /**
     * Every entry receives this view as its first argument, and its label is resolved through
     * ResourceUtil when the menu is built.
     */
    @Override
    protected void initMenu ()
    {
        //Add by ZalsaBex ID
        menuItems.add ( new OptionMenuItem( this ,
                ResourceUtil.getString(R.string.label_source_zalsabex_id),
                R.drawable.add_id_icon,
                BTFindByIdActivity.class ) );

        // Look Around
        menuItems.add ( new OptionMenuItem( this, ResourceUtil.getString(R.string.option_look_around),
                R.drawable.addfriends_location_icon, BTBuddyLookAroundActivity.class ) );
        // Radar
        menuItems.add ( new OptionMenuItem( this, ResourceUtil.getString( R.string.title_radar ),
                R.drawable.radar_menu_icon_s, BTBuddyRadarActivity.class ) );

        // QR Code
        menuItems.add ( new OptionMenuItem( this, ResourceUtil.getString( R.string.option_qr_code ),
                R.drawable.addfriends_qr_icon, BTBuddyQRCodeScanActivity.class ) );

        //Mobile Contacts
        menuItems.add ( new OptionMenuItem( this ,
                ResourceUtil.getString(R.string.label_mobile_contacts),
                R.drawable.addfriends_contacts_icon,
                BTBuddyMobileContactActivity.class ) );

        //Facebook Contacts
        menuItems.add ( new OptionMenuItem( this ,
                ResourceUtil.getString(R.string.title_facebook_contacts),
                R.drawable.addfriends_facebook_icon,
                BTBuddyFacebookContactActivity.class ) );

        // Public accounts come last, after the contact sources.
        menuItems.add(new OptionMenuItem(this, ResourceUtil.getString(R.string.label_public_account),
                R.drawable.addfriends_pa_icon,
                BTBuddyAddPublicAccountActivity.class));


    }
}
