/*
 * Builds and shows the look-around filter popup: three gender buttons and an age range seek bar.
 * The constructor inflates the layout, wires helper listeners that share this object's dialog,
 * context and listener fields, and preselects the given filter. Ages map onto the bar through a
 * fixed scale of 0 to 40, where the top reads as 40+. setListener must be called before confirm
 * for a result to be reported, and dismissal clears both the context and the listener.
 */
package com.zalsabex.ui.view.lookaround;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager.LayoutParams;
import android.widget.Button;
import android.widget.TextView;

import com.zalsabex.app.mm.R;
import com.veltenex.media.LogoutManager;
import com.veltenex.media.NearbyCache;
import com.veltenex.ui.base.PopupDialog;
import com.veltenex.ui.control.RangeSeekBar;

public final class LookAroundFilterDialog
{
    /**
     * The PopupDialog shown by show(); the cancel and confirm handlers dismiss it directly.
     */
    final PopupDialog dialog;
    /**
     * Used by DialogShowListener to load the slide-in animation; DialogDismissListener sets it to
     * null.
     */
    Context context = null;
    /**
     * Receives confirmed filter values; ConfirmClickListener skips reporting while it is null, and
     * DialogDismissListener sets it to null.
     */
    FilterListener listener = null;

    public LookAroundFilterDialog(Context context, int genderFilter, int minAgeFilter, int maxAgeFilter)
    {
        this.context = context;

        LayoutInflater inflater = LayoutInflater.from(context);
        // With a null root the attach flag has no effect, and the inflated layout itself is
        // returned.
        final View view = inflater.inflate(R.layout.bt_look_around_filter, null, true);

        dialog = new PopupDialog(context);
        // A window feature must be requested before setContentView, which is why this call comes
        // first.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // A transparent window background lets the layout's own background show through.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(view);
        dialog.setOnShowListener(new DialogShowListener(this, view));
        dialog.setDismissCallback(new DialogDismissListener(this));

        final TextView ageRangeText = (TextView)view.findViewById(R.id.textview_age_range);

        final RangeSeekBar range = (RangeSeekBar)view.findViewById(R.id.rangeseekbar_age);
        double rangeWidth = range.getAbsoluteMaxValue() - range.getAbsoluteMinValue();
        // Keeps the thumbs at least a tenth of the bar apart; with a width of 1.0 that is 0.1, or
        // 4 years on the 0..40 scale.
        range.setMinGap(rangeWidth * 0.1);//set 0.1 range
        range.setNotifyWhileDragging(true);
        // Notifies during drags, so RangeChangeListener rewrites the age text live.
        range.setOnRangeSeekBarChangeListener(new RangeChangeListener(this, ageRangeText, rangeWidth));
        // Fills the age text once from the bar's initial selection.
        setAgeRangeText(ageRangeText, range.getSelectedMinValue(), range.getSelectedMaxValue(), rangeWidth);

        final Button genderAllButton = (Button)view.findViewById(R.id.lookaround_filter_gender_all);
        final Button genderFemaleButton = (Button)view.findViewById(R.id.lookaround_filter_gender_female);
        final Button genderMaleButton = (Button)view.findViewById(R.id.lookaround_filter_gender_male);
        final TextView genderText = (TextView)view.findViewById(R.id.lookaround_gender_tv);

        genderAllButton.setOnClickListener(new GenderAllClickListener(this, genderText, genderAllButton, genderFemaleButton, genderMaleButton));
        genderFemaleButton.setOnClickListener(new GenderFemaleClickListener(this, genderText, genderAllButton, genderFemaleButton, genderMaleButton));
        genderMaleButton.setOnClickListener(new GenderMaleClickListener(this, genderText,genderAllButton, genderFemaleButton, genderMaleButton));
        // Starts with all genders selected; the later call applies genderFilter, and an
        // unrecognised code leaves this default in place.
        setGenderSelection(259, genderText, genderAllButton, genderFemaleButton, genderMaleButton);

        View.OnClickListener cancelListener = new CancelClickListener(this);

        View cancelButton = view.findViewById(R.id.cancel_btn);
        View confirmButton = view.findViewById(R.id.confirm_btn);

        cancelButton.setOnClickListener(cancelListener);
        // Confirm reads only the female and male buttons; neither being selected yields the
        // all-genders code.
        confirmButton.setOnClickListener(new ConfirmClickListener(this, genderFemaleButton, genderMaleButton, range));

        setGenderSelection(genderFilter, genderText, genderAllButton, genderFemaleButton, genderMaleButton);
        // Ages that NearbyCache rejects fall back to the full 0..40 span, and then both ages are
        // clamped into it; e.g. an accepted maximum of 55 is cut to 40.
        if (!NearbyCache.isValidAge(maxAgeFilter))
        {
            maxAgeFilter = 40;
        }
        if (!NearbyCache.isValidAge(minAgeFilter))
        {
            minAgeFilter = 0;
        }
        if (maxAgeFilter > 40)
        {
            maxAgeFilter = 40;
        }
        if (minAgeFilter < 0)
        {
            minAgeFilter = 0;
        }
        // Converts the ages to fractions of 40 for the seek bar; e.g. 10 and 40 become 0.25 and
        // 1.0.
        double minR = ((double)minAgeFilter)/40.0;
        double maxR = ((double)maxAgeFilter)/40.0;
        range.setSelectedMinValue(minR);
        range.setSelectedMaxValue(maxR);
    }

