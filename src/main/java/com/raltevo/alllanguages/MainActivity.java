/*
 * Builds the main screen: a toolbar with a drawer toggle, a navigation drawer, and three tabs for
 * translate, bookmarks and history in a ViewPager. onCreate preloads the interstitial ad, creates
 * the shared LanguageList that LanguageActivity reads, fills the pager and tints the selected
 * tab's icon. Drawer items send mail, open the store page, share the app or start
 * SettingsActivity. Back goes through AppController.showAdThen; its callback shows a thank-you
 * view and finishes the activity after 500 ms.
 */
package com.raltevo.alllanguages;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.os.Handler;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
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

public class MainActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {
    @BindView(R.id.nav_view)
    NavigationView nav_view;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.viewpager)
    ViewPager viewPager;

    /**
     * Indexed by tab position, so the order must match the fragments added to the pager:
     * translate, bookmarks, history.
     */
    String[] tabTitles = {"Translate", "Bookmarks", "History"};

    /**
     * Only read, never reassigned, so the screen always opens on the first tab.
     */
    private int selectedTab = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        AppController.loadAd();

        setSupportActionBar(this.toolbar);
        // Rebuilt on every onCreate. LanguageActivity depends on it being set before it starts.
        LanguageList.instance = new LanguageList(this);

        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawer, this.toolbar, R.string.drawer_open, R.string.drawer_close);
        drawer.addDrawerListener(toggle);
        toggle.syncState();

        this.nav_view.setCheckedItem(R.id.nav_home);
        TabsPagerAdapter adapter = new TabsPagerAdapter(getSupportFragmentManager());
        adapter.addFragment(new TranslateFragment());
        adapter.addFragment(new StarFragment());
        adapter.addFragment(new HistoryFragment());
        this.viewPager.setAdapter(adapter);
        // Tabs are created from the pager's three pages. The adapter's titles are null, so the
        // tabs get only the icons set next. getTabAt returns null for any index past the page
        // count, and requireNonNull then throws.
        this.tabLayout.setupWithViewPager(this.viewPager);
        Objects.requireNonNull(this.tabLayout.getTabAt(0)).setIcon(R.drawable.ic_translate_black_24dp);
        Objects.requireNonNull(this.tabLayout.getTabAt(1)).setIcon(R.drawable.ic_star_black_24dp);
        Objects.requireNonNull(this.tabLayout.getTabAt(2)).setIcon(R.drawable.ic_history_black_24dp);
        this.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public final void onTabSelected(TabLayout.Tab tab) {
                // getPosition() indexes tabTitles, so it must stay below three.
                MainActivity.this.toolbar.setTitle(MainActivity.this.tabTitles[tab.getPosition()]);
                // The icon tint marks the selected tab with an accent color; onTabUnselected
                // resets it to black.
                Objects.requireNonNull(tab.getIcon()).setColorFilter(Color.parseColor("#e67e22"), PorterDuff.Mode.SRC_IN);
            }

            @Override
            public final void onTabUnselected(TabLayout.Tab tab) {
                Objects.requireNonNull(tab.getIcon()).setColorFilter(Color.BLACK, PorterDuff.Mode.SRC_IN);
            }

            @Override
            public final void onTabReselected(TabLayout.Tab tab) {
            }
        });
        // The initially selected tab never passes through the listener above, so its title and
        // tint are set here by hand.
        this.toolbar.setTitle(this.tabTitles[this.selectedTab]);
        Objects.requireNonNull(Objects.requireNonNull(tabLayout.getTabAt(this.selectedTab)).getIcon()).setColorFilter(Color.parseColor("#e67e22"), PorterDuff.Mode.SRC_IN);
        this.viewPager.setCurrentItem(this.selectedTab);

        this.nav_view.setNavigationItemSelectedListener(this);
    }

    @Override
    public final boolean onNavigationItemSelected(MenuItem item) {
        // nav_home only re-checks its item. Any id not listed falls through and just closes the
        // drawer.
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
        ((DrawerLayout) findViewById(R.id.drawer_layout)).closeDrawers();
        // Returning true shows the chosen item as selected.
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-checks home after returning from settings or another item, so the drawer never stays
        // on a non-home entry.
        this.nav_view.setCheckedItem(R.id.nav_home);
    }

    @Override
    public void onBackPressed() {
        // The superclass back handling is never called, so the activity ends only through finish
        // in this callback. The callback runs at once when no ad is loaded, or after the shown ad
        // is closed.
        AppController.showAdThen(new Callback() {
            @Override
            public final void onComplete() {
                MainActivity.this.tabLayout.setVisibility(View.GONE);
                MainActivity.this.findViewById(R.id.thanks).setVisibility(View.VISIBLE);
                MainActivity.this.getSupportActionBar().hide();
                // The Handler is created on the main thread, so finish runs there once the 500 ms
                // delay lets the thank-you view be seen.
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
     * Pages come from a list filled once in onCreate; getItem and getCount read that list directly.
     */
    final class TabsPagerAdapter extends FragmentPagerAdapter {
        private final List<Fragment> fragments = new ArrayList<>();
        private final List<String> titles = new ArrayList<>();

        public TabsPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public final Fragment getItem(int position) {
            return this.fragments.get(position);
        }

        @Override
        public final int getCount() {
            return this.fragments.size();
        }

        public final void addFragment(Fragment fragment) {
            this.fragments.add(fragment);
            // Every page gets a null title, so getPageTitle always returns null and tab labels do
            // not come from this adapter.
            this.titles.add(null);
        }

        @Override
        public final CharSequence getPageTitle(int position) {
            return this.titles.get(position);
        }
    }
}
