/*
 * Mirrors HistoryFragment for bookmarks, using BookmarkAdapter and getBookmarks. The store, list
 * and adapter are built in setUserVisibleHint(true), not in onCreateView. Because of this, onClose
 * and the empty-query reload need that call to have run. It keeps its own static speech engine,
 * stops speech on pause or when hidden, and shuts the engine down with the view.
 */
package com.raltevo.alllanguages.fragments;

import android.os.Bundle;
import android.speech.tts.TextToSpeech;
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
import com.raltevo.alllanguages.adapter.BookmarkAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows bookmarked translations with search and speech. The list is loaded when the fragment
 * becomes visible, or when its view is created after it was marked visible.
 */
public class StarFragment extends Fragment {

    /**
     * The full loaded bookmarks; filters read it and reloads replace it.
     */
    List<TranslationEntry> items = new ArrayList<>();
    BookmarkAdapter adapter;

    TranslationStore database;

    @BindView(R.id.rv_bookmarks)
    RecyclerView rv_bookmarks;

    @BindView(R.id.searchView)
    SearchView searchView;

    public static  TextView emptyMsg;

    Unbinder unbinder;
    /**
     * Static and replaced each time the view is created; onDestroyView shuts the previous one
     * down.
     */
    public static TextToSpeech tts;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = LayoutInflater.from(this.getContext()).inflate(R.layout.fragment_bookmarks, container, false);

        unbinder = ButterKnife.bind(this, root);

        // Assigned before the visibility call at the end of this method, which sets its
        // visibility.
        emptyMsg=root.findViewById(R.id.empty_msg);



        tts=new TextToSpeech(getActivity(), new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {

            }
        });

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String query) {
                if(!query.isEmpty()){
                    // A visible empty message means no bookmarks were loaded, so a toast is shown
                    // instead of filtering.
                    if (emptyMsg.getVisibility() == View.VISIBLE) {
                        Toast.makeText(getActivity(), "No Words Found !", Toast.LENGTH_SHORT).show();
                    } else {

                        if(items.get(0)==null){
                            items.remove(0);
                        }
                        List<TranslationEntry> tempList = new ArrayList<>();
                        for (TranslationEntry val : items) {
                            // Case is ignored on both sides, so the query TEA keeps a bookmark
                            // whose text is steam.
                            if (val.text.toLowerCase().contains(query.toLowerCase())) {
                                tempList.add(val);
                            }
                        }
                        // adapter is only created in setUserVisibleHint(true), so this needs the
                        // fragment to have been shown once.
                        adapter.setItems(tempList);
                    }
                }else{
                    //set list items back to items

                    if (adapter != null) {
                        // Reloads all bookmarks from the store when the query is cleared.
                        items=database.getBookmarks();
                        adapter.setItems(items);
                    }

                }
                return false;
            }
        });

        searchView.setOnCloseListener(new SearchView.OnCloseListener() {
            @Override
            public boolean onClose() {
                // Uses database and adapter without a null check, so setUserVisibleHint(true) must
                // have run once.
                items=database.getBookmarks();
                adapter.setItems(items);
                return false;
            }
        });

        // A pager may mark the fragment visible before its view exists.
        if(getUserVisibleHint()){
            // Runs the load now that rv_bookmarks is bound.
            setUserVisibleHint(true);
        }

        return root;
    }




    @Override
    public void onDestroyView() {
        // Unbinding nulls rv_bookmarks, which later setUserVisibleHint calls check before loading.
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
        if(!isVisibleToUser){
            // A failure while stopping speech is caught here, so it does not propagate out of the
            // visibility change.
            try {
                if (tts != null && tts.isSpeaking()) {
                    tts.stop();
                }
            }catch (Exception e){

            }
        }else if(rv_bookmarks!=null){

            // rv_bookmarks is non-null only between binding and unbinding, so loading happens only
            // while the view exists. A new store is opened on each visible call.
            database=new TranslationStore(getActivity());
            items=database.getBookmarks();

            // With two bookmarks the empty message is hidden; with none it is shown.
            if (items.size() > 0) {
                emptyMsg.setVisibility(View.GONE);
            } else {
                emptyMsg.setVisibility(View.VISIBLE);
            }

            // Each visible call builds a new adapter that replaces the old one and its state.
            adapter=new BookmarkAdapter(getActivity(),items);
            rv_bookmarks.setLayoutManager(new LinearLayoutManager(getContext()));
            rv_bookmarks.setAdapter(adapter);
        }
    }


    @Override
    public void onPause() {
        super.onPause();
        // Stops speech on pause; the engine stays alive until the view is destroyed.
        if(tts!=null){
            if(tts.isSpeaking()){
                tts.stop();
            }
        }
    }
}
