/*
 * Placeholder holder for the rights tab. It supplies layout holder_home_first_page, binds,
 * refreshes and lazily loads nothing, and isNeedLazy returns null instead of a LazyConfig.
 */
package com.bm001.arena.na.app.jzj.page.home.rights;

import com.bm001.arena.basis.holder.BaseHolder;
import com.bm001.arena.na.app.base.page.lazy.ILazyItem;
import com.bm001.arena.na.app.base.page.lazy.LazyConfig;
import com.bm001.arena.na.app.jzj.R;

public class RightHolder extends BaseHolder implements ILazyItem {


    @Override
    protected int getViewLayout() {
        return R.layout.holder_home_first_page;
    }

    @Override
    protected void initViewConfig() {

    }

    @Override
    public void refreshView() {

    }

    @Override
    public LazyConfig isNeedLazy() {
        return null;
    }

    @Override
    public void lazy() {


    }
}
