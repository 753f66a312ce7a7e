package stubhost;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.raltedex.businessclient.activity.InitActivity;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Android around the app, under Robolectric: starts InitActivity with the manifest's App,
 * creates each activity and service that the app starts, does the steps it is given as a user would
 * (type:ID:TEXT, tap:ID, row:LIST_ID:N) and prints each screen reached. Usage: Launcher [STEP ...]
 */
public class Launcher {

	private static final List<Activity> STACK = new ArrayList<>();

	public static void main(String[] args) {
		System.setProperty("launcher.steps", String.join(" ", args));
		Result result = JUnitCore.runClasses(Run.class);
		result.getFailures().forEach(failure -> System.out.println(failure.getTrace()));
		System.exit(result.wasSuccessful() ? 0 : 1);
	}

	@RunWith(RobolectricTestRunner.class)
	public static class Run {
		@Test
		public void run() throws Exception {
			Activity screen = start();
			print(screen);
			for (String step : System.getProperty("launcher.steps").split(" +")) {
				if (!step.isEmpty()) {
					System.out.println("> " + step);
					screen = step(screen, step.split(":", 3));
					print(screen);
				}
			}
		}
	}

	public static Activity start() throws Exception {
		STACK.clear();
		STACK.add(Robolectric.buildActivity(InitActivity.class).setup().get());
		return settle();
	}

	/** Plays Android's part until the app has been quiet for half a second; returns the top open screen. */
	public static Activity settle() throws Exception {
		ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
		long quiet = System.currentTimeMillis();
		while (System.currentTimeMillis() - quiet < 500) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
			Intent intent = app.getNextStartedService();
			if (intent != null) {
				// Each start intent creates a new service with start id 1, unlike Android, which
				// reuses a running service and calls only onStartCommand, with a rising id.
				Robolectric.buildService(cls(intent), intent).create().startCommand(0, 1);
			} else if ((intent = app.getNextStartedActivity()) != null) {
				// The activity is set up on top without pausing the one below, and intent flags
				// are ignored, unlike Android.
				STACK.add(Robolectric.buildActivity(cls(intent), intent).setup().get());
			} else {
				Thread.sleep(20);
				continue;
			}
			quiet = System.currentTimeMillis();
		}
		// Finished activities are only dropped, getting no further lifecycle calls, and the one
		// below is not resumed, unlike Android.
		STACK.removeIf(Activity::isFinishing);
		return STACK.isEmpty() ? null : STACK.get(STACK.size() - 1);
	}

	@SuppressWarnings("unchecked")
	private static <T> Class<T> cls(Intent intent) throws ClassNotFoundException {
		return (Class<T>) Class.forName(intent.getComponent().getClassName());
	}

	/** Does one step on the screen (type:ID:TEXT, tap:ID, row:LIST_ID:N), then settles. */
	public static Activity step(Activity screen, String... step) throws Exception {
		View view = screen.findViewById(screen.getResources().getIdentifier(step[1], "id", screen.getPackageName()));
		if (step[0].equals("type")) {
			((TextView) view).setText(step[2]);
		} else if (step[0].equals("tap")) {
			view.performClick();
		} else {
			ListView list = (ListView) view;
			int position = Integer.parseInt(step[2]);
			list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
		}
		return settle();
	}

	/** The texts that the screen shows. */
	public static List<String> texts(Activity screen) {
		List<String> texts = new ArrayList<>();
		collect(screen.getWindow().getDecorView(), texts);
		return texts;
	}

	private static void collect(View view, List<String> texts) {
		if (view instanceof TextView && view.isShown() && ((TextView) view).length() > 0) {
			texts.add(((TextView) view).getText().toString());
		}
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			collect(((ViewGroup) view).getChildAt(i), texts);
		}
	}

	private static void print(Activity screen) {
		System.out.println(screen == null ? "(no screen open)" : screen.getClass().getSimpleName() + " " + texts(screen));
		System.out.println("  last toast: " + ShadowToast.getTextOfLatestToast());
	}
}
