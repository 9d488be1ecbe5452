/*
 * Stand-in for TabEntity of FlycoTabLayout's demo app (com.flyco.tablayout.TabEntity). The served
 * io.github.h07000223:flycoTabLayout:3.0.0 does not contain it; this is the plain tab bean that
 * the served CommonTabLayout reads through CustomTabEntity.
 */
package com.flyco.tablayout;

import com.flyco.tablayout.listener.CustomTabEntity;

public class TabEntity implements CustomTabEntity {
    private final String mTitle;
    private final int mSelectedIcon;
    private final int mUnselectedIcon;

    public TabEntity(String title, int selectedIcon, int unselectedIcon) {
        mTitle = title;
        mSelectedIcon = selectedIcon;
        mUnselectedIcon = unselectedIcon;
    }

    @Override
    public String getTabTitle() {
        return mTitle;
    }

    @Override
    public int getTabSelectedIcon() {
        return mSelectedIcon;
    }

    @Override
    public int getTabUnselectedIcon() {
        return mUnselectedIcon;
    }
}
