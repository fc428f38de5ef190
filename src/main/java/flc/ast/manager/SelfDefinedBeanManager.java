/*
 * Stores the custom watermark settings as JSON in SharedPreferences under the key
 * "selfDefinedBean". saveWeatherAndAddress writes a fresh bean with all three parts switched on
 * and the current time and date. getSelfDefinedBean parses that bean back through the lazily
 * created singleton.
 */
package flc.ast.manager;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.TimeUtils;

import flc.ast.bean.SelfDefinedBean;

public final class SelfDefinedBeanManager {  

/**
 * Created lazily by getInstance; the static saveWeatherAndAddress does not need it.
 */
public static SelfDefinedBeanManager instance;


/**
 * Overwrites any stored bean, so every show flag is reset to true. The time is formatted as HH:mm;
 * for example, 9:05 in the evening is stored as "21:05".
 */
public static void saveWeatherAndAddress(String str, String address) {
    SelfDefinedBean selfDefinedBean = new SelfDefinedBean();
    selfDefinedBean.setShowWeather(true);
    selfDefinedBean.setShowTime(true);
    selfDefinedBean.setShowAddress(true);
    selfDefinedBean.setWeather(str);
    selfDefinedBean.setTime(TimeUtils.millis2String(System.currentTimeMillis(), "HH:mm"));
    selfDefinedBean.setDate(TimeUtils.millis2String(System.currentTimeMillis(), "yyyy.MM.dd"));
    selfDefinedBean.setWeek(TimeUtils.a(System.currentTimeMillis()));
    selfDefinedBean.setAddress(address);
    SPUtils.getInstance("").put("selfDefinedBean", GsonUtils.toJson(selfDefinedBean));
}

/**
 * Checks for null again inside the class lock, so two threads that both see null still create only
 * one instance.
 */
public static SelfDefinedBeanManager getInstance() {
    if (instance == null) {
        synchronized (SelfDefinedBeanManager.class) {
            if (instance == null) {
                instance = new SelfDefinedBeanManager();
            }
        }
    }
    return instance;
}


public final SelfDefinedBean getSelfDefinedBean() {
    // Parses the stored JSON on every call, so the next read sees what saveWeatherAndAddress or
    // ModifyMarkPopup wrote. Callers in ModifyMarkPopup check the result for null.
    return GsonUtils.fromJson(SPUtils.getInstance("").getString("selfDefinedBean"), new SelfDefinedBeanManger$1(this).getType());
}
}
