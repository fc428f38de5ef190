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
    public final ImageView a;
    public final SmartRefreshLayout b;
    public final StkRecycleView c;
    public final StkRecycleView d;
    public final StkRecycleView e;
    public final StkRecycleView f;
    public final TextView g;
    public ActivityMovieMoreBinding(DataBindingComponent bindingComponent, View root
        , ImageView a, SmartRefreshLayout b, StkRecycleView c, StkRecycleView d, StkRecycleView e
        , StkRecycleView f, TextView g
    ) {
        // The trailing 0 is the count of observed local fields.
        super(bindingComponent, root, 0);
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
    }
}
