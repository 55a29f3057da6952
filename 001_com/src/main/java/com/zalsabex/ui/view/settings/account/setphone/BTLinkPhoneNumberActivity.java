/*
 * Hosts a three-step flow for linking a phone number and shows one content view at a time: the
 * link view (mode 0), the number-entry view (mode 1) and the SMS-code view (mode 2). Each show
 * method tears down the old views, builds and shows the new one, then records the mode. Back
 * navigation and state saving both depend on that mode. The step views and their listeners move
 * between steps by calling these show methods through getActivity(). When the activity is
 * recreated, the saved mode and field texts rebuild the same step.
 */
package com.zalsabex.ui.view.settings.account.setphone;

import android.os.Bundle;

import com.veltenex.ui.base.BBBaseActionActivity;

public class BTLinkPhoneNumberActivity extends BBBaseActionActivity
{
    /**
     * destroyViews calls onDestroy but leaves these references set, so a field can point at a view
     * that is no longer shown.
     */
    BTLinkPhoneNumberView linkView;
    BTSetPhoneNumberView setPhoneView;
    BTPhoneValidateView validateView;

    /**
     * Holds 0, 1 or 2 as set by the show methods; any other value takes the default branches,
     * which show the link view on restore and finish on back.
     */
    int mode = 0;

    @Override
    protected void onSaveInstanceState(Bundle outState)
    {
        super.onSaveInstanceState(outState);
        outState.putInt("mode", mode);

        switch (mode)
        {
            // Mode 0 has no break and runs mode 1's branch, so a number from a still-referenced
            // set view may be saved; it is only read back when restoring mode 1.
            case 0:
                // link view
            case 1:
                //set view
                if (setPhoneView != null)
                {
                    outState.putString("phone_number", setPhoneView.phoneNumberField.getText().toString());
                }
                break;
            case 2:
                // validate view
                if (validateView != null)
                {
                    outState.putString("token", validateView.smsCodeField.getText().toString());
                    outState.putBoolean("force_login", validateView.forceLogin);
                    outState.putString("phone_number", validateView.phoneNumber);
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void _onUIBuild(Bundle savedInstanceState)
    {
        super._onUIBuild(savedInstanceState);
        if (savedInstanceState != null)
        {
            mode = savedInstanceState.getInt("mode", 0);
            switch (mode)
            {
                case 0:
                    showLinkView();
                    break;
                case 1:
                    showSetPhoneView();

                    // A missing key falls back to an empty string, so setText never receives null.
                    String phoneNumberR = savedInstanceState.getString("phone_number");
                    if (phoneNumberR == null)
                    {
                        phoneNumberR = "";
                    }

                    if (setPhoneView != null)
                    {
                        setPhoneView.phoneNumberField.setText(phoneNumberR);
                    }
                    break;
                case 2:
                    String result = savedInstanceState.getString("phone_number");
                    if (result == null)
                    {
                        result = "";
                    }
                    // The view is built before the saved code is restored, so smsCodeField exists
                    // when its text is set below.
                    showValidateView(result, savedInstanceState.getBoolean("force_login", false));

                    if (validateView != null)
                    {
                        String tokenR = savedInstanceState.getString("token");
                        if (tokenR == null)
                        {
                            tokenR = "";
                        }
                        validateView.smsCodeField.setText(tokenR);
                    }
                    break;
                default:
                    showLinkView();
                    break;
            }
            return;
        }
        showLinkView();
    }

    protected final void showLinkView()
    {
        destroyViews();
        linkView = new BTLinkPhoneNumberView(this);
        setContentView(linkView);
        linkView.onShowView();
        // The mode is written only after the new view has been shown.
        mode = 0;
    }

    protected final void showSetPhoneView()
    {
        destroyViews();
        setPhoneView = new BTSetPhoneNumberView(this);
        setContentView(setPhoneView);
        setPhoneView.onShowView();
        mode = 1;
    }

    protected final void showValidateView(String phoneNumber, boolean forceLogin)
    {
        destroyViews();
        validateView = new BTPhoneValidateView(this, phoneNumber, forceLogin);
        setContentView(validateView);
        validateView.onShowView();
        mode = 2;
    }

    @Override
    public void onBackPressed()
    {
        // Back moves one step toward the link view: validate goes to number entry, number entry
        // goes to link, and link closes the activity.
        switch (mode)
        {
            case 0:
                finish();
                break;
            case 1:
                showLinkView();
                break;
            case 2:
                showSetPhoneView();
                break;
            default:
                finish();
                break;
        }
    }

    private void destroyViews()
    {
        if (linkView != null)
            linkView.onDestroy();
        if (validateView != null)
            validateView.onDestroy();
        if (setPhoneView != null)
            setPhoneView.onDestroy();
    }
}
