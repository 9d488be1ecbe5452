/*
 * Binds one statistic row of the workspace data panel, writing a PartnerStatInfoItem's name and
 * value into two text views. WorkspaceDataHolder creates one of these per item inside its list
 * container.
 */
package com.bm001.arena.na.app.jzj.page.home.workspace;

import android.view.ViewGroup;
import android.widget.TextView;

import com.bm001.arena.basis.pullrefresh.RecyclerBaseViewHolder;
import com.bm001.arena.na.app.jzj.R;
import com.bm001.arena.na.app.jzj.bean.PartnerStatInfoItem;

public class WorksapceDataItemHolder extends RecyclerBaseViewHolder<PartnerStatInfoItem> {
    private TextView mTvName;
    private TextView mTvValue;

    /**
     * parentView is the container the row belongs to; WorkspaceDataHolder passes its LinearLayout
     * of data rows.
     */
    public WorksapceDataItemHolder(ViewGroup parentView) {
        super(parentView);
    }

    @Override
    protected int getViewLayout() {
        return R.layout.holder_workspace_data_list_item;
    }

    @Override
    protected boolean preventRefreshView() {
        return false;
    }

    @Override
    protected void initViewConfig() {
        mTvName = $(R.id.tv_name);
        mTvValue = $(R.id.tv_value);
    }

    @Override
    protected void showView() {
        mTvName.setText(data.name);
        mTvValue.setText(data.value);
    }
}
