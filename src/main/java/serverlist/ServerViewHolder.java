/*
 * Keeps one server row's binding so the adapter reaches its views without lookups.
 */
package serverlist;

import androidx.recyclerview.widget.RecyclerView;

import binding.ItemViewBinding;

public final class ServerViewHolder extends RecyclerView.ViewHolder {
    public final ItemViewBinding binding;

    public ServerViewHolder(ItemViewBinding binding) {
        super(binding.root);
        this.binding = binding;
    }
}
