/*
 * Binds the flag and language text views of a LanguageRecyclerAdapter row holder by id, failing if
 * either view is missing or of another type. unbind nulls both fields and the stored holder, so a
 * second call throws IllegalStateException.
 */
package com.raltevo.alllanguages.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raltevo.alllanguages.R;

public class LanguageRecyclerAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private LanguageRecyclerAdapter.MyViewHolder holder;

  public LanguageRecyclerAdapter$MyViewHolder_ViewBinding(LanguageRecyclerAdapter.MyViewHolder holder, View view) {
    this.holder = holder;
    holder.flag = Utils.findRequiredViewAsType(view, R.id.flag, "field 'flag'", TextView.class);
    holder.language = Utils.findRequiredViewAsType(view, R.id.language, "field 'language'", TextView.class);
  }

  @Override
  public void unbind() {
    LanguageRecyclerAdapter.MyViewHolder myViewHolder = this.holder;
    if (myViewHolder != null) {
      this.holder = null;
      myViewHolder.flag = null;
      myViewHolder.language = null;
      return;
    }
    throw new IllegalStateException("Bindings already cleared.");
  }
}
