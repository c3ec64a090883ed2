/*
 * Adapter that shows app entries from a list of ModelClass as half-screen-width cards. Each card
 * has a name and an icon loaded by Glide that pulses in scale, and a click opens the entry's link
 * through an ACTION_VIEW intent. The number of rows comes from the count passed in, not from the
 * list's size, so count must not exceed the list's length or list.get fails during binding.
 */
package com.obrilia.weightfingerscannerprank;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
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

import java.util.ArrayList;

public class CamerItemonlyicons extends RecyclerView.Adapter<CamerItemonlyicons.ViewHolder> {

    ArrayList<ModelClass> list = new ArrayList<>();

    /**
     * Row count reported to RecyclerView; the constructor replaces this default of 10 with the
     * caller's value.
     */
    public int count =10;
    Activity activity;
    public static Animation animation;

    public CamerItemonlyicons(Activity activity,ArrayList<ModelClass> list,int count){

        this.list = list;
        this.count = count;
        this.activity = activity;

    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cam_item_cardlatest,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        // Declared final so the click listener below can read it.
        final ModelClass modelClass = list.get(position);

        holder.appname.setText(modelClass.getAppname());
        Glide.with(activity).load(modelClass.getAppicon()).into(holder.icon);

        // Scales between 100% and 90% about the icon's centre. INFINITE with REVERSE makes it
        // pulse without end, each half taking 500 ms. A new animation is built on every bind, so
        // the static field holds only the one bound last.
        animation = new ScaleAnimation(1.0f, 0.9f, 1.0f, 0.9f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setDuration(500);
        animation.setInterpolator(new LinearInterpolator());
        animation.setRepeatCount(Animation.INFINITE);
        animation.setRepeatMode(Animation.REVERSE);
        holder.icon.startAnimation(animation);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The link string is parsed as a URI and the system picks an app that handles it;
                // if none does, startActivity throws ActivityNotFoundException.
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(modelClass.getAppur())));

            }
        });

    }

    @Override
    public int getItemCount() {
        return count;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView appname;
        ImageView icon;
        LinearLayout linearLayout;

        public ViewHolder(View itemView) {

            super(itemView);

            icon = itemView.findViewById(R.id.icon_1);
            appname = itemView.findViewById(R.id.appname_1);
            linearLayout = itemView.findViewById(R.id.hello_fun);

            // Screen width in pixels is read from the default display each time a holder is built,
            // and halving it gives each card half the width, e.g. 540 px on a 1080 px screen.
            DisplayMetrics displayMetrics = new DisplayMetrics();
            activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            int width = displayMetrics.widthPixels;


            linearLayout.setLayoutParams(new LinearLayout.LayoutParams(width / 2, LinearLayout.LayoutParams.WRAP_CONTENT));


        }



    }

}
