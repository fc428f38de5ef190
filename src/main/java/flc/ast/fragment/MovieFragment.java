/*
 * Builds a movie page with three tabs, two banners and four lists of remote resources. initView
 * wires click handling and creates one adapter per list, and initData then fills each list or
 * banner through StkResApi with a callback that receives the result. Clicks switch tabs by
 * toggling view visibility, open a list screen for a given kind, or open the search and day
 * screens. A tap on a list item opens that item's URL in a web view screen.
 */
package flc.ast.fragment;

import bannerload.BannerDataCallback;

import adapterload.AdapterDataCallback;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.youth.banner.Banner;

import flc.ast.R;
import flc.ast.activity.MovieDayActivity;
import flc.ast.activity.MovieMoreActivity;
import flc.ast.activity.MovieSearchActivity;
import flc.ast.adapter.Movie1Adapter;
import flc.ast.adapter.Movie2Adapter;
import flc.ast.adapter.Movie3Adapter;
import flc.ast.databinding.FragmentMovieBinding;

import stark.common.api.StkResApi;
import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.base.BaseWebviewActivity;
import stark.common.basic.event.EventStatProxy;
import stark.common.bean.StkResBean;

public class MovieFragment extends BaseNoModelFragment<FragmentMovieBinding> {
    /**
     * One adapter per list: movie1Adapter feeds rvMovie1 as a 3-column grid, movie2Adapter and
     * movie3Adapter feed the vertical lists rvMovie2 and rvMovie3, and movie4Adapter feeds
     * rvMovie4 as a 2-column grid.
     */
    private Movie1Adapter movie1Adapter;
    private Movie2Adapter movie2Adapter;
    private Movie2Adapter movie3Adapter;
    private Movie3Adapter movie4Adapter;
    /**
     * Puts every tab into its unselected state and hides all tab content and the movieDay entry,
     * so each tab case in onClickCallback only has to reveal its own views; movieDay is shown
     * again only by tab1.
     */
    private void clearView() {
        mDataBinding.tab1Selected.setVisibility(View.GONE);
        mDataBinding.tab2Selected.setVisibility(View.GONE);
        mDataBinding.tab3Selected.setVisibility(View.GONE);
        mDataBinding.tab1Normal.setVisibility(View.VISIBLE);
        mDataBinding.tab2Normal.setVisibility(View.VISIBLE);
        mDataBinding.tab3Normal.setVisibility(View.VISIBLE);
        mDataBinding.movieDay.setVisibility(View.GONE);
        mDataBinding.tab1Content.setVisibility(View.GONE);
        mDataBinding.tab2Content.setVisibility(View.GONE);
        mDataBinding.tab3Content.setVisibility(View.GONE);
    }

    /**
     * Requests the tag resources at startUrl and lets BannerDataCallback fill the given banner
     * with the result; unlike getData, the second argument to createParamMap is fixed at 3.
     */
    private void getBanner(Banner banner, String startUrl) {
        StkResApi.getTagResourceList(this, startUrl, StkResApi.createParamMap(1, 3), true, new BannerDataCallback(21, this, banner));
    }

    /**
     * Loads the tag resource at url with counts in the parameter map and hands the result to
     * adapter.
     */
    private void getData(BaseQuickAdapter adapter, String url, int counts) {
        // The adapter is passed as it is at call time, so initView must have assigned it before
        // this runs or the callback receives null.
        StkResApi.getTagResourceList(this, url, StkResApi.createParamMap(1, counts), true, new AdapterDataCallback(adapter, 13));
    }

