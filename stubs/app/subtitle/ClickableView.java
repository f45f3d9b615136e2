// Stand-in for a library view whose click the shared click handler forwards.
package app.subtitle;

import android.view.View;

public abstract class ClickableView {

    public static void onViewClicked(ClickableView clickableView, View view) {
    }
}
