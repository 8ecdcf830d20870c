package app.folders;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.veldalor.bravonix.R;
import com.veldalor.bravonix.model.Folder;

import app.adapters.AppModel;
import app.cache.ActionClickListener;
import app.cache.SharedState;

/**
 * The safe browser's folder list (SharedState.webViewBlockers). A tap navigates from fragment to
 * the folder's sites (ActionClickListener with the folder's position).
 */
public final class FolderListAdapter extends RecyclerView.Adapter<AppModel.ItemHolder> {
    public final Fragment fragment;

    public FolderListAdapter(Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public int getItemCount() {
        return SharedState.webViewBlockers == null ? 0 : SharedState.webViewBlockers.size();
    }

    @Override
    public AppModel.ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new AppModel.ItemHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_folder, parent, false));
    }

    @Override
    public void onBindViewHolder(AppModel.ItemHolder holder, int position) {
        Folder folder = (Folder) SharedState.webViewBlockers.get(position);
        holder.name.setText(folder.name);
        int count = folder.burls == null ? 0 : folder.burls.size();
        holder.detail.setText(holder.itemView.getResources().getQuantityString(R.plurals.folderBurlCount, count, count));
        holder.itemView.setOnClickListener(new ActionClickListener(position, 1, this));
    }
}
