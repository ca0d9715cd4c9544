/*
 * Copies one file's bytes to another path through plain streams in 1 KB chunks, overwriting the
 * destination. Both streams are closed in a finally block, whether or not the copy succeeds.
 */
package app;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 类 <code>FileUtils</code> 提供ファイルの共通ツール。
 */
public class FileUtils {
    /**
     * 本ファイルを目标ファイルにコピーします。
     *
     * @param src  元ファイル
     * @param dst  目标ファイル
     */
    public static void copyFile(File src, File dst) throws IOException {
        InputStream in = null;
        OutputStream out = null;

        try {
            in = new FileInputStream(src);
            out = new FileOutputStream(dst);
            byte[] buf = new byte[1024];
            int len;
            // read() returns -1 at the end of the stream, which ends the loop. Only len bytes of
            // the buffer are written, so a short final chunk is copied exactly.
            while ((len = in.read(buf)) > 0) {
                out.write(buf, 0, len);
            }
        } finally {
            if (in != null) {
                in.close();
            }
            if (out != null) {
                out.close();
            }
        }
    }
}
