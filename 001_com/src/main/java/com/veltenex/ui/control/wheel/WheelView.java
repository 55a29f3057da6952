package com.veltenex.ui.control.wheel;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;
import android.widget.Scroller;

import com.veltenex.ui.control.wheel.adapter.BaseWheelTextAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * A vertical picker: the adapter's rows turn past a center row by drag or fling and stop on a whole
 * item. Cyclic wheels wrap from the last item to the first. An optional label stands right of the
 * center row.
 */
public class WheelView extends LinearLayout {
	private static final int VISIBLE_ITEMS = 5;
	private static final int ITEM_HEIGHT_DP = 40;

	private BaseWheelTextAdapter viewAdapter;
	private int currentItem;
	private boolean cyclic;
	private CharSequence label;
	private final int itemHeight;
	private float offset;
	private float lastY;
	private int lastScrollerY;
	private boolean flinging;
	private boolean settling;
	private final Scroller scroller;
	private VelocityTracker velocityTracker;
	private final Paint labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint linePaint = new Paint();
	private final List<View> rows = new ArrayList<View>();

	private final List<WheelValueListener> valueListeners = new ArrayList<WheelValueListener>();
	private final List<WheelChangedListener> changedListeners = new ArrayList<WheelChangedListener>();
	private final List<OnWheelSelectedListener> changingListeners = new ArrayList<OnWheelSelectedListener>();
	private final List<OnWheelSettledListener> scrollingListeners = new ArrayList<OnWheelSettledListener>();

	private final DataSetObserver dataObserver = new DataSetObserver() {
		@Override
		public void onChanged() {
			buildRows();
		}
	};

	public WheelView(Context context) {
		this(context, null);
	}

