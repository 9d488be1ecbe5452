/*
 * Extends the shared settings page for this app: it hides the help and feedback entries by title
 * and adds an account-cancellation entry. Tapping that entry shows a confirm dialog; confirming
 * posts the cancel request. On a successful response the user service logs the user out; otherwise
 * a toast shows the server message or a default text.
 */
package com.bm001.arena.na.app.jzj.page;

import android.text.TextUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bm001.arena.android.config.RoutePathConfig;
import com.bm001.arena.na.app.base.bean.SettingItemData;
import com.bm001.arena.na.app.base.page.common.page.BaseSettingMoreAcitivity;
import com.bm001.arena.na.app.jzj.http.api.IUserApiService;
import com.bm001.arena.network.retrofit.NetBaseResponse;
import com.bm001.arena.network.retrofit.NetDefaultObserver;
import com.bm001.arena.network.retrofit.RetrofitServiceManager;
import com.bm001.arena.service.layer.ServiceLayerManager;
import com.bm001.arena.service.layer.ServiceTypeEnum;
import com.bm001.arena.service.layer.user.UserInfoService;
import com.bm001.arena.util.UIUtils;
import com.bm001.arena.widget.message.MessageManager;
import com.bm001.arena.widget.message.MyRunnable;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Arrays;
import java.util.List;

/**
 * @Description: 业务扩展相关设置
 **/
@Route(path = RoutePathConfig.JZJ.setting_more)
public class SettingMoreAcitivity extends BaseSettingMoreAcitivity {

    @Override
    protected List<String> getFilterMenus() {
        // Menu titles handed to the base class to filter out.
        return Arrays.asList("帮助","意见反馈");
    }

    @Override
    protected List<SettingItemData> getOtherConfig() {
        //增加注销账号配置
        SettingItemData cancelAccountSettingItem = new SettingItemData(false, "注销账号", "", "", true);
        // The click handler only opens the dialog; the request starts from the confirm button, and
        // the second button's action is empty.
        cancelAccountSettingItem.click = () -> {
            MessageManager.showDialog(0, "注销账号",
                    "注销账号后将清空所有信息和数据，该账户将无法再注册登录。您确定要注销吗?", new MyRunnable() {
                        @Override
                        public void run() {
                            cancelAccount();
                        }
                    }, "确定", true, new MyRunnable() {
                        @Override
                        public void run() {

                        }
                    }, "再想想");
        };
        return Arrays.asList(cancelAccountSettingItem);
    }

    @Override
    protected boolean isJZJMode() {
        return true;
    }

    /**
     * 注销账号
     */
    public void cancelAccount() {
        // Shown before the request; onSuccess closes it before handling the result.
        MessageManager.showProgressDialog("注销中...");
        try {
            // Runs the request on the IO scheduler and delivers the result on the main thread, so
            // the dialog, logout and toast calls are made on the UI thread.
            RetrofitServiceManager.getInstance().create(IUserApiService.class)
                    .cancelAccount().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new NetDefaultObserver<NetBaseResponse>() {
                        @Override
                        public void onSuccess(NetBaseResponse netBaseResponse) {
                            MessageManager.closeProgressDialog();
                            // A response that reaches onSuccess can still report failure; only
                            // then is the toast path taken.
                            if (netBaseResponse.isSuccess()) {
                                UserInfoService userInfoService = (UserInfoService) ServiceLayerManager.getInstance().queryService(ServiceTypeEnum.USER);
                                if (userInfoService != null) {
                                    //注销成功后退出登录
                                    userInfoService.logout();
                                }
                            } else {
                                // Falls back to a fixed message when msg is null or empty.
                                UIUtils.showToastShort(TextUtils.isEmpty(netBaseResponse.msg) ? "注销账号失败，请重试！" : netBaseResponse.msg);
                            }
                        }
                    });
        } catch (Exception e) {

        }
    }
}
