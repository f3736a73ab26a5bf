/*
 * Wraps one private SharedPreferences file with typed getters and setters for flags, store ids and
 * three JSON beans. Beans pass through getBean and putBean, which share one Gson; plain values go
 * straight to the preferences. Every write uses apply, so a value can be read back at once while
 * the disk write finishes later.
 */
package com.ixvafen.huijingyigou.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.ixvafen.huijingyigou.bean.LoginBean;
import com.ixvafen.huijingyigou.bean.MyLocationBean;
import com.ixvafen.huijingyigou.bean.StoreBean;

/**
 * The app's saved settings (BaseApp.getmUtil()), kept in the SharedPreferences file "huijingyigou".
 * Beans are stored as JSON. A bean getter returns null when nothing is saved, so a null user means
 * logged out.
 */
public class SPUtil {
    public static final String NAME = "huijingyigou";

    private static final String KEY_GUIDE = "guide";
    private static final String KEY_USER = "userinfo";
    private static final String KEY_STORE_ID = "storeid";
    private static final String KEY_STORE_INFO = "storeinfo";
    private static final String KEY_MY_STORE_ID = "mystoreid";
    private static final String KEY_LOCATION = "mylocation";
    private static final String KEY_SHOW_TIP = "showtip";
    private static final String KEY_KEJIAN = "kejian";

    private final SharedPreferences sp;
    /**
     * One Gson instance serves every bean read and write of this object.
     */
    private final Gson gson = new Gson();

    public SPUtil(Context context) {
        // The application context keeps an Activity that is passed in from being held by this
        // object.
        sp = context.getApplicationContext().getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    private <T> T getBean(String key, Class<T> cls) {
        // A missing key and an empty string both give null.
        String json = sp.getString(key, null);
        if (StringUtil.isEmpty(json)) {
            return null;
        }
        try {
            return gson.fromJson(json, cls);
        } catch (RuntimeException e) {
            return null;
        }
    }

    private void putBean(String key, Object bean) {
        if (bean == null) {
            // A null bean removes the key, so the next getBean returns null rather than the old
            // value.
            sp.edit().remove(key).apply();
        } else {
            sp.edit().putString(key, gson.toJson(bean)).apply();
        }
    }

    /**
     * True until the privacy notice has been accepted once.
     */
    public boolean getGuide() {
        return sp.getBoolean(KEY_GUIDE, true);
    }

    public void setGuide(boolean guide) {
        sp.edit().putBoolean(KEY_GUIDE, guide).apply();
    }

    public LoginBean getUserinfo() {
        return getBean(KEY_USER, LoginBean.class);
    }

    /**
     * null logs out.
     */
    public void setUserInfo(LoginBean bean) {
        putBean(KEY_USER, bean);
    }

    /**
     * The store the customer picks up from.
     */
    public String getStoreid() {
        // Defaults to "", not null, when no store has been chosen.
        return sp.getString(KEY_STORE_ID, "");
    }

    public void setStoreid(String storeId) {
        sp.edit().putString(KEY_STORE_ID, storeId).apply();
    }

    public StoreBean getStoreInfo() {
        return getBean(KEY_STORE_INFO, StoreBean.class);
    }

    public void setStoreinfo(StoreBean bean) {
        putBean(KEY_STORE_INFO, bean);
    }

    /**
     * The merchant's own store.
     */
    public String getMyStoreid() {
        // Also defaults to "" when nothing is saved.
        return sp.getString(KEY_MY_STORE_ID, "");
    }

    public void setMystoreid(String storeId) {
        sp.edit().putString(KEY_MY_STORE_ID, storeId).apply();
    }

    public MyLocationBean getMyLocation() {
        return getBean(KEY_LOCATION, MyLocationBean.class);
    }

    public void setMyLocation(MyLocationBean bean) {
        putBean(KEY_LOCATION, bean);
    }

    public boolean showTip() {
        // Defaults to true until setShowtip(false) is called.
        return sp.getBoolean(KEY_SHOW_TIP, true);
    }

    public void setShowtip(boolean show) {
        sp.edit().putBoolean(KEY_SHOW_TIP, show).apply();
    }

    /**
     * Whether the merchant's balance is shown.
     */
    public boolean isKejian() {
        // Defaults to true until setKejian(false) is called.
        return sp.getBoolean(KEY_KEJIAN, true);
    }

    public void setKejian(boolean kejian) {
        sp.edit().putBoolean(KEY_KEJIAN, kejian).apply();
    }
}
