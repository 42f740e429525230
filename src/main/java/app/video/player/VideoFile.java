/*
 * Parcelable holder for one video's metadata: display strings for duration, size and dimension
 * alongside their numeric forms, plus URI, id, modified date and playback progress. CREATOR
 * rebuilds an instance through the Parcel constructor. That constructor must read the fields in
 * exactly the order writeToParcel wrote them, because a Parcel carries no field names. The
 * no-argument constructor leaves every field at its Java default.
 */
package app.video.player;

import android.os.Parcel;
import android.os.Parcelable;

public class VideoFile extends SavedRecord implements Parcelable {
    public static final Creator<VideoFile> CREATOR = new Creator() {
        @Override
        public Object createFromParcel(Parcel parcel) {
            return new VideoFile(parcel);
        }

        @Override
        public Object[] newArray(int i) {
            return new VideoFile[i];
        }
    };
    public String duration;
    public long durationMillis;
    public String dimension;
    public String id;
    public long modifiedDate;
    public String name;
    public long progress;
    public String size;
    public long sizeBytes;
    public String uri;

    public VideoFile() {
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Write order is name, uri, duration, size, modifiedDate, dimension, sizeBytes,
     * durationMillis, progress, id; a new field must go at the same position on both sides.
     */
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.name);
        parcel.writeString(this.uri);
        parcel.writeString(this.duration);
        parcel.writeString(this.size);
        parcel.writeLong(this.modifiedDate);
        parcel.writeString(this.dimension);
        parcel.writeLong(this.sizeBytes);
        parcel.writeLong(this.durationMillis);
        parcel.writeLong(this.progress);
        parcel.writeString(this.id);
    }

    public VideoFile(Parcel parcel) {
        this.name = parcel.readString();
        this.uri = parcel.readString();
        this.duration = parcel.readString();
        this.size = parcel.readString();
        this.modifiedDate = parcel.readLong();
        this.dimension = parcel.readString();
        this.sizeBytes = parcel.readLong();
        this.durationMillis = parcel.readLong();
        this.progress = parcel.readLong();
        this.id = parcel.readString();
    }
}
