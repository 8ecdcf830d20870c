/*
 * Static helpers that report the current process name and the SHA-1 hash of a package's signing
 * certificate. The process name is read from the kernel's per-process cmdline file and cached in
 * static fields, so later calls skip the file read. The certificate hash goes through a shared,
 * lazily created holder of a context, so the first context ever passed in is the one every later
 * call uses to reach the package manager.
 */
package app.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.StrictMode;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import checks.Preconditions;
import wrappers.ContextHolder;

public abstract class AppIdentity {
    /**
     * Upper-case hexadecimal digits, indexed by nibble value 0 to 15.
     */
    public static final char[] HEX_DIGITS = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};
    /**
     * Cached process id; zero means it has not been looked up yet.
     */
    public static int pid;
    public static String processName;

    /**
     * Returns null when the pid is not positive or the cmdline file can't be read.
     */
    public static String getProcessName() {
        if (processName == null) {
            if (pid == 0) {
                pid = android.os.Process.myPid();
            }
            int i = pid;
            String strTrim = null;
            BufferedReader bufferedReader = null;
            if (i > 0) {
                try {
                    // disk reads are allowed only while the reader is opened
                    StrictMode.ThreadPolicy threadPolicyAllowThreadDiskReads = StrictMode.allowThreadDiskReads();
                    try {
                        bufferedReader = new BufferedReader(new FileReader("/proc/" + i + "/cmdline"));
                    } finally {
                        StrictMode.setThreadPolicy(threadPolicyAllowThreadDiskReads);
                    }
                    String strReadLine = bufferedReader.readLine();
                    Preconditions.checkNotNull(strReadLine);
                    // String.trim strips leading and trailing characters at or below U+0020, NUL
                    // included, so padding around the name is dropped.
                    strTrim = strReadLine.trim();
                } catch (IOException unused) {
                } finally {
                    if (bufferedReader != null) {
                        try {
                            bufferedReader.close();
                        } catch (IOException unused2) {
                        }
                    }
                }
            }
            // A failed read leaves strTrim null, so nothing usable is cached and the next call
            // tries the read again.
            processName = strTrim;
        }
        return processName;
    }

    /**
     * Returns null unless the package has exactly one signature and a SHA1 digest can be obtained;
     * an unknown package surfaces as NameNotFoundException from the package manager.
     */
    public static byte[] getPackageCertificateHashBytes(Context context, String packageName)
            throws PackageManager.NameNotFoundException {
        ContextHolder shared = ContextHolder.shared;
        ContextHolder holder;
        // Synchronizing on the shared holder lets only one thread create the inner holder;
        // shared.value holds a ContextHolder whose value is the Context used below.
        synchronized (shared) {
            if (shared.value == null) {
                // Prefers the application-wide context so the long-lived holder does not reference
                // the caller's context; falls back to the given context when there is none.
                Context appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
                shared.value = new ContextHolder(appContext);
            }
            holder = (ContextHolder) shared.value;
        }
        PackageInfo packageInfo = ((Context) holder.value).getPackageManager().getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
        Signature[] signatures = packageInfo.signatures;
        // Packages with no signatures or with several signers yield null rather than a hash of
        // just one of them.
        if (signatures != null && signatures.length == 1) {
            // digest stays null only if both getInstance attempts fail, and then the method
            // returns null.
            MessageDigest digest = null;
            // up to two attempts to obtain the SHA1 digest
            for (int attempt = 0; attempt < 2; attempt++) {
                try {
                    digest = MessageDigest.getInstance("SHA1");
                    if (digest != null) {
                        break;
                    }
                } catch (NoSuchAlgorithmException e) {
                }
            }
            if (digest == null) {
                return null;
            }
            // Hashes the encoded bytes of the single signature; a SHA-1 result is 20 bytes.
            return digest.digest(packageInfo.signatures[0].toByteArray());
        }
        return null;
    }
}
