/*
 * Concrete binding for an album screen that passes a container, three image views and a
 * SlideRecyclerView, five views in all, to its parent. The class keeps one dirty bit:
 * invalidateAll sets it and requests a rebind, executeBindings resets it to 0 without updating any
 * view, and hasPendingBindings reports whether it is set.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;

import flc.ast.utils.SlideRecyclerView;

import stark.common.basic.view.container.StkEvent1Container;

public class ActivityPlayerAlbumBindingImpl extends ActivityPlayerAlbumBinding  {

    /**
     * Five entries pairing view resource ids with slots 1 to 5; the table is static and shared by
     * every instance.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362444, 1);
        sViewsWithIds.put(2131362445, 2);
        sViewsWithIds.put(2131362011, 3);
        sViewsWithIds.put(2131363448, 4);
        sViewsWithIds.put(2131362446, 5);
    }

    public ActivityPlayerAlbumBindingImpl(DataBindingComponent bindingComponent, View root
        , StkEvent1Container container, ImageView mImageBack, ImageView mActionSelect, ImageView llEmpty
        , SlideRecyclerView mRvAlbum
    ) {
        super(bindingComponent, root, container, mImageBack, mActionSelect, llEmpty, mRvAlbum);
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
     * The lock makes this read see the latest value written by invalidateAll or executeBindings on
     * another thread.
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

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public long mDirtyFlags;
}
