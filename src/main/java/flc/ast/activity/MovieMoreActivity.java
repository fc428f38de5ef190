package flc.ast.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.TypedArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.R$styleable;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import flc.ast.BaseAc;
import flc.ast.R;
import flc.ast.adapter.Movie1Adapter;
import flc.ast.adapter.Movie2Adapter;
import flc.ast.adapter.Movie3Adapter;
import flc.ast.databinding.ActivityMovieMoreBinding;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import stark.common.api.StkResApi;
import stark.common.basic.base.BaseWebviewActivity;
import stark.common.bean.StkResBean;

/**
 * Paged list for one of four categories, chosen by the static kind before launch. Pull-to-refresh
 * and load-more both go through RefreshListener.
 */
public class MovieMoreActivity extends BaseAc<ActivityMovieMoreBinding> {

    /**
     * Read once in initData. Values 0 to 3 pick the title, list view, adapter and endpoint. Any
     * other value leaves selUrl empty and no list visible. Because it is static, it keeps its
     * value for the next launch unless reset.
     */
    public static int kind = 0;
    private String selUrl = "";

    /**
     * Only the adapter for the current kind is created. The other three stay null, so their
     * accessors return null.
     */
    private Movie1Adapter movie1Adapter;
    private Movie2Adapter movie2Adapter;
    /**
     * Kinds 1 and 2 both use Movie2Adapter, but through separate fields and list views.
     */
    private Movie2Adapter movie3Adapter;
    private Movie3Adapter movie4Adapter;

