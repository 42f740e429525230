package app.video.player;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Base row holder of the player's lists; T is the row's item type.
 */
public class ItemViewHolder<T> extends RecyclerView.ViewHolder {

    public ItemViewHolder(View itemView) {
        super(itemView);
    }
}
