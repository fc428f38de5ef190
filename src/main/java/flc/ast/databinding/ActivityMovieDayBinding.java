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
    public final StkEvent1Container event1Container;
    public final ImageView ivMovieDayBack;
    public final RoundImageView ivMovieDayPoster;
    public final ImageView ivMovieDayStar1;
    public final ImageView ivMovieDayStar2;
    public final ImageView ivMovieDayStar3;
    public final ImageView vMovieStar;
    public final ImageView ivInfo;
    public final TextView tvMovieDayTime;
    public final TextView tvMovieDayAuthor;
    public final TextView tvTitle;
    public final TextView tvMovieDayScore;
    public final TextView tvMovieDayKind;
    public ActivityMovieDayBinding(DataBindingComponent bindingComponent, View root
        , StkEvent1Container event1Container, ImageView ivMovieDayBack
        , RoundImageView ivMovieDayPoster, ImageView ivMovieDayStar1, ImageView ivMovieDayStar2
        , ImageView ivMovieDayStar3, ImageView vMovieStar, ImageView ivInfo, TextView tvMovieDayTime
        , TextView tvMovieDayAuthor, TextView tvTitle, TextView tvMovieDayScore
        , TextView tvMovieDayKind
    ) {
        // The trailing 0 is the count of observed local fields.
        super(bindingComponent, root, 0);
        this.event1Container = event1Container;
        this.ivMovieDayBack = ivMovieDayBack;
        this.ivMovieDayPoster = ivMovieDayPoster;
        this.ivMovieDayStar1 = ivMovieDayStar1;
        this.ivMovieDayStar2 = ivMovieDayStar2;
        this.ivMovieDayStar3 = ivMovieDayStar3;
        this.vMovieStar = vMovieStar;
        this.ivInfo = ivInfo;
        this.tvMovieDayTime = tvMovieDayTime;
        this.tvMovieDayAuthor = tvMovieDayAuthor;
        this.tvTitle = tvTitle;
        this.tvMovieDayScore = tvMovieDayScore;
        this.tvMovieDayKind = tvMovieDayKind;
    }
}
