package jp.welbefen;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/**
 * The start command: runs MainActivity as Android starts it, prints the screen as the engine
 * stand-in draws it, then performs the taps given in -Dtaps ("x,y" points and "wait:seconds"),
 * printing the screen after each. Run only by name: mvn -q test -Dtest=Launch -Dtaps="400,240 wait:3"
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {

    @Test
    public void run() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        print("start", activity);
        for (String step : System.getProperty("taps", "").trim().split("\\s+")) {
            if (step.isEmpty()) {
                continue;
            }
            if (step.startsWith("wait:")) {
                ShadowLooper.idleMainLooper((long) (Float.parseFloat(step.substring(5)) * 1000),
                        TimeUnit.MILLISECONDS);
            } else {
                String[] xy = step.split(",");
                activity.getSettingsStore().tap(Float.parseFloat(xy[0]), Float.parseFloat(xy[1]));
                ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
            }
            print(step, activity);
        }
    }

    private static void print(String step, MainActivity activity) {
        System.out.println("=== after " + step + (activity.isFinishing() ? " (activity finished)" : "") + " ===");
        System.out.println(activity.getSettingsStore().drawScene());
    }
}
