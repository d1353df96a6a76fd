/*
 * Binds WebUrlItem rows from item_weburl and gives each row a click listener. visit opens the
 * item's URL with an ACTION_VIEW intent. In the same step it builds a cr_web URL from the saved
 * user_id and the item's id, with the saved token as Authorization. The d method of its anonymous
 * a shows the backend's data text in a closing dialog; its a method shows a retry toast.
 */
package com.norlevia.proapp.adapter;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norlevia.proapp.AppUtils;
import com.norlevia.proapp.PrefManager;
import com.norlevia.proapp.R;
import com.norlevia.proapp.model.WebUrlItem;

import h.d.a.g.a;
import h.d.a.g.d.b;

import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

// The websites to visit: title, points and timer; a tap opens the site and credits its points.
public class WebUrlAdapter extends RecyclerView.Adapter<WebUrlAdapter.ViewHolder> {
    /**
     * An Activity is needed because showDialog takes one; starting an activity from it also needs
     * no new-task flag.
     */
    private final Activity activity;
    private final List<WebUrlItem> webUrls;

    public WebUrlAdapter(Activity activity, List<WebUrlItem> webUrls) {
        this.activity = activity;
        this.webUrls = webUrls;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_weburl, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        WebUrlItem item = webUrls.get(position);
        holder.title.setText(item.getTitle());
        holder.point.setText(item.getPoint() + " points");
        // Example: a point value of 10 and a timer of 30 show as "10 points" and "30 s". The timer
        // is only displayed; visit does not read it.
        holder.timer.setText(item.getTimer() + " s");
        // The listener is set again on each bind, replacing the one for the row's previous item,
        // so a recycled row acts on its current item.
        holder.itemView.setOnClickListener(v -> visit(item));
    }

    @Override
    public int getItemCount() {
        return webUrls.size();
    }

    private void visit(WebUrlItem item) {
        // A URL that no installed app can handle makes startActivity throw
        // ActivityNotFoundException before the credit URL is built.
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(item.getUrl())));
        b request = new b(activity);
        request.n("application/json");
        request.c("Authorization", PrefManager.getString("token", activity));
        request.r(AppUtils.getBaseUrl("") + "api/v1/cr_web/" + PrefManager.getString("user_id", activity) + "/" + item.getId());
        request.i(String.class, new a<String>() {
            @Override
            public void a(int statusCode, String result, Map<String, String> headers, boolean isFromCache, long cacheAge, String message) {
                AppUtils.showToast(activity, "Try Again Later");
            }

            @Override
            public void d(int statusCode, String result, Map<String, String> headers, boolean isFromCache, long cacheAge, String message) {
                try {
                    AppUtils.showDialog(activity, new JSONObject(result).getString("data"), "show", "close");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView title;
        final TextView point;
        final TextView timer;

        ViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.title);
            point = itemView.findViewById(R.id.point);
            timer = itemView.findViewById(R.id.timer);
        }
    }
}
