// Stand-in for the SDK's resource server answer: one page of items.
package stark.common.bean;

import java.util.List;

public class StkResResult<T> {
    public PageInfo<T> pageInfo;

    /** The page asked for; list holds at most pageSize items, none past the last page. */
    public static class PageInfo<T> {
        public List<T> list;
    }
}
