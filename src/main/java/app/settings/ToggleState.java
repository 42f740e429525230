package app.settings;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Serializable so the flag can be stored or passed as a whole; it starts off as false. As a row of
 * the online subtitle search it also keeps the record's file name and download link.
 */
public class ToggleState implements Serializable {

    public boolean enabled = false;
    @SerializedName("SubFileName")
    public String name;
    @SerializedName("SubDownloadLink")
    public String downloadLink;

}
