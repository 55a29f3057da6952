/*
 * Builds the first registration step: a phone number field, a password field, a country chooser
 * and the terms or login-options area from the bt_register_step_1 layout. onViewInit wires the
 * listeners, picks the starting country from the current locale and builds the clickable terms
 * text. setCountryInfo updates the country label, the server country code and the number formatter
 * whenever the country changes. A password login shows progress, posts a 10-second
 * NetworkErrorTask and calls AccountLoginManager. cancelLogin removes that task again, and it also
 * runs when the view is detached.
 */
package com.zalsabex.ui.view.boarding;

import android.content.Context;
import android.content.Intent;
import android.text.InputFilter;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalsabex.account.AccountLoginManager;
import com.zalsabex.app.mm.R;
import com.zalsabex.facebook2.FacebookManager;
import com.zalsabex.ui.view.boarding.country.BTRegistrationAreaCodeActivity;
import com.veltenex.app.AppConfig;
import com.veltenex.app.AppInitializer;
import com.veltenex.loop.MainThread;
import com.veltenex.media.LanguageUtils;
import com.veltenex.media.PhoneNumberHelper;
import com.veltenex.media.ServerInfoManager;
import com.veltenex.model.PhoneRegion;
import com.veltenex.ui.base.PopupController;
import com.veltenex.ui.control.KeyboardHelper;
import com.veltenex.ui.control.PhoneFormatWatcher;
import com.veltenex.util.ReportScheduler;
import com.veltenex.util.NetworkErrorTask;
import com.veltenex.util.ResourceHelper;
import com.veltenex.util.ViewHelper;

import java.util.Locale;

public class BTRegistrationFirstStepView extends BBRegistrationBaseView
{
    
    /**
     * Keeps the default showLoginOptions of true, which hides the login options and password field
     * in onViewInit.
     */
    public BTRegistrationFirstStepView(Context context)
    {
        super(context);
    }
    
    /**
     * The flag is read in onViewInit: true hides the login options and password field, false makes
     * the options area clickable.
     */
    public BTRegistrationFirstStepView(Context context, boolean pLoginOptions)
    {
        super(context);
        showLoginOptions = pLoginOptions;
    }
    
    @Override
    protected int _getContentViewId(){
        return R.layout.bt_register_step_1;
    }

    Button continueButton;
    EditText phoneNumberField;
    EditText passwordField;
    private TextView problemPasswordView;

    /**
     * Prefixed to the number by getPhoneNumber(true) and mapped to a server country in
     * setCountryInfo.
     */
    int countryCode;
    String countryIso;
    
    boolean showLoginOptions = true;
    /**
     * finishPendingLogin acts only while this is true and clears it afterwards.
     */
    boolean loginPending = false;
    
    PhoneFormatWatcher phoneTextWatcher;
    
