/*
 * Checks four platform helpers. An InterstitialConfig must read back from a parcel as it was
 * written, and the permission, package and instant-app checks must answer correctly for the test
 * app. The process name must be read from /proc, and MurmurHash3 must give fixed values for fixed
 * inputs.
 */
package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.pm.PackageManager;
import android.os.Parcel;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowProcess;

@RunWith(RobolectricTestRunner.class)
public class PlatformChecksTest {

    @Test
    public void interstitialConfigSurvivesAParcel() {
        // Neighbouring booleans alternate, so two neighbouring fields swapped in writing or
        // reading would show up in the asserts below.
        InterstitialConfig config = new InterstitialConfig(true, false, true, 1.5f, 4, false, true, false);
        Parcel parcel = Parcel.obtain();
        config.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        InterstitialConfig read = InterstitialConfig.CREATOR.createFromParcel(parcel);
        // Reading must consume exactly the bytes that were written, no fewer and no more.
        assertEquals(parcel.dataSize(), parcel.dataPosition());
        assertTrue(read.isFirst);
        assertFalse(read.isSecond);
        assertTrue(read.thirdFlag);
        assertEquals(1.5f, read.scale, 0f);
        assertEquals(4, read.index);
        assertFalse(read.fourthFlag);
        assertTrue(read.fifthFlag);
        assertFalse(read.sixthFlag);
    }

    @Test
    public void permissionAndInstantAppChecksAnswerForThisApp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        String pkg = app.getPackageName();
        PermissionChecker checker = new PermissionChecker(app);
        // The test app starts without this permission, and granting it through the shadow must
        // change the checker's answer.
        assertEquals(PackageManager.PERMISSION_DENIED, checker.checkCallingPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE));
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        assertEquals(PackageManager.PERMISSION_GRANTED, checker.checkCallingPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE));
        assertEquals(pkg, checker.getPackageInfo(pkg, 0).packageName);
        assertEquals(pkg, checker.getAppInfo(pkg, 0).packageName);
        assertTrue(checker.isPackageOfUid(android.os.Process.myUid(), pkg));
        assertFalse(checker.isPackageOfUid(android.os.Process.myUid(), "com.example.other"));
        assertFalse(checker.isCallerInstantApp());
        assertFalse(InstantAppChecker.isInstantApp(app));
        // Repeated calls must return the same checker instance.
        assertSame(PermissionCheckerHolder.getChecker(app), PermissionCheckerHolder.getChecker(app));
    }

    @Test
    public void processNameIsTheFirstWordOfThisProcessCommandLine() throws Exception {
        // With pid 0 the reader returns null.
        ShadowProcess.setPid(0);
        assertNull(ProcessNameReader.getProcessName());
        int pid = (int) ProcessHandle.current().pid();
        ShadowProcess.setPid(pid);
        // The command line in /proc holds the arguments separated by NUL characters. The name must
        // begin with the first argument followed by its NUL.
        String commandLine = new String(Files.readAllBytes(Paths.get("/proc/" + pid + "/cmdline")), StandardCharsets.UTF_8);
        assertTrue(ProcessNameReader.getProcessName().startsWith(commandLine.substring(0, commandLine.indexOf('\0')) + "\0"));
    }

    private static int hash(String text, int seed) {
        byte[] bytes = text.getBytes(StandardCharsets.ISO_8859_1);
        return MurmurHash3.hash32(bytes, 0, bytes.length, seed);
    }

    @Test
    public void murmurHashGivesPublishedValues() {
        // An empty input with seed 0 must hash to 0. The inputs below cover lengths that leave
        // zero to three bytes after the whole four-byte blocks, under several seeds.
        assertEquals(0, hash("", 0));
        assertEquals(0x514E28B7, hash("", 1));
        assertEquals(0x81F16F39, hash("", 0xffffffff));
        assertEquals(0x2362F9DE, hash("\0\0\0\0", 0));
        assertEquals(0x76293B50, hash("\u00ff\u00ff\u00ff\u00ff", 0));
        assertEquals(0x7FA09EA6, hash("a", 0x9747b28c));
        assertEquals(0x5D211726, hash("aa", 0x9747b28c));
        assertEquals(0xB3DD93FA, hash("abc", 0));
        assertEquals(0x5A97808A, hash("aaaa", 0x9747b28c));
        assertEquals(0x24884CBA, hash("Hello, world!", 0x9747b28c));
        assertEquals(0x2FA826CD, hash("The quick brown fox jumps over the lazy dog", 0x9747b28c));
        byte[] framed = "xxabcyy".getBytes(StandardCharsets.ISO_8859_1);
        // Hashing bytes 2 to 4 of a padded array must equal hashing "abc" alone, so the offset and
        // length are honoured.
        assertEquals(0xB3DD93FA, MurmurHash3.hash32(framed, 2, 3, 0));
    }
}
