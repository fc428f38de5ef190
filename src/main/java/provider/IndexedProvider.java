/*
 * Binds one row for three list adapters, and each needs the adapter itself: clip rows read
 * SplitAdapter's selectedIndex, and movie rows ask Movie1Adapter or Movie2Adapter for each star
 * icon. The id given at construction picks both the layout and the branch taken in convert, so it
 * must agree with the adapter passed in or the casts fail. Movie rows get their name and cover
 * from LayoutProvider.bindMovie, then five stars from a like ratio.
 */
package provider;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import flc.ast.R;
import flc.ast.adapter.Movie1Adapter;
import flc.ast.adapter.Movie2Adapter;
import flc.ast.adapter.SplitAdapter;
import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.bean.StkResBean;

/**
 * The item of a list that needs its adapter; which is given by id: 0 a movie of the 3-column grid
 * (Movie1Adapter), 1 a movie row (Movie2Adapter), 2 a clip to merge (SplitAdapter, a video path).
 */
public final class IndexedProvider<T> extends BaseItemProvider<T> {
    /**
     * The five star views in index order; convert passes each index i to the adapter's pickIcon
     * together with the rating.
     */
    private static final int[] STARS = {R.id.ivStar1, R.id.ivStar2, R.id.ivStar3, R.id.ivStar4, R.id.ivStar5};
    public final StkProviderMultiAdapter<T> adapter;
    public final int id;

    public IndexedProvider(StkProviderMultiAdapter<T> adapter, int id) {
        this.adapter = adapter;
        this.id = id;
    }

    /** Every item of these adapters has type 0 (StkProviderMultiAdapter). */
    @Override
    public int getItemViewType() {
        return 0;
    }

    @Override
    public int getLayoutId() {
        if (id == 0) {
            return R.layout.item_movie_grid;
        } else if (id == 1) {
            return R.layout.item_movie_row;
        }
        return R.layout.item_split_clip;
    }

    @Override
    public void convert(BaseViewHolder helper, T item) {
        // Clip rows: the item is a path string, Glide loads a frame of it as the cover, and ivAdd
        // stays visible only on the row at selectedIndex - 1, for example position 2 when
        // selectedIndex is 3.
        if (id == 2) {
            // A frame of the clip, grey until it is decoded or when it cannot be.
            ImageView cover = helper.getView(R.id.ivCover);
            ColorDrawable grey = new ColorDrawable(Color.DKGRAY);
            Glide.with(cover).load((String) item).placeholder(grey).error(grey).into(cover);
            // selectedIndex is one past the last clip: a clip is added after the last one.
            helper.setGone(R.id.ivAdd, helper.getBindingAdapterPosition() != ((SplitAdapter) adapter).selectedIndex - 1);
            // Clip rows have no name or stars, so the movie binding below is skipped.
            return;
        }
        StkResBean bean = (StkResBean) item;
        LayoutProvider.bindMovie(helper, bean);
        // Computed once per row and shared by all five icon lookups.
        float rating = rating(bean);
        for (int i = 0; i < STARS.length; i++) {
            // The cast follows id: 0 pairs with Movie1Adapter and every other id with
            // Movie2Adapter, so a provider built with another adapter type throws
            // ClassCastException here.
            helper.setImageResource(STARS[i], id == 0
                    ? Movie1Adapter.pickIcon((Movie1Adapter) adapter, rating, i)
                    : Movie2Adapter.pickIcon((Movie2Adapter) adapter, rating, i));
        }
    }

    /**
     * Share of likes in the votes on five stars (star i lights above i); 5 when there are no votes
     * at all.
     */
    static float rating(StkResBean bean) {
        int likes = bean.getUser_click_like_cnt();
        int votes = likes + bean.getUser_click_dislike_cnt();
        // Example: 3 likes and 1 dislike give 4 votes and 5f * 3 / 4 = 3.75. The float literal 5f
        // keeps the fraction, where int division would give 3.
        return votes == 0 ? 5 : 5f * likes / votes;
    }
}
