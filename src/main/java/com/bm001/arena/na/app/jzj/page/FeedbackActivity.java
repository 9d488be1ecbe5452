/*
 * Feedback page for this app, reached by its route path; it reuses the shared feedback screen and
 * only supplies a fixed type code.
 */
package com.bm001.arena.na.app.jzj.page;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bm001.arena.android.config.RoutePathConfig;
import com.bm001.arena.na.app.base.page.common.page.BaseFeedbackActivity;

/**
 * @Description: 意见反馈页面
 **/
@Route(path = RoutePathConfig.JZJ.feedback)
public class FeedbackActivity extends BaseFeedbackActivity {

    @Override
    protected int getFeedbackType() {
        return 4;
    }

}
