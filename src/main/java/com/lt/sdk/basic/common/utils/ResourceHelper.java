/*
 * Turns a "R.type.name" string into a resource id in the app's own package.
 */
package com.lt.sdk.basic.common.utils;

import android.content.Context;

public class ResourceHelper {
    public static int getIdentifier(Context context, String name) {
        // "R.id.privacy_close" splits to {"R", "id", "privacy_close"}, so index 1 is the type and
        // index 2 the name.
        String[] parts = name.split("\\.");
        return context.getResources().getIdentifier(parts[2], parts[1], context.getPackageName());
    }
}
