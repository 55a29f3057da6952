/*
 * Activity base that adds nothing to BBBaseActivity; onCreate only delegates to it.
 */
package com.veltenex.ui.base;

import android.os.Bundle;

public class BBBaseActionActivity extends BBBaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

}
