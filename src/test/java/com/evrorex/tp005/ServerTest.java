/*
 * Base class of the screen tests. Its @Before restarts ApiServer before any subclass @Before runs,
 * so every test starts from the data file with no logins or favourites. The helpers wait for
 * answers, log in through the real Login screen and read back started activities.
 */
package com.evrorex.tp005;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.evrorex.tp005.other.Login;
import com.evrorex34099yuneb.templte.R;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

import stubserver.ApiServer;

/** Each test runs the app's screens against the stand-in server, started afresh from its data. */
public abstract class ServerTest {

	@Before
	public void startServer() {
		ApiServer.start();
	}

	/** Idles the main looper until the screen shows the server's answer, 15 s at most. */
	public static void waitFor(BooleanSupplier shown) {
		// The server answers on its own threads, and what the app posts back to the main looper
		// runs only when the loop idles it, every 50 ms.
		long end = System.currentTimeMillis() + 15000;
		while (!shown.getAsBoolean()) {
			if (System.currentTimeMillis() > end) {
				fail("the screen never showed the answer");
			}
			try {
				Thread.sleep(50);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	/** Logs in through the Login screen, as a user does; returns it once it has closed or answered. */
	public static Login login(String username, String password) {
		Login login = Robolectric.buildActivity(Login.class).setup().get();
		((EditText) login.findViewById(R.id.username)).setText(username);
		((EditText) login.findViewById(R.id.password)).setText(password);
		// Counting the toasts first lets the wait end on a new toast even when an earlier step
		// left one behind.
		int toasts = ShadowToast.shownToastCount();
		login.findViewById(R.id.login).performClick();
		waitFor(() -> login.isFinishing() || ShadowToast.shownToastCount() > toasts);
		return login;
	}

	/** The next screen the activity started. */
	public static Intent next(Activity activity) {
		return shadowOf(activity).getNextStartedActivity();
	}
}
