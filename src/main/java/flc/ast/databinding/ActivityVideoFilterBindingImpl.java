/*
 * Concrete binding for a video filter screen that passes a container, two image views, a recycler
 * view, two text views and a VideoView, seven views in all, to its parent. It binds no variables,
 * so executeBindings only resets the dirty flag that invalidateAll sets, and hasPendingBindings is
 * true only between the two calls.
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

public class ActivityVideoFilterBindingImpl extends ActivityVideoFilterBinding  {

    /**
     * Static table of seven view resource ids mapped to slots 1 to 7.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131363806, 1);
        sViewsWithIds.put(2131362481, 2);
        sViewsWithIds.put(2131362011, 3);
        sViewsWithIds.put(2131363984, 4);
        sViewsWithIds.put(2131362484, 5);
        sViewsWithIds.put(2131363818, 6);
        sViewsWithIds.put(2131363452, 7);
    }

    public ActivityVideoFilterBindingImpl(DataBindingComponent bindingComponent, View root
        , StkEvent1Container container, ImageView imageView1, ImageView imageView2
        , StkRecycleView recycleView, TextView textView1, TextView textView2, VideoView videoView
    ) {
        super(bindingComponent, root, container, imageView1, imageView2, recycleView, textView1, textView2,
            videoView);
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
                mDirtyFlags = 0L;
        }
    }

    /**
     * Raises the one dirty bit first, then calls requestRebind once the lock is released.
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

    /**
     * Returns true for every variableId and value and keeps none of them.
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

    /**
     * Set only to 0 or 0x1 in this class, and read or written only inside synchronized(this) here.
     */
    public long mDirtyFlags;
}
