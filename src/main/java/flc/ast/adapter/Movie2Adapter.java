/*
 * Builds a multi-provider list adapter for StkResBean items, registering a single-span provider
 * and then an indexed provider tied to this adapter, plus a static star-icon chooser.
 */
package flc.ast.adapter;

import flc.ast.R;

import provider.IndexedProvider;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;
import stark.common.bean.StkResBean;

public class Movie2Adapter extends StkProviderMultiAdapter<StkResBean> {
    public static final int INITIAL_POSITION = 0;

    public Movie2Adapter() {
        addItemProvider(new StkSingleSpanProvider<>(125));
        addItemProvider(new IndexedProvider(this, 1));
    }

    /**
     * Picks the off icon whenever rating <= index; for example, rating 2.0 gives star_off at index
     * 2 but star_on at index 1.
     */
    public static int pickIcon(Movie2Adapter movie2Adapter,float rating, int index) {
        return rating <= index ? R.drawable.star_off : R.drawable.star_on;
    }
}
