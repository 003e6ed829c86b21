/*
 * Builds a menu scene that shows the stored high scores for one of ten levels, with a column of
 * level buttons on the left, a score table on the right and a back button. The caller must run
 * loadResources before createScene, because createScene builds its background and buttons from the
 * texture regions that loadResources creates. The constructor only prepares the Text entities, and
 * loadLevelScore attaches them on first use, then rewrites and lays them out again for each level.
 * Clicks come back through onMenuItemClicked, which reloads the table for the chosen level or
 * hands the back action to the shared SceneManager.
 */
package com.bellelix.captureball;

import android.content.Context;
import android.util.Log;

import com.bellelix.business.Constants;

import java.util.ArrayList;
import java.util.Collections;

import org.andengine.entity.scene.background.SpriteBackground;
import org.andengine.entity.scene.menu.MenuScene;
import org.andengine.entity.scene.menu.item.IMenuItem;
import org.andengine.entity.scene.menu.item.SpriteMenuItem;
import org.andengine.entity.scene.menu.item.decorator.ScaleMenuItemDecorator;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.entity.text.TextOptions;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.atlas.bitmap.BuildableBitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.buildable.builder.BlackPawnTextureAtlasBuilder;
import org.andengine.opengl.texture.atlas.buildable.builder.ITextureAtlasBuilder;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.util.adt.align.HorizontalAlign;
import org.andengine.util.debug.Debug;

public class HighScoreScene extends MenuScene implements MenuScene.IOnMenuItemClickListener {
	
	/**
	 * Taken from the shared instance when the object is built, so every method here reads the same
	 * camera, font, engine, activity and vertex buffer manager.
	 */
	SceneManager sceneManager = SceneManager.getSharedInstance();
	
	private BuildableBitmapTextureAtlas bitmapTextureAtlas;
	private TiledTextureRegion levelTextureRegion;
	private TextureRegion backButtonTextureRegion;
	private TextureRegion bgTexture;
	
	/**
	 * Menu item IDs; onMenuItemClicked switches on these, and each level ID is also passed as the
	 * level number to the score lookup and the "Level: " label.
	 */
	final int MENU_BACK = 0;
	final int LEVEL_ONE = 1;
	final int LEVEL_TWO = 2;
	final int LEVEL_THREE = 3;
	final int LEVEL_FOUR = 4;
	final int LEVEL_FIVE= 5;
	final int LEVEL_SIX = 6;
	final int LEVEL_SEVEN = 7;
	final int LEVEL_EIGHT = 8;
	final int LEVEL_NINE = 9;
	final int LEVEL_TEN = 10;
	
	private ArrayList<Text> scoreTextList;
	private Text levelNumberText;
	private Text separatorText;
	
	/**
	 * Starts at -1 to mean no level button is marked as selected; the click handler restores the
	 * previous button only when this is not -1 and the item is not null.
	 */
	private int currentSelectedMenuItemLevel = -1;
	private IMenuItem currentSelectedMenuItem;
	
	public HighScoreScene() {
		super(SceneManager.getSharedInstance().camera);
		
		// initializeScoreTextList must run before initializeScoreXText, which adds to the list it
		// creates and would otherwise hit a null reference.
		initializeLevelNumberText();
		initializeSeparatorText();
		initializeScoreTextList();
		initializeScoreXText();
	}
	
	private void initializeLevelNumberText(){
		// The string passed to the constructor sets how many characters this Text can hold, so the
		// longest later label, such as "Level: 10", must fit within it; setText then shows the
		// real starting label.
		levelNumberText = new Text(0, 0, sceneManager.mFont, "Level: 0123456789", new TextOptions(HorizontalAlign.LEFT), sceneManager.getVBOM());
		// Anchoring at the bottom-left corner lets loadLevelScore place each line by its corner
		// and stack lines downward by subtracting heights.
		levelNumberText.setAnchorCenter(0, 0);
		levelNumberText.setText("Level: 0");
		
	}
	
	private void initializeSeparatorText(){
		separatorText = new Text(0, 0, sceneManager.mFont, "-----------------", new TextOptions(HorizontalAlign.LEFT),  sceneManager.getVBOM());
		separatorText.setAnchorCenter(0, 0);
		separatorText.setText("-----------------");
	}
	
	
	private void initializeScoreXText(){
		for (int i= 0; i<Constants.HISCORE_COUNT; i++){
			// Each entry gets capacity for its rank prefix plus a sign and ten digits, which sets
			// the longest score string loadLevelScore can write into it.
			scoreTextList.add(new Text(0, 0, sceneManager.mFont, (i+1) + ". -0123456789", new TextOptions(HorizontalAlign.LEFT), sceneManager.getVBOM()));
			scoreTextList.get(i).setAnchorCenter(0, 0);
			scoreTextList.get(i).setText((i+1) + ". --------");
		}
	}
	
