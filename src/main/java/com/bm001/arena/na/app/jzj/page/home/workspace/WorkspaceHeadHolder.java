/*
 * Draws the header of the workspace list: the user's avatar and greeting from the local user
 * service, the brand logo and name from a brand request, and four weekly statistics from a
 * statistics request. refreshView starts both requests and also refreshes a WorkspaceDataHolder
 * appended below the header. The segment tab picks this week or last week and re-queries only the
 * statistics. The eye icon masks or reveals the numbers, with its state kept in the view tag.
 * Responses arrive on the main thread, store the numbers in fields, and then draw them.
 */
package com.bm001.arena.na.app.jzj.page.home.workspace;

import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bm001.arena.basis.pullrefresh.BaseViewHolder;
import com.bm001.arena.na.app.jzj.R;
import com.bm001.arena.na.app.jzj.bean.BrandManageData;
import com.bm001.arena.na.app.jzj.http.api.IBizApiService;
import com.bm001.arena.network.retrofit.NetBaseResponse;
import com.bm001.arena.network.retrofit.NetDefaultObserver;
import com.bm001.arena.network.retrofit.RetrofitServiceManager;
import com.bm001.arena.service.layer.ServiceLayerManager;
import com.bm001.arena.service.layer.ServiceTypeEnum;
import com.bm001.arena.service.layer.user.IUserInfoStandard;
import com.bm001.arena.service.layer.user.UserInfoService;
import com.bm001.arena.util.UIUtils;
import com.bm001.arena.util.time.DateUtil;
import com.bm001.arena.widget.IconFontTextView;
import com.bumptech.glide.Glide;
import com.flyco.tablayout.SegmentTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.text.DecimalFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class WorkspaceHeadHolder extends BaseViewHolder {
    private ImageView mIvHeadPhoto;//头像
    private TextView mTvUsername;

    private ImageView mIvShopLogo;//logo
    private TextView mTvShopName;
    private TextView mTvShopDesc;

    private int mCurrentWeek = 0;//当前选中周,0:本周统计，1：上周统计
    private WorkspaceDataHolder mWorkspaceDataHolder;//统计信息
    private TextView mTvAuntCardCount;//阿姨数
    private TextView mTvContractAmount;//合同总额
    private TextView mTvContractCount;//合同总数
    private TextView mTvCustomerCardCount;//客户数
    private int mAuntCardCount;
    /**
     * Held as an integer in hundredths; showContractAmount divides by 100 for display.
     */
    private int mContractAmount;//合同总额
    private int mContractCount;
    private int mCustomerCardCount;
    private IconFontTextView mLook;//查看

    @Override
    protected int getViewLayout() {
        return R.layout.holder_workspace_head;
    }

    @Override
    protected void initViewConfig() {
        mIvHeadPhoto = $(R.id.iv_head_photo);
        mTvUsername = $(R.id.tv_name);

        mIvShopLogo = $(R.id.iv_shop_logo);
        mTvShopName = $(R.id.tv_shop_name);
        mTvShopDesc = $(R.id.tv_shop_desc);
        mTvAuntCardCount = $(R.id.tv_auntCardCount);
        mTvContractAmount = $(R.id.tv_contractAmount);
        mTvContractCount = $(R.id.tv_contractCount);
        mTvCustomerCardCount = $(R.id.tv_customerCardCount);

        RelativeLayout rlHeadRoot = $(R.id.rl_head_root);
        ViewGroup.LayoutParams layoutParams = rlHeadRoot.getLayoutParams();
        layoutParams.width = UIUtils.getScreenWidth();
        //375 188
        layoutParams.height = layoutParams.width * 188 / 375;
        rlHeadRoot.setLayoutParams(layoutParams);

        SegmentTabLayout tabLayout = findViewById(R.id.tl_1);
        tabLayout.setTabData(new String[]{"本周", "上周"});
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Only a real tab change triggers a new request; reselecting the current tab does
                // nothing.
                if(position != mCurrentWeek){
                    mCurrentWeek = position;
                    queryWorkspaceStatistics();
                }

            }

            @Override
            public void onTabReselect(int position) {

            }
        });

        // Its root is added to this holder's root, which must be a LinearLayout, so the statistics
        // block sits below the header.
        mWorkspaceDataHolder = new WorkspaceDataHolder();
        ((LinearLayout) mHolderRootView).addView(mWorkspaceDataHolder.getRootView());

        mLook = $(R.id.iftv_more);
        mLook.setTag(true);//true:未隐藏，false：已隐藏
        mLook.setOnClickListener(v -> {
            // When the tag is true the numbers are visible, so a tap masks them with "***".
            // Otherwise the tap redraws them from the stored fields without a new request.
            boolean tag = (boolean) mLook.getTag();
            if(tag){
                mTvAuntCardCount.setText("***");
                mTvContractAmount.setText("***");
                mTvContractCount.setText("***");
                mTvCustomerCardCount.setText("***");
            }else{
                showStatisticsInfo();
            }
            mLook.setTextImg2(tag ? "e986" : "e985");
            // The tag is flipped after the icon glyph is swapped, so the next tap takes the other
            // branch.
            mLook.setTag(!tag);
        });

    }

    @Override
    public void refreshView() {
        //刷新品牌信息和头像
        queryBrandInfo();
        queryWorkspaceStatistics();
        if (mWorkspaceDataHolder != null) {
            mWorkspaceDataHolder.refreshView();
        }
    }


    private void queryBrandInfo() {
        // Avatar and greeting come synchronously from the cached user info; an empty avatar or
        // name leaves the previous view content as it was.
        UserInfoService userInfoService = (UserInfoService) ServiceLayerManager.getInstance().queryService(ServiceTypeEnum.USER);
        if (userInfoService != null) {
            IUserInfoStandard userInfo = userInfoService.getUserInfo();
            if (userInfo != null) {
                String url = userInfo.getUserAvatar();
                if (!TextUtils.isEmpty(url)) {
                    Glide.with(UIUtils.getContext()).load(url).into(mIvHeadPhoto);
                }
                String name = userInfo.getUserName();
                if (!TextUtils.isEmpty(name)) {
                    mTvUsername.setText(String.format("亲爱的%s，您好", name));
                }
            }
        }


        try {
            // The request runs on the io scheduler and delivers on the main thread, so onSuccess
            // may touch views. An exception thrown while building the request is swallowed and the
            // brand views stay unchanged.
            RetrofitServiceManager.getInstance().create(IBizApiService.class).queryBrandInfo()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new NetDefaultObserver<NetBaseResponse<BrandManageData>>() {
                        @Override
                        public void onSuccess(NetBaseResponse<BrandManageData> data) {
                            if (data != null && data.data != null) {
                                if (!TextUtils.isEmpty(data.data.logo)) {
                                    Glide.with(UIUtils.getContext()).load(data.data.logo).into(mIvShopLogo);
                                }
                                if (!TextUtils.isEmpty(data.data.name)) {
                                    // An empty brand name falls back to a fixed label, while the
                                    // description is always set to the same fixed text.
                                    mTvShopName.setText(data.data.name);
                                } else {
                                    mTvShopName.setText("品牌管理端");
                                }

                                mTvShopDesc.setText("高品质服务·让家庭更舒心");
                            }
                        }
                    });
        } catch (Exception e) {
        }
    }



    /**
     * 查询工作台统计
     */
    private void queryWorkspaceStatistics() {
        try {
            Map<String, Object> param = new HashMap<>(2);
            Date now = new Date();
            // The range is sent as epoch milliseconds. This week runs from Monday, with its clock
            // fields passed as 0, up to now. Last week runs from last Monday at 0 to Monday plus 6
            // days at 23:59:59.
            if(mCurrentWeek == 0){
                //本周
                param.put("startTime", DateUtil.setTime(DateUtil.getThisWeekMonday(now), -1, -1, 0, 0, 0).getTime());
                param.put("endTime", new Date().getTime());
            }else{
                Date lastWeekMonday = DateUtil.setTime(DateUtil.geLastWeekMonday(new Date()), -1, -1, 0, 0, 0);
                param.put("startTime", lastWeekMonday.getTime());
                param.put("endTime", DateUtil.setTime(DateUtil.addDay(lastWeekMonday, 6), -1, -1, 23, 59, 59).getTime());
            }

            RetrofitServiceManager.getInstance().create(IBizApiService.class).queryWorkspaceStatistics(RetrofitServiceManager.getInstance().getRequestBody(param))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new NetDefaultObserver<NetBaseResponse>() {
                        @Override
                        public void onSuccess(NetBaseResponse result) {
                            if (result != null && result.data != null) {
                                // A key missing from the response reads as 0.
                                mAuntCardCount = result.getParamValue("auntCardCount", 0);
                                mContractAmount = result.getParamValue("contractAmount", 0);
                                mContractCount = result.getParamValue("contractCount", 0);
                                mCustomerCardCount = result.getParamValue("customerCardCount", 0);

                                // While the numbers are masked, new values are only stored; they
                                // appear on the next unmask tap.
                                boolean tag = (boolean) mLook.getTag();
                                if(tag){
                                    showStatisticsInfo();
                                }

                            }
                        }

                    });
        } catch (Exception e) {
        }
    }

    private void showStatisticsInfo() {
        // Counts are shown as increments, so 5 becomes "+5".
        mTvAuntCardCount.setText("+" + mAuntCardCount);
        showContractAmount();
        mTvContractCount.setText("+" + mContractCount);
        mTvCustomerCardCount.setText("+" + mCustomerCardCount);
    }

    private void showContractAmount() {

        // The zero branch exists because formatting 0 with "#.00" gives ".00", which the replace
        // would turn into empty text. Example: 123456 gives 1234.56 and shows "1234.56"; 12300
        // gives "123.00" and shows "123".
        if (mContractAmount != 0) {
            DecimalFormat df = new DecimalFormat("#.00");
            double amount = (double) mContractAmount / 100;
            String amountText = df.format(amount);
            mTvContractAmount.setText(amountText.replace(".00", ""));
        } else {
            mTvContractAmount.setText("0");
        }
    }
}
