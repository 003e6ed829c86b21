/*
 * Builds and animates a single options overlay where the player toggles sound and music and cycles
 * the difficulty. onLoadLayer loads four images into one texture atlas, then creates a dark
 * background, two two-frame toggle buttons, previous and next difficulty arrows, labels and a "Tap
 * to return" text, registering the interactive ones as touch areas. Every child is positioned as
 * an offset from the layer's own origin, so moving the layer moves the whole panel. onShowLayer
 * and onHideLayer start per-frame handlers that slide the layer's y between 720 and 240 at 3600
 * units per second, and the hide slide ends by calling SceneManager.hideLayer. Sound, music and
 * difficulty state are read from and written back to SceneManager and PreferenceData rather than
 * kept here.
 */
package com.bellelix.captureball;

import com.bellelix.utils.PreferenceData;

import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.sprite.TiledSprite;
import org.andengine.entity.text.Text;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.atlas.bitmap.BuildableBitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;
import org.andengine.opengl.texture.atlas.buildable.builder.BlackPawnTextureAtlasBuilder;
import org.andengine.opengl.texture.atlas.buildable.builder.ITextureAtlasBuilder;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.util.debug.Debug;

public class OptionsLayer extends ManagedLayer
{
		
	/**
	 * Tile indices into the 2x1 toggle images: frame 0 shows the enabled state and frame 1 the
	 * muted state.
	 */
	public static final int UNMUTE = 0;
	public static final int MUTE = 1;
	private final static OptionsLayer INSTANCE = new OptionsLayer();
	/**
	 * Set to true when the sound button is pressed and back to false when it is released.
	 */
	private boolean isControlClicked = false;
	
	private BuildableBitmapTextureAtlas optionsTextureAtlas;
	
	private TiledTextureRegion soundButtonTextureRegion;
	private TiledTextureRegion musicButtonTextureRegion;
	private ITextureRegion nextButtonTexture;
	private ITextureRegion prevButtonTexture;
	
	private TiledSprite soundButton;
	private Sprite prevButtonSprite;
	private Sprite nextButtonSprite;
	private Text difficultyText;
	private TiledSprite musicButton;
	
	/**
	 * The 760x440 panel. Half its height (220) is the top edge that the title and rows are
	 * measured down from.
	 */
	final float BackgroundX = 0, BackgroundY = 0;
	final float BackgroundWidth = 760, BackgroundHeight = 440;
	  
	public static OptionsLayer getInstance()
	{
		return INSTANCE; 
	}
	
