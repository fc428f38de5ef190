/*
 * Sets up a multi-provider list adapter for MyMusicBean items; its constructor registers a
 * single-span provider and then a layout provider.
 */
package flc.ast.adapter;

import provider.LayoutProvider;

import flc.ast.bean.MyMusicBean;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;

public class MusicAdapter extends StkProviderMultiAdapter<MyMusicBean> {
    public MusicAdapter() {
        addItemProvider(new StkSingleSpanProvider<>(100));
        addItemProvider(new LayoutProvider(5));
    }
}
