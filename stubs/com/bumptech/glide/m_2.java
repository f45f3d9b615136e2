// Stand-in for Glide's RequestBuilder under its obfuscated name, handing on to the real one:
// u0 load, m0_3 transition, h error, V placeholder, s0 listener, r0 into an ImageView.
package com.bumptech.glide;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.ViewTarget;

public final class m_2 {

    private RequestBuilder<Drawable> builder;

    public m_2(RequestBuilder<Drawable> builder) {
        this.builder = builder;
    }

    public m_2 u0(Object model) {
        builder = builder.load(model);
        return this;
    }

    public m_2 m0_3(TransitionOptions<?, ? super Drawable> transition) {
        builder = builder.transition(transition);
        return this;
    }

    public m_2 h(int errorId) {
        builder = builder.error(errorId);
        return this;
    }

    public m_2 V(int placeholderId) {
        builder = builder.placeholder(placeholderId);
        return this;
    }

    public m_2 s0(RequestListener<Drawable> listener) {
        builder = builder.listener(listener);
        return this;
    }

    public ViewTarget<ImageView, Drawable> r0(ImageView view) {
        return builder.into(view);
    }
}
