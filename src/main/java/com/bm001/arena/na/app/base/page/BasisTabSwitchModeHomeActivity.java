package com.bm001.arena.na.app.base.page;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.bm001.arena.android.config.RoutePathConfig;
import com.bm001.arena.basis.ArenaBaseActivity;
import com.bm001.arena.basis.holder.BaseHolder;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.TabEntity;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;
import java.util.Collection;

/**
 * A main page of tabs: a CommonTabLayout over a ViewPager2 of fragments. Swiping is off, pages
 * change only through the tabs. Only the current page is resumed, which is when a LazyFragment does
 * its deferred work.
 */
public abstract class BasisTabSwitchModeHomeActivity extends ArenaBaseActivity {
    protected ViewPager2 mVpPageContainer;
    protected CommonTabLayout mStlNav;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewByInit();

        // Titles, icons and fragments are matched by index.
        String[] titles = getTitles();
        int[] iconSelectIds = getIconSelectIds();
        int[] iconUnselectIds = getIconUnselectIds();
        ArrayList<CustomTabEntity> tabEntities = new ArrayList<>(titles.length);
        for (int i = 0; i < titles.length; i++) {
            tabEntities.add(new TabEntity(titles[i], iconSelectIds[i], iconUnselectIds[i]));
        }
        mStlNav.setTabData(tabEntities);

        mVpPageContainer.setUserInputEnabled(false);
        mVpPageContainer.setAdapter(new FragmentStateAdapter(this) {
            @NonNull
            @Override
            public Fragment createFragment(int position) {
                // A new instance each time, as FragmentStateAdapter requires.
                return new ArrayList<Fragment>(getFragments()).get(position);
            }

            @Override
            public int getItemCount() {
                return titles.length;
            }
        });

        mStlNav.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                if (switchPage(position)) {
                    mVpPageContainer.setCurrentItem(position, false);
                    onPageTabSelect(position);
                } else {
                    // Vetoed: the tab of the page still shown is selected again.
                    mStlNav.setCurrentTab(mVpPageContainer.getCurrentItem());
                }
            }

            @Override
            public void onTabReselect(int position) {
            }
        });

        openPageByIntent(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        openPageByIntent(intent);
    }

    /**
     * A page name in the extra "openPageParam" (a PageParam of PageSwtichControl) opens that page.
     */
    private void openPageByIntent(Intent intent) {
        String pageName = intent.getStringExtra(RoutePathConfig.JZJ.home_page_key_openPageParam);
        if (!TextUtils.isEmpty(pageName)) {
            switchPageByRoute(pageName);
        }
    }

    /**
     * Shows the tab and page at position.
     */
    public void gotoTabPage(int position) {
        mStlNav.setCurrentTab(position);
        mVpPageContainer.setCurrentItem(position, false);
        onPageTabSelect(position);
    }

    /**
     * Sets the content view and assigns mVpPageContainer and mStlNav.
     */
    protected abstract void setContentViewByInit();

    protected abstract String[] getTitles();

    protected abstract int[] getIconSelectIds();

    protected abstract int[] getIconUnselectIds();

    protected abstract Collection<? extends Fragment> getFragments();

    /**
     * Asked on a tab tap; false keeps the current tab and page.
     */
    protected abstract boolean switchPage(int position);

    /**
     * Called after the page at position is shown.
     */
    protected abstract void onPageTabSelect(int position);

    /**
     * Opens the page of a route name.
     */
    protected abstract void switchPageByRoute(String pageName);

    /**
     * The holder of a tab page, for other components.
     */
    public abstract BaseHolder getPageHolder(String pageName);
}
