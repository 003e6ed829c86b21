/*
 * Builds the title menu with play, options, high score, quit, help and about buttons. Each click
 * becomes a scene change, an overlay or a back request through the shared scene manager.
 * loadResources fills the texture regions that createScene later reads, so it must be called
 * first. createScene also starts music when the stored preference allows it.
 */
package com.bellelix.captureball;

import android.content.Context;
import android.util.Log;

import com.bellelix.business.Constants;
import com.bellelix.utils.PreferenceData;

import org.andengine.entity.scene.background.SpriteBackground;
import org.andengine.entity.scene.menu.MenuScene;
import org.andengine.entity.scene.menu.item.IMenuItem;
import org.andengine.entity.scene.menu.item.SpriteMenuItem;
import org.andengine.entity.scene.menu.item.decorator.ScaleMenuItemDecorator;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.atlas.bitmap.BuildableBitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.buildable.builder.BlackPawnTextureAtlasBuilder;
import org.andengine.opengl.texture.atlas.buildable.builder.ITextureAtlasBuilder;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.util.debug.Debug;

public class MainMenuScene extends MenuScene implements MenuScene.IOnMenuItemClickListener {

	// ** Variable **//
	private BuildableBitmapTextureAtlas menuTextureAtlas;

	// *** MenuItems Variables *****
	SceneManager sceneManager = SceneManager.getSharedInstance();
	
	/**
	 * Item IDs that onMenuItemClicked selects its action by, so each must be distinct.
	 */
	final int MENU_START = 0;
	final int MENU_OPTIONS = 1;
	final int MENU_HISCORE = 2;
	final int MENU_EXIT = 3;
	final int MENU_HELP = 4;
	final int MENU_ABOUT = 5;

	// TextureRegion variable for sprite
	private TextureRegion mBgTexture;
	private ITextureRegion button_play;
	private TextureRegion button_options;
	private ITextureRegion button_hiscore;
	private ITextureRegion button_quit;
	private ITextureRegion button_help;
	private ITextureRegion button_about;
	
	private boolean optionsDisplayed = false;
	private boolean aboutDisplayed = false;
	

	/** Constructor */
	public MainMenuScene() {
		super(SceneManager.getSharedInstance().camera);
	}

