/*
 * Stand-in for mPaaS's FinalR: invokeRInnerClassIntWithOutException(type, name) gives the id of
 * the app's resource of that type and name: the field of the app's R.<type> class found by
 * reflection, else the id the app's Resources know by that name, else 0. It never throws.
 */
package com.mpaas.project.aar.convert.converter;

import android.content.Context;

import com.alipay.mobile.framework.LauncherApplicationAgent;

public class FinalR {

    private FinalR() {
    }

    public static int invokeRInnerClassIntWithOutException(String type, String name) {
        try {
            Context context = LauncherApplicationAgent.getInstance().getApplicationContext();
            if (context == null || type == null || name == null) {
                return 0;
            }
            String packageName = context.getPackageName();
            try {
                Class<?> rClass = Class.forName(packageName + ".R$" + type, true, context.getClassLoader());
                return rClass.getField(name).getInt(null);
            } catch (Throwable absent) {
                // No such R class or field: ask the resources instead.
            }
            return context.getResources().getIdentifier(name, type, packageName);
        } catch (Throwable t) {
            return 0;
        }
    }
}
