/*
 * Popup with three rating items shown next to an anchor view. Each item carries its own view id as
 * its tag, and a tap passes that id to the LikeCallback set through setClickListener.
 * showLikePanel centres the panel horizontally on the anchor and places it above. If there is too
 * little room above, it flips the panel and shows it below.
 */
package com.zalsabex.buzz.ui.post;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;

import com.zalsabex.buzz.R;
import com.veltenex.ui.control.BasePopupWindow;
import com.veltenex.util.DensityUtil;

public class BTBuzzRatePopup extends BasePopupWindow {

	public interface LikeCallback {
		void onLikeClick(int type);
	}

	private LikeCallback likeCallback;

	public BTBuzzRatePopup(Context context) {
		super(context);
		initView();
	}

	/**
	 * The view id doubles as the rating type, because it is stored as each item's tag and read
	 * back in __like.
	 */
	int[] resourceIdArray = new int[] { R.id.dl_like_item_unhappy,
			R.id.dl_like_item_smile, R.id.dl_like_item_heart};

	private void initView() {

		setContentView(R.layout.bt_buzz_like_popup);

		for (int i = 0; i < resourceIdArray.length; i++) {
			View item = m_rootView.findViewById(resourceIdArray[i]);
			item.setTag(resourceIdArray[i]);
			item.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					__like(v);
				}
			});
		}
	}

	final void __like(View v) {
		Integer type = (Integer) v.getTag();
		// Taps made before setClickListener is called are dropped.
		if (likeCallback != null) {
			likeCallback.onLikeClick(type);
		}
	}

	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	public void rotatePanel() {
		ViewGroup view = (ViewGroup) m_rootView;
		int count = view.getChildCount();
		for (int i = 0; i < count; ++i) {
			View child = view.getChildAt(i);
			child.setRotation(180);
		}
		view.setRotation(180);
	}

	public void setClickListener(LikeCallback onLike) {
		likeCallback = onLike;
	}

	public void showLikePanel(View anchor, String buzzId) {
		int[] loc = new int[2];
		anchor.getLocationOnScreen(loc);

		int width = anchor.getMeasuredWidth();
		int height = anchor.getMeasuredHeight();

		m_rootView.measure(LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT);

		int panelHeight = m_rootView.getMeasuredHeight();

		// Example: an anchor at x 100 that is 60 wide, with a panel 200 wide, gives x = 100 + 30 -
		// 100 = 30.
		int x = loc[0] + width / 2 - m_rootView.getMeasuredWidth() / 2;
		int y = loc[1] - panelHeight;

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			DensityUtil.getInstance();
			// If the panel top would come within 75 dp of the screen top, the panel is rotated and
			// placed right below the anchor; on older platforms it always stays above.
			if (y < DensityUtil.dpToPx(75)) {
				rotatePanel();
				y = loc[1] + height;
			}
		}

		showAt(anchor, x, y);
	}

}
