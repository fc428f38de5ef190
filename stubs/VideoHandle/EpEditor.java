// Stand-in for the SDK's VideoHandle.EpEditor (FFmpeg wrapper): runs Debian's ffmpeg/ffprobe as processes.
package VideoHandle;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * Video edits done by the ffmpeg program. Every call runs on the calling thread and returns when
 * the output is written; the listener hears onProgress (1 at the latest) and then onSuccess, or
 * onFailure. Outputs are H.264/AAC in the container that the output path's extension names (a
 * plain exec copies the streams as they are).
 */
public class EpEditor {
    /** Rounds the frame size down to even numbers, as libx264 with yuv420p needs. */
    static final String EVEN = "scale=trunc(iw/2)*2:trunc(ih/2)*2";

    private static final List<String> ENCODE = Arrays.asList(
            "-c:v", "libx264", "-preset", "veryfast", "-pix_fmt", "yuv420p", "-c:a", "aac");

    private EpEditor() {
    }

    /** Where the edited video goes. */
    public static class OutputOption {
        final String outPath;

        public OutputOption(String outPath) {
            this.outPath = outPath;
        }
    }

    /**
     * Applies the video's crop, rotation, flip and overlay; the audio is kept. A video with none of
     * them is copied into the output's container without encoding it again.
     */
    public static void exec(EpVideo video, OutputOption output, OnEditorListener listener) {
        List<String> args = new ArrayList<>(Arrays.asList("-i", video.getPath()));
        if (video.videoFilters().equals(EVEN) && video.getOverlayPath() == null) {
            // Nothing to apply: the streams go into the output's container as they are.
            args.addAll(Arrays.asList("-map", "0:v:0", "-map", "0:a?"));
            run(args, Arrays.asList("-c", "copy"), output.outPath, probe(video.getPath()).durationUs, listener);
            return;
        }
        String filter = "[0:v]" + video.videoFilters();
        if (video.getOverlayPath() != null) {
            args.addAll(Arrays.asList("-loop", "1", "-i", video.getOverlayPath()));
            filter += "[base];[1:v][base]scale2ref=w=iw:h=ih[pic][ref];"
                    + "[ref][pic]overlay=0:0:shortest=1:format=auto,format=yuv420p";
        }
        args.addAll(Arrays.asList("-filter_complex", filter + "[v]", "-map", "[v]", "-map", "0:a?"));
        run(args, output.outPath, probe(video.getPath()).durationUs, listener);
    }

    /**
     * Mixes the audio file, looped over the whole video, into the video's own sound. Volumes are
     * factors from 0 (silent) to 1 (as recorded); larger values count as 1.
     */
    public static void music(String videoPath, String audioPath, String outPath, float videoVolume,
                             float audioVolume, OnEditorListener listener) {
        Probe source = probe(videoPath);
        String filter = String.format(Locale.ROOT, "[0:v]%s[v];[1:a]volume=%.3f", EVEN, clampVolume(audioVolume));
        if (source.hasAudio) {
            filter = String.format(Locale.ROOT, "%s[a1];[0:a]volume=%.3f[a0];"
                    + "[a0][a1]amix=inputs=2:duration=first:normalize=0", filter, clampVolume(videoVolume));
        }
        List<String> args = new ArrayList<>(Arrays.asList("-i", videoPath));
        // The music repeats to the video's length; ffmpeg's -shortest never ends a looped input
        // inside a filter graph, so the length is set with -t.
        if (source.durationUs > 0) {
            args.addAll(Arrays.asList("-stream_loop", "-1", "-i", audioPath, "-t", seconds(source.durationUs)));
        } else {
            args.addAll(Arrays.asList("-i", audioPath));
        }
        args.addAll(Arrays.asList("-filter_complex", filter + "[a]", "-map", "[v]", "-map", "[a]"));
        run(args, outPath, source.durationUs, listener);
    }

    /**
     * Scales the video to fit inside width x height and fills the rest with the colour
     * ("#RRGGBB").
     */
    public static void insertBgColor(String videoPath, int width, int height, String color, String outPath,
                                     OnEditorListener listener) {
        int w = even(width);
        int h = even(height);
        String filter = String.format(Locale.ROOT, "scale=%1$d:%2$d:force_original_aspect_ratio=decrease"
                + ":force_divisible_by=2,setsar=1,pad=%1$d:%2$d:(ow-iw)/2:(oh-ih)/2:color=%3$s", w, h, color);
        List<String> args = new ArrayList<>(Arrays.asList("-i", videoPath, "-vf", filter, "-map", "0:v:0",
                "-map", "0:a?"));
        run(args, outPath, probe(videoPath).durationUs, listener);
    }

