/*
 * Uses the same row layout and tap behaviour as ImageFullPageAdapter, but draws bitmaps already
 * held in the models, the form AdsTable.GetAllAds produces, so drawing a row needs no network
 * fetch. The list passed in is used as given, and its size sets the row count.
 */
package com.obrilia.weightfingerscannerprank.saiadds;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.obrilia.weightfingerscannerprank.R;

import java.util.ArrayList;

public class ImageFullPageDbAdapter extends RecyclerView.Adapter<ImageFullPageDbAdapter.MyViewHolder> {

    Context context;
    ArrayList<AppModelFullpage> appModels;


    public ImageFullPageDbAdapter(Context context, ArrayList<AppModelFullpage> appModels) {
        this.context = context;
        this.appModels = appModels;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {

        View view = LayoutInflater.from(context).inflate(R.layout.single_list, viewGroup, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder myViewHolder, int i) {

        // Glide is handed the in-memory bitmap directly, with no URL and no disk cache options.
        Glide.with(context).load(appModels.get(i).getAppImage()).into(myViewHolder.imageView);

        // The tag stores this bind's position, so the click handler opens the link of the ad the
        // row currently shows.
        myViewHolder.click.setTag(i);
        myViewHolder.appnames.setText(appModels.get(i).getAppName());

        myViewHolder.click.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                int position = (int) view.getTag();

                // ACTION_VIEW with the link's URI leaves the choice of handling app to the system.
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(appModels.get(position).appUrl)));
            }
        });
    }

    @Override
    public int getItemCount() {
        return appModels.size();
    }


    /**
     * Holds the image, the name text and the tappable container found in single_list.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;
        public TextView appnames;
        public RelativeLayout click;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);

            imageView = itemView.findViewById(R.id.imageView);
            appnames = itemView.findViewById(R.id.appnames);
            click = itemView.findViewById(R.id.click);

        }
    }
}
