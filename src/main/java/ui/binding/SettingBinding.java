/*
 * Looks up the settings screen's value texts by id from the given root, once, so the screen can
 * write each setting's current value into them. getRoot returns the root for core.LayoutBinding.
 */
package ui.binding;

import android.view.View;
import android.widget.TextView;

import com.ytmh.phone.tv.R;

import core.LayoutBinding;

/**
 * The value texts of activity_setting.
 */
public final class SettingBinding implements LayoutBinding {
    public final View root;
    public final TextView vodText;
    public final TextView liveText;
    public final TextView wallText;
    public final TextView homeText;
    public final TextView playerText;
    public final TextView decodeText;
    public final TextView scaleText;
    public final TextView qualityText;
    public final TextView renderText;
    public final TextView sizeText;
    public final TextView offScreenText;
    public final TextView proxyText;
    public final TextView backupText;
    public final TextView cacheText;
    public final TextView versionText;

    /**
     * Each field is a TextView, so each id here must name a TextView, or a subclass of one, in the
     * root's layout, or the constructor throws ClassCastException. An id that is absent leaves its
     * field null.
     */
    public SettingBinding(View root) {
        this.root = root;
        vodText = root.findViewById(R.id.vodText);
        liveText = root.findViewById(R.id.liveText);
        wallText = root.findViewById(R.id.wallText);
        homeText = root.findViewById(R.id.homeText);
        playerText = root.findViewById(R.id.playerText);
        decodeText = root.findViewById(R.id.decodeText);
        scaleText = root.findViewById(R.id.scaleText);
        qualityText = root.findViewById(R.id.qualityText);
        renderText = root.findViewById(R.id.renderText);
        sizeText = root.findViewById(R.id.sizeText);
        offScreenText = root.findViewById(R.id.offScreenText);
        proxyText = root.findViewById(R.id.proxyText);
        backupText = root.findViewById(R.id.backupText);
        cacheText = root.findViewById(R.id.cacheText);
        versionText = root.findViewById(R.id.versionText);
    }

    @Override
    public View getRoot() {
        return root;
    }
}
