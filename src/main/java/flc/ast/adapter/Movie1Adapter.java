/*
 * Builds a multi-provider list adapter for StkResBean items whose constructor registers a
 * single-span provider and then an indexed provider tied to this adapter, and offers a static
 * star-icon chooser.
 */
package flc.ast.adapter;

import flc.ast.R;

import provider.IndexedProvider;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;
import stark.common.bean.StkResBean;

public class Movie1Adapter extends StkProviderMultiAdapter<StkResBean> {
    public static final int INITIAL_POSITION = 0;

    public Movie1Adapter() {
        addItemProvider(new StkSingleSpanProvider<>(165));
        addItemProvider(new IndexedProvider(this, 0));
    }

    /**
     * A rating equal to the index counts as off; for example, rating 3.5 gives star_on at index 3
     * (3.5 > 3) and star_off at index 4.
     */
    public static int pickIcon(Movie1Adapter movie1Adapter,float rating, int index) {
        return rating <= index ? R.drawable.star_off : R.drawable.star_on;
    }

}
