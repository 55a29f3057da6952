/*
 * Opens the sticker picker for a result with request code 1001; the chosen name comes back as the
 * "STICKER_NAME" extra that StickerGridContentView puts in the result intent.
 */
package com.zalsabex.ui.view.sticker;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.veltenex.ui.base.BBBaseActionActivity;

public class BTStickerSelectionActivity extends BBBaseActionActivity {
  public static void start(Activity activity) {
    activity.startActivityForResult(new Intent(activity, BTStickerSelectionActivity.class), 1001);
  }

  protected void _onUIBuild(Bundle savedInstanceState) {
    super._onUIBuild(savedInstanceState);
    setContentView(new BTStickerSelectionView(this));
  }
}
