/*
 * Main tabbed home screen with four tabs: home, workspace, rights and mine. Icon arrays, titles
 * and fragments are indexed in that same order, so positions 0 to 3 mean the same tab everywhere.
 * Both tapping the rights tab and routing to it open a React Native rights page instead of
 * switching to it natively. At creation the activity also registers a page-open interceptor with
 * the RN service.
 */
package com.bm001.arena.na.app.jzj.page;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bm001.arena.android.config.RoutePathConfig;
import com.bm001.arena.basis.holder.BaseHolder;
import com.bm001.arena.na.app.base.page.BasisTabSwitchModeHomeActivity;
import com.bm001.arena.na.app.jzj.R;
import com.bm001.arena.na.app.jzj.page.home.first.FirstPageFragment;
import com.bm001.arena.na.app.jzj.page.home.mine.MineFragment;
import com.bm001.arena.na.app.jzj.page.home.rights.RightsFragment;
import com.bm001.arena.na.app.jzj.page.home.workspace.WorkspaceFragment;
import com.bm001.arena.na.app.jzj.service.JZJRNRequestOpenPageIntercept;
import com.bm001.arena.service.layer.ServiceLayerManager;
import com.bm001.arena.service.layer.ServiceTypeEnum;
import com.bm001.arena.service.layer.rn.RNService;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * @Description: 使用TabSwitch方式实现主页面
 **/
@Route(path = RoutePathConfig.JZJ.home_page)
public class MainActivity extends BasisTabSwitchModeHomeActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // Registered before super.onCreate, so the interceptor is in place before any base-class
        // setup runs.
        RNService rnService = (RNService) ServiceLayerManager.getInstance().queryService(ServiceTypeEnum.RN);
        if (rnService != null) {
            rnService.addRNRequestOpenPageIntercept(new JZJRNRequestOpenPageIntercept());
        }
        super.onCreate(savedInstanceState);
        initData();
    }

    @Override
    protected void setContentViewByInit() {
        // Assigns the pager and tab layout fields inherited from the base class from this
        // activity's own layout.
        setContentView(R.layout.activity_jzj_main);
        mVpPageContainer = findViewById(R.id.vp_page_container);
        mStlNav = findViewById(R.id.tl_nav);
    }

    @Override
    protected int[] getIconUnselectIds() {
        // Entry i must match the title and fragment at index i; each of these arrays and the
        // fragment list has four entries.
        return new int[]{
                R.drawable.home_normal,
                R.drawable.workspace_normal,
                R.drawable.rights_normal,
                R.drawable.me_normal
        };
    }

    @Override
    protected int[] getIconSelectIds() {
        return new int[]{
                R.drawable.home_select,
                R.drawable.workspace_select,
                R.drawable.rights_select,
                R.drawable.me_select
        };
    }

    @Override
    protected String[] getTitles() {
        return new String[]{
                "首页",
                "工作台",
                "权益",
                "我的"
        };
    }

    @Override
    protected Collection<? extends Fragment> getFragments() {
        // Capacity four matches the tab count; the rights fragment is still added so indexes stay
        // aligned even though its tab opens an RN page.
        List<Fragment> fragmentList = new ArrayList<>(4);
        fragmentList.add(new FirstPageFragment());
        fragmentList.add(new WorkspaceFragment());
        fragmentList.add(new RightsFragment());
        fragmentList.add(new MineFragment());
        return fragmentList;
    }

    @Override
    protected boolean switchPage(int position) {
        //权益页改为打开RN页面
        if (position == 2) {
            // Opens the RN rights page and returns false for index 2; every other index returns
            // true.
            RNService.open("rn://RightsIntroduce", "权益");
            return false;
        }
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * 按路由名称跳转到指定页面
     */
    @Override
    protected void switchPageByRoute(String pageName) {
        // Starts at 0, so a name that matches no case goes to the home tab; a null name throws
        // NullPointerException from the string switch.
        int position = 0;
        switch (pageName) {
            case "home":
                position = 0;
                break;
            case "worksapce":
                position = 1;
                break;
            case "rights":
                //权益页改为打开RN页面
                RNService.open("rn://RightsIntroduce", "权益");
                // Returns early so gotoTabPage is not called for the rights name.
                return;
            case "mine":
                position = 3;
                break;
        }
        gotoTabPage(position);
    }

    @Override
    public BaseHolder getPageHolder(String pageName) {
        // No page holder is provided for any name.
        return null;
    }

    @Override
    protected void onPageTabSelect(int position) {

    }

    private void initData() {
    }
}