    /**
     * Re-encodes the video at width x height with the given video bitrate in bits per second
     * and frame rate in frames per second (each 0 or less: the encoder's default, the source's rate).
     */
    public static void videoCompress(String videoPath, String outPath, int width, int height, int bitrate,
                                     int frameRate, OnEditorListener listener) {
        List<String> args = new ArrayList<>(Arrays.asList("-i", videoPath, "-vf",
                "scale=" + even(width) + ":" + even(height) + ",setsar=1", "-map", "0:v:0", "-map", "0:a?"));
        if (bitrate > 0) {
            args.addAll(Arrays.asList("-b:v", String.valueOf(bitrate)));
        }
        if (frameRate > 0) {
            args.addAll(Arrays.asList("-r", String.valueOf(frameRate)));
        }
        run(args, outPath, probe(videoPath).durationUs, listener);
    }

    /**
     * Keeps the part from startMs to endMs (milliseconds).
     */
    public static void cut(String videoPath, long startMs, long endMs, String outPath, OnEditorListener listener) {
        long start = Math.max(0, startMs);
        if (endMs <= start) {
            listener.onFailure();
            return;
        }
        List<String> args = new ArrayList<>(Arrays.asList("-ss", seconds(start * 1000), "-i", videoPath,
                "-t", seconds((endMs - start) * 1000), "-map", "0:v:0", "-map", "0:a?", "-vf", EVEN));
        run(args, outPath, (endMs - start) * 1000, listener);
    }

    /**
     * Joins the videos in order at the first one's frame size (others are fitted inside it with
     * black bars) and 30 frames a second; a video without sound gets silence.
     */
    public static void merge(List<String> videoPaths, String outPath, OnEditorListener listener) {
        List<Probe> probes = new ArrayList<>();
        boolean anyAudio = false;
        for (String path : videoPaths) {
            Probe p = probe(path);
            if (p.width <= 0) {
                listener.onFailure();
                return;
            }
            probes.add(p);
            anyAudio |= p.hasAudio;
        }
        if (probes.isEmpty()) {
            listener.onFailure();
            return;
        }
        int w = even(probes.get(0).width);
        int h = even(probes.get(0).height);
        List<String> args = new ArrayList<>();
        StringBuilder filter = new StringBuilder();
        StringBuilder joined = new StringBuilder();
        long totalUs = 0;
        for (int i = 0; i < probes.size(); i++) {
            Probe p = probes.get(i);
            totalUs += p.durationUs;
            args.addAll(Arrays.asList("-i", videoPaths.get(i)));
            filter.append(String.format(Locale.ROOT, "[%1$d:v:0]scale=%2$d:%3$d:force_original_aspect_ratio=decrease"
                    + ",pad=%2$d:%3$d:(ow-iw)/2:(oh-ih)/2,setsar=1,fps=30,format=yuv420p[v%1$d];", i, w, h));
            joined.append("[v").append(i).append(']');
            if (anyAudio) {
                String audio = p.hasAudio ? String.format(Locale.ROOT, "[%d:a:0]", i)
                        : String.format(Locale.ROOT, "anullsrc=r=44100:cl=stereo:d=%s,", seconds(p.durationUs));
                filter.append(audio).append(String.format(Locale.ROOT,
                        "aformat=sample_fmts=fltp:sample_rates=44100:channel_layouts=stereo[a%d];", i));
                joined.append("[a").append(i).append(']');
            }
        }
        filter.append(joined).append(String.format(Locale.ROOT, "concat=n=%d:v=1:a=%d[v]", probes.size(), anyAudio ? 1 : 0));
        if (anyAudio) {
            filter.append("[a]");
        }
        args.addAll(Arrays.asList("-filter_complex", filter.toString(), "-map", "[v]"));
        if (anyAudio) {
            args.addAll(Arrays.asList("-map", "[a]"));
        }
        run(args, outPath, totalUs, listener);
    }

