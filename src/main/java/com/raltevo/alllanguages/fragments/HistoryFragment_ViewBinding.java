/*
 * ButterKnife's Unbinder for HistoryFragment. The constructor finds the RecyclerView and
 * SearchView by id in the inflated root and assigns them to the fragment's fields, failing if
 * either is missing or of another type. unbind nulls both fields.
 */
package com.raltevo.alllanguages.fragments;

import android.view.View;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raltevo.alllanguages.R;

public class HistoryFragment_ViewBinding implements Unbinder {
    private HistoryFragment target;



    public HistoryFragment_ViewBinding(HistoryFragment target, View source) {
        this.target = target;

        target.rv_bookmarks = Utils.findRequiredViewAsType(source, R.id.rv_bookmarks, "field 'rv_bookmarks'", RecyclerView.class);
        target.searchView = Utils.findRequiredViewAsType(source, R.id.searchView, "field 'searchView'", SearchView.class);


    }

    public void unbind() {
        HistoryFragment target = this.target;
        // A second unbind finds target already cleared and throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;

            target.rv_bookmarks = null;
            target.searchView = null;

        }
    }
}
