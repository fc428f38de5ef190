/*
 * Plays the video at the static videoPath and lets the user overlay typed text in a chosen colour.
 * initView wires the buttons and the colour list, and initData fills eight colours. The first
 * colour is marked selected and is also applied to the text view, so oldPosition 0 starts in step
 * with the list. setPlayer then starts playback and posts mTaskUpdateTime. ivEnsure copies the
 * typed text into the text sticker, and ivFinish hides its help box and runs a delayed TextTask.
 * Helper classes in the package read and set the handler, size and length through the static
 * accessors.
 */
package flc.ast.activity;

import android.graphics.Color;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import flc.ast.BaseAc;
import flc.ast.R;
import flc.ast.adapter.ColorAdapter;
import flc.ast.bean.MyColorBean;
import flc.ast.databinding.ActivityVideoTextBinding;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.utils.MediaUtil;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.TimeUtil;

public class VideoTextActivity extends BaseAc<ActivityVideoTextBinding> {

    /**
     * Set before this screen opens; when it is empty, initData skips the colours, the listeners
     * and the player.
     */
    public static String videoPath = "";

    /**
     * Null when initData returned early, hence the check in onDestroy.
     */
    private Handler mHandler;
    /**
     * Assigned only through setVideoHeight and setVideoWidth, so both stay zero until a helper
     * class stores the real size.
     */
    private int videoHeight;
    private int videoWidth;
    private long videoLength;

    private ColorAdapter colorAdapter;
    /**
     * Index of the colour currently marked selected; it starts at 0 to match the entry built with
     * true in initData.
     */
    private int oldPosition = 0;

    /**
     * Kept as a single instance so stopTime removes exactly what startTime posted.
     */
    private final Runnable mTaskUpdateTime = new TextTask(this, 0);

    // Accessors used by the callback classes of this package
    public static Handler getHandler(VideoTextActivity activity) {
        return activity.mHandler;
    }

    public static int getVideoHeight(VideoTextActivity activity) {
        return activity.videoHeight;
    }

    public static long getVideoLength(VideoTextActivity activity) {
        return activity.videoLength;
    }

    public static int getVideoWidth(VideoTextActivity activity) {
        return activity.videoWidth;
    }

    public static void setVideoHeight(VideoTextActivity activity, int videoHeight) {
        activity.videoHeight = videoHeight;
    }

    public static void setVideoWidth(VideoTextActivity activity, int videoWidth) {
        activity.videoWidth = videoWidth;
    }

    public static void requestSaveVideo(VideoTextActivity activity) {
        activity.saveVideo();
    }

    public static void requestStopTime(VideoTextActivity activity) {
        activity.stopTime();
    }

    private void saveVideo() {
        // RxUtil runs a SaveTextVideoTask bound to this activity.
        RxUtil.create(new SaveTextVideoTask(this));
    }

    private void setPlayer() {
        mHandler = new Handler();
        videoLength = MediaUtil.getDuration(videoPath);
        mDataBinding.tvTime.setText("00:00/" + TimeUtil.getMmss(videoLength));
        mDataBinding.videoView.setVideoPath(videoPath);
        mDataBinding.videoView.seekTo(1);
        mDataBinding.videoView.setOnCompletionListener(new CompletionListener(this, 9));
        mDataBinding.ivPlay.setImageResource(R.drawable.ic_playing);
        mDataBinding.videoView.start();
        startTime();
    }

    private void setSticker() {
        // Registered from initData before setPlayer sets the path and starts playback.
        mDataBinding.videoView.setOnPreparedListener(new PreparedListener(this, 1));
        mDataBinding.videoView.addOnLayoutChangeListener(new LayoutChangeListener(this, 2));
    }

    private void startTime() {
        mHandler.post(mTaskUpdateTime);
    }

    private void stopTime() {
        mHandler.removeCallbacks(mTaskUpdateTime);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mHandler != null) {
            stopTime();
        }
    }

    @Override
    public int onCreate() {
        return R.layout.activity_video_text;
    }

    @Override
    public void initView() {
        mDataBinding.ivBack.setOnClickListener(new ClickListener(this, 17));
        mDataBinding.ivFinish.setOnClickListener(this);
        mDataBinding.ivPlay.setOnClickListener(this);
        mDataBinding.ivEnsure.setOnClickListener(this);
        mDataBinding.rvColor.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        colorAdapter = new ColorAdapter();
        mDataBinding.rvColor.setAdapter(colorAdapter);
        colorAdapter.setOnItemClickListener(this);
    }

    @Override
    public void initData() {
        if (TextUtils.isEmpty(videoPath)) return;
        List<MyColorBean> list = new ArrayList<>();
        // Exactly one entry starts with selected true, and its colour is the one applied to
        // textStickerView just below.
        list.add(new MyColorBean("#D8D8D8", true));
        list.add(new MyColorBean("#FFFFFF", false));
        list.add(new MyColorBean("#FFE602", false));
        list.add(new MyColorBean("#06CF67", false));
        list.add(new MyColorBean("#0078FF", false));
        list.add(new MyColorBean("#9236FF", false));
        list.add(new MyColorBean("#FF320D", false));
        list.add(new MyColorBean("#FA6400", false));
        colorAdapter.setList(list);
        mDataBinding.textStickerView.setTextColor(Color.parseColor("#D8D8D8"));
        setSticker();
        setPlayer();
    }

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            case R.id.ivPlay:
                if (mDataBinding.videoView.isPlaying()) {
                    mDataBinding.ivPlay.setImageResource(R.drawable.ic_paused);
                    mDataBinding.videoView.pause();
                    // The runnable is removed while paused and posted again on resume.
                    stopTime();
                } else {
                    mDataBinding.ivPlay.setImageResource(R.drawable.ic_playing);
                    mDataBinding.videoView.start();
                    startTime();
                }
                break;
            case R.id.ivEnsure:
                String cezi = mDataBinding.etText.getText().toString();
                // An empty field shows a toast and leaves the current sticker text as it was.
                if (TextUtils.isEmpty(cezi)) {
                    ToastUtils.showShort(R.string.text_empty_tips);
                    return;
                }
                mDataBinding.textStickerView.setText(mDataBinding.etText.getText().toString());
                break;
            case R.id.ivFinish:
                // The button is disabled before anything else so a second tap cannot schedule
                // another TextTask; nothing in this file enables it again.
                mDataBinding.ivFinish.setEnabled(false);
                mDataBinding.textStickerView.setShowHelpBox(false);
                // The help box is hidden first, and the TextTask with code 1 runs 500 ms later on
                // a fresh Handler, so stopTime does not cancel it.
                new Handler().postDelayed(new TextTask(this, 1), 500L);
                break;
        }
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Example: with colour 0 selected, tapping position 3 clears item 0, marks item 3, stores
        // 3 in oldPosition and sets the text colour to #06CF67. Tapping the selected item again
        // clears it and then marks it once more, so it stays selected.
        colorAdapter.getItem(oldPosition).selected = false;
        colorAdapter.notifyItemChanged(oldPosition);
        oldPosition = position;

        colorAdapter.getItem(position).selected = true;
        colorAdapter.notifyItemChanged(position);

        // The stored string is in the #RRGGBB form that Color.parseColor accepts.
        mDataBinding.textStickerView.setTextColor(Color.parseColor(colorAdapter.getItem(position).getColor()));
    }
}
