/*
 * Shows the stored translation history in a RecyclerView and filters it as the search text
 * changes. setupList reloads the history from TranslationStore and attaches a new HistoryAdapter.
 * It runs when the view is created and whenever the fragment is marked visible after its view
 * exists. Speech stops on pause or when the fragment is hidden, and the engine is shut down with
 * the view.
 */
package com.raltevo.alllanguages.fragments;

import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.raltevo.alllanguages.R;
import com.raltevo.alllanguages.TranslationEntry;
import com.raltevo.alllanguages.TranslationStore;
import com.raltevo.alllanguages.adapter.HistoryAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the translation history with case-insensitive search and speech. It owns the static speech
 * engine that HistoryAdapter uses.
 */
public class HistoryFragment extends Fragment {

    /**
     * The full loaded history. Searches filter from it without changing it, while setupList and a
     * cleared or closed search replace it.
     */
    List<TranslationEntry> items = new ArrayList<>();
    HistoryAdapter adapter;

    TranslationStore database;

    @BindView(R.id.rv_bookmarks)
    RecyclerView rv_bookmarks;

    @BindView(R.id.searchView)
    SearchView searchView;

    /**
     * Static so HistoryAdapter can show it after deleting the last entry; the search handler reads
     * its visibility to detect an empty history.
     */
    public static TextView emptyMsg;

    Unbinder unbinder;

    /**
     * This is static so HistoryAdapter can reach it, and it is replaced each time the view is
     * created.
     */
    public static TextToSpeech tts;


    /**
     * Binding comes first so rv_bookmarks and searchView exist, and emptyMsg and database are set
     * before setupList, which uses both.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = LayoutInflater.from(this.getContext()).inflate(R.layout.fragment_bookmarks, container, false);

        unbinder = ButterKnife.bind(this, root);

        emptyMsg = root.findViewById(R.id.empty_msg);
        // Initialization status is ignored; the adapter's setLanguage result is the only check
        // before speaking.
        tts = new TextToSpeech(this.getActivity(), new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
            }
        });

        database = new TranslationStore(this.getActivity());
        setupList();


        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String query) {
                if (!query.isEmpty()) {
                    // A visible empty message means nothing was loaded, so a toast is shown
                    // instead of filtering.
                    if (emptyMsg.getVisibility() == View.VISIBLE) {
                        Toast.makeText(getActivity(), "No Words Found !", Toast.LENGTH_SHORT).show();
                    } else {

                        // Drops a null first entry, because the loop reads text from every entry.
                        if (items.get(0) == null) {
                            items.remove(0);
                        }
                        List<TranslationEntry> tempList = new ArrayList<>();
                        for (TranslationEntry val : items) {
                            // Matches on source text only, ignoring case: the query Cat keeps an
                            // entry whose text is concatenate.
                            if (val.text.toLowerCase().contains(query.toLowerCase())) {
                                tempList.add(val);
                            }
                        }
                        // items stays the full list, so each keystroke filters from every entry
                        // again.
                        adapter.setItems(tempList);
                    }
                } else {
                    if (adapter != null) {
                        items = database.getHistory();
                        adapter.setItems(items);
                    }
                }
                return false;
            }
        });

        searchView.setOnCloseListener(new SearchView.OnCloseListener() {
            @Override
            public boolean onClose() {
                items = database.getHistory();
                adapter.setItems(items);
                return false;
            }
        });

        return root;
    }



    @Override
    public void onDestroyView() {
        // Unbinding nulls the bound views. The engine is stopped and shut down because
        // onCreateView builds a new one.
        unbinder.unbind();
        if (tts != null) {
            if (tts.isSpeaking()) {
                tts.stop();
            }
            tts.shutdown();
        }
        super.onDestroyView();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        Log.e("StarFragment", "setUserVisibleHint: ");
        // Before the view exists, emptyMsg, database and rv_bookmarks are not set, so nothing is
        // done. When hidden it stops speech; when shown it reloads the list.
        if (getView() != null) {
            if (!isVisibleToUser) {
                if (tts != null) {
                    if (tts.isSpeaking()) {
                        tts.stop();

                    }
                }
            } else {
                setupList();
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (tts != null) {
            if (tts.isSpeaking()) {
                tts.stop();
            }
        }
    }

    /**
     * Each call builds a new adapter, so any selection held by the previous one is dropped. With
     * three stored entries the empty message is hidden; with none it is shown.
     */
    private void setupList() {



        items = database.getHistory();

        if (items.size() > 0) {
            emptyMsg.setVisibility(View.GONE);
        } else {
            emptyMsg.setVisibility(View.VISIBLE);
        }

        adapter = new HistoryAdapter(getActivity(), items);
        rv_bookmarks.setLayoutManager(new LinearLayoutManager(getContext()));
        rv_bookmarks.setAdapter(adapter);

    }

}
