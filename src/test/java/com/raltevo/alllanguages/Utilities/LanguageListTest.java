package com.raltevo.alllanguages.Utilities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.raltevo.alllanguages.R;

import java.text.Collator;
import java.util.List;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LanguageListTest {

    @Test
    public void autoFirstThenEveryCodeSortedByNameWithChineseMapped() {
        List<LanguageItem> sorted = new LanguageList(RuntimeEnvironment.getApplication()).getSortedLanguages();
        assertTrue(sorted.get(0).isAuto);
        assertEquals(RuntimeEnvironment.getApplication().getResources().getStringArray(R.array.language_codes_google).length + 1, sorted.size());
        Collator collator = Collator.getInstance(Locale.getDefault());
        for (int i = 2; i < sorted.size(); i++) {
            assertFalse(sorted.get(i).isAuto);
            assertTrue(collator.compare(sorted.get(i - 1).locale.getDisplayLanguage(), sorted.get(i).locale.getDisplayLanguage()) <= 0);
        }
        for (Locale expected : new Locale[]{Locale.SIMPLIFIED_CHINESE, Locale.TRADITIONAL_CHINESE, new Locale("pt", "PT")}) {
            assertTrue(expected.toString(), sorted.stream().anyMatch(item -> expected.equals(item.locale)));
        }
    }
}
