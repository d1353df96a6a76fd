/*
 * Lists the user's reward history in a RecyclerView, fetched from the rewards endpoint for the
 * stored user_id when a network is available. onCreateView builds the list and the adapter around
 * one shared rewardItems list. loadRewards appends to that same list and then notifies the
 * adapter. A response whose success is not 1 shows the empty view; with no network only a toast
 * appears.
 */
package com.norlevia.proapp.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norlevia.proapp.AppUtils;
import com.norlevia.proapp.PrefManager;
import com.norlevia.proapp.R;
import com.norlevia.proapp.adapter.RewardsAdapter;
import com.norlevia.proapp.databinding.RewardsBinding;
import com.norlevia.proapp.model.RewardItem;

import h.d.a.g.a;
import h.d.a.g.d.b;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RewardsFragment extends Fragment {

    RewardsBinding binding;
    RecyclerView.LayoutManager layoutManager;
    RewardsAdapter adapter;
    /**
     * Shared with the adapter: loadRewards adds to this instance, so the adapter must be built
     * with it for new rows to appear.
     */
    List<RewardItem> rewardItems;
    Context context;

    public RewardsFragment() {
        // Required empty public constructor
    }

    /**
     * Shows the progress bar, then sends the request with the stored token as the Authorization
     * header; for user_id 42 the URL ends in api/v1/rewards/42.
     */
    private void loadRewards() {
        binding.progressBar.setVisibility(View.VISIBLE);
        String user_id = PrefManager.getString("user_id",context);
        String endpoint = AppUtils.getBaseUrl("")+"api/v1/rewards/" + user_id;
        b request = new b(context);
        request.n("application/json");
        request.c("Authorization", PrefManager.getString("token",context));
        request.r(endpoint);
        request.i(String.class, new a<String>() {
            @Override
            public void a(int statusCode, String result, Map<String, String> headers, boolean isFromCache, long cacheAge, String message) {
                // This callback hides the progress bar and shows the empty view without reading
                // the response.
                binding.progressBar.setVisibility(View.GONE);
                binding.emptyView.setVisibility(View.VISIBLE);

            }

            @Override
            public void d(int statusCode, String result, Map<String, String> headers, boolean isFromCache, long cacheAge, String message) {
                try {
                    JSONObject object = new JSONObject(result);
                    int success = object.getInt("success");
                    // Each entry in the data array becomes a RewardItem. Its fields are read with
                    // optString, so a missing field does not throw, and extra is always set to an
                    // empty value. A success of 1 with an empty array adds no rows and does not
                    // show the empty view.
                    if (success == 1) {
                        System.out.println("aray" + object);
                        JSONArray array = object.getJSONArray("data");
                        for (int i = 0; i < array.length(); i++) {
                            JSONObject rewardObject = array.getJSONObject(i);
                            RewardItem item = new RewardItem();
                            item.setAmount(rewardObject.optString("amount"));
                            item.setRemarks(rewardObject.optString("remarks"));
                            item.setDate(rewardObject.optString("date"));
                            item.setExtra("");
                            item.setType(rewardObject.optString("type"));
                            rewardItems.add(item);
                        }
                    }else {
                        binding.emptyView.setVisibility(View.VISIBLE);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Runs after parsing, even if parsing threw, so the progress bar is always hidden
                // and the adapter refreshed with whatever rows were added.
                binding.progressBar.setVisibility(View.GONE);
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = RewardsBinding.inflate(getLayoutInflater());
        // context comes from the activity here, and loadRewards uses it, so loadRewards must run
        // after this assignment.
        context = getActivity();
        layoutManager = new LinearLayoutManager(context);
        rewardItems = new ArrayList<>();
        binding.rewardList.setHasFixedSize(true);
        binding.rewardList.setLayoutManager(layoutManager);
        adapter = new RewardsAdapter(context, rewardItems);
        binding.rewardList.setAdapter(adapter);
        // Without a network the request is skipped; the list stays empty and only a toast is
        // shown.
        if (AppUtils.isNetworkAvailable(context)) {
            loadRewards();
        } else {
            AppUtils.showToast(getActivity(), getString(R.string.no_internet));
        }
        return binding.getRoot();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
