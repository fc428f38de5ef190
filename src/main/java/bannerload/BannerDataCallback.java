/*
 * On success it gives the banner a new image adapter over the page list and adds a circle
 * indicator. It registers the banner with the fragment's lifecycle and sends a page tap to
 * BaseWebviewActivity with the item's url and name.
 */
package bannerload;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.indicator.CircleIndicator;

import java.util.List;

import stark.common.api.StkResApi;
import stark.common.basic.base.BaseWebviewActivity;
import stark.common.bean.StkResBean;
import stark.common.bean.StkResResult;

/**
 * Fills a banner of the movie tab with the items of its request: each page shows the item's first
 * image, a tap opens its page. A failed request leaves the banner empty.
 */
public final class BannerDataCallback implements StkResApi.IStkResResultListener {
    public final int id;
    public final Fragment fragment;
    public final Banner<StkResBean, BannerImageAdapter<StkResBean>> banner;

    public BannerDataCallback(int id, Fragment fragment, Banner<StkResBean, BannerImageAdapter<StkResBean>> banner) {
        this.id = id;
        this.fragment = fragment;
        this.banner = banner;
    }

    @Override
    public void onResult(boolean success, StkResResult<StkResBean> result) {
        if (!success) {
            return;
        }
        // A new adapter replaces any earlier one each time a result arrives.
        banner.setAdapter(new BannerImageAdapter<StkResBean>(result.pageInfo.list) {
            @Override
            public void onBindView(BannerImageHolder holder, StkResBean data, int position, int size) {
                // The covers' plain grey, shown until (or unless) the image loads.
                holder.imageView.setBackgroundColor(0xFFDDDDDD);
                List<String> imgs = data.getImgs();
                // An item with no image list, or an empty one, keeps only the grey background.
                if (imgs != null && !imgs.isEmpty()) {
                    // Glide.with(view) ties the load to that view, so rebinding a holder replaces
                    // its earlier request.
                    Glide.with(holder.imageView).load(imgs.get(0)).into(holder.imageView);
                }
            }
        });
        // requireContext throws if the fragment is no longer attached when the result arrives.
        banner.setIndicator(new CircleIndicator(fragment.requireContext()));
        banner.addBannerLifecycleObserver(fragment);
        banner.setOnBannerListener((data, position) ->
                BaseWebviewActivity.open(fragment.requireContext(), data.getUrl(), data.getName()));
    }
}
