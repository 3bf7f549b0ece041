/*
 * Tests MainActivity in each mode, reaching it as a user would: open builds the menu, presses a
 * mode button and starts MainActivity with the intent that press queued. exercise reads the shown
 * task, solution computes its answer, and answer types a value and presses button1. Tests compare
 * the views that follow: the correct and wrong columns, the two counters, the timer driven by
 * ShadowSystemClock, the time limit and grades of the timed modes, state kept over recreation, and
 * the HTML results log on external storage.
 */
package com.calnotor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Environment;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

/** Each test starts at the menu, presses a mode button and starts the Intent it sends, as Android would. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.calnotor") // the app reads Robolectric's clock
public class MainActivityTest {
	/**
	 * Matches the task text; group 2 holds a percent sign only in the A% of B form, e.g. "  12% of
	 * 50= " gives 12, %, 50.
	 */
	private static final Pattern EXERCISE = Pattern.compile(" *(\\d+)(%?) of (\\d+)= *");

	@Before
	public void mountExternalStorage() {
		// Runs before each test; the no-storage test overrides it afterwards.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
	}

	private static ActivityController<MainActivity> open(int modeButton) {
		menuactivity menu = Robolectric.setupActivity(menuactivity.class);
		menu.findViewById(modeButton).performClick();
		// The intent that the click queued is used to build MainActivity, so the screen gets
		// whatever the menu put in it.
		return Robolectric.buildActivity(MainActivity.class, shadowOf(menu).getNextStartedActivity()).setup();
	}

	private static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	private static boolean shown(Activity a, int id) {
		return a.findViewById(id).getVisibility() == View.VISIBLE;
	}

	private static Matcher exercise(Activity a) {
		Matcher m = EXERCISE.matcher(text(a, R.id.textView1));
		// The task text is the failure message, so a mismatch shows what was displayed.
		assertTrue(text(a, R.id.textView1), m.matches());
		return m;
	}

	/** "A% of B" gives A x B / 100; "C of B", with the answer in per cent, gives C x 100 / B. */
	private static int solution(Matcher m) {
		int left = Integer.parseInt(m.group(1)), right = Integer.parseInt(m.group(3));
		// Integer division truncates: 12% of 50 gives 12 x 50 / 100 = 6, and 17 of 34 gives 1700 /
		// 34 = 50.
		return m.group(2).isEmpty() ? left * 100 / right : left * right / 100;
	}

	private static void answer(Activity a, Object input) {
		((EditText) a.findViewById(R.id.getInput)).setText(String.valueOf(input));
		a.findViewById(R.id.button1).performClick();
	}

	@Test
	public void basicPracticeListsEachAnswerInItsColumnWithTheSolution() {
		// The first right answer fills row 0 of the correct column; undef shows the formula and
		// undef1 the result.
		MainActivity a = open(R.id.butt_easy).get();
		assertFalse(shown(a, R.id.proctext));
		Matcher m = exercise(a);
		int right = solution(m);
		answer(a, right);
		assertEquals("  " + m.group(1) + "% of " + m.group(3) + "= " + right, text(a, R.id.DC0));
		assertEquals(m.group(1) + "x" + m.group(3) + "/100", text(a, R.id.undef));
		assertEquals(" = " + right, text(a, R.id.undef1));
		assertTrue(shown(a, R.id.smj));
		assertFalse(shown(a, R.id.smn));
		assertEquals("1", text(a, R.id.count_corr));
		// counter counts wrong answers and count_corr counts right ones.
		assertEquals("0", text(a, R.id.counter));

		// Ten DC rows, ten EC rows and then eEnd make 21 places, indexed like the answers: row 20
		// is the 21st answer.
		int[] correct = {R.id.DC0, R.id.DC1, R.id.DC2, R.id.DC3, R.id.DC4, R.id.DC5, R.id.DC6, R.id.DC7, R.id.DC8, R.id.DC9,
				R.id.EC0, R.id.EC1, R.id.EC2, R.id.EC3, R.id.EC4, R.id.EC5, R.id.EC6, R.id.EC7, R.id.EC8, R.id.EC9, R.id.eEnd};
		int[] wrong = {R.id.D0, R.id.D1, R.id.D2, R.id.D3, R.id.D4, R.id.D5, R.id.D6, R.id.D7, R.id.D8, R.id.D9,
				R.id.E0, R.id.E1, R.id.E2, R.id.E3, R.id.E4, R.id.E5, R.id.E6, R.id.E7, R.id.E8, R.id.E9, R.id.eEnd1};
		// right and wrong in turn, then wrong and right, fill every row of both columns; from the 21st on eEnd or eEnd1
		for (int pass = 0; pass < 2; pass++) {
			if (pass == 1) a = open(R.id.butt_easy).get();
			// Pass 0 starts at 1 because the right answer above already filled row 0; pass 1
			// starts on a fresh screen at 0.
			for (int i = 1 - pass; i <= 21; i++) {
				// Pass 0 is wrong on odd i and pass 1 on even i, so each pass ends with 11 right
				// and 11 wrong, as checked below.
				boolean ok = (i + pass) % 2 == 0;
				// Adding 1 makes the answer wrong.
				int input = solution(exercise(a)) + (ok ? 0 : 1);
				answer(a, input);
				int row = Math.min(i, 20);
				assertTrue(text(a, (ok ? correct : wrong)[row]).endsWith("= " + input));
				// Each row holds one answer, so the other column's cell in that row stays empty.
				assertEquals("", text(a, (ok ? wrong : correct)[row]));
				assertEquals(ok, shown(a, R.id.smj));
				assertEquals(!ok, shown(a, R.id.smn));
			}
			assertEquals("11", text(a, R.id.count_corr));
			assertEquals("11", text(a, R.id.counter));
		}
	}

	@Test
	public void advancedPracticeAsksForTheBase() {
		MainActivity a = open(R.id.butt_hard).get();
		assertTrue(shown(a, R.id.proctext));
		Matcher m = exercise(a);
		// Advanced tasks have no percent sign; the answer is the per cent.
		assertEquals("", m.group(2));
		int base = solution(m);
		answer(a, base);
		assertEquals("  " + m.group(1) + " of " + m.group(3) + "= " + base + "%", text(a, R.id.DC0));
		assertEquals(m.group(1) + "x100/" + m.group(3), text(a, R.id.undef));
		assertEquals(" = " + base + "%", text(a, R.id.undef1));
		assertEquals("1", text(a, R.id.count_corr));
	}

	@Test
	public void invalidInputShowsAToastAndCountsNothing() {
		MainActivity a = open(R.id.butt_easy).get();
		// An empty string, a lone minus and five digits are each refused with a toast, and the
		// wrong counter stays blank.
		for (String input : new String[] {"", "-", "12345"}) {
			answer(a, input);
			assertEquals(input, "Please enter a valid number", ShadowToast.getTextOfLatestToast());
			assertEquals("", text(a, R.id.counter));
			assertEquals("", text(a, R.id.D0));
		}
		answer(a, "1234"); // four characters are taken, and wrong
		// Only the three refused inputs made toasts; 1234 made none.
		assertEquals(3, ShadowToast.shownToastCount());
		assertEquals("1", text(a, R.id.counter));
	}

	@Test
	public void timerShowsTheTimeSinceTheScreenOpenedAndStopsCountingPast120Minutes() {
		MainActivity a = open(R.id.butt_easy).get();
		// 185 seconds reads as 3m5s.
		ShadowSystemClock.advanceBy(Duration.ofSeconds(185));
		answer(a, solution(exercise(a)) + 1);
		assertEquals("3m5s", text(a, R.id.timedif));
		assertEquals("1", text(a, R.id.counter));

		// Brings the total to exactly 120 minutes; the right answer given then is not counted, so
		// count_corr stays 0 and counter 1.
		ShadowSystemClock.advanceBy(Duration.ofMinutes(120).minusSeconds(185));
		answer(a, solution(exercise(a)));
		assertEquals("T > 120min", text(a, R.id.timedif));
		assertEquals("0", text(a, R.id.count_corr));
		assertEquals("1", text(a, R.id.counter));
	}

	@Test
	public void timedBasicEndsAfterTwoMinutes() {
		MainActivity a = open(R.id.butt_easygame).get();
		// The timed layout has no formula view.
		assertNull(a.findViewById(R.id.undef));
		Matcher m = exercise(a);
		int right = solution(m);
		answer(a, right);
		assertEquals("  " + m.group(1) + "% of " + m.group(3) + "= " + right, text(a, R.id.DC0));
		assertEquals("1", text(a, R.id.count_corr));

		// After two minutes the next answer is refused, the input views hide, TimeOver shows and
		// no new row is filled.
		ShadowSystemClock.advanceBy(Duration.ofMinutes(2));
		answer(a, solution(exercise(a)));
		assertEquals("T > 120s", text(a, R.id.timedif));
		assertFalse(shown(a, R.id.getInput));
		assertFalse(shown(a, R.id.textView1));
		assertFalse(shown(a, R.id.button1));
		assertTrue(shown(a, R.id.TimeOver));
		assertEquals("1", text(a, R.id.count_corr));
		assertEquals("", text(a, R.id.DC1));
	}

	@Test
	public void timedAdvancedEndsAfterTwoMinutes() {
		MainActivity a = open(R.id.butt_hardgame).get();
		assertTrue(shown(a, R.id.proctext));
		Matcher m = exercise(a);
		int wrong = solution(m) + 1;
		answer(a, wrong);
		assertEquals("  " + m.group(1) + " of " + m.group(3) + "= " + wrong + "%", text(a, R.id.D0));
		assertEquals("1", text(a, R.id.counter));

		ShadowSystemClock.advanceBy(Duration.ofMinutes(2));
		answer(a, 1);
		assertEquals("T > 120s", text(a, R.id.timedif));
		assertFalse(shown(a, R.id.button1));
		assertTrue(shown(a, R.id.TimeOver));
	}

	@Test
	public void gradeIsCorrectMinusWrongAnswers() {
		// Each pair is a lowest score and the view expected for it; the last pair expects TimeOver
		// for a score of 4.
		int[][] bands = {{28, R.id.except}, {24, R.id.outstanding}, {20, R.id.superior}, {15, R.id.excellent},
				{10, R.id.very_good}, {5, R.id.good}, {4, R.id.TimeOver}};
		for (int[] band : bands) {
			MainActivity a = open(R.id.butt_easygame).get();
			// One wrong answer and then band[0] + 1 right ones give a score of band[0], e.g. 29 -
			// 1 = 28.
			answer(a, solution(exercise(a)) + 1);
			for (int i = 0; i <= band[0]; i++) answer(a, solution(exercise(a)));
			ShadowSystemClock.advanceBy(Duration.ofMinutes(2));
			// The answer given after the time is up ends the round.
			answer(a, 0);
			// Compares array rows by reference, so exactly the band's own view must be shown.
			for (int[] grade : bands) assertEquals(band[0] + " shows " + grade[0], grade == band, shown(a, grade[1]));
		}
	}

	@Test
	public void rotationKeepsTheExerciseTheCountsAndTheTimer() {
		ActivityController<MainActivity> c = open(R.id.butt_easy);
		answer(c.get(), solution(exercise(c.get())) + 1);
		String exercise = text(c.get(), R.id.textView1).trim();
		// 61 seconds pass before recreation and must read 1m1s afterwards, so the start time
		// survives it.
		ShadowSystemClock.advanceBy(Duration.ofSeconds(61));
		MainActivity a = c.recreate().get();
		assertEquals(exercise, text(a, R.id.textView1).trim());
		assertEquals("1m1s", text(a, R.id.timedif));
		int right = solution(exercise(a));
		answer(a, right);
		// The wrong answer took row 0, so this right one lands in row 1 of the correct column.
		assertTrue(text(a, R.id.DC1).endsWith("= " + right));
		assertEquals("1", text(a, R.id.count_corr));
		assertEquals("1", text(a, R.id.counter));

		menuactivity.basoradv = 0; // restored in a new process, where the mode is gone
		// With no mode set, the recreated screen finishes itself.
		assertTrue(c.recreate().get().isFinishing());
	}

	@Test
	public void rotationInAnAdvancedModeKeepsTheRightAnswer() {
		ActivityController<MainActivity> c = open(R.id.butt_hard);
		c.get().leftOperand = 17; // 17 of 34 = 50%, where 17 / 0.34 gives 49.99...
		c.get().rightOperand = 34;
		// Called after the operands are set; the test expects the recreated screen to show exactly
		// 17 of 34.
		c.get().rotate_save();
		MainActivity a = c.recreate().get();
		assertEquals("17 of 34=", text(a, R.id.textView1).trim());
		answer(a, 50);
		assertEquals("  17 of 34= 50%", text(a, R.id.DC0));
		assertEquals("1", text(a, R.id.count_corr));
	}

	@Test
	public void resultsLogHasAGreenAndARedRowAndMenuClosesIt() throws Exception {
		MainActivity a = open(R.id.butt_easy).get();
		Matcher m = exercise(a);
		int right = solution(m);
		answer(a, right);
		Matcher n = exercise(a);
		int wrong = solution(n) + 1;
		answer(a, wrong);
		// button2 writes the log and closes the screen.
		a.findViewById(R.id.button2).performClick();
		assertTrue(a.isFinishing());
		String log = new String(Files.readAllBytes(
				new File(Environment.getExternalStorageDirectory(), "math/percentage.htm").toPath()));
		assertTrue(log, log.startsWith("<HTML><HEAD><TITLE>percentage.htm</TITLE></HEAD>"));
		// A right answer fills the left cell in green and a wrong one the right cell in red; the
		// log rows have no leading spaces.
		assertTrue(log, log.contains("<tr><td><font size='5%' color='GREEN'>" + m.group(1) + "% of " + m.group(3)
				+ "= " + right + "</font></td><td>&nbsp;&nbsp;&nbsp;</td></tr>"));
		assertTrue(log, log.contains("<tr><td>&nbsp;&nbsp;&nbsp;</td><td><font size='5%' color='RED'>" + n.group(1)
				+ "% of " + n.group(3) + "= " + wrong + "</font></td></tr>"));
		assertTrue(log, log.endsWith("</tr>\n</table></HTML>\n"));
	}

	@Test
	public void menuWithoutExternalStorageSaysTheLogCouldNotBeMade() {
		// Storage is removed after the @Before mount, so the log cannot be made but the screen
		// still closes.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
		MainActivity a = open(R.id.butt_easy).get();
		answer(a, 1);
		a.findViewById(R.id.button2).performClick();
		assertEquals("Couldn't create 'percentage.htm'. Check your SD card", ShadowToast.getTextOfLatestToast());
		assertFalse(new File(Environment.getExternalStorageDirectory(), "math/percentage.htm").exists());
		assertTrue(a.isFinishing());
	}
}
