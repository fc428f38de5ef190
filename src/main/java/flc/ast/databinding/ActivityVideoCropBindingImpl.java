/*
 * Concrete binding for a video crop screen that forwards a CutView, two image views, a recycler
 * view, two text views and a MyFullScreen view, seven in all, to its parent. It has no variables,
 * so mDirtyFlags is the only state: 1 after invalidateAll, 0 after executeBindings, and guarded by
 * the instance lock.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import flc.ast.utils.MyFullScreen;

import stark.common.basic.view.CutView;
import stark.common.basic.view.container.StkRecycleView;

public class ActivityVideoCropBindingImpl extends ActivityVideoCropBinding  {

    /**
     * Seven entries mapping view resource ids to slots 1 through 7.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131363801, 1);
        sViewsWithIds.put(2131362477, 2);
        sViewsWithIds.put(2131363984, 3);
        sViewsWithIds.put(2131362031, 4);
        sViewsWithIds.put(2131362484, 5);
        sViewsWithIds.put(2131363818, 6);
        sViewsWithIds.put(2131363451, 7);
    }

    public ActivityVideoCropBindingImpl(DataBindingComponent bindingComponent, View root
        , CutView cutView, ImageView ivVideoCropSave, ImageView ivPlay, StkRecycleView rvCrop
        , TextView ivBack, TextView tvTime, MyFullScreen videoView
    ) {
        super(bindingComponent, root, cutView, ivVideoCropSave, ivPlay, rvCrop, ivBack, tvTime,
            videoView);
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

    /**
     * Java does not promise atomic reads or writes of a plain long, so the lock also keeps this
     * check from seeing a torn value.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * Always false, so no field change on any observed object triggers a rebind.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public long mDirtyFlags;
}
