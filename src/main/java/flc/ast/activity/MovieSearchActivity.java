/*
 * Searches resources by a typed keyword and lists the matches. Tapping vSearch with a non-empty
 * query shows a progress dialog and sends one request built from the query and createParamMap(1,
 * 20). A successful reply replaces the whole list and updates the count text, which initData sets
 * to 0 at start. Tapping a result opens its url and name in a web view.
 */
package flc.ast.activity;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import flc.ast.BaseAc;
import flc.ast.R;
import flc.ast.adapter.Movie2Adapter;
import flc.ast.databinding.ActivityMovieSearchBinding;

import stark.common.api.StkResApi;
import stark.common.basic.base.BaseWebviewActivity;
import stark.common.basic.event.EventStatProxy;
import stark.common.bean.StkResBean;
import stark.common.bean.StkResResult;

public class MovieSearchActivity extends BaseAc<ActivityMovieSearchBinding> {

    private Movie2Adapter searchAdapter;

    @Override
    public int onCreate() {
        return R.layout.activity_movie_search;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.event1Container);//统计sdk
        mDataBinding.ivMovieSearchBack.setOnClickListener(new ClickListener(this, 2));
        mDataBinding.vSearch.setOnClickListener(this);
        mDataBinding.rvMovieSearch.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        // Created once in initView and reused for every search.
        searchAdapter = new Movie2Adapter();
        mDataBinding.rvMovieSearch.setAdapter(searchAdapter);
        searchAdapter.setOnItemClickListener(this);
    }

    @Override
    public void initData() {
        mDataBinding.tvMovieSearchCount.setText(String.format(getString(R.string.search_vip_count), "0"));
    }

    @Override
    public void onClickCallback(View view) {
        int viewId = view.getId();
        if (viewId == R.id.vSearch) {
            String s = mDataBinding.etMovieSearch.getText().toString();
            // An empty query only shows a toast. No dialog appears, no request is sent, and the
            // current list stays.
            if (TextUtils.isEmpty(s)) {
                ToastUtils.showShort(R.string.no_search_txt);
                return;
            }
            showDialog(getString(R.string.searching));
            searchData(s);
        }
    }

    private void searchData(String name) {
        StkResApi.getTagResourceSetsList(this, "http://resapi.example/api/tag/getTagResourceSetsList/Dd9bghsURDh", name, StkResApi.createParamMap(1, 20), new StkResApi.IStkResResultListener() {
            @Override
            public void onResult(boolean success, StkResResult<StkResBean> result) {
                // The dialog is dismissed on success and failure alike, so a failed search leaves
                // the previous list and count on screen.
                dismissDialog();
                if (success) {
                    // setList replaces the list rather than appending to it, so each search starts
                    // fresh. The count is read back from the adapter, so it matches the rows
                    // shown.
                    searchAdapter.setList(result.pageInfo.list);
                    mDataBinding.tvMovieSearchCount.setText(String.format(getString(R.string.search_vip_count), searchAdapter.getData().size() + ""));
                }
            }
        });
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        StkResBean stkResBean = (StkResBean) adapter.getItem(position);
        BaseWebviewActivity.open(mContext, stkResBean.getUrl(), stkResBean.getName());
    }
}
