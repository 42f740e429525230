/*
 * Describes one entry of the video list, with display strings, numeric size, duration and
 * progress, and several UI flags, and moves it between components as a Parcelable. compareTo sorts
 * newest first, equals matches entries by file location, and toString prints a debug dump.
 * writeToParcel and the Parcel constructor form a pair that has to stay in step field by field.
 */
package app.video.player;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

/**
 * Video list entry. Ordering uses modifiedDate, and equality uses the URI path (a missing URI or
 * path equals only another missing one).
 */
public class VideoTemplate implements Comparable, Parcelable {
    public static final Creator<VideoTemplate> CREATOR = new Creator() {
        @Override
        public Object createFromParcel(Parcel parcel) {
            return new VideoTemplate(parcel);
        }

        @Override
        public Object[] newArray(int i) {
            return new VideoTemplate[i];
        }
    };
    public String dimension;
    public String duration;
    public long durationLong;
    public boolean isBackgroundSelected;
    public boolean isFromHiddenFolder;
    public boolean isFromRename;
    public boolean isNewVideoAvailable;
    /**
     * isSelected marks the row the browse adapter highlights as playing; setPlayingIndex sets it
     * on one entry and clears it on the rest.
     */
    public boolean isSelected;
    public long currentProgress;
    public long modifiedDate;
    public long rowBytes;
    public String size;
    public long sizeBytes;
    public String videoId;
    public String videoName;
    public String videoUri;
    public String videoWidth;
    public String videoHeight;
    public String viewOnlyDate;
    public VideoTemplate() {

    }

    /**
     * Dates are compared directly rather than subtracted, so a large gap cannot overflow an int.
     * Example: this.modifiedDate 100 against another's 200 returns 1, which places this after the
     * other, so a sort runs from newest to oldest.
     */
    public int compareTo(Object obj) {
        long otherDate = ((VideoTemplate) obj).modifiedDate;
        long date = this.modifiedDate;
        if (otherDate == date) {
            return 0;
        }
        return otherDate > date ? 1 : -1;
    }

    public int describeContents() {
        return 0;
    }

    public boolean equals(Object obj) {
        VideoTemplate videoTemplate = (VideoTemplate) obj;
        if (obj == null || !this.isFromHiddenFolder) {
            return obj != null && Objects.equals(this.videoUri == null ? null : Uri.parse(this.videoUri).getPath(), videoTemplate.videoUri == null ? null : Uri.parse(videoTemplate.videoUri).getPath());
        }
        return Objects.equals(this.videoUri, videoTemplate.videoUri);
    }

    /**
     * The isFromFilterDuplicate, duplicateCount and pos entries are printed as the constants
     * false, 0 and 0, not read from any field.
     */
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("VideoTemplate{videoName='");
        sb.append(this.videoName);
        sb.append('\'');
        sb.append(", duration='");
        sb.append(this.duration);
        sb.append('\'');
        sb.append(", size='");
        sb.append(this.size);
        sb.append('\'');
        sb.append(", modifiedDate=");
        sb.append(this.modifiedDate);
        sb.append(", viewOnlyDate='");
        sb.append(this.viewOnlyDate);
        sb.append('\'');
        sb.append(", sizeBytes=");
        sb.append(this.sizeBytes);
        sb.append(", videoUri='");
        sb.append(this.videoUri);
        sb.append('\'');
        sb.append(", durationLong=");
        sb.append(this.durationLong);
        sb.append(", currentProgressRecentVideo=");
        sb.append(this.currentProgress);
        sb.append(", isSelected=");
        sb.append(this.isSelected);
        sb.append(", isBackgroundSelected=");
        sb.append(this.isBackgroundSelected);
        sb.append(", dimension='");
        sb.append(this.dimension);
        sb.append('\'');
        sb.append(", isNewVideoAvailable=");
        sb.append(this.isNewVideoAvailable);
        sb.append(", isFromHiddenFolder=");
        sb.append(this.isFromHiddenFolder);
        sb.append(", isFromFilterDuplicate=");
        sb.append(false);
        sb.append(", isFromRename=");
        sb.append(this.isFromRename);
        sb.append(", videoWidth='");
        sb.append(this.videoWidth);
        sb.append('\'');
        sb.append(", videoHeight='");
        sb.append(this.videoHeight);
        sb.append('\'');
        sb.append(", rowBytes=");
        sb.append(this.rowBytes);
        sb.append(", duplicateCount=");
        sb.append(0);
        sb.append(", id='");
        sb.append(this.videoId);
        sb.append('\'');
        sb.append(", pos=");
        sb.append(0);
        sb.append('}');
        return sb.toString();
    }

    /**
     * The reader mirrors this sequence exactly, including the second isFromHiddenFolder and
     * isFromRename bytes after videoHeight; each boolean travels as one byte, 1 for true and 0 for
     * false.
     */
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.videoName);
        parcel.writeString(this.duration);
        parcel.writeString(this.size);
        parcel.writeLong(this.modifiedDate);
        parcel.writeString(this.viewOnlyDate);
        parcel.writeLong(this.sizeBytes);
        parcel.writeString(this.videoUri);
        parcel.writeLong(this.durationLong);
        parcel.writeLong(this.currentProgress);
        parcel.writeByte(this.isSelected ? (byte) 1 : 0);
        parcel.writeByte(this.isBackgroundSelected ? (byte) 1 : 0);
        parcel.writeString(this.dimension);
        parcel.writeByte(this.isNewVideoAvailable ? (byte) 1 : 0);
        parcel.writeByte(this.isFromHiddenFolder ? (byte) 1 : 0);
        parcel.writeByte(this.isFromRename ? (byte) 1 : 0);
        parcel.writeString(this.videoWidth);
        parcel.writeString(this.videoHeight);
        parcel.writeByte(this.isFromHiddenFolder ? (byte) 1 : 0);
        parcel.writeByte(this.isFromRename ? (byte) 1 : 0);
        parcel.writeString(this.videoId);
    }

    /**
     * Each boolean reads as true for any nonzero byte. The second reads of isFromHiddenFolder and
     * isFromRename overwrite the first, and the writer sends the same values both times.
     */
    public VideoTemplate(Parcel parcel) {
        this.videoName = parcel.readString();
        this.duration = parcel.readString();
        this.size = parcel.readString();
        this.modifiedDate = parcel.readLong();
        this.viewOnlyDate = parcel.readString();
        this.sizeBytes = parcel.readLong();
        this.videoUri = parcel.readString();
        this.durationLong = parcel.readLong();
        this.currentProgress = parcel.readLong();
        this.isSelected = parcel.readByte() != 0;
        this.isBackgroundSelected = parcel.readByte() != 0;
        this.dimension = parcel.readString();
        this.isNewVideoAvailable = parcel.readByte() != 0;
        this.isFromHiddenFolder = parcel.readByte() != 0;
        this.isFromRename = parcel.readByte() != 0;
        this.videoWidth = parcel.readString();
        this.videoHeight = parcel.readString();
        this.isFromHiddenFolder = parcel.readByte() != 0;
        this.isFromRename = parcel.readByte() != 0;
        this.videoId = parcel.readString();
    }
}
