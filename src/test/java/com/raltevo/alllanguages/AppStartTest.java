/*
 * Asks the package manager for the launch intent instead of naming an activity, so the test
 * follows whichever activity the manifest marks as launcher, then checks MainActivity's toolbar
 * title and its tabs.
 */
package com.raltevo.alllanguages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;

import com.google.android.material.tabs.TabLayout;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Starts the app as its manifest declares it, draws the screen to target/screenshots/main.png. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStartTest {

    @Test
    public void launcherOpensWithThreeTabsTitledTranslate() throws Exception {
        // The manifest must name AppController as the application class.
        assertTrue(RuntimeEnvironment.getApplication() instanceof AppController);
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        // setup runs create, start and resume, and idling the main looper runs the posted work, so
        // the layout is settled before it is drawn.
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        View decor = activity.getWindow().getDecorView();
        // Under xhdpi each dp is two pixels, so a 360dp width gives a 720 pixel bitmap.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Painting white first turns any transparent areas of the window white in the PNG.
        canvas.drawColor(Color.WHITE);
        decor.draw(canvas);
        File png = new File("target/screenshots/main.png");
        // mkdirs creates the folder when it is missing. The path is relative to the working
        // directory.
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }

        // The cast requires the launcher to be MainActivity; any other launcher fails the test
        // here with a ClassCastException.
        String title = String.valueOf(((MainActivity) activity).toolbar.getTitle());
        int tabs = ((TabLayout) activity.findViewById(R.id.tabLayout)).getTabCount();
        System.out.println("Started " + launcher.getSimpleName() + ": title \"" + title + "\", " + tabs + " tabs, screen " + png);
        assertEquals("Translate", title);
        assertEquals(3, tabs);
    }
}