    private int refreshTime = 200;
    /**
     * 1-based page number sent with each request. RefreshListener changes it through setPage.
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

    public static void requestData(MovieMoreActivity activity) {
        activity.getData();
    }

    @Override
    public int onCreate() {
        return R.layout.activity_movie_more;
    }

    @Override
    public void initView() {
        mDataBinding.a.setOnClickListener(new ClickListener(this, 1));
    }

    @Override
    public void initData() {
        if (kind == 0) {
            mDataBinding.g.setText(R.string.hot_movie);
            mDataBinding.c.setVisibility(View.VISIBLE);
            mDataBinding.c.setLayoutManager(new GridLayoutManager(mContext, 3));
            movie1Adapter = new Movie1Adapter();
            mDataBinding.c.setAdapter(movie1Adapter);
            movie1Adapter.setOnItemClickListener(this);
            selUrl = "http://resapi.example/api/tag/getTagResourceList/H8tOPevVc9v";
        } else if (kind == 1) {
            mDataBinding.g.setText(R.string.latest_movie_tv);
            mDataBinding.d.setVisibility(View.VISIBLE);
            mDataBinding.d.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
            movie2Adapter = new Movie2Adapter();
            mDataBinding.d.setAdapter(movie2Adapter);
            movie2Adapter.setOnItemClickListener(this);
            selUrl = "http://resapi.example/api/tag/getTagResourceList/f8LQIVRXADP";
        } else if (kind == 2) {
            mDataBinding.g.setText(R.string.latest_anime);
            mDataBinding.e.setVisibility(View.VISIBLE);
            mDataBinding.e.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
            movie3Adapter = new Movie2Adapter();
            mDataBinding.e.setAdapter(movie3Adapter);
            movie3Adapter.setOnItemClickListener(this);
            selUrl = "http://resapi.example/api/tag/getTagResourceList/U6nm3izQRL7";
        } else if (kind == 3) {
            mDataBinding.g.setText(R.string.latest_varity_show);
            mDataBinding.f.setVisibility(View.VISIBLE);
            mDataBinding.f.setLayoutManager(new GridLayoutManager(mContext, 2));
            movie4Adapter = new Movie3Adapter();
            mDataBinding.f.setAdapter(movie4Adapter);
            movie4Adapter.setOnItemClickListener(this);
            selUrl = "http://resapi.example/api/tag/getTagResourceList/lE9of5zp62F";
        }
        // Runs after selUrl is set, so the first page comes from the chosen endpoint.
        getData();

        // Classic pull-to-refresh header, configured from its styled attributes
        SmartRefreshLayout refreshLayout = mDataBinding.b;
        Context context = mContext;
        h1.c header = new h1.c(context);
        header.q = "LAST_UPDATE_TIME";
        header.v = true;
        View.inflate(context, 2131559015, header);
        ImageView arrowView = (ImageView) header.findViewById(2131363560);
        header.e = arrowView;
        TextView updateTimeView = (TextView) header.findViewById(2131363564);
        header.s = updateTimeView;
        ImageView progressView = (ImageView) header.findViewById(2131363562);
        header.f = progressView;
        header.d = (TextView) header.findViewById(2131363563);
        // Each value below comes from this array when present. Otherwise it falls back to the
        // view's current value or a string resource. The array is recycled further down and must
        // not be read after that.
        TypedArray array = context.obtainStyledAttributes(null, R$styleable.d);
        RelativeLayout.LayoutParams arrowParams = (RelativeLayout.LayoutParams) arrowView.getLayoutParams();
        RelativeLayout.LayoutParams progressParams = (RelativeLayout.LayoutParams) progressView.getLayoutParams();
        new LinearLayout.LayoutParams(-2, -2).topMargin = array.getDimensionPixelSize(20, l1.b_2.c(0.0F));
        arrowParams.rightMargin = progressParams.rightMargin = array.getDimensionPixelSize(4, l1.b_2.c(20.0F));
        // Index 7 is read last, so when present it overrides the sizes from 3 and 6 for both
        // icons.
        arrowParams.width = array.getLayoutDimension(3, arrowParams.width);
        arrowParams.height = array.getLayoutDimension(3, arrowParams.height);
        progressParams.width = array.getLayoutDimension(6, progressParams.width);
        progressParams.height = array.getLayoutDimension(6, progressParams.height);
        arrowParams.width = array.getLayoutDimension(7, arrowParams.width);
        arrowParams.height = array.getLayoutDimension(7, arrowParams.height);
        progressParams.width = array.getLayoutDimension(7, progressParams.width);
        progressParams.height = array.getLayoutDimension(7, progressParams.height);
        header.m = array.getInt(9, header.m);
        // Kept in a local because it is applied to updateTimeView only after the array is
        // recycled.
        boolean showUpdateTime = header.v = array.getBoolean(8, true);
        f1.c[] spinnerStyles = f1.c.h;
        // The stored int indexes f1.c.h, and a value outside that table throws. When the attribute
        // is unset, the current style is kept.
        header.b = spinnerStyles[array.getInt(1, header.b.a)];
        // A fallback drawable is created only when the style gives none and the view has no image
        // yet. A drawable from the inflated layout is therefore kept.
        if (array.hasValue(2)) {
            header.e.setImageDrawable(array.getDrawable(2));
        } else if (header.e.getDrawable() == null) {
            (header.h = new j1.a_2()).a(-10066330);
            header.e.setImageDrawable(header.h);
        }
        if (array.hasValue(5)) {
            header.f.setImageDrawable(array.getDrawable(5));
        } else if (header.f.getDrawable() == null) {
            (header.i = new j1.e()).a(-10066330);
            header.f.setImageDrawable(header.i);
        }
        if (array.hasValue(19)) {
            header.d.setTextSize(0, array.getDimensionPixelSize(19, l1.b_2.c(16.0F)));
        }
        if (array.hasValue(18)) {
            updateTimeView.setTextSize(0, array.getDimensionPixelSize(18, l1.b_2.c(12.0F)));
        }
        if (array.hasValue(10)) {
            int color = array.getColor(10, 0);
            // The color is stored on the header in any case and forwarded only when g is already
            // set.
            header.k = true;
            header.l = color;
            O1.d kernel = header.g;
            if (kernel != null) {
                kernel.X(header, color);
            }
        }
        if (array.hasValue(0)) {
            header.k(array.getColor(0, 0));
        }
        // Each text below falls back to a string resource when the style leaves it unset.
        if (array.hasValue(14)) {
            header.w = array.getString(14);
        } else {
            header.w = context.getString(2131886885);
        }
        if (array.hasValue(13)) {
            header.y = array.getString(13);
        } else {
            header.y = context.getString(2131886884);
        }
        if (array.hasValue(16)) {
            header.z = array.getString(16);
        } else {
            header.z = context.getString(2131886887);
        }
        if (array.hasValue(12)) {
            header.A = array.getString(12);
        } else {
            header.A = context.getString(2131886883);
        }
        if (array.hasValue(11)) {
            array.getString(11);
        } else {
            context.getString(2131886882);
        }
        if (array.hasValue(17)) {
            header.C = array.getString(17);
        } else {
            header.C = context.getString(2131886888);
        }
        if (array.hasValue(15)) {
            header.x = array.getString(15);
        } else {
            header.x = context.getString(2131886886);
        }
        // B must be assigned before the SimpleDateFormat below is built. A pattern
        // SimpleDateFormat cannot parse throws there.
        if (array.hasValue(21)) {
            header.B = array.getString(21);
        } else {
            header.B = context.getString(2131886889);
        }
        header.u = new SimpleDateFormat(header.B, Locale.getDefault());
        array.recycle();
        progressView.animate().setInterpolator(null);
        updateTimeView.setVisibility(showUpdateTime ? View.VISIBLE : View.GONE);
        // In edit mode, x is shown and the arrow is hidden. At run time, w is shown and the
        // progress icon is hidden.
        header.d.setText(header.isInEditMode() ? header.x : header.w);
        if (header.isInEditMode()) {
            arrowView.setVisibility(View.GONE);
        } else {
            progressView.setVisibility(View.GONE);
        }
        // If the activity already holds fragments, the update time is set to now and nothing is
        // read from storage. Otherwise, or if the lookup throws, the time is read from the
        // "ClassicsHeader" preferences, defaulting to now.
        restoreTime:
        {
            try {
                if (context instanceof FragmentActivity) {
                    FragmentManager fragmentManager = ((FragmentActivity) context).getSupportFragmentManager();
                    if (fragmentManager != null) {
                        List<Fragment> fragments = fragmentManager.getFragments();
                        if (fragments != null && fragments.size() > 0) {
                            header.l(new Date());
                            break restoreTime;
                        }
                    }
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }
            // The key is q plus the activity class name, e.g. "LAST_UPDATE_TIME" followed by
            // "flc.ast.activity.MovieMoreActivity", so each activity keeps its own time. This also
            // changes header.q itself.
            String timeKey = header.q = header.q + context.getClass().getName();
            SharedPreferences preferences = header.t = context.getSharedPreferences("ClassicsHeader", 0);
            header.l(new Date(preferences.getLong(timeKey, System.currentTimeMillis())));
        }
        refreshLayout.q(header);

        // Classic load-more footer, configured from its styled attributes
        g1.b_2 footer = new g1.b_2(context);
        footer.w = false;
        View.inflate(context, 2131559014, footer);
        ImageView footerArrowView = (ImageView) footer.findViewById(2131363560);
        footer.e = footerArrowView;
        ImageView footerProgressView = (ImageView) footer.findViewById(2131363562);
        footer.f = footerProgressView;
        footer.d = (TextView) footer.findViewById(2131363563);
        // The footer reads a different styleable, so its indices differ from the header's: text
        // size is 17 here and 19 there.
        TypedArray footerArray = context.obtainStyledAttributes(null, R$styleable.c);
        RelativeLayout.LayoutParams footerArrowParams = (RelativeLayout.LayoutParams) footerArrowView.getLayoutParams();
        RelativeLayout.LayoutParams footerProgressParams = (RelativeLayout.LayoutParams) footerProgressView.getLayoutParams();
        footerArrowParams.rightMargin = footerProgressParams.rightMargin = footerArray.getDimensionPixelSize(4, l1.b_2.c(20.0F));
        footerArrowParams.width = footerArray.getLayoutDimension(3, footerArrowParams.width);
        footerArrowParams.height = footerArray.getLayoutDimension(3, footerArrowParams.height);
        footerProgressParams.width = footerArray.getLayoutDimension(6, footerProgressParams.width);
        footerProgressParams.height = footerArray.getLayoutDimension(6, footerProgressParams.height);
        footerArrowParams.width = footerArray.getLayoutDimension(7, footerArrowParams.width);
        footerArrowParams.height = footerArray.getLayoutDimension(7, footerArrowParams.height);
        footerProgressParams.width = footerArray.getLayoutDimension(7, footerProgressParams.width);
        footerProgressParams.height = footerArray.getLayoutDimension(7, footerProgressParams.height);
        footer.m = footerArray.getInt(8, footer.m);
        // Uses the same spinner style table read for the header.
        footer.b = spinnerStyles[footerArray.getInt(1, footer.b.a)];
        if (footerArray.hasValue(2)) {
            footer.e.setImageDrawable(footerArray.getDrawable(2));
        } else if (footer.e.getDrawable() == null) {
            (footer.h = new j1.a_2()).a(-10066330);
            footer.e.setImageDrawable(footer.h);
        }
        if (footerArray.hasValue(5)) {
            footer.f.setImageDrawable(footerArray.getDrawable(5));
        } else if (footer.f.getDrawable() == null) {
            (footer.i = new j1.e()).a(-10066330);
            footer.f.setImageDrawable(footer.i);
        }
        if (footerArray.hasValue(17)) {
            footer.d.setTextSize(0, footerArray.getDimensionPixelSize(17, l1.b_2.c(16.0F)));
        }
        if (footerArray.hasValue(9)) {
            int color = footerArray.getColor(9, 0);
            footer.k = true;
            footer.l = color;
            O1.d kernel = footer.g;
            if (kernel != null) {
                kernel.X(footer, color);
            }
        }
        if (footerArray.hasValue(0)) {
            footer.j(footerArray.getColor(0, 0));
        }
        if (footerArray.hasValue(14)) {
            footer.q = footerArray.getString(14);
        } else {
            footer.q = context.getString(2131886879);
        }
        if (footerArray.hasValue(16)) {
            footer.r = footerArray.getString(16);
        } else {
            footer.r = context.getString(2131886881);
        }
        if (footerArray.hasValue(12)) {
            footer.s = footerArray.getString(12);
        } else {
            footer.s = context.getString(2131886877);
        }
        if (footerArray.hasValue(15)) {
            footer.t = footerArray.getString(15);
        } else {
            footer.t = context.getString(2131886880);
        }
        if (footerArray.hasValue(11)) {
            footer.u = footerArray.getString(11);
        } else {
            footer.u = context.getString(2131886876);
        }
        if (footerArray.hasValue(10)) {
            footerArray.getString(10);
        } else {
            context.getString(2131886875);
        }
        if (footerArray.hasValue(13)) {
            footer.v = footerArray.getString(13);
        } else {
            footer.v = context.getString(2131886878);
        }
        footerArray.recycle();
        footerProgressView.animate().setInterpolator(null);
        footer.d.setText(footer.isInEditMode() ? footer.s : footer.q);
        if (footer.isInEditMode()) {
            footerArrowView.setVisibility(View.GONE);
        } else {
            footerProgressView.setVisibility(View.GONE);
        }
        refreshLayout.p(footer);

        // Same listener for refresh and load more; load more is enabled unless it was set manually
        refreshLayout.W = refreshLayout.V = new RefreshListener(this);
        refreshLayout.B = refreshLayout.B || !refreshLayout.U;
    }

    private void getData() {
        // Each call fetches 12 items for the current page from selUrl, and the result goes to a
        // new RefreshListener. If kind was outside 0 to 3, selUrl is still "".
        StkResApi.getTagResourceList(this, selUrl, StkResApi.createParamMap(page, 12), true, new RefreshListener(this));
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Every adapter item is cast to StkResBean, and its url and name are passed to the web
        // view unchanged.
        StkResBean stkResBean = (StkResBean) adapter.getItem(position);
        BaseWebviewActivity.open(mContext, stkResBean.getUrl(), stkResBean.getName());
    }
}
