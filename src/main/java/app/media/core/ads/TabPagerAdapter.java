package app.media.core.ads;

import app.ads.AppConfig;

/**
 * Pages of the launcher: the first is the config screen; the others stay empty.
 */
public class TabPagerAdapter extends c.n.b.h0 {
    public final int count;

    public TabPagerAdapter(c.n.b.c0 fm, int count) {
        super(fm);
        this.count = count;
    }

    @Override
    public c.n.b.m m(int position) {
        return position == 0 ? new AppConfig() : new c.n.b.m();
    }

    @Override
    public int c() {
        return count;
    }
}
