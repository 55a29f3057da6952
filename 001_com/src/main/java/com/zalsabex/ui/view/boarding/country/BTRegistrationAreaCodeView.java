/*
 * Builds a searchable, single-choice country list inside a close-action view. _createContentView
 * makes the bare ListView, and onViewInit then hands it to a CountryListController and routes
 * action bar search queries to that controller. onDestroy detaches the controller again. listView
 * must already exist when onViewInit runs, because onViewInit uses it.
 */
package com.zalsabex.ui.view.boarding.country;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

import com.zalsabex.app.mm.R;
import com.zalsabex.ui.view.boarding.CountryListController;
import com.veltenex.ui.base.BBBaseCloseActionView;
import com.veltenex.util.ResourceHelper;

public class BTRegistrationAreaCodeView extends BBBaseCloseActionView
{
    protected ListView listView;
    /**
     * Created in onViewInit, then used both as the list's controller and as the search query
     * listener; onDestroy assumes onViewInit has set it.
     */
    private CountryListController listAdapter;

    public BTRegistrationAreaCodeView(Context context)
    {
        super(context);
    }

    @Override
    public void onViewInit()
    {
        super.onViewInit();

        //setup list adapter
        listAdapter = new CountryListController();
        // Choice mode is set before attach, so the list already allows only one checked row when
        // the controller takes it over.
        listView.setChoiceMode(AbsListView.CHOICE_MODE_SINGLE);
        listAdapter.attach(listView, this);

        setCaption(ResourceHelper.getString(R.string.bt_boarding_select_country));

        // init action bar query support
        m_actionBar.showSearchView();
        // Each change of the search text is passed to the same controller that drives the list.
        m_actionBar.setQueryChangedListener(listAdapter);
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        // Releases the controller from the list it was attached to in onViewInit.
        listAdapter.detach();
    }

    @Override
    protected View _createContentView(Context parent)
    {
        listView = new ListView(parent);
        listView.setCacheColorHint(Color.TRANSPARENT);
        listView.setBackgroundColor(Color.WHITE);
        // A height of 0 together with a null divider removes the row separators.
        listView.setDividerHeight(0);
        listView.setDivider(null);

        return listView;
    }

    @Override
    protected int _getContentViewId()
    {
        // Returns 0 because the content is built in code by _createContentView, not from a layout.
        return 0;
    }
}
