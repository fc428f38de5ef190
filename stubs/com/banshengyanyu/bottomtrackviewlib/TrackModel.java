// Stand-in for the track library's TrackModel: the modes of the trim track view.
package com.banshengyanyu.bottomtrackviewlib;

public class TrackModel {
    /** How the track is used; only the editing mode exists here. */
    public enum ClipVideoMode {
        OPERATION
    }

    /** What the sliders do; only trimming (one kept range) exists here. */
    public enum ClipMode {
        CLIP
    }
}
