/*
 * Static helpers shared across the app: getters and setters that keep each user setting in its own
 * private SharedPreferences file, plus one-shot actions that open store, share and email intents,
 * hide the soft keyboard, vibrate and turn a locale's country into a flag string. Each getter
 * supplies a default when nothing has been stored, so callers can read a setting before any setter
 * has run. The setters use apply(), so later reads see the new value at once while the disk write
 * finishes in the background.
 */
package com.raltevo.alllanguages;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Vibrator;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.util.Locale;

public final class AppUtils {

    public static String encodedKey = "410839EFD2149463AE09CC7C824A243AD18CE99DFDA2B58BA2D6407CA6782A560E08059349E44ADFD33D6E99038E1D7DD09892F83D743A2B94DC11C19C6ABE07C8F2E828F8528DDAD5F35D5C6D969B7C";

    /**
     * Returns the first 16 characters, which Security uses as its AES key; a key shorter than 16
     * characters throws StringIndexOutOfBoundsException.
     */
    public static String shortenKey(String key) {
        return key.substring(0, 16);
    }

    /**
     * Reads from source_pref and falls back to "auto" until a source has been saved, whereas the
     * target getter below falls back to "en".
     */
    public static String getSourceLanguage(Activity activity) {
        SharedPreferences prefs = activity.getSharedPreferences("source_pref", Context.MODE_PRIVATE);
        return prefs.getString("SOURCE", "auto");
    }

    public static void setSourceLanguage(Activity activity, String lang) {
        SharedPreferences.Editor editor = activity.getSharedPreferences("source_pref", Context.MODE_PRIVATE).edit();
        editor.putString("SOURCE", lang);
        editor.apply();
    }

    /**
     * Writes to a file and key both named TARGET_FLAG, separate from target_pref, so it does not
     * change what getTargetLanguage returns.
     */
    public static void setTargetFlag(Context context, String lang) {
        SharedPreferences.Editor editor = context.getSharedPreferences("TARGET_FLAG", Context.MODE_PRIVATE).edit();
        editor.putString("TARGET_FLAG", lang);
        editor.apply();
    }

    public static String getTargetLanguage(Activity activity) {
        SharedPreferences prefs = activity.getSharedPreferences("target_pref", Context.MODE_PRIVATE);
        return prefs.getString("TARGET", "en");
    }

    public static void setTargetLanguage(Activity activity, String lang) {
        SharedPreferences.Editor editor = activity.getSharedPreferences("target_pref", Context.MODE_PRIVATE).edit();
        editor.putString("TARGET", lang);
        editor.apply();
    }

    /**
     * With no focused view there is no window token to pass, so the call does nothing.
     */
    public static void hideKeyboard(Activity activity) {
        View view = activity.getCurrentFocus();
        if (view != null) {
            InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static void setVibrateEnabled(Context context, boolean enabled) {
        SharedPreferences.Editor editor = context.getSharedPreferences("vibrate_pref", Context.MODE_PRIVATE).edit();
        editor.putBoolean("VIBRATE", enabled);
        editor.apply();
    }

    /**
     * Vibration, notifications and history all read as true until the matching setter stores
     * false.
     */
    public static boolean isVibrateEnabled(Context context) {
        return context.getSharedPreferences("vibrate_pref", Context.MODE_PRIVATE).getBoolean("VIBRATE", true);
    }

    public static void setNotificationEnabled(Context context, boolean enabled) {
        SharedPreferences.Editor editor = context.getSharedPreferences("notif_pref", Context.MODE_PRIVATE).edit();
        editor.putBoolean("NOTIFICATION", enabled);
        editor.apply();
    }

    public static boolean isNotificationEnabled(Context context) {
        return context.getSharedPreferences("notif_pref", Context.MODE_PRIVATE).getBoolean("NOTIFICATION", true);
    }

    public static void setHistoryEnabled(Context context, boolean enabled) {
        SharedPreferences.Editor editor = context.getSharedPreferences("history_pref", Context.MODE_PRIVATE).edit();
        editor.putBoolean("HISTORY", enabled);
        editor.apply();
    }

    public static boolean isHistoryEnabled(Context context) {
        return context.getSharedPreferences("history_pref", Context.MODE_PRIVATE).getBoolean("HISTORY", true);
    }

    /**
     * The translation service's address: the translate_url resource unless a run has stored
     * another, such as a local stand-in's.
     */
    public static String getTranslateUrl(Context context) {
        return context.getSharedPreferences("translate_pref", Context.MODE_PRIVATE).getString("TRANSLATE_URL", context.getString(R.string.translate_url));
    }

    /**
     * Like setTargetFlag, this uses its own SOURCE_FLAG file and leaves source_pref, and so
     * getSourceLanguage, unchanged.
     */
    public static void setSourceFlag(Context context, String lang) {
        SharedPreferences.Editor editor = context.getSharedPreferences("SOURCE_FLAG", Context.MODE_PRIVATE).edit();
        editor.putString("SOURCE_FLAG", lang);
        editor.apply();
    }

    /**
     * Tries the market: scheme first; when no installed app handles it, startActivity throws
     * ActivityNotFoundException and the same page is offered as a web link through a chooser.
     */
    public static void openInPlayStore(Context context, String pkgName) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + pkgName));
            // FLAG_ACTIVITY_NEW_TASK lets a non-Activity context, such as an application context,
            // start the activity.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            context.startActivity(Intent.createChooser(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + pkgName)), "Open In").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    public static void shareApp(Activity activity) {
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The share text ends with a web store link built from this app's own package name.
        shareIntent.putExtra(Intent.EXTRA_TEXT, "Download this awesome app called " + activity.getString(R.string.app_name) + "Now. " + Uri.parse("http://play.google.com/store/apps/details?id=" + activity.getPackageName()));
        activity.startActivity(Intent.createChooser(shareIntent, "Share On"));
    }

    public static void sendSupportEmail(Activity activity, String emailId) {
        // ACTION_SENDTO with a mailto: URI limits the chooser to apps that handle email, and
        // emailId becomes the recipient.
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", emailId, null));
        intent.putExtra(Intent.EXTRA_SUBJECT, "Support Request [" + activity.getString(R.string.app_name) + "]");
        activity.startActivity(Intent.createChooser(intent, "Choose App"));
    }

    /**
     * Expects a country code of at least two uppercase letters; each letter is shifted by the same
     * offset so "A" maps to 127462, giving 85-65+127462=127482 for "U" and 83-65+127462=127480 for
     * "S", while a locale with no country makes codePointAt throw.
     */
    public static String getFlagEmoji(Locale locale) {
        String countryCode = locale.getCountry();
        int firstChar = Character.codePointAt(countryCode, 0) - 65 + 127462;
        int secondChar = Character.codePointAt(countryCode, 1) - 65 + 127462;
        return new String(Character.toChars(firstChar)) + new String(Character.toChars(secondChar));
    }

    public static void vibrate(Activity activity) {
        Vibrator vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
        // Pulses for 50 milliseconds and does not read isVibrateEnabled itself.
        vibrator.vibrate(50);
    }
}
