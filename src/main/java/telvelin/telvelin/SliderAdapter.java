/*
 * Feeds the intro ViewPager one inflated page per position, setting titles[i] as the page's text
 * and returning the view itself as the page key. The page count is Splash.PAGES, which equals the
 * titles array's length only after Splash.onCreate has run.
 */
package telvelin.telvelin;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

public class SliderAdapter extends PagerAdapter {
    Context context;
    LayoutInflater layoutInflater;
    private SharedPreferences save;
    private SharedPreferences.Editor editor;



    public SliderAdapter(Context contex) {
        this.context = contex;
    }

    @Override
    public int getCount() {
        return Splash.PAGES;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        // This holds because instantiateItem returns the view itself as the key object.
        return view == o;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int i) {
        layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = layoutInflater.inflate(R.layout.slidelayout, container, false);

        TextView txt = view.findViewById(R.id.txt1);
        // Position i runs from 0 to getCount() - 1, so the titles array must have at least PAGES
        // entries for titles[i] to exist.
        String [] titles = context.getResources().getStringArray(R.array.titles);
        txt.setText(titles[i]);

        // PagerAdapter requires instantiateItem to add its own view to the container; destroyItem
        // removes that same object.
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);

    }
}
