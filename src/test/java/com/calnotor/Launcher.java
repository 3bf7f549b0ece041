/*
 * Launches the app's launcher activity under Robolectric and drives it through the steps read from
 * the steps property, printing the app's visible views after each one. The screens stack mirrors
 * Android's back stack: start pushes a controller, and follow pushes the next started activity or
 * pops a finishing one. Each step idles the main looper before follow runs, so clicks have taken
 * effect before started or finished activities are checked. A step's toast is reported only if the
 * toast count rose during that step. At the end it prints the results log if the app wrote one.
 */
package com.calnotor;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.content.res.Configuration;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayDeque;
import java.util.Deque;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * The start: runs the app under Robolectric as Android would, on a device with external storage
 * mounted, and takes the steps given in -Dsteps (comma separated) one by one:
 * the id name of a view to press, =TEXT to type TEXT into getInput, rotate to turn the screen,
 * wait:SECONDS to let that much real time pass. Not run by a plain mvn test:
 *   mvn test -Dtest=Launcher -Dsteps=butt_easy,=12,button1,button2,butt_exit
 */
@RunWith(RobolectricTestRunner.class)
public class Launcher {
	/**
	 * The top is the current screen; an empty stack means the app has closed, and the step loop
	 * then stops.
	 */
	private final Deque<ActivityController<? extends Activity>> screens = new ArrayDeque<>();

	@Test
	public void run() throws Exception {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		// The manifest's launcher activity is resolved, restricted to this package, instead of
		// naming a class.
		Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setPackage(RuntimeEnvironment.getApplication().getPackageName());
		ResolveInfo launcher = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(main, 0);
		// Setting the class name gives the intent a component, which start reads through
		// getComponent.
		start(main.setClassName(launcher.activityInfo.packageName, launcher.activityInfo.name));
		print("start");
		// An unset property splits into one empty string, and a doubled comma gives one too; the
		// next line skips both.
		for (String step : System.getProperty("steps", "").split(",")) {
			if (step.isEmpty()) continue;
			if (screens.isEmpty()) {
				System.out.println("The app is closed: " + step + " is not taken.");
				break;
			}
			// The count is taken before the step, so only toasts shown by this step are printed.
			int toasts = ShadowToast.shownToastCount();
			Activity activity = screens.peek().get();
			if (step.equals("rotate")) {
				// The orientation is flipped from the current one, so repeated rotate steps
				// alternate between portrait and landscape.
				boolean land = activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
				RuntimeEnvironment.setQualifiers(land ? "+port" : "+land");
				// configurationChange applies the new qualifiers to the activity; visible is
				// called again so the views can be printed.
				screens.peek().configurationChange().visible();
			} else if (step.startsWith("wait:")) {
				// Real time only: wait:1.5 sleeps 1500 ms.
				Thread.sleep((long) (Double.parseDouble(step.substring(5)) * 1000));
			} else if (step.startsWith("=")) {
				((EditText) activity.findViewById(R.id.getInput)).setText(step.substring(1));
			} else {
				// The id is looked up by its resource name; a name with no view on the current
				// screen takes the else branch.
				View view = activity.findViewById(activity.getResources().getIdentifier(step, "id", activity.getPackageName()));
				if (view != null) view.performClick();
				else System.out.println("No view " + step + " on this screen.");
			}
			// Runs what the step posted, so a started activity or a finish is visible to follow.
			shadowOf(Looper.getMainLooper()).idle();
			follow();
			print(step);
			if (ShadowToast.shownToastCount() > toasts) System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
		}
		File log = new File(Environment.getExternalStorageDirectory(), "math/percentage.htm");
		if (log.exists()) System.out.println("== math/percentage.htm ==\n" + new String(Files.readAllBytes(log.toPath())));
	}

	private void start(Intent intent) throws ClassNotFoundException {
		// The class comes from the component name set on the intent.
		Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
		// setup takes the activity through creation to resumed.
		screens.push(Robolectric.buildActivity(cls, intent).setup());
	}

	/** Starts the activity that the current one starts, or goes back when the current one finishes. */
	private void follow() throws ClassNotFoundException {
		Activity activity = screens.peek().get();
		// Reading the next started activity also takes it off the queue, so the same start is not
		// followed twice.
		Intent next = shadowOf(activity).getNextStartedActivity();
		if (next != null) {
			// The covered screen is paused and stopped before the new one is pushed, as Android
			// does.
			screens.peek().pause().stop();
			start(next);
		} else if (activity.isFinishing()) {
			screens.pop().pause().stop().destroy();
			// The previous screen, if any, returns through restart and resume.
			if (!screens.isEmpty()) screens.peek().restart().resume();
		}
	}

	private void print(String step) {
		System.out.println("== after " + step + " ==");
		if (screens.isEmpty()) System.out.println("(the app is closed)");
		else print(screens.peek().get().getWindow().getDecorView());
	}

	/**
	 * Depth first: a view that is not shown is skipped together with its children.
	 */
	private void print(View view) {
		if (!view.isShown()) return;
		// The shift keeps the top byte of the id; views outside that range are not printed, but
		// their children are still walked.
		if (view.getId() >>> 24 == 0x7f) { // the app's own ids
			String name = view.getResources().getResourceEntryName(view.getId());
			// Buttons and edit fields are TextViews too, so they print as name: text.
			System.out.println(view instanceof TextView ? name + ": " + ((TextView) view).getText() : name);
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i));
		}
	}
}
