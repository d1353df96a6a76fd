/*
 * Binds AppItem entries into item_app rows that show a name and a description; rows get no click
 * handling here. The constructor takes the list first and the context second, the reverse of
 * RewardsAdapter, and holds the list by reference.
 */
package com.norlevia.proapp.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norlevia.proapp.R;
import com.norlevia.proapp.models.AppItem;

import java.util.List;

// The rows of the promoted apps: name and description.
public class AppsAdapter extends RecyclerView.Adapter<AppsAdapter.ViewHolder> {
    private final List<AppItem> apps;
    private final Context context;

    public AppsAdapter(List<AppItem> apps, Context context) {
        this.apps = apps;
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_app, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        AppItem app = apps.get(position);
        holder.name.setText(app.getName());
        holder.description.setText(app.getDescription());
    }

    @Override
    public int getItemCount() {
        return apps.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView name;
        final TextView description;

        ViewHolder(View itemView) {
            super(itemView);
            // The row layout's ids are appname and appdesc, not name and description.
            name = itemView.findViewById(R.id.appname);
            description = itemView.findViewById(R.id.appdesc);
        }
    }
}
