package com.raltevo.alllanguages.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.view.View;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.raltevo.alllanguages.MainActivity;
import com.raltevo.alllanguages.R;
import com.raltevo.alllanguages.TranslationEntry;
import com.raltevo.alllanguages.TranslationStore;
import com.raltevo.alllanguages.fragments.HistoryFragment;
import com.raltevo.alllanguages.fragments.StarFragment;

import java.util.Locale;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowTextToSpeech;

/** The Bookmarks and History tabs, each with two rows stored before the app starts. */
@RunWith(RobolectricTestRunner.class)
public class ListTabsTest {
    TranslationStore store;
    ActivityController<MainActivity> app;

    @Before
    public void storeRows() {
        store = new TranslationStore(RuntimeEnvironment.getApplication());
        for (String[] row : new String[][]{{"good morning", "bonjour"}, {"thanks", "merci"}}) {
            store.addBookmark(row[0], row[1], "en", "fr");
            TranslationEntry entry = new TranslationEntry();
            entry.text = row[0];
            entry.translated = row[1];
            entry.source = "en";
            entry.target = "fr";
            store.addHistory(entry);
        }
        ShadowTextToSpeech.addLanguageAvailability(Locale.FRENCH);
    }

    /** Starts the app and shows the tab; returns its list. */
    private RecyclerView showTab(int tab) {
        app = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = app.get();
        ((ViewPager) activity.findViewById(R.id.viewpager)).setCurrentItem(tab);
        shadowOf(Looper.getMainLooper()).idle();
        View page = activity.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewpager + ":" + tab).getView();
        return page.findViewById(R.id.rv_bookmarks);
    }

    private static View row(RecyclerView list, int position) {
        shadowOf(Looper.getMainLooper()).idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void bookmarksListSearchSpeakAndDelete() {
        RecyclerView list = showTab(1);
        BookmarkAdapter adapter = (BookmarkAdapter) list.getAdapter();
        assertEquals(2, adapter.getItemCount());
        assertEquals("merci", ((android.widget.TextView) row(list, 0).findViewById(R.id.translated)).getText().toString());

        row(list, 0).findViewById(R.id.speak).performClick();
        assertEquals("merci", shadowOf(StarFragment.tts).getLastSpokenText());

        SearchView search = ((View) list.getParent()).findViewById(R.id.searchView);
        search.setQuery("MORN", false);
        assertEquals(1, adapter.getItemCount());
        search.setQuery("", false);

        row(list, 1).performLongClick();
        adapter.actionMode.getMenu().performIdentifierAction(R.id.item_delete, 0);
        assertEquals(1, adapter.getItemCount());
        assertEquals(1, store.getBookmarks().size());
        assertEquals("merci", store.getBookmarks().get(0).translated);
        assertEquals(View.GONE, StarFragment.emptyMsg.getVisibility());
    }

    @Test
    public void historyListStarAndDeleteAll() {
        RecyclerView list = showTab(2);
        HistoryAdapter adapter = (HistoryAdapter) list.getAdapter();
        assertEquals(2, adapter.getItemCount());
        store.removeBookmark("merci");

        View star = row(list, 0).findViewById(R.id.rv_bookmarks);
        star.performClick();
        assertTrue(store.isBookmarked("merci"));
        star.performClick();
        assertFalse(store.isBookmarked("merci"));

        row(list, 0).performLongClick();
        row(list, 1).performClick();
        adapter.actionMode.getMenu().performIdentifierAction(R.id.item_delete, 0);
        assertEquals(0, adapter.getItemCount());
        assertTrue(store.getHistory().isEmpty());
        assertEquals(View.VISIBLE, HistoryFragment.emptyMsg.getVisibility());
    }

    @Test
    public void bookmarksMarkedVisibleBeforeTheirViewExistLoadWhenItIsCreated() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        StarFragment bookmarks = new StarFragment();
        // A pager marks its first page visible before the page's view is created.
        bookmarks.setUserVisibleHint(true);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, bookmarks).commitNow();
        RecyclerView list = bookmarks.getView().findViewById(R.id.rv_bookmarks);
        assertEquals(2, list.getAdapter().getItemCount());
    }

    @Test
    public void listTabsShutDownTheirSpeechEnginesWhenTheAppCloses() {
        showTab(2);
        TextToSpeech bookmarksTts = StarFragment.tts;
        TextToSpeech historyTts = HistoryFragment.tts;
        app.pause().stop().destroy();
        assertTrue(shadowOf(bookmarksTts).isShutdown());
        assertTrue(shadowOf(historyTts).isShutdown());
    }
}
