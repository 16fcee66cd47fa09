/*
 * ButterKnife's Unbinder for TranslateFragment. The constructor looks up sixteen views by id in
 * the inflated root and writes each into the fragment field of the same name. unbind nulls the
 * same sixteen fields. ButterKnife.bind locates a binding class by the target's class name plus
 * _ViewBinding, so these field names and view types must match the fragment's declarations.
 */
package com.raltevo.alllanguages.fragments;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.raltevo.alllanguages.R;

public class TranslateFragment_ViewBinding implements Unbinder {
    private TranslateFragment target;



    /**
     * Each lookup fails at once if its id is absent from the layout or the view is not the
     * requested type. A layout change that drops or retypes one of these views therefore breaks
     * binding instead of leaving a null field.
     */
    public TranslateFragment_ViewBinding(TranslateFragment target, View source) {
        this.target = target;

        // The requested class is the field's type: eight are ImageView, three TextView, two
        // LinearLayout, and one each EditText, FrameLayout and FloatingActionButton. The
        // description string names the field in the failure message.
        target.fab_translate = Utils.findRequiredViewAsType(source, R.id.fab_translate, "field 'fab_translate'", FloatingActionButton.class);
        target.tv_result = Utils.findRequiredViewAsType(source, R.id.tv_result, "field 'tv_result'", TextView.class);
        target.speak = Utils.findRequiredViewAsType(source, R.id.speak, "field 'speak'", ImageView.class);
        target.star = Utils.findRequiredViewAsType(source, R.id.star, "field 'star'", ImageView.class);
        target.clear_source = Utils.findRequiredViewAsType(source, R.id.clear_source, "field 'clear_source'", ImageView.class);
        target.source_copy = Utils.findRequiredViewAsType(source, R.id.source_copy, "field 'source_copy'", ImageView.class);
        target.speak_out = Utils.findRequiredViewAsType(source, R.id.speak_out, "field 'speak_out'", ImageView.class);
        target.clear_target = Utils.findRequiredViewAsType(source, R.id.clear_target, "field 'clear_target'", ImageView.class);
        target.target_copy = Utils.findRequiredViewAsType(source, R.id.target_copy, "field 'target_copy'", ImageView.class);
        target.et_target = Utils.findRequiredViewAsType(source, R.id.et_target, "field 'et_target'", EditText.class);
        target.exchange = Utils.findRequiredViewAsType(source, R.id.exchange, "field 'exchange'", ImageView.class);
        target.source_lg = Utils.findRequiredViewAsType(source, R.id.source_lg, "field 'source_lg'", TextView.class);
        target.target_lg = Utils.findRequiredViewAsType(source, R.id.target_lg, "field 'target_lg'", TextView.class);
        target.fl_adplaceholder = Utils.findRequiredViewAsType(source, R.id.fl_adplaceholder, "field 'fl_adplaceholder'", FrameLayout.class);
        target.source_parent = Utils.findRequiredViewAsType(source, R.id.source_parent, "field 'source_parent'", LinearLayout.class);
        target.target_parent = Utils.findRequiredViewAsType(source, R.id.target_parent, "field 'target_parent'", LinearLayout.class);




    }

    /**
     * Clears the target reference first, then every bound field, so the fragment keeps no
     * reference to these views afterward.
     */
    public void unbind() {
        TranslateFragment target = this.target;
        // Runs at most once; a second call throws because target is already null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;

            target.fab_translate = null;
            target.tv_result = null;
            target.speak = null;
            target.star = null;
            target.clear_source = null;
            target.source_copy = null;
            target.speak_out = null;
            target.clear_target = null;
            target.target_copy = null;
            target.et_target = null;
            target.exchange = null;
            target.source_lg = null;
            target.target_lg = null;
            target.fl_adplaceholder = null;
            target.source_parent = null;
            target.target_parent = null;

        }
    }
}