    /**
     * Runs ffmpeg with the inputs and filters in args, the common encoder settings and the output,
     * reporting progress against durationUs.
     */
    private static void run(List<String> args, String outPath, long durationUs, OnEditorListener listener) {
        run(args, ENCODE, outPath, durationUs, listener);
    }

    /** As above, with the output's codec options in place of the common encoder settings. */
    private static void run(List<String> args, List<String> codecs, String outPath, long durationUs,
                            OnEditorListener listener) {
        List<String> cmd = new ArrayList<>(Arrays.asList("ffmpeg", "-y", "-hide_banner", "-nostdin",
                "-loglevel", "error", "-nostats", "-progress", "pipe:1"));
        cmd.addAll(args);
        cmd.addAll(codecs);
        cmd.add(outPath);
        File out = new File(outPath);
        File dir = out.getAbsoluteFile().getParentFile();
        if (dir != null) {
            dir.mkdirs();
        }
        StringBuilder errors = new StringBuilder();
        int exit;
        try {
            Process process = new ProcessBuilder(cmd).redirectErrorStream(true).start();
            try (BufferedReader reader = new BufferedReader(
                    new InputStreamReader(process.getInputStream(), StandardCharsets.UTF_8))) {
                String line;
                while ((line = reader.readLine()) != null) {
                    if (line.startsWith("out_time_us=")) {
                        long us = parseLong(line.substring("out_time_us=".length()));
                        if (durationUs > 0 && us > 0) {
                            listener.onProgress(Math.min(1f, (float) us / durationUs));
                        }
                    } else if (!line.matches("[a-z_0-9]+=.*")) {
                        errors.append(line).append('\n');
                    }
                }
            }
            exit = process.waitFor();
        } catch (IOException e) {
            errors.append(e).append('\n');
            exit = -1;
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            exit = -1;
        }
        if (exit == 0 && out.isFile() && out.length() > 0) {
            listener.onProgress(1f);
            listener.onSuccess();
        } else {
            System.err.println("EpEditor: ffmpeg exit " + exit + ": " + String.join(" ", cmd) + "\n" + errors);
            listener.onFailure();
        }
    }

    /** What ffprobe tells of a video: displayed size, sound, length. */
    private static final class Probe {
        int width;
        int height;
        boolean hasAudio;
        long durationUs;
    }

    private static Probe probe(String path) {
        Probe probe = new Probe();
        List<String> cmd = Arrays.asList("ffprobe", "-v", "error", "-show_entries",
                "stream=codec_type,width,height:stream_tags=rotate:stream_side_data=rotation:format=duration",
                "-of", "default=noprint_wrappers=1", path);
        boolean video = false;
        int rotation = 0;
        try {
            Process process = new ProcessBuilder(cmd).redirectErrorStream(true).start();
            try (BufferedReader reader = new BufferedReader(
                    new InputStreamReader(process.getInputStream(), StandardCharsets.UTF_8))) {
                String line;
                while ((line = reader.readLine()) != null) {
                    int eq = line.indexOf('=');
                    String key = eq < 0 ? line : line.substring(0, eq);
                    String value = eq < 0 ? "" : line.substring(eq + 1);
                    if (key.equals("codec_type")) {
                        video = value.equals("video") && probe.width == 0;
                        probe.hasAudio |= value.equals("audio");
                    } else if (video && key.equals("width")) {
                        probe.width = (int) parseLong(value);
                    } else if (video && key.equals("height")) {
                        probe.height = (int) parseLong(value);
                    } else if (video && (key.equals("rotation") || key.equals("TAG:rotate"))) {
                        rotation = (int) parseLong(value);
                    } else if (key.equals("duration")) {
                        probe.durationUs = (long) (parseDouble(value) * 1_000_000);
                    }
                }
            }
            process.waitFor();
        } catch (IOException e) {
            System.err.println("EpEditor: " + e);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        if (Math.abs(rotation) % 180 == 90) {
            int w = probe.width;
            probe.width = probe.height;
            probe.height = w;
        }
        return probe;
    }

    private static float clampVolume(float volume) {
        return Math.max(0f, Math.min(1f, volume));
    }

    private static int even(int size) {
        return Math.max(2, size & ~1);
    }

    private static String seconds(long us) {
        return String.format(Locale.ROOT, "%.3f", us / 1_000_000.0);
    }

    private static long parseLong(String s) {
        try {
            return Long.parseLong(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static double parseDouble(String s) {
        try {
            return Double.parseDouble(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
