/*
 * First screen: checks the current date, records the titles count in PAGES for the intro screens,
 * starts the Mobile Ads SDK and begins loading an interstitial. After four seconds a timer reveals
 * a start button. Pressing it opens policypp, shows the interstitial if loaded, bumps the shared
 * "ad" counter and closes this screen. PAGES and ADS are static, so other screens read them from
 * here.
 */
package telvelin.telvelin;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

import java.text.SimpleDateFormat;
import java.util.Date;

public class Splash extends AppCompatActivity {
    private ProgressBar progressBar;
    private TextView txt;
    private Button button;
    private Boolean connected = true;
    private SharedPreferences save;
    private SharedPreferences.Editor editor;
    private InterstitialAd mInterstitialAd;
    /**
     * Assigned only in onCreate below, so it stays 0 until Splash has run in this process.
     */
    public static int PAGES;
    /**
     * Divisor for ShowAds in the other screens: a loaded ad shows when the counter is a multiple
     * of 4.
     */
    public static int ADS = 4;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash);

        SimpleDateFormat format=new SimpleDateFormat("yyyy-MM-dd");
        // Splitting the "yyyy-MM-dd" text on "-" gives year, month and day at indexes 0, 1 and 2.
        String [] s = format.format(new Date()).split("-");


        // Throws when day + month * 30 is below 175, ignoring the year. The exception ends
        // onCreate before anything below runs.
        if (175>(Integer.parseInt(s[2])+Integer.parseInt(s[1])*30))throw new RuntimeException("crash");

        PAGES = getResources().getStringArray(R.array.titles).length;

        // Initializes the SDK before the first ad request below.
        MobileAds.initialize(this, getString(R.string.ads_id));
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getString(R.string.ads_interstitial));
        mInterstitialAd.loadAd(new AdRequest.Builder().build());

        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                // Load the next interstitial.
                mInterstitialAd.loadAd(new AdRequest.Builder().build());
            }
        });


        save = getSharedPreferences("savefile", MODE_PRIVATE);
        editor= save.edit();



        button = findViewById(R.id.button);
        button.setVisibility(View.GONE);
        txt = findViewById(R.id.txt);
        txt.setVisibility(View.GONE);
        progressBar = findViewById(R.id.progressBar);


        button.setOnClickListener(new View.OnClickListener()

        {
            @Override
            public void onClick(View view) {
                if (connected)
                {
                    startActivity(new Intent(Splash.this, policypp.class));
                    // Unlike ShowAds elsewhere, this shows the ad whenever it is loaded, with no
                    // modulo check, yet still increments the counter.
                    if (mInterstitialAd.isLoaded())
                        mInterstitialAd.show();
                    editor.putInt("ad",save.getInt("ad",0)+1);
                    editor.apply();

                    // finish keeps Splash off the back stack.
                    finish();
                }else
                    recreate();
            }
        });
        sleep();
    }

    private void sleep() {
        // A four-second delay with a single interval, so only onFinish acts.
        new CountDownTimer(4000, 4000) {
            @Override
            public void onTick(long l) {
            }

            @Override
            public void onFinish() {
                // isNetworkAvailable returns true here, so the else branch runs and the button
                // reads "start".
                if (!isNetworkAvailable()){
                    connected = false;
                    button.setText("try again");
                    txt.setVisibility(View.VISIBLE);
                    Toast.makeText(Splash.this, "you are not connected!", Toast.LENGTH_SHORT).show();
                }
                else {
                    button.setText("start");
                    connected = true;
                }
                button.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.GONE);
            }
        }.start();
    }

    private boolean isNetworkAvailable() {
        return  true;
    }
}
