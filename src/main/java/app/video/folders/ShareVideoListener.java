package app.video.folders;

import android.content.Context;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;

public class ShareVideoListener implements MediaScannerConnection.OnScanCompletedListener {
    public final Context context;

    public ShareVideoListener(Context context) {
        this.context = context;
    }

    @Override
    public void onScanCompleted(String path, Uri uri) {

        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        String storeLink = "https://play.google.com/store/apps/details?id=" + context.getPackageName();
        shareIntent.setType("video/*");
        // The store link for this app's package goes under the custom "VSMP" key rather than a
        // standard text extra.
        shareIntent.putExtra("VSMP", storeLink);

        shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
        context.startActivity(Intent.createChooser(shareIntent, "Share Video"));

    }
}
