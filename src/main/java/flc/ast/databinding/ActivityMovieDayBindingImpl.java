/*
 * Concrete binding for the movie-day screen that hands thirteen views, among them an event
 * container, a poster, three star icons and several text views, to its parent constructor. It
 * binds no variables, so its only state is mDirtyFlags: invalidateAll sets it and requests a
 * rebind, hasPendingBindings reports it, and executeBindings clears it without touching any view.
 * Every access to the flag in this class runs under the instance lock.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import stark.common.basic.view.RoundImageView;
import stark.common.basic.view.container.StkEvent1Container;

public class ActivityMovieDayBindingImpl extends ActivityMovieDayBinding  {

    /**
     * Static table filled once at class load, pairing each of thirteen view resource ids with a
     * slot from 1 to 13.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362412, 1);
        sViewsWithIds.put(2131362011, 2);
        sViewsWithIds.put(2131363749, 3);
        sViewsWithIds.put(2131362413, 4);
        sViewsWithIds.put(2131363750, 5);
        sViewsWithIds.put(2131362414, 6);
        sViewsWithIds.put(2131362415, 7);
        sViewsWithIds.put(2131362416, 8);
        sViewsWithIds.put(2131362417, 9);
        sViewsWithIds.put(2131362418, 10);
        sViewsWithIds.put(2131363751, 11);
        sViewsWithIds.put(2131363747, 12);
        sViewsWithIds.put(2131363748, 13);
    }

    /**
     * Views arrive in the order the parent expects and are passed on unchanged; several share a
     * type, so swapped arguments would still compile.
     */
    public ActivityMovieDayBindingImpl(DataBindingComponent bindingComponent, View root
        , StkEvent1Container event1Container, ImageView ivMovieDayBack, RoundImageView ivMovieDayPoster
        , ImageView ivMovieDayStar1, ImageView ivMovieDayStar2, ImageView ivMovieDayStar3, ImageView vMovieStar
        , ImageView ivInfo, TextView tvMovieDayTime, TextView tvMovieDayAuthor, TextView tvTitle
        , TextView tvMovieDayScore, TextView tvMovieDayKind
    ) {
        super(bindingComponent, root, event1Container, ivMovieDayBack, ivMovieDayPoster, ivMovieDayStar1, ivMovieDayStar2,
            ivMovieDayStar3, vMovieStar, ivInfo, tvMovieDayTime, tvMovieDayAuthor, tvTitle, tvMovieDayScore, tvMovieDayKind);
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
                mDirtyFlags = 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts any id and value and reports success without storing anything.
     */
    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public long mDirtyFlags;
}
