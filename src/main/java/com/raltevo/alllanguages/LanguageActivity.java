/*
 * Shows a language picker with two lists. The first holds recently used languages read from the
 * local "recents" table; the second holds every language in sorted order. Each list gets its own
 * LanguageRecyclerAdapter, and the boolean argument tells the recents adapter from the full one;
 * both receive the "FROM" intent extra. Typing in the search box filters the full list by display
 * language name and hides the recents list. The recents list comes back when the search view
 * leaves the window. LanguageList.instance must already exist; MainActivity.onCreate creates it.
 */
package com.raltevo.alllanguages;

import android.app.SearchManager;
import android.content.Context;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.raltevo.alllanguages.Utilities.LanguageItem;
import com.raltevo.alllanguages.Utilities.LanguageList;
import com.raltevo.alllanguages.adapter.LanguageRecyclerAdapter;

import java.util.ArrayList;
import java.util.List;

public class LanguageActivity extends AppCompatActivity {
    LanguageRecyclerAdapter adapter;
    @BindView(R.id.rv_all)
    RecyclerView rv_languages;
    @BindView(R.id.rv_recent)
    RecyclerView rv_recent;

    TranslationStore dbHelper;
    ArrayList<TranslationEntry> recentLanguages = new ArrayList<>();
    String fromLanguage;
    List<LanguageItem> languages;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_language);
        ButterKnife.bind(this);
        dbHelper = new TranslationStore(this);
        getSupportActionBar().setTitle("Select Language");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        this.fromLanguage = getIntent().getStringExtra("FROM");
        // Reads the shared instance assigned in MainActivity.onCreate. Opening this screen before
        // that has run fails here with a null reference.
        this.languages = LanguageList.instance.getSortedLanguages();

        // Read the recently used languages from the local database
        TranslationStore store = this.dbHelper;
        ArrayList<TranslationEntry> recents = new ArrayList<>();
        // Queries the store's helper directly and keeps the database and cursor in the store's
        // fields. The query has no selection and no ordering, so every row comes back in the
        // table's stored order.
        store.database = store.helper.getReadableDatabase();
        store.cursor = store.database.query("recents", new String[]{"dialogue", "_country"}, null, null, null, null, null);
        while (store.cursor.moveToNext()) {
            TranslationEntry entry = new TranslationEntry();
            // The "dialogue" column goes into text and "_country" into country.
            // LanguageRecyclerAdapter reads these fields to build each recent row.
            entry.text = store.cursor.getString(store.cursor.getColumnIndex("dialogue"));
            entry.country = store.cursor.getString(store.cursor.getColumnIndex("_country"));
            recents.add(entry);
        }
        store.cursor.close();
        // The same list object is handed to both adapters below.
        this.recentLanguages = recents;

        // The true flag marks this adapter as the recents one. The field is overwritten at the
        // second construction, so from then on it refers only to the full-list adapter.
        this.adapter = new LanguageRecyclerAdapter(this.languages, this.recentLanguages, this, this.fromLanguage, true);
        // The list itself never scrolls vertically, so all of its rows are laid out at full
        // height.
        this.rv_recent.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public final boolean canScrollVertically() {
                return false;
            }
        });
        this.rv_recent.setAdapter(this.adapter);
        // This is the adapter the search listener changes. Filtering therefore touches only the
        // full list, never the recents list.
        this.adapter = new LanguageRecyclerAdapter(this.languages, this.recentLanguages, this, this.fromLanguage, false);
        this.rv_languages.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public final boolean canScrollVertically() {
                return false;
            }
        });
        this.rv_languages.setAdapter(this.adapter);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.language_activty, menu);
        SearchView searchView = (SearchView) menu.findItem(R.id.action_search).getActionView();
        searchView.setSearchableInfo(((SearchManager) getSystemService(Context.SEARCH_SERVICE)).getSearchableInfo(getComponentName()));
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public final boolean onQueryTextSubmit(String query) {
                // Returning false leaves submit to the SearchView's default handling with the
                // searchable info set above.
                return false;
            }

            @Override
            public final boolean onQueryTextChange(String newText) {
                List<LanguageItem> filteredModelList = new ArrayList<>();
                for (LanguageItem model : LanguageActivity.this.languages) {
                    // Matching is a case-insensitive substring test on the locale's display name,
                    // and auto entries are always skipped. For example, "fr" matches "French". An
                    // empty query matches every non-auto item, so clearing the box shows the full
                    // list without its auto entry.
                    if (!model.isAuto && model.locale.getDisplayLanguage().toLowerCase().contains(newText.toLowerCase())) {
                        filteredModelList.add(model);
                    }
                }
                // The adapter's list is swapped in place and then redrawn. The original sorted
                // list in this.languages is left untouched for the next query.
                LanguageActivity.this.adapter.languages = filteredModelList;
                LanguageActivity.this.adapter.notifyDataSetChanged();
                // The recents list is hidden while filtering. It is shown again only when the
                // search view is detached from the window.
                LanguageActivity.this.rv_recent.setVisibility(View.GONE);
                return false;
            }
        });
        searchView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public final void onViewDetachedFromWindow(View view) {
                LanguageActivity.this.rv_recent.setVisibility(View.VISIBLE);
            }

            @Override
            public final void onViewAttachedToWindow(View view) {
            }
        });
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow is handled as a back press.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
