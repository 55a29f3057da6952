/*
 * Handles a tap on the country list. It reads the tapped row's region, saves a locale built from
 * it, returns the name, dial prefix and region code to the calling activity, and then finishes
 * that activity. AreaCodeResultCallback reads these three extras.
 */
package com.zalsabex.ui.view.boarding;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.zalsabex.ui.view.boarding.country.BTRegistrationAreaCodeActivity;
import com.veltenex.media.LanguageUtils;
import com.veltenex.model.PhoneRegion;
import com.veltenex.util.AppLog;

import java.util.Locale;

final class CountryItemClickListener implements AdapterView.OnItemClickListener {

    final CountryListController parent;

    private CountryItemClickListener(CountryListController parent) {
        this.parent = parent;
    }

    /**
     * The byte argument is ignored; it only selects this package-visible constructor.
     */
    CountryItemClickListener(CountryListController parent, byte b) {
        this(parent);
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        view.setSelected(true);
        // The position indexes parent.countries, which also holds the letter header rows, so it
        // maps straight onto the adapter's rows.
        PhoneRegion region = this.parent.countries.get(position).getModel();
        // A row without a region model only gets marked as selected.
        if(region != null) {
            AppLog.debug("phone code %s %s", region.getRegionName(), region.getCountryCode());
            // The saved locale keeps the device's default language and takes the chosen country's
            // region code.
            LanguageUtils.saveCountry(new Locale(Locale.getDefault().getLanguage(), region.getRegionCode()));
            Intent intent = new Intent();
            intent.putExtra(BTRegistrationAreaCodeActivity.EXTRA_COUNTRY_NAME, region.getRegionName());
            intent.putExtra(BTRegistrationAreaCodeActivity.EXTRA_DIAL_PREFIX, region.getCountryCode());
            intent.putExtra(BTRegistrationAreaCodeActivity.EXTRA_COUNTRY_CODE, region.getRegionCode());
            // The name, dial prefix and region code go back to the caller.
            this.parent.host.getActivity().setResult(Activity.RESULT_OK, intent);
            this.parent.host.finishActivity();
        }

    }
}
