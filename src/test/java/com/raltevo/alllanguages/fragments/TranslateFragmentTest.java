package com.raltevo.alllanguages.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.Vibrator;

import androidx.viewpager.widget.ViewPager;

import com.raltevo.alllanguages.AppUtils;
import com.raltevo.alllanguages.LanguageActivity;
import com.raltevo.alllanguages.MainActivity;
import com.raltevo.alllanguages.R;
import com.raltevo.alllanguages.TranslationEntry;
import com.raltevo.alllanguages.TranslationStore;
import com.sun.net.httpserver.HttpServer;

import java.util.List;
import java.util.Locale;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;

import translate.TranslateServer;

@RunWith(RobolectricTestRunner.class)
public class TranslateFragmentTest {
    HttpServer server;
    MainActivity activity;
    TranslateFragment fragment;
    TranslationStore store;

    @Before
    public void startAppAndService() throws Exception {
        server = TranslateServer.start(0);
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.getSharedPreferences("translate_pref", Context.MODE_PRIVATE).edit()
                .putString("TRANSLATE_URL", "http://127.0.0.1:" + server.getAddress().getPort() + "/translate_a/single").commit();
        fragment = (TranslateFragment) activity.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewpager + ":0");
        store = new TranslationStore(activity);
    }

    @After
    public void stopService() {
        server.stop(0);
    }

    /** Types the text, presses translate and waits for the answer or a toast. */
    private void translate(String text) throws InterruptedException {
        ShadowToast.reset();
        String before = fragment.tv_result.getText().toString();
        fragment.et_target.setText(text);
        fragment.fab_translate.performClick();
        for (int i = 0; i < 500 && fragment.tv_result.getText().toString().equals(before) && ShadowToast.shownToastCount() == 0; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    @Test
    public void translationsShowAndGoIntoHistory() throws Exception {
        AppUtils.setTargetLanguage(activity, "fr");
        translate("good morning");
        assertEquals("[fr] good morning", fragment.tv_result.getText().toString());
        translate("Hello. How are you?");
        assertEquals("[fr] Hello. How are you?", fragment.tv_result.getText().toString());
        assertEquals(50, shadowOf((Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds());

        List<TranslationEntry> history = store.getHistory();
        assertEquals(2, history.size());
        assertEquals("Hello. How are you?", history.get(0).text);
        assertEquals("[fr] Hello. How are you?", history.get(0).translated);
        assertEquals("auto", history.get(0).source);
        assertEquals("fr", history.get(0).target);
        assertEquals("good morning", history.get(1).text);

        ((ViewPager) activity.findViewById(R.id.viewpager)).setCurrentItem(2);
        shadowOf(Looper.getMainLooper()).idle();
        HistoryFragment historyTab = (HistoryFragment) activity.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewpager + ":2");
        assertEquals(2, historyTab.rv_bookmarks.getAdapter().getItemCount());
    }

    @Test
    public void emptyTextOrFailedRequestShowsNoTranslation() throws Exception {
        translate("  ");
        assertEquals("Enter a text to translate", ShadowToast.getTextOfLatestToast());
        server.stop(0);
        translate("good morning");
        assertEquals("Translation failed", ShadowToast.getTextOfLatestToast());
        assertEquals("", fragment.tv_result.getText().toString());
        assertTrue(store.getHistory().isEmpty());
    }

    @Test
    public void starAddsThenRemovesTheBookmark() throws Exception {
        translate("good night");
        fragment.star.performClick();
        List<TranslationEntry> bookmarks = store.getBookmarks();
        assertEquals(1, bookmarks.size());
        assertEquals("good night", bookmarks.get(0).text);
        assertEquals("[en] good night", bookmarks.get(0).translated);
        assertEquals("en", bookmarks.get(0).target);
        fragment.star.performClick();
        assertFalse(store.isBookmarked("[en] good night"));
    }

    @Test
    public void buttonsPickSwapSpeakCopyAndClear() throws Exception {
        fragment.target_parent.performClick();
        Intent picker = shadowOf(activity).getNextStartedActivity();
        assertEquals(LanguageActivity.class.getName(), picker.getComponent().getClassName());
        assertEquals("TARGET", picker.getStringExtra("FROM"));

        AppUtils.setSourceLanguage(activity, "de");
        fragment.exchange.performClick();
        assertEquals("en", AppUtils.getSourceLanguage(activity));
        assertEquals("de", AppUtils.getTargetLanguage(activity));
        assertEquals("German", fragment.target_lg.getText().toString());

        translate("good day");
        ShadowTextToSpeech.addLanguageAvailability(new Locale("de"));
        fragment.speak_out.performClick();
        assertEquals("[de] good day", shadowOf(fragment.tts).getLastSpokenText());
        fragment.target_copy.performClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("[de] good day", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        fragment.clear_target.performClick();
        fragment.clear_source.performClick();
        assertEquals("", fragment.tv_result.getText().toString());
        assertEquals("", fragment.et_target.getText().toString());
    }
}
