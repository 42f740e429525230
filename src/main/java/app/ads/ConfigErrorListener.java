package app.ads;

public class ConfigErrorListener implements e.e.b.p.a_2 {
    public ConfigErrorListener(AppConfig config) {

    }

    /**
     * The error is discarded; no screen is started or finished.
     */
    @Override
    public void a(e.e.b.t error) {
    }
}
