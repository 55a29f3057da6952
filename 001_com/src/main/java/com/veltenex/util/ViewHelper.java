/*
 * Wraps findViewById lookups on a parent view with type checks, so callers set text, images,
 * visibility, enabled state, alpha, backgrounds, click listeners and checked state by id. Most
 * setters skip a missing view, and some log through AppLog or BuildSwitches when the view is
 * absent or of the wrong type. setCheckedWithListener pairs a checkbox with its row and installs
 * CheckBoxClickListener, so a click on the row toggles the box. After the alias comment every
 * member forwards to one above under another name, except findView, which does its own cast.
 */
package com.veltenex.util;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.Checkable;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.toolbox.NetworkImageView;
import com.veltenex.app.BuildSwitches;
import com.veltenex.media.ImageCache;
import com.veltenex.platform.GoogleServices;
import com.veltenex.ui.control.BBAvatarControl;

public final class ViewHelper {
    // avatar
    public static void setAvatar(View parent, int viewId, long userid) {
        // Anything other than a BBAvatarControl, a missing view included, is logged and left
        // unchanged.
        View avatarView = parent.findViewById(viewId);
        if (avatarView instanceof BBAvatarControl) {
            ((BBAvatarControl) avatarView).setAvatarId(userid);
        } else {
            AppLog.error("not avatar control:%s", avatarView);
        }
    }
    
    public static void setText2(View parent, int viewId, String text) {
        View textView = parent.findViewById(viewId);
        // A null or non-TextView result is logged with the view, and no text is set.
        if ((textView == null) || (!(textView instanceof TextView))) {   
            AppLog.error("not textview control:%s", textView);
        } else {
            TextView txtView = (TextView)textView;
            txtView.setText(text);
        }
    }
  
    public static void setTextRes(View parent, int viewId, int resId) {
        View textView = parent.findViewById(viewId);
        if ((textView == null) || (!(textView instanceof TextView))) {   
            // The same check as setText2, but the log message leaves out the view.
            AppLog.error("not textview control");
        } else {
            TextView txtView = (TextView)textView;
            txtView.setText(resId);
        }
    }
    
    public static void loadImageUrl(NetworkImageView view) {
        // Uses the loader held by the ImageCache singleton; clearImage and resetImage both call
        // this.
        view.setImageUrl("http://", ImageCache.getInstance().getImageLoader());
    }
    
    public static String getText2(View parent, int viewId) {
        String result;
        // Returns null both for a missing view and for one that is not a TextView; only the second
        // case is logged.
        View view = parent.findViewById(viewId);
        if (view == null) {
            result = null;
        } else if (view instanceof TextView) {
            result = ((TextView) view).getText().toString();
        } else {
            BuildSwitches.logError("view not support text:" + view);
            result = null;
        }
        return result;
    }
    
    public static void setOnClick(View contentView, int id, View.OnClickListener listener) {
        View view = contentView.findViewById(id);
        if (view != null) {
            view.setOnClickListener(listener);
        }
    }
    
    public static void setCheckedWithListener(View parent, int viewId, int checkboxId, boolean checked, CompoundButton.OnCheckedChangeListener listener) {
        View view = parent.findViewById(viewId);
        if (parent != null) {
            CheckBox checkBox;
            if (view != null && (checkBox = (CheckBox) view.findViewById(checkboxId)) != null) {
                // Clearing the listener first keeps setChecked from reporting this programmatic
                // state to it; the listener is attached again afterwards for user changes.
                checkBox.setOnCheckedChangeListener(null);
                checkBox.setChecked(checked);
                checkBox.setOnCheckedChangeListener(listener);
                // A click on the row view, not only on the box, toggles it through
                // CheckBoxClickListener; a null listener removes the row's click handler instead.
                view.setOnClickListener(listener == null ? null : new CheckBoxClickListener(checkBox, listener));
            }
        }
    }

    public static void setChecked2(View parent, int viewId, boolean checked) {
        View view = parent.findViewById(viewId);
        // Any CompoundButton, such as a Switch or RadioButton, is accepted; missing views and
        // views of other types are ignored.
        if (view!=null && (view instanceof CompoundButton)) {
            CompoundButton checkBox = (CompoundButton) view;
            checkBox.setChecked(checked);
        }
    }
    
    public static void setVisibility(View parent, int viewId, int visibility) {
        View view = parent.findViewById(viewId);
        if (view != null) {
            view.setVisibility(visibility);
        }
    }
    
    public static void setEnabled(View parent, int viewId, boolean enabled) {
        View view = parent.findViewById(viewId);
        if (view != null) {
            view.setEnabled(enabled);
        }
    }
    
    public static boolean isChecked2(View parent, int viewId) {
        boolean result;
        View view = parent.findViewById(viewId);
        // Missing or non-Checkable views read as unchecked.
        if (view != null && (view instanceof Checkable)) {
            result = ((Checkable) view).isChecked();
        } else {
            result = false;
        }
        return result;
    }
    
