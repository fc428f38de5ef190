/*
 * Holds the views of a layout with a video view, an EditText, a TextStickerView, a list, three
 * images and two text views, and stores no variables. A static table maps nine view resource ids
 * to slot indices 1 to 9. One dirty flag, guarded by this object's lock, ties the methods
 * together. invalidateAll sets it to 1 and requests a rebind, executeBindings resets it to 0
 * without touching any view, and hasPendingBindings is true only in between.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.databinding.DataBindingComponent;

import com.stark.imgedit.view.TextStickerView;

import stark.common.basic.view.container.StkRecycleView;

public class ActivityVideoTextBindingImpl extends ActivityVideoTextBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Declared as a long, though only the values 0 and 1 are ever stored in it.
     */
    public long mDirtyFlags;

    static {
        sViewsWithIds.put(2131363817, 1);
        sViewsWithIds.put(2131362490, 2);
        sViewsWithIds.put(2131363984, 3);
        sViewsWithIds.put(2131363795, 4);
        sViewsWithIds.put(2131362484, 5);
        sViewsWithIds.put(2131363818, 6);
        sViewsWithIds.put(2131362097, 7);
        sViewsWithIds.put(2131362491, 8);
        sViewsWithIds.put(2131363449, 9);
    }

    /**
     * Three ImageView and two TextView arguments are passed by position. Reordering same-typed
     * neighbours would not fail to compile.
     */
    public ActivityVideoTextBindingImpl(DataBindingComponent bindingComponent, View root, EditText etText, ImageView ivPlay, ImageView ivFinish, ImageView ivEnsure, StkRecycleView rvColor, TextStickerView textStickerView, TextView ivBack, TextView tvTime, VideoView videoView) {
        super(bindingComponent, root, etText, ivPlay, ivFinish, ivEnsure, rvColor, textStickerView, ivBack, tvTime, videoView);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means no field change leads to a rebind.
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
                return true;
            }
        }
        return false;
    }

}
