/*
 * Binds LanguageActivity's two RecyclerView fields to the views with the matching ids, failing if
 * either view is missing or has the wrong type. unbind nulls both fields and may run only once per
 * binding.
 */
package com.raltevo.alllanguages;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

public class LanguageActivity_ViewBinding implements Unbinder {
    private LanguageActivity target;

    public LanguageActivity_ViewBinding(LanguageActivity target, View source) {
        this.target = target;
        target.rv_languages = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.rv_all, "field 'rv_languages'", RecyclerView.class);
        target.rv_recent = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.rv_recent, "field 'rv_recent'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        LanguageActivity target = this.target;
        if (target != null) {
            this.target = null;
            target.rv_languages = null;
            target.rv_recent = null;
            return;
        }
        // Reached only on a second unbind, after the target has already been cleared.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
