/*
 * Concrete binding for a screen with a back icon, a refresh layout, four recycler views and a
 * title, passing those seven views to its parent. No variables are bound: invalidateAll marks the
 * one dirty bit and asks for a rebind, hasPendingBindings reads it, and executeBindings only
 * clears it, each under the instance lock.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import stark.common.basic.view.container.StkRecycleView;

public class ActivityMovieMoreBindingImpl extends ActivityMovieMoreBinding  {

    /**
     * Seven entries, each a view resource id mapped to a slot from 1 to 7, filled once when the
     * class loads.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362426, 1);
        sViewsWithIds.put(2131363755, 2);
        sViewsWithIds.put(2131363404, 3);
        sViewsWithIds.put(2131363454, 4);
        sViewsWithIds.put(2131363455, 5);
        sViewsWithIds.put(2131363456, 6);
        sViewsWithIds.put(2131363457, 7);
    }

    public ActivityMovieMoreBindingImpl(DataBindingComponent bindingComponent, View root
        , ImageView ivMovieMoreBack, SmartRefreshLayout refreshLayout, StkRecycleView rvMovie1
        , StkRecycleView rvMovie2, StkRecycleView rvMovie3, StkRecycleView rvMovie4
        , TextView tvMovieMoreTitle
    ) {
        super(bindingComponent, root, ivMovieMoreBack, refreshLayout, rvMovie1, rvMovie2, rvMovie3,
            rvMovie4, tvMovieMoreTitle);
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
                mDirtyFlags = 0L;
        }
    }

    /**
     * The bit is set under the lock, but requestRebind is called after leaving it, so the lock is
     * not held while the rebind is requested.
     */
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

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * Returns false for any field, so no observed change ever marks this binding dirty.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public long mDirtyFlags;
}
