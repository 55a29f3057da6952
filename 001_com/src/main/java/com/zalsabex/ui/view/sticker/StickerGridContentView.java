/*
 * Fills one sticker tab with a three-column grid of the sticker names for the group at the given
 * position. Tapping a cell returns that name to the caller with RESULT_OK and closes the picker.
 */
package com.zalsabex.ui.view.sticker;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import com.ixtefen.android.uikit.tab.cell.GBaseTabContentView;

import java.util.List;

final class StickerGridContentView extends GBaseTabContentView implements AdapterView.OnItemClickListener {
  final BTStickerSelectionView selectionView;
  private GridView gridView;

  public StickerGridContentView(BTStickerSelectionView bTStickerSelectionView, Context context, int position) {
    super(context);
    gridView = new GridView(getContext()) ;
    selectionView = bTStickerSelectionView;
    gridView.setNumColumns(3);
    // The position indexes stickerNamesByGroup, so it must be below that list's size;
    // StickerTabAdapter passes tab positions counted from groupNames.
    gridView.setAdapter(new StickerGridAdapter((List) selectionView.stickerNamesByGroup.get(position), (byte) 0));
    gridView.setOnItemClickListener(this);
    addView(gridView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
  }

  public final void onItemClick(AdapterView parent, View view, int i, long l) {
    Intent intent = new Intent();
    intent.putExtra("STICKER_NAME", (String) gridView.getItemAtPosition(i));
    selectionView.getActivity().setResult(Activity.RESULT_OK, intent);
    selectionView.finishActivity();
  }
}
