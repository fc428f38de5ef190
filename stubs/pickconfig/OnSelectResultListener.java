// Stand-in for the SDK picker's result listener.
package pickconfig;

import com.stark.picselect.entity.SelectMediaEntity;

import java.util.List;

/**
 * Told what was picked when the user confirms (never with an empty list; nothing is told on back).
 */
public interface OnSelectResultListener {
    void onResult(List<SelectMediaEntity> selected);
}
