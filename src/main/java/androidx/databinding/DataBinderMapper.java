/*
 * Builds bindings by reflection: the layout id picks a binding class, whose static sViewsWithIds
 * table gives the view ids. Each id is looked up under the root view, and the component, the root
 * and the found views are passed to the class's constructor. Only single-root inflation is mapped;
 * the View[] overload, tag lookup and BR names return null or 0.
 */
package androidx.databinding;

import android.util.SparseIntArray;
import android.view.View;

import java.lang.reflect.Constructor;
import java.util.HashMap;
import java.util.Map;

import flc.ast.R;
import flc.ast.databinding.*;

/**
 * What a data binding build generates into the app: layout id to its binding. Each Impl's
 * constructor takes the views of its sViewsWithIds table in ascending id order.
 */
public class DataBinderMapper {
    /** Read by the runtime when it loads. */
    static final int TARGET_MIN_SDK = 21;
    /**
     * Filled once in the static block; a layout missing here makes getDataBinder return null.
     */
    private static final Map<Integer, Class<? extends ViewDataBinding>> BINDINGS = new HashMap<>();

    static {
        BINDINGS.put(R.layout.activity_movie_day, ActivityMovieDayBindingImpl.class);
        BINDINGS.put(R.layout.activity_movie_more, ActivityMovieMoreBindingImpl.class);
        BINDINGS.put(R.layout.activity_movie_search, ActivityMovieSearchBindingImpl.class);
        BINDINGS.put(R.layout.activity_player_album, ActivityPlayerAlbumBindingImpl.class);
        BINDINGS.put(R.layout.activity_player_format, ActivityPlayerFormatBindingImpl.class);
        BINDINGS.put(R.layout.activity_player_rec, ActivityPlayerRecBindingImpl.class);
        BINDINGS.put(R.layout.activity_player_url, ActivityPlayerUrlBindingImpl.class);
        BINDINGS.put(R.layout.activity_video_bg, ActivityVideoBgBindingImpl.class);
        BINDINGS.put(R.layout.activity_video_crop, ActivityVideoCropBindingImpl.class);
        BINDINGS.put(R.layout.activity_video_cut, ActivityVideoCutBindingImpl.class);
        BINDINGS.put(R.layout.activity_video_music, ActivityVideoMusicBindingImpl.class);
        BINDINGS.put(R.layout.activity_video_rotate, ActivityVideoRotateBindingImpl.class);
        BINDINGS.put(R.layout.activity_video_split, ActivityVideoSplitBindingImpl.class);
        BINDINGS.put(R.layout.activity_video_sticker, ActivityVideoStickerBindingImpl.class);
        BINDINGS.put(R.layout.activity_video_text, ActivityVideoTextBindingImpl.class);
        BINDINGS.put(R.layout.fragment_movie, FragmentMovieBindingImpl.class);
        BINDINGS.put(R.layout.fragment_player, FragmentPlayerBindingImpl.class);
    }

    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        Class<? extends ViewDataBinding> type = BINDINGS.get(layoutId);
        if (type == null) {
            return null;
        }
        try {
            // SparseIntArray keeps its keys in ascending order.
            SparseIntArray ids = (SparseIntArray) type.getField("sViewsWithIds").get(null);
            // Two leading slots for the component and root, then one per id; e.g. a table of 3 ids
            // gives 5 arguments.
            Object[] args = new Object[ids.size() + 2];
            args[0] = component;
            args[1] = view;
            for (int i = 0; i < ids.size(); i++) {
                // findViewById gives null for an id not under this root, and that null is passed
                // on.
                args[i + 2] = view.findViewById(ids.keyAt(i));
            }
            // The first public constructor is taken, so each Impl needs exactly one public
            // constructor, taking the DataBindingComponent, the View, then one view per id.
            Constructor<?> constructor = type.getConstructors()[0];
            return (ViewDataBinding) constructor.newInstance(args);
        } catch (ReflectiveOperationException e) {
            // A missing sViewsWithIds field, an abstract class or an exception thrown inside the
            // constructor arrives as a ReflectiveOperationException and is rethrown unchecked,
            // naming the class.
            throw new IllegalStateException("cannot bind " + type, e);
        }
    }

    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    public int getLayoutId(String tag) {
        return 0;
    }

    public String convertBrIdToString(int id) {
        return null;
    }
}
