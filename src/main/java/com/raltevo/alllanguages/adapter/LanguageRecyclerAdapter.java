/*
 * Lists languages to pick as the source or target of a translation and saves the pick when a row
 * is tapped. It shows one of two lists: the full LanguageItem list, which may hold an auto-detect
 * entry, or, when showLocales is set, recently picked languages stored as TranslationEntry objects
 * whose text holds the language code and country holds the country code. A tap saves a language
 * code and a country code used as the flag through AppUtils, records a recent entry when picked
 * from the full list, and finishes the activity. Binding highlights the row matching the currently
 * saved language.
 */
package com.raltevo.alllanguages.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.raltevo.alllanguages.AppUtils;
import com.raltevo.alllanguages.R;
import com.raltevo.alllanguages.TranslationEntry;
import com.raltevo.alllanguages.TranslationStore;
import com.raltevo.alllanguages.Utilities.LanguageItem;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public final class LanguageRecyclerAdapter extends RecyclerView.Adapter  {

    Activity activity;
    public List<LanguageItem> languages;
    /**
     * Taps treat any value but "TARGET" as choosing the source language, while binding highlights
     * only for "SOURCE" or "TARGET".
     */
    String mode;
    public static boolean initialized = false;
    int selectedPosition;
    boolean showLocales = false;
    ArrayList<TranslationEntry> languageItems = new ArrayList<>();
    TranslationStore store;

    public  LanguageRecyclerAdapter(List<LanguageItem> languages, ArrayList<TranslationEntry> languageItems, Activity activity, String mode, Boolean showLocales){
        this.languages = languages;
        this.activity = activity;
        this.mode = mode;
        this.languageItems = languageItems;
        this.showLocales = showLocales;
        store = new TranslationStore(activity);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder  implements View.OnClickListener {
        @BindView(R.id.language)
        TextView language;
        @BindView(R.id.flag)
        TextView flag;

        @Override
        public void onClick(View v) {
            selectedPosition = getAdapterPosition();
            if(!showLocales){
                if(mode.equals("TARGET")){
                    // Auto-detect is saved as the code "auto" with flag "AA" and is not added to
                    // the recent list.
                    if(languages.get(getAdapterPosition()).isAuto){
                        AppUtils.setTargetLanguage(activity,"auto");
                        AppUtils.setTargetFlag(activity,"AA");
                        activity.finish();
                    } else {
                        AppUtils.setTargetLanguage(activity,languages.get(getAdapterPosition()).locale.getLanguage());
                        AppUtils.setTargetFlag(activity,languages.get(getAdapterPosition()).locale.getCountry());
                        // The recent entry carries only the language and country codes, which the
                        // showLocales branch reads back into a Locale. For example, picking a
                        // French (France) row saves "fr" as the language and "FR" as the flag.
                        TranslationEntry item = new TranslationEntry();
                        item.text = languages.get(getAdapterPosition()).locale.getLanguage();
                        item.country = languages.get(getAdapterPosition()).locale.getCountry();
                        store.addRecent(item);
                        activity.finish();
                    }
                    notifyDataSetChanged();
                }
                else{
                    if(languages.get(getAdapterPosition()).isAuto){
                        AppUtils.setSourceLanguage(activity,"auto");
                        AppUtils.setSourceFlag(activity,"AA");
                        activity.finish();
                    }else {
                        AppUtils.setSourceLanguage(activity,languages.get(getAdapterPosition()).locale.getLanguage());
                        AppUtils.setSourceFlag(activity,languages.get(getAdapterPosition()).locale.getCountry());
                        TranslationEntry item = new TranslationEntry();
                        item.text = languages.get(getAdapterPosition()).locale.getLanguage();
                        item.country = languages.get(getAdapterPosition()).locale.getCountry();
                        store.addRecent(item);
                        activity.finish();
                    }
                    notifyDataSetChanged();
                }}
            else{
                // Picking from the recent list saves the stored codes as they are and adds no new
                // recent entry.
                if(mode.equals("TARGET")){
                    AppUtils.setTargetLanguage(activity,languageItems.get(getAdapterPosition()).text);
                    AppUtils.setTargetFlag(activity,languageItems.get(getAdapterPosition()).country);
                    activity.finish();
                }
                else{
                    AppUtils.setSourceLanguage(activity,languageItems.get(getAdapterPosition()).text);
                    AppUtils.setSourceFlag(activity,languageItems.get(getAdapterPosition()).country);
                    activity.finish();
                }
            }
        }

        public MyViewHolder(View itemView) {
            super(itemView);
            // ButterKnife fills the language and flag fields through the generated binding before
            // the holder handles taps.
            ButterKnife.bind(this,itemView);
            itemView.setOnClickListener(this);
        }
    }

    @Override
    public final int getItemCount() {
        // The count follows the list that taps read for the current showLocales value.
        if(showLocales){
            return languageItems.size();
        } else {
            return languages.size();
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).
                inflate(R.layout.language_list_item, parent, false);

        return (new MyViewHolder(view));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyViewHolder viewHolder = (MyViewHolder) holder;
        if(!languages.get(position).isAuto){
            viewHolder.flag.setText(AppUtils.getFlagEmoji(languages.get(position).locale));
            viewHolder.language.setText(languages.get(position).locale.getDisplayLanguage());
        } else {
            viewHolder.flag.setText("");
            viewHolder.language.setText("Auto Detect");
        }
        // Holders are recycled, so the text colour is reset to black on every bind before the
        // chosen row is coloured.
        viewHolder.language.setTextColor(Color.parseColor("#000000"));

        if(showLocales){
            // In the recent list the row text and flag are rebuilt from the stored codes,
            // replacing what was set above.
            Locale locale = new Locale(languageItems.get(position).text,languageItems.get(position).country);
            viewHolder.language.setText(locale.getDisplayLanguage());
            viewHolder.flag.setText(AppUtils.getFlagEmoji(locale));

            if(mode.equals("SOURCE")){
                if(locale.getLanguage().equals(AppUtils.getSourceLanguage(activity))){
                    viewHolder.language.setTextColor(activity.getResources().getColor(R.color.colorPrimary));
                }
            }

            if(mode.equals("TARGET")){
                if(locale.getLanguage().equals(AppUtils.getTargetLanguage(activity))){
                    viewHolder.language.setTextColor(activity.getResources().getColor(R.color.colorPrimary));
                }
            }
        } else {
            // Auto-detect is highlighted only when it sits in the first row and the saved code for
            // this mode is "auto".
            if(position==0){
                if(mode.equals("SOURCE")){
                    if(AppUtils.getSourceLanguage(activity).equals("auto") && languages.get(position).isAuto){
                        viewHolder.language.setTextColor(activity.getResources().getColor(R.color.colorPrimary));
                    }
                }
                else if(mode.equals("TARGET")) {
                    if(AppUtils.getTargetLanguage(activity).equals("auto") && languages.get(position).isAuto){
                        viewHolder.language.setTextColor(activity.getResources().getColor(R.color.colorPrimary));
                    }
                }
            }
            // A non-auto row is highlighted when its language code equals the saved code for this
            // mode; the country is not compared, so every row sharing that language is coloured.
            if(languages.get(position).locale!=null && !languages.get(position).isAuto) {
                if (mode.equals("TARGET")) {
                    if (languages.get(position).locale.getLanguage().equals(AppUtils.getTargetLanguage(activity))) {
                        viewHolder.language.setTextColor(activity.getResources().getColor(R.color.colorPrimary));
                    }
                } else if (mode.equals("SOURCE")) {
                    if (languages.get(position).locale.getLanguage().equals(AppUtils.getSourceLanguage(activity))) {
                        viewHolder.language.setTextColor(activity.getResources().getColor(R.color.colorPrimary));
                    }
                }
            }
        }
    }
}
