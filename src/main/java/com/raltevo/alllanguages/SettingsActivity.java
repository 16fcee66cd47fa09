/*
 * Settings screen with three switches for vibrate, history and notifications, the installed
 * version name, and two actions that clear the history and bookmarks tables. Each switch is first
 * set from its stored preference through AppUtils, and later changes are written back through
 * AppUtils. Each clear action opens a writable database through TranslationStore's helper, deletes
 * every row of one table, closes it and shows a toast.
 */
package com.raltevo.alllanguages;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;

public class SettingsActivity extends AppCompatActivity {
    TextView clearBookmarkView;
    TextView clearHistoryView;
    SwitchCompat historySwitch;
    SwitchCompat notifSwitch;
    TextView versionView;
    SwitchCompat vibrateSwitch;
    TranslationStore dbHelper;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.settings_fragments);
        getSupportActionBar().setTitle("Settings");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        this.dbHelper = new TranslationStore(this);
        this.vibrateSwitch = findViewById(R.id.vibrate_switch);
        this.historySwitch = findViewById(R.id.history_switch);
        this.notifSwitch = findViewById(R.id.notif_switch);
        this.versionView = findViewById(R.id.version);
        this.clearHistoryView = findViewById(R.id.clear_history);
        this.clearBookmarkView = findViewById(R.id.clear_bookmark);
        // The switches are set before their listeners are attached, so loading the stored values
        // writes nothing back.
        this.vibrateSwitch.setChecked(AppUtils.isVibrateEnabled(this));
        this.historySwitch.setChecked(AppUtils.isHistoryEnabled(this));
        this.notifSwitch.setChecked(AppUtils.isNotificationEnabled(this));
        try {
            // Looks up this app's own package with no flags. If the lookup throws, the stack trace
            // is printed and the version view keeps its layout text.
            PackageInfo packageInfo = getApplicationContext().getPackageManager().getPackageInfo(getApplicationContext().getPackageName(), 0);
            this.versionView.setText("V " + packageInfo.versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // Each listener writes the new state as soon as the switch is toggled; there is no save
        // step.
        this.vibrateSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                Log.e("SettingsFragment", "onCheckedChanged: " + isChecked);
                // The application context is used for the preference write.
                AppUtils.setVibrateEnabled(SettingsActivity.this.getApplicationContext(), isChecked);
            }
        });
        this.historySwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                Log.e("SettingsFragment", "onCheckedChanged: " + isChecked);
                AppUtils.setHistoryEnabled(SettingsActivity.this.getApplicationContext(), isChecked);
            }
        });
        this.notifSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                Log.e("SettingsFragment", "onCheckedChanged: " + isChecked);
                AppUtils.setNotificationEnabled(SettingsActivity.this.getApplicationContext(), isChecked);
            }
        });
        this.clearHistoryView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                TranslationStore store = SettingsActivity.this.dbHelper;
                store.database = store.helper.getWritableDatabase();
                // With no WHERE clause, every row is deleted but the table itself remains.
                store.database.execSQL("DELETE FROM history");
                // Closed after each clear; the next click opens it again through the helper.
                store.database.close();
                Toast.makeText(SettingsActivity.this.getApplicationContext(), "History Cleared!", Toast.LENGTH_SHORT).show();
            }
        });
        this.clearBookmarkView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                TranslationStore store = SettingsActivity.this.dbHelper;
                store.database = store.helper.getWritableDatabase();
                store.database.execSQL("DELETE FROM bookmarks");
                store.database.close();
                Toast.makeText(SettingsActivity.this.getApplicationContext(), "Bookmarks Cleared!", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow is handled as a back press.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
