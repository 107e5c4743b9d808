/*
 * Shows a list of promoted apps as rows built from TextHolder objects. The adapter keeps its own
 * copy of the rows, and updateApps replaces that copy whole. Each bind puts the name and icon on
 * the row and wires a tap that opens the row's store link with ACTION_VIEW.
 */
package adapter;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import app.data.TextHolder;

import connect.app.hdvideoplayer.R;

import java.util.ArrayList;

/**
 * The promoted-app grid of the third splash, hot apps, more apps and exit screens: icon and name
 * of each app; a tap opens its store link.
 */
public class AppListAdapter extends RecyclerView.Adapter<AppListAdapter.AppViewHolder> {

    /**
     * Used to inflate rows, load icons and start the store activity, so it must stay valid while
     * the list is shown.
     */
    public final Context context;
    public final ArrayList<TextHolder> apps = new ArrayList<>();

    public AppListAdapter(Context context, ArrayList<TextHolder> apps) {
        this.context = context;
        // Copies the rows, so later changes to the caller's list do not reach the adapter.
        this.apps.addAll(apps);
    }

    public void updateApps(ArrayList<TextHolder> newApps) {
        apps.clear();
        apps.addAll(newApps);
        // Every row is rebound, since the old and new lists are not compared.
        notifyDataSetChanged();
    }

    @Override
    public AppViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with the parent for its layout params but not attached; RecyclerView attaches
        // it itself.
        return new AppViewHolder(LayoutInflater.from(context).inflate(R.layout.m_ad_item_app, parent, false));
    }

    @Override
    public void onBindViewHolder(AppViewHolder holder, int position) {
        TextHolder app = apps.get(position);
        holder.nameView.setText(app.getName());
        // The launcher icon shows while the image loads, and stays if the load fails.
        Glide.with(context).load(app.getIconUrl()).apply(RequestOptions.placeholderOf(R.mipmap.m_ad_ic_launcher)).into(holder.iconView);
        // The listener is set again on each bind, so a recycled row opens the app it now shows.
        holder.itemView.setOnClickListener(v -> {
            try {
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(app.getStoreLink())));
            } catch (ActivityNotFoundException e) {
                Toast.makeText(context, "You don't have Google Play installed", Toast.LENGTH_LONG).show();
            }
        });
    }

    @Override
    public int getItemCount() {
        return apps.size();
    }

    public class AppViewHolder extends RecyclerView.ViewHolder {
        public final ImageView iconView;
        public final TextView nameView;

        public AppViewHolder(View itemView) {
            super(itemView);
            iconView = itemView.findViewById(R.id.iv_appicon);
            nameView = itemView.findViewById(R.id.tv_appname);
        }
    }
}
