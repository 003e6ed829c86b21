/*
 * Builds the first help screen as an AndEngine menu scene: a full-screen background image with
 * back and next buttons that hand navigation to the shared SceneManager. loadResources packs the
 * three images into one texture atlas and must run before createScene, which reads those regions,
 * places the buttons and registers the scene as its own click listener. The camera, engine,
 * activity and buffer manager all come from the SceneManager singleton, so it must be set up
 * before the scene is constructed.
 */
package com.bellelix.captureball;

import android.content.Context;
import android.util.Log;

import com.bellelix.business.Constants;

import org.andengine.entity.scene.background.SpriteBackground;
import org.andengine.entity.scene.menu.MenuScene;
import org.andengine.entity.scene.menu.item.IMenuItem;
import org.andengine.entity.scene.menu.item.SpriteMenuItem;
import org.andengine.entity.scene.menu.item.decorator.ScaleMenuItemDecorator;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.atlas.bitmap.BuildableBitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;
import org.andengine.opengl.texture.atlas.buildable.builder.BlackPawnTextureAtlasBuilder;
import org.andengine.opengl.texture.atlas.buildable.builder.ITextureAtlasBuilder;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.util.debug.Debug;

public class HelpSceneA extends MenuScene implements
		MenuScene.IOnMenuItemClickListener {
	/* Declare Variables from Activity */
	SceneManager sceneManager = SceneManager.getSharedInstance();

	private BuildableBitmapTextureAtlas bitmapTextureAtlas;
	private TextureRegion bgTexture, backButtonTextureRegion, nextButtonTextureRegion;

	/**
	 * IDs given to the SpriteMenuItems in createScene and matched in onMenuItemClicked, so they
	 * must stay distinct.
	 */
	final int MENU_BACK = 0;
	final int MENU_NEXT = 1;

	public HelpSceneA() {
		super(SceneManager.getSharedInstance().camera);
	}

	public void loadResources() {
		/* Load Resources */
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
		Context context = sceneManager.activity.getApplicationContext();

		// createFromAsset on a buildable atlas only queues each image; the regions get their place
		// in the 1024x512 atlas when build packs them.
		bitmapTextureAtlas = new BuildableBitmapTextureAtlas(sceneManager.engine.getTextureManager(), 1024, 512,
				TextureOptions.NEAREST);
		this.bgTexture = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.bitmapTextureAtlas,
				context, "help_a.png");
		this.backButtonTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.bitmapTextureAtlas,
				context, "button_back.png");
		this.nextButtonTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.bitmapTextureAtlas,
				context, "button_next.png");

		try {
			// Packs with no border or spacing and one pixel of padding per image; build has to
			// come before load. If packing fails, for example because the images don't fit, the
			// error is only logged and the atlas is not loaded.
			this.bitmapTextureAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(
					0, 0, 1));
			this.bitmapTextureAtlas.load();
			
		} catch (final ITextureAtlasBuilder.TextureAtlasBuilderException e) {
			Debug.e(e);
		}

	}

	public MenuScene createScene() {
		/* Get Game Context */
		sceneManager.activity = SceneManager.getSharedInstance().activity;
		 Log.v("MAKEN", "MainMenuScene Constructor Called >  " + sceneManager.activity.toString());

		/* Initial Game Sprites */
		float positionX = sceneManager.camera.getWidth() * 0.5f; // Center x
		float positionY = sceneManager.camera.getHeight() * 0.5f; // Center y

		/* Background Pictures */
		SpriteBackground bg = new SpriteBackground(sceneManager.createSprite(positionX, positionY, this.bgTexture));
		setBackground(bg);

		// Buttons
		final IMenuItem backButton = new ScaleMenuItemDecorator(new SpriteMenuItem(MENU_BACK,
				this.backButtonTextureRegion, sceneManager.getVBOM()), 1.2f, 1f);
		final IMenuItem nextButton = new ScaleMenuItemDecorator(new SpriteMenuItem(MENU_NEXT,
			this.nextButtonTextureRegion, sceneManager.getVBOM()), 1.2f, 1f);
		addMenuItem(backButton);
		addMenuItem(nextButton);

		// buildAnimations lets the menu animator lay out the items, so the positions below are set
		// after it to override that layout.
		this.buildAnimations();
		backButton.setPosition(backButton.getWidth() * 0.6f, Constants.CAMERA_HEIGHT - backButton.getHeight() * 0.5f);
		// Mirrors the back button by using the back button's x offset from the right edge: a
		// 100-pixel back button gives 60 from the left and CAMERA_WIDTH - 60 here.
		nextButton.setPosition(Constants.CAMERA_WIDTH - backButton.getWidth() * 0.6f, Constants.CAMERA_HEIGHT - nextButton.getHeight() * 0.5f);
		this.setOnMenuItemClickListener(this);
		return this;
	}

	@Override
	public boolean onMenuItemClicked(MenuScene pMenuScene, IMenuItem pMenuItem, float pMenuItemLocalX, float pMenuItemLocalY) {
		// Returns true only for the two known IDs, so any other item is reported as unhandled.
		switch (pMenuItem.getID()) {
			case MENU_BACK:
				// Go to back screen
				sceneManager.playClickSound();
				sceneManager.onBackPressed();
				return true;
			case MENU_NEXT:
				// Go to next screen
				sceneManager.playClickSound();
				sceneManager.onNextPressed();
				return true;
			default:
				return false;
		}
	}

}
