/*
 * Concrete binding for a video background screen that passes a container, two image views, a
 * recycler view, three text views and a VideoView, eight views in all, to its parent. Nothing is
 * bound to variables: invalidateAll sets the single dirty bit and requests a rebind, and
 * executeBindings clears that bit without changing any view, both under the instance lock.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.databinding.DataBindingComponent;

import stark.common.basic.view.container.StkEvent1Container;
import stark.common.basic.view.container.StkRecycleView;

public class ActivityVideoBgBindingImpl extends ActivityVideoBgBinding  {

    /**
     * Eight view resource ids, each mapped to a slot from 1 to 8, filled once by the static
     * initializer.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131363798, 1);
        sViewsWithIds.put(2131362476, 2);
        sViewsWithIds.put(2131362011, 3);
        sViewsWithIds.put(2131363799, 4);
        sViewsWithIds.put(2131363984, 5);
        sViewsWithIds.put(2131362484, 6);
        sViewsWithIds.put(2131363818, 7);
        sViewsWithIds.put(2131363449, 8);
    }

    /**
     * The three TextViews are interchangeable by type, so only their position in this call tells
     * them apart.
     */
    public ActivityVideoBgBindingImpl(DataBindingComponent bindingComponent, View root
        , StkEvent1Container container, ImageView ivVideoBgSave, ImageView ivPlay
        , StkRecycleView rvColor, TextView ivBack, TextView viewBg, TextView tvTime
        , VideoView videoView
    ) {
        super(bindingComponent, root, container, ivVideoBgSave, ivPlay, rvColor, ivBack, viewBg,
            tvTime, videoView);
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
     * Accepts every call and returns true, without reading or storing the variable.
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
