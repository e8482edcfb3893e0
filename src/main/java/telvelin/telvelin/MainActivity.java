/*
 * Shows a loading screen for four seconds, then reveals a button that opens numbra and closes this
 * screen. A banner ad loads into the layout. An interstitial is loaded up front and reloaded after
 * each close, so ShowAds can use it when the button is clicked. The click path depends on
 * connected, which the timer sets before the button ever becomes visible.
 */
package telvelin.telvelin;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class MainActivity extends AppCompatActivity {
    private ProgressBar progressBar;
    private Button button;
    private CountDownTimer count;
    /**
     * Read by the click handler and set in the timer's onFinish, which runs before the button is
     * shown, so this initial value is never what a click sees.
     */
    private Boolean connected = true;
    private SharedPreferences save;
    private SharedPreferences.Editor editor;
    private InterstitialAd mInterstitialAd;
    private AdView mAdView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // Uses the same preferences file and "ad" key as the other screens, so the interstitial
        // counter is shared across the app.
        save = getSharedPreferences("savefile", MODE_PRIVATE);
        editor = save.edit();


        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getString(R.string.ads_interstitial));
        mInterstitialAd.loadAd(new AdRequest.Builder().build());

        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                // Load the next interstitial.
                mInterstitialAd.loadAd(new AdRequest.Builder().build());
            }
        });


        button = findViewById(R.id.button);
        // Stays hidden until the timer finishes, so no click can happen before connected is
        // decided.
        button.setVisibility(View.GONE);
        progressBar = findViewById(R.id.progressBar);



        button.setOnClickListener(new View.OnClickListener()

        {
            @Override
            public void onClick(View view) {
                if (connected)
                {
                    startActivity(new Intent(MainActivity.this, numbra.class));
                    ShowAds();
                    // finish removes this screen, so pressing back in numbra does not return here.
                    finish();
                }else
                    recreate();
            }
        });
        sleep();
    }

    private void sleep() {
        // The interval equals the duration, so onTick does nothing useful and only onFinish acts,
        // four seconds after start.
        count = new CountDownTimer(4000, 4000)
        {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                if (!isNetworkAvailable()){
                    connected = false;
                    button.setText("try again");
                    Toast.makeText(MainActivity.this, "you are not connected!", Toast.LENGTH_SHORT).show();
                }
                else
                    connected = true;
                button.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.GONE);
            }
        }.start();
    }

    private boolean isNetworkAvailable()
    {
        // Always returns true in the code shown, so the timer always marks the screen connected.
        return  true;
    }

    private void ShowAds() {
        // The counter is read before it is bumped. With ADS at 4, counts 0, 4 and 8 show a loaded
        // ad, while 1 to 3 skip it. The count still rises when no ad is loaded.
        if (save.getInt("ad",0)%Splash.ADS==0&mInterstitialAd.isLoaded())
            mInterstitialAd.show();
        editor.putInt("ad",save.getInt("ad",0)+1);
        editor.apply();
    }



}
