package gallery;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import flc.ast.R;
import flc.ast.bean.MyGalleryBean;

import java.util.List;

/**
 * Endless gallery of the video platforms: position p shows beanList.get(p % size), with the
 * platform's name below its icon (hidden until the item is selected).
 */
public class GalleryAdapter extends BaseAdapter {
    /** Icon, name and home page of each platform. */
    private static final int[][] PLATFORMS = {
            {R.drawable.ic_aiqiyi, R.string.platform_iqiyi, R.string.platform_iqiyi_url},
            {R.drawable.ic_qq, R.string.platform_tencent, R.string.platform_tencent_url},
            {R.drawable.ic_youku, R.string.platform_youku, R.string.platform_youku_url}};

    public Context context;
    public List<MyGalleryBean> beanList;

    /** The name (string id) of the platform whose icon is img. */
    public static int nameOf(int img) {
        return platform(img)[1];
    }

    /** The home page (string id) of the platform whose icon is img. */
    public static int urlOf(int img) {
        return platform(img)[2];
    }

    private static int[] platform(int img) {
        for (int[] platform : PLATFORMS) {
            if (platform[0] == img) {
                return platform;
            }
        }
        throw new IllegalArgumentException("no platform for icon " + img);
    }

    @Override
    public int getCount() {
        return beanList == null || beanList.isEmpty() ? 0 : Integer.MAX_VALUE;
    }

    @Override
    public MyGalleryBean getItem(int position) {
        return beanList.get(position % beanList.size());
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.item_gallery, parent, false);
        int img = getItem(position).getImg();
        ((ImageView) view.findViewById(R.id.iv_icon)).setImageResource(img);
        TextView label = view.findViewById(R.id.tv_content);
        label.setText(nameOf(img));
        label.setVisibility(position == ((AdapterView<?>) parent).getSelectedItemPosition()
                ? View.VISIBLE : View.GONE);
        return view;
    }
}