    @Override
    public void initData() {
        // Issues six independent requests; the count argument is 6 for the two grids and 5 for the
        // two vertical lists, and each request completes on its own, in no guaranteed order.
        getData(movie1Adapter,
                "http://resapi.example/api/tag/getTagResourceList/H8tOPevVc9v",
                6);
        getData(movie2Adapter,
                "http://resapi.example/api/tag/getTagResourceList/f8LQIVRXADP",
                5);
        getBanner(mDataBinding.banner1,
                "http://resapi.example/api/tag/getTagResourceList/pGmXhWW1tPv");
        getData(movie3Adapter,
                "http://resapi.example/api/tag/getTagResourceList/U6nm3izQRL7",
                5);
        getBanner(mDataBinding.banner2,
                "http://resapi.example/api/tag/getTagResourceList/j11X8GoyeES");
        getData(movie4Adapter,
                "http://resapi.example/api/tag/getTagResourceList/lE9of5zp62F",
                6);
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(mActivity, mDataBinding.event1Container);

        mDataBinding.tab1.setOnClickListener(this);
        mDataBinding.tab2.setOnClickListener(this);
        mDataBinding.tab3.setOnClickListener(this);
        mDataBinding.search.setOnClickListener(this);
        mDataBinding.movieDay.setOnClickListener(this);
        mDataBinding.more1.setOnClickListener(this);
        mDataBinding.more2.setOnClickListener(this);
        mDataBinding.more3.setOnClickListener(this);
        mDataBinding.more4.setOnClickListener(this);

        // Each list gets its own layout manager instance, because a RecyclerView layout manager
        // cannot be attached to more than one list.
        GridLayoutManager layoutManager = new GridLayoutManager(mContext,3);
        mDataBinding.rvMovie1.setLayoutManager(layoutManager);
        movie1Adapter = new Movie1Adapter();
        mDataBinding.rvMovie1.setAdapter(movie1Adapter);
        movie1Adapter.setOnItemClickListener(this);

        LinearLayoutManager layoutManager2 = new LinearLayoutManager(mContext,LinearLayoutManager.VERTICAL,false);
        mDataBinding.rvMovie2.setLayoutManager(layoutManager2);
        movie2Adapter = new Movie2Adapter();
        mDataBinding.rvMovie2.setAdapter(movie2Adapter);
        movie2Adapter.setOnItemClickListener(this);

        LinearLayoutManager layoutManager3 = new LinearLayoutManager(mContext,LinearLayoutManager.VERTICAL,false);
        mDataBinding.rvMovie3.setLayoutManager(layoutManager3);
        // movie3Adapter reuses the Movie2Adapter type, so rvMovie3 renders its rows the same way
        // as rvMovie2.
        movie3Adapter = new Movie2Adapter();
        mDataBinding.rvMovie3.setAdapter(movie3Adapter);
        movie3Adapter.setOnItemClickListener(this);

        GridLayoutManager layoutManager4 = new GridLayoutManager(mContext,2);
        mDataBinding.rvMovie4.setLayoutManager(layoutManager4);
        movie4Adapter = new Movie3Adapter();
        mDataBinding.rvMovie4.setAdapter(movie4Adapter);
        movie4Adapter.setOnItemClickListener(this);
    }

    /**
     * The kind must be written to the static field before startActivity; clicking more3, for
     * example, stores 2 and then opens MovieMoreActivity.
     */
    private void gotoMore(int kind) {
        MovieMoreActivity.kind = kind;
        startActivity(MovieMoreActivity.class);
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // All four adapters share this handler, so each must hold StkResBean items or the cast
        // throws ClassCastException; the item's URL and name are passed on to the web view screen.
        StkResBean stkResBean = (StkResBean) adapter.getItem(position);
        BaseWebviewActivity.open(mContext,stkResBean.getUrl(),stkResBean.getName());
    }

    @Override
    public int onCreate() {
        return R.layout.fragment_movie;
    }

    @Override
    public void onClickCallback(View view) {
        // more1 to more4 map to kinds 0 to 3; each tab case first resets everything with
        // clearView, then shows the chosen tab's selected marker and content, and only tab1 also
        // brings back movieDay.
        switch (view.getId()) {
            case R.id.more1:
                gotoMore(0);
                break;
            case R.id.more2:
                gotoMore(1);
                break;
            case R.id.more3:
                gotoMore(2);
                break;
            case R.id.more4:
                gotoMore(3);
                break;
            case R.id.tab2:
                clearView();
                mDataBinding.tab2Selected.setVisibility(View.VISIBLE);
                mDataBinding.tab2Normal.setVisibility(View.GONE);
                mDataBinding.tab2Content.setVisibility(View.VISIBLE);
                break;
            case R.id.tab3:
                clearView();
                mDataBinding.tab3Selected.setVisibility(View.VISIBLE);
                mDataBinding.tab3Normal.setVisibility(View.GONE);
                mDataBinding.tab3Content.setVisibility(View.VISIBLE);
                break;
            case R.id.tab1:
                clearView();
                mDataBinding.tab1Selected.setVisibility(View.VISIBLE);
                mDataBinding.tab1Normal.setVisibility(View.GONE);
                mDataBinding.movieDay.setVisibility(View.VISIBLE);
                mDataBinding.tab1Content.setVisibility(View.VISIBLE);
                break;
            case R.id.search:
                startActivity(MovieSearchActivity.class);
                break;
            case R.id.movieDay:
                startActivity(MovieDayActivity.class);
                break;
        }
    }

    @Override
    public int getPageType() {
        return 3;
    }
}
