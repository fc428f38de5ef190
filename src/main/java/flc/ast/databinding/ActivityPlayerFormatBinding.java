package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkEvent1Container;

/** Views of activity_player_format.xml, read by PlayerFormatActivity. */
public abstract class ActivityPlayerFormatBinding extends ViewDataBinding {
    public final StkEvent1Container container;
    public final ImageView ivBack;
    public final ImageView ivPlayerStartConv;
    public final TextView ivPlayerFbl;
    public final TextView ivPlayerFormat;
    public final TextView ivPlayerMl;
    public final TextView ivPlayerRename;
    public final TextView ivPlayerZl;
    public ActivityPlayerFormatBinding(DataBindingComponent bindingComponent, View root
        , StkEvent1Container container, ImageView ivBack, ImageView ivPlayerStartConv
        , TextView ivPlayerFbl, TextView ivPlayerFormat, TextView ivPlayerMl
        , TextView ivPlayerRename, TextView ivPlayerZl
    ) {
        // The trailing 0 is the count of observed local fields.
        super(bindingComponent, root, 0);
        this.container = container;
        this.ivBack = ivBack;
        this.ivPlayerStartConv = ivPlayerStartConv;
        this.ivPlayerFbl = ivPlayerFbl;
        this.ivPlayerFormat = ivPlayerFormat;
        this.ivPlayerMl = ivPlayerMl;
        this.ivPlayerRename = ivPlayerRename;
        this.ivPlayerZl = ivPlayerZl;
    }
}
