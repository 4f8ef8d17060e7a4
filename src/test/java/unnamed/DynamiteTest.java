/*
 * Checks the module-selection policies against a table of local and remote versions, the host's
 * version loader, the binder proxies of the two loader interfaces, and the object wrapper.
 * Versions gives a policy fixed answers and records how the remote version was asked for. select
 * runs one policy and keeps only its selection. The proxy tests send each call through a proxy to
 * a stub that answers from its arguments, so each returned value shows that the call arrived with
 * its arguments intact.
 */
package unnamed;

import static org.junit.Assert.*;

import android.content.Context;

import com.google.android.gms.dynamite.DynamiteModule;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DynamiteTest {

    /** Versions as a device might answer them; records the flag the remote version was asked with. */
    static final class Versions implements DynamiteModule.VersionPolicy.IVersions {
        final int local, remote;
        /**
         * Null until getRemoteVersion is called, so the asserts on it also prove that the remote
         * version was asked for at all.
         */
        Boolean askedMax;

        Versions(int local, int remote) {
            this.local = local;
            this.remote = remote;
        }

        @Override
        public int getRemoteVersion(Context context, String moduleId, boolean retrieveMaxVersion) {
            askedMax = retrieveMaxVersion;
            return remote;
        }

        @Override
        public int getLocalVersion(Context context, String moduleId) {
            return local;
        }
    }

    /**
     * Each call builds a new Versions, so no recorded flag carries over from one case to the next.
     */
    private static int select(DynamiteModule.VersionPolicy policy, int local, int remote) throws Exception {
        return policy.selectModule(RuntimeEnvironment.getApplication(), "module", new Versions(local, remote)).selection;
    }

    @Test
    public void policiesPickLocalRemoteOrNone() throws Exception {
        // {local, remote} cases: none, local only, remote only, local newer, remote newer, equal
        int[][] cases = {{0, 0}, {3, 0}, {0, 3}, {5, 2}, {2, 5}, {4, 4}};
        // A selection of 0 means none, -1 local and 1 remote, as the first three cases show. For
        // example, at {4, 4} NewerVersionPolicy picks -1 (local), while RemoteIfNewerPolicy and
        // DynamiteVersionSelector pick 1. LocalIfPresentPolicy gives the same answers as
        // NewerVersionPolicy in every case.
        Object[][] expected = {
                {new LocalFirstPolicy(), new int[]{0, -1, 1, -1, -1, -1}},
                {new RemoteFirstPolicy(), new int[]{0, -1, 1, 1, 1, 1}},
                {new NewerVersionPolicy(), new int[]{0, -1, 1, -1, 1, -1}},
                {new RemoteIfNewerPolicy(), new int[]{0, -1, 1, -1, 1, 1}},
                {new LocalIfPresentPolicy(), new int[]{0, -1, 1, -1, 1, -1}},
                {new DynamiteVersionSelector(), new int[]{0, -1, 1, -1, 1, 1}},
        };
        for (Object[] row : expected) {
            for (int i = 0; i < cases.length; i++) {
                // The message names the policy and the case index, so a failure points to its row
                // and column in the table.
                assertEquals(row[0].getClass().getSimpleName() + " case " + i, ((int[]) row[1])[i],
                        select((DynamiteModule.VersionPolicy) row[0], cases[i][0], cases[i][1]));
            }
        }
        // Besides the selections, these check the flag passed when asking for the remote version:
        // false from LocalIfPresentPolicy when a local version exists, and true from
        // DynamiteVersionSelector when none does.
        Versions present = new Versions(3, 1);
        new LocalIfPresentPolicy().selectModule(RuntimeEnvironment.getApplication(), "module", present);
        assertEquals(false, present.askedMax);
        Versions absent = new Versions(0, 1);
        new DynamiteVersionSelector().selectModule(RuntimeEnvironment.getApplication(), "module", absent);
        assertEquals(true, absent.askedMax);
    }

    @Test
    public void versionLoaderFindsNoModuleOnThisHost() throws Exception {
        VersionLoader loader = new VersionLoader();
        Context context = RuntimeEnvironment.getApplication();
        // On the test host this module's local version reads as zero, and RemoteFirstPolicy then
        // chooses neither copy.
        assertEquals(0, loader.getLocalVersion(context, "com.google.android.gms.ads.dynamite"));
        assertEquals(0, new RemoteFirstPolicy().selectModule(context, "com.google.android.gms.ads.dynamite", loader).selection);
    }

    @Test
    public void loaderProxiesReachTheirStubs() throws Exception {
        // Each answer is computed from the arguments, so a proxied call that returns the expected
        // value shows the arguments crossed the binder intact. For example, "module" has length 6,
        // and loadModule joins "ctx:", "module" and 7 into "ctx:module7".
        DynamiteLoader.Stub loader = new DynamiteLoader.Stub() {
            @Override
            public int getModuleVersion(ObjectWrapper object, String moduleId) {
                return moduleId.length();
            }

            @Override
            public int getModuleVersionWithFlag(ObjectWrapper object, String moduleId, boolean load) {
                return load ? 2 : 1;
            }

            @Override
            public ObjectWrapper loadModule(ObjectWrapper object, String moduleId, int moduleVersion) {
                return ObjectWrapperImpl.wrap(ObjectWrapperImpl.unwrap(object) + moduleId + moduleVersion);
            }
        };
        DynamiteLoader proxy = new DynamiteLoader.Stub.Proxy(loader);
        ObjectWrapper context = ObjectWrapperImpl.wrap("ctx:");
        assertEquals(6, proxy.getModuleVersion(context, "module"));
        assertEquals(2, proxy.getModuleVersionWithFlag(context, "module", true));
        assertEquals(1, proxy.getModuleVersionWithFlag(context, "module", false));
        assertEquals("ctx:module7", ObjectWrapperImpl.unwrap(proxy.loadModule(context, "module", 7)));

        DynamiteLoaderV2.Stub loaderV2 = new DynamiteLoaderV2.Stub() {
            @Override
            public ObjectWrapper loadModuleFromBytes(ObjectWrapper context, String moduleId, byte[] imageBytes) {
                return ObjectWrapperImpl.wrap(moduleId + imageBytes.length);
            }

            @Override
            public ObjectWrapper loadModuleWithFallback(ObjectWrapper context, String moduleId, int moduleVersion,
                                                        ObjectWrapper pinnedModuleProvider) {
                return pinnedModuleProvider;
            }
        };
        DynamiteLoaderV2 proxyV2 = new DynamiteLoaderV2.Stub.Proxy(loaderV2);
        assertEquals("module3", ObjectWrapperImpl.unwrap(proxyV2.loadModuleFromBytes(context, "module", new byte[3])));
        // The context is null and the pinned provider wraps "ctx:". The stub returns the provider,
        // so unwrapping the result must give "ctx:" back.
        assertEquals("ctx:", ObjectWrapperImpl.unwrap(proxyV2.loadModuleWithFallback(null, "module", 1, context)));
    }

    @Test
    public void wrapperUnwrapsLocallyAndThroughItsBinder() {
        Object value = new Object();
        ObjectWrapper wrapper = ObjectWrapperImpl.wrap(value);
        assertSame(value, ObjectWrapperImpl.unwrap(wrapper));
        // Unwrapping through a proxy over the wrapper's binder must return the same object.
        // asInterface on that binder must return the wrapper itself rather than a new proxy.
        assertSame(value, ObjectWrapperImpl.unwrap(new ObjectWrapper.Stub.Proxy(wrapper.asBinder())));
        assertSame(wrapper, ObjectWrapper.Stub.asInterface(wrapper.asBinder()));
    }
}
