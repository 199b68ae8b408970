/*
 * Stand-in for the Facebook SDK's ad-attribution analytics (com.facebook.appevents.AppEventsLogger),
 * which is not rebuilt here: activating it does nothing and nothing is sent anywhere.
 */
package com.facebook.appevents;

import android.app.Application;

public class AppEventsLogger {
    public static void activateApp(Application application) {
    }
}