	public void loadResources() {

		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
		Context context = sceneManager.activity.getApplicationContext();

		// A 2048x2048 atlas with bilinear filtering holds the background and all six button
		// images.
		menuTextureAtlas = new BuildableBitmapTextureAtlas(
				sceneManager.engine.getTextureManager(), 2048, 2048,
				TextureOptions.BILINEAR);

		// Bg and menu textures
		mBgTexture = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
				menuTextureAtlas, context, "menu_bg_final.png");

		
		button_play = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
				menuTextureAtlas, context, "button_play.png");
		button_options = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(menuTextureAtlas, context, "button_options.png");
		button_hiscore = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(menuTextureAtlas, context, "button_hiscore.png");
		button_quit = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
				menuTextureAtlas, context, "button_quit.png");

		button_help = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
				menuTextureAtlas, context, "button_help.png");
		button_about = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
				menuTextureAtlas, context, "button_about.png");

		try {

			// Packs the seven sources before load; a packing failure is logged and load is
			// skipped.
			menuTextureAtlas.build(new BlackPawnTextureAtlasBuilder<>(
					0, 1, 0));

			menuTextureAtlas.load();
		} catch (ITextureAtlasBuilder.TextureAtlasBuilderException e) {
			Debug.e(e);
		}
	}

	public MenuScene createScene() {

		// Binding keeps move and up events going to the item that received the down event, and
		// front-to-back traversal gives the topmost touch area first claim.
		this.setTouchAreaBindingOnActionDownEnabled(true);
		this.setTouchAreaBindingOnActionMoveEnabled(true);
	    this.setOnAreaTouchTraversalFrontToBack();
		sceneManager.activity = SceneManager.getSharedInstance().activity;
		Log.v("MAKEN", "MainMenuScene Constructor Called >  " + sceneManager.activity.toString());
		
		// Set background
		float cameraCenterX = sceneManager.camera.getWidth() * 0.5f;
		float cameraCenterY = sceneManager.camera.getHeight() * 0.5f;

		SpriteBackground bg = new SpriteBackground(sceneManager.createSprite(
				cameraCenterX, cameraCenterY, mBgTexture));
		this.setBackground(bg);

		// Creation of MenuItems
		final IMenuItem startButton = new ScaleMenuItemDecorator(new SpriteMenuItem(MENU_START, button_play, sceneManager.activity.getVertexBufferObjectManager()), 1.2f, 1f);
		final IMenuItem optionsButton = new ScaleMenuItemDecorator(new SpriteMenuItem(MENU_OPTIONS, button_options, sceneManager.activity.getVertexBufferObjectManager()), 1.2f, 1f);
		final IMenuItem hiscoreButton = new ScaleMenuItemDecorator(new SpriteMenuItem(MENU_HISCORE, button_hiscore, sceneManager.activity.getVertexBufferObjectManager()), 1.2f, 1f);
		final IMenuItem quitButton = new ScaleMenuItemDecorator(new SpriteMenuItem(MENU_EXIT, button_quit, sceneManager.activity.getVertexBufferObjectManager()), 1.2f, 1f);
		IMenuItem helpButton = new ScaleMenuItemDecorator(new SpriteMenuItem(MENU_HELP, button_help, sceneManager.activity.getVertexBufferObjectManager()), 1.2f, 1f);
		IMenuItem aboutButton = new ScaleMenuItemDecorator(new SpriteMenuItem(MENU_ABOUT, button_about, sceneManager.activity.getVertexBufferObjectManager()), 1.2f, 1f);


		// **Add menuItem to the menuScene
		this.addMenuItem(startButton);
		// Add order sets the order in which buildAnimations lays the items out; about is added
		// before help.
		this.addMenuItem(optionsButton);
		this.addMenuItem(hiscoreButton);
		this.addMenuItem(quitButton);
		this.addMenuItem(aboutButton);
		this.addMenuItem(helpButton);

		// Lays out all six items. Only help and about are moved afterwards, so start, options,
		// high score and quit keep this layout.
		this.buildAnimations();

		// Set the position of each menuitem
		helpButton.setPosition(Constants.CAMERA_WIDTH-helpButton.getWidth(), Constants.CAMERA_HEIGHT-helpButton.getHeight());
		// Help is offset from the camera's far corner by its own size, and about is offset further
		// by help's height plus 20. For example, if both are 64 high on a 480-high camera, help is
		// at y 416 and about at y 332.
		aboutButton.setPosition(Constants.CAMERA_WIDTH-aboutButton.getWidth(), Constants.CAMERA_HEIGHT-(aboutButton.getHeight()+helpButton.getHeight()+20));
		

		// Handle menu clicks in this scene
		this.setOnMenuItemClickListener(this);
		
		// Only ever turns music on here; when the preference is off nothing is called, so music
		// that is already playing is left as it is.
		PreferenceData preferenceData = PreferenceData.getInstance();
		if(preferenceData.isMusicEnabled()) {
			sceneManager.enableMusic();
		}
		return this;
	}


	@Override
	public boolean onMenuItemClicked(MenuScene pMenuScene, IMenuItem pMenuItem,float pMenuItemLocalX, float pMenuItemLocalY) {
		// Starts as consumed; only the default branch clears it, and that branch still plays the
		// click sound.
		boolean touchConsumed = true;
		switch (pMenuItem.getID()) {
		case MENU_START:
			sceneManager.playClickSound();
			SceneManager.getSharedInstance().setCurrentScene(AllScenes.LEVELCHOOSER);
			break;
			
		case MENU_OPTIONS:
			sceneManager.playClickSound();
			// Options and about open as layers through the scene manager instead of replacing the
			// current scene.
			sceneManager.showOptionsLayer(false);
			break;
			
		case MENU_HISCORE:
			sceneManager.playClickSound();
			SceneManager.getSharedInstance().setCurrentScene(AllScenes.HIGHSCORE);
			break;
			
		case MENU_EXIT:
			sceneManager.playClickSound();
			// Quit goes through the scene manager's back handling rather than through exit.
			sceneManager.onBackPressed();
			break;
		case MENU_HELP:
			sceneManager.playClickSound();
			SceneManager.getSharedInstance().setCurrentScene(AllScenes.HELPA);
			break;
		case MENU_ABOUT:
			sceneManager.playClickSound();
			sceneManager.showAboutLayer(false);
			break;
		default:
			touchConsumed = false;
			sceneManager.playClickSound();
			
		}
		return touchConsumed;
	}

	
	
	/**
	 * Finishes the hosting activity directly, bypassing the scene manager.
	 */
	private void exit() {
		sceneManager.activity.finish();
	}

	/**
	 * Both displayed flags start false, and within this class only their setters change them.
	 */
	public boolean isOptionsDisplayed() {
		return optionsDisplayed;
	}

	public void setOptionsDisplayed(boolean optionsDisplayed) {
		this.optionsDisplayed = optionsDisplayed;
	}

	public boolean isAboutDisplayed() {
		return aboutDisplayed;
	}

	public void setAboutDisplayed(boolean aboutDisplayed) {
		this.aboutDisplayed = aboutDisplayed;
	}

}
