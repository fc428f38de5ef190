package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.youth.banner.Banner;

import stark.common.basic.view.container.StkEvent1Container;
import stark.common.basic.view.container.StkRecycleView;

/**
 * Binding for a layout with many views but no variables or observed fields. The dirty flag is its
 * only mutable state.
 */
public class FragmentMovieBindingImpl extends FragmentMovieBinding {

    /**
     * Twenty-five keys map to slots 1 to 25 with none repeated. Keys also occur in the sibling
     * bindings' tables. That has no effect, since each class owns its own array.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;

    static {
        sViewsWithIds.put(2131363422, 1);
        sViewsWithIds.put(2131362419, 2);
        sViewsWithIds.put(2131363752, 3);
        sViewsWithIds.put(2131363424, 4);
        sViewsWithIds.put(2131362422, 5);
        sViewsWithIds.put(2131363753, 6);
        sViewsWithIds.put(2131363425, 7);
        sViewsWithIds.put(2131362424, 8);
        sViewsWithIds.put(2131363754, 9);
        sViewsWithIds.put(2131362427, 10);
        sViewsWithIds.put(2131362011, 11);
        sViewsWithIds.put(2131363423, 12);
        sViewsWithIds.put(2131363224, 13);
        sViewsWithIds.put(2131362420, 14);
        sViewsWithIds.put(2131363454, 15);
        sViewsWithIds.put(2131362421, 16);
        sViewsWithIds.put(2131363455, 17);
        sViewsWithIds.put(2131363225, 18);
        sViewsWithIds.put(2131363318, 19);
        sViewsWithIds.put(2131362423, 20);
        sViewsWithIds.put(2131363456, 21);
        sViewsWithIds.put(2131363226, 22);
        sViewsWithIds.put(2131363319, 23);
        sViewsWithIds.put(2131362425, 24);
        sViewsWithIds.put(2131363457, 25);
    }

    /**
     * Twenty-five views in one positional list, including runs of same-typed arguments: eight
     * ImageView, four RelativeLayout, four StkRecycleView and two Banner. Order must match the
     * superclass, because swapping neighbours of one type compiles and silently mis-wires them.
     */
    public FragmentMovieBindingImpl(DataBindingComponent androidxDatabindingDatabindingComponent, View view, StkEvent1Container flcAstLayoutStatusBinding, ImageView ivMovieClassification, ImageView ivMovieFuDou, ImageView ivMovieResource, ImageView ivMovieServer, ImageView ivMovieTab, ImageView ivSearch, ImageView ivSetting, ImageView ivVip, LinearLayout llNetflixHint, LinearLayout llSearch, LinearLayout llTitle, Banner movieBanner, Banner topBanner, RelativeLayout rlAnimate, RelativeLayout rlHot, RelativeLayout rlNetflix, RelativeLayout rlNew, StkRecycleView rcvMovieAnimate, StkRecycleView rcvMovieHot, StkRecycleView rcvMovieNetflix, StkRecycleView rcvMovieNew, TextView tvAnimateMore, TextView tvHotMore, TextView tvNetflixMore) {
        super(androidxDatabindingDatabindingComponent, view, flcAstLayoutStatusBinding, ivMovieClassification, ivMovieFuDou, ivMovieResource, ivMovieServer, ivMovieTab, ivSearch, ivSetting, ivVip, llNetflixHint, llSearch, llTitle, movieBanner, topBanner, rlAnimate, rlHot, rlNetflix, rlNew, rcvMovieAnimate, rcvMovieHot, rcvMovieNetflix, rcvMovieNew, tvAnimateMore, tvHotMore, tvNetflixMore);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Accepts every variable id and stores nothing.
     */
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * There are no expressions to evaluate, so resetting the flag under the lock is the whole job.
     * Leaving it nonzero would keep hasPendingBindings true forever.
     */
    @Override
    public final void executeBindings() {
        synchronized(this) {
            this.mDirtyFlags = 0;
        }
    }

    /**
     * Marks everything dirty before asking for a rebind, never the other way round.
     */
    @Override
    public final void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

}
