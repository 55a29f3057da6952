/*
 * Lays out children in a grid of square cells and lets a long press pick up one cell and drag it
 * to another slot. Touch-down records the press point, and onClick and onLongClick turn that point
 * into a child index. A long press sets dragIndex and enlarges and fades that child. ACTION_MOVE
 * then moves the child under the finger and animates the others toward their shifted slots,
 * recording their shown slots in positionMap. ACTION_UP either commits the reorder by rebuilding
 * the child list or snaps the child back, then calls the rearrange callback. Subclasses add
 * children in populateItems, which reload calls after removing all views.
 */
package com.veltenex.ui.control.profile.image;

import android.content.Context;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.ImageView;

import com.veltenex.util.DimensionConstants;

import java.util.ArrayList;
import java.util.Collections;

/**
 * A draggable GridView widget allowing swapping of grid items.
 */
public abstract class BBAbstractDraggableGridView extends ViewGroup implements
        View.OnClickListener, View.OnLongClickListener, View.OnTouchListener {
    /**
     * Fraction of each column's width given to the item itself; the rest is split into gaps.
     * Because it is static, every grid instance shares it.
     */
    public static float scale = 0.9f;
    /**
     * Length in milliseconds of the pick-up and slide animations; static and shared by every
     * instance.
     */
    public static int animDuration = 150;
    protected PictureGridAdapter adapter;
    /* config */
    protected int columns = 1;
    /**
     * Starting value only; onMeasure and layoutChildren recompute the gap from the width.
     */
    protected int gap = DimensionConstants.sizeTen * 2;
    protected int itemSize;
    /**
     * Vertical scroll in pixels: added to touch y in hit tests and subtracted from slot y in
     * positionOf.
     */
    protected int scrollOffset = 0;
    protected PictureGridCallback rearrangeListener;
    /* touch events */
    protected OnClickListener clickListener;
    /**
     * Latest touch point, updated on down and on every move, so getLastIndex always hit-tests the
     * most recent point; -1 falls in no cell.
     */
    protected int touchDownX = -1;
    protected int touchDownY = -1;
    /**
     * Slot the dragged item would land in, or -1 while none is chosen; reset after release.
     */
    protected int dropIndex = -1;
    /**
     * Set again on every ACTION_DOWN; onClick and onLongClick do nothing while it is false.
     */
    protected boolean clickEnabled = true;
    /* interal stuff */
    protected ArrayList<Integer> positionMap = new ArrayList<Integer>();

    /**
     * When false, a long press never starts a drag and ACTION_MOVE is not consumed.
     */
    protected boolean editable = true;

    /**
     * Custom drawing order is enabled so that getChildDrawingOrder can paint the dragged child
     * after, and over, its neighbours.
     */
    public BBAbstractDraggableGridView(Context context) {
        super(context);
        initListeners();
        setChildrenDrawingOrderEnabled(true);
    }

    public BBAbstractDraggableGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initListeners();
        setChildrenDrawingOrderEnabled(true);
    }

    /**
     * The grid listens to its own touch, click and long-click events. super.setOnClickListener is
     * needed because the override below only stores an outside listener, which onClick then calls.
     */
    private void initListeners() {
        setOnTouchListener(this);
        super.setOnClickListener(this);
        setOnLongClickListener(this);
    }

    @Override
    public void setOnClickListener(OnClickListener l) {
        clickListener = l;
    }

    /**
     * Each child added this way appends -1 to positionMap, meaning it is shown at its own index.
     */
    @Override
    public void addView(View child) {
        super.addView(child);
        positionMap.add(-1);
    }

    /**
     * Drops the matching positionMap entry so that later entries keep lining up with child
     * indices.
     */
    @Override
    public void removeViewAt(int index) {
        super.removeViewAt(index);
        positionMap.remove(index);
    }

    /**
     * Cell size is derived only on the first measure, while itemSize is still 0. With a 400 px
     * width, 4 columns and scale 0.9, itemSize = (int)(100 * 0.9) = 90 and gap = (400 - 360) / 5 =
     * 8.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (itemSize == 0) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            itemSize = (int) (getMeasuredWidth() / columns * scale);
            gap = (getMeasuredWidth() - itemSize * columns) / (columns + 1);
        }

        // set the height
        int rows = (getChildCount() - 1) / columns + 1;
        // rows is a ceiling division of child count by columns: 5 children in 4 columns give (5 -
        // 1) / 4 + 1 = 2 rows, so the height is 2 * 90 + 3 * 8 = 204. With no children, -1 / 4
        // truncates to 0, so one row is still reserved.
        int actualHeight = rows * itemSize + (rows + 1) * gap;
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), actualHeight);
    }

    /**
     * Only the horizontal bounds feed the layout; cell positions depend on width alone.
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Resize to fit everything
        layoutChildren(l, r);
    }

    /**
     * While a drag runs, the last drawing pass returns dragIndex so that the dragged child is
     * painted on top, and passes at or after dragIndex shift up by one to skip it. With 4 children
     * and dragIndex 1, the order is 0, 2, 3, 1.
     */
    @Override
    protected int getChildDrawingOrder(int childCount, int i) {
        if (dragIndex != -1) {
            if (i == childCount - 1) return dragIndex;
            if (i >= dragIndex) {
                i++;
            }
        }
        return i;
    }

    /**
     * Returns the index of the child at the given x,y, or -1 if there is none.
     */
    private int indexAt(int x, int y) {
        // Combines the column and row hit tests; a point in a gap or past the last child gives -1.
        int delta = -1;

        int col = cellIndexOf(x);
        int row = cellIndexOf(scrollOffset + y);

        if (col != -1 && row != -1) {
            // Row-major order: with 4 columns, column 2 of row 1 is index 6.
            int position = col + row * columns;
            if (position < getChildCount()) {
                delta = position;
            }
        }

        return delta;

    }

    /**
     * Given a coordinate, returns the row or column it falls in.
     * Returns -1 if it lies in a gap or out of bounds.
     */
    private int cellIndexOf(int coord) {
        // Walks the cells from the leading gap. With gap 8 and itemSize 90, coord 50 leaves 42,
        // which is cell 0. Coord 120 leaves 112, then 14, which is cell 1. Coord 100 leaves 92,
        // then -6, so it gives -1 because it lies in a gap. There is no upper bound here; indexAt
        // limits the result by child count.
        int val = coord - gap;
        int index = 0;
        while (val > 0) {
            if (val < itemSize) {
                // this is within the button's boundary
                return index;
            } else {
                val -= itemSize + gap;
                ++index;
            }
        }
        return -1;
    }

    /**
     * @param position index
     * @return Point(x, y)
     */
    private Point positionOf(int position) {
        // Inverse of the hit test. With 4 columns, gap 8 and itemSize 90, position 5 is column 1,
        // row 1, with its top-left corner at (106, 106) before the scroll is subtracted.
        int col = position % columns;
        int row = position / columns;
        int x = gap + (itemSize + gap) * col;
        int y = gap + (itemSize + gap) * row - scrollOffset;

        return new Point(x, y);
    }

    /* touch event handling */

    @Override
    public void onClick(View v) {
        // The index comes from the last touch point, not from v, which is the grid itself. The
        // item listener gets a null parent and the row number as its id.
        if (clickEnabled) {

            if (clickListener != null) {
                clickListener.onClick(v);
            }

            if (itemClickListener != null) {
                int i;
                if ((i = getLastIndex()) != -1) {
                    itemClickListener.onItemClick(null, getChildAt(i), i, i / columns);
                }
            }
        }
    }

    @Override
    public boolean onLongClick(View v) {
        // A drag starts only on an occupied cell that the rearrange callback allows. true is
        // returned for any occupied cell, even when the callback refused, so the long press is
        // consumed.
        if (clickEnabled && editable) {
            int lastIndex = getLastIndex();
            if (lastIndex != -1) {
                boolean canRemove = true;
                if (rearrangeListener != null) {
                    canRemove = rearrangeListener.canRemoveItem(lastIndex);
                }
                if (canRemove) {
                    dragIndex = lastIndex;
                    View dragView = getChildAt(dragIndex);
                    if (dragView != null) {
                        // The child is laid out again at 1.5 times its size, centred where it was.
                        // An item of 90 px at (8, 8) has its centre at 53, so the new 135 px box
                        // starts at 53 - 67 = -14.
                        int l = positionOf(dragIndex).x + itemSize / 2;
                        int t = positionOf(dragIndex).y + itemSize / 2;

                        l -= itemSize * 3 / 4;
                        t -= itemSize * 3 / 4;

                        dragView.layout(
                                l,
                                t,
                                l + itemSize * 3 / 2,
                                t + itemSize * 3 / 2);

                        AnimationSet animSet = new AnimationSet(true);

                        // The box first shows at 2/3 scale, which is the old size, and grows to
                        // full while fading to half opacity. Fill-after holds the end state until
                        // release clears the animation.
                        ScaleAnimation anim = new ScaleAnimation(0.667f, 1, 0.667f, 1, itemSize * 3 / 4, itemSize * 3 / 4);
                        anim.setDuration(animDuration);

                        AlphaAnimation alphaAnim = new AlphaAnimation(1, 0.5f);
                        alphaAnim.setDuration(animDuration);

                        animSet.addAnimation(anim);
                        animSet.addAnimation(alphaAnim);
                        animSet.setFillEnabled(true);
                        animSet.setFillAfter(true);

                        dragView.clearAnimation();
                        dragView.startAnimation(animSet);
                    }
                }
                return true;
            }
        }

        return false;
    }

    protected int dragIndex = -1;
    private AdapterView.OnItemClickListener itemClickListener;
    protected boolean touching = false;

    /**
     * Returns true only while a drag is active, so touches are consumed during a drag and
     * otherwise left to the click and long-click handlers.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                clickEnabled = true;
                touchDownX = (int) event.getX();
                touchDownY = (int) event.getY();
                touching = true;
                break;

            case MotionEvent.ACTION_MOVE:
                // A grid that is not editable does not consume moves and keeps no move state.
                if (!editable) return false;

                // Vertical movement since the previous event, positive when the finger moved up;
                // stored as dragDelta below.
                int delta = touchDownY - (int) event.getY();
                if (dragIndex != -1) {
                    int x = (int) event.getX();
                    int y = (int) event.getY();
                    // Keeps the enlarged child centred on the finger.
                    int l = x - (itemSize * 3 / 4);
                    int t = y - (itemSize * 3 / 4);
                    View dragItemView = getChildAt(dragIndex);
                    if (dragItemView != null) {
                        dragItemView.layout(l, t, l + itemSize * 3 / 2, t + itemSize * 3 / 2);
                    }
                    // Checks points a quarter cell to the left and to the right of the finger to
                    // choose the drop slot. If both checks hit the same cell, the finger is over
                    // its middle and nothing changes. If the right check hits a cell, that cell is
                    // the target. If only the left check hits, the finger is past that cell's
                    // right part and the target is the slot after it. The left check is skipped
                    // when the finger's row falls in a gap.
                    int newIndex = cellIndexOf(scrollOffset + y) == -1 ? -1 : indexAt(x - itemSize / 4, y);
                    int tmpIndex = indexAt(x + itemSize / 4, y);
                    if (newIndex == -1 && tmpIndex == -1)
                        newIndex = -1;
                    else if (newIndex == tmpIndex) newIndex = -1;
                    else if (tmpIndex >= 0) newIndex = tmpIndex;
                    else if (newIndex >= 0) newIndex++;
                    // Taking the dragged item out shifts later slots back by one, so dragging
                    // index 1 to a computed slot 3 gives a final index of 2.
                    if (dragIndex < newIndex) newIndex--;
                    // Neighbours are animated again only when the target slot actually changes.
                    if (dropIndex != newIndex && newIndex != -1) {
                        for (int i = 0; i < getChildCount(); i++) {
                            View child = getChildAt(i);
                            if (i != dragIndex) {
                                int newPos, oldPos;

                                // Items between the old and new index slide one slot toward the
                                // vacated one. Dragging 1 to 3 moves items 2 and 3 to slots 1 and
                                // 2, and dragging 3 to 1 moves items 1 and 2 to slots 2 and 3.
                                if (dragIndex < newIndex && i >= dragIndex + 1 && i <= newIndex)
                                    newPos = i - 1;
                                else if (newIndex < dragIndex && i >= newIndex && i < dragIndex)
                                    newPos = i + 1;
                                else newPos = i;

                                // The translation runs from the slot the child is shown in now
                                // (its own index when the entry is -1) to its new slot, both
                                // measured from its real layout. Fill-after keeps it there because
                                // real layout is unchanged until commit.
                                oldPos = positionMap.get(i) != -1 ? positionMap.get(i) : i;
                                if (oldPos != newPos) {
                                    Point old = positionOf(oldPos);
                                    Point nu = positionOf(newPos);
                                    Point oldDelta = new Point(old.x - child.getLeft(), old.y - child.getTop());
                                    Point nuDelta = new Point(nu.x - child.getLeft(), nu.y - child.getTop());
                                    TranslateAnimation anim = new TranslateAnimation(Animation.ABSOLUTE, oldDelta.x,
                                            Animation.ABSOLUTE, nuDelta.x, Animation.ABSOLUTE, oldDelta.y, Animation.ABSOLUTE, nuDelta.y);
                                    anim.setDuration(animDuration);
                                    anim.setFillEnabled(true);
                                    anim.setFillAfter(true);
                                    child.clearAnimation();
                                    child.startAnimation(anim);
                                    positionMap.set(i, newPos);
                                }
                            }
                        }
                        dropIndex = newIndex;
                    }
                }

                // Updated on every move so that the next delta and getLastIndex refer to this
                // point.
                touchDownX = (int) event.getX();
                touchDownY = (int) event.getY();

                dragDelta = delta;

                // During a drag the parent is asked not to intercept, so a scrolling container
                // cannot take over the gesture.
                if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(dragIndex != -1);

                break;

            case MotionEvent.ACTION_UP:
                // If a slot was chosen, the move is committed; otherwise the child snaps back to
                // its own cell at normal size. Either way the pick-up animation is cleared and
                // onDataChanged runs before the drag state is reset.
                if (dragIndex != -1) {
                    View dragItemView = getChildAt(dragIndex);
                    if (dragItemView == null) break;
                    if (dropIndex != -1) {
                        commitRearrange();
                    } else {
                        Point p = positionOf(dragIndex);
                        dragItemView.layout(p.x, p.y, p.x + itemSize, p.y + itemSize);
                    }
                    dragItemView.clearAnimation();
                    if (dragItemView instanceof ImageView) {
                        ImageView dragImageView = (ImageView) dragItemView;
                        // ImageView.setAlpha(int) takes 0 to 255, so this restores full opacity.
                        dragImageView.setAlpha(0xff);
                    }

                    if (rearrangeListener != null) {
                        rearrangeListener.onDataChanged(); //fire datachange event
                    }

                    dropIndex = -1;
                    dragIndex = -1;
                }
                touching = false;
                break;
        }

        return dragIndex != -1;
    }

    /**
     * dragDelta stores the delta y from the previous ACTION_MOVE event. Positive values indicate
     * an upward drag, negative values indicates a downward drag.
     */
    protected float dragDelta = 0;

    /**
     * Reports the move first, then rebuilds the children in the new order. All views are detached,
     * and the dragged view is moved one swap at a time until it reaches dropIndex, or is appended
     * when dropIndex equals the count. The views are then added again with their positionMap
     * entries reset. From 1 to 3, [A, B, C, D] becomes [A, C, B, D] and then [A, C, D, B].
     */
    private void commitRearrange() {
        if (rearrangeListener != null) {
            rearrangeListener.onItemMoved(dragIndex, dropIndex);
        }

        ArrayList<View> tmp = new ArrayList<View>();
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).clearAnimation();
            tmp.add(getChildAt(i));
        }
        removeAllViews();

        int dif = dragIndex < dropIndex ? 1 : -1;
        while (dragIndex != dropIndex) {
            if (dropIndex == tmp.size()) {
                tmp.add(tmp.remove(dragIndex));
                dragIndex = dropIndex;
            } else if (dragIndex < dropIndex) {
                Collections.swap(tmp, dragIndex, dragIndex + dif);
                dragIndex += dif;
            } else if (dragIndex > dropIndex) {
                Collections.swap(tmp, dragIndex, dragIndex + dif);
                dragIndex += dif;
            }
        }

        for (int i = 0; i < tmp.size(); i++) {
            positionMap.set(i, -1);
            addView(tmp.get(i));
        }

        layoutChildren(getLeft(), getRight());
    }

    /**
     * Recomputes the cell size from the given horizontal bounds on each layout, with columns kept
     * at 1 or more. Every child is placed except the dragged one, which follows the finger.
     * itemSize is rounded after integer division: 401 px in 4 columns gives 100 and then 90, with
     * gap (401 - 360) / 5 = 8.
     */
    private void layoutChildren(int l, int r) {
        columns = Math.max(columns, 1); //Min 1 column...
        itemSize = (r - l) / columns;
        itemSize = Math.round(itemSize * scale);
        gap = (r - l - itemSize * columns) / (columns + 1);

        for (int index = 0; index < getChildCount(); ++index) {
            if (index != dragIndex) {
                Point xy = positionOf(index);
                View child = getChildAt(index);
                if (child != null) {
                    child.layout(xy.x, xy.y, xy.x + itemSize, xy.y + itemSize);
                }
            }
        }
    }

    /**
     * Calculate the maximum height to scroll.
     *
     * @return The maximum number of pixels that make sense to scroll.
     */
    protected int getMaxScroll() {
        // Content height minus view height, which is negative when everything fits. 5 children in
        // 4 columns with itemSize 90 and gap 8 give 2 rows, or 204 px of content.
        int rowCount = (int) Math.ceil((double) getChildCount() / columns);
        return rowCount * itemSize + (rowCount + 1) * gap - getHeight();
    }

    /**
     * -1 before any touch, or when the latest point is in a gap or past the last child.
     */
    public int getLastIndex() {
        return indexAt(touchDownX, touchDownY);
    }

    public void setOnRearrangeListener(PictureGridCallback l) {
        rearrangeListener = l;
    }

    /* ADAPTER */

    public void setOnItemClickListener(AdapterView.OnItemClickListener l) {
        itemClickListener = l;
    }

    public void setAdapter(PictureGridAdapter adapter) {
        this.adapter = adapter;
    }

    /**
     * Does nothing until an adapter is set.
     */
    public final void reload() {
        if (adapter != null) {
            removeAllViews();
            populateItems();
            postInvalidate();
        }
    }

    protected abstract void populateItems();

    /**
     * Reloads so that items which depend on editability can be added or dropped.
     */
    public void setEditable(boolean editable) {
        this.editable = editable;
        reload();
    }

    public final boolean isEditable() {
        return editable;
    }
}
