/*
 * Opens a write stream into an install session for the entry named "package", starting at offset 0
 * and declaring the given total length in bytes.
 */
package mdm;

import android.content.pm.PackageInstaller;

import java.io.IOException;
import java.io.OutputStream;

public abstract class PackageSessionUtils {
    public static OutputStream openWriteStream(PackageInstaller.Session session, long length)
            throws IOException {
        return session.openWrite("package", 0L, length);
    }
}
