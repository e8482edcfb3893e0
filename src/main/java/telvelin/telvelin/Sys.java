/*
 * Lets the user pick one of two images, marking the pick by showing its background, and blocks
 * moving on until a pick is made. To2 then opens MainActivity and counts an ad event through
 * ShowAds. A native ad fills my_template when it loads, and the interstitial reloads after each
 * close. The pick itself is not saved; only the chosen flag matters.
 */
package telvelin.telvelin;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.google.android.ads.nativetemplates.NativeTemplateStyle;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

public class Sys extends AppCompatActivity {

    private ImageView male, female,bg_male,bg_female;
    /**
     * Never reset, so once either image is tapped, To2 goes through for the life of this instance.
     */
    private Boolean chosen = false;
    private SharedPreferences save;
    private SharedPreferences.Editor editor;
    private InterstitialAd mInterstitialAd;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sistem);


        // The listener calls findViewById, so it relies on setContentView having run above.
        new AdLoader.Builder(this, getString(R.string.ads_native))
                .forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                    @Override
                    public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                        // Show the ad.
                        NativeTemplateStyle styles = new NativeTemplateStyle.Builder().withMainBackgroundColor(new ColorDrawable(ContextCompat.getColor(getApplicationContext(), R.color.white))).build();
                        TemplateView template = findViewById(R.id.my_template);
                        template.setStyles(styles);
                        template.setNativeAd(unifiedNativeAd);

                    }

                }).build().loadAd(new AdRequest.Builder().build());
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getString(R.string.ads_interstitial));
        mInterstitialAd.loadAd(new AdRequest.Builder().build());
        // Reloading on close keeps an ad ready for the next ShowAds call.
        mInterstitialAd.setAdListener((new AdListener() {
            @Override
            public void onAdClosed() {
                mInterstitialAd.loadAd(new AdRequest.Builder().build());
            }
        }));

        // Same file and "ad" key as the other screens, so ShowAds here shares their count.
        save = getSharedPreferences("savefile", MODE_PRIVATE);
        editor = save.edit();

        male = findViewById(R.id.male);
        female = findViewById(R.id.female);
        bg_male=findViewById(R.id.bg_male);
        bg_female=findViewById(R.id.bg_female);

        // Both highlights start hidden. Each tap shows one and hides the other, so at most one is
        // visible.
        bg_male.setVisibility(View.INVISIBLE);
        bg_female.setVisibility(View.INVISIBLE);

        male.setOnClickListener(new View.OnClickListener()

        {
            @Override
            public void onClick(View v) {
                bg_male.setVisibility(View.VISIBLE);
                bg_female.setVisibility(View.INVISIBLE);
                chosen = true;
            }
        });
        female.setOnClickListener(new View.OnClickListener()

        {
            @Override
            public void onClick(View v) {
                bg_male.setVisibility(View.INVISIBLE);
                bg_female.setVisibility(View.VISIBLE);
                chosen = true;

            }
        });


    }

    /**
     * Public and taking a View, the shape of a click handler. This screen stays on the back stack
     * after it runs, since it never calls finish.
     */
    public void To2(View view)

    {
        if (chosen == false)
            Toast.makeText(getApplicationContext(), "please chose your System!", Toast.LENGTH_LONG).show();
        else {
            startActivity(new Intent(this, MainActivity.class));
            // The ad check runs after the next screen has been requested.
            ShowAds();
        }
    }

    private void ShowAds() {
        // With the count at 8 and ADS at 4, 8 % 4 is 0 and a loaded ad shows; the count becomes 9
        // either way.
        if (save.getInt("ad",0)%Splash.ADS==0&mInterstitialAd.isLoaded())
            mInterstitialAd.show();
        editor.putInt("ad",save.getInt("ad",0)+1);
        editor.apply();
    }
}
