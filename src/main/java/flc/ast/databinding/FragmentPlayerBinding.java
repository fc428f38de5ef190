package flc.ast.databinding;

import android.view.View;
import android.widget.Gallery;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkEvent1Container;
import stark.common.basic.view.container.StkRecycleView;

/** Views of fragment_player.xml, read by PlayerFragment. */
public abstract class FragmentPlayerBinding extends ViewDataBinding {
    public final StkEvent1Container event1Container;
    public final ImageView album;
    public final ImageView clear;
    public final ImageView noRecord;
    public final Gallery gallery;
    public final StkRecycleView rvRecord;
    public FragmentPlayerBinding(DataBindingComponent bindingComponent, View root
        , StkEvent1Container event1Container, ImageView album, ImageView clear, ImageView noRecord
        , Gallery gallery, StkRecycleView rvRecord
    ) {
        // The trailing 0 is the count of observed local fields.
        super(bindingComponent, root, 0);
        this.event1Container = event1Container;
        this.album = album;
        this.clear = clear;
        this.noRecord = noRecord;
        this.gallery = gallery;
        this.rvRecord = rvRecord;
    }
}
