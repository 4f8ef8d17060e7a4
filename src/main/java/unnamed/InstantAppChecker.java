/*
 * Reports whether the app runs as an instant app. The answer is cached for the last application
 * context seen, and a different application context triggers a fresh check.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;

import com.google.android.gms.common.util.PlatformVersion;

public class InstantAppChecker
{

    private static Context appContext;
    private static Boolean cachedResult;

    public static synchronized boolean isInstantApp(Context context)
    {
        Context applicationContext = context.getApplicationContext();

        if (appContext != null && cachedResult != null && appContext == applicationContext) {
            return cachedResult;
        }

        // Cleared first so that, if the lookup below throws, the next call checks again instead of
        // returning a stale value.
        cachedResult = null;

        // From Android O the PackageManager answers directly.
        if (PlatformVersion.isAtLeastO()) {
            PackageManager packageManager = applicationContext.getPackageManager();
            cachedResult = packageManager.isInstantApp();
        } else {
            // Older platforms: look for the instant apps runtime class.
            try {
                context.getClassLoader().loadClass("com.google.android.instantapps.supervisor.InstantAppsRuntime");
                cachedResult = true;
            } catch (ClassNotFoundException e) {
                cachedResult = false;
            }
        }
        // The context is recorded only after a result exists.
        appContext = applicationContext;
        return cachedResult;
    }
}
