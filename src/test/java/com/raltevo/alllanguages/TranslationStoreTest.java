package com.raltevo.alllanguages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TranslationStoreTest {
    TranslationStore store = new TranslationStore(RuntimeEnvironment.getApplication());

    @Test
    public void addRecentKeepsOneRowPerLanguage() {
        for (String language : new String[]{"fr", "de", "fr"}) {
            TranslationEntry recent = new TranslationEntry();
            recent.text = language;
            recent.country = language.toUpperCase();
            store.addRecent(recent);
        }
        Cursor rows = store.helper.getReadableDatabase().query("recents", new String[]{"dialogue"}, null, null, null, null, null);
        assertEquals(2, rows.getCount());
        rows.close();
    }

    @Test
    public void bookmarksNewestFirstFoundAndRemovedByTranslation() {
        store.addBookmark("uno", "one", "es", "en");
        store.addBookmark("one", "uno", "en", "es");
        store.addBookmark("one", "uno", "en", "es");
        assertEquals(2, store.getBookmarks().size());
        assertEquals("uno", store.getBookmarks().get(0).translated);
        assertEquals("en", store.getBookmarks().get(0).source);
        assertTrue(store.isBookmarked("uno"));
        store.removeBookmark("uno");
        assertFalse(store.isBookmarked("uno"));
        assertEquals("one", store.getBookmarks().get(0).translated);
        assertEquals(1, store.getBookmarks().size());
    }
}
