// Stand-in for CustomActivityOnCrash under its obfuscated name. b holds the config that the app
// sets; a crash hands it to the real library (installed by its CaocInitProvider) before the
// library's own handler runs.
package q4;

import cat.ereza.customactivityoncrash.config.CaocConfig;

import s4.a_2;

public final class c_2 {

    public static a_2 b = new a_2();

    static {
        Thread.UncaughtExceptionHandler next = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, error) -> {
            a_2 config = b;
            CaocConfig.Builder.create()
                    .backgroundMode(config.a)
                    .enabled(config.b)
                    .showErrorDetails(config.c)
                    .showRestartButton(config.d)
                    .logErrorOnRestart(config.e)
                    .trackActivities(config.f)
                    .minTimeBetweenCrashesMs(config.g)
                    .errorDrawable(config.h)
                    .errorActivity(config.i)
                    .restartActivity(config.j)
                    .eventListener(config.k)
                    .apply();
            if (next != null) {
                next.uncaughtException(thread, error);
            }
        });
    }
}
