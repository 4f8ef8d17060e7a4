/*
 * Wraps one Context to answer permission and package questions. It checks permissions for the
 * caller or a named package and looks up package and application info. It also reports whether a
 * uid owns a package and whether the current Binder caller is an instant app. Package queries go
 * through the context's PackageManager on each call.
 */
package unnamed;

import android.annotation.TargetApi;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Binder;

import com.google.android.gms.common.util.PlatformVersion;

public class PermissionChecker
{

    private final Context context;

    public PermissionChecker(Context context)
    {
        this.context = context;
    }

    public int checkCallingPermission(String permission)
    {
        // Outside a Binder call this checks this process's own permission.
        return context.checkCallingOrSelfPermission(permission);
    }

    public int checkPackagePermission(String permission, String packageName)
    {
        PackageManager packageManager = context.getPackageManager();
        return packageManager.checkPermission(permission, packageName);
    }

    public PackageInfo getPackageInfo(String packageName, int flags) throws PackageManager.NameNotFoundException
    {
        PackageManager packageManager = context.getPackageManager();
        return packageManager.getPackageInfo(packageName, flags);
    }

    public ApplicationInfo getAppInfo(String packageName, int flags) throws PackageManager.NameNotFoundException
    {
        PackageManager packageManager = context.getPackageManager();
        return packageManager.getApplicationInfo(packageName, flags);
    }

    @TargetApi(19)
    public boolean isPackageOfUid(int uid, String packageName) {
        // From KitKat, checkPackage throws SecurityException when the package doesn't belong to
        // the uid, and that maps to false.
        if (PlatformVersion.isAtLeastKitKat()) {
            AppOpsManager appOpsManager = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
            try {
                appOpsManager.checkPackage(uid, packageName);
                return true;
            } catch (SecurityException e) {
                return false;
            }
        } else {
            PackageManager packageManager = context.getPackageManager();
            String[] packageNames = packageManager.getPackagesForUid(uid);
            // A null package name, or a uid with no packages, counts as not owned; otherwise the
            // list is searched for an exact match.
            if (packageName == null || packageNames == null) {
                return false;
            }
            for (int i = 0; i < packageNames.length; i++) {
                if (packageName.equals(packageNames[i])) {
                    return true;
                }
            }
            return false;
        }
    }

    public boolean isCallerInstantApp()
    {
        int callingUID = Binder.getCallingUid();
        // A call from this process's own uid uses the cached instant-app check.
        if (callingUID == android.os.Process.myUid()) {
            return InstantAppChecker.isInstantApp(context);
        }
        // A caller from another uid counts as not an instant app before Android O, and also when
        // its uid has no name.
        if (PlatformVersion.isAtLeastO()) {
            String apkName = context.getPackageManager().getNameForUid(Binder.getCallingUid());
            if (apkName != null) {
                return context.getPackageManager().isInstantApp(apkName);
            }
        }
        return false;
    }
}
