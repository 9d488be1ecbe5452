/*
 * Assembles the whole home first page. initViewConfig puts a FirstPageHeadHolder into the head
 * container and asks the server for the page menu. When the reply arrives on the main thread,
 * renderMenu passes the same data to the header and builds one FirstPageMenuGroupHolder per group.
 * refreshView and lazy do nothing, so all content comes from that single request.
 */
package com.bm001.arena.na.app.jzj.page.home.first;

import android.widget.LinearLayout;

import com.bm001.arena.basis.holder.BaseHolder;
import com.bm001.arena.na.app.base.page.lazy.ILazyItem;
import com.bm001.arena.na.app.base.page.lazy.LazyConfig;
import com.bm001.arena.na.app.jzj.R;
import com.bm001.arena.na.app.jzj.bean.HomeFirstPageData;
import com.bm001.arena.na.app.jzj.bean.HomeFirstPageMenuGroup;
import com.bm001.arena.na.app.jzj.http.api.IBizApiService;
import com.bm001.arena.network.retrofit.NetBaseResponse;
import com.bm001.arena.network.retrofit.NetDefaultObserver;
import com.bm001.arena.network.retrofit.RetrofitServiceManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

public class FirstPageHolder extends BaseHolder implements ILazyItem {

    private LinearLayout mLlMenuContainer;
    private FirstPageHeadHolder mFirstPageHeadHolder;

    @Override
    protected int getViewLayout() {
        return R.layout.holder_home_first_page;
    }

    @Override
    protected void initViewConfig() {
        LinearLayout llHeadContainer = $(R.id.ll_head_container);
        mLlMenuContainer = $(R.id.ll_menu_container);

        // The header is created before the request is sent, so renderMenu always has a header to
        // give the data to.
        mFirstPageHeadHolder = new FirstPageHeadHolder();
        llHeadContainer.addView(mFirstPageHeadHolder.getRootView());
        queryFirstPageMenu();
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

    private void queryFirstPageMenu(){
        try {
            // The map is empty, so the menu request carries a body with no fields.
            Map<String, Object> params = new HashMap<>();
            RetrofitServiceManager.getInstance().create(IBizApiService.class)
                    .queryFirstPageMenu(RetrofitServiceManager.getInstance().getRequestBody(params))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new NetDefaultObserver<NetBaseResponse<HomeFirstPageData>>(){
                        @Override
                        public void onSuccess(NetBaseResponse<HomeFirstPageData> response) {
                            if (response == null || response.data == null) return;
                            renderMenu(response.data);
                        }
                    });
        } catch (Exception ignored) {
        }
    }

    private void renderMenu(HomeFirstPageData data) {
        mFirstPageHeadHolder.setData(data);

        // Earlier groups are cleared so that a repeated render replaces them rather than stacking
        // new ones below.
        mLlMenuContainer.removeAllViews();

        // Marks positions for the group backgrounds. With three groups, index 0 is first, 1 is top
        // and 2 is bottom. With two groups, index 1 gets both top and bottom, and the group holder
        // applies top. With one group, get(1) throws and is caught, so only isFirst is set.
        try {
            data.itemList.get(0).isFirst = true;
            data.itemList.get(1).isBgTop = true;
            data.itemList.get(data.itemList.size() - 1).isBgBottom = true;
        } catch (Exception ignored) {
        }

        for (HomeFirstPageMenuGroup groupMenu : data.itemList) {
            FirstPageMenuGroupHolder groupHolder = new FirstPageMenuGroupHolder();
            mLlMenuContainer.addView(groupHolder.getRootView());
            groupHolder.setData(groupMenu);
        }
    }
}
