package app.ads;

import e.j.b.b.a.a_2;
import e.j.b.b.a.l;

/**
 * Both close paths clear owner.outer.pendingBanner.
 */
public class BannerCloseCallback extends l {

    public final BannerOwner owner;

    public BannerCloseCallback(BannerOwner owner) {
        this.owner = owner;
    }

    @Override
    public void c() {
    }
    // Called when fullscreen content failed to show
    @Override
    public void b(a_2 adError) {
        owner.outer.pendingBanner = null;
    }

    // Called when fullscreen content is dismissed

    @Override
    public void a() {
        owner.outer.pendingBanner = null;

    }
}
