/*
 * Checks that the manifest launches the menu and that its text sizes follow the shorter side of
 * the screen in portrait, in landscape and on a small screen, and that the exit button finishes
 * the menu.
 */
package com.calnotor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class menuactivityTest {

	private static float size(menuactivity menu, int id) {
		// getTextSize is in pixels; at 160 dpi these equal the expected point values.
		return ((TextView) menu.findViewById(id)).getTextSize();
	}

	@Test
	public void appOpensOnTheMenuWithTextsScaledToTheShorterSideOfTheScreen() {
		Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage("com.calnotor");
		assertEquals(menuactivity.class.getName(),
				RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(main, 0).activityInfo.name);

		// 320x470 px at 160 dpi: portrait, 2 inches wide, 2 x 6.2 gives 12
		menuactivity menu = Robolectric.setupActivity(menuactivity.class);
		assertEquals(12f, size(menu, R.id.DC_), 0);
		assertEquals(12f, size(menu, R.id.DC8), 0);
		// DC3_2 is half the base size, 12 / 2 = 6.
		assertEquals(6f, size(menu, R.id.DC3_2), 0);
		// Buttons add a third: 12 + 12 / 3 = 16.
		assertEquals(16f, size(menu, R.id.butt_exit), 0);

		// landscape, 2 inches high: 2 x 6.7 gives 13, buttons 13 + 13/3
		RuntimeEnvironment.setQualifiers("+land");
		// A new menu is set up so the changed qualifiers apply.
		menu = Robolectric.setupActivity(menuactivity.class);
		assertEquals(13f, size(menu, R.id.DC5), 0);
		assertEquals(17f, size(menu, R.id.butt_hardgame), 0);

		// below 10 the size is 12: 1.25 inches x 6.2 gives 7
		RuntimeEnvironment.setQualifiers("w200dp-h300dp-port");
		menu = Robolectric.setupActivity(menuactivity.class);
		assertEquals(12f, size(menu, R.id.DC0), 0);
	}

	@Test
	public void exitClosesTheMenu() {
		menuactivity menu = Robolectric.setupActivity(menuactivity.class);
		// Exit only finishes the menu; no other screen is started.
		menu.findViewById(R.id.butt_exit).performClick();
		assertTrue(menu.isFinishing());
	}
}
