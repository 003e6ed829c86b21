/*
 * Shows a level-selection menu of ten tile buttons and a back button, and records the chosen level
 * number in a shared static Level before switching the scene manager to the game scene.
 * loadResources must run before createScene, because createScene reads the texture regions that
 * loadResources fills. createScene adds the items and lets buildAnimations lay them out. It then
 * overwrites every level button's position with a fixed two-row grid. Clicks reach
 * onMenuItemClicked, which maps item IDs to level numbers through createGameLevel. The
 * one-argument constructor takes that same path without building any menu.
 */
package com.bellelix.captureball;

import android.content.Context;
import android.util.Log;

import com.bellelix.business.Level;

import org.andengine.entity.scene.background.SpriteBackground;
import org.andengine.entity.scene.menu.MenuScene;
import org.andengine.entity.scene.menu.item.IMenuItem;
import org.andengine.entity.scene.menu.item.SpriteMenuItem;
import org.andengine.entity.scene.menu.item.decorator.ScaleMenuItemDecorator;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.atlas.bitmap.BuildableBitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.buildable.builder.BlackPawnTextureAtlasBuilder;
import org.andengine.opengl.texture.atlas.buildable.builder.ITextureAtlasBuilder;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.util.debug.Debug;

public class LevelChooserScene extends MenuScene implements
		MenuScene.IOnMenuItemClickListener  {
	/**
	 * Shared scene manager captured when the object is created; it supplies the activity, engine,
	 * camera, click sound and scene switching used throughout.
	 */
	SceneManager sceneManager = SceneManager.getSharedInstance();
	
	/**
	 * Menu item IDs that onMenuItemClicked switches on. Each level ID equals the number passed to
	 * createGameLevel and is one more than the tile index of its button image.
	 */
	final int MENU_BACK = 0;
	final int LEVEL_ONE = 1;
	final int LEVEL_TWO = 2;
	final int LEVEL_THREE = 3;
	final int LEVEL_FOUR = 4;
	final int LEVEL_FIVE = 5;
	final int LEVEL_SIX = 6;
	final int LEVEL_SEVEN = 7;
	final int LEVEL_EIGHT = 8;
	final int LEVEL_NINE = 9;
	final int LEVEL_TEN = 10;

	/**
	 * Level_map.png cut into 5 columns by 2 rows, giving tiles 0 to 9, one per level button.
	 */
	private TiledTextureRegion mLevelTextureRegion;
	// TextureRegion variable for sprite
	private TextureRegion mBgTexture;
	private TextureRegion mBackButtonTextureRegion;
	
	private BuildableBitmapTextureAtlas mBitmapTextureAtlas;
	
	 /**
	  * Static, so every instance and any class in the package share the one chosen level; each
	  * call to createGameLevel replaces it with a new Level.
	  */
	 static Level gameLevel;

	public LevelChooserScene() {
		super(SceneManager.getSharedInstance().camera);
	}

	/**
	 * Skips the menu entirely: it stores currentLevel and switches straight to the game scene, so
	 * this instance loads no resources and creates no items.
	 */
	public LevelChooserScene(int currentLevel) {
		super(SceneManager.getSharedInstance().camera);
		createGameLevel(currentLevel);
		SceneManager.getSharedInstance().setCurrentScene(AllScenes.GAME);
	}

	public void loadResources() {

		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
		Context context = sceneManager.activity.getApplicationContext();

		// One 2048x1024 atlas holds all three images; NEAREST filtering samples texels without
		// smoothing.
		mBitmapTextureAtlas = new BuildableBitmapTextureAtlas(
				sceneManager.engine.getTextureManager(), 2048, 1024,
				TextureOptions.NEAREST);

		mLevelTextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(mBitmapTextureAtlas, context, "Level_map.png", 5, 2);
				
		mBgTexture = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
				mBitmapTextureAtlas, context, "menu_bg_final.png");
		
		mBackButtonTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mBitmapTextureAtlas, context, "button_back.png");
		
		try {
			// build packs the three sources into the atlas and must come before load; if packing
			// throws, the error is only logged and load is never reached.
			mBitmapTextureAtlas.build(new BlackPawnTextureAtlasBuilder<>(
					0, 0, 1));
			mBitmapTextureAtlas.load();
		} catch (ITextureAtlasBuilder.TextureAtlasBuilderException e) {
			Debug.e(e);
		}
	}

	public MenuScene createScene() {
		sceneManager.activity = SceneManager.getSharedInstance().activity;
		Log.v("MAKEN", "MainMenuScene Constructor Called >  "
				+ sceneManager.activity.toString());
		// Half the camera size, used to centre the background sprite.
		float cameraCenterX = sceneManager.camera.getWidth() * 0.5f;
		float cameraCenterY = sceneManager.camera.getHeight() * 0.5f;

		SpriteBackground bg = new SpriteBackground(
				sceneManager.createSprite(cameraCenterX, cameraCenterY,
						mBgTexture));
		this.setBackground(bg);

		//Level Buttons
		IMenuItem levelOneButton = new ScaleMenuItemDecorator(getSpriteMenuItem(LEVEL_ONE, mLevelTextureRegion, 0), 1.2f, 1f);
		// Each button wraps one tile whose index is the level minus one, and the decorator scales
		// it to 1.2 while selected and back to 1 otherwise.
		IMenuItem levelTwoButton = new ScaleMenuItemDecorator(getSpriteMenuItem(LEVEL_TWO, mLevelTextureRegion, 1), 1.2f, 1f);
		IMenuItem levelThreeButton = new ScaleMenuItemDecorator(getSpriteMenuItem(LEVEL_THREE, mLevelTextureRegion, 2), 1.2f, 1f);
		IMenuItem levelFourButton = new ScaleMenuItemDecorator(getSpriteMenuItem(LEVEL_FOUR, mLevelTextureRegion, 3), 1.2f, 1f);
		IMenuItem levelFiveButton = new ScaleMenuItemDecorator(getSpriteMenuItem(LEVEL_FIVE, mLevelTextureRegion, 4), 1.2f, 1f);

		IMenuItem levelSixButton = new ScaleMenuItemDecorator(getSpriteMenuItem(LEVEL_SIX, mLevelTextureRegion, 5), 1.2f, 1f);
		IMenuItem levelSevenButton = new ScaleMenuItemDecorator(getSpriteMenuItem(LEVEL_SEVEN, mLevelTextureRegion, 6), 1.2f, 1f);
		IMenuItem levelEightButton = new ScaleMenuItemDecorator(getSpriteMenuItem(LEVEL_EIGHT, mLevelTextureRegion, 7), 1.2f, 1f);
		IMenuItem levelNineButton = new ScaleMenuItemDecorator(getSpriteMenuItem(LEVEL_NINE, mLevelTextureRegion, 8), 1.2f, 1f);
		IMenuItem levelTenButton = new ScaleMenuItemDecorator(getSpriteMenuItem(LEVEL_TEN, mLevelTextureRegion, 9), 1.2f, 1f);
		
		//Back Button
		IMenuItem backButton = new ScaleMenuItemDecorator(new SpriteMenuItem(MENU_BACK, mBackButtonTextureRegion, sceneManager.activity.getVertexBufferObjectManager()), 1.2f, 1f);
		
		// ** ADD itemS TO SCENE**
		this.addMenuItem(levelOneButton);
		this.addMenuItem(levelTwoButton);
		this.addMenuItem(levelThreeButton);
		this.addMenuItem(levelFourButton);
		this.addMenuItem(levelFiveButton);
		this.addMenuItem(levelSixButton);
		this.addMenuItem(levelSevenButton);
		this.addMenuItem(levelEightButton);
		this.addMenuItem(levelNineButton);
		this.addMenuItem(levelTenButton);
		this.addMenuItem(backButton);
		
		// Runs the menu animator's layout over the added items. The setPosition calls below come
		// after it so that the fixed grid replaces that layout rather than being replaced by it.
		this.buildAnimations();

		//Layout of levels
		int BUTTON_DIAMETER = 80;
		int buttonsInARow = 5;
		int spaceBtnWidth = 16;
		int spaceBtnHeight = 16;
		// y of the first row
		int firstRowY = (int) (SceneManager.getSharedInstance().camera.getHeight() - BUTTON_DIAMETER);
		// vertical gap between rows
		int yPosition = (int) (BUTTON_DIAMETER * 0.5f);
		// topSpace plus sideSpace gives 330, the x of the first column; the other level buttons
		// hard-code 330 as the same base.
		int sideSpace = 250;
		int topSpace = BUTTON_DIAMETER;
		int itemBtnWidth = BUTTON_DIAMETER + spaceBtnWidth;
		// Column step is 96 (80 diameter plus 16 gap) and row step is 96 plus the initial
		// yPosition of 40, i.e. 136. Button x is ((ID - 1) % 5) * 96 + 330, so level two lands at
		// 426 and level five at 714. Level seven gives (6 % 5) * 96 + 330 = 426, the same column
		// as level two, while levels one and six are set to 330 directly. Row two sits at
		// firstRowY - 136; for example, a 480-high camera gives 400 and 264.
		int itemBtnHeight = BUTTON_DIAMETER + spaceBtnHeight;
		
		// row 1
		// level one button
		levelOneButton.setPosition(topSpace + sideSpace, firstRowY);

		// level two button
		levelTwoButton.setPosition(
				((levelTwoButton.getID() - 1) % buttonsInARow)
						* itemBtnWidth + 330, firstRowY);

		// level three button
		levelThreeButton.setPosition(
				((levelThreeButton.getID() - 1) % buttonsInARow)
						* itemBtnWidth + 330, firstRowY);

		// level four button
		levelFourButton.setPosition(
				((levelFourButton.getID() - 1) % buttonsInARow)
						* itemBtnWidth + 330, firstRowY);

		// level five button
		levelFiveButton.setPosition(
				((levelFiveButton.getID() - 1) % buttonsInARow)
						* itemBtnWidth + 330, firstRowY);

		// row 2
		yPosition = firstRowY - (itemBtnHeight + yPosition);

		// level six button
		levelSixButton.setPosition(topSpace + sideSpace, yPosition);

		// level seven button
		levelSevenButton.setPosition(
				((levelSevenButton.getID() - 1) % buttonsInARow)
						* itemBtnWidth + 330, yPosition);

		// level eight button
		levelEightButton.setPosition(
				((levelEightButton.getID() - 1) % buttonsInARow)
						* itemBtnWidth + 330, yPosition);

		// level nine button
		levelNineButton.setPosition(
				((levelNineButton.getID() - 1) % buttonsInARow)
						* itemBtnWidth + 330, yPosition);

		// level ten button
		levelTenButton.setPosition(
				((levelTenButton.getID() - 1) % buttonsInARow)
						* itemBtnWidth + 330, yPosition);

		//back_button
		backButton.setPosition(backButton.getWidth(), backButton.getHeight()-20);
		
		// Routes clicks to onMenuItemClicked below; the back button was placed above at its own
		// width and its height minus 20.
		this.setOnMenuItemClickListener(this);

		return this;
	}

	// Create a SpriteMenuItem from one tile of the tiled texture
	private SpriteMenuItem getSpriteMenuItem(int menuItemID,
			TiledTextureRegion textureRegion, int buttonNumber) {

		// The Sprite only serves to obtain the tile's region and is not attached to the scene
		// here. For example, buttonNumber 5 gives the first tile of the second row.
		Sprite sprite = sceneManager.createSprite(0, 0,
				textureRegion.getTextureRegion(buttonNumber));
		return new SpriteMenuItem(menuItemID,
				sprite.getTextureRegion(), sceneManager.activity
						.getVertexBufferObjectManager());
	}

	@Override
	public boolean onMenuItemClicked(MenuScene pMenuScene, IMenuItem pMenuItem,
			float pMenuItemLocalX, float pMenuItemLocalY) {

		// Each level case stores the level before playing the click and switching to the game
		// scene, so the new gameLevel is in place when the switch happens. Unknown IDs return
		// false, so the touch is not consumed.
		switch (pMenuItem.getID()) {
		case MENU_BACK:
			// Back plays the click and hands off to the scene manager's back handling, leaving
			// gameLevel unchanged.
			sceneManager.playClickSound();
			sceneManager.onBackPressed();
			return true;
			
		case LEVEL_ONE:
			createGameLevel(1);
			sceneManager.playClickSound();
			SceneManager.getSharedInstance().setCurrentScene(AllScenes.GAME);
			return true;
		case LEVEL_TWO:
			createGameLevel(2);
			sceneManager.playClickSound();
			SceneManager.getSharedInstance().setCurrentScene(AllScenes.GAME);
			return true;
		case LEVEL_THREE:
			createGameLevel(3);
			sceneManager.playClickSound();
			SceneManager.getSharedInstance().setCurrentScene(AllScenes.GAME);
			return true;
		case LEVEL_FOUR:
			createGameLevel(4);
			sceneManager.playClickSound();
			SceneManager.getSharedInstance().setCurrentScene(AllScenes.GAME);
			return true;
		case LEVEL_FIVE:
			createGameLevel(5);
			sceneManager.playClickSound();
			SceneManager.getSharedInstance().setCurrentScene(AllScenes.GAME);
			return true;
		case LEVEL_SIX:
			createGameLevel(6);
			sceneManager.playClickSound();
			SceneManager.getSharedInstance().setCurrentScene(AllScenes.GAME);
			return true;
		case LEVEL_SEVEN:
			createGameLevel(7);
			sceneManager.playClickSound();
			SceneManager.getSharedInstance().setCurrentScene(AllScenes.GAME);
			return true;
		case LEVEL_EIGHT:
			createGameLevel(8);
			sceneManager.playClickSound();
			SceneManager.getSharedInstance().setCurrentScene(AllScenes.GAME);
			return true;
		case LEVEL_NINE:
			createGameLevel(9);
			sceneManager.playClickSound();
			SceneManager.getSharedInstance().setCurrentScene(AllScenes.GAME);
			return true;
		case LEVEL_TEN:
			createGameLevel(10);
			sceneManager.playClickSound();
			SceneManager.getSharedInstance().setCurrentScene(AllScenes.GAME);
			return true;

		default:
			return false;
		}
	}

	/**
	 * Builds a fresh Level each time rather than changing the existing one, so any earlier
	 * reference to the old Level keeps its old number.
	 */
	private void createGameLevel(int levelNumber) {
		gameLevel = new Level();
		gameLevel.setNumber(levelNumber);

	}
}
