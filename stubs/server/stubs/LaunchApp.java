package stubs;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.text.InputType;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.talrera.app.R;
import com.talrera.app.views.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/**
 * Starts the app as its host would: the web service stand-in, then the launcher activity under
 * Robolectric, printing what each screen shows. With -Dapp.user and -Dapp.password it also signs
 * in and prints the next screen.
 *
 *   mvn -q test -Dtest=LaunchApp -Dsurefire.failIfNoSpecifiedTests=false [-Dapp.user=aarav -Dapp.password=pass1]
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchApp {

    @Test
    public void launch() throws Exception {
        SchoolServer server = SchoolServer.start(Integer.parseInt(System.getProperty("http.proxyPort")));
        try {
            Activity screen = Robolectric.buildActivity(SplashActivity.class).setup().get();
            print(screen);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
            screen = open(shadowOf(screen).getNextStartedActivity());
            print(screen);
            String user = System.getProperty("app.user");
            if (user != null && screen.findViewById(R.id.et_user_name) != null) {
                ((EditText) screen.findViewById(R.id.et_user_name)).setText(user);
                ((EditText) screen.findViewById(R.id.et_password)).setText(System.getProperty("app.password", ""));
                screen.findViewById(R.id.btn_login).performClick();
                Intent next = null;
                for (int i = 0; i < 500 && next == null; i++) {
                    shadowOf(Looper.getMainLooper()).idle();
                    Thread.sleep(10);
                    next = shadowOf(screen).getNextStartedActivity();
                }
                print(screen);
                if (next != null) {
                    Activity after = open(next);
                    for (int i = 0; i < 50; i++) {
                        shadowOf(Looper.getMainLooper()).idle();
                        Thread.sleep(10);
                    }
                    print(after);
                }
            }
        } finally {
            server.stop();
        }
    }

    private static Activity open(Intent intent) throws ClassNotFoundException {
        @SuppressWarnings("unchecked")
        Class<Activity> screen = (Class<Activity>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static void print(Activity activity) {
        System.out.println("== " + activity.getClass().getSimpleName()
                + (activity.getTitle() != null ? " \"" + activity.getTitle() + "\"" : ""));
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        print(root);
    }

    private static void print(View view) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            boolean secret = (text.getInputType() & InputType.TYPE_TEXT_VARIATION_PASSWORD) != 0;
            String shown = text.getText().length() == 0 ? (text.getHint() != null ? "[" + text.getHint() + "]" : "")
                    : secret ? text.getText().toString().replaceAll(".", "*") : text.getText().toString();
            if (shown.length() > 0) System.out.println("   " + shown);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) print(group.getChildAt(i));
        }
    }
}
