/*
 * Base for registration screens: after the inherited view setup it restyles the action bar's home
 * button and title colour. setTitle turns a string resource into the bar title.
 */
package com.zalsabex.ui.view.boarding;

import android.content.Context;

import com.zalsabex.app.mm.R;
import com.veltenex.ui.base.BBBaseActionView;
import com.veltenex.util.ResourceHelper;

public abstract class BBRegistrationBaseView extends BBBaseActionView {
    public BBRegistrationBaseView(Context context) {
        super(context);
    }

    @Override
    public void onViewInit() {
        super.onViewInit();
        this.m_actionBar.setHomeBtnBackground(R.drawable.action_bar_registration_home_btn_bg);
        this.m_actionBar.setTitleFontColor(ResourceHelper.getColor(R.color.zalsabex_common_white_bg));
    }

    public void setTitle(int resId) {
        this.m_actionBar.setTitle(ResourceHelper.getString(resId));
    }
}
