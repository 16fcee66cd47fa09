package com.raltevo.alllanguages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {

    @Test
    public void switchesPersistAndClearsEmptyOneTableEach() {
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        assertEquals("V 1.0", settings.versionView.getText().toString());
        assertTrue(settings.historySwitch.isChecked());
        settings.historySwitch.performClick();
        assertFalse(AppUtils.isHistoryEnabled(settings));
        assertFalse(Robolectric.buildActivity(SettingsActivity.class).setup().get().historySwitch.isChecked());

        TranslationStore store = new TranslationStore(settings);
        TranslationEntry entry = new TranslationEntry();
        entry.text = "hello";
        entry.translated = "hola";
        store.addHistory(entry);
        store.addBookmark("hello", "hola", "en", "es");
        settings.clearHistoryView.performClick();
        assertTrue(store.getHistory().isEmpty());
        assertEquals(1, store.getBookmarks().size());
        store.addHistory(entry);
        settings.clearBookmarkView.performClick();
        assertTrue(store.getBookmarks().isEmpty());
        assertEquals(1, store.getHistory().size());
    }
}
