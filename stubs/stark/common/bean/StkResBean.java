// Stand-in for the SDK's resource item: one entry of a resource server list, read from its JSON.
package stark.common.bean;

import java.util.List;

public class StkResBean {
    private String url;
    private String name;
    private List<String> imgs;
    private List<String> tags;
    private String author;
    private String update_time;
    private int user_click_like_cnt;
    private int user_click_dislike_cnt;

    /** The page of the item, opened in the web view. */
    public String getUrl() {
        return url;
    }

    public String getName() {
        return name;
    }

    /** Image urls; the first is the cover. */
    public List<String> getImgs() {
        return imgs;
    }

    public List<String> getTags() {
        return tags;
    }

    public String getAuthor() {
        return author;
    }

    public String getUpdate_time() {
        return update_time;
    }

    public int getUser_click_like_cnt() {
        return user_click_like_cnt;
    }

    public int getUser_click_dislike_cnt() {
        return user_click_dislike_cnt;
    }
}
