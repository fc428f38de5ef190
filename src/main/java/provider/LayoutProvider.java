/*
 * Binds one row for three single-layout adapters that need nothing from the adapter itself. Crop
 * ratios and music entries show an icon and a label, and take their highlight from the bean's own
 * selected or checked flag. Movie cards reuse bindMovie, which IndexedProvider also calls. The id
 * given at construction picks both the layout and the convert branch, and the two stay in step.
 */
package provider;

import android.graphics.Color;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import flc.ast.R;
import flc.ast.bean.MyCropBean;
import flc.ast.bean.MyMusicBean;
import stark.common.bean.StkResBean;

/**
 * The item of a one-layout list; which is given by id: 2 a crop ratio (CropAdapter), 4 a variety
 * show card (Movie3Adapter), 5 a music (MusicAdapter).
 */
public final class LayoutProvider<T> extends BaseItemProvider<T> {
    /** Background of the crop ratio or music in use. */
    static final int SELECTED_COLOR = 0x40F58A1F;
    public final int id;

    public LayoutProvider(int id) {
        this.id = id;
    }

    /** Every item of these adapters has type 0 (StkProviderMultiAdapter). */
    @Override
    public int getItemViewType() {
        return 0;
    }

    @Override
    public int getLayoutId() {
        // Any id other than 2 or 4 gets the music layout, matching the else branch in convert.
        if (id == 2) {
            return R.layout.item_crop;
        } else if (id == 4) {
            return R.layout.item_movie_card;
        }
        return R.layout.item_music;
    }

    @Override
    public void convert(BaseViewHolder helper, T item) {
        if (id == 2) {
            MyCropBean bean = (MyCropBean) item;
            helper.setImageResource(R.id.ivCropIcon, bean.getIcon());
            helper.setText(R.id.tvCropLabel, bean.getLabel());
            // The background is set in both states on every bind, because a recycled view would
            // otherwise keep an earlier row's highlight.
            helper.itemView.setBackgroundColor(bean.selected ? SELECTED_COLOR : Color.TRANSPARENT);
        } else if (id == 4) {
            bindMovie(helper, (StkResBean) item);
        } else {
            MyMusicBean bean = (MyMusicBean) item;
            helper.setImageResource(R.id.ivMusicImg, bean.getImg());
            helper.setText(R.id.tvMusicTitle, bean.title);
            helper.itemView.setBackgroundColor(bean.checked ? SELECTED_COLOR : Color.TRANSPARENT);
        }
    }

    /** Name and cover (the first image) of a resource item; also used by IndexedProvider 0 and 1. */
    static void bindMovie(BaseViewHolder helper, StkResBean bean) {
        helper.setText(R.id.tvMovieName, bean.getName());
        ImageView cover = helper.getView(R.id.ivMovieImg);
        List<String> imgs = bean.getImgs();
        // When the image list is null or empty, the cover is cleared instead, so a recycled view
        // never keeps the previous movie's picture.
        if (imgs != null && !imgs.isEmpty()) {
            Glide.with(cover).load(imgs.get(0)).into(cover);
        } else {
            Glide.with(cover).clear(cover);
        }
    }
}
