// Stand-in for com.google.android.exoplayer2.BasePlayer (ExoPlayer): the player core whose listener
// list the app adds to, with its ListenerHolder.
package com.google.android.exoplayer2;

import java.util.concurrent.CopyOnWriteArrayList;

public class BasePlayer {
    public final CopyOnWriteArrayList<ListenerHolder> listeners = new CopyOnWriteArrayList<>();

    public static final class ListenerHolder {
        public final Player.EventListener listener;

        public ListenerHolder(Player.EventListener listener) {
            this.listener = listener;
        }
    }
}
