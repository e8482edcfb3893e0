/*
 * Walks the user through a ViewPager of intro pages, one per entry of the titles array. A row of
 * dot TextViews marks the current page, and a button advances or, on the last page, opens boygirl.
 * Each page change recolours the dots, updates the button label, may show a one-time rating dialog
 * on the third page, and calls ShowAds on the shared counter. A native ad fills the template view
 * when it arrives. The page count comes from Splash.PAGES, so Splash.onCreate must have set it in
 * this process first.
 */
package telvelin.telvelin;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.google.android.ads.nativetemplates.NativeTemplateStyle;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

public class Slideer extends AppCompatActivity {
    private ViewPager viewPager;
    private SliderAdapter sliderAdapter;
    private LinearLayout dotsLayout;
    /**
     * previousPage lets onPageSelected grey out the old dot, and currentPage drives the button's
     * next-or-finish choice.
     */
    private int previousPage=0,currentPage=0;
    private Button btn;
    private SharedPreferences save;
    private SharedPreferences.Editor editor;
    private InterstitialAd mInterstitialAd;

    /**
     * Limits the rating dialog to once per instance of this screen. The saved "rate" flag limits
     * it across launches once the user taps rate.
     */
    private boolean rateShown = false;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.slideer);

        // The listener looks up my_template only when an ad arrives, so it relies on
        // setContentView having already run.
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
        // Reloading after each close keeps an ad ready for the next ShowAds call.
        mInterstitialAd.setAdListener((new AdListener() {
            @Override
            public void onAdClosed() {
                mInterstitialAd.loadAd(new AdRequest.Builder().build());
            }
        }));

        save = getSharedPreferences("savefile", MODE_PRIVATE);
        editor = save.edit();





        viewPager = findViewById(R.id.splash_viewpager);
        sliderAdapter = new SliderAdapter(this);
        viewPager.setAdapter(sliderAdapter);
        viewPager.addOnPageChangeListener(pageChangeListener);
        dotsLayout = findViewById(R.id.layout);
        // Dot i is added at position i, so child index i in dotsLayout is the dot for page i,
        // which onPageSelected relies on.
        for (int i = 0; i < Splash.PAGES; i++) {
            final TextView txt = new TextView(this);
            txt.setId(i);
            if (i == 0) {
                txt.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.used));
                previousPage = 0;
            } else
                txt.setTextColor(ContextCompat.getColor(getApplicationContext(),R.color.not_used));
            txt.setText("●");
            txt.setTextSize(20);


            dotsLayout.addView(txt);
        }
        btn = findViewById(R.id.btn);

        btn.setText("Next");
        btn.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // On the last page (index PAGES - 1) the button starts boygirl without finishing
                // this screen. On any other page it moves one page ahead, which in turn fires
                // onPageSelected.
                if (currentPage == Splash.PAGES - 1) {
                    startActivity(new Intent(Slideer.this, boygirl.class));
                } else {
                    viewPager.setCurrentItem(currentPage + 1);
                }
            }
        });

    }

    /**
     * This listener also fires when the button changes the page, not only on swipes.
     */
    ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int i, float v, int Pixels) {

        }

        @Override
        public void onPageSelected(int i) {
            // The new dot is coloured before the old one is cleared. With PAGES at 4, moving from
            // page 1 to page 2 colours child 2 and greys child 1.
            currentPage = i;
            ((TextView) dotsLayout.getChildAt(i)).setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.used));
            ((TextView) dotsLayout.getChildAt(previousPage)).setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.not_used));
            previousPage = i;


            // The label reads "Finish" only on the last page; moving back from it resets the label
            // to "next".
            if (i == Splash.PAGES - 1) {
                btn.setText("Finish");
            } else {
                btn.setText("next");
            }
            // Index 2 is the third page, so with fewer than three pages this never fires. All
            // three terms are checked each time, and they only read values.
            if (i ==2 &save.getBoolean("rate",false)==false&rateShown==false) {
                showDialogRate();
                rateShown=true;
            }

            // Every page change counts toward the interstitial counter, so swiping through the
            // pages alone can trigger ads.
            ShowAds();
        }

        @Override
        public void onPageScrollStateChanged(int i) {

        }
    };

    private void ShowAds() {
        // Shows the ad when the stored count is a multiple of ADS and the ad is loaded, then adds
        // one either way.
        if (save.getInt("ad",0)%Splash.ADS==0&mInterstitialAd.isLoaded())
            mInterstitialAd.show();
        editor.putInt("ad",save.getInt("ad",0)+1);
        editor.apply();
    }

    private void showDialogRate() {
        final Dialog dialog_rate = new Dialog(this);
        dialog_rate.setContentView(R.layout.dialog_rate);

        Button btn_rate = dialog_rate.findViewById(R.id.btn_rate);

        btn_rate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog_rate.dismiss();
                // The flag is saved before the store is opened, so the dialog stays suppressed
                // even if opening the store goes elsewhere.
                editor.putBoolean("rate",true);
                editor.apply();
                try {
                    // The market URI targets an installed store app. If no app handles it,
                    // ActivityNotFoundException leads to the web page for the same package.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id" + "=" + getPackageName())));
                } catch (ActivityNotFoundException anfe) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id" + "=" + getPackageName())));
                }
            }
        });

        // A transparent window background lets the dialog layout's own shape show instead of the
        // default dialog frame.
        dialog_rate.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        dialog_rate.show();
    }
}
