/*
 * Saves a location record and then resets the location form, working as an RxUtil.Callback.
 * doBackground reads the name and time labels and the remark field, adds the stored address and a
 * copy of the shared picture selection, and adds the resulting Location to the collect manager. It
 * then emits a single value. accept handles that value: it dismisses the dialog, shows the saved
 * tip, clears both text fields and empties the picture preview.
 */
package flc.ast.fragment;

import com.blankj.utilcode.util.U_2;
import com.stark.picselect.adapter.PictureBottomPreviewItemAdapter;

import flc.ast.R;
import flc.ast.bean.Location;
import flc.ast.databinding.FragmentLocationBinding;
import flc.ast.utils.LocationCollectUtil;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;

import selection.PictureSelection;

import stark.common.basic.collect.BaseCollectManager;
import stark.common.basic.utils.RxUtil;

// RxUtil.Callback  
public final class LocationSaveCallback implements RxUtil.Callback {
    public final LocationFragment fragment;
    /**
     * The address comes from the caller and is stored unchanged, while the name, time and remark
     * are read from the views at the moment of saving.
     */
    public final String address;

public LocationSaveCallback(LocationFragment locationFragment, String address) {
    this.fragment = locationFragment;
    this.address = address;
}

@Override
public final void accept(Object obj) {
    LocationFragment locationFragment = this.fragment;
    locationFragment.dismissDialog();
    U_2.a(R.string.location_tip3);
    ((FragmentLocationBinding) locationFragment.mDataBinding).etNote.setText("");
    ((FragmentLocationBinding) locationFragment.mDataBinding).etRemark.setText("");
    // The shared static selection list is cleared in place and then assigned as the adapter's
    // pathList, so the preview shows it empty. The saved Location is not affected because
    // doBackground stored a copy.
    ArrayList arrayList = PictureSelection.selectedList;
    arrayList.clear();
    PictureBottomPreviewItemAdapter pictureBottomPreviewItemAdapter = LocationFragment.getPictureAdapter(locationFragment);
    pictureBottomPreviewItemAdapter.pathList = arrayList;
    pictureBottomPreviewItemAdapter.notifyDataSetChanged();
}

@Override
public final void doBackground(ObservableEmitter observableEmitter) {
    BaseCollectManager manager = LocationCollectUtil.getManager();
    LocationFragment locationFragment = this.fragment;
    String obj = ((FragmentLocationBinding) locationFragment.mDataBinding).tvName.getText().toString();
    String obj2 = ((FragmentLocationBinding) locationFragment.mDataBinding).tvTime.getText().toString();
    String str = this.address;
    FragmentLocationBinding fragmentLocationBinding = (FragmentLocationBinding) locationFragment.mDataBinding;
    // The selection is copied into a new ArrayList because accept clears the shared list after the
    // save.
    manager.add(new Location(obj, obj2, str, fragmentLocationBinding.etRemark.getText().toString(), new ArrayList(PictureSelection.selectedList)));
    // The emitted "" only signals completion; accept does not read its argument.
    observableEmitter.onNext("");
}
}
