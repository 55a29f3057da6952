/*
 * Builds the preferences screen: a language spinner, a font size spinner, and switches for handset
 * mode and auto-saving images. onViewInit fills each spinner, attaches its listener and selects
 * the stored value. The two switches are seeded from UiPrefs and paired with listeners that write
 * the same keys back. The listener classes in this package reach into languageSpinner, fontSpinner
 * and restartCallback, which is why those fields have package visibility.
 */
package com.zalsabex.ui.view.settings.preference;

import android.content.Context;

import com.zalsabex.app.mm.R;
import com.veltenex.config.BBSettingsConfigManager;
import com.veltenex.config.BBUserChatConfigInfo;
import com.veltenex.media.LanguageDefault;
import com.veltenex.media.LanguageSupport;
import com.veltenex.media.LanguageUtils;
import com.veltenex.media.UiPrefs;
import com.veltenex.ui.base.BBBaseCloseActionView;
import com.veltenex.ui.control.BBSpinnerControl;
import com.veltenex.ui.control.ConfirmBoxCallback;
import com.veltenex.ui.control.ItemSelectListener;
import com.veltenex.util.ResourceHelper;
import com.veltenex.util.ViewHelper;

public class BTSettingPreferenceView extends BBBaseCloseActionView {
    /**
     * Holds this view so the listener can move languageSpinner and store the restart callback.
     */
    private ItemSelectListener languageListener = new LanguageSelectedListener(this);

    /**
     * Spinner labels in display order. Each index must line up with the switch in onViewInit and
     * the position switch in LanguageSelectedListener; for example, index 4 is Thai in all three.
     * Because the array is static, its strings are resolved once at class load and keep that text.
     */
    private static String []languageNames = new String [] {
            ResourceHelper.getString(R.string.label_auto_select_system_language),
            ResourceHelper.getString(R.string.label_english),
            ResourceHelper.getString(R.string.label_traditional_chinese),
            ResourceHelper.getString(R.string.label_simplified_chinese),
            ResourceHelper.getString(R.string.label_thai),
            ResourceHelper.getString(R.string.label_vietnamese),
            ResourceHelper.getString(R.string.label_bahasa_indonesia),
            ResourceHelper.getString(R.string.label_russian),
            ResourceHelper.getString(R.string.label_korean),
            ResourceHelper.getString(R.string.label_japanese),
            ResourceHelper.getString(R.string.label_persian),
            ResourceHelper.getString(R.string.label_malay),
            ResourceHelper.getString(R.string.label_filipino),
            ResourceHelper.getString(R.string.label_lang_burmese),
    };

	/**
	 * Package-visible so the selection listeners can set the shown item after they handle a
	 * change.
	 */
	BBSpinnerControl languageSpinner;
	BBSpinnerControl fontSpinner;

    public BTSettingPreferenceView(Context context) {
        super(context);
    }

	@Override
	protected int _getContentViewId() {
		return R.layout.bt_setting_preference;
	}

    @Override
    public void onViewInit() {
        super.onViewInit();

        setCaption(ResourceHelper.getString(R.string.title_preferences));

        languageSpinner = (BBSpinnerControl) findViewById(R.id.language_spinner);
        for(String label: languageNames){
        	languageSpinner.addItem(label);
        }
        languageSpinner.refreshDropDown();
        // The listener is attached before the stored selection is applied below. If setSelection
        // notifies it, LanguageSelectedListener finds the language unchanged for any listed
        // language and does nothing.
        languageSpinner.setOnItemSelectedListener(languageListener);
        {
            // Maps the stored language back to its spinner index, with DEFAULT_UNKNOWN passed as
            // the default. Auto-select (UNKNOWN) and any value not listed both land on index 0.
            LanguageSupport v = LanguageUtils.getLanguage(LanguageDefault.DEFAULT_UNKNOWN);
			int selection;
            switch(v)
            {
                case LANG_SUPPORT_UNKNOWN:
					selection = 0;
					break;
                case LANG_SUPPORT_ENGLISH:
					selection = 1;
					break;
                case LANG_SUPPORT_TRADITIONAL_CHINESE:
					selection = 2;
					break;
                case LANG_SUPPORT_SIMPLIFIED_CHINESE:
					selection = 3;
					break;
                case LANG_SUPPORT_THAI:
					selection = 4;
					break;
                case LANG_SUPPORT_VN:
					selection = 5;
					break;
                case LANG_SUPPORT_BAHASA_INDONESIA:
					selection = 6;
					break;
                case LANG_SUPPORT_RUSSIAN:
					selection = 7;
					break;
				case LANG_SUPPORT_KOREAN:
					selection = 8;
					break;
                case LANG_SUPPORT_JAPANESE:
					selection = 9;
					break;
				case LANG_SUPPORT_PERSIAN:
					selection = 10;
					break;
                case LANG_SUPPORT_MALAY:
					selection = 11;
					break;
                case LANG_SUPPORT_FILIPINO:
					selection = 12;
					break;
                case LANG_SUPPORT_BURMESE:
					selection = 13;
					break;
                default:
					selection = 0;
					break;
            }
			languageSpinner.setSelection(selection);
        }

        fontSpinner = (BBSpinnerControl) findViewById(R.id.font_spinner);
        // The index order small, medium, large is the fontOption value kept in the global chat
        // config, so option 2 means large.
        String []fontSize = new String[] {
                ResourceHelper.getString(R.string.label_small),
                ResourceHelper.getString(R.string.label_medium),
                ResourceHelper.getString(R.string.label_large)
        };

        for(String label: fontSize){
        	fontSpinner.addItem(label);
        }
        fontSpinner.refreshDropDown();

        BBUserChatConfigInfo chatConfig = BBSettingsConfigManager.getInstance().getGlobalChatConfig();
        // The stored option is applied before fontListener is attached, so seeding takes place
        // before any save listener is in place.
        fontSpinner.setSelection(chatConfig.fontOption);
        fontSpinner.setOnItemSelectedListener(fontListener);

         // Each switch reads its UiPrefs key with a false default, and a new listener writes that
         // same key back on change.
         ViewHelper.setCheckedWithListener(this, R.id.handset_mode_switch_area, R.id.handset_mode_switch, UiPrefs.getInstance()._getBoolean("handset_mode", false), new HandsetModeCheckedListener(this));

		 ViewHelper.setCheckedWithListener(this, R.id.auto_save_switch_area, R.id.auto_save_switch, UiPrefs.getInstance()._getBoolean("auto_save_image", false), new AutoSaveCheckedListener(this));
    }

    // callback of the restart confirmation popup
    ConfirmBoxCallback restartCallback = null;
    /**
     * Holds this view so the listener can reselect the saved option in fontSpinner.
     */
    private ItemSelectListener fontListener = new FontSizeSelectedListener(this);
	
}
