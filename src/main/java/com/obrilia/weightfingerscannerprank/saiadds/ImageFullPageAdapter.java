/*
 * Shows full-page ads in a RecyclerView and loads each picture straight from its image URL with
 * Glide rather than from the database. Each row shows the app name and, when tapped, opens the
 * ad's link with a view intent. The list passed in is used as given, and its size sets the row
 * count.
 */
package com.obrilia.weightfingerscannerprank.saiadds;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.obrilia.weightfingerscannerprank.R;

import java.util.ArrayList;

public class ImageFullPageAdapter extends RecyclerView.Adapter<ImageFullPageAdapter.MyViewHolder> {

    Context context;
    ArrayList<AppModelFullpage> appModels;


    public ImageFullPageAdapter(Context context, ArrayList<AppModelFullpage> appModels) {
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


        Log.i("test", "imag url is " + appModels.get(i).getAppImgUrl());


        // DiskCacheStrategy.ALL keeps downloaded images on disk, so a row scrolled back into view,
        // or shown again later, can be drawn without fetching its image again.
        Glide.with(context).load(appModels.get(i).getAppImgUrl()).apply(new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.ALL)).into(myViewHolder.imageView);

        // The tag stores this bind's position, and the listener reads it back on click to pick
        // which ad's link to open.
        myViewHolder.click.setTag(i);
        myViewHolder.appnames.setText(appModels.get(i).getAppName());

        myViewHolder.click.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                int position = (int) view.getTag();

                // ACTION_VIEW with the link's URI lets the system choose which installed app
                // handles the link.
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
