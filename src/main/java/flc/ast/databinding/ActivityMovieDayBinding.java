package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.RoundImageView;
import stark.common.basic.view.container.StkEvent1Container;

/** Views of activity_movie_day.xml, read by MovieDayActivity. */
public abstract class ActivityMovieDayBinding extends ViewDataBinding {
    public final StkEvent1Container a;
    public final ImageView b;
    public final RoundImageView c;
    public final ImageView h;
    public final ImageView i;
    public final ImageView j;
    public final ImageView k;
    public final ImageView ivInfo;
    public final TextView f;
    public final TextView g;
    public final TextView tvTitle;
    public final TextView d;
    public final TextView e;
    public ActivityMovieDayBinding(DataBindingComponent bindingComponent, View root
        , StkEvent1Container a, ImageView b, RoundImageView c, ImageView h, ImageView i, ImageView j
        , ImageView k, ImageView ivInfo, TextView f, TextView g, TextView tvTitle, TextView d
        , TextView e
    ) {
        // The trailing 0 is the count of observed local fields.
        super(bindingComponent, root, 0);
        this.a = a;
        this.b = b;
        this.c = c;
        this.h = h;
        this.i = i;
        this.j = j;
        this.k = k;
        this.ivInfo = ivInfo;
        this.f = f;
        this.g = g;
        this.tvTitle = tvTitle;
        this.d = d;
        this.e = e;
    }
}
