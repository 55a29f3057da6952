/*
 * A ListView that, right at construction, swaps or blanks the framework's overscroll edge effects
 * by reflecting into AbsListView's private mEdgeGlowTop and mEdgeGlowBottom fields. CompatUtils
 * decides the path: replacement puts one EdgeGlowDrawable into both fields, while clearing sets
 * the mEdge and mGlow drawables inside the existing edge objects to transparent. Any reflection
 * failure is logged and skips the rest of that path.
 */
package com.veltenex.ui.control;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.widget.AbsListView;
import android.widget.ListView;

import com.veltenex.device.CompatUtils;
import com.veltenex.util.Logger;

import java.lang.reflect.Field;

public class BBListView extends ListView {

    public BBListView(Context context) {
        super(context);
        fixEdgeGlow();
    }

    public BBListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        fixEdgeGlow();
    }

    // replaces or clears the list's overscroll glow through reflection
    private void fixEdgeGlow() {
        // Replacement is checked first; clearing runs only when replacement is not allowed, and
        // neither runs if CompatUtils allows neither.
        if (CompatUtils.canReplaceEdgeGlow()) {
            try {
                // A single drawable instance is shared by the top and bottom edges.
                EdgeGlowDrawable d = new EdgeGlowDrawable(getContext());
                Field field = AbsListView.class.getDeclaredField("mEdgeGlowTop");
                field.setAccessible(true);
                Object edge = field.get(this);
                
                // A null field means there is no edge object to swap, so that edge is left alone.
                if (edge != null) {
                    field.set(this, d);
                }
                
                field = AbsListView.class.getDeclaredField("mEdgeGlowBottom");
                field.setAccessible(true);
                edge = field.get(this);
                if (edge != null) {
                    field.set(this, d);
                }
               
            } catch (Exception e) {
                Logger.logException(e);
            }
        } else if (CompatUtils.canClearEdgeGlow()) {
            try {
                Field field = AbsListView.class.getDeclaredField("mEdgeGlowTop");
                field.setAccessible(true);
                Object edge = field.get(this);
                if (edge != null) {
                    // mEdge and mGlow are looked up on the edge object's runtime class, so a class
                    // without them throws NoSuchFieldException into the catch below.
                    Class<?> clazz = edge.getClass();
                    Field mEdge = clazz.getDeclaredField("mEdge");
                    mEdge.setAccessible(true);
                    mEdge.set(edge, new ColorDrawable(Color.TRANSPARENT));
                    field = clazz.getDeclaredField("mGlow");
                    field.setAccessible(true);
                    field.set(edge, new ColorDrawable(Color.TRANSPARENT));
                    
                    // This writes the same object back into the field it was just read from.
                    field = AbsListView.class.getDeclaredField("mEdgeGlowTop");
                    field.setAccessible(true);
                    field.set(this, edge);
                }
                
                field = AbsListView.class.getDeclaredField("mEdgeGlowBottom");
                field.setAccessible(true);
                Object bottomEdge = field.get(this);
                if (bottomEdge != null) {
                    // the top edge object is cleared again and reused for the bottom edge
                    Class<?> clazz = bottomEdge.getClass();
                    Field mEdge = clazz.getDeclaredField("mEdge");
                    mEdge.setAccessible(true);
                    mEdge.set(edge, new ColorDrawable(Color.TRANSPARENT));
                    field = clazz.getDeclaredField("mGlow");
                    field.setAccessible(true);
                    field.set(edge, new ColorDrawable(Color.TRANSPARENT));
                    
                    field = AbsListView.class.getDeclaredField("mEdgeGlowBottom");
                    field.setAccessible(true);
                    field.set(this, edge);
                }
            
            } catch (Exception e) {
                // A failure here can leave the top edge cleared and the bottom edge untouched.
                Logger.logException(e);
            }
        }
    }
}
