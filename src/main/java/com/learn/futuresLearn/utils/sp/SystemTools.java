/*
 * Static facade over one lazily created SharePrefsHelper named "futuresLearn_sys". put and get
 * forward to it with the caller's Context.
 */
package com.learn.futuresLearn.utils.sp;

import android.content.Context;

public class SystemTools {
    private static volatile SharePrefsHelper prefsHelper;

    /**
     * Double-checked locking: volatile lets the unlocked check see a fully built helper, and the
     * locked recheck stops two threads each creating one.
     */
    private static SharePrefsHelper getPrefsHelper(){
        if(prefsHelper == null){
            synchronized (SharePrefsHelper.class){
                if(prefsHelper == null){
                    prefsHelper = new SharePrefsHelper("futuresLearn_sys");
                }
            }
        }
        return prefsHelper;
    }

    public static void put(Context context, String key, Object object) {
        getPrefsHelper().put(context,key,object);
    }
    public static Object get(Context context, String key, Object defaultObject) {
        return getPrefsHelper().get(context,key,defaultObject);
    }
}
