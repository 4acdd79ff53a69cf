/*
 * Stand-in for LitePal 2.x (org.litepal): no registry serves it. The Application to register in
 * the manifest when the app has none of its own: it opens LitePal's database for the process.
 */
package org.litepal;

import android.app.Application;

public class LitePalApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        LitePal.initialize(this);
    }
}
