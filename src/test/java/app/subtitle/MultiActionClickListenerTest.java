package app.subtitle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBuild;

import app.util.ButtonAction;

/** The default kind: a dialog button acting by its label. */
@RunWith(RobolectricTestRunner.class)
public class MultiActionClickListenerTest {

    @Test
    public void launcherButtonOnAnOceDeviceOpensItsOwnResolver() {
        ShadowBuild.setManufacturer("OCE");
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        new MultiActionClickListener(new ButtonAction("管理启动器", activity, null), -1).onClick(null);
        assertEquals("com.huawei.android.internal.app.HwResolverActivity",
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(shadowOf(activity).getNextStartedActivity().hasCategory(Intent.CATEGORY_HOME));
    }

    @Test
    public void exitButtonFinishesTheScreenOnTop() {
        Activity below = Robolectric.buildActivity(Activity.class).setup().get();
        Activity top = Robolectric.buildActivity(Activity.class).setup().get();
        new MultiActionClickListener(new ButtonAction("退出应用", below, null), -1).onClick(null);
        assertTrue(top.isFinishing());
    }
}
