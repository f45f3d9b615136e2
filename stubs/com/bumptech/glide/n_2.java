// Stand-in for Glide's RequestManager under its obfuscated name, handing on to the real one: m()
// starts a Drawable request, r(url) one that loads the url.
package com.bumptech.glide;

public final class n_2 {

    private final RequestManager manager;

    public n_2(RequestManager manager) {
        this.manager = manager;
    }

    public m_2 m() {
        return new m_2(manager.asDrawable());
    }

    public m_2 r(String model) {
        return new m_2(manager.load(model));
    }
}
