/*
 * Binds MyColorBean items to item_color: the inner vColor view is painted with the parsed colour,
 * and the row background shows the ring only when selected is set, so a change of selection shows
 * only after the rows are bound again.
 */
package flc.ast.adapter;

import android.graphics.Color;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import flc.ast.R;
import flc.ast.bean.MyColorBean;

/**
 * The colours to choose from: a swatch each, ringed when selected.
 */
public class ColorAdapter extends BaseQuickAdapter<MyColorBean, BaseViewHolder> {
    /** The ring around the selected swatch. */
    private static final int SELECTED_COLOR = 0xFFF58A1F;

    public ColorAdapter() {
        super(R.layout.item_color);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, MyColorBean item) {
        // Color.parseColor throws IllegalArgumentException for a string that is not a colour such
        // as "#RRGGBB".
        holder.setBackgroundColor(R.id.vColor, Color.parseColor(item.getColor()));
        holder.itemView.setBackgroundColor(item.selected ? SELECTED_COLOR : Color.TRANSPARENT);
    }
}