    @Override
    public void onViewInit()
    {
        super.onViewInit();

        m_actionBar.setHomeAction(new FirstStepToBoardingClickListener(this));

        ViewHelper.setOnClick(this, R.id.choose_country, new FirstStepClickListener(this));

        phoneNumberField = (EditText)findViewById(R.id.bt_edit_phone_number_field);
        passwordField = (EditText)findViewById(R.id.bt_edit_password_field);
        passwordField.setTransformationMethod(new PasswordTransformationMethod());
        // The phone field is given the same height as the country chooser.
        int layoutHeight = findViewById(R.id.choose_country).getLayoutParams().height;
        ViewGroup.LayoutParams params = phoneNumberField.getLayoutParams();
        params.height = layoutHeight;
        
        InputFilter digitFilter = new DigitsOnlyFilter(this);
        // Replaces any filters set by the layout, so DigitsOnlyFilter is the only filter on the
        // phone field.
        phoneNumberField.setFilters(new InputFilter[]{digitFilter});
        
        // One watcher instance on both fields, so edits to either field go through the same
        // callback.
        TextWatcher textWatcher = new FirstStepTextWatcher(this);
        phoneNumberField.addTextChangedListener(textWatcher);
        passwordField.addTextChangedListener(textWatcher);

        continueButton = (Button)findViewById(R.id.continueBtn);
        // Continue starts disabled; it takes focus briefly, but the phone field requests focus
        // afterwards and keeps it.
        continueButton.setEnabled(false);

        continueButton.requestFocus();
        continueButton.setOnClickListener(new FirstStepSubmitListener(this));
        
        problemPasswordView = (TextView)findViewById(R.id.text_problem_with_password);
        problemPasswordView.setOnClickListener(new ProblemClickListener(this));

        phoneNumberField.requestFocus();

        // Posts HideKeyboardRunnable to run 1000 ms after setup.
        MainThread.getInstance().postDelayed(new HideKeyboardRunnable(this), 1000);

        Locale currentLocale = LanguageUtils.resolveLocale();
        PhoneRegion phoneRegion = PhoneNumberHelper.getInstance().getCountryInfo(currentLocale);
        
        // In debug mode, a locale country code of 95 gets the region name "Myanmar" while keeping
        // its region code and country code.
        if (AppConfig.debugMode && phoneRegion.getCountryCode() == 95) {
            phoneRegion = new PhoneRegion(phoneRegion.getRegionCode(), "Myanmar", phoneRegion.getCountryCode());
        }
        setCountryInfo(phoneRegion.getRegionName(),
                phoneRegion.getCountryCode(), phoneRegion.getRegionCode());
        
        
        // The options are made visible here, then may be hidden again just below depending on
        // showLoginOptions.
        ViewHelper.setVisibility(this, R.id.view_login_options, View.VISIBLE);
        
        TextView conditionView = (TextView) findViewById(R.id.condition_text_options);
        conditionView.setOnClickListener(new TermsClickListener(this));
        
        // the part of the terms text between [ and ] gets a span
        String bottomText = ResourceHelper.getString(R.string.label_terms_condition_agree);
        int pos1 = bottomText.indexOf("[");
        bottomText = bottomText.replace("[", "");
        int pos2 = bottomText.indexOf("]");
        bottomText = bottomText.replace("]","");
        if (pos1 >= 0 && pos2 > pos1 && pos2 <= bottomText.length()) {
            SpannableStringBuilder spanStr = new SpannableStringBuilder(bottomText);
            // Text typed at either edge does not become part of the span.
            spanStr.setSpan(new TermsClickableSpan(this), pos1, pos2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            conditionView.setText(spanStr, TextView.BufferType.SPANNABLE);
        }
        
        LinearLayout view = (LinearLayout) findViewById(R.id.view_login_options);
        // Hides the options, the password field and the progress indicator when true; otherwise
        // clicking the options area runs FacebookLoginClickListener.
        if(showLoginOptions)
        {
            view.setVisibility(View.GONE);
            passwordField.setVisibility(View.GONE);
            _hideOp();
        }else{
            view.setOnClickListener(new FacebookLoginClickListener(this));
        }
    }

    protected final void hideProblemLink() {
        problemPasswordView.setVisibility(View.GONE);
    }
    
    /**
     * Clearing loginPending afterwards means further open-session callbacks from the activity do
     * not start another connect and sync.
     */
    protected final void finishPendingLogin() {
        if(loginPending)
        {
            _hideOp();
            FacebookManager.getInstance().connectAndSync();
            loginPending = false;
        }
    }

    /**
     * Shows "Name(+code)", for example "Indonesia(+62)", and maps the calling code to a server
     * country: 62 gives "ID", and any code not in the switch leaves "OT". Both 65 and 60 give
     * "SG".
     */
    public void setCountryInfo(String countryName, int countryCode, String iso)
    {
        ViewHelper.setText2(this, R.id.choose_country,
                String.format("%s(+%d)", countryName, countryCode));
        this.countryCode = countryCode;
        this.countryIso = iso;
        
        String serverCountry = "OT";
        
        switch(countryCode) {
        case 62: //indo
            serverCountry = "ID";
            break;
        case 65://sg
            serverCountry = "SG";
            break;
        case 66://th
            serverCountry = "TH";
            break;
        case 7://ru
            serverCountry = "RU";
            break;
        case 84: //vi
            serverCountry = "VN";
            break;
        case 886: //tw
            serverCountry = "TW";
            break;
        case 63: //ph
            serverCountry = "PH";
            break;
        case 60:
            serverCountry = "SG";
            break;
        case 86:
            serverCountry = "CN";
        }
        
        
        
        ServerInfoManager.getInstance().setCountryCode(serverCountry);
      
        // The formatter is created and attached only once; later country changes just switch its
        // country ISO.
        if(phoneTextWatcher == null) {
            phoneTextWatcher = new PhoneFormatWatcher(iso);
            
            phoneNumberField.addTextChangedListener(phoneTextWatcher);
        } else {           
            phoneTextWatcher.setCountryIso(iso);
        }
        // Calling afterTextChanged directly reformats the number already typed for the new
        // country.
        phoneTextWatcher.afterTextChanged(phoneNumberField.getEditableText());
    }

    NetworkErrorTask loginTimeoutTask;
    
    /**
     * Hides progress and removes a posted timeout task; the reference is set to null, so the next
     * login creates a new task.
     */
    public final void cancelLogin()
    {
        _hideOp();
        if(loginTimeoutTask != null)
        {
            MainThread.getInstance().cancel(loginTimeoutTask);
            loginTimeoutTask = null;
        }
    }
    
    public final void showMaskedPhonePopup(String number) {
        ViewGroup popupContainer = (ViewGroup) getInflater().inflate(
                R.layout.bt_inform_phone_popup, null, true);
        TextView phoneField = (TextView) popupContainer.findViewById(R.id.phone_number);
        
        number = PhoneNumberHelper.formatPhoneNumber(number);
        // Keeps the formatted text up to and including its first space, then "XXXXX", then the
        // last three characters; "+66 81 234 5678" becomes "+66 XXXXX678". With no space, indexOf
        // gives -1, so the prefix is empty.
        String workPhone = number.substring(0, number.indexOf(" ") + 1);
        workPhone += "XXXXX";
        workPhone += number.substring(number.length() - 3);
        phoneField.setText(workPhone);
        
        PopupController initPopup = new PopupController(popupContainer);
        initPopup.show(m_contentView);  
        ViewHelper.setOnClick(popupContainer, R.id.confirm_btn, new FirstStepDismissLogListener(this, initPopup));
    }

    // entered number without spaces and dashes, optionally prefixed with the country code
    String getPhoneNumber(boolean withCountryCode) {
        // Removes spaces and dashes: "812-345 678" with code 66 and withCountryCode true gives
        // "66812345678". A null text returns "" with no prefix.
        String number;
        if (phoneNumberField.getText() == null) {
            number = "";
        } else {
            number = phoneNumberField.getText().toString().replaceAll(" ", "").replaceAll("-", "");
            if (withCountryCode) {
                number = countryCode + number;
            }
        }
        return number;
    }

    void openAreaCodeChooser() {
        // Started on the activity, so the chosen country comes back through the callback
        // registered there for REQUEST_CODE.
        Intent intent = new Intent(getActivity(), BTRegistrationAreaCodeActivity.class);
        getActivity().startActivityForResult(intent, BTRegistrationAreaCodeActivity.REQUEST_CODE);
    }

    void loginWithPassword(String phoneNumber) {
        if (passwordField != null && passwordField.getText() != null) {
            ((BTRegistrationActivity) getActivity()).setPendingCode("PASSWORD");
            ReportScheduler.sendReport(AppInitializer.getApplication(), phoneNumber, "flow_login_cont");
            String password = passwordField.getText().toString();
            KeyboardHelper.hideKeyboard(passwordField);
            // The existing task is reused and re-enabled, so a task cancelled earlier can be
            // posted again.
            if (loginTimeoutTask == null) {
                loginTimeoutTask = new NetworkErrorTask(this);
            }
            loginTimeoutTask.enableRunnable();
            _displayOp("", false);
            // Posts the timeout 10000 ms ahead before sending the login; cancelLogin removes it.
            MainThread.getInstance().postDelayed(loginTimeoutTask, 10000);
            AccountLoginManager.getInstance().loginWithMobilePassword(phoneNumber, password);
        }
    }

    void showConfirmPhonePopup(String displayNumber, String phoneNumber) {
        KeyboardHelper.hideKeyboard(phoneNumberField);
        ViewGroup popupContainer = (ViewGroup) getInflater().inflate(
                R.layout.bt_confirm_phone_popup, null, true);
        ((TextView) popupContainer.findViewById(R.id.bt_popup_phone_number_display_field)).setText(displayNumber);
        PopupController confirmPopup = new PopupController(popupContainer);
        confirmPopup.show(m_contentView);
        // Confirm passes the raw phoneNumber, not the displayed text, to
        // FirstStepLoginClickListener; cancel only dismisses the popup.
        ViewHelper.setOnClick(popupContainer, R.id.confirm_btn, new FirstStepLoginClickListener(this, confirmPopup, phoneNumber));
        ViewHelper.setOnClick(popupContainer, R.id.cancel_btn, new FirstStepDismissListener(this, confirmPopup));
    }
    
    @Override
    protected void onDetachedFromWindow()
    {
        super.onDetachedFromWindow();
        // Cancelling on detach keeps the login timeout from firing against a view that is no
        // longer shown.
        cancelLogin();
    }

}
