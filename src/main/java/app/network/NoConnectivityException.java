/*
 * IOException thrown when no network is connected, with a fixed message.
 */
package app.network;

import java.io.IOException;

public class NoConnectivityException extends IOException {

    @Override
    public String getMessage() {
        return "No connectivity exception";
    }

}
