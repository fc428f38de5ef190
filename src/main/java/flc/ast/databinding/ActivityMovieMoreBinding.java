package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import stark.common.basic.view.container.StkRecycleView;

/** Views of activity_movie_more.xml, read by MovieMoreActivity. */
public abstract class ActivityMovieMoreBinding extends ViewDataBinding {
    public final ImageView ivMovieMoreBack;
    public final SmartRefreshLayout refreshLayout;
    public final StkRecycleView rvMovie1;
    public final StkRecycleView rvMovie2;
    public final StkRecycleView rvMovie3;
    public final StkRecycleView rvMovie4;
    public final TextView tvMovieMoreTitle;
    public ActivityMovieMoreBinding(DataBindingComponent bindingComponent, View root
        , ImageView ivMovieMoreBack, SmartRefreshLayout refreshLayout, StkRecycleView rvMovie1
        , StkRecycleView rvMovie2, StkRecycleView rvMovie3, StkRecycleView rvMovie4
        , TextView tvMovieMoreTitle
    ) {
        // The trailing 0 is the count of observed local fields.
        super(bindingComponent, root, 0);
        this.ivMovieMoreBack = ivMovieMoreBack;
        this.refreshLayout = refreshLayout;
        this.rvMovie1 = rvMovie1;
        this.rvMovie2 = rvMovie2;
        this.rvMovie3 = rvMovie3;
        this.rvMovie4 = rvMovie4;
        this.tvMovieMoreTitle = tvMovieMoreTitle;
    }
}
