/*
 * Builds the add-friends option menu on top of BBBaseOptionMenuView. initMenu fills the inherited
 * menuItems list and setCaptionTitle sets the header caption. Each entry pairs a localized label
 * and an icon with an activity class, covering lookup by ID, nearby users, radar, QR code, phone
 * and Facebook contacts, and public accounts.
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
import com.veltenex.ui.base.BBBaseOptionMenuView;
import com.veltenex.ui.base.OptionMenuItem;
import com.veltenex.util.ResourceHelper;

public class BTBuddyNewOptionView extends BBBaseOptionMenuView {
    public BTBuddyNewOptionView(Context context) {
        super(context);
    }

    @Override
    protected void initMenu() {
    	// Each OptionMenuItem takes this view as its owner, a label already resolved through
    	// ResourceHelper, a drawable id and a target Activity class. Seven entries are added in
    	// all, and a new option needs one more line of the same form.
    	menuItems.add(new OptionMenuItem(this, ResourceHelper.getString(R.string.label_source_zalsabex_id), R.drawable.add_id_icon, BTFindByIdActivity.class));
    	menuItems.add(new OptionMenuItem(this, ResourceHelper.getString(R.string.option_look_around), R.drawable.addfriends_location_icon, BTBuddyLookAroundActivity.class));
    	menuItems.add(new OptionMenuItem(this, ResourceHelper.getString(R.string.title_radar), R.drawable.radar_menu_icon_s, BTBuddyRadarActivity.class));
    	menuItems.add(new OptionMenuItem(this, ResourceHelper.getString(R.string.option_qr_code), R.drawable.addfriends_qr_icon, BTBuddyQRCodeScanActivity.class));
        menuItems.add(new OptionMenuItem(this, ResourceHelper.getString(R.string.label_mobile_contacts), R.drawable.addfriends_contacts_icon, BTBuddyMobileContactActivity.class));
        menuItems.add(new OptionMenuItem(this, ResourceHelper.getString(R.string.title_facebook_contacts), R.drawable.addfriends_facebook_icon, BTBuddyFacebookContactActivity.class));
        menuItems.add(new OptionMenuItem(this, ResourceHelper.getString(R.string.label_public_account), R.drawable.addfriends_pa_icon, BTBuddyAddPublicAccountActivity.class));
    }

    @Override
    protected void setCaptionTitle() {
        // setCaption gets the resolved string, not the resource id, in the same way the menu
        // labels are passed.
        setCaption(ResourceHelper.getString(R.string.title_add_friends));
    }
    
}
