/*
 * Opens LanguageActivity as the target picker and taps French, then opens it again to check the
 * recent list and the search filter.
 */
package com.raltevo.alllanguages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.widget.SearchView;

import com.raltevo.alllanguages.Utilities.LanguageItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LanguageActivityTest {

    private LanguageActivity open(String from) {
        // The FROM extra picks the side being chosen, and idling lets any posted work finish
        // before the test reads the lists.
        LanguageActivity activity = Robolectric.buildActivity(LanguageActivity.class,
                new Intent().putExtra("FROM", from)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void tapStoresTheTargetAndARecentAndSearchFilters() {
        Robolectric.buildActivity(MainActivity.class).setup();
        LanguageActivity activity = open("TARGET");
        // The list starts with the auto-detect entry.
        assertTrue(activity.languages.get(0).isAuto);
        int french = 0;
        // The loop skips auto entries and stops at the first one whose locale language is fr. If
        // there is no such entry, get throws and the test fails.
        while (activity.languages.get(french).isAuto || !activity.languages.get(french).locale.getLanguage().equals("fr")) {
            french++;
        }
        // Tapping the row stores its code as the target and finishes the picker.
        activity.rv_languages.findViewHolderForAdapterPosition(french).itemView.performClick();
        assertEquals("fr", AppUtils.getTargetLanguage(activity));
        assertTrue(activity.isFinishing());

        activity = open("TARGET");
        // On the second opening the earlier pick is the only recent entry, with code fr and
        // country FR.
        assertEquals(1, activity.recentLanguages.size());
        assertEquals("fr", activity.recentLanguages.get(0).text);
        assertEquals("FR", activity.recentLanguages.get(0).country);

        ((SearchView) activity.findViewById(R.id.action_search)).setQuery("FREN", false);
        // Typing a query hides the recent row. Each entry that remains must be a real language
        // whose lowercased name contains "fren", so the filter is checked without regard to case.
        assertEquals(View.GONE, activity.rv_recent.getVisibility());
        assertFalse(activity.adapter.languages.isEmpty());
        for (LanguageItem item : activity.adapter.languages) {
            assertFalse(item.isAuto);
            assertTrue(item.locale.getDisplayLanguage().toLowerCase().contains("fren"));
        }
    }
}
