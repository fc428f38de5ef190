/*
 * Concrete binding for a search screen: an event container, a text input, two icons, a recycler
 * view and two text views, seven in all, are forwarded to the parent. With no bindable variables,
 * mDirtyFlags is the only state; it goes to 1 on invalidateAll and back to 0 on executeBindings,
 * and hasPendingBindings is true only between those calls.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import stark.common.basic.view.container.StkEvent1Container;
import stark.common.basic.view.container.StkRecycleView;

public class ActivityMovieSearchBindingImpl extends ActivityMovieSearchBinding  {

    /**
     * Static id-to-slot table with seven entries, slots 1 to 7, built in the static initializer.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362428, 1);
        sViewsWithIds.put(2131362095, 2);
        sViewsWithIds.put(2131363757, 3);
        sViewsWithIds.put(2131362011, 4);
        sViewsWithIds.put(2131363756, 5);
        sViewsWithIds.put(2131363461, 6);
        sViewsWithIds.put(2131362429, 7);
    }

    public ActivityMovieSearchBindingImpl(DataBindingComponent bindingComponent, View root
        , StkEvent1Container event1Container, EditText etMovieSearch, ImageView ivMovieSearchBack, ImageView ivMovieSearchIcon
        , StkRecycleView rvMovieSearch, TextView tvMovieSearchCount, TextView vSearch
    ) {
        super(bindingComponent, root, event1Container, etMovieSearch, ivMovieSearchBack, ivMovieSearchIcon, rvMovieSearch, tvMovieSearchCount,
            vSearch);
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
     * Ignores both arguments and returns true for every call, so no variable id is ever rejected.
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
     * Written only as 0 or 0x1 in this class, and read or written only inside synchronized(this)
     * here.
     */
    public long mDirtyFlags;
}
