/*
 * Binds a list of TranslationEntry objects to card rows showing source text, translated text,
 * target language code, a bookmark star and a speak button. A long press opens a contextual action
 * mode. While the mode is open, taps toggle each entry's selected flag and its place in
 * selectedItems. The delete action removes the selected entries from the list and from the history
 * table through TranslationStore. The adapter reads HistoryFragment's static emptyMsg and tts,
 * which HistoryFragment.onCreateView assigns, so that view must exist before rows are deleted or
 * spoken.
 */
package com.raltevo.alllanguages.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Build;
import android.speech.tts.TextToSpeech;
import android.util.Log;
import android.view.ActionMode;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.raltevo.alllanguages.R;
import com.raltevo.alllanguages.TranslationEntry;
import com.raltevo.alllanguages.TranslationStore;
import com.raltevo.alllanguages.fragments.HistoryFragment;
import com.raltevo.alllanguages.fragments.StarFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public final class HistoryAdapter extends RecyclerView.Adapter {

    boolean selectionEnabled = false;

    /**
     * Entries picked while the action mode is open, in the order they were picked. They are the
     * same objects held in items, which removeAll and indexOf match through equals.
     */
    ArrayList<TranslationEntry>selectedItems=new ArrayList<>();

    ActionMode actionMode;
    ActionMode.Callback actionCallback;

    /**
     * Set true by a long press and false when the mode is destroyed. It decides whether a tap
     * toggles selection, and it stops a second long press from starting another mode.
     */
    boolean inActionMode=false;
    /**
     * Kept by reference, not copied, so deleting entries here also changes the list the caller
     * passed in.
     */
    List<TranslationEntry> items;
    Activity activity;
    TranslationStore store;
    private int stateIdle = 0;
    private int stateActive = 1;
    public boolean expanded = false;


    /**
     * Stores the activity and list, opens a TranslationStore and builds the action-mode callback
     * that the row long-press listener passes to startActionMode.
     */
    public HistoryAdapter(final Activity context, List<TranslationEntry> entries) {

        this.activity = context;
        this.items = entries;
        store = new TranslationStore(context);
        selectionEnabled = false;

        final boolean keepPrimaryColor=false;

        actionCallback=new ActionMode.Callback() {
            @Override
            public boolean onCreateActionMode(ActionMode mode, Menu menu) {
                actionMode=mode;
                MenuInflater inflater=mode.getMenuInflater();
                inflater.inflate(R.menu.list_context_menu,menu);
                mode.setTitle("Delete Words");
                // Starts at one because the long press that opens the mode selects exactly one
                // row.
                mode.setSubtitle("1 Item Selected");
                if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.LOLLIPOP) {
                    originalStatusBarColor=context.getWindow().getStatusBarColor();
                    context.getWindow().setStatusBarColor(ContextCompat.getColor(context,android.R.color.black));
                }
                return true;
            }

            @Override
            public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
                return true;
            }

            @Override
            public boolean onActionItemClicked(ActionMode mode, MenuItem item) {

                // Only the delete item acts; any other item leaves the selection and the mode as
                // they are.
                if(item.getItemId()==R.id.item_delete){

                    //remove from list
                    items.removeAll(selectedItems);
                    notifyDataSetChanged();
                    //remove from db

                    for(int i=0;i<selectedItems.size();i++){
                        // Each selected entry deletes every history row whose translated column
                        // equals its translated text, so rows sharing that translation are removed
                        // together.
                        String translated = selectedItems.get(i).translated;
                        store.database = store.helper.getWritableDatabase();
                        store.database.delete("history", "translated=?", new String[]{translated});
                    }
                    // Cleared before finish() because onDestroyActionMode walks selectedItems and
                    // looks each one up in items, where the deleted entries no longer exist.
                    selectedItems.clear();
                    if (items.size() <= 0) {
                        HistoryFragment.emptyMsg.setVisibility(View.VISIBLE);
                    }
                    mode.finish();
                }
                return true;
            }

            @Override
            public void onDestroyActionMode(ActionMode mode) {
                // Flips each still-selected entry's flag, which clears it because entries are
                // flagged true when added. Closing with two rows picked turns both flags false and
                // empties selectedItems.
                inActionMode=false;
                for(int i=0;i<selectedItems.size();i++){
                    int index=items.indexOf(selectedItems.get(i));
                    items.get(index).selected=!items.get(index).selected;
                    notifyDataSetChanged();
                }
                selectedItems.clear();
                if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.LOLLIPOP) {
                    // With keepPrimaryColor false the status bar ends transparent; true would set
                    // the primary color.
                    if(!keepPrimaryColor) {
                        context.getWindow().setStatusBarColor(ContextCompat.getColor(context,android.R.color.transparent));
                    }else{
                        context.getWindow().setStatusBarColor(ContextCompat.getColor(context,R.color.colorPrimary));
                    }
                }
            }
        };


    }

    int originalStatusBarColor;

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Replaces the list reference without copying and redraws. After a search the adapter holds
     * the filtered list, so selection and delete then act on it.
     */
    public void setItems(List<TranslationEntry> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        final BookmarkViewHolder holder = (BookmarkViewHolder) viewHolder;

        // The background follows the entry's selected flag on every bind, so a recycled card does
        // not keep another row's highlight.
        if(items.get(position).selected){
            holder.card.setCardBackgroundColor(Color.parseColor("#C5E1A5"));
        }else{
            holder.card.setCardBackgroundColor(Color.parseColor("#FFFFFF"));
        }


        // Uses the position given to this bind; outside action mode a tap does nothing.
        holder.itemView.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v)
            {
                if (inActionMode) {
                    // An unselected entry is flagged, highlighted and added, and a selected one is
                    // reset to white and removed. With three picked, tapping one of them leaves
                    // the subtitle reading 2 Items Selected.
                    if (!items.get(position).selected){

                        items.get(position).selected =true;
                        holder.card.setCardBackgroundColor(Color.parseColor("#C5E1A5"));

                        selectedItems.add(items.get(position));

                    } else {

                        items.get(position).selected =false;
                        holder.card.setCardBackgroundColor(Color.parseColor("#FFFFFF"));
                        selectedItems.remove(items.get(position));
                    }

                    actionMode.setSubtitle(selectedItems.size() + " Items Selected");

                }

            }
        });


        holder.sourceWord.setText(items.get(position).text);
        holder.translated.setText(items.get(position).translated);

        // Locale lowercases the language part, so a target of de is shown as DE after toUpperCase.
        Locale targetLocale = new Locale(items.get(position).target);

        //an auto detected language has no ISO code, so "AA" is shown instead
        if (targetLocale.getLanguage().equals("auto")) {
            holder.targetLang.setText("AA");

        } else {
            holder.targetLang.setText(targetLocale.getLanguage().toUpperCase());

        }

        // Star state is read from the store by translated text on each bind, so it matches the
        // database rather than the view's last icon.
        boolean isBookmarked=store.isBookmarked(items.get(position).translated);
        Log.e("HistoryAdapter", "onBindViewHolder: "+isBookmarked+" TRANSLATION: "+items.get(position).translated );
        if(isBookmarked) {
            holder.star.setImageResource(R.drawable.ic_star_black_24dp);
            holder.star.setColorFilter(ContextCompat.getColor(activity,R.color.tint), PorterDuff.Mode.SRC_IN);
        } else{
            holder.star.setImageResource(R.drawable.ic_star_border_black_24dp);
            holder.star.setColorFilter(ContextCompat.getColor(activity,R.color.grey), PorterDuff.Mode.SRC_IN);
        }


        holder.speak.setEnabled(true);
        holder.speak.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View v) {


                // The button is only enabled again in the branch where the language is available,
                // or when the row is bound again.
                holder.speak.setEnabled(false);

                //handle pronunciation
                Toast.makeText(activity, "Loading Pronunciation", Toast.LENGTH_SHORT).show();
                // setLanguage reports LANG_MISSING_DATA or LANG_NOT_SUPPORTED when the language
                // cannot be spoken; any other result counts as usable.
                Locale out = new Locale(items.get(position).target);
                int result = HistoryFragment.tts.setLanguage(out);
                if (result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED) {

                    Toast.makeText(activity, "This Language is not supported", Toast.LENGTH_SHORT).show();

                } else {

                    holder.speak.setEnabled(true);
                    HistoryFragment.tts.speak(items.get(position).translated, TextToSpeech.QUEUE_FLUSH, null);
                }
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BookmarkViewHolder(LayoutInflater.from(activity).inflate(R.layout.row_bookmark, null, false));
    }

    /**
     * Holds one row's views. Its listeners are set once per holder and read getAdapterPosition
     * when the event fires, so they follow the row's current position.
     */
    class BookmarkViewHolder extends RecyclerView.ViewHolder {

        TextView sourceWord, translated, targetLang;

        CardView card;

        ImageView speak, star;

        public BookmarkViewHolder(View view) {
            super(view);

            sourceWord = view.findViewById(R.id.source_word);
            translated = view.findViewById(R.id.translated);
            targetLang = view.findViewById(R.id.target_lg);

            card = view.findViewById(R.id.card);
            speak = view.findViewById(R.id.speak);
            star = view.findViewById(R.id.rv_bookmarks);

            view.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // Opens a mode only when none is active, then makes this row the first
                    // selected entry. Returning true consumes the press so it is not also handled
                    // as a tap.
                    if (!inActionMode) {
                        activity.startActionMode(actionCallback);
                        inActionMode = true;
                        items.get(getAdapterPosition()).selected=true;
                        card.setCardBackgroundColor(Color.parseColor("#C5E1A5"));
                        selectedItems.add(items.get(getAdapterPosition()));
                    }
                    return true;
                }
            });

            star.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Reads the stored state rather than the icon, so the toggle follows the
                    // database. Adding saves text, translated, source and target; removing matches
                    // on translated text only.
                    boolean currState = store.isBookmarked(items.get(getAdapterPosition()).translated);
                    if(!currState){
                        star.setImageResource(R.drawable.ic_star_black_24dp);
                        store.addBookmark(items.get(getAdapterPosition()).text, items.get(getAdapterPosition()).translated, items.get(getAdapterPosition()).source, items.get(getAdapterPosition()).target);
                        star.setColorFilter(ContextCompat.getColor(activity,R.color.tint), PorterDuff.Mode.SRC_IN);


                    }else{
                        star.setImageResource(R.drawable.ic_star_border_black_24dp);
                        star.setColorFilter(ContextCompat.getColor(activity,R.color.grey), PorterDuff.Mode.SRC_IN);

                        store.removeBookmark(items.get(getAdapterPosition()).translated);                    }
                }
            });

        }


    }
}
