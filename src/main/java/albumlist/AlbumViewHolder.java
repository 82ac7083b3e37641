/*
 * ViewHolder of one list card; its binding exposes the action icon and the content view to the
 * code that binds and wires the card.
 */
package albumlist;

import androidx.recyclerview.widget.RecyclerView;

import binding.ItemViewBinding;

public final class AlbumViewHolder extends RecyclerView.ViewHolder {
    public final ItemViewBinding binding;

    public AlbumViewHolder(ItemViewBinding binding) {
        // binding.root becomes the RecyclerView item view.
        super(binding.root);
        this.binding = binding;
    }
}