    public static void setBackground(View parent, int viewId, Drawable drawable) {
        View view = parent.findViewById(viewId);
        if (view != null) {
            // Clears the old background before setting the new one; a null drawable leaves none.
            view.setBackgroundDrawable(null);
            view.setBackgroundDrawable(drawable);
        }
    }
    
    public static void setImageResource(View parent, int viewId, int resourceId) {
        View view = parent.findViewById(viewId);
        // instanceof is false for null, so a missing view is skipped along with views of other
        // types.
        if (view instanceof ImageView) {
            ((ImageView) view).setImageDrawable(ResourceHelper.getDrawable(resourceId));
        }
    }
    
    public static void setImageBitmap2(View parent, int viewId, Bitmap bitmap) {
        View view = parent.findViewById(viewId);
        if (view instanceof ImageView) {
            ((ImageView) view).setImageBitmap(bitmap);
        }
    }
    
    @SuppressLint("NewApi")
    public static void setImageAlpha(int value, ImageView view) {
        // API 16 and later use setImageAlpha, and older versions fall back to ImageView's
        // setAlpha(int); both take 0 to 255.
        if (GoogleServices.isApi16OrLater()) {
            view.setImageAlpha(value);
        } else {
            view.setAlpha(value);
        }
    }
    
    public static void setAlpha(View parent, int viewId, float alpha) {
        View view = parent.findViewById(viewId);
        if (view != null) {
            // View.setAlpha takes a float from 0 to 1, unlike setImageAlpha's 0 to 255.
            view.setAlpha(alpha);
        }
    }
    
    public static EditText findEditText(View parent, int viewId) {
        // A missing view returns null, and a view of another type throws ClassCastException.
        return (EditText) parent.findViewById(viewId);
    }
    
    public static Button findButton(View parent, int viewId) {
        return (Button) parent.findViewById(viewId);
    }

    // The names under which the chat, profile, settings, bars, clubs and buzz views call the
    // members above.

    public static void bindClick(View parent, int viewId, View.OnClickListener listener) {
        setOnClick(parent, viewId, listener);
    }

    public static void setClickListener(View parent, int viewId, View.OnClickListener listener) {
        setOnClick(parent, viewId, listener);
    }

    public static void setClickListenerById(View parent, int viewId, View.OnClickListener listener) {
        setOnClick(parent, viewId, listener);
    }

    public static void setOnClickListener(View parent, int viewId, View.OnClickListener listener) {
        setOnClick(parent, viewId, listener);
    }

    public static void setupSwitch(View parent, int viewId, int checkboxId, boolean checked, CompoundButton.OnCheckedChangeListener listener) {
        setCheckedWithListener(parent, viewId, checkboxId, checked, listener);
    }

    public static void bindSwitch(View parent, int viewId, int checkboxId, boolean checked, CompoundButton.OnCheckedChangeListener listener) {
        setCheckedWithListener(parent, viewId, checkboxId, checked, listener);
    }

    public static void bindSwitchRow(View parent, int viewId, int checkboxId, boolean checked, CompoundButton.OnCheckedChangeListener listener) {
        setCheckedWithListener(parent, viewId, checkboxId, checked, listener);
    }

    /** Shows no image in the view (see {@link #loadImageUrl(NetworkImageView)}). */
    public static void clearImage(NetworkImageView view) {
        loadImageUrl(view);
    }

    public static void resetImage(NetworkImageView view) {
        loadImageUrl(view);
    }

    @SuppressWarnings("unchecked")
    public static <T extends View> T findView(View parent, int viewId) {
        // The cast is erased, so a wrong T fails only where the caller uses the result as T, with
        // ClassCastException.
        return (T) parent.findViewById(viewId);
    }

    public static void setChecked(View parent, int viewId, boolean checked) {
        setChecked2(parent, viewId, checked);
    }

    public static void setImageBitmap(View parent, int viewId, Bitmap bitmap) {
        setImageBitmap2(parent, viewId, bitmap);
    }

    public static void setText(View parent, int viewId, int resId) {
        setTextRes(parent, viewId, resId);
    }

    public static void setTextResource(View parent, int viewId, int resId) {
        setTextRes(parent, viewId, resId);
    }

    /**
     * Overloads setText(View, int, int): a String goes to setText2, an int resource id to
     * setTextRes.
     */
    public static void setText(View parent, int viewId, String text) {
        setText2(parent, viewId, text);
    }

    public static void setViewVisibility(View parent, int viewId, int visibility) {
        setVisibility(parent, viewId, visibility);
    }

    public static void setVisibilityById(View parent, int viewId, int visibility) {
        setVisibility(parent, viewId, visibility);
    }
}
