/* Stand-in for the AndEngine engine: the game activity whose resources and scene are made in one go. */
package org.andengine.ui.activity;

public abstract class SimpleBaseGameActivity extends BaseGameActivity {
}
