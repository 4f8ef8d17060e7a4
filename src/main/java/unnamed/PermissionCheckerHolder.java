/*
 * Keeps one lazily built PermissionChecker for the process, behind a static instance and a
 * synchronized getter.
 */
package unnamed;

import android.content.Context;

public class PermissionCheckerHolder
{

    private static PermissionCheckerHolder instance = new PermissionCheckerHolder();
    private PermissionChecker checker = null;

    public static PermissionChecker getChecker(Context context) {
        return PermissionCheckerHolder.instance.obtainChecker(context);
    }

    public synchronized PermissionChecker obtainChecker(Context context)
    {
        // Only the first call's context is used; once the checker exists, later contexts are
        // ignored.
        if (checker == null) {
            // Prefer the application context when there is one.
            Context appContext = (context.getApplicationContext() != null)?
                    context.getApplicationContext(): context;
            checker = new PermissionChecker(appContext);
        }
        return checker;
    }
}
