/*
 * Gives every app test the same start and end: before each test a new server listens on the port
 * named by http.proxyPort, the stored session singleton is cleared, ButterKnife clicks are
 * re-enabled and runtime permissions are granted; after it the server stops. Network answers are
 * handled on the main looper, so the helpers pump that looper while they wait: waitUntil polls a
 * condition, settle waits a fixed time, and nextStarted and signIn build on waitUntil. Tests sign
 * in first so the stored session belongs to the intended user.
 */
package com.talrera.app;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;


import com.talrera.app.service.config.SharedStorage;
import com.talrera.app.views.activity.LoginActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.util.concurrent.Callable;

import stubs.SchoolServer;

/**
 * Base of the app's tests: a fresh web service stand-in per test on the port the proxy setting
 * names, a fresh stored session, and helpers that wait for the network as the user would.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    protected SchoolServer server;

    @Before
    public void startServer() throws Exception {
        // parseInt throws NumberFormatException when the property is unset, so the test JVM must
        // be given it.
        server = SchoolServer.start(Integer.parseInt(System.getProperty("http.proxyPort")));
        // The stored session is a process-wide singleton; each test starts signed out.
        Field instance = SharedStorage.class.getDeclaredField("instance");
        // setAccessible lets the private static field be written; the null target is allowed
        // because the field is static.
        instance.setAccessible(true);
        instance.set(null, null);
        // A click disables ButterKnife's clicks until a posted runnable re-enables them; a test
        // that ends before it runs would leave the next test's clicks disabled.
        Field enabled = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.set(null, true);
        // The user has granted storage and camera, so screens do not ask again.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    protected static SharedStorage storage() {
        return SharedStorage.getInstance(RuntimeEnvironment.getApplication());
    }

    /** Runs the main looper until the condition holds (network answers arrive on it). */
    protected static void waitUntil(Callable<Boolean> condition) {
        // The deadline is 15 seconds of wall-clock time from the first call.
        long end = System.currentTimeMillis() + 15000;
        try {
            // The condition is checked before the looper runs, so one that already holds returns
            // at once without handling anything pending.
            while (!condition.call()) {
                if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting");
                // Runs everything queued on the main looper; the 10 ms sleep gives background
                // network threads time to post their answers.
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(10);
            }
        } catch (AssertionError e) {
            // Rethrown unchanged so the timeout, or an assertion failing inside the condition, is
            // not wrapped again.
            throw e;
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** Lets pending network answers arrive and be handled. */
    protected static void settle() {
        // Unlike waitUntil it always waits the full 700 ms, for checks that something did not
        // happen, where there is nothing to wait for.
        long end = System.currentTimeMillis() + 700;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Waits for the activity to start its next screen and returns that intent. */
    protected static Intent nextStarted(final Activity activity) {
        final Intent[] next = new Intent[1];
        // getNextStartedActivity takes the intent off the queue, so a later call waits for a
        // further start instead of returning the same one.
        waitUntil(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }

    /** Signs in on the login screen as a user would and returns the intent of the next screen. */
    protected static Intent signIn(String userName, String password) {
        // setup() takes the activity through create, start, resume and visible, so its views exist
        // to be filled.
        ActivityController<LoginActivity> login = Robolectric.buildActivity(LoginActivity.class).setup();
        LoginActivity activity = login.get();
        ((EditText) activity.findViewById(R.id.et_user_name)).setText(userName);
        ((EditText) activity.findViewById(R.id.et_password)).setText(password);
        activity.findViewById(R.id.btn_login).performClick();
        return nextStarted(activity);
    }

    protected static <T extends Activity> T start(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    protected static <T extends Activity> T start(Class<T> screen) {
        return start(screen, new Intent(RuntimeEnvironment.getApplication(), screen));
    }

    protected static String text(View root, int id) {
        // Throws ClassCastException when the view with that id is not a TextView.
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
