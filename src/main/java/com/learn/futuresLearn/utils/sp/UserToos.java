/*
 * Same lazy single-helper facade as SystemTools, but created with "futuresLearn_user", and it adds
 * clear.
 */
package com.learn.futuresLearn.utils.sp;

import android.content.Context;

public class UserToos {
    private static volatile SharePrefsHelper prefsHelper;

    /**
     * Locks on SharePrefsHelper.class, the same monitor SystemTools uses, so first calls from
     * either class briefly wait on each other. Each class still keeps its own separate helper
     * field.
     */
    private static SharePrefsHelper getPrefsHelper(){
        if(prefsHelper == null){
            synchronized (SharePrefsHelper.class){
                if(prefsHelper == null){
                    prefsHelper = new SharePrefsHelper("futuresLearn_user");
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
    /**
     * Forwards to this class's helper only. The SystemTools helper is a separate instance and is
     * left untouched.
     */
    public static void clear(Context context){
        getPrefsHelper().clear(context);
    }
}
