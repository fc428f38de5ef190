package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.youth.banner.Banner;

import stark.common.basic.view.container.StkEvent1Container;
import stark.common.basic.view.container.StkRecycleView;

/** Views of fragment_movie.xml, read by MovieFragment. */
public abstract class FragmentMovieBinding extends ViewDataBinding {
    public final StkEvent1Container event1Container;
    public final ImageView tab1Selected;
    public final ImageView more1;
    public final ImageView more2;
    public final ImageView tab2Selected;
    public final ImageView more3;
    public final ImageView tab3Selected;
    public final ImageView more4;
    public final ImageView search;
    public final LinearLayout tab1Content;
    public final LinearLayout tab2Content;
    public final LinearLayout tab3Content;
    public final Banner banner1;
    public final Banner banner2;
    public final RelativeLayout tab1;
    public final RelativeLayout movieDay;
    public final RelativeLayout tab2;
    public final RelativeLayout tab3;
    public final StkRecycleView rvMovie1;
    public final StkRecycleView rvMovie2;
    public final StkRecycleView rvMovie3;
    public final StkRecycleView rvMovie4;
    public final TextView tab1Normal;
    public final TextView tab2Normal;
    public final TextView tab3Normal;
    public FragmentMovieBinding(DataBindingComponent bindingComponent, View root
        , StkEvent1Container event1Container, ImageView tab1Selected, ImageView more1
        , ImageView more2, ImageView tab2Selected, ImageView more3, ImageView tab3Selected
        , ImageView more4, ImageView search, LinearLayout tab1Content, LinearLayout tab2Content
        , LinearLayout tab3Content, Banner banner1, Banner banner2, RelativeLayout tab1
        , RelativeLayout movieDay, RelativeLayout tab2, RelativeLayout tab3, StkRecycleView rvMovie1
        , StkRecycleView rvMovie2, StkRecycleView rvMovie3, StkRecycleView rvMovie4
        , TextView tab1Normal, TextView tab2Normal, TextView tab3Normal
    ) {
        // The trailing 0 is the count of observed local fields.
        super(bindingComponent, root, 0);
        this.event1Container = event1Container;
        this.tab1Selected = tab1Selected;
        this.more1 = more1;
        this.more2 = more2;
        this.tab2Selected = tab2Selected;
        this.more3 = more3;
        this.tab3Selected = tab3Selected;
        this.more4 = more4;
        this.search = search;
        this.tab1Content = tab1Content;
        this.tab2Content = tab2Content;
        this.tab3Content = tab3Content;
        this.banner1 = banner1;
        this.banner2 = banner2;
        this.tab1 = tab1;
        this.movieDay = movieDay;
        this.tab2 = tab2;
        this.tab3 = tab3;
        this.rvMovie1 = rvMovie1;
        this.rvMovie2 = rvMovie2;
        this.rvMovie3 = rvMovie3;
        this.rvMovie4 = rvMovie4;
        this.tab1Normal = tab1Normal;
        this.tab2Normal = tab2Normal;
        this.tab3Normal = tab3Normal;
    }
}
