/*
 * Translates a spinner selection back to its option key: run reads the spinner's current text,
 * finds a key whose option string equals it, and posts PROFILE_TEXT_EDIT with the item's label id
 * and that key.
 */
package com.veltenex.ui.control.profile.cell.item;

import android.util.Pair;

import com.veltenex.protocol.notify.NotificationHelper;
import com.veltenex.ui.base.ActivityResultCallback;
import com.veltenex.ui.control.profile.cell.view.BBProfileSingleLineSpinnerItemView;
import com.veltenex.util.AppLog;

final class SpinnerCellCallback implements ActivityResultCallback {
    
    final SpinnerCellItem item;
    final BBProfileSingleLineSpinnerItemView view;
    
    SpinnerCellCallback(SpinnerCellItem item, BBProfileSingleLineSpinnerItemView view) {
        super();
        this.item = item;
        this.view = view;
    }
    
    @Override
    public final void run(int resultCode, Object data) {
        String value = this.view.getText();
        // This is a linear search over a HashMap, so if two keys share the same string, which key
        // gets reported is not defined.
        for(Integer i : this.item.options.keySet()){
            if(this.item.options.get(i).equals(value)){
                NotificationHelper.fire("PROFILE_TEXT_EDIT", new Pair<Integer, Object>(this.item.labelResId, i));
                return;
            }
        }
        // Nothing is posted when no option string matches the spinner text; the miss is only
        // logged.
        AppLog.error("Can't find index with value="+value);
        
    }
    
}
