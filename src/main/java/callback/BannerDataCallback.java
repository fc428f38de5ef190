package callback;

/**
 * A pair of values handed on together: first and second (e.g. a picker request's config and
 * builder).
 */
public final class BannerDataCallback {
    public final int id;
    public final Object first;
    public final Object second;

    public BannerDataCallback(int id, Object first, Object second) {
        this.id = id;
        this.first = first;
        this.second = second;
    }
}
