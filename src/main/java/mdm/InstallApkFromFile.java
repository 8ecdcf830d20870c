/*
 * Coroutine body that streams an APK file from disk into a PackageInstaller session. It opens the
 * file, asks the session for a write stream sized to the file's length, copies the bytes and
 * forces them to storage with fsync before both streams are closed. Any failure closes whichever
 * streams are open and reaches the coroutine caller as the original exception.
 */
package mdm;

import kotlin.Unit;

import android.content.pm.PackageInstaller;

import kotlinx.coroutines.CoroutineScope;

import java.io.File;
import java.io.FileInputStream;
import java.io.OutputStream;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.io.CloseableKt;
import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;

public final class InstallApkFromFile extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String $apkPath;
    public final PackageInstaller.Session $session;

    public InstallApkFromFile(String apkPath, PackageInstaller.Session session, Continuation continuation) {
        super(2, continuation);
        this.$apkPath = apkPath;
        this.$session = session;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new InstallApkFromFile(this.$apkPath, this.$session, continuation);
    }

    /**
     * Always returns Unit; the value of invokeSuspend is discarded.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope scope = (CoroutineScope) obj;
        InstallApkFromFile lambda = (InstallApkFromFile) create(scope, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            // Rethrowing a failed resume value inside the try sends it through sneakyThrow
            // unchanged.
            ResultKt.throwOnFailure(obj);
            String apkPath = this.$apkPath;
            FileInputStream input = new FileInputStream(new File(apkPath));
            PackageInstaller.Session session = this.$session;
            try {
                // The session entry is sized from the file's current length, so the file is
                // expected to stay unchanged while it is copied.
                OutputStream output = PackageSessionUtils.openWriteStream(session, new File(apkPath).length());
                try {
                    // copies the APK into the install session in 64 KiB chunks
                    byte[] buffer = new byte[65536];
                    while (true) {
                        int read = input.read(buffer);
                        if (read == -1) {
                            break;
                        }
                        // Each pass writes exactly the count just read, so a short final chunk,
                        // e.g. 10000 bytes of a 75536-byte file after one full 65536-byte chunk,
                        // is written without padding.
                        output.write(buffer, 0, read);
                    }
                    // fsync is only valid on an open stream returned by openWrite, so it runs
                    // before the stream is closed.
                    session.fsync(output);
                } catch (Throwable th) {
                    // closeFinally closes the stream and attaches any failure from close to th as
                    // a suppressed exception before th is rethrown.
                    CloseableKt.closeFinally(output, th);
                    throw th;
                }
                // On success the output is closed first and the input afterwards, the reverse of
                // the order they were opened.
                CloseableKt.closeFinally(output, null);
            } catch (Throwable th) {
                CloseableKt.closeFinally(input, th);
                throw th;
            }
            input.close();
            return Unit.INSTANCE;
        } catch (Throwable th) {
            // Every throwable, checked exceptions included, leaves through sneakyThrow without
            // wrapping.
            throw sneakyThrow(th);
        }
    }

    // rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site, so no throws clause is required, yet
        // the original object is what gets thrown.
        throw (T) thrown;
    }
}
