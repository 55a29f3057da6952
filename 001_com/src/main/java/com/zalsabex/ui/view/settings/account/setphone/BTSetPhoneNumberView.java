/*
 * First step of the flow: the user picks a country and types a number. The number is checked in
 * the background and confirmed in a popup before the bind request goes out. The fields
 * countryCode, regionCode, e164Number and forceBind are state shared with the listener classes,
 * which read and write them directly. The request moves from SendCodeClickListener through
 * SendCodeResultCallback to ConfirmNumberClickListener. Bind replies arrive through
 * BindErrorListener on the auth-error event, and the shared timeoutTask covers a missing reply.
 */
package com.zalsabex.ui.view.settings.account.setphone;

import android.content.Context;
import android.text.InputFilter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.zalsabex.app.mm.R;
import com.zalsabex.ui.view.boarding.country.BTRegistrationAreaCodeActivity;
import com.veltenex.event.Listener;
import com.veltenex.media.LanguageUtils;
import com.veltenex.media.PhoneNumberHelper;
import com.veltenex.core.event.AuthEvents;
import com.veltenex.model.PhoneRegion;
import com.veltenex.ui.base.BBBaseCloseActionView;
import com.veltenex.ui.base.PopupController;
import com.veltenex.ui.control.InputMethodUtil;
import com.veltenex.ui.control.PhoneFormatWatcher;
import com.veltenex.util.CancelableRunnable;
import com.veltenex.util.ResourceHelper;
import com.veltenex.util.ViewHelper;

import java.util.Locale;

public class BTSetPhoneNumberView extends BBBaseCloseActionView
{
    /**
     * Declared as TextView but holds the EditText found in onViewInit; the activity reads its text
     * when saving state.
     */
    protected TextView phoneNumberField;
    Button continueButton;
    PhoneFormatWatcher countryFilter;
    int countryCode;
    String regionCode;
    /**
     * Set by SendCodeResultCallback once a number passes the checks. Every bind request sent from
     * this step uses it as the number.
     */
    String e164Number;

    private Listener bindListener = new BindErrorListener(this);
    CancelableRunnable timeoutTask = new NoResponseTask(this);

    /**
     * ChangeNumberPopupCallback sets this to true after a forced bind, and BindErrorListener
     * passes it on to the validate step.
     */
    protected boolean forceBind = false;

    public BTSetPhoneNumberView(Context context)
    {
        super(context);
    }

    @Override
    protected int _getContentViewId()
    {
        return R.layout.bt_register_step_1;
    }

    @Override
    public void onViewInit()
    {
        super.onViewInit();
        setCaption(ResourceHelper.getString(R.string.label_link_phone_number_caption));

        int screenW = ResourceHelper.getScreenWidth();

        phoneNumberField = ((EditText) findViewById(R.id.bt_edit_phone_number_field));
        continueButton = ((Button) findViewById(R.id.continueBtn));

        // The panel takes 90% of the screen width, for example 972 px on a 1080 px screen, and the
        // number field is given the country button's height.
        findViewById(R.id.panel).getLayoutParams().width = (int)((float)screenW * 0.9);
        int h = findViewById(R.id.choose_country).getLayoutParams().height;
        phoneNumberField.getLayoutParams().height = h;
        m_contentView.findViewById(R.id.view_login_options).setVisibility(View.GONE);
        
        // setup onbackpressbtn
        m_actionBar.setHomeAction(new SetPhoneBackListener(this));

        // country code button
        ViewHelper.setOnClick(this, R.id.choose_country, new CountryPickerClickListener(this));
        registerActivityForResultCallback(BTRegistrationAreaCodeActivity.REQUEST_CODE, new CountryPickedCallback(this));

        // hide password field
        ViewHelper.setVisibility(this, R.id.bt_edit_password_field, View.GONE);
        // The digit filter reads countryFilter, which stays null until setCountry runs from
        // onShowView, so no text may reach the field before the view is shown.
        PhoneNumberInputFilter phoneFilter = new PhoneNumberInputFilter(this);
        phoneNumberField.setFilters(new InputFilter[] { phoneFilter });
        phoneNumberField.addTextChangedListener(new PhoneInputWatcher(this));

        // Focus starts on the continue button rather than on the number field.
        this.continueButton.requestFocus();
        this.continueButton.setOnClickListener(new SendCodeClickListener(this));

    }

    /**
     * Sets the country from the current locale when the view is shown, until the user picks one
     * with the country picker.
     */
    @Override
    public void onShowView()
    {
        super.onShowView();
        if (countryPicked)
        {
            return;
        }
        Locale local = LanguageUtils.resolveLocale();
        PhoneNumberHelper.getInstance();
        PhoneRegion phoneRegion = PhoneNumberHelper.getCountryInfo(local);
        setCountry(phoneRegion.getRegionName(), phoneRegion.getCountryCode(), phoneRegion.getRegionCode());
    }

    /**
     * While true, onShowView keeps the current country instead of resetting it from the locale.
     */
    boolean countryPicked;

    // the country shown, its dial prefix and region, and the number's format
    void setCountry(String name, int code, String iso2)
    {
        // Shows the name with its dial prefix; for example, name France and code 33 give
        // France(+33).
        ViewHelper.setText2(this, R.id.choose_country, String.format("%s(+%d)", new Object[] { name, Integer.valueOf(code) }));
        countryCode = code;
        regionCode = iso2;

        // Only one format watcher is ever added; later calls switch its country. The current text
        // is then reformatted at once for the new country.
        if (countryFilter == null)
        {
            countryFilter = new PhoneFormatWatcher(iso2);
            phoneNumberField.addTextChangedListener(countryFilter);
        }
        else
        {
            countryFilter.setCountryIso(iso2);
        }
        countryFilter.afterTextChanged(phoneNumberField.getEditableText());
    }

    // asks the user to confirm the formatted number before binding it
    void showConfirmNumberPopup(String itn)
    {
        InputMethodUtil.hideSoftInput(phoneNumberField);
        ViewGroup popupView = (ViewGroup) getInflater().inflate(R.layout.bt_confirm_phone_popup, null, true);
        ((TextView) popupView.findViewById(R.id.bt_popup_phone_number_display_field)).setText(itn);
        PopupController popupController = new PopupController(popupView);
        popupController.show(m_contentView);
        // Both buttons get the controller so either can dismiss the popup; only the confirm button
        // sends the bind request.
        ViewHelper.setOnClick(popupView, R.id.confirm_btn, new ConfirmNumberClickListener(this, popupController));
        ViewHelper.setOnClick(popupView, R.id.cancel_btn, new CancelNumberClickListener(this, popupController));
    }

    @Override
    public void onInstallBBNotification()
    {
        super.onInstallBBNotification();
        AuthEvents.getInstance().getAuthError().addListener(bindListener);
    }

    @Override
    public void onFreeBBNotification()
    {
        super.onFreeBBNotification();
        AuthEvents.getInstance().getAuthError().removeListener(bindListener);
    }

    @Override
    public void onDestroy()
    {
        InputMethodUtil.hideSoftInput(phoneNumberField);
        super.onDestroy();
        // The pending timeout is cancelled so it does not hide the overlay or show its toast after
        // the view is gone.
        timeoutTask.cancelRunnable();
    }
}
