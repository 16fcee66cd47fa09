/*
 * Drives MainActivity's navigation drawer and its back press under Robolectric, checking the
 * intent each drawer item starts and the steps of leaving the app.
 */
package com.raltevo.alllanguages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Drawer items that open a chooser wrap the real intent in EXTRA_INTENT. This helper checks
     * the wrapper and returns that inner intent.
     */
    private static Intent chosen(Intent chooser) {
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    }

    @Test
    public void drawerItemsStartTheirIntents() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Application app = RuntimeEnvironment.getApplication();

        // performIdentifierAction fires the menu item as if it had been tapped.
        activity.nav_view.getMenu().performIdentifierAction(R.id.nav_contact, 0);
        Intent mail = chosen(shadowOf(activity).getNextStartedActivity());
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        // The scheme-specific part of the mail intent's data is the recipient.
        assertEquals("contact@mail.example", mail.getData().getSchemeSpecificPart());

        activity.nav_view.getMenu().performIdentifierAction(R.id.nav_rate, 0);
        // Without activity checking, the store intent starts directly and is recorded on the
        // application.
        assertEquals("market://details?id=com.raltevo.alllanguages", shadowOf(app).getNextStartedActivity().getData().toString());
        // The null shows that rating started only one activity, so the fallback did not run.
        assertNull(shadowOf(app).getNextStartedActivity());

        activity.nav_view.getMenu().performIdentifierAction(R.id.nav_share, 0);
        Intent share = chosen(shadowOf(activity).getNextStartedActivity());
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // The shared text must contain the app's store details path.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("details?id=com.raltevo.alllanguages"));

        activity.nav_view.getMenu().performIdentifierAction(R.id.nav_setting, 0);
        // Settings is opened by an explicit component, with no chooser.
        assertEquals(SettingsActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void rateFallsBackToTheWebStore() {
        // Only the chooser resolves: no store app is installed.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        // With checking on, only an intent that has a registered ResolveInfo can start. The store
        // intent has none, so it fails, and the web fallback, sent through the chooser, is the
        // start that gets recorded.
        ResolveInfo chooser = new ResolveInfo();
        chooser.activityInfo = new ActivityInfo();
        chooser.activityInfo.packageName = "android";
        chooser.activityInfo.name = "Chooser";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_CHOOSER), chooser);
        Robolectric.buildActivity(MainActivity.class).setup().get()
                .nav_view.getMenu().performIdentifierAction(R.id.nav_rate, 0);
        Intent web = chosen(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        // The fallback points to the store's web page for the same package id.
        assertEquals("http://play.google.com/store/apps/details?id=com.raltevo.alllanguages", web.getData().toString());
    }

    @Test
    public void backHidesTabsShowsThanksAndFinishes() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The back press hides the tabs and shows the thanks view at once, which the next two
        // checks read before any time passes.
        activity.onBackPressed();
        assertEquals(View.GONE, activity.tabLayout.getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.thanks).getVisibility());
        // Moving the main looper clock on by 500 ms runs the delayed finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertTrue(activity.isFinishing());
    }
}
