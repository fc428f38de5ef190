/*
 * Holds the views of a layout with a Gallery, a list, three images and an event container, and
 * keeps no variables and writes no view. A static table pairs six view resource ids with indices 1
 * to 6, and the constructor forwards the views to the superclass by position. One dirty flag under
 * this object's lock links invalidateAll, executeBindings and hasPendingBindings.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Gallery;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;

import stark.common.basic.view.container.StkEvent1Container;
import stark.common.basic.view.container.StkRecycleView;

public class FragmentPlayerBindingImpl extends FragmentPlayerBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;

    static {
        sViewsWithIds.put(2131362011, 1);
        sViewsWithIds.put(2131363320, 2);
        sViewsWithIds.put(2131362443, 3);
        sViewsWithIds.put(2131362447, 4);
        sViewsWithIds.put(2131363459, 5);
        sViewsWithIds.put(2131362450, 6);
    }

    public FragmentPlayerBindingImpl(DataBindingComponent bindingComponent, View root, StkEvent1Container event1Container, ImageView album, ImageView clear, ImageView noRecord, Gallery gallery, StkRecycleView rvRecord) {
        // album, clear and noRecord are all ImageView, so reordering them here still compiles but
        // binds the wrong views.
        super(bindingComponent, root, event1Container, album, clear, noRecord, gallery, rvRecord);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            this.mDirtyFlags = 0;
        }
    }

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
                // Example: after invalidateAll the flag is 1, so this returns true; once
                // executeBindings sets it to 0, the method falls through to false.
                return true;
            }
        }
        return false;
    }

}
