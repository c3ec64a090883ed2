/*
 * Binds promoted-app entries to the same card layout as ImageIconAdapter: it shows the name, loads
 * the image from getAppImageicon through Glide with default caching, and pulses the icon with a
 * repeating scale animation. A tap opens the entry's appUrl through ACTION_VIEW. The number of
 * rows is the count given to the three-argument constructor, which must not be larger than the
 * list.
 */
package com.obrilia.weightfingerscannerprank.saiadds;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.obrilia.weightfingerscannerprank.R;

import java.util.ArrayList;

public class ImageIconDbAdapter extends RecyclerView.Adapter<ImageIconDbAdapter.MyViewHolder>{
    Context context;
    ArrayList<AppModelicon> appModels;
    /**
     * Used as the row count; any value above appModels.size() makes get(position) throw when that
     * row binds.
     */
    int count;
    /**
     * Shared static field that each bind overwrites, so only the most recent animation object
     * stays reachable through it.
     */
    public static Animation iconAnimation;

    public ImageIconDbAdapter(Context context, ArrayList<AppModelicon> appModels, int count) {
        this.context = context;
        this.appModels = appModels;
        this.count = count;
    }

    /**
     * count stays 0 here, so getItemCount returns 0 and the list shows nothing.
     */
    public ImageIconDbAdapter(FragmentActivity activity, ArrayList<AppModelicon> appModels) {
        this.context = activity;
        this.appModels = appModels;
    }


    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(context).inflate(R.layout.cam_item_cardlatest, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, int position) {
        holder.appname.setText(appModels.get(position).getAppName());
        // Unlike ImageIconAdapter, no RequestOptions are applied, so Glide's default disk caching
        // is used.
        Glide.with(context).load(appModels.get(position).getAppImageicon()).into(holder.icon);


        // Shrinks to 90% about the center and back; 500 ms each way with REVERSE mode gives a 1000
        // ms cycle that repeats indefinitely.
        iconAnimation = new ScaleAnimation(
                1f, 0.9f,
                1f, 0.9f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);

        iconAnimation.setDuration(500);
        iconAnimation.setInterpolator(new LinearInterpolator());
        iconAnimation.setRepeatCount(Animation.INFINITE);
        iconAnimation.setRepeatMode(Animation.REVERSE);
        holder.icon.startAnimation(iconAnimation);

        // The click listener looks up the entry by this tag rather than by holder position, so the
        // tag must be reset on every bind.
        holder.itemView.setTag(position);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                int number = (Integer) view.getTag();

                // Opens the entry's appUrl in whatever app handles the URI's scheme.
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(appModels.get(number).appUrl)));
            }
        });

    }

    @Override
    public int getItemCount() {
        return count;
    }


    /**
     * Holds references to the card's icon, name and layout, each found once when the view is
     * inflated.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView icon;
        TextView appname;
        LinearLayout linearLayout;


        public MyViewHolder(@NonNull View itemView) {
            super(itemView);

            icon = itemView.findViewById(R.id.icon_1);
            appname = itemView.findViewById(R.id.appname_1);
            linearLayout = itemView.findViewById(R.id.hello_fun);
        }
    }
}
