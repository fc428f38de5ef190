// Stand-in for the SDK picker's shared state: the request being shown and what is picked in it.
package selection;

import com.stark.picselect.entity.SelectMediaEntity;

import java.util.ArrayList;

import pickconfig.SelectConfig;

public class PictureSelection {
    /** The request PictureSelectActivity serves; set by PictureSelectBuilder.newRequest(). */
    public static SelectConfig config;
    public static final ArrayList<SelectMediaEntity> selectedList = new ArrayList<>();
}
