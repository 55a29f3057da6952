/*
 * Tab header with a large bold number above a small caption, on a white background. Callers fill
 * both through setTitle and setNumber, and selection changes only the number's color.
 */
package com.zalsabex.bars.ui.user;

import android.content.Context;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.zalsabex.bars.R;
import com.veltenex.util.DimenUtil;
import com.veltenex.util.ResourceUtil;
import com.ixtefen.android.uikit.tab.cell.GBaseTabHeaderView;
import com.ixtefen.android.widget.BTextView;

public class BTBarUserTabHeader extends GBaseTabHeaderView
{
    private BTextView numberView;
    private BTextView text;

    public BTBarUserTabHeader(final Context context){

        super(context);
        initView(context);
    }

    private void initView(Context context) {

        setOrientation(LinearLayout.VERTICAL);
        // The fixed height of five spacing units must hold the number and caption, including their
        // padding.
        setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DimenUtil.spacing * 5));

        numberView = new BTextView(context);
        numberView.setGravity(Gravity.CENTER);
        numberView.setTextSize(24);
        numberView.setTypeface(null, Typeface.BOLD);
        numberView.setTextColor(ResourceUtil.getColor(R.color.bar_search_tab));
        numberView.setPadding(0, DimenUtil.spacing, 0, 0);
        this.addView(numberView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        text = new BTextView(context);
        text.setGravity(Gravity.CENTER);
        text.setTextSize(11);
        text.setTextColor(ResourceUtil.getColor(R.color.opacity_54_black));
        text.setPadding(0,0,0,DimenUtil.spacing);
        this.addView(text, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        this.setBackgroundColor(ResourceUtil.getColor(R.color.white));
    }

    public void setTitle(String text) {
        this.text.setText(text);
    }

    public void setNumber(String number) {
        this.numberView.setText(number);
    }

    @Override
    public void onHeaderSelected() {
        // The selected header draws its number in black; onHeaderDeselected restores the normal
        // tab color.
        numberView.setTextColor(ResourceUtil.getColor(R.color.zalsabex_black));
    }

    @Override
    public void onHeaderDeselected() {
        numberView.setTextColor(ResourceUtil.getColor(R.color.bar_search_tab));
    }
}
