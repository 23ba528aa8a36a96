/*
 * Binds two required views into a SearchViewHolder. bind looks up each id in source, casts it to
 * TextView and assigns the matching field, naming that field in any lookup error. unbind sets both
 * fields back to null.
 */
package com.calnovio.android.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.calnovio.android.R;

public class SearchAddressAdapter$SearchViewHolder$$ViewBinder<T extends SearchAddressAdapter.SearchViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.search_address_title_text, "field 'mSearchAddressTitleText'");
        target.mSearchAddressTitleText = (TextView) finder.castView(view, R.id.search_address_title_text, "field 'mSearchAddressTitleText'");
        view = (View) finder.findRequiredView(source, R.id.search_address_desc_text, "field 'mSearchAddressDescText'");
        target.mSearchAddressDescText = (TextView) finder.castView(view, R.id.search_address_desc_text, "field 'mSearchAddressDescText'");
    }

    @Override public void unbind(T target) {
        target.mSearchAddressTitleText = null;
        target.mSearchAddressDescText = null;
    }
}
