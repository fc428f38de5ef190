package flc.ast.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkEvent1Container;
import stark.common.basic.view.container.StkRecycleView;

/** Views of activity_movie_search.xml, read by MovieSearchActivity. */
public abstract class ActivityMovieSearchBinding extends ViewDataBinding {
    public final StkEvent1Container a;
    public final EditText b;
    public final ImageView c;
    public final ImageView d;
    public final StkRecycleView e;
    public final TextView f;
    public final TextView g;
    public ActivityMovieSearchBinding(DataBindingComponent bindingComponent, View root
        , StkEvent1Container a, EditText b, ImageView c, ImageView d, StkRecycleView e, TextView f
        , TextView g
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
