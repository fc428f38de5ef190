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
    public final StkEvent1Container event1Container;
    public final EditText etMovieSearch;
    public final ImageView ivMovieSearchBack;
    public final ImageView ivMovieSearchIcon;
    public final StkRecycleView rvMovieSearch;
    public final TextView tvMovieSearchCount;
    public final TextView vSearch;
    public ActivityMovieSearchBinding(DataBindingComponent bindingComponent, View root
        , StkEvent1Container event1Container, EditText etMovieSearch, ImageView ivMovieSearchBack
        , ImageView ivMovieSearchIcon, StkRecycleView rvMovieSearch, TextView tvMovieSearchCount
        , TextView vSearch
    ) {
        // The trailing 0 is the count of observed local fields.
        super(bindingComponent, root, 0);
        this.event1Container = event1Container;
        this.etMovieSearch = etMovieSearch;
        this.ivMovieSearchBack = ivMovieSearchBack;
        this.ivMovieSearchIcon = ivMovieSearchIcon;
        this.rvMovieSearch = rvMovieSearch;
        this.tvMovieSearchCount = tvMovieSearchCount;
        this.vSearch = vSearch;
    }
}
