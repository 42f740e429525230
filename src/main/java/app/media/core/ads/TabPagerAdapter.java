package app.media.core.ads;

import app.ads.AppConfig;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

/**
 * Pages of the launcher: the first is the config screen; the others stay empty.
 */
public class TabPagerAdapter extends FragmentPagerAdapter {
    public final int count;

    public TabPagerAdapter(FragmentManager fm, int count) {
        super(fm);
        this.count = count;
    }

    @Override
    public Fragment getItem(int position) {
        return position == 0 ? new AppConfig() : new Fragment();
    }

    @Override
    public int getCount() {
        return count;
    }
}
