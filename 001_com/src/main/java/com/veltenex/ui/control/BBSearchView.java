package com.veltenex.ui.control;

import android.content.Context;
import android.text.InputFilter;
import android.text.InputType;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalsabex.StringResources;

/**
 * The action bar's search field. A tap on it enters search mode (mode 1) and the clear button
 * empties it, or leaves search mode (mode 0) when it is already empty. Each change of the text is
 * reported as a query, trimmed and, when case is ignored, in lower case; with search on text change
 * off, only the keyboard's search key reports it.
 */
public class BBSearchView extends LinearLayout {

    final EditText searchInput;
    private final TextView clearButton;
    SearchQueryListener queryListener;
    private SearchModeListener modeListener;
    boolean textWatchEnabled = true;
    // Case is ignored unless a screen turns it off (the bars search does).
    boolean lowerCaseQuery = true;
    private final SearchTextWatcher textWatcher;
    private int mode = 0;

    public BBSearchView(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);

        searchInput = new EditText(context);
        searchInput.setSingleLine(true);
        searchInput.setInputType(InputType.TYPE_CLASS_TEXT);
        searchInput.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        searchInput.setHint(StringResources.label_search);
        searchInput.setFocusableInTouchMode(false);
        searchInput.setOnClickListener(new SearchClickListener(this));
        searchInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH && queryListener != null) {
                    queryListener.onQueryTextChange(currentQuery());
                    return true;
                }
                return false;
            }
        });
        textWatcher = new SearchTextWatcher(this);
        searchInput.addTextChangedListener(textWatcher);
        addView(searchInput, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));

        clearButton = new TextView(context);
        clearButton.setText("\u00D7");
        clearButton.setTextSize(20);
        clearButton.setPadding(16, 0, 16, 0);
        clearButton.setVisibility(GONE);
        clearButton.setOnClickListener(new SearchClearClickListener(this));
        addView(clearButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    String currentQuery() {
        String query = searchInput.getText().toString().trim();
        return lowerCaseQuery ? query.toLowerCase() : query;
    }

    final void enterSearchMode() {
        if (mode == 1) {
            return;
        }
        mode = 1;
        searchInput.setFocusableInTouchMode(true);
        searchInput.requestFocus();
        clearButton.setVisibility(VISIBLE);
        InputMethodUtil.showSoftInput(searchInput);
        if (modeListener != null) {
            modeListener.onSearchModeChange(1);
        }
    }

    /**
     * The text is emptied without being reported, and the query listener hears of the cancel.
     */
    final void exitSearchMode() {
        mode = 0;
        boolean watching = textWatchEnabled;
        textWatchEnabled = false;
        searchInput.setText("");
        textWatchEnabled = watching;
        searchInput.clearFocus();
        searchInput.setFocusableInTouchMode(false);
        clearButton.setVisibility(GONE);
        InputMethodUtil.hideSoftInput(searchInput);
        if (modeListener != null) {
            modeListener.onSearchModeChange(0);
        }
        if (queryListener != null) {
            queryListener.onQueryCancelled();
        }
    }

    public void setSearchModeListener(SearchModeListener listener) {
        modeListener = listener;
    }

    public void setQueryChangedListener(SearchQueryListener listener) {
        queryListener = listener;
    }

    public void setSearchOnTextChange(boolean enabled) {
        textWatchEnabled = enabled;
    }

    public void setIgnoreCase(boolean ignoreCase) {
        lowerCaseQuery = ignoreCase;
    }

    public void setHint(int resourceId) {
        searchInput.setHint(resourceId);
    }

    public void setText(String text) {
        searchInput.setText(text);
    }

    public void setMaxLength(int length) {
        searchInput.setFilters(new InputFilter[] { new InputFilter.LengthFilter(length) });
    }

    public void clearSearchFocus() {
        searchInput.clearFocus();
        InputMethodUtil.hideSoftInput(searchInput);
    }

    public void requestSearchFocus() {
        enterSearchMode();
    }

    /**
     * Drops the listeners, so a released view reports nothing more.
     */
    public void release() {
        searchInput.removeTextChangedListener(textWatcher);
        queryListener = null;
        modeListener = null;
    }
}
