package com.raltevo.alllanguages;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.MenuItem;

import androidx.appcompat.app.e;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.j;
import androidx.fragment.app.n;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;
import com.raltevo.alllanguages.Utilities.LanguageList;
import com.raltevo.alllanguages.fragments.HistoryFragment;
import com.raltevo.alllanguages.fragments.StarFragment;
import com.raltevo.alllanguages.fragments.TranslateFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Hosts three fixed tabs whose positions 0, 1 and 2 match tabTitles and the icons set in onCreate.
 */
public class MainActivity extends e implements com.google.android.material.navigation.NavigationView.a {
    @BindView
    NavigationView nav_view;
    @BindView
    TabLayout tabLayout;
    @BindView
    Toolbar toolbar;
    @BindView
    ViewPager viewPager;

    String[] tabTitles = {"Translate", "Bookmarks", "History"};

    private int selectedTab = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.a(this);
        AppController.loadAd();

        e().a(this.toolbar);
        // LanguageList.instance is replaced here before the fragments are created.
        // LanguageActivity reads it through getSortedLanguages, so it depends on this activity
        // having run first.
        LanguageList.instance = new LanguageList(this);

        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        androidx.appcompat.app.b toggle = new androidx.appcompat.app.b(this, drawer, this.toolbar);
        drawer.a(toggle);

        // Sync the drawer indicator with the drawer's current state
        float slideOffset;
        if (toggle.b.b()) {
            slideOffset = 1.0f;
        } else {
            slideOffset = 0.0f;
        }
        toggle.b(slideOffset);
        if (toggle.d) {
            androidx.appcompat.b.a.d slider = toggle.c;
            int contentDescRes = toggle.b.b() ? toggle.f : toggle.e;
            if (!toggle.h && !toggle.a.c()) {
                Log.w("ActionBarDrawerToggle", "DrawerToggle may not show up because NavigationIcon is not visible. You may need to call actionbar.setDisplayHomeAsUpEnabled(true);");
                // toggle.h is set after the first warning, so it is logged at most once per
                // toggle.
                toggle.h = true;
            }
            toggle.a.a(slider, contentDescRes);
        }

        this.nav_view.setCheckedItem(R.id.nav_home);
        // The order of addFragment calls fixes the tab positions. A new tab needs a matching entry
        // in tabTitles and an icon, or the lookups by index fail.
        TabsPagerAdapter adapter = new TabsPagerAdapter(f());
        adapter.addFragment(new TranslateFragment());
        adapter.addFragment(new StarFragment());
        adapter.addFragment(new HistoryFragment());
        this.viewPager.setAdapter(adapter);
        this.tabLayout.setupWithViewPager(this.viewPager);
        // requireNonNull throws at startup if fewer than three tabs exist.
        Objects.requireNonNull(this.tabLayout.a(0)).a(R.drawable.ic_translate_black_24dp);
        Objects.requireNonNull(this.tabLayout.a(1)).a(R.drawable.ic_star_black_24dp);
        Objects.requireNonNull(this.tabLayout.a(2)).a(R.drawable.ic_history_black_24dp);
        this.tabLayout.a(new TabLayout.c() {
            @Override
            public final void a(TabLayout.f tab) {
                // tab.e indexes tabTitles, so it must stay below three.
                MainActivity.this.toolbar.setTitle(MainActivity.this.tabTitles[tab.e]);
                Objects.requireNonNull(tab.b).setColorFilter(Color.parseColor("#e67e22"), PorterDuff.Mode.SRC_IN);
            }

            @Override
            public final void b(TabLayout.f tab) {
                Objects.requireNonNull(tab.b).setColorFilter(-16777216, PorterDuff.Mode.SRC_IN);
            }
        });
        // The title and tint for selectedTab are applied directly here rather than through the
        // listener above.
        this.toolbar.setTitle(this.tabTitles[this.selectedTab]);
        Objects.requireNonNull(Objects.requireNonNull(tabLayout.a(this.selectedTab)).b).setColorFilter(Color.parseColor("#e67e22"), PorterDuff.Mode.SRC_IN);
        this.viewPager.setCurrentItem(this.selectedTab);

        this.nav_view.setNavigationItemSelectedListener(this);
    }

    @Override
    public final boolean a(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.nav_contact:
                AppUtils.sendSupportEmail(this, "contact@mail.example");
                break;
            case R.id.nav_home:
                this.nav_view.setCheckedItem(R.id.nav_home);
                break;
            case R.id.nav_rate:
                AppUtils.openInPlayStore(getApplicationContext(), getPackageName());
                break;
            case R.id.nav_share:
                AppUtils.shareApp(this);
                break;
            case R.id.nav_setting:
                startActivity(new Intent(this, SettingsActivity.class));
                break;
        }
        ((DrawerLayout) findViewById(R.id.drawer_layout)).a();
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // nav_home is checked again on each resume, including after returning from
        // SettingsActivity.
        this.nav_view.setCheckedItem(R.id.nav_home);
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is never called. The activity finishes only 500 ms after the
        // callback runs, once the tab bar is hidden and the thanks view is shown.
        AppController.showAdThen(new Callback() {
            @Override
            public final void onComplete() {
                MainActivity.this.tabLayout.setVisibility(8);
                MainActivity.this.findViewById(R.id.thanks).setVisibility(0);
                MainActivity.this.e().a().b();
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public final void run() {
                        MainActivity.this.finish();
                    }
                }, 500);
            }
        });
    }

    /**
     * Pages come from a list filled once in onCreate; a(position) and b() read that list directly.
     */
    final class TabsPagerAdapter extends n {
        private final List<androidx.fragment.app.d> fragments = new ArrayList<>();
        private final List<String> titles = new ArrayList<>();

        public TabsPagerAdapter(j fm) {
            super(fm);
        }

        @Override
        public final androidx.fragment.app.d a(int position) {
            return this.fragments.get(position);
        }

        @Override
        public final int b() {
            return this.fragments.size();
        }

        public final void addFragment(androidx.fragment.app.d fragment) {
            this.fragments.add(fragment);
            // Every page gets a null title, so b(position) always returns null and tab labels do
            // not come from this adapter.
            this.titles.add(null);
        }

        @Override
        public final CharSequence b(int position) {
            return this.titles.get(position);
        }
    }
}
