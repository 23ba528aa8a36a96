// Stand-in for MaterialSearchView (com.miguelcatalan:materialsearchview), which no registry
// serves. Written from the app's callers.
package com.miguelcatalan.materialsearchview;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

/**
 * A search bar with a suggestion list below it, opened from a menu item. While open, each change
 * of the text goes to {@link OnQueryTextListener#onQueryTextChange} and the keyboard's search
 * action to {@link OnQueryTextListener#onQueryTextSubmit}; an unhandled submit closes the search.
 */
public class MaterialSearchView extends FrameLayout {

    public interface OnQueryTextListener {
        boolean onQueryTextSubmit(String query);

        boolean onQueryTextChange(String newText);
    }

    public interface SearchViewListener {
        void onSearchViewShown();

        void onSearchViewClosed();
    }

    private LinearLayout mSearchLayout;
    private EditText mSearchText;
    private ListView mSuggestionsList;
    private boolean mIsSearchOpen;
    private boolean mClearingFocus;
    private OnQueryTextListener mOnQueryTextListener;
    private SearchViewListener mSearchViewListener;

    public MaterialSearchView(Context context) {
        super(context);
        initView();
    }

    public MaterialSearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public MaterialSearchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        Context context = getContext();
        mSearchLayout = new LinearLayout(context);
        mSearchLayout.setOrientation(LinearLayout.VERTICAL);
        mSearchLayout.setVisibility(GONE);

        mSearchText = new EditText(context);
        mSearchText.setSingleLine(true);
        mSearchText.setBackgroundColor(Color.WHITE);
        mSearchText.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        mSearchText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (mIsSearchOpen && !mClearingFocus && mOnQueryTextListener != null) {
                    mOnQueryTextListener.onQueryTextChange(s.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        mSearchText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (event != null && event.getAction() != KeyEvent.ACTION_DOWN) {
                    return true;
                }
                onSubmitQuery();
                return true;
            }
        });
        mSearchLayout.addView(mSearchText, new LinearLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        mSuggestionsList = new ListView(context);
        mSuggestionsList.setBackgroundColor(Color.WHITE);
        mSuggestionsList.setVisibility(GONE);
        mSearchLayout.addView(mSuggestionsList, new LinearLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        addView(mSearchLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    private void onSubmitQuery() {
        String query = mSearchText.getText().toString();
        // An empty query is submitted and can close the search here; the library's
        // MaterialSearchView skips the submit when the trimmed text is empty.
        if (mOnQueryTextListener == null || !mOnQueryTextListener.onQueryTextSubmit(query)) {
            closeSearch();
        }
    }

    /** Opens the search when {@code menuItem} is tapped. */
    public void setMenuItem(MenuItem menuItem) {
        menuItem.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                showSearch();
                return true;
            }
        });
    }

    private void showSearch() {
        if (mIsSearchOpen) {
            return;
        }
        mSearchText.setText(null);
        // The bar appears at once; the library shows it with an animation by default.
        mSearchLayout.setVisibility(VISIBLE);
        mIsSearchOpen = true;
        mSearchText.requestFocus();
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(mSearchText, 0);
        }
        if (mSearchViewListener != null) {
            mSearchViewListener.onSearchViewShown();
        }
    }

    public void closeSearch() {
        if (!mIsSearchOpen) {
            return;
        }
        mClearingFocus = true;
        mSearchText.setText(null);
        dismissSuggestions();
        mSearchText.clearFocus();
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(mSearchText.getWindowToken(), 0);
        }
        mClearingFocus = false;
        mSearchLayout.setVisibility(GONE);
        mIsSearchOpen = false;
        if (mSearchViewListener != null) {
            mSearchViewListener.onSearchViewClosed();
        }
    }

    public boolean isSearchOpen() {
        return mIsSearchOpen;
    }

    public void setAdapter(ListAdapter adapter) {
        mSuggestionsList.setAdapter(adapter);
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        mSuggestionsList.setOnItemClickListener(listener);
    }

    public void showSuggestions() {
        mSuggestionsList.setVisibility(VISIBLE);
    }

    public void dismissSuggestions() {
        mSuggestionsList.setVisibility(GONE);
    }

    public void setHint(CharSequence hint) {
        mSearchText.setHint(hint);
    }

    public void setOnQueryTextListener(OnQueryTextListener listener) {
        mOnQueryTextListener = listener;
    }

    public void setOnSearchViewListener(SearchViewListener listener) {
        mSearchViewListener = listener;
    }
}
