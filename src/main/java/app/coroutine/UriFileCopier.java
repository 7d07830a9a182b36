/*
 * Copies the content behind a URI into a file at a given path, reading through the context's
 * content resolver in 4096-byte chunks. It returns the written file, or null when any exception is
 * thrown.
 */
package app.coroutine;

import android.content.Context;
import android.net.Uri;

import app.coroutine.Companion;
import kotlin.jvm.internal.Intrinsics;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public abstract class UriFileCopier {
    public static final Companion Companion = new Companion();

    public static File copyUriToFile(Context context, Uri uri, String destination) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(destination, "destination");

        InputStream inputStream = null;
        FileOutputStream outputStream = null;
        try {
            inputStream = context.getContentResolver().openInputStream(uri);
            // Opening the output truncates any existing file at destination, so a copy that fails
            // can leave that file empty or partly written.
            outputStream = new FileOutputStream(new File(destination));
            byte[] buffer = new byte[4096];
            int bytesRead = 0;

            while (true) {
                Integer read;
                // With no input stream, read stays null and Intrinsics.j(read) is left to handle it
                // before the null is unboxed.
                if (inputStream != null) {
                    read = inputStream.read(buffer);
                } else {
                    read = null;
                }

                // bytesRead keeps the count of the latest chunk, for example 4096 for a full
                // buffer and fewer for the final partial read, and bounds each write so that no
                // stale bytes from an earlier chunk are copied.
                bytesRead = read != null ? (Integer)read : bytesRead;
                Intrinsics.j(read);
                if (read <= 0) {
                    // Streams are closed here on success; the catch closes them when an
                    // exception is thrown part-way.
                    outputStream.flush();
                    outputStream.close();
                    if (inputStream != null) {
                        inputStream.close();
                    }

                    return new File(destination);
                }

                outputStream.write(buffer, 0, bytesRead);
            }
        } catch (Exception e) {
            e.printStackTrace();
            closeQuietly(outputStream);
            closeQuietly(inputStream);
            return null;
        }
    }

    /**
     * Skips a null stream, as when opening failed, and swallows an IOException from close, so
     * cleanup never replaces the outcome already chosen.
     */
    private static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignored) {
            }
        }
    }
}
