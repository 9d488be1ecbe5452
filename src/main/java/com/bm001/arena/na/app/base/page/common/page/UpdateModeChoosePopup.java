/*
 * Provides a centered popup for choosing how to update, plus a static routine that updates the
 * mini-app bundle. The popup's item dismisses it and starts a forced full-app update check.
 * updateBundle asks the RN service to refresh bundle and font files, and on completion prompts the
 * user to reopen the app.
 */
package com.bm001.arena.na.app.base.page.common.page;

import android.content.Context;
import android.view.View;

import com.bm001.arena.basis.ArenaBaseActivity;
import com.bm001.arena.na.app.base.common.R;
import com.bm001.arena.na.app.base.update.AppManager;
import com.bm001.arena.service.layer.ServiceLayerManager;
import com.bm001.arena.service.layer.ServiceTypeEnum;
import com.bm001.arena.service.layer.rn.RNActionTypeEnum;
import com.bm001.arena.service.layer.rn.RNService;
import com.bm001.arena.widget.PublicSettingItem;
import com.bm001.arena.widget.message.MessageManager;
import com.bm001.arena.widget.message.MyRunnable;
import com.lxj.xpopup.core.CenterPopupView;

public class UpdateModeChoosePopup extends CenterPopupView {


    public UpdateModeChoosePopup(Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_update_mode_choose;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // 整包升级
        ((PublicSettingItem)findViewById(R.id.psi_update_app)).setOnLSettingItemClick(new PublicSettingItem.OnLSettingItemClick() {
            @Override
            public void onRightClick(View view, boolean selected) {
                dismiss();
                AppManager.getInstance().checkAppUpdate(true);
            }
        });
    }

    /**
     * Reached from the settings restart row. The progress dialog is closed in the RN callback, and
     * confirming the final prompt quits the app so the new bundle is loaded on the next launch.
     */
    public static void updateBundle() {
        MessageManager.showProgressDialog("更新微应用中...");
        RNService rnService = (RNService) ServiceLayerManager.getInstance().queryService(ServiceTypeEnum.RN);
        if (rnService != null) {
            rnService.doAction(RNActionTypeEnum.UPDATE_BUNDLE_AND_TTF, ArenaBaseActivity.getForegroundActivity(), null, data -> {
                MessageManager.closeProgressDialog();
                MessageManager.showDialog(0, "提示", "更新微应用成功，请重新打开APP！", new MyRunnable() {
                    @Override
                    public void run() {
                        AppManager.getInstance().quickApp();
                    }
                });
            });
        }
    }
}
