/*
 * Binds a list of RewardItem into rows inflated from item_reward, one row per entry. The list is
 * held by reference, so a caller that changes it must also notify the adapter. ViewHolder looks up
 * its three text views once per inflated row, and onBindViewHolder only sets their text.
 */
package com.norlevia.proapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norlevia.proapp.R;
import com.norlevia.proapp.model.RewardItem;

import java.util.List;

// The rows of the rewards history: remarks, points and date.
public class RewardsAdapter extends RecyclerView.Adapter<RewardsAdapter.ViewHolder> {
    private final Context context;
    private final List<RewardItem> rewardItems;

    public RewardsAdapter(Context context, List<RewardItem> rewardItems) {
        this.context = context;
        this.rewardItems = rewardItems;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; parent still supplies
        // the layout params.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_reward, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        RewardItem item = rewardItems.get(position);
        holder.remarks.setText(item.getRemarks());
        // Example: an amount of 50 shows as "50 points".
        holder.amount.setText(item.getAmount() + " points");
        holder.date.setText(item.getDate());
    }

    @Override
    public int getItemCount() {
        return rewardItems.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView remarks;
        final TextView amount;
        final TextView date;

        ViewHolder(View itemView) {
            super(itemView);
            remarks = itemView.findViewById(R.id.remarks);
            amount = itemView.findViewById(R.id.amount);
            date = itemView.findViewById(R.id.date);
        }
    }
}
