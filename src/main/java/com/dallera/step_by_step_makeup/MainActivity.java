/*
 * Sets up the full-screen start screen: a banner ad, an interstitial ad that shows itself once
 * loaded, a circular color menu and a start button that opens MainMakeup. The menu listener maps
 * each picked submenu position either to a background color plus a value in the static tema field,
 * or to an outside action: opening the store listing, sharing a link or writing an email.
 * MainMakeup reads tema when it is created, so a color picked here only affects later-opened
 * makeup screens. The back key first closes an open menu before leaving the activity.
 */
package com.dallera.step_by_step_makeup;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

public class MainActivity extends AppCompatActivity {
     private InterstitialAd interstitial;
    private ActivityColor colorActivity;
    /**
     * Static, so it is shared with MainMakeup, which reads it once in its own onCreate. It starts
     * at 2 and the menu sets it to 1 through 5; the number, not the hex color used here, decides
     * MainMakeup's background.
     */
    public static  int tema=2;
    RelativeLayout theme;

    //:.:.:.:.:.:.:.:.:.:.:.: Animation :.:.:.:.:.:.:.:.:.:.:.:.:.:.:
    Animation animBounce;
    ImageView start_app_button;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_main);
        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        mAdView.loadAd(adRequest);
         MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");

        interstitial = new InterstitialAd(this);
        // Insert the Ad Unit ID
        interstitial.setAdUnitId(getString(R.string.ad_unit_interstitial_id));

        AdRequest adRequest2 = new AdRequest.Builder().build();

        //Prepare the Interstitial Ad
        interstitial.loadAd(adRequest2);


        // Prepare an Interstitial Ad Listener
        interstitial.setAdListener(new AdListener() {
            public void onAdLoaded() {
                if (interstitial.isLoaded()) {
                    interstitial.show();
                }

            }
        });

        theme = findViewById(R.id.relative_Container);
        animBounce = AnimationUtils.loadAnimation(getApplicationContext(),
                R.anim.bounce);

        //:.:.:.:.:.:.:.:.:.:.:.:.:.:. initializing the menu .:.:.:.:.:.:.:.:.:.:.:.:.:.:
        colorActivity = findViewById(R.id.color_id_view);
        // One main button toggling between the menu and cancel icons, then eight submenu entries.
        // The listener below reuses the colors at positions 0, 1, 2, 6 and 7 as backgrounds;
        // positions 3, 4 and 5 are the action entries.
        colorActivity.setMainMenu(Color.parseColor("#FCE202"), R.drawable.icon_menu, R.drawable.icon_cancel)
                .addSubMenu(Color.parseColor("#FF9800"), R.drawable.icon_colors)
                .addSubMenu(Color.parseColor("#D108F3"), R.drawable.icon_colors)
                .addSubMenu(Color.parseColor("#2595E0"), R.drawable.icon_colors)
                .addSubMenu(Color.parseColor("#000000"), R.drawable.icon_stars)
                .addSubMenu(Color.parseColor("#000000"), R.drawable.icon_share)
                .addSubMenu(Color.parseColor("#000000"), R.drawable.icon_sent_mail)
                .addSubMenu(Color.parseColor("#F70759"), R.drawable.icon_colors)
                .addSubMenu(Color.parseColor("#04DBF7"), R.drawable.icon_colors);

        colorActivity.setOnMenuSelectedListener(new OnMenuSelectedListener() {
            @Override
            public void onMenuSelected(int index) {
                // Theme positions are not contiguous: 0, 1 and 2 give tema 1 to 3, while 6 and 7
                // give tema 4 and 5. For example, picking position 6 sets tema to 4 and paints the
                // container with the same color as that submenu entry.
                if(index==0){
                    tema=1;
                    theme.setBackgroundColor(Color.parseColor("#FF9800"));
                }else if(index==1){
                    tema=2;
                    theme.setBackgroundColor(Color.parseColor("#D108F3"));
                }else if(index==2){
                    tema=3;
                    theme.setBackgroundColor(Color.parseColor("#2595E0"));
                }else if(index==3){
                    // The market URI needs an installed store app; if nothing handles it,
                    // ActivityNotFoundException sends the same listing to a browser through the
                    // https URL.
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW,
                                Uri.parse("market://details?id=com.dallera.step_by_step_makeup")));
                    } catch (ActivityNotFoundException anfe) {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.dallera.step_by_step_makeup")));
                    }
                }else if(index==4){
                    try {
                        Intent sendIntent = new Intent(Intent.ACTION_SEND);
                        sendIntent.setType("text/plain");
                        sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Eye Makeup");
                        String shareMessage = "\nLet me recommend you this application\n\n";
                        shareMessage = shareMessage + "https://play.google.com/store/apps/details?id=com.dallera.step_by_step_makeup" + "\n\n";
                        sendIntent.putExtra(Intent.EXTRA_TEXT, shareMessage);
                        startActivity(Intent.createChooser(sendIntent, "choose one"));

                    } catch(Exception e) {
                        e.toString();
                    }
                }else if(index==5){
                    Intent email = new Intent(Intent.ACTION_SEND);
                    // The message/rfc822 type narrows the chooser to mail-capable apps; when none
                    // is installed, the catch shows a toast instead of crashing.
                    email.setType("message/rfc822");
                    email.putExtra(Intent.EXTRA_EMAIL, new String[]{"contact@mail.example"});
                    email.putExtra(Intent.EXTRA_SUBJECT, "About Application:Eye Makeup");
                    email.putExtra(Intent.EXTRA_TEXT, " ");
                    try {
                        MainActivity.this.startActivity(Intent.createChooser(email, "Send mail..."));
                    } catch (ActivityNotFoundException ex) {
                        Toast.makeText(MainActivity.this, "There are no email clients installed.", Toast.LENGTH_SHORT).show();
                    }
                }else if(index==6){
                    tema=4;
                    theme.setBackgroundColor(Color.parseColor("#F70759"));

                }else if(index==7){
                    tema=5;
                    theme.setBackgroundColor(Color.parseColor("#04DBF7"));
                }
            }
        });

        start_app_button = findViewById(R.id.app_start);
        start_app_button.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // startActivity returns at once, so the bounce animation still starts on the
                // button while the new screen opens.
                startActivity(new Intent(MainActivity.this, MainMakeup.class));
                start_app_button.startAnimation(animBounce);
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Back presses go to the open menu first: one press closes it, and only a press with the
        // menu closed finishes the activity.
        if (colorActivity.isOpened()){
            colorActivity.closeMenu();
        }else {
            finish();
        }
    }
}
