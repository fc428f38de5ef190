/*
 * Ties one StkResApi request to one BaseQuickAdapter, whose whole data set becomes the result's
 * pageInfo.list.
 */
package adapterload;

import com.chad.library.adapter.base.BaseQuickAdapter;

import stark.common.api.StkResApi;
import stark.common.bean.StkResBean;
import stark.common.bean.StkResResult;

/**
 * Fills a list of the movie tab with the items of its request; a failed request leaves the list as
 * it was.
 */
public final class AdapterDataCallback implements StkResApi.IStkResResultListener {
    public final BaseQuickAdapter<StkResBean, ?> adapter;
    public final int id;

    public AdapterDataCallback(BaseQuickAdapter<StkResBean, ?> adapter, int id) {
        this.adapter = adapter;
        this.id = id;
    }

    @Override
    public void onResult(boolean success, StkResResult<StkResBean> result) {
        if (success) {
            // setList replaces rather than appends, so a repeated request shows only its latest
            // page.
            adapter.setList(result.pageInfo.list);
        }
    }
}
