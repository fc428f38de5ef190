package flc.ast.fragment;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Gallery;

/**
 * The gallery's selection: the selected icon shows its name, its neighbours hide theirs.
 */
public final class GallerySelectListener implements AdapterView.OnItemSelectedListener {
    public final PlayerFragment fragment;

    public GallerySelectListener(PlayerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        PlayerFragment.updateGallery(fragment, position, (Gallery) parent);
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
