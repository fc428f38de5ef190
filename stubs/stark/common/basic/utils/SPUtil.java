// Stand-in for the SDK's preference helper, over SharedPreferences.
package stark.common.basic.utils;

import android.content.Context;

public class SPUtil {
    private static final String NAME = "stk_sp";

    public static String getString(Context context, String key, String def) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE).getString(key, def);
    }

    public static void putString(Context context, String key, String value) {
        context.getSharedPreferences(NAME, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }
}
