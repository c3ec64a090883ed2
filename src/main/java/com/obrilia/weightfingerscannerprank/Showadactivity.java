/*
 * Loads a JSON ad feed with Volley once the screen is created and fills two lists: a vertical
 * full-page list and a horizontal icon strip. On a good response, showFeed rebuilds the shared
 * Constantsfull lists and shows them. It then wipes the three AdsTable tables and starts one
 * download service per table, each with a copy of its ad list. On a network error or a bad "data"
 * array, showCached reads the tables back instead. The start button goes to MainActivity and
 * finishes this screen.
 */
package com.obrilia.weightfingerscannerprank;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.obrilia.weightfingerscannerprank.saiadds.AdsTable;
import com.obrilia.weightfingerscannerprank.saiadds.AppModelFullpage;
import com.obrilia.weightfingerscannerprank.saiadds.AppModelNative;
import com.obrilia.weightfingerscannerprank.saiadds.AppModelicon;
import com.obrilia.weightfingerscannerprank.saiadds.Constantsfull;
import com.obrilia.weightfingerscannerprank.saiadds.DownloadService;
import com.obrilia.weightfingerscannerprank.saiadds.DownloadServiceicon;
import com.obrilia.weightfingerscannerprank.saiadds.DownloadServicenative;
import com.obrilia.weightfingerscannerprank.saiadds.ImageFullPageAdapter;
import com.obrilia.weightfingerscannerprank.saiadds.ImageFullPageDbAdapter;
import com.obrilia.weightfingerscannerprank.saiadds.ImageIconAdapter;
import com.obrilia.weightfingerscannerprank.saiadds.ImageIconDbAdapter;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * Cross-promotion screen. It shows the ad feed and caches it for offline use; when the feed can't
 * be had it shows the cached ads.
 */
public class Showadactivity extends Activity {

    RecyclerView fullpagelist, iconlist;
    AdsTable adsTable = new AdsTable();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_showad);

        fullpagelist = findViewById(R.id.fullpagelist);
        fullpagelist.setLayoutManager(new LinearLayoutManager(this));
        iconlist = findViewById(R.id.iconlist);
        iconlist.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));

        findViewById(R.id.start).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Showadactivity.this, MainActivity.class));
                finish();
            }
        });

        // Volley delivers both listeners on the main thread, so showFeed and showCached can touch
        // the views directly; the lists stay empty until one of them runs.
        Volley.newRequestQueue(this).add(new JsonObjectRequest("http://content.example/add/saiadds.txt",
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            // A missing "data" key throws here. A failure inside showFeed also
                            // lands in this catch, by which time lista and listicona may already
                            // be cleared and partly refilled.
                            showFeed(response.getJSONArray("data"));
                        } catch (JSONException e) {
                            Log.e("feed", e.toString());
                            showCached();
                        }
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Covers no network, timeouts and error statuses alike; the tables may
                        // hold rows or none.
                        showCached();
                    }
                }));
    }

    private void showFeed(JSONArray data) throws JSONException {
        // Clearing first keeps a repeated load from doubling the shared lists that MainActivity
        // and the back-press promo read.
        Constantsfull.lista.clear();
        Constantsfull.listicona.clear();
        ArrayList<AppModelNative> listnative = new ArrayList<>();
        for (int i = 0; i < data.length(); i++) {
            // Every ad needs name, package, url, image and icon; getString throws on the first one
            // missing, leaving the lists partly built.
            JSONObject ad = data.getJSONObject(i);
            String name = ad.getString("name");
            String appPackage = ad.getString("package");
            String url = ad.getString("url");
            String image = ad.getString("image");
            Constantsfull.lista.add(new AppModelFullpage(name, appPackage, url, image));
            Constantsfull.listicona.add(new AppModelicon(name, appPackage, url, image, ad.getString("icon")));
            // The native list stays local: nothing on screen shows it, and it only feeds
            // DownloadServicenative.
            listnative.add(new AppModelNative(name, appPackage, url, image));
        }
        fullpagelist.setAdapter(new ImageFullPageAdapter(this, Constantsfull.lista));
        iconlist.setAdapter(new ImageIconAdapter(this, Constantsfull.listicona, Constantsfull.listicona.size()));

        // The tables are wiped before the services start, so nothing from an earlier feed stays in
        // the cache.
        adsTable.deleteAllRecords(this);
        adsTable.deleteAllRecordsicon(this);
        adsTable.deleteAllRecordsnative(this);
        // Each service gets its own copy, as a parcelled extra would be.
        startService(new Intent(this, DownloadService.class).putExtra("image_urls", new ArrayList<>(Constantsfull.lista)));
        startService(new Intent(this, DownloadServiceicon.class).putExtra("image_urls", new ArrayList<>(Constantsfull.listicona)));
        startService(new Intent(this, DownloadServicenative.class).putExtra("image_urls_native", new ArrayList<>(listnative)));
    }

    private void showCached() {
        // The Db lists live under separate names, so lista and listicona keep whatever they held;
        // MainActivity's back press sends "1" whenever listicona is empty.
        Constantsfull.listadb = adsTable.GetAllAds(this);
        Constantsfull.listiconadb = adsTable.GetAllAdsicon(this);
        fullpagelist.setAdapter(new ImageFullPageDbAdapter(this, Constantsfull.listadb));
        iconlist.setAdapter(new ImageIconDbAdapter(this, Constantsfull.listiconadb, Constantsfull.listiconadb.size()));
    }
}
