/*
 * Describes one media file and lets it travel in a Parcel. Equality compares path alone, which
 * lets the delete tasks find stored items with a bare object holding just a path.
 */
package photo.cleanup;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Date;

public class PhotoItem implements Parcelable {

    /**
     * Parcelable needs this CREATOR, which rebuilds each item through the Parcel constructor.
     */
    public static final Creator<PhotoItem> CREATOR = new Creator<PhotoItem>() {
        @Override
        public PhotoItem createFromParcel(Parcel in) {
            return new PhotoItem(in);
        }

        @Override
        public PhotoItem[] newArray(int size) {
            return new PhotoItem[size];
        }
    };
    public String title;
    public String path;
    public String folderPath;
    public String lastModified;
    public String sizeLabel;
    public int type;
    public Date dateAdded;
    public String extension;
    public ArrayList<String> tags;
    public String albumName;

    public PhotoItem() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(path);
        dest.writeString(sizeLabel);
        dest.writeString(lastModified);
        // A null dateAdded is written as -1, which reading turns back into null.
        dest.writeLong(dateAdded != null ? dateAdded.getTime() : -1L);
        dest.writeString(extension);
        dest.writeString(albumName);
        dest.writeString(folderPath);
        dest.writeStringList(tags);
        dest.writeInt(type);
    }

    public PhotoItem(Parcel in) {
        title = in.readString();
        path = in.readString();
        sizeLabel = in.readString();
        lastModified = in.readString();
        long tmpDateAdded = in.readLong();
        dateAdded = tmpDateAdded == -1L ? null : new Date(tmpDateAdded);
        extension = in.readString();
        albumName = in.readString();
        folderPath = in.readString();
        tags = in.createStringArrayList();
        type = in.readInt();
    }

    @Override
    public boolean equals(Object obj) {
        if (obj != null && obj instanceof PhotoItem) {
            // This item's path must be non-null. Two items with the same path are equal whatever
            // their other fields hold.
            return this.path.equals(((PhotoItem) obj).path);
        } else {
            return false;
        }
    }
}
