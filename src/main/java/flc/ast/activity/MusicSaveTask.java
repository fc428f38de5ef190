/*
 * Works as an RxUtil callback: doBackground copies each raw resource to a file and builds one
 * MyMusicBean per entry, then accept hands the list to the music adapter and only afterwards sets
 * up the player, so the rows exist before playback starts.
 */
package flc.ast.activity;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;

import flc.ast.R;
import flc.ast.bean.MyMusicBean;
import stark.common.basic.utils.RxUtil;

/**
 * Builds the music list: copies the app's raw audio out to files, then shows the list with item 0
 * checked and starts the video. Item 0 is the video's own sound (its music is mixed in at volume
 * 0, VideoMusicActivity.setMusic); the others are the tones.
 */
public final class MusicSaveTask implements RxUtil.Callback<List<MyMusicBean>> {
    /**
     * Row i uses MUSIC[i], so the array length sets the number of rows, four here.
     */
    private static final int[] MUSIC = {R.raw.music_1, R.raw.music_1, R.raw.music_2, R.raw.music_3};
    public final VideoMusicActivity activity;

    public MusicSaveTask(VideoMusicActivity activity) {
        this.activity = activity;
    }

    @Override
    public void doBackground(ObservableEmitter<List<MyMusicBean>> emitter) {
        List<MyMusicBean> list = new ArrayList<>();
        for (int i = 0; i < MUSIC.length; i++) {
            // Row 0 gets the "original" title; every other row gets the tone title formatted with
            // its index, so rows 1 to 3 read as tones 1, 2 and 3.
            String title = i == 0 ? activity.getString(R.string.music_original) : activity.getString(R.string.music_tone, i);
            // The last argument is true only for i == 0, so only the first row starts checked.
            list.add(new MyMusicBean(R.drawable.ic_music, title,
                    VideoMusicActivity.requestSaveToSDCard(activity, MUSIC[i]), i == 0));
        }
        emitter.onNext(list);
    }

    @Override
    public void accept(List<MyMusicBean> list) {
        VideoMusicActivity.getMusicAdapter(activity).setList(list);
        VideoMusicActivity.requestSetPlayer(activity);
    }
}
