/*
 * Works as an RxUtil callback: doBackground opens videoPath with MediaMetadataRetriever and parses
 * the bitrate, falling back to 0, and accept stores that number on the activity.
 */
package flc.ast.activity;

import android.media.MediaMetadataRetriever;

import io.reactivex.rxjava3.core.ObservableEmitter;

import stark.common.basic.utils.RxUtil;

/**
 * Reads the source video's bitrate (bits per second; 0 when unknown), which the bitrate choices
 * of the conversion screen scale.
 */
public final class ReadBitrateTask implements RxUtil.Callback<Integer> {
    public final PlayerFormatActivity activity;

    public ReadBitrateTask(PlayerFormatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void doBackground(ObservableEmitter<Integer> emitter) {
        int bitrate = 0;
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(PlayerFormatActivity.videoPath);
            String value = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_BITRATE);
            // The key can be absent from the metadata, which leaves the bitrate at 0.
            if (value != null) {
                bitrate = Integer.parseInt(value.trim());
            }
        } catch (RuntimeException e) {
            // A bad source or a value that is not a number ends here; for example "1500000" yields
            // 1500000, while a non-numeric value yields 0.
            bitrate = 0;
        } finally {
            try {
                // Released in finally so the native retriever is freed on every path; an exception
                // from release is swallowed so it cannot replace the result.
                retriever.release();
            } catch (Exception ignored) {
            }
        }
        emitter.onNext(bitrate);
    }

    @Override
    public void accept(Integer bitrate) {
        PlayerFormatActivity.setOriVideoBitrate(activity, bitrate);
    }
}
