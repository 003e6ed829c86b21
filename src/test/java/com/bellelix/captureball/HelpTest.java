package com.bellelix.captureball;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** Help A, next to help B, back to A, back to the menu. */
public class HelpTest extends GameTestBase {

	@Test
	public void pagesThroughTheHelp() {
		startToMenu();
		tapItem(4);
		assertEquals(AllScenes.HELPA, sceneManager().getCurrentScene());
		tapItem(1);
		assertEquals(AllScenes.HELPB, sceneManager().getCurrentScene());
		tapItem(0);
		assertEquals(AllScenes.HELPA, sceneManager().getCurrentScene());
		tapItem(0);
		assertEquals(AllScenes.MENU, sceneManager().getCurrentScene());
	}
}
