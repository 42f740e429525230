package app.video.player;

import android.os.AsyncTask;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.URL;

/**
 * Downloads one subtitle URL as text, in forcedCharset when given, else UTF-8, and hands the text
 * (null on any failure) to the callback on the UI thread.
 */
public class SubtitleDownloadTask extends AsyncTask<String, String, String> {
    public final SubtitleCallback callback;
    public final String forcedCharset;

    public SubtitleDownloadTask(SubtitleCallback callback, String forcedCharset) {
        this.callback = callback;
        this.forcedCharset = forcedCharset;
    }

    @Override
    public String doInBackground(String... urls) {
        try {
            InputStream in = new URL(urls[0]).openStream();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            in.close();
            return out.toString(forcedCharset != null ? forcedCharset : "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public void onPostExecute(String content) {
        callback.onSubtitleReady(content);
    }
}
