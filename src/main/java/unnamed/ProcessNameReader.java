/*
 * Reads this process's name from /proc/<pid>/cmdline. Both the pid and the name are cached in
 * static fields after the first successful read.
 */
package unnamed;

import android.os.StrictMode;

import com.google.android.gms.common.util.IOUtils;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;

import javax.annotation.Nullable;

public class ProcessNameReader {

    private static String processName;
    private static int pid;

    private static BufferedReader openReader(String filename) throws FileNotFoundException
    {
        // Disk reads are allowed while the reader is opened.
        StrictMode.ThreadPolicy savedPolicy = StrictMode.allowThreadDiskReads();
        try {
            return new BufferedReader(new FileReader(filename));
        } finally {
            // Restored in finally, so only the opening of the reader is exempt from the thread's
            // disk-read policy.
            StrictMode.setThreadPolicy(savedPolicy);
        }
    }
    @Nullable
    public static String getProcessName()
    {
        if (processName == null) {
            // A null result isn't cached, so the read is tried again on the next call.
            processName = readCmdline(getPid());
        }
        return processName;
    }

    @Nullable
    private static String readCmdline(int processID)
    {
        // A pid of zero or less returns null without touching the file system.
        if (processID <= 0) {
            return null;
        }

        BufferedReader br = null;
        try {
            br = openReader("/proc/" + processID + "/cmdline");
            String line = br.readLine();

            // Trim removes the trailing NUL characters.
            return line.trim();
        } catch (IOException e) {
            // Any I/O failure, including a missing file, yields null.
            return null;
        } finally {
            IOUtils.closeQuietly(br);
        }
    }

    private static int getPid()
    {
        if (pid == 0) {
            pid = android.os.Process.myPid();
        }
        return pid;
    }
}
