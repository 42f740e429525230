package app.settings;

import java.io.Serializable;

/**
 * One record of the online subtitle search: the file name and download link, under the answer's
 * own keys, and whether its row is the selected one (false at first).
 */
public class SubtitleRecord implements Serializable {

    public boolean enabled = false;
    public String SubFileName;
    public String SubDownloadLink;

}
