/*
 * Concrete binding for the URL entry screen that forwards the input field and two image buttons to
 * the abstract parent in its constructor order. It carries no variables; its one dirty bit is
 * raised by invalidateAll, which then requests a rebind, and lowered by executeBindings, which
 * updates no view.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;

public class ActivityPlayerUrlBindingImpl extends ActivityPlayerUrlBinding  {

    /**
     * Three entries pairing view resource ids with slots 1, 2 and 3, filled once at class load.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362454, 1);
        sViewsWithIds.put(2131362096, 2);
        sViewsWithIds.put(2131362455, 3);
    }

    public ActivityPlayerUrlBindingImpl(DataBindingComponent bindingComponent, View root
        , EditText urlInput, ImageView clearButton, ImageView confirmButton
    ) {
        super(bindingComponent, root, urlInput, clearButton, confirmButton);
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
     * True only while the bit set by invalidateAll has not yet been cleared by executeBindings.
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
