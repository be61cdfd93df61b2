/*
 * Shows a full-screen, scrolling vertical list of 44 makeup images with a banner ad. Its
 * background color comes from MainActivity.tema, read once here in onCreate, so a theme changed
 * later in the menu only applies the next time this screen is created. The RecyclerView is given
 * its adapter while still empty, and the drawable list is handed over afterwards, followed by a
 * refresh.
 */
package com.dallera.step_by_step_makeup;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.List;

public class MainMakeup extends AppCompatActivity {
    RecyclerView mRVlist;
    private ImageListAdapter mAdapter;

    RelativeLayout theme_app;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_makeup);
        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        mAdView.loadAd(adRequest);

        // Background colour chosen in the main menu
        theme_app = findViewById(R.id.container_Layout);
        // Each tema value from 1 to 5 picks a color resource. Any other value leaves whatever
        // background the layout itself defines.
        if(MainActivity.tema==1)
            theme_app.setBackgroundColor(getResources().getColor(R.color.siyah));
         else if(MainActivity.tema==2)
            theme_app.setBackgroundColor(getResources().getColor(R.color.beyaz));
        else if(MainActivity.tema==3)
            theme_app.setBackgroundColor(getResources().getColor(R.color.mavi));
        else if(MainActivity.tema==4)
            theme_app.setBackgroundColor(getResources().getColor(R.color.kirmizi));
        else if(MainActivity.tema==5)
            theme_app.setBackgroundColor(getResources().getColor(R.color.yesil));

        mRVlist = findViewById(R.id.rv_imagelist);
        mRVlist.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is stored in mAdapter in the same statement, so the list can be filled in
        // further down.
        mRVlist.setAdapter(mAdapter = new ImageListAdapter(this));

        //SET IMAGES LIST
        List<Integer> list = new ArrayList<>();
        // Drawable ids are added in order from makeup1 to makeup44 and passed to the adapter in
        // that order.
        list.add(R.drawable.makeup1);
        list.add(R.drawable.makeup2);
        list.add(R.drawable.makeup3);
        list.add(R.drawable.makeup4);
        list.add(R.drawable.makeup5);
        list.add(R.drawable.makeup6);
        list.add(R.drawable.makeup7);
        list.add(R.drawable.makeup8);
        list.add(R.drawable.makeup9);
        list.add(R.drawable.makeup10);
        list.add(R.drawable.makeup11);
        list.add(R.drawable.makeup12);
        list.add(R.drawable.makeup13);
        list.add(R.drawable.makeup14);
        list.add(R.drawable.makeup15);
        list.add(R.drawable.makeup16);
        list.add(R.drawable.makeup17);
        list.add(R.drawable.makeup18);
        list.add(R.drawable.makeup19);
        list.add(R.drawable.makeup20);
        list.add(R.drawable.makeup21);
        list.add(R.drawable.makeup22);
        list.add(R.drawable.makeup23);
        list.add(R.drawable.makeup24);
        list.add(R.drawable.makeup25);
        list.add(R.drawable.makeup26);
        list.add(R.drawable.makeup27);
        list.add(R.drawable.makeup28);
        list.add(R.drawable.makeup29);
        list.add(R.drawable.makeup30);
        list.add(R.drawable.makeup31);
        list.add(R.drawable.makeup32);
        list.add(R.drawable.makeup33);
        list.add(R.drawable.makeup34);
        list.add(R.drawable.makeup35);
        list.add(R.drawable.makeup36);
        list.add(R.drawable.makeup37);
        list.add(R.drawable.makeup38);
        list.add(R.drawable.makeup39);
        list.add(R.drawable.makeup40);
        list.add(R.drawable.makeup41);
        list.add(R.drawable.makeup42);
        list.add(R.drawable.makeup43);
        list.add(R.drawable.makeup44);
        mAdapter.setImgList(list);
        // Tells the RecyclerView to rebind after the image list has been replaced; without it, the
        // view would keep showing the empty state it had when the adapter was attached.
        mAdapter.notifyDataSetChanged();
    }
}
