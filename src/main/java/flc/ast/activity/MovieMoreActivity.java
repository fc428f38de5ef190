/*
 * Shows a paged, refreshable list of resources for one of four categories, chosen by the static
 * kind field. kind is read once in initData, so it must be set before the activity initialises.
 * initData uses kind to pick the title, which RecyclerView is shown, its layout and adapter, and
 * the request URL, then loads data. Results and pull-to-refresh or load-more events are handled by
 * RefreshListener instances, and the static accessors below expose the adapters, page and
 * refreshTime to outside code. Tapping any item opens its url and name in a web view.
 */
package flc.ast.activity;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import flc.ast.BaseAc;
import flc.ast.R;
import flc.ast.adapter.Movie1Adapter;
import flc.ast.adapter.Movie2Adapter;
import flc.ast.adapter.Movie3Adapter;
import flc.ast.databinding.ActivityMovieMoreBinding;

import stark.common.api.StkResApi;
import stark.common.basic.base.BaseWebviewActivity;
import stark.common.bean.StkResBean;

public class MovieMoreActivity extends BaseAc<ActivityMovieMoreBinding> {

    /**
     * Static, so it is shared by every instance and is not reset here. A value other than 0 to 3
     * leaves all four lists hidden and selUrl empty.
     */
    public static int kind = 0;
    private String selUrl = "";

    /**
     * Only the adapter matching kind is created, and the other three stay null for the life of the
     * activity.
     */
    private Movie1Adapter movie1Adapter;
    private Movie2Adapter movie2Adapter;
    /**
     * A second Movie2Adapter instance, created only for kind 2.
     */
    private Movie2Adapter movie3Adapter;
    /**
     * Holds a Movie3Adapter, created only for kind 3.
     */
    private Movie3Adapter movie4Adapter;

    /**
     * Nothing in this class changes it; it is only read through getRefreshTime.
     */
    private int refreshTime = 200;
    /**
     * Starts at 1, and this class changes it only through setPage.
     */
    private int page = 1;

    // Accessors used by RefreshListener to reach the list state
    public static Movie1Adapter getMovie1Adapter(MovieMoreActivity activity) {
        return activity.movie1Adapter;
    }

    public static Movie2Adapter getMovie2Adapter(MovieMoreActivity activity) {
        return activity.movie2Adapter;
    }

    public static Movie2Adapter getMovie3Adapter(MovieMoreActivity activity) {
        return activity.movie3Adapter;
    }

    public static Movie3Adapter getMovie4Adapter(MovieMoreActivity activity) {
        return activity.movie4Adapter;
    }

    public static int getPage(MovieMoreActivity activity) {
        return activity.page;
    }

    public static int getRefreshTime(MovieMoreActivity activity) {
        return activity.refreshTime;
    }

    public static void setPage(MovieMoreActivity activity, int page) {
        activity.page = page;
    }

    /**
     * Sends a request with the current page and selUrl, so page must be updated through setPage
     * first to load a different page.
     */
    public static void requestData(MovieMoreActivity activity) {
        activity.getData();
    }

    @Override
    public int onCreate() {
        return R.layout.activity_movie_more;
    }

    @Override
    public void initView() {
        mDataBinding.ivMovieMoreBack.setOnClickListener(new ClickListener(this, 1));
    }

    @Override
    public void initData() {
        // The branches are exclusive. Each sets the title, shows one RecyclerView (a 3-column
        // grid, a vertical list or a 2-column grid), routes item taps to this activity and picks
        // the endpoint.
        if (kind == 0) {
            mDataBinding.tvMovieMoreTitle.setText(R.string.hot_movie);
            mDataBinding.rvMovie1.setVisibility(View.VISIBLE);
            mDataBinding.rvMovie1.setLayoutManager(new GridLayoutManager(mContext, 3));
            movie1Adapter = new Movie1Adapter();
            mDataBinding.rvMovie1.setAdapter(movie1Adapter);
            movie1Adapter.setOnItemClickListener(this);
            selUrl = "http://resapi.example/api/tag/getTagResourceList/H8tOPevVc9v";
        } else if (kind == 1) {
            mDataBinding.tvMovieMoreTitle.setText(R.string.latest_movie_tv);
            mDataBinding.rvMovie2.setVisibility(View.VISIBLE);
            mDataBinding.rvMovie2.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
            movie2Adapter = new Movie2Adapter();
            mDataBinding.rvMovie2.setAdapter(movie2Adapter);
            movie2Adapter.setOnItemClickListener(this);
            selUrl = "http://resapi.example/api/tag/getTagResourceList/f8LQIVRXADP";
        } else if (kind == 2) {
            mDataBinding.tvMovieMoreTitle.setText(R.string.latest_anime);
            mDataBinding.rvMovie3.setVisibility(View.VISIBLE);
            mDataBinding.rvMovie3.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
            movie3Adapter = new Movie2Adapter();
            mDataBinding.rvMovie3.setAdapter(movie3Adapter);
            movie3Adapter.setOnItemClickListener(this);
            selUrl = "http://resapi.example/api/tag/getTagResourceList/U6nm3izQRL7";
        } else if (kind == 3) {
            mDataBinding.tvMovieMoreTitle.setText(R.string.latest_varity_show);
            mDataBinding.rvMovie4.setVisibility(View.VISIBLE);
            mDataBinding.rvMovie4.setLayoutManager(new GridLayoutManager(mContext, 2));
            movie4Adapter = new Movie3Adapter();
            mDataBinding.rvMovie4.setAdapter(movie4Adapter);
            movie4Adapter.setOnItemClickListener(this);
            selUrl = "http://resapi.example/api/tag/getTagResourceList/lE9of5zp62F";
        }
        // Runs after the branch so that selUrl is already chosen. This first load uses page 1.
        getData();

        // Classic header and footer; the same listener for refresh and load more
        SmartRefreshLayout refreshLayout = mDataBinding.refreshLayout;
        refreshLayout.setRefreshHeader(new ClassicsHeader(mContext));
        refreshLayout.setRefreshFooter(new ClassicsFooter(mContext));
        refreshLayout.setOnRefreshLoadMoreListener(new RefreshListener(this));
    }

    private void getData() {
        // A new RefreshListener receives each result. The page size comes from
        // RefreshListener.PAGE_SIZE rather than from this class.
        StkResApi.getTagResourceList(this, selUrl, StkResApi.createParamMap(page, RefreshListener.PAGE_SIZE), true, new RefreshListener(this));
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // The tapped entry's url becomes the web view address and its name is passed as the second
        // argument.
        StkResBean stkResBean = (StkResBean) adapter.getItem(position);
        BaseWebviewActivity.open(mContext, stkResBean.getUrl(), stkResBean.getName());
    }
}
