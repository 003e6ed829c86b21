/*
 * Builds the second help screen, a menu scene with a full-screen background and a single back
 * button that hands navigation to the shared SceneManager. loadResources must run before
 * createScene, since createScene uses the texture regions it packs, and the SceneManager singleton
 * must already hold the camera, engine and activity when the scene is constructed.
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

public class HelpSceneB extends MenuScene implements
		MenuScene.IOnMenuItemClickListener {
	/* Declare Variables from Activity */
	SceneManager sceneManager = SceneManager.getSharedInstance();

	private BuildableBitmapTextureAtlas bitmapTextureAtlas;
	private TextureRegion bgTexture, backButtonTextureRegion;
	
	final int MENU_BACK = 0;

	public HelpSceneB() {
		super(SceneManager.getSharedInstance().camera);
	}

	public void loadResources() {
		/* Load Resources */
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
		Context context = sceneManager.activity.getApplicationContext();

		// Both images are queued into one 1024x512 buildable atlas, and the regions receive their
		// coordinates only when build packs them.
		bitmapTextureAtlas = new BuildableBitmapTextureAtlas(sceneManager.engine.getTextureManager(), 1024, 512,
				TextureOptions.NEAREST);
		this.bgTexture = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.bitmapTextureAtlas,
				context, "help_b.png");
		this.backButtonTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.bitmapTextureAtlas,
				context, "button_back.png");


		try {
			// Packs with no border or spacing and one pixel of padding, then loads the atlas; if
			// packing fails the error is only logged and the atlas stays unloaded.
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

		//BackButton
		final IMenuItem backButton = new ScaleMenuItemDecorator(new SpriteMenuItem(MENU_BACK,
				this.backButtonTextureRegion, sceneManager.getVBOM()), 1.2f, 1f);
		addMenuItem(backButton);

		// Positions are set after buildAnimations because the menu animator's layout would
		// otherwise replace them; x is 0.6 of the button width, so a 100-pixel button gets 60.
		this.buildAnimations();
		backButton.setPosition(backButton.getWidth() * 0.6f, Constants.CAMERA_HEIGHT - backButton.getHeight() * 0.5f);
		this.setOnMenuItemClickListener(this);
		return this;
	}

	@Override
	public boolean onMenuItemClicked(MenuScene pMenuScene, IMenuItem pMenuItem, float pMenuItemLocalX, float pMenuItemLocalY) {
		// Only MENU_BACK is handled, and any other ID returns false.
		switch (pMenuItem.getID()) {
			case MENU_BACK:
				// Go to back screen
				sceneManager.playClickSound();
				sceneManager.onBackPressed();
				return true;
			default:
				return false;
		}
	}

}
