/*
 * Adds nothing to BBBaseActionActivity; each game screen activity here extends it.
 */
package com.zalsabex.game.ui;

import com.veltenex.ui.base.BBBaseActionActivity;

public class BTBaseGameActivity extends BBBaseActionActivity {

}
