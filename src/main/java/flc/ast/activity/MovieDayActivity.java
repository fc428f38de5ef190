/*
 * Fetches one resource from a tag resource list and shows it as a featured item. Its first image
 * goes into the poster, and its score, tags, update time and author fill formatted text views. The
 * score comes from the like and dislike counts and also decides which of three star images are
 * lit. The fetched url and name are kept in fields so that a later tap on vMovieStar can open them
 * in a web view. Until a request succeeds both fields stay empty, and the tap does nothing.
 */
package flc.ast.activity;

import android.text.TextUtils;
import android.view.View;

import com.bumptech.glide.Glide;

import flc.ast.BaseAc;
import flc.ast.R;
import flc.ast.databinding.ActivityMovieDayBinding;

import java.util.List;
import java.util.Locale;

import stark.common.api.StkResApi;
import stark.common.basic.base.BaseWebviewActivity;
import stark.common.basic.event.EventStatProxy;
import stark.common.bean.StkResBean;
import stark.common.bean.StkResResult;

public class MovieDayActivity extends BaseAc<ActivityMovieDayBinding> {

    private String url = "";
    private String name = "";

    @Override
    public int onCreate() {
        return R.layout.activity_movie_day;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.event1Container);//统计sdk
        mDataBinding.ivMovieDayBack.setOnClickListener(new ClickListener(this, 0));
        mDataBinding.vMovieStar.setOnClickListener(this);
    }

    @Override
    public void initData() {
        getData();
    }

    private void getData() {
        // Only the first entry of the returned list is read. On failure the callback changes
        // nothing.
        StkResApi.getTagResourceList(this, "http://resapi.example/api/tag/getTagResourceList/ad6ZkSfGGoF", StkResApi.createParamMap(1, 1), true, new StkResApi.IStkResResultListener() {
            @Override
            public void onResult(boolean success, StkResResult<StkResBean> result) {
                if (success) {
                    // An empty list leaves every view and both fields as they were.
                    if (result.pageInfo.list.size() > 0) {
                        StkResBean stkResBean = result.pageInfo.list.get(0);
                        url = stkResBean.getUrl();
                        name = stkResBean.getName();
                        // Only the first image is loaded, so getImgs must hold at least one entry
                        // here, or get(0) throws.
                        Glide.with(mContext).load(stkResBean.getImgs().get(0))
                                .into(mDataBinding.ivMovieDayPoster);
                        float score = getScore(stkResBean.getUser_click_like_cnt(), stkResBean.getUser_click_dislike_cnt());
                        mDataBinding.tvMovieDayScore.setText(String.format(getString(R.string.tmdb_score), score));
                        mDataBinding.tvMovieDayKind.setText(String.format(getString(R.string.movie_kind), getKind(stkResBean.getTags())));
                        mDataBinding.tvMovieDayTime.setText(String.format(getString(R.string.movie_time), stkResBean.getUpdate_time()));
                        mDataBinding.tvMovieDayAuthor.setText(String.format(getString(R.string.movie_authour), stkResBean.getAuthor()));

                        // A star is lit when its position is at most the score. For example, 2.5
                        // lights stars 1 and 2, and any score of 3 or more lights all three.
                        mDataBinding.ivMovieDayStar1.setImageResource(lightUp(1.0f, score));
                        mDataBinding.ivMovieDayStar2.setImageResource(lightUp(2.0f, score));
                        mDataBinding.ivMovieDayStar3.setImageResource(lightUp(3.0f, score));
                    }
                }
            }
        });
    }

    @Override
    public void onClickCallback(View view) {
        int viewId = view.getId();
        if (viewId == R.id.vMovieStar) {
            if (!TextUtils.isEmpty(url) && !TextUtils.isEmpty(name)) {
                BaseWebviewActivity.open(mContext, url, name);
            }
        }
    }

    private float getScore(int likes, int dislikes) {
        float score = 5;
        // If either count is zero, the score stays at the default 5. Otherwise it is the plain
        // like-to-dislike ratio: 7 likes and 2 dislikes give 3.5.
        if (likes != 0 && dislikes != 0) {
            score = likes * 1.0f / (dislikes * 1.0f);
        }
        // Rounds to one decimal by formatting with Locale.US, which keeps a decimal point that
        // Float.parseFloat accepts. For example, 10 likes and 3 dislikes give 3.333…, which
        // becomes 3.3.
        return Float.parseFloat(String.format(Locale.US, "%.1f", score));
    }

    private String getKind(List<String> tags) {
        // Prefixes every tag with a slash and then drops the first slash. For example, [a, b]
        // builds "/a/b" and returns "a/b". A null or empty list returns an empty string.
        String kind = "";
        if (tags != null && tags.size() > 0) {
            for (String s : tags) {
                kind = kind + "/" + s;
            }
            return kind.replaceFirst("/", "");
        }
        return "";
    }

    private int lightUp(float star, float score) {
        if (star <= score) {
            return R.drawable.star_1;
        } else {
            return R.drawable.star_0;
        }
    }
}
