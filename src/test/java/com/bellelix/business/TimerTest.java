/*
 * Sets a Timer's counted seconds directly through shown and compares getTimerValue with fixed
 * strings.
 */
package com.bellelix.business;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** Timer's mm:ss form of the seconds it counted. */
public class TimerTest {

	private static String shown(int seconds) {
		Timer timer = new Timer();
		timer.setValue(seconds);
		return timer.getTimerValue();
	}

	@Test
	public void showsMinutesAndSecondsWithLeadingZeros() {
		assertEquals("00:00", shown(0));
		assertEquals("00:09", shown(9));
		// 125 seconds is 2 minutes and 5 seconds, each padded to two digits; 6000 seconds shows
		// the minutes growing to three digits instead of wrapping.
		assertEquals("02:05", shown(125));
		assertEquals("10:00", shown(600));
		assertEquals("100:00", shown(6000));
	}
}
