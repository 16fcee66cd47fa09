/*
 * Binds MainActivity's tab layout, toolbar, pager and navigation view to the views with the
 * matching ids. Binding fails if any view is missing or has the wrong type. unbind nulls all four
 * fields and drops the target; a second call throws, because the target is already null.
 */
package com.raltevo.alllanguages;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;

public class MainActivity_ViewBinding implements Unbinder {
    private MainActivity target;

    /**
     * Runs from ButterKnife.bind in MainActivity.onCreate, before any of these fields are used.
     */
    public MainActivity_ViewBinding(MainActivity target, View source) {
        this.target = target;
        target.tabLayout = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
        target.toolbar = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.viewPager = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
        target.nav_view = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.nav_view, "field 'nav_view'", NavigationView.class);
    }

    @Override
    public void unbind() {
        MainActivity target = this.target;
        // A non-null target means the bindings are still live, so they can be cleared exactly
        // once.
        if (target != null) {
            this.target = null;
            target.tabLayout = null;
            target.toolbar = null;
            target.viewPager = null;
            target.nav_view = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
