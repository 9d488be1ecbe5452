package com.bm001.arena.na.app.jzj.page.home.workspace;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bm001.arena.basis.pullrefresh.BaseViewHolder;
import com.bm001.arena.na.app.jzj.R;
import com.bm001.arena.na.app.jzj.bean.PartnerStatInfo;
import com.bm001.arena.na.app.jzj.bean.PartnerStatInfoItem;
import com.bm001.arena.na.app.jzj.http.api.IBizApiService;
import com.bm001.arena.network.retrofit.NetBaseResponse;
import com.bm001.arena.network.retrofit.NetBaseResponseData;
import com.bm001.arena.network.retrofit.NetDefaultObserver;
import com.bm001.arena.network.retrofit.RetrofitServiceManager;
import com.bm001.arena.util.time.DateUtil;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.SegmentTabLayout;
import com.flyco.tablayout.TabEntity;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Shows the workspace statistics panel: a period selector (本周, 上周, 全部), one tab per partner
 * returned by the server, and name/value rows for the selected partner. refreshView and period
 * changes both call queryWorkspacePartnerData. Each call posts a time range, and on success
 * rebuilds the partner tabs and caches the list in mPartnerStatInfoList. Switching partner tabs
 * only redraws from that cache and sends no request. mCurrentWeek and mLastDataNavIndex carry the
 * chosen period and partner tab between calls.
 */
public class WorkspaceDataHolder extends BaseViewHolder {
    private CommonTabLayout mNav;
    private LinearLayout mLlDataList;
    private TextView mTvEmpty;
    /**
     * Last non-empty server list; its indices match the partner tabs built from it.
     */
    private List<PartnerStatInfo> mPartnerStatInfoList;
    /**
     * Selected partner tab, kept so that a refresh or period change can reopen the same tab.
     */
    private int mLastDataNavIndex;

    @Override
    protected int getViewLayout() {
        return R.layout.holder_workspace_data;
    }

    @Override
    protected void initViewConfig() {
        mNav = $(R.id.tl_6);

        SegmentTabLayout periodTabLayout = findViewById(R.id.tl_1);
        periodTabLayout.setTabData(new String[]{"本周", "上周", "全部"});
        periodTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Reselecting the current period sends nothing; a new position is stored first,
                // then a request is made for it.
                if (position != mCurrentWeek) {
                    mCurrentWeek = position;
                    queryWorkspacePartnerData();
                }
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        mNav.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Stored before the range check, so the next refresh tries this tab even when no
                // data is cached for it yet.
                mLastDataNavIndex = position;
                // Guards against a tab being selected before any data arrives or beyond the cached
                // entries.
                if (mPartnerStatInfoList != null && position < mPartnerStatInfoList.size()) {
                    updateData(mPartnerStatInfoList.get(position).statInfoVOS);
                }
            }

            @Override
            public void onTabReselect(int position) {

            }
        });

        initDataList();
    }

    /**
     * Period index: 0 is this week, 1 is last week, 2 is all. It starts at 0, the first period
     * tab.
     */
    private int mCurrentWeek;

    private void initDataList() {
        mLlDataList = findViewById(R.id.ll_data_list);
        mTvEmpty = findViewById(R.id.tv_empty);
    }

    @Override
    public void refreshView() {
        queryWorkspacePartnerData();
    }

    private void queryWorkspacePartnerData() {
        try {
            Map<String, Object> params = new HashMap<>(2);
            Date curDate = new Date();
            // For this week, Monday's time is set to 0:0:0 by setTime, and the end is the current
            // time, both in epoch milliseconds.
            if (mCurrentWeek == 0) {
                //本周 周一~当前时间
                params.put("startTime", DateUtil.setTime(DateUtil.getThisWeekMonday(curDate), -1, -1, 0, 0, 0).getTime());
                params.put("endTime", new Date().getTime());
            } else if (mCurrentWeek == 1) {
                //上周
                Date lastWeekMonday = DateUtil.setTime(DateUtil.geLastWeekMonday(new Date()), -1, -1, 0, 0, 0);
                // Sunday is Monday plus six days, and its time is set to 23:59:59, so the range
                // spans Monday 00:00:00 through the following Sunday 23:59:59.
                Date sundayDate = DateUtil.addDay(lastWeekMonday, 6);
                params.put("startTime", lastWeekMonday.getTime());
                params.put("endTime", DateUtil.setTime(sundayDate, -1, -1, 23, 59, 59).getTime());
            }
            // For 全部 (position 2) neither key is put, so the request body is built from an empty
            // map.
            RetrofitServiceManager.getInstance().create(IBizApiService.class).queryWorkspacePartnerData(RetrofitServiceManager.getInstance().getRequestBody(params))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new NetDefaultObserver<NetBaseResponse<NetBaseResponseData<PartnerStatInfo>>>() {
                        @Override
                        public void onSuccess(NetBaseResponse<NetBaseResponseData<PartnerStatInfo>> response) {
                            // A null or empty response leaves the tabs, the cache and the rows
                            // unchanged.
                            if (response != null && response.data != null && !response.data.isEmpty()) {
                                mPartnerStatInfoList = response.data.dataList;
                                ArrayList<CustomTabEntity> tabEntities = new ArrayList<>(5);
                                for (PartnerStatInfo item : response.data.dataList) {
                                    tabEntities.add(new TabEntity(item.name, 0, 0));
                                }
                                // Replaces all partner tabs with one per returned entry, in server
                                // order, titled by its name.
                                mNav.setTabData(tabEntities);
                                try {
                                    // Shows the previously selected tab's items. If the new list
                                    // is shorter, the index is out of range and the first tab's
                                    // items are shown instead.
                                    updateData(response.data.dataList.get(mLastDataNavIndex).statInfoVOS);
                                } catch (Exception e) {
                                    // Resets both the stored index and the visible tab to 0, so
                                    // they stay in step for later refreshes.
                                    mLastDataNavIndex = 0;
                                    mNav.setCurrentTab(0);
                                    updateData(response.data.dataList.get(0).statInfoVOS);
                                }
                            }
                        }
                    });
        } catch (Exception e) {
        }
    }

    private void updateData(List<PartnerStatInfoItem> statInfoVOS) {
        // Old rows are always removed first, so a null or empty list leaves only the empty hint
        // visible.
        mLlDataList.removeAllViews();
        if (statInfoVOS == null || statInfoVOS.isEmpty()) {
            mTvEmpty.setVisibility(View.VISIBLE);
        } else {
            mTvEmpty.setVisibility(View.GONE);
            // One WorksapceDataItemHolder per item, appended in list order; each row is added to
            // the container before its data is set.
            for (PartnerStatInfoItem item : statInfoVOS) {
                WorksapceDataItemHolder worksapceDataItemHolder = new WorksapceDataItemHolder(mLlDataList);
                mLlDataList.addView(worksapceDataItemHolder.getRootView());
                worksapceDataItemHolder.setData(item);
            }
        }
    }
}
