/*
 * Shows a list of promoted apps as cards in a RecyclerView: each row displays the entry's name,
 * loads its icon image from a URL through Glide, and runs an endless pulsing scale animation on
 * that icon. Tapping a card opens the entry's appUrl with an ACTION_VIEW intent. The row count
 * comes from the count passed to the three-argument constructor, not from the list's size, so
 * count and the list must agree before binding starts.
 */
package com.obrilia.weightfingerscannerprank.saiadds;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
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
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.obrilia.weightfingerscannerprank.R;

import java.util.ArrayList;

public class ImageIconAdapter extends RecyclerView.Adapter<ImageIconAdapter.MyViewHolder>{

    Context context;
    ArrayList<AppModelicon> appModels;
    /**
     * Returned as-is by getItemCount; it must not exceed appModels.size(), or
     * appModels.get(position) throws IndexOutOfBoundsException during binding.
     */
    int count;
    /**
     * Static and replaced on every bind, so it refers only to the most recently created animation;
     * each bound icon still gets its own instance.
     */
    public static Animation iconAnimation;

    public ImageIconAdapter(Context context, ArrayList<AppModelicon> appModels, int count) {
        this.context = context;
        this.appModels = appModels;
        this.count = count;
    }

    /**
     * Leaves count at its default 0, so an adapter built this way reports no rows.
     */
    public ImageIconAdapter(FragmentActivity activity, ArrayList<AppModelicon> appModels) {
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
        Log.i("test","imag url is "+appModels.get(position).getAppImgUrl());

        holder.appname.setText(appModels.get(position).getAppName());

        // DiskCacheStrategy.ALL has Glide keep both the downloaded original and the resized result
        // on disk, so rebinding a scrolled-back row can reuse them.
        Glide.with(context).load(appModels.get(position).getAppImgIconUrl()).apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL)).into(holder.icon);


        // Scales from 100% to 90% around the view's center; with a 500 ms duration and infinite
        // REVERSE repeats, one shrink-and-grow cycle takes 1000 ms.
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

        // The tag records the adapter position at bind time, and the click handler reads it back;
        // a recycled holder gets its tag overwritten when it is rebound.
        holder.itemView.setTag(position);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                int number = (Integer) view.getTag();

                // The URI is passed to whichever app handles ACTION_VIEW for its scheme; Uri.parse
                // does no validation of appUrl.
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(appModels.get(number).appUrl)));
            }
        });
    }


    @Override
    public int getItemCount() {
        return count;
    }


    /**
     * Finds the card's child views once per inflation, so onBindViewHolder can reuse them without
     * calling findViewById again.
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
