/*
 * Supplies version lookups to the version policies. Each call passes straight to the matching
 * static DynamiteModule method, remote-maximum flag included.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.dynamite.DynamiteModule;

public final class VersionLoader implements DynamiteModule.VersionPolicy.IVersions {
    @Override
    public final int getRemoteVersion(Context context, String moduleId, boolean retrieveMaxVersion) {
        return DynamiteModule.getRemoteVersion(context, moduleId, retrieveMaxVersion);
    }

    @Override
    public final int getLocalVersion(Context context, String moduleId) {
        return DynamiteModule.getLocalVersion(context, moduleId);
    }
}
