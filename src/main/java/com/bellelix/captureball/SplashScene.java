package com.bellelix.captureball;

import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.background.Background;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.region.ITextureRegion;

/**
 * Loads the logo texture and shows it centred on a black scene. loadResources must run before
 * createScene, or the sprite gets a null region.
 */
public class SplashScene {
	
	private BitmapTextureAtlas splashTextureAtlas;
	private ITextureRegion splashTexture;
	
	public void loadResources() {
		// The base path is global to the factory. The logo is read from "gfx/" into a 256x256
		// atlas at 0,0.
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
		
		splashTextureAtlas = new BitmapTextureAtlas(SceneManager.getSharedInstance().activity.getTextureManager(),256, 256);
		splashTexture = BitmapTextureAtlasTextureRegionFactory.createFromAsset(splashTextureAtlas, SceneManager.getSharedInstance().activity, "CTB_Logo.png", 0, 0);
	
		splashTextureAtlas.load();
	}
	
	public Scene createScene() {
		Scene splashScene = new Scene();
		
		// Change the background such that we can see this scene when the sprite has been added
		splashScene.setBackground(new Background(0, 0, 0));

		// Create the sprite which displays the texture with the splash screen 
		float centerXReal = SceneManager.getSharedInstance().camera.getWidth() * 0.5f;
		// Half of each camera dimension; for example, an 800x480 camera gives 400,240.
		float centerYReal = SceneManager.getSharedInstance().camera.getHeight() * 0.5f;
		
		Sprite icon = SceneManager.getSharedInstance().createSprite(centerXReal, centerYReal, splashTexture);
		
		// Add the just created sprite to the scene
		splashScene.attachChild(icon);

		
		return splashScene;
	}

}