    /**
     * Selects exactly one of the three buttons and sets the matching label for 257 (male), 258
     * (female) or 259 (all); any other code changes nothing.
     */
    static void setGenderSelection(final int listenerGenderType, final TextView genderText, final Button genderAllButton, final Button genderFemaleButton, final Button genderMaleButton)
    {
        switch (listenerGenderType)
        {
            case 257:
                genderText.setText(R.string.label_male);
                genderAllButton.setSelected(false);
                genderFemaleButton.setSelected(false);
                genderMaleButton.setSelected(true);
                break;
            case 258:
                genderText.setText(R.string.label_female);
                genderAllButton.setSelected(false);
                genderFemaleButton.setSelected(true);
                genderMaleButton.setSelected(false);
                break;
            case 259:
                genderText.setText(R.string.label_gender_all);
                genderAllButton.setSelected(true);
                genderFemaleButton.setSelected(false);
                genderMaleButton.setSelected(false);
                break;
            default:
                break;
        }
    }

    /**
     * Turns thumb values into whole ages on the 0..40 scale and writes "min-max", with an exact 40
     * shown as "40+"; e.g. 0.25 and 1.0 over a width of 1.0 give "10-40+". A zero width leaves the
     * text untouched, so the division is never by zero.
     */
    static void setAgeRangeText(TextView ageRangeText, double rangeMinValue, double rangeMaxValue, double absoluteRangeWidth)
    {
        if (absoluteRangeWidth != 0)
        {
            int ageMaxValue = (int)((rangeMaxValue / absoluteRangeWidth) * 40.0);
            int ageMinValue = (int)((rangeMinValue / absoluteRangeWidth) * 40.0);

            StringBuilder strBuilder = new StringBuilder();
            strBuilder.append(ageMinValue);
            strBuilder.append("-");
            if (ageMaxValue == 40)
            {
                strBuilder.append(40);
                strBuilder.append("+");
            }
            else
                strBuilder.append(ageMaxValue);

            ageRangeText.setText(strBuilder);
        }
    }

    public final void show()
    {
        // Pins the window to the top of the screen at full width, matching the slide-in-from-top
        // animation.
        dialog.getWindow().setGravity(Gravity.TOP);
        LayoutParams wlp = dialog.getWindow().getAttributes();
        wlp.width = LayoutParams.MATCH_PARENT;
        dialog.getWindow().setAttributes(wlp);

        // Skips showing when LogoutManager reports that the dialog's context is not alive.
        if (LogoutManager.isActivityAlive(dialog.getContext())) {
            dialog.show();
        }
    }

    public final boolean isDialogShowing()
    {
        return dialog.isShowing();
    }

    /**
     * Must be set before confirm for the choice to be reported; dismissal clears it, so a reused
     * dialog needs it set again.
     */
    public final void setListener(FilterListener listener) {
        this.listener = listener;
    }
}
