/*
 * Shows one full-screen promo image at a time from one of two shared lists in Constantsfull,
 * cycling through them with a counter saved as a decimal string under "name" in the "contacts"
 * preferences. The intent extra "string" chooses the list: "1" uses listiconadb, any other value
 * uses listicona. Tapping the image advances the counter, relaunches this activity from its own
 * intent so the next entry shows, and then opens the entry's URL. Closing it, either with the
 * close button or with back, also advances the counter before finishing, so the next launch starts
 * at the next entry.
 */
package com.obrilia.weightfingerscannerprank.saiadds;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.CardView;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.obrilia.weightfingerscannerprank.MainActivity;
import com.obrilia.weightfingerscannerprank.R;

public class Onbackadds extends Activity {

    ImageView addshow;
    String keyyyy;
    CardView closeapp;
    RelativeLayout clickone;
    /**
     * shownIndex is the counter read when the image is chosen; the click and close handlers read
     * the stored value again instead of using this field.
     */
    String shownIndex,getNameonetwo;
    int value = 0;
    int valueone = 0;
    boolean hello = false;
    /**
     * "1" selects listiconadb with getAppfullimage, and any other value selects listicona with
     * getAppImgFULLUrl; onCreate replaces this default with the intent extra.
     */
    String source = "0";
    int length = 0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_onbackadds);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);


        addshow = findViewById(R.id.addshow);
        closeapp = findViewById(R.id.closeapp);
        clickone = findViewById(R.id.clickone);
        // The launching intent must carry the "string" extra; if it is absent, source is null and
        // source.equals throws NullPointerException.
        source = getIntent().getStringExtra("string");
        if (source.equals("1")){
            showCachedAd();
        }
        else {
            showFeedAd();
        }


    }

    /**
     * Picks the entry for the current counter from listiconadb, loads its full image, and wires
     * the tap and close handlers; the counter defaults to "0" when nothing is stored yet.
     */
    private void showCachedAd() {
        SharedPreferences preferences = getSharedPreferences("contacts", MODE_PRIVATE);
        shownIndex = preferences.getString("name","0");
        // An out-of-range counter wraps around: with 3 entries and a stored "3", the value is
        // rewritten as "0" before it is used as an index.
        if (Integer.parseInt(shownIndex)>=Constantsfull.listiconadb.size()){
            SharedPreferences.Editor editor = getSharedPreferences("contacts", MODE_PRIVATE).edit();
            editor.putString("name", "0");
            editor.apply();
            shownIndex = "0";
        }

        // With an empty list, no image is loaded and clickone gets no listener, so only the close
        // button below works.
        if (Constantsfull.listiconadb.size()>=1){
            // index + 1 <= size is the same bound as index < size.
            if (Integer.parseInt(shownIndex) + 1 <= Constantsfull.listiconadb.size()) {
                final AppModelicon appModelicon = Constantsfull.listiconadb.get(Integer.parseInt(shownIndex));
                Glide.with(Onbackadds.this).load(appModelicon.getAppfullimage()).into(addshow);
                clickone.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Reads the stored counter at tap time rather than shownIndex, then saves
                        // one more than it.
                        String storedIndex = getSharedPreferences("contacts", MODE_PRIVATE).getString("name", "0");
                        SharedPreferences.Editor editor2 = getSharedPreferences("contacts", MODE_PRIVATE).edit();
                        editor2.putString("name", "" + (Integer.parseInt(storedIndex) + 1));
                        editor2.apply();

                        // The test uses the value before the increment: with a stored "3" and 3
                        // entries, "4" is written first, and this later apply replaces it with
                        // "0".
                        if (Integer.parseInt(storedIndex) == Constantsfull.listiconadb.size()) {
                            SharedPreferences.Editor editor4 = getSharedPreferences("contacts", MODE_PRIVATE).edit();
                            editor4.putString("name", "0");
                            editor4.apply();
                        }
                        // After 100 ms this activity finishes and restarts from its own intent,
                        // which keeps the "string" extra, so the next entry comes from the same
                        // list. overridePendingTransition(0, 0) and FLAG_ACTIVITY_NO_ANIMATION
                        // turn off the transition animations.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                Intent intent = getIntent();
                                overridePendingTransition(0, 0);
                                intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                                finish();
                                overridePendingTransition(0, 0);
                                startActivity(intent);
                            }
                        }, 100);

                        // Runs 50 ms after the relaunch is posted, so the two activity starts
                        // happen in that order.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(appModelicon.getAppUrl())));
                            }
                        }, 150);

                    }
                });
            } else {
                value = 0;
                hello = true;
                SharedPreferences.Editor editor = getSharedPreferences("contacts", MODE_PRIVATE).edit();
                editor.putString("name", "0");
                editor.apply();
            }
        }

        // Both show methods install this handler; it checks source again to pick the close method
        // that matches the list being shown.
        closeapp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (source.equals("1")){
                    closeCachedAd();
                }
                else {
                    closeFeedAd();
                }


            }
        });
    }

    /**
     * Same flow as showCachedAd, using listicona's size for the wrap and bound checks.
     */
    private void showFeedAd() {
        SharedPreferences preferences = getSharedPreferences("contacts", MODE_PRIVATE);
        shownIndex = preferences.getString("name","0");
        // Mirrors showCachedAd, but for listicona and getAppImgFULLUrl.
        if (Integer.parseInt(shownIndex)>=Constantsfull.listicona.size()){
            SharedPreferences.Editor editor = getSharedPreferences("contacts", MODE_PRIVATE).edit();
            editor.putString("name", "0");
            editor.apply();
            shownIndex = "0";
        }

        if (Constantsfull.listicona.size()>=1){
            // With 2 entries and a stored "1", this check passes and index 1 is shown; the bound
            // is the same as index < size.
            if (Integer.parseInt(shownIndex) + 1 <= Constantsfull.listicona.size()) {
                final AppModelicon appModelicon = Constantsfull.listicona.get(Integer.parseInt(shownIndex));
                Glide.with(Onbackadds.this).load(appModelicon.getAppImgFULLUrl()).into(addshow);
                clickone.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String storedIndex = getSharedPreferences("contacts", MODE_PRIVATE).getString("name", "0");
                        SharedPreferences.Editor editor2 = getSharedPreferences("contacts", MODE_PRIVATE).edit();
                        editor2.putString("name", "" + (Integer.parseInt(storedIndex) + 1));
                        editor2.apply();

                        if (Integer.parseInt(storedIndex) == Constantsfull.listicona.size()) {
                            SharedPreferences.Editor editor4 = getSharedPreferences("contacts", MODE_PRIVATE).edit();
                            editor4.putString("name", "0");
                            editor4.apply();
                        }
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                Intent intent = getIntent();
                                overridePendingTransition(0, 0);
                                intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                                finish();
                                overridePendingTransition(0, 0);
                                startActivity(intent);
                            }
                        }, 100);

                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(appModelicon.getAppUrl())));
                            }
                        }, 150);

                    }
                });
            } else {
                value = 0;
                hello = true;
                SharedPreferences.Editor editor = getSharedPreferences("contacts", MODE_PRIVATE).edit();
                editor.putString("name", "0");
                editor.apply();
            }
        }

        // Chooses the close method from source, just as the handler installed by showCachedAd
        // does.
        closeapp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (source.equals("1")){
                    closeCachedAd();
                }
                else {
                    closeFeedAd();
                }
            }
        });
    }

    /**
     * Does not call super, so back only closes through a close method, which advances the counter
     * first; source is read again from the intent before the choice is made.
     */
    @Override
    public void onBackPressed() {
        source = getIntent().getStringExtra("string");
        if (source.equals("1")){
            closeCachedAd();
        }
        else {
            closeFeedAd();
        }
    }

    /**
     * Advancing on close makes the next launch show the following entry: with 2 entries and a
     * stored "1", it writes "2", and the next showCachedAd wraps that to "0".
     */
    private void closeCachedAd() {
        String storedIndex = getSharedPreferences("contacts", MODE_PRIVATE).getString("name","0");

        SharedPreferences.Editor editor = getSharedPreferences("contacts",MODE_PRIVATE).edit();
        editor.putString("name",""+(Integer.parseInt(storedIndex)+1));
        editor.apply();

        // Resets only when the old value already equals the size; larger values are left for the
        // >= check in the show methods.
        if (Integer.parseInt(storedIndex)==Constantsfull.listiconadb.size()){
            SharedPreferences.Editor editor2 = getSharedPreferences("contacts",MODE_PRIVATE).edit();
            editor2.putString("name","0");
            editor2.apply();
        }
        finish();
    }
    /**
     * Does the same as closeCachedAd, but for listicona.
     */
    private void closeFeedAd() {
        String storedIndex = getSharedPreferences("contacts", MODE_PRIVATE).getString("name","0");

        SharedPreferences.Editor editor = getSharedPreferences("contacts",MODE_PRIVATE).edit();
        editor.putString("name",""+(Integer.parseInt(storedIndex)+1));
        editor.apply();

        if (Integer.parseInt(storedIndex)==Constantsfull.listicona.size()){
            SharedPreferences.Editor editor2 = getSharedPreferences("contacts",MODE_PRIVATE).edit();
            editor2.putString("name","0");
            editor2.apply();
        }
        finish();
    }

    /**
     * Advances and wraps the counter against listicona, then finishes only if listicona is empty.
     * Otherwise it starts MainActivity with a "goback" extra and no transition animation, and this
     * activity is not finished.
     */
    private void backpress() {
        String storedIndex = getSharedPreferences("contacts", MODE_PRIVATE).getString("name","0");
        SharedPreferences.Editor editor = getSharedPreferences("contacts",MODE_PRIVATE).edit();
        editor.putString("name",""+(Integer.parseInt(storedIndex)+1));
        editor.apply();
        if (Integer.parseInt(storedIndex)==Constantsfull.listicona.size()){
            SharedPreferences.Editor editor2 = getSharedPreferences("contacts",MODE_PRIVATE).edit();
            editor2.putString("name","0");
            editor2.apply();
        }
        // With no entries, there is nothing to cycle, so this activity closes instead of opening
        // MainActivity.
        if (Constantsfull.listicona.size()==0){
            finish();
        }
        else {

            Intent intent = new Intent(Onbackadds.this,MainActivity.class);
            intent.putExtra("goback","goback");
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            Onbackadds.this.startActivity(intent);
        }
    }
}