	private void initializeScoreTextList(){
		scoreTextList = new ArrayList<Text>(Constants.HISCORE_COUNT);
	}
		
	
	public void loadResources(){
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
		Context context = sceneManager.activity.getApplicationContext();
	
		// All three images share one 2048x1024 atlas with nearest-neighbour filtering, so they are
		// uploaded as a single texture.
		bitmapTextureAtlas = new BuildableBitmapTextureAtlas(sceneManager.engine.getTextureManager(), 2048, 1024, TextureOptions.NEAREST);
		// Cuts the strip into 2 columns by 10 rows, giving 20 tiles numbered row by row;
		// createScene uses only the even indices 0 to 18, the first column of each row, one per
		// level.
		levelTextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(bitmapTextureAtlas, context, "level_bars.png", 2, 10);	
	
		bgTexture = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.bitmapTextureAtlas, context, "hiscore_bg.png");
		
		
		backButtonTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.bitmapTextureAtlas, context, "button_back.png");

			

		try {
			// The builder arguments give no border or source spacing and 1 pixel of padding around
			// each image; if packing fails the error is only logged and load is skipped, leaving
			// the regions unusable.
			this.bitmapTextureAtlas.build(new BlackPawnTextureAtlasBuilder<>(0, 0, 1));

			this.bitmapTextureAtlas.load();
		} catch (final ITextureAtlasBuilder.TextureAtlasBuilderException e) {
			Debug.e(e);
		}
	}
	
	public MenuScene createScene(){
		sceneManager.activity = SceneManager.getSharedInstance().activity;
		Log.v("MAKEN", "MainMenuScene Constructor Called >  " + sceneManager.activity.toString());
		final float centerX = sceneManager.camera.getWidth() * 0.5f;
		final float centerY = sceneManager.camera.getHeight() * 0.5f;
				
		// The background sprite is centred on the camera, using half its width and height.
		SpriteBackground bg = new SpriteBackground(sceneManager.createSprite(centerX , centerY, bgTexture));
		setBackground(bg);
			
		// Each decorator draws its item at 1.2 times size while selected and at normal size
		// otherwise.
		IMenuItem levelOneButton = new ScaleMenuItemDecorator (getSpriteMenuItem(LEVEL_ONE, levelTextureRegion, 0), 1.2f, 1);
		IMenuItem levelTwoButton = new ScaleMenuItemDecorator (getSpriteMenuItem(LEVEL_TWO, levelTextureRegion, 2), 1.2f, 1);
		IMenuItem levelThreeButton = new ScaleMenuItemDecorator (getSpriteMenuItem(LEVEL_THREE, levelTextureRegion, 4), 1.2f, 1);
		IMenuItem levelFourButton = new ScaleMenuItemDecorator (getSpriteMenuItem(LEVEL_FOUR, levelTextureRegion, 6), 1.2f, 1);
		IMenuItem levelFiveButton = new ScaleMenuItemDecorator (getSpriteMenuItem(LEVEL_FIVE, levelTextureRegion, 8), 1.2f, 1);
		IMenuItem levelSixButton = new ScaleMenuItemDecorator (getSpriteMenuItem(LEVEL_SIX, levelTextureRegion, 10), 1.2f, 1);
		IMenuItem levelSevenButton = new ScaleMenuItemDecorator (getSpriteMenuItem(LEVEL_SEVEN, levelTextureRegion, 12), 1.2f, 1);
		IMenuItem levelEightButton = new ScaleMenuItemDecorator (getSpriteMenuItem(LEVEL_EIGHT, levelTextureRegion, 14), 1.2f, 1);
		IMenuItem levelNineButton = new ScaleMenuItemDecorator (getSpriteMenuItem(LEVEL_NINE, levelTextureRegion, 16), 1.2f, 1);
		IMenuItem levelTenButton = new ScaleMenuItemDecorator (getSpriteMenuItem(LEVEL_TEN, levelTextureRegion, 18), 1.2f, 1);
		
		
		IMenuItem backButton = new ScaleMenuItemDecorator(new SpriteMenuItem(MENU_BACK, backButtonTextureRegion, sceneManager.getVBOM()), 1.2f, 1);		
		
        addMenuItem(levelOneButton );
        addMenuItem(levelTwoButton);
        addMenuItem(levelThreeButton);
        addMenuItem(levelFourButton);
        addMenuItem(levelFiveButton);
        addMenuItem(levelSixButton);
        addMenuItem(levelSevenButton);
        addMenuItem(levelEightButton);
        addMenuItem(levelNineButton);
        addMenuItem(levelTenButton);
        addMenuItem(backButton);
             
       
        // Runs the menu's own animation and layout setup; the explicit setPosition calls that
        // follow come after it so that their fixed layout replaces whatever positions it applies.
        buildAnimations();
           
        int height = 32;
        // The step between button rows is height plus gap, 32 + 6 = 38, so the ten buttons sit at
        // y = 385, 347, 309, 271, 233, 195, 157, 119, 81 and 43, all at x = 72.
        int gapY = (int) (12 *.5f);
        int startX = 72;
        int startY = 385;
        
        levelOneButton.setPosition(startX, startY);
        startY = startY - (height + gapY);
        levelTwoButton.setPosition(startX, startY);
        startY = startY - (height + gapY);
        levelThreeButton.setPosition(startX, startY);
        startY = startY - (height + gapY);
        levelFourButton.setPosition(startX, startY);
        startY = startY - (height + gapY);
        levelFiveButton.setPosition(startX, startY);
        startY = startY - (height + gapY);
        levelSixButton.setPosition(startX, startY);
        startY = startY - (height + gapY);
        levelSevenButton.setPosition(startX, startY);
        startY = startY - (height + gapY);
        levelEightButton.setPosition(startX, startY);
        startY = startY - (height + gapY);
        levelNineButton.setPosition(startX, startY);
        startY = startY - (height + gapY);
        levelTenButton.setPosition(startX, startY);
        startY = startY - (height + gapY);
        
        // With the default centre anchor this puts the back button's top edge against the top of
        // the camera and its left edge one tenth of its width in from the left.
        backButton.setPosition(backButton.getWidth() * 0.6f, Constants.CAMERA_HEIGHT - backButton.getHeight() * 0.5f);
        
        setOnMenuItemClickListener(this);
        
        // Fills and attaches the score table for level 1 so the scene never opens with an empty
        // table.
        loadLevelScore(LEVEL_ONE);
        return this;
	}
	
	/**
	 * Creates a sprite only to read back the tile's texture region, and builds the menu item from
	 * that region.
	 */
	private SpriteMenuItem getSpriteMenuItem(int menuItemID, TiledTextureRegion ttr, int tileIndex){
		Sprite sprite = sceneManager.createSprite(0, 0, ttr.getTextureRegion(tileIndex));
		return new SpriteMenuItem(menuItemID,sprite.getTextureRegion(), sceneManager.getVBOM());
	}

	

	@Override
	public boolean onMenuItemClicked(MenuScene pMenuScene, IMenuItem pMenuItem, final float pMenuItemLocalX,
			final float pMenuItemLocalY) {
		
		// Stays true for every known ID so the scene reports the click as handled, and becomes
		// false only for an ID outside the switch.
		boolean res = true;
		
		switch(pMenuItem.getID()){
		case MENU_BACK:
			sceneManager.playClickSound();
			sceneManager.onBackPressed();
			break;
				
		case LEVEL_ONE:
			loadLevelScore(LEVEL_ONE);
			// The previous selection is restored before the new one is marked, so only one level
			// button should look selected at a time.
			if (this.currentSelectedMenuItem != null && currentSelectedMenuItemLevel != -1){
				this.resetButtonSprite(this.currentSelectedMenuItemLevel, this.currentSelectedMenuItem);
			}
			this.updateButtonSprite(LEVEL_ONE, pMenuItem);
			sceneManager.playClickSound();
			break;
		case LEVEL_TWO:
			loadLevelScore(LEVEL_TWO);
			if (this.currentSelectedMenuItem != null && currentSelectedMenuItemLevel != -1){
				this.resetButtonSprite(this.currentSelectedMenuItemLevel, this.currentSelectedMenuItem);
			}
			this.updateButtonSprite(LEVEL_TWO, pMenuItem);
			sceneManager.playClickSound();
			break;
		case LEVEL_THREE:
			loadLevelScore(LEVEL_THREE);
			if (this.currentSelectedMenuItem != null && currentSelectedMenuItemLevel != -1){
				this.resetButtonSprite(this.currentSelectedMenuItemLevel, this.currentSelectedMenuItem);
			}
			this.updateButtonSprite(LEVEL_THREE, pMenuItem);
			sceneManager.playClickSound();
			break;
		case LEVEL_FOUR:
			loadLevelScore(LEVEL_FOUR);
			if (this.currentSelectedMenuItem != null && currentSelectedMenuItemLevel != -1){
				this.resetButtonSprite(this.currentSelectedMenuItemLevel, this.currentSelectedMenuItem);
			}
			this.updateButtonSprite(LEVEL_FOUR, pMenuItem);
			sceneManager.playClickSound();
			break;
		case LEVEL_FIVE:
			loadLevelScore(LEVEL_FIVE);
			if (this.currentSelectedMenuItem != null && currentSelectedMenuItemLevel != -1){
				this.resetButtonSprite(this.currentSelectedMenuItemLevel, this.currentSelectedMenuItem);
			}
			this.updateButtonSprite(LEVEL_FIVE, pMenuItem);
			sceneManager.playClickSound();
			break;
		case LEVEL_SIX:
			loadLevelScore(LEVEL_SIX);
			if (this.currentSelectedMenuItem != null && currentSelectedMenuItemLevel != -1){
				this.resetButtonSprite(this.currentSelectedMenuItemLevel, this.currentSelectedMenuItem);
			}
			this.updateButtonSprite(LEVEL_SIX, pMenuItem);
			sceneManager.playClickSound();
			break;
		case LEVEL_SEVEN:
			loadLevelScore(LEVEL_SEVEN);
			if (this.currentSelectedMenuItem != null && currentSelectedMenuItemLevel != -1){
				this.resetButtonSprite(this.currentSelectedMenuItemLevel, this.currentSelectedMenuItem);
			}
			this.updateButtonSprite(LEVEL_SEVEN, pMenuItem);
			sceneManager.playClickSound();
			break;
		case LEVEL_EIGHT:
			loadLevelScore(LEVEL_EIGHT);
			if (this.currentSelectedMenuItem != null && currentSelectedMenuItemLevel != -1){
				this.resetButtonSprite(this.currentSelectedMenuItemLevel, this.currentSelectedMenuItem);
			}
			this.updateButtonSprite(LEVEL_EIGHT, pMenuItem);
			sceneManager.playClickSound();
			break;
		case LEVEL_NINE:
			loadLevelScore(LEVEL_NINE);
			if (this.currentSelectedMenuItem != null && currentSelectedMenuItemLevel != -1){
				this.resetButtonSprite(this.currentSelectedMenuItemLevel, this.currentSelectedMenuItem);
			}
			this.updateButtonSprite(LEVEL_NINE, pMenuItem);
			sceneManager.playClickSound();
			break;
		case LEVEL_TEN:
			loadLevelScore(LEVEL_TEN);
			if (this.currentSelectedMenuItem != null && currentSelectedMenuItemLevel != -1){
				this.resetButtonSprite(this.currentSelectedMenuItemLevel, this.currentSelectedMenuItem);
			}
			this.updateButtonSprite(LEVEL_TEN, pMenuItem);
			sceneManager.playClickSound();
			break;
		default:
			res =  false;
			break;
		}
		return res;

	}

	private void updateButtonSprite(int level, IMenuItem pMenuItem) {
		
	}

	private void resetButtonSprite(int level, IMenuItem pMenuItem) {
		
	}

	/**
	 * Fills the score table for one level and lays it out, so it can be called again for any
	 * level.
	 */
	private void loadLevelScore(int level) {
		ArrayList<Long> scoreList = HighScoreManager.getInstance().getScoreForLevel(level);
		// Sorting and then reversing orders the scores from high to low, for example [5, 20, 10]
		// becomes [5, 10, 20] and then [20, 10, 5]; this reorders the list that getScoreForLevel
		// returned.
		Collections.sort(scoreList);
		Collections.reverse(scoreList);
			
		// Every row is first reset to a placeholder, so rows left over from a level with more
		// scores do not show through when the new level has fewer.
		for(int i = 0; i<scoreTextList.size(); i++){
			scoreTextList.get(i).setText((i+1) + ". -------");
		}
			
		if (!scoreList.isEmpty()){
			// Writes each score into the row with the same index, so the list must hold no more
			// than HISCORE_COUNT entries.
			for(int i = 0; i<scoreList.size(); i++){
				scoreTextList.get(i).setText((i+1) + ". " + scoreList.get(i));
			}		
		}
		
		int startX = 300;
		int startY = 360;
		// The hasParent checks let this method run on every click, because AndEngine refuses to
		// attach an entity that already has a parent.
		if (!levelNumberText.hasParent()){
			attachChild(levelNumberText);
		}
		levelNumberText.setPosition(startX, startY);
		levelNumberText.setText("Level: " + level);
		// The column starts at (300, 360) and each line moves the next one down by its own height,
		// putting the separator under the label and the scores under the separator in rank order.
		startY -= levelNumberText.getHeight();
		
		if (!separatorText.hasParent()){
			attachChild(separatorText);
		}
		separatorText.setPosition(startX, startY);
		startY -= separatorText.getHeight();
		
		
		for (int i=0; i<scoreTextList.size(); i++){
			if (!scoreTextList.get(i).hasParent()){
				attachChild(scoreTextList.get(i));
			}
			scoreTextList.get(i).setPosition(startX, startY);
			startY -= scoreTextList.get(i).getHeight();
		}

		
		
	}

}
