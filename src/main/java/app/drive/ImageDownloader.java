/*
 * Downloads one image over HTTP into the app's private file storage and reads it back as a Bitmap.
 * startDownload stores the Handler and runs DownloadTask on a new thread. The task calls
 * downloadFile, passes any stream it gets to saveFile, and then sends empty message 0 to that
 * handler. The saved file and the file that fileExists and loadBitmap check share one name, so
 * once message 0 arrives these two methods reflect whatever the task saved.
 */
package app.drive;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class ImageDownloader {
    private String url;
    private Context context;
    private File file;
    private String fileName;
    Handler handler;
    private Thread thread = null;
    private Runnable downloadTask = new DownloadTask(this);

    public ImageDownloader(final Context context, final String url) {
        this.context = context;
        this.url = url;
        // For a URL ending in images/photo.png the name is photo.png. A URL with no slash gives
        // lastIndexOf -1, so the whole URL becomes the name.
        this.fileName = this.url.substring(this.url.lastIndexOf("/") + 1);
        // getFileStreamPath resolves the same file that openFileOutput writes under this name,
        // which ties fileExists and loadBitmap to saveFile.
        this.file = this.context.getFileStreamPath(this.fileName);
    }

    final InputStream downloadFile() {
        InputStream is = null;
        try {

            // HTTP GETの送出
            Log.v("ImageDownloader", "downloadFile:m_url->" + this.url);
            HttpURLConnection urlCon = (HttpURLConnection) new URL(this.url).openConnection();
            // If the connection is not established within 3000 ms, the call throws and the catch
            // below turns that into a null return.
            urlCon.setConnectTimeout(3000);
            urlCon.setRequestMethod("GET");
            int status = urlCon.getResponseCode();

            // Only status 200 returns a stream; any other code disconnects and returns null, so
            // the task skips saveFile. The stream returned here is closed by saveFile.
            if (status == HttpURLConnection.HTTP_OK) {
                Log.v("ImageDownloader", "getFile:HTTP_OK");
                // 取得したデータをストリームに
                is = urlCon.getInputStream();
            } else {
                Log.v("ImageDownloader", "getFile:HTTP_ERROR " + status);
                urlCon.disconnect();
            }

        } catch (final Exception ex) {
            Log.v("ImageDownloader", "getFile:" + ex.getMessage());
        }
        return is;

    }

    private void saveFile(final InputStream is) {
        FileOutputStream os = null;

        // MODE_PRIVATE replaces any earlier file of that name, and the file is opened before
        // reading starts.
        try {
            // ファイルの保存
            os = this.context.openFileOutput(this.fileName, Context.MODE_PRIVATE);
            final byte[] bytes = new byte[1024];
            int readBytes = 0;

            do {
                readBytes = is.read(bytes);
                // read returns -1 at the end of the stream; any count of 0 or less ends the copy.
                if (readBytes > 0) {
                    os.write(bytes, 0, readBytes);
                } else {
                    break;
                }
            } while (true);
        } catch (final Exception ex) {
            Log.v("ImageDownloader", "saveFile catch: to " + this.fileName);
            Log.v("ImageDownloader", "saveFile catch:" + ex.getMessage());
        } finally {
            // ファイルのクローズ
            try {
                if (is != null) {
                    is.close();
                }
                if (os != null) {
                    os.close();
                }
            } catch (final IOException ex) {
                Log.v("ImageDownloader", "saveFile finally:" + ex.getMessage());
            }
        }
    }

    public Bitmap loadBitmap() {
        // Returns null when the file is absent or cannot be decoded.
        return BitmapFactory.decodeFile(this.file.getAbsolutePath());
    }

    public void startDownload(final Handler handler) {
        this.handler = handler;
        this.thread = new Thread(this.downloadTask);
        this.thread.start();
    }

    public boolean fileExists() {
        return this.file.exists();
    }

    private static class DownloadTask implements Runnable {

        private ImageDownloader imageDownloader;

        public DownloadTask(final ImageDownloader imageDownloader) {
            this.imageDownloader = imageDownloader;
        }

        @Override
        public void run() {
            final InputStream is = this.imageDownloader.downloadFile();
            // A failed download leaves an earlier copy of the file as it was.
            if (is != null) {
                this.imageDownloader.saveFile(is);
            }
            // Message 0 is sent whether or not anything was saved, so the receiver cannot tell
            // success from this message alone.
            this.imageDownloader.handler.sendEmptyMessage(0);
        }
    }
}
