package flc.ast.fragment;

import android.view.View;
import android.widget.AdapterView;

import flc.ast.bean.MyGalleryBean;

import gallery.GalleryAdapter;

import java.util.List;

import stark.common.basic.base.BaseWebviewActivity;

/**
 * A tap on a gallery icon opens that platform's home page in the web view, titled with its name.
 */
public final class ClickListener implements AdapterView.OnItemClickListener {
    public final PlayerFragment fragment;
    public final List<MyGalleryBean> beanList;

    public ClickListener(PlayerFragment fragment, List<MyGalleryBean> beanList) {
        this.fragment = fragment;
        this.beanList = beanList;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        int img = beanList.get(position % beanList.size()).getImg();
        BaseWebviewActivity.open(fragment.mContext, fragment.getString(GalleryAdapter.urlOf(img)),
                fragment.getString(GalleryAdapter.nameOf(img)));
    }
}
