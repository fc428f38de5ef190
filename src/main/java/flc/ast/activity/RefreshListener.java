/*
 * A single object is both MovieMoreActivity's refresh/load-more listener and the result listener
 * for its requests. Each gesture sets the page counter kept on the activity and asks for data, and
 * onResult reads that same counter to choose between replacing and appending. The counter is
 * shared state, so a result is read against whatever page was set last.
 */
package flc.ast.activity;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

import stark.common.api.StkResApi;
import stark.common.bean.StkResBean;
import stark.common.bean.StkResResult;

/**
 * Pull to refresh and load more of MovieMoreActivity, and the result of each page it asks for:
 * page 1 replaces the list, a later page is appended; a page shorter than PAGE_SIZE is the last.
 */
public final class RefreshListener implements OnRefreshLoadMoreListener, StkResApi.IStkResResultListener {
    /** Items MovieMoreActivity asks for a page. */
    public static final int PAGE_SIZE = 12;
    public final MovieMoreActivity activity;

    public RefreshListener(MovieMoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // A refresh always restarts from page 1, so its result replaces the list.
        MovieMoreActivity.setPage(activity, 1);
        MovieMoreActivity.requestData(activity);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The counter advances before the request is made; if the request fails, onResult steps it
        // back.
        MovieMoreActivity.setPage(activity, MovieMoreActivity.getPage(activity) + 1);
        MovieMoreActivity.requestData(activity);
    }

    @Override
    public void onResult(boolean success, StkResResult<StkResBean> result) {
        SmartRefreshLayout layout = activity.mDataBinding.refreshLayout;
        int page = MovieMoreActivity.getPage(activity);
        // The delay goes to the finish calls so the indicator closes after that time.
        int delay = MovieMoreActivity.getRefreshTime(activity);
        if (!success) {
            // The page was not had, so the next load more asks for it again.
            MovieMoreActivity.setPage(activity, Math.max(1, page - 1));
            // Both indicators are finished because nothing here records which gesture started the
            // request.
            layout.finishRefresh(false);
            layout.finishLoadMore(false);
            return;
        }
        List<StkResBean> list = result.pageInfo.list;
        // With PAGE_SIZE 12, a page of 12 leaves more to load, while 11 or 0 items mark the end
        // and turn load more off.
        boolean last = list.size() < PAGE_SIZE;
        BaseQuickAdapter<StkResBean, ?> adapter = adapter();
        // Page 1 covers both a refresh and the very first load.
        if (page == 1) {
            adapter.setList(list);
            layout.finishRefresh(delay, true, last);
        } else {
            adapter.addData(list);
            layout.finishLoadMore(delay, true, last);
        }
    }

    /** The adapter of the shown kind: the only one MovieMoreActivity has made. */
    private BaseQuickAdapter<StkResBean, ?> adapter() {
        // The adapters are checked in the fixed order 1 to 4, and the fourth is returned without a
        // check.
        if (MovieMoreActivity.getMovie1Adapter(activity) != null) {
            return MovieMoreActivity.getMovie1Adapter(activity);
        } else if (MovieMoreActivity.getMovie2Adapter(activity) != null) {
            return MovieMoreActivity.getMovie2Adapter(activity);
        } else if (MovieMoreActivity.getMovie3Adapter(activity) != null) {
            return MovieMoreActivity.getMovie3Adapter(activity);
        }
        return MovieMoreActivity.getMovie4Adapter(activity);
    }
}
