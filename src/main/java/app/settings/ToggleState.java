package app.settings;

import java.io.Serializable;

/**
 * Serializable so the flag can be stored or passed as a whole; it starts off as false.
 */
public class ToggleState implements Serializable {

    public boolean enabled = false;

}
