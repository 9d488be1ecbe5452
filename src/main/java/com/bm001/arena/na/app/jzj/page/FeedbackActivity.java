package com.bm001.arena.na.app.jzj.page;

import com.bm001.arena.na.app.base.page.common.page.BaseFeedbackActivity;

/**
 * @Description: 意见反馈页面
 **/
public class FeedbackActivity extends BaseFeedbackActivity {

    @Override
    protected int getFeedbackType() {
        // Every feedback sent from this page carries type 4.
        return 4;
    }

}
