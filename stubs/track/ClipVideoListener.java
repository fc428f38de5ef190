// Stand-in for the track library's ClipVideoListener: slider moves of the trim track view.
package track;

/**
 * Every method gets (videoTime, leftOfTrackTime, rightOfTrackTime, leftSliderOfTime,
 * rightSliderOfTime) in milliseconds: the video's length and the kept range.
 */
public interface ClipVideoListener {
    void clipLeftSliderChange(long videoTime, long leftOfTrackTime, long rightOfTrackTime, long leftSliderOfTime,
                              long rightSliderOfTime);

    void clipRightSliderChange(long videoTime, long leftOfTrackTime, long rightOfTrackTime, long leftSliderOfTime,
                               long rightSliderOfTime);

    void splitFirstSliderChange(long videoTime, long leftOfTrackTime, long rightOfTrackTime, long leftSliderOfTime,
                                long rightSliderOfTime);

    void splitSecondSliderChange(long videoTime, long leftOfTrackTime, long rightOfTrackTime, long leftSliderOfTime,
                                 long rightSliderOfTime);

    void cropFirstLeftSliderChange(long videoTime, long leftOfTrackTime, long rightOfTrackTime, long leftSliderOfTime,
                                   long rightSliderOfTime);

    void cropFirstRightSliderChange(long videoTime, long leftOfTrackTime, long rightOfTrackTime, long leftSliderOfTime,
                                    long rightSliderOfTime);

    void cropSecondLeftSliderChange(long videoTime, long leftOfTrackTime, long rightOfTrackTime, long leftSliderOfTime,
                                    long rightSliderOfTime);

    void cropSecondRightSliderChange(long videoTime, long leftOfTrackTime, long rightOfTrackTime, long leftSliderOfTime,
                                     long rightSliderOfTime);
}
