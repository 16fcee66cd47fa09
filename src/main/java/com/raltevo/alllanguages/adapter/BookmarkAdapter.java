/*
 * Shows saved translations as cards in a RecyclerView and lets the user delete several at once
 * through a contextual action mode. A long press opens the mode and selects that row. While the
 * mode is open, taps toggle rows, and the adapter keeps each entry's selected flag, the
 * selectedItems list and the card colour in step. The delete action removes the chosen entries
 * from the shown list and from the TranslationStore, then ends the mode. Each row's speak button
 * reads the translation aloud through the text-to-speech engine held statically by StarFragment.
 */
package com.raltevo.alllanguages.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.speech.tts.TextToSpeech;
import android.view.ActionMode;
import android.view.LayoutInflater;
import android.view.Menu;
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
import com.raltevo.alllanguages.fragments.StarFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public final class BookmarkAdapter extends RecyclerView.Adapter {
  /**
   * Set when the action mode is created; row taps use it to update the selection count in the
   * subtitle.
   */
  ActionMode actionMode;
  int originalStatusBarColor;
  Activity activity;
  ActionMode.Callback actionCallback;

  boolean selectionEnabled = false;

  /**
   * Entries ticked while the action mode is open; every entry here also has its selected flag set
   * to true, which the teardown in onDestroyActionMode relies on.
   */
  ArrayList<TranslationEntry> selectedItems = new ArrayList<>();

  /**
   * Guards the long press so a second action mode is not started while one is open; it is cleared
   * again when the mode is destroyed.
   */
  boolean inActionMode = false;

  private int defaultType = 0;

  private int alternateType = 1;

  public boolean multiSelectMode = false;

  List<TranslationEntry> items;

  final class BookmarkViewHolder extends RecyclerView.ViewHolder {
    CardView card;
    ImageView speakButton;
    TextView sourceText;
    TextView targetLanguage;
    TextView translatedText;
    ImageView bookmarkButton;

    public BookmarkViewHolder(View itemView) {
      super(itemView);
      this.sourceText = itemView.findViewById(R.id.source_word);
      this.translatedText = itemView.findViewById(R.id.translated);
      this.targetLanguage = itemView.findViewById(R.id.target_lg);
      this.card = itemView.findViewById(R.id.card);
      this.speakButton = itemView.findViewById(R.id.speak);
      this.bookmarkButton = itemView.findViewById(R.id.rv_bookmarks);
      // The bookmark toggle is hidden in this list.
      this.bookmarkButton.setVisibility(View.GONE);
      itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public final boolean onLongClick(View view) {
              // startActionMode runs onCreateActionMode, which inflates the menu and sets the
              // subtitle to one item, matching the single row selected here.
              if (!BookmarkAdapter.this.inActionMode) {
                BookmarkAdapter.this.activity.startActionMode(BookmarkAdapter.this.actionCallback);
                BookmarkAdapter.this.inActionMode = true;
                BookmarkAdapter.this.items.get(BookmarkViewHolder.this.getAdapterPosition()).selected = true;
                BookmarkViewHolder.this.card.setCardBackgroundColor(Color.parseColor("#C5E1A5"));
                BookmarkAdapter.this.selectedItems.add(BookmarkAdapter.this.items.get(BookmarkViewHolder.this.getAdapterPosition()));
              } 
              return true;
            }
          });
    }
  }

  TranslationStore store;

  public BookmarkAdapter(final Activity activity, List<TranslationEntry> items) {
    this.items = items;
    this.activity = activity;
    this.store = new TranslationStore(activity);
    this.actionCallback = new ActionMode.Callback() {
        @Override
        public final boolean onActionItemClicked(final ActionMode mode, MenuItem item) {
          if (item.getItemId() == R.id.item_delete) {
            // removeAll matches entries with equals, so every list entry equal to a selected one
            // is dropped before the view is refreshed.
            BookmarkAdapter.this.items.removeAll(BookmarkAdapter.this.selectedItems);
            BookmarkAdapter.this.notifyDataSetChanged();
            // Each selected entry is removed from persistent storage by its translated text, so
            // this loop must run before selectedItems is cleared.
            for (int j = 0; j < BookmarkAdapter.this.selectedItems.size(); j++)
              BookmarkAdapter.this.store.removeBookmark(BookmarkAdapter.this.selectedItems.get(j).translated); 
            // Clearing before mode.finish() leaves onDestroyActionMode nothing to look up;
            // otherwise it would search items for entries already removed, indexOf would return -1
            // and items.get would throw.
            BookmarkAdapter.this.selectedItems.clear();
            // The empty message is shown once no entries remain.
            if (BookmarkAdapter.this.items.size() <= 0)
              StarFragment.emptyMsg.setVisibility(View.VISIBLE); 
            mode.finish();
          } 
          return true;
        }

        @Override
        public final boolean onCreateActionMode(ActionMode mode, Menu menu) {
          BookmarkAdapter.this.actionMode = mode;
          mode.getMenuInflater().inflate(R.menu.list_context_menu, menu);
          mode.setTitle("Delete Words");
          mode.setSubtitle("1 Item Selected");
          if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // The current colour is kept in a field, and the status bar turns black while the mode
            // is open.
            BookmarkAdapter.this.originalStatusBarColor = activity.getWindow().getStatusBarColor();
            activity.getWindow().setStatusBarColor(ContextCompat.getColor(activity, android.R.color.black));
          } 
          return true;
        }

        @Override
        public final void onDestroyActionMode(ActionMode mode) {
          BookmarkAdapter.this.inActionMode = false;
          // Flipping the flag clears it, since each entry in selectedItems has selected set to
          // true; the refresh then repaints those rows white.
          for (int i = 0; i < BookmarkAdapter.this.selectedItems.size(); i++) {
            int index = BookmarkAdapter.this.items.indexOf(BookmarkAdapter.this.selectedItems.get(i));
            TranslationEntry translationEntry = BookmarkAdapter.this.items.get(index);
            translationEntry.selected = !translationEntry.selected;
            BookmarkAdapter.this.notifyDataSetChanged();
          } 
          BookmarkAdapter.this.selectedItems.clear();
          if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            activity.getWindow().setStatusBarColor(ContextCompat.getColor(activity, android.R.color.transparent));
        }

        @Override
        public final boolean onPrepareActionMode(ActionMode mode, Menu menu) {
          return true;
        }
      };
    this.selectionEnabled = false;
  }

  @Override
  public final int getItemCount() {
    return this.items.size();
  }

  public final void setItems(List<TranslationEntry> items) {
    this.items = items;
    this.notifyDataSetChanged();
  }

  @Override
  public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    return new BookmarkViewHolder(LayoutInflater.from(activity).inflate(R.layout.row_bookmark, null, false));
  }

  @Override
  public final void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int position) {
    final BookmarkViewHolder holder = (BookmarkViewHolder)viewHolder;
    // Rows are recycled, so the background is reset from the entry's flag on every bind: light
    // green for selected, white otherwise.
    if (items.get(position).selected) {
      holder.card.setCardBackgroundColor(Color.parseColor("#C5E1A5"));
    } else {
      holder.card.setCardBackgroundColor(Color.parseColor("#FFFFFF"));
    } 
    holder.itemView.setOnClickListener(new View.OnClickListener() {
          @Override
          public final void onClick(View view) {
            // Taps do nothing outside the action mode; inside it they toggle the row and keep
            // selectedItems in step. For example, tapping two more rows after a long press shows
            // "3 Items Selected".
            if (BookmarkAdapter.this.inActionMode) {
              if (!BookmarkAdapter.this.items.get(position).selected) {
                BookmarkAdapter.this.items.get(position).selected = true;
                holder.card.setCardBackgroundColor(Color.parseColor("#C5E1A5"));
                BookmarkAdapter.this.selectedItems.add(BookmarkAdapter.this.items.get(position));
              } else {
                BookmarkAdapter.this.items.get(position).selected = false;
                holder.card.setCardBackgroundColor(Color.parseColor("#FFFFFF"));
                BookmarkAdapter.this.selectedItems.remove(BookmarkAdapter.this.items.get(position));
              }  
              BookmarkAdapter.this.actionMode.setSubtitle(BookmarkAdapter.this.selectedItems.size() + " Items Selected");
            }
          }
        });
    holder.sourceText.setText(this.items.get(position).text);
    holder.translatedText.setText(this.items.get(position).translated);
    // Locale lowercases the stored code and getLanguage returns it, so "fr" shows as "FR"; the
    // auto-detect code "auto" is shown as "AA" instead.
    Locale locale = new Locale(this.items.get(position).target);
    if (locale.getLanguage().equals("auto")) {
      holder.targetLanguage.setText("AA");
    } else {
      holder.targetLanguage.setText(locale.getLanguage().toUpperCase());
    } 
    // Re-enabled on each bind because an unsupported language leaves the button disabled after a
    // speak attempt.
    holder.speakButton.setEnabled(true);
    holder.speakButton.setOnClickListener(new View.OnClickListener() {
          @Override
          public final void onClick(View view) {
            holder.speakButton.setEnabled(false);
            Toast.makeText(BookmarkAdapter.this.activity, "Loading Pronunciation", Toast.LENGTH_SHORT).show();
            Locale locale = new Locale(BookmarkAdapter.this.items.get(position).target);
            // setLanguage returns a status; the two codes checked below mean the engine cannot
            // speak this locale, and the button then stays disabled until the row is bound again.
            int status = StarFragment.tts.setLanguage(locale);
            if (status == TextToSpeech.LANG_MISSING_DATA || status == TextToSpeech.LANG_NOT_SUPPORTED) {
              Toast.makeText(BookmarkAdapter.this.activity, "This Language is not supported", Toast.LENGTH_SHORT).show();
            } else {
              holder.speakButton.setEnabled(true);
              // QUEUE_FLUSH cuts off any speech already playing.
              StarFragment.tts.speak(BookmarkAdapter.this.items.get(position).translated, TextToSpeech.QUEUE_FLUSH, null);
            } 
          }
        });
  }
}
