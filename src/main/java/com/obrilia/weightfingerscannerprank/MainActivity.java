/*
 * Home screen. On creation it starts TimeService, copies the icon ads in Constantsfull.listicona
 * into ModelClass rows for a two-column grid, and wires the scan button to ResultActivity. A back
 * press hands off to Onbackadds with a flag saying which ad source to use, then finishes this
 * screen.
 */
package com.obrilia.weightfingerscannerprank;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.obrilia.weightfingerscannerprank.saiadds.AppModelicon;
import com.obrilia.weightfingerscannerprank.saiadds.Constantsfull;
import com.obrilia.weightfingerscannerprank.saiadds.Onbackadds;

import java.util.ArrayList;

/**
 * Scanner home: "Scan" opens the result, and the promoted apps show in a two-column grid.
 */
public class MainActivity extends Activity {

    RecyclerView recyclerView;
    /**
     * Rebuilt from Constantsfull.listicona in onCreate; if that shared list is empty when this
     * screen opens, the grid shows no rows.
     */
    ArrayList<ModelClass> list = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        startService(new Intent(this, TimeService.class));

        for (AppModelicon appModelicon : Constantsfull.listicona) {
            list.add(new ModelClass(appModelicon.getAppName(), appModelicon.getAppImgIconUrl(), appModelicon.getAppUrl()));
        }
        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        recyclerView.setAdapter(new CamerItemonlyicons(this, list, list.size()));

        findViewById(R.id.scan).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainActivity.this, ResultActivity.class));
            }
        });
    }

    /**
     * Shows the back-press promo from the feed while it is loaded, else from the cached ads.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent(this, Onbackadds.class);
        // Sends "0" when listicona holds feed ads and "1" when it is empty; MainActivityTest
        // checks both values.
        intent.putExtra("string", Constantsfull.listicona.isEmpty() ? "1" : "0");
        startActivity(intent);
        finish();
    }
}
