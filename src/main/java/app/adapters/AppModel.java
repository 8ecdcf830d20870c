package app.adapters;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.veldalor.bravonix.BrowseActivity;
import com.veldalor.bravonix.R;
import com.veldalor.bravonix.model.AppFolder;
import com.veldalor.bravonix.model.BURL;
import com.veldalor.bravonix.model.G2App;

import app.cache.ItemActionClickListener;

import java.util.List;

/**
 * The store's list adapter. Kind 0 shows AppFolder rows (a tap opens the folder's apps); kind 1
 * (KIND_BURL) shows the safe browser's BURL rows (a tap browses to the site, host must be the
 * BrowseActivity); any other kind shows G2App cards (a tap opens the app's page).
 */
public final class AppModel extends RecyclerView.Adapter<AppModel.ItemHolder> {
    /** Action of ItemActionClickListener that opens a folder. */
    public static final int ACTION_OPEN_FOLDER = 3;
    /** Action of ItemActionClickListener that opens an app (its default branch). */
    public static final int ACTION_OPEN_APP = 4;
    /** Kind of the safe browser's site rows (BURL items). */
    public static final int KIND_BURL = 1;

    public final Activity host;
    public List items;
    public final int kind;

    public AppModel(Activity host, List items, int kind) {
        this.host = host;
        this.items = items;
        this.kind = kind;
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int layout = kind == 0 || kind == KIND_BURL ? R.layout.item_folder : R.layout.item_app;
        return new ItemHolder(LayoutInflater.from(parent.getContext()).inflate(layout, parent, false));
    }

    @Override
    public void onBindViewHolder(ItemHolder holder, int position) {
        Object item = items.get(position);
        if (kind == 0) {
            AppFolder folder = (AppFolder) item;
            holder.name.setText(folder.name);
            int count = folder.g2Apps == null ? 0 : folder.g2Apps.size();
            holder.detail.setText(host.getResources().getQuantityString(R.plurals.folderAppCount, count, count));
            holder.itemView.setOnClickListener(new ItemActionClickListener(this, ACTION_OPEN_FOLDER, folder));
        } else if (kind == KIND_BURL) {
            BURL burl = (BURL) item;
            holder.icon.setVisibility(View.GONE);
            holder.name.setText(burl.name);
            holder.detail.setText(burl.url);
            holder.itemView.setOnClickListener(v -> BrowseActivity.browse((BrowseActivity) host, burl.url));
        } else {
            G2App app = (G2App) item;
            holder.name.setText(app.name);
            holder.detail.setText(app.date);
            if (!TextUtils.isEmpty(app.logo)) {
                Picasso.get().load(app.logo).placeholder(R.drawable.app_placeholder).into(holder.icon);
            } else {
                holder.icon.setImageResource(R.drawable.app_placeholder);
            }
            holder.itemView.setOnClickListener(new ItemActionClickListener(this, ACTION_OPEN_APP, app));
        }
    }

    /** The views of one row (folder) or card (app). */
    public static final class ItemHolder extends RecyclerView.ViewHolder {
        public final ImageView icon;
        public final TextView name;
        public final TextView detail;

        public ItemHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.item_icon);
            name = itemView.findViewById(R.id.item_name);
            detail = itemView.findViewById(R.id.item_detail);
        }
    }
}
