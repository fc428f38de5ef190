// Stand-in for the SDK picker's SelectConfig (one request's settings).
package pickconfig;

public class SelectConfig {
    /** How many items can be picked at most. */
    public int maxCount = 9;
    public OnSelectResultListener listener;
}
