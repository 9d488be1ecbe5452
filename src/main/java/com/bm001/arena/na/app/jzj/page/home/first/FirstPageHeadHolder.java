/*
 * Builds the top banner of the home first page, which is filled by two separate paths.
 * initViewConfig fires queryBrandInfo at once, and that request writes the shop name when its
 * reply arrives on the main thread. refreshView runs on the HomeFirstPageData that the parent
 * holder passes in, resizes the header to the screen width and loads the banner image. The name
 * request neither waits for nor depends on setData, so either one can land first.
 */
package com.bm001.arena.na.app.jzj.page.home.first;

import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bm001.arena.basis.holder.BaseHolder;
import com.bm001.arena.na.app.jzj.R;
import com.bm001.arena.na.app.jzj.bean.BrandManageData;
import com.bm001.arena.na.app.jzj.bean.HomeFirstPageData;
import com.bm001.arena.na.app.jzj.http.api.IBizApiService;
import com.bm001.arena.network.retrofit.NetBaseResponse;
import com.bm001.arena.network.retrofit.NetDefaultObserver;
import com.bm001.arena.network.retrofit.RetrofitServiceManager;
import com.bm001.arena.util.UIUtils;
import com.bumptech.glide.Glide;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class FirstPageHeadHolder extends BaseHolder<HomeFirstPageData> {

    private RelativeLayout mLlHeadRoot;
    private ImageView mIvHeadBg;
    private TextView mTvShopName;

    @Override
    protected int getViewLayout() {
        return R.layout.holder_home_first_page_head;
    }

    @Override
    protected void initViewConfig() {
        mLlHeadRoot = $(R.id.ll_head_root);
        mIvHeadBg = $(R.id.iv_head_bg);
        mTvShopName = $(R.id.tv_shop_name);

        queryBrandInfo();
    }

    @Override
    public void refreshView() {
        //头部图片适配措施
        ViewGroup.LayoutParams layoutParams = mLlHeadRoot.getLayoutParams();
        layoutParams.width = UIUtils.getScreenWidth();

        //需要将图片整体进行缩小，所以参考的是 带有 两端透明的整体图片
        //原始图片比例为：375*276
        layoutParams.height = layoutParams.width * 276 / 375;
        mLlHeadRoot.setLayoutParams(layoutParams);

        Glide.with(UIUtils.getContext()).load(data.banner).into(mIvHeadBg);
    }

    private void queryBrandInfo() {
        try {
            // Any exception thrown while building or subscribing the request is swallowed, and the
            // header then shows no fetched name.
            RetrofitServiceManager.getInstance().create(IBizApiService.class)
                    .queryBrandInfo()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new NetDefaultObserver<NetBaseResponse<BrandManageData>>(){
                        @Override
                        public void onSuccess(NetBaseResponse<BrandManageData> response) {
                            // A missing response, a missing body or an empty name leaves the name
                            // text as the layout set it.
                            if (response == null || response.data == null) return;

                            if (!TextUtils.isEmpty(response.data.name)) {
                                mTvShopName.setText(response.data.name);
                            }
                        }
                    });
        } catch (Exception ignored) {
        }
    }
}
