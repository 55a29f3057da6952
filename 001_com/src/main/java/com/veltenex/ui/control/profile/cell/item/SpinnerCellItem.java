/*
 * Describes a content-section row whose value is chosen from a keyed set of option strings. The
 * public constructor looks up the starting string by key, and getItemView fills a spinner view
 * with the option strings and attaches a SpinnerCellCallback that maps the selection back to a
 * key.
 */
package com.veltenex.ui.control.profile.cell.item;

import android.content.Context;
import android.view.View;

import com.veltenex.ui.control.profile.cell.view.BBProfileSingleLineSpinnerItemView;

import java.util.HashMap;
import java.util.Map;

public final class SpinnerCellItem extends ProfileCellItem {

    int labelResId;
    /**
     * Package-private copy of the caller's map, so later changes to that map do not reach this
     * row; SpinnerCellCallback searches it.
     */
    HashMap<Integer, String> options;
    private String value;
    private int iconResId;
    private boolean editable = false;
    
    private SpinnerCellItem(int labelResId, String value, int iconResId) {
        super(SECTION_CONTENT);
        this.labelResId = labelResId;
        this.value = value;
        this.iconResId = -1;
    }

    public SpinnerCellItem(int labelResId, int key, Map<Integer, String> options) {
        // With the usual Map.get behaviour, a key that is not in options gives the row a null
        // starting value.
        this(labelResId, options.get(key), options);
    }
    private SpinnerCellItem(int labelResId, String value, Map<Integer, String> options) {
        this(labelResId, value, -1);
        this.options = new HashMap<Integer, String>(options);
        
    }
    
    public final void setEditable(boolean editable) {
        this.editable = editable;
    }
    
    @Override
    public final View getItemView(Context context) {
        BBProfileSingleLineSpinnerItemView view = new BBProfileSingleLineSpinnerItemView(context);
        if(this.iconResId != -1) {
            view.setIcon(this.iconResId );
        }
        
        if(this.options != null){
            // HashMap iteration order is unspecified, so the spinner's option order need not
            // follow key order.
            for(String s : options.values()){
                view.addOption(s);
            }
            view.showOptions();
        }
        view.setLabel(this.labelResId);
        view.setValue(this.value);
        // The callback keeps the view so it can read the selected text when it runs.
        view.setEditable(editable, new SpinnerCellCallback(this,view) );
        return view;
        
    }
    
}
