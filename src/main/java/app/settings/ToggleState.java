package app.settings;

import java.io.Serializable;

/**
 * Serializable so the flag can be stored or passed as a whole; it starts off as false. As a row of
 * the online subtitle search it also keeps the record's file name and download link, under the
 * answer's own keys.
 */
public class ToggleState implements Serializable {

    public boolean enabled = false;
    public String SubFileName;
    public String SubDownloadLink;

}
