/*
 * Parcelable holder of an album title and video count, written and read in a fixed order.
 */
package app.video.player;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Album handed to the player with the playlist ("intent_video_album"): its title and how many
 * videos it holds.
 */
public class VideoAlbum implements Parcelable {
    /**
     * CREATOR is the field Android looks up to rebuild an album from a parcel or to make typed
     * arrays.
     */
    public static final Creator<VideoAlbum> CREATOR = new Creator<VideoAlbum>() {
        @Override
        public VideoAlbum createFromParcel(Parcel parcel) {
            return new VideoAlbum(parcel);
        }

        @Override
        public VideoAlbum[] newArray(int i) {
            return new VideoAlbum[i];
        }
    };
    public String title;
    public int count;

    public VideoAlbum() {
    }

    public VideoAlbum(Parcel parcel) {
        // Reads must follow writeToParcel's order, title then count, or the values would be
        // misread.
        this.title = parcel.readString();
        this.count = parcel.readInt();
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.title);
        parcel.writeInt(this.count);
    }
}
