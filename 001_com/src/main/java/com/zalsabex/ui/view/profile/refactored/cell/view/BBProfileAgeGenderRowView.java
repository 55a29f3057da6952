/*
 * Profile row that inflates the gender, age and location layout in onCreate and keeps references
 * to its label, location text and like icon. setUserInfo fills those views, so it relies on
 * onCreate having run first.
 */
package com.zalsabex.ui.view.profile.refactored.cell.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalsabex.app.mm.R;
import com.veltenex.bean.BBUserInfo;
import com.veltenex.ui.control.BBGenderAgeLabel;
import com.veltenex.ui.control.profile.cell.view.BBProfileBaseItemView;
import com.veltenex.util.TimeUtils;

public class BBProfileAgeGenderRowView extends BBProfileBaseItemView
{
    private BBGenderAgeLabel ageGenderLabel;
    private TextView locationView;
    private View likeIcon;

    public BBProfileAgeGenderRowView(Context context)
    {
        super(context);
    }

    @Override
    protected void onCreate(Context context)
    {
        RelativeLayout.LayoutParams lp2 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);

        View group = this.inflate(context, R.layout.bb_profile_gender_age_row, null);
        this.addView(group, lp2);
        ageGenderLabel = (BBGenderAgeLabel) findViewById(R.id.profile_gender_age);
        locationView = (TextView) findViewById(R.id.profile_location);
        likeIcon = findViewById(R.id.profile_like_icon);

    }

    public void setUserInfo(BBUserInfo userInfo, String location)
    {
        ageGenderLabel.setGender(userInfo.getGender());

        String ageStrValue = userInfo.getBirthday();
        // The birthday string is parsed as an int, so a non-numeric value throws
        // NumberFormatException. The age is set only when both the parsed value and the computed
        // age are positive; otherwise the label keeps its earlier age.
        if (!TextUtils.isEmpty(ageStrValue))
        {
            int ageValue = Integer.parseInt(ageStrValue);
            int age = TimeUtils.getAgeYears(ageValue);
            if (age > 0 && ageValue > 0)
            {
                ageGenderLabel.setAge(age);
            }
        }

        // An empty location leaves the location view's visibility as the layout set it.
        if (!TextUtils.isEmpty(location))
        {
            locationView.setVisibility(View.VISIBLE);
            locationView.setText(location);
        }

        // INVISIBLE, unlike GONE, keeps the icon's space in the layout.
        int likeIconVisibility = userInfo.isLike() ? View.VISIBLE : View.INVISIBLE;
        likeIcon.setVisibility(likeIconVisibility);
    }
}