	public WheelView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		setWillNotDraw(false);
		float density = context.getResources().getDisplayMetrics().density;
		itemHeight = Math.round(ITEM_HEIGHT_DP * density);
		scroller = new Scroller(context);
		labelPaint.setTextSize(14 * density);
		labelPaint.setColor(0xFF585858);
		linePaint.setColor(0xFFBDBDBD);
		linePaint.setStrokeWidth(Math.max(1, density));
	}

	public void setViewAdapter(BaseWheelTextAdapter adapter) {
		if (viewAdapter != null) {
			viewAdapter.unregisterDataSetObserver(dataObserver);
		}
		viewAdapter = adapter;
		if (adapter != null) {
			adapter.registerDataSetObserver(dataObserver);
			int count = adapter.getItemsCount();
			currentItem = count == 0 ? 0 : Math.max(0, Math.min(currentItem, count - 1));
		}
		offset = 0;
		removeAllViews();
		rows.clear();
		buildRows();
	}

	public BaseWheelTextAdapter getViewAdapter() {
		return viewAdapter;
	}

	public int getCurrentItem() {
		return currentItem;
	}

	public void setCurrentItem(int index) {
		setCurrentItem(index, false);
	}

	/** Puts the given item in the center row; out-of-range indexes wrap on a cyclic wheel and are ignored otherwise. */
	public void setCurrentItem(int index, boolean animated) {
		int count = viewAdapter == null ? 0 : viewAdapter.getItemsCount();
		if (count > 0) {
			if (index < 0 || index >= count) {
				if (!cyclic) {
					return;
				}
				index = ((index % count) + count) % count;
			}
		}
		scroller.forceFinished(true);
		flinging = false;
		settling = false;
		offset = 0;
		changeCurrentItem(index);
	}

	public void setCyclic(boolean isCyclic) {
		cyclic = isCyclic;
		buildRows();
	}

	public boolean isCyclic() {
		return cyclic;
	}

	public void setLabel(CharSequence text) {
		label = text;
		invalidate();
	}

	public void addValueListener(WheelValueListener listener) {
		valueListeners.add(listener);
	}

	public void addChangedListener(WheelChangedListener listener) {
		changedListeners.add(listener);
	}

	public void addChangingListener(OnWheelSelectedListener listener) {
		changingListeners.add(listener);
	}

	public void addScrollingListener(OnWheelSettledListener listener) {
		scrollingListeners.add(listener);
	}

	private void changeCurrentItem(int index) {
		boolean changed = index != currentItem;
		currentItem = index;
		if (viewAdapter != null) {
			// the adapter redraws its selected row; buildRows runs through the data observer
			viewAdapter.setSelectedIndex(index);
		}
		buildRows();
		if (changed) {
			for (OnWheelSelectedListener listener : new ArrayList<OnWheelSelectedListener>(changingListeners)) {
				listener.onDurationSelected(this);
			}
			for (WheelChangedListener listener : new ArrayList<WheelChangedListener>(changedListeners)) {
				listener.onWheelChanged(this);
			}
			for (WheelValueListener listener : new ArrayList<WheelValueListener>(valueListeners)) {
				listener.onValueChanged(this);
			}
		}
	}

	/** The item index shown at the given distance from the center row, or -1 for an empty row. */
	private int itemAt(int distance) {
		int count = viewAdapter == null ? 0 : viewAdapter.getItemsCount();
		if (count == 0) {
			return -1;
		}
		int index = currentItem + distance;
		if (cyclic) {
			return ((index % count) + count) % count;
		}
		return index < 0 || index >= count ? -1 : index;
	}

	private void buildRows() {
		int half = VISIBLE_ITEMS / 2;
		for (int i = 0; i < VISIBLE_ITEMS; i++) {
			int index = itemAt(i - half);
			View cached = i < rows.size() ? rows.get(i) : null;
			View row = index < 0 ? null : viewAdapter.getItem(index, cached, this);
			if (row == null) {
				row = cached != null && !(cached instanceof android.widget.TextView) ? cached : new View(getContext());
			}
			if (i < rows.size()) {
				if (rows.get(i) != row) {
					removeViewAt(i);
					addView(row, i, new LayoutParams(LayoutParams.MATCH_PARENT, itemHeight));
					rows.set(i, row);
				}
			} else {
				addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, itemHeight));
				rows.add(row);
			}
			row.setVisibility(index < 0 ? INVISIBLE : VISIBLE);
		}
		applyOffset();
	}

	private void applyOffset() {
		float base = (getHeight() > 0 ? getHeight() - itemHeight * VISIBLE_ITEMS : 0) / 2f;
		for (View row : rows) {
			row.setTranslationY(base + offset);
		}
		invalidate();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
			heightMeasureSpec = MeasureSpec.makeMeasureSpec(itemHeight * VISIBLE_ITEMS, MeasureSpec.EXACTLY);
		}
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		applyOffset();
	}

	/** Moves the rows by dy pixels, turning to the next or previous item each time half a row is passed. */
	private void scrollRows(float dy) {
		offset += dy;
		while (offset > itemHeight / 2f) {
			if (itemAt(-1) < 0) {
				offset = Math.min(offset, itemHeight / 2f);
				break;
			}
			offset -= itemHeight;
			changeCurrentItem(itemAt(-1));
		}
		while (offset < -itemHeight / 2f) {
			if (itemAt(1) < 0) {
				offset = Math.max(offset, -itemHeight / 2f);
				break;
			}
			offset += itemHeight;
			changeCurrentItem(itemAt(1));
		}
		applyOffset();
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
		return isEnabled() && viewAdapter != null;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (!isEnabled() || viewAdapter == null) {
			return false;
		}
		if (velocityTracker == null) {
			velocityTracker = VelocityTracker.obtain();
		}
		velocityTracker.addMovement(event);
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			scroller.forceFinished(true);
			flinging = false;
			settling = false;
			lastY = event.getY();
			if (getParent() != null) {
				getParent().requestDisallowInterceptTouchEvent(true);
			}
			break;
		case MotionEvent.ACTION_MOVE:
			scrollRows(event.getY() - lastY);
			lastY = event.getY();
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			velocityTracker.computeCurrentVelocity(1000);
			int velocity = (int) velocityTracker.getYVelocity();
			velocityTracker.recycle();
			velocityTracker = null;
			if (Math.abs(velocity) > ViewConfiguration.get(getContext()).getScaledMinimumFlingVelocity()) {
				lastScrollerY = 0;
				flinging = true;
				scroller.fling(0, 0, 0, velocity, 0, 0, -itemHeight * 1000, itemHeight * 1000);
				invalidate();
			} else {
				settle();
			}
			break;
		default:
			break;
		}
		return true;
	}

	private void settle() {
		flinging = false;
		settling = true;
		lastScrollerY = 0;
		scroller.startScroll(0, 0, 0, Math.round(-offset), 200);
		invalidate();
	}

	@Override
	public void computeScroll() {
		if (!flinging && !settling) {
			return;
		}
		if (scroller.computeScrollOffset()) {
			int y = scroller.getCurrY();
			scrollRows(y - lastScrollerY);
			lastScrollerY = y;
			boolean stuck = flinging && itemAt(offset > 0 ? -1 : 1) < 0;
			if (stuck) {
				scroller.forceFinished(true);
			}
			invalidate();
			return;
		}
		if (flinging) {
			settle();
			return;
		}
		settling = false;
		offset = 0;
		applyOffset();
		for (OnWheelSettledListener listener : new ArrayList<OnWheelSettledListener>(scrollingListeners)) {
			listener.onScrollSettled(this, currentItem);
		}
	}

	@Override
	protected void dispatchDraw(Canvas canvas) {
		super.dispatchDraw(canvas);
		float top = (getHeight() - itemHeight) / 2f;
		canvas.drawLine(0, top, getWidth(), top, linePaint);
		canvas.drawLine(0, top + itemHeight, getWidth(), top + itemHeight, linePaint);
		if (label != null && label.length() > 0) {
			String text = label.toString();
			float x = getWidth() - getPaddingRight() - labelPaint.measureText(text) - linePaint.getStrokeWidth() * 8;
			Paint.FontMetrics metrics = labelPaint.getFontMetrics();
			float y = getHeight() / 2f - (metrics.ascent + metrics.descent) / 2f;
			canvas.drawText(text, x, y, labelPaint);
		}
	}
}
