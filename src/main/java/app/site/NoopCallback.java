package app.site;

public final class NoopCallback extends com.bumptech.glide.e_2 {
    @Override
    public final void A() {
    }
}