	@Override
	public void onLoadLayer() {
		
		
		/* Semi-transparent background rectangle; it consumes every touch on its area. */
	
		final Rectangle optionsLayerBackground = new Rectangle(BackgroundX, BackgroundY, BackgroundWidth, BackgroundHeight, SceneManager.getSharedInstance().getVBOM()) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionUp() &&  pTouchAreaLocalX < this.getWidth() && pTouchAreaLocalX > 0 && pTouchAreaLocalY < this.getHeight() && pTouchAreaLocalY > 0)
				{
				}
				return true;
			}
		};
		optionsLayerBackground.setColor(0f, 0f, 0f, 0.85f);
		attachChild(optionsLayerBackground);
		
		// The base path must be set before the createFromAsset calls, since each asset name below
		// is resolved relative to it.
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
		optionsTextureAtlas = new BuildableBitmapTextureAtlas(SceneManager.getSharedInstance().engine.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		// The "2, 1" arguments split each image into two columns and one row, giving the two tiles
		// that UNMUTE and MUTE select.
		soundButtonTextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(optionsTextureAtlas, SceneManager.getSharedInstance().activity.getAssets(), "sound_on_off.png", 2, 1);
		musicButtonTextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(optionsTextureAtlas, SceneManager.getSharedInstance().activity.getAssets(), "music_on_off.png", 2, 1);
		prevButtonTexture = BitmapTextureAtlasTextureRegionFactory.createFromAsset(optionsTextureAtlas, SceneManager.getSharedInstance().activity.getAssets(), "button_back.png");
		nextButtonTexture = BitmapTextureAtlasTextureRegionFactory.createFromAsset(optionsTextureAtlas, SceneManager.getSharedInstance().activity.getAssets(), "button_next.png");
		
	    try 
		{
		    // Packs all four regions into the 1024x1024 atlas with one pixel of padding around
		    // each. The atlas is uploaded only after a successful build. If packing fails, the
		    // exception is only logged and the method continues with regions that were never
		    // placed.
		    this.optionsTextureAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 0, 1));
		    this.optionsTextureAtlas.load();
		} 
		catch (final ITextureAtlasBuilder.TextureAtlasBuilderException e) 
		{
		    Debug.e(e);
		}
	    
	    //Initial button positions; they are moved next to their labels further down
	    float soundButtonX = (int)(soundButtonTextureRegion.getWidth() * 0.5f);
		float soundButtonY = (int)(soundButtonTextureRegion.getWidth() * 0.5f);
		float musicButtonX = (int)(musicButtonTextureRegion.getWidth() * 0.5f);
		float musicButtonY = (int)(musicButtonTextureRegion.getWidth() * 0.5f);
		
	    soundButton = new TiledSprite(soundButtonX, soundButtonY, soundButtonTextureRegion, SceneManager.getSharedInstance().getVBOM()) {
	         @Override
	         public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX,
	                         float pTouchAreaLocalY) {
	 				// The toggle flips on the press itself, not on release, so holding a finger
	 				// down does not delay the switch.
	 				if (pSceneTouchEvent.isActionDown()) {
	                    
	                 isControlClicked = true;
	                 // The new state is the opposite of the stored preference. When sound is on,
	                 // this press shows the muted frame and disables sounds; otherwise it does the
	                 // reverse.
	                 if (PreferenceData.getInstance().isSoundEnabled())
	                 {
	                	
	                	 setCurrentTileIndex(MUTE);
	                	 SceneManager.getSharedInstance().disableSounds();
	                 }
	                 else
	                 {    
	                	 setCurrentTileIndex(UNMUTE);
	                	 SceneManager.getSharedInstance().enableSounds();
	                	
	                 }
	                 
	                 
	         } else if (pSceneTouchEvent.isActionUp()) {
	         	isControlClicked = false;
	         } else {
	                          // Move, cancel and other actions go to the default sprite handling
	                          // instead of being consumed here.
	                          return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX,
	                                          pTouchAreaLocalY);
	 			}
	         return true;
	         }
		};
	    
	    
		// The first frame shown comes from SceneManager's current sound state, so the button
		// matches whatever was in effect before the layer loaded.
		if (SceneManager.getSharedInstance().isSoundEnabled())
		 {
			soundButton.setCurrentTileIndex(UNMUTE);
		 }
		 else 
		 {
			soundButton.setCurrentTileIndex(MUTE);
			
		} 
        this.registerTouchArea(soundButton);
        
        attachChild(soundButton);
        
        musicButton = new TiledSprite(musicButtonX, musicButtonY, musicButtonTextureRegion, SceneManager.getSharedInstance().getVBOM()) {
	         @Override
	         public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
	               					
	                 // The decision uses whether music is playing right now, not the stored
	                 // preference, and only presses toggle it.
	                 if (pSceneTouchEvent.isActionDown()) 
	                 {
	                	 if (SceneManager.getSharedInstance().isMusicPlaying())
	                	 {
	                		 setCurrentTileIndex(MUTE);
	                		 SceneManager.getSharedInstance().disableMusic();
	                	 }
	                	 else
	                	 {
	                		 setCurrentTileIndex(UNMUTE);
	                		 SceneManager.getSharedInstance().enableMusic();
	                	 }
	  			     } 
	                 else 
	                 {
	                	 return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
	 				 }
	                 return true;
	             }
         };
         
        // The initial frame here is taken from the stored music preference.
        if (PreferenceData.getInstance().isMusicEnabled())
        {
        	
        	musicButton.setCurrentTileIndex(UNMUTE);
        }
        else
        {    
        	musicButton.setCurrentTileIndex(MUTE);
        	
        }
        this.registerTouchArea(musicButton);
        attachChild(musicButton);
        
		
		Text optionsLayerTitle = new Text(0, 0, SceneManager.getSharedInstance().mFont, "OPTIONS", SceneManager.getSharedInstance().getVBOM());
		// The title's top edge sits flush with the panel's top, at y = 220 - title height.
		optionsLayerTitle.setPosition(0, BackgroundHeight/2 - optionsLayerTitle.getHeight());
		attachChild(optionsLayerTitle);
		
		Text optionsLayerSoundText = new Text(0, 0, SceneManager.getSharedInstance().mFont, "SOUND:", SceneManager.getSharedInstance().getVBOM());
		optionsLayerSoundText.setScale(.75f);
		// Each row below the title sits at a smaller y by a fixed gap (50 for sound, 100 for
		// music, 150 for difficulty) plus the heights of the texts above it.
		optionsLayerSoundText.setPosition(0, BackgroundHeight/2 - (50 + optionsLayerSoundText.getHeight() + optionsLayerTitle.getHeight()));
		attachChild(optionsLayerSoundText);
		
		float soundPositionX = 250;
		// This repeats the label's y expression so the sound button lines up with the "SOUND:"
		// row, 250 units to the right.
		float soundPositionY = BackgroundHeight/2 - (50 + optionsLayerSoundText.getHeight() + optionsLayerTitle.getHeight());
		
		soundButton.setPosition(soundPositionX, soundPositionY);
		
		Text optionsLayerMusicText = new Text(0, 0, SceneManager.getSharedInstance().mFont, "MUSIC:", SceneManager.getSharedInstance().getVBOM());
		optionsLayerMusicText.setScale(.75f);		
		optionsLayerMusicText.setPosition(0, BackgroundHeight/2 - (100 + optionsLayerMusicText.getHeight() + optionsLayerSoundText.getHeight() + optionsLayerTitle.getHeight()));
		attachChild(optionsLayerMusicText);
		
		float musicPositionX = 250;
		// Same alignment for the music button with the "MUSIC:" row.
		float musicPositionY = BackgroundHeight/2 - (100 + optionsLayerMusicText.getHeight() + optionsLayerSoundText.getHeight() + optionsLayerTitle.getHeight());
		
		musicButton.setPosition(musicPositionX, musicPositionY);
		
		SceneManager.getSharedInstance().activity.getApplicationContext();
		
		this.prevButtonSprite = new Sprite(0.0f, 0.0f, prevButtonTexture, SceneManager.getSharedInstance().engine.getVertexBufferObjectManager()) {
			@Override
			public boolean onAreaTouched(final TouchEvent pAreaTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
				// Only ACTION_DOWN changes the difficulty. Every event still returns true, so no
				// touch on the arrow passes through.
				switch(pAreaTouchEvent.getAction()) {
					case TouchEvent.ACTION_DOWN:
						prevButtonPressed();
						break;
				}
				return true;
			}
		};
		
		this.nextButtonSprite = new Sprite(0.0f, 0.0f, nextButtonTexture, SceneManager.getSharedInstance().engine.getVertexBufferObjectManager()) {
			@Override
			public boolean onAreaTouched(final TouchEvent pAreaTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
				switch(pAreaTouchEvent.getAction()) {
					case TouchEvent.ACTION_DOWN:
						nextButtonPressed();
						break;
				}
				return true;
			}
		};
		
		this.registerTouchArea(prevButtonSprite);
		this.registerTouchArea(nextButtonSprite);
		
		Text optionsLayerDifficultyTitle = new Text(0, 0, SceneManager.getSharedInstance().mFont, "DIFFICULTY:", SceneManager.getSharedInstance().getVBOM());
		optionsLayerDifficultyTitle.setScale(.75f);		
		optionsLayerDifficultyTitle.setPosition(0, BackgroundHeight/2 - (150 + optionsLayerMusicText.getHeight() + optionsLayerSoundText.getHeight() + optionsLayerTitle.getHeight()));
		attachChild(optionsLayerDifficultyTitle);
		
		// Created with all level names so the text buffer is large enough for any of them
		difficultyText = new Text(0, 0, SceneManager.getSharedInstance().mFont, "EASYMEDIUMHARD", SceneManager.getSharedInstance().getVBOM());
		difficultyText.setScale(.75f);
		// This y is provisional. The row is repositioned beside the arrows further down.
		difficultyText.setPosition(0, BackgroundHeight/2 - (100 + difficultyText.getHeight() + optionsLayerDifficultyTitle.getHeight() + optionsLayerMusicText.getHeight() + optionsLayerSoundText.getHeight() + optionsLayerTitle.getHeight()));
		attachChild(difficultyText);
		attachChild(prevButtonSprite);
		attachChild(nextButtonSprite);
		
		float diffControlsX = -150;
		// Arrows and level name share one row. The horizontal layout uses widths measured while
		// the text still holds the long placeholder. For example, with a 60-wide arrow and a
		// 300-wide text: prev at -150, text at -150+60+50 = -40, next at -150+300+60 = 210.
		float diffControlsY = BackgroundHeight/2 - (150 + difficultyText.getHeight() + optionsLayerDifficultyTitle.getHeight() + optionsLayerMusicText.getHeight() + optionsLayerSoundText.getHeight() + optionsLayerTitle.getHeight());
		prevButtonSprite.setPosition(diffControlsX, diffControlsY);    
		difficultyText.setPosition(diffControlsX + prevButtonSprite.getWidth() + 50, diffControlsY);
		diffControlsX +=  difficultyText.getWidth();
		nextButtonSprite.setPosition(diffControlsX + prevButtonSprite.getWidth(), diffControlsY);
		
		
	
		// Replaces the sizing placeholder with the name of the level currently stored in
		// SceneManager.
		difficultyText.setText(SceneManager.getSharedInstance().getDifficultyString(SceneManager.getSharedInstance().getCurrentDifficulty().getDifficultyLevel()));
		
		
		
		    
		
		Text optionsLayerSubTitle = new Text(0, 0, SceneManager.getSharedInstance().mFont, "Tap to return", SceneManager.getSharedInstance().getVBOM()) {
            @Override
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                            // Closing reacts on release rather than press: it plays the click
                            // sound, then starts the slide-out.
                            if(pSceneTouchEvent.isActionUp()) {
                                    SceneManager.getSharedInstance().playClickSound();
                            			onHideLayer();
                            }
                            return true;
            }
    };
		
		optionsLayerSubTitle.setScale(.75f);
		optionsLayerSubTitle.setPosition(0, -BackgroundHeight/2 + optionsLayerSubTitle.getHeight());
		attachChild(optionsLayerSubTitle);
		
		// The starting y of 720 is where SlideOut finishes and where SlideIn begins, so the panel
		// is off its shown position until onShowLayer runs.
		this.setPosition(400, 720);
		this.setPosition(400, 720);
		registerTouchArea(optionsLayerSubTitle);
		
	 
	}

	/**
	 * Takes the current level from SceneManager and turns it into its name. It then shows the next
	 * name and converts that name back to a level to store. Cycling depends on getDifficultyString
	 * producing exactly the names matched in getNextDifficultyLevel.
	 */
	private void nextButtonPressed()
	{
		
		SceneManager.getSharedInstance().playClickSound();
		String newDiffLevel = getNextDifficultyLevel(SceneManager.getSharedInstance().getDifficultyString(SceneManager.getSharedInstance().getCurrentDifficulty().getDifficultyLevel()));    	
    	difficultyText.setText(newDiffLevel);
    	SceneManager.getSharedInstance().setCurrentDifficulty(SceneManager.getSharedInstance().getDifficultyLevelFromString(newDiffLevel));
	}
	
	/**
	 * Mirror of nextButtonPressed: steps one level backwards, then updates the text and the stored
	 * difficulty in the same order.
	 */
	private void prevButtonPressed()
	{   
		
		SceneManager.getSharedInstance().playClickSound();
		String newDiffLevel = getPrevDifficultyLevel(SceneManager.getSharedInstance().getDifficultyString(SceneManager.getSharedInstance().getCurrentDifficulty().getDifficultyLevel()));    	
    	difficultyText.setText(newDiffLevel);
    	SceneManager.getSharedInstance().setCurrentDifficulty(SceneManager.getSharedInstance().getDifficultyLevelFromString(newDiffLevel));
	}
	
	/**
	 * Steps forward through a closed cycle: EASY to MEDIUM, MEDIUM to HARD, and HARD wraps back to
	 * EASY. Matching is exact and case-sensitive.
	 */
	private String getNextDifficultyLevel(String currDiffLevel)
	{
		String newDiffLevel ="";
		if (currDiffLevel.equals("EASY"))
		{	
			newDiffLevel =  "MEDIUM";
		}
		else if (currDiffLevel.equals("MEDIUM"))
		{
			newDiffLevel = "HARD";
		}
		else if (currDiffLevel.equals("HARD"))
		{
			newDiffLevel = "EASY";
		}
		return newDiffLevel;
		
	}
	
	/**
	 * Reverse of getNextDifficultyLevel: MEDIUM goes to EASY, HARD to MEDIUM, and EASY wraps to
	 * HARD.
	 */
	private String getPrevDifficultyLevel(String currDiffLevel)
	{
		String newDiffLevel = "";
		if (currDiffLevel.equals("EASY"))
		{	
			newDiffLevel =  "HARD";
		}
		else if (currDiffLevel.equals("MEDIUM"))
		{
			newDiffLevel = "EASY";
		}
		else if (currDiffLevel.equals("HARD"))
		{
			newDiffLevel = "MEDIUM";
		}
		return newDiffLevel;
		
	}
	
	/* Slide the layer up until its y is equal to or less than the target y.
	 * Once it is, unregister the handler and end. */
	@Override
	public void onShowLayer() {
		// Assumes the layer starts above y = 240, as it does after loading or after a finished
		// SlideOut.
		registerUpdateHandler(SlideIn);
	}

	IUpdateHandler SlideIn = new IUpdateHandler() {
		@Override
		public void onUpdate(float pSecondsElapsed) {
			// Each frame moves down 3600 units per second of elapsed time, clamped at 240 so it
			// never overshoots. At 60 frames per second a step is about 60 units, so 720 to 240
			// takes eight frames. The frame after y reaches 240 removes the handler.
			if (OptionsLayer.getInstance().getY() > 240)
				OptionsLayer.getInstance().setPosition(OptionsLayer.getInstance().getX(), Math.max(OptionsLayer.getInstance().getY() - (3600 * pSecondsElapsed), 240));
			else {
				OptionsLayer.getInstance().unregisterUpdateHandler(this);
			}
		}
		public void reset() { }
	};
	
	/* The onHideLayer function runs backwards of its Show counterpart and hides the layer at the end. */
	@Override
	public void onHideLayer() {
		
		registerUpdateHandler(SlideOut);
	}

	IUpdateHandler SlideOut = new IUpdateHandler() {
		@Override
		public void onUpdate(float pSecondsElapsed) {
			// Moves the layer toward y = 720 at the same speed, clamped so it stops exactly there.
			// Only the following frame removes this handler and asks SceneManager to hide the
			// layer, so hiding happens after the panel is fully back.
			if (OptionsLayer.getInstance().getY() < 720)
				OptionsLayer.getInstance().setPosition(OptionsLayer.getInstance().getX(), Math.min(OptionsLayer.getInstance().getY() + (3600 * pSecondsElapsed), 720));
			else {
				OptionsLayer.getInstance().unregisterUpdateHandler(this);
				SceneManager.getSharedInstance().hideLayer();
			}
		}
		public void reset() { }
	};
	
	@Override
	public void onUnloadLayer() {}

	
}
