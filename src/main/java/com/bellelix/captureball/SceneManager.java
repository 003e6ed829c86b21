/*
 * Holds the activity, engine and camera, loads the shared fonts, sounds and looping music once at
 * construction, and moves the engine between scenes. The three-argument constructor publishes
 * itself as the static instance that scene classes reach through getSharedInstance; it initializes
 * PreferenceData before reading the stored sound and difficulty settings from it. setCurrentScene
 * builds a fresh scene object, loads its resources and hands the built Scene to the engine, while
 * onBackPressed and onNextPressed choose the next target from the current enum value. showLayer
 * and hideLayer attach and remove overlay layers on the camera HUD, sharing isLayerShown,
 * cameraHadHud and a placeholder MenuScene that blocks the menu beneath. Sound, music and
 * difficulty changes are written through to PreferenceData, with difficulty stored as 0, 1 or 2.
 */
package com.bellelix.captureball;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.util.Log;

import com.bellelix.business.Constants;
import com.bellelix.business.Difficulty;
import com.bellelix.business.DifficultyLevel;
import com.bellelix.utils.PreferenceData;

import java.io.IOException;

import org.andengine.audio.music.Music;
import org.andengine.audio.music.MusicFactory;
import org.andengine.audio.sound.Sound;
import org.andengine.audio.sound.SoundFactory;
import org.andengine.engine.Engine;
import org.andengine.engine.camera.Camera;
import org.andengine.engine.camera.hud.HUD;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.menu.MenuScene;
import org.andengine.entity.sprite.ButtonSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.sprite.TiledSprite;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.font.FontFactory;
import org.andengine.opengl.texture.ITexture;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.util.GLState;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.ui.activity.BaseGameActivity;
import org.andengine.util.math.MathUtils;

public class SceneManager {
	
	/**
	 * Set by the three-argument constructor; stays null until that runs, and the no-argument
	 * constructor leaves it untouched.
	 */
	public static SceneManager instance;
	
	/**
	 * Last value passed to setCurrentScene; the navigation methods switch on it, and while it is
	 * null they change nothing.
	 */
	public AllScenes currentScene;	
	public BaseGameActivity activity;
	public Engine engine;
	public Camera camera; 
		
	public Scene multiplayerScene;
	/**
	 * Reused by createSplashScene, but loadSplashResources always replaces it with a new object.
	 */
	public SplashScene splashScene;
	/**
	 * Replaced with a new object every time MENU is entered; Back handling and the layer methods
	 * read and reset its options and about flags.
	 */
	public MainMenuScene menuScene;
	public HelpSceneA helpAScene;
	public HelpSceneB helpBScene;
	public Scene settingsScene;
	public LevelChooserScene levelChooserScene;
	public GameScene gameScene;
	public HighScoreScene highScoreScene;
	public Scene aboutScene;
	
	
	//Managed Layer support
	public ManagedLayer currentLayer;	
	/**
	 * True from showLayer until hideLayer; hideLayer does nothing while it is false.
	 */
	public boolean isLayerShown = false;
	
	// Assets
	public Font mFont; 
	public Font mFontDebug;

	
	  /**
	   * Stays null if loading in loadMusic threw, which the music methods check before use.
	   */
	  private Music mMenuThemeMusic; 
	  private Sound clickSound;
	  private Sound popSound;
	  
	  /**
	   * Checked by both play methods; seeded from PreferenceData in the constructor.
	   */
	  private boolean isSoundEnabled = false;
	  
	  /**
	   * Created on first use by getCurrentDifficulty or setCurrentDifficulty.
	   */
	  private Difficulty currentDifficulty;
	  
	/**
	 * Leaves every field unset and does not register the static instance, so getSharedInstance
	 * keeps returning any earlier instance.
	 */
	public SceneManager () {
		
	}
	
	public SceneManager(BaseGameActivity act, Engine eng, Camera cam) {
		this.activity = act;
		this.engine = eng;
		this.camera = cam;
		
		// PreferenceData needs the application context before the two reads below can return
		// stored values.
		PreferenceData.getInstance().init(this.activity.getApplicationContext());
		setSoundEnabled(PreferenceData.getInstance().isSoundEnabled());
		 
		
		// The stored int is mapped to a level, and the setter writes it straight back to
		// preferences in its normalized form, so an out-of-range value is saved as 0.
		setCurrentDifficulty(getDifficultyLevelFromInt(PreferenceData.getInstance().getDifficulty()));
		 
		
		// Published before the asset loads so scene classes created later can reach the activity,
		// camera and sprite factories.
		instance = this;
		
		loadFonts();
		loadSounds();
		loadMusic();
		
	}
	
	public static SceneManager getSharedInstance() {
		return instance;
	}
	

	private void loadFonts() {
		
		// The asset base path is global to FontFactory, so both font files below are looked up
		// under font/.
		FontFactory.setAssetBasePath("font/");
		
		// Each font gets its own 256 by 256 atlas; load() must be called before the font can
		// render text.
		ITexture mainFontTexture = new BitmapTextureAtlas(activity.getTextureManager(), 256, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.mFont = FontFactory.createStrokeFromAsset(activity.getFontManager(), mainFontTexture, activity.getAssets(), "font.ttf", Constants.FONT_SIZE_NORMAL, true, Color.WHITE, 1, Color.RED);		
		this.mFont.load();

		// font for showing debug messages
		ITexture mainFontDebugTexture = new BitmapTextureAtlas(activity.getTextureManager(), 256, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.mFontDebug = FontFactory.createStrokeFromAsset(activity.getFontManager(), mainFontDebugTexture, activity.getAssets(), "font_debug.ttf", Constants.FONT_SIZE_DEBUG, true, Color.WHITE, 1, Color.RED);		
		this.mFontDebug.load();					
		
	}	
	
	
	/**
	 * The anonymous subclass switches on GL dithering right before each draw of this sprite.
	 */
	public Sprite createSprite(float x,float y,ITextureRegion textureRegion) {
		Sprite sprite = new Sprite(x,y, textureRegion, engine.getVertexBufferObjectManager()) {
			@Override
			protected void preDraw(GLState pGLState, Camera pCamera) {
				super.preDraw(pGLState, pCamera);
				pGLState.enableDither();
			}
		};
		
		return sprite;
	}
	
	public ButtonSprite createButtonSprite(float x,float y,ITextureRegion textureRegion,ITextureRegion textureRegionDown) {
		ButtonSprite sprite = new ButtonSprite(x, y, textureRegion, textureRegionDown, engine.getVertexBufferObjectManager()) {
			@Override
			protected void preDraw(GLState pGLState, Camera pCamera) {
				super.preDraw(pGLState, pCamera);
				pGLState.enableDither();
			}
		};
		
		return sprite;
	}
	
	
	/**
	 * Replaces the rectangular hit test with a circle; for a sprite 100 wide the radius is 50
	 * unless MIN_TOUCH_RADIUS is larger, so a touch 49 units from the sprite position counts as a
	 * hit.
	 */
	public Sprite createSpriteWithBigTouchArea(final float x, final float y, final ITextureRegion textureRegion)
	{
		
		Sprite sprite = new Sprite(x, y, textureRegion, engine.getVertexBufferObjectManager())
		{
			@Override
			//Override sprite method
			public boolean contains(float pX, float pY)
			{
				//touch radius is at least 20 or half the sprite width
				final float radius = Math.max(Constants.MIN_TOUCH_RADIUS, getWidth() / 2);
				// Distance is measured from getX() and getY(), the sprite's own position, and the
				// comparison is strict, so a point exactly on the radius misses.
				return  MathUtils.distance(getX(), getY(), pX, pY) < radius;
			}
		};
		
		return sprite;
	}
	
	public TiledSprite createTiledSprite(float x,float y,ITiledTextureRegion textureRegion) {
		TiledSprite sprite = new TiledSprite(x, y, textureRegion, getVBOM()) {
			@Override
			protected void preDraw(GLState pGLState, Camera pCamera) {
				super.preDraw(pGLState, pCamera);
				pGLState.enableDither();
			}
		};
		
		return sprite;
	}
	
	
	public AllScenes getCurrentScene() {
		return currentScene;
	}


	/**
	 * Every handled value builds a new scene object, replacing the previous one of that kind, then
	 * loads resources and creates the Scene before the engine shows it.
	 */
	public void setCurrentScene(AllScenes currentScene) {
		
		// Assigned before the switch, so a value without a case is still recorded while the engine
		// keeps its current scene.
		this.currentScene = currentScene;
		
		switch(currentScene) {
		case MENU :
			this.menuScene = new MainMenuScene();
			this.menuScene.loadResources();
			engine.setScene(this.menuScene.createScene());
			break;
			
		case GAME :
			this.gameScene = new GameScene();
			// An IOException is only printed; the game scene is still created and shown.
			try {
				this.gameScene.loadResources();
			} catch (IOException e) {
				e.printStackTrace();
			}
			engine.setScene(this.gameScene.createScene());		
			break;
			
		case HIGHSCORE :
			this.highScoreScene = new HighScoreScene();
			this.highScoreScene.loadResources();
			engine.setScene(this.highScoreScene.createScene());	
			break;
			
		case HELPA :
			this.helpAScene = new HelpSceneA();
			this.helpAScene.loadResources();
			engine.setScene(this.helpAScene.createScene());
			break;
			
		case HELPB :
			this.helpBScene = new HelpSceneB();
			this.helpBScene.loadResources();
			engine.setScene(this.helpBScene.createScene());
			break;
			
		case LEVELCHOOSER :	
			this.levelChooserScene = new LevelChooserScene();
			this.levelChooserScene.loadResources();
			engine.setScene(this.levelChooserScene.createScene());
			break;
			
		default:
			break;
		}
		
	}

	/**
	 * SCENES
	 */
	
	
	public Scene createSplashScene() {
		// The SplashScene object is made once and kept, but createScene builds a new Scene on each
		// call.
		if(splashScene == null)
		{
			splashScene = new SplashScene();
		}
		return splashScene.createScene();
	}
	
	/**
	 * This and the other create methods below return a new empty Scene each call; the scenes
	 * actually shown are built in setCurrentScene.
	 */
	public Scene createMenuScene() 
	{
		return new Scene();
	}
	
	public Scene createHelpScene() 
	{
		return new Scene();
	}
	
	public Scene createSettingsScene() 
	{
		return new Scene();
	}
	
	public Scene createLevelChooserScene() 
	{
		return new Scene();
	}
	
	public Scene createMultiplayerScene() 
	{
		return new Scene();
	}
	
	public Scene createGameScene() 
	{
		return new Scene();
	}
	
	public Scene createHighScoreScene() 
	{
		return new Scene();
	}
	
	public Scene createAboutScene() 
	{
		return new Scene();
	}
	
	public void loadSplashResources() 
	{
			// Unlike createSplashScene, this always replaces splashScene; it must run before
			// createSplashScene so the logo texture is loaded.
			splashScene = new SplashScene();
			splashScene.loadResources();
		
	}
	
	public void loadGameResources() {
		
	}
	
	public void loadMenuResources() {
		
	}
	
	
	/**
	 * NAVIGATION
	 * 
	 * @return always false
	 */
	public boolean onNextPressed()
	{
		// From HELPA the next scene is HELPB; every other scene, HELPB included, goes to MENU, and
		// a null current scene is only logged.
		AllScenes cs = getCurrentScene();
		Log.e("onNextPressed", "Called");
		if(cs == null)
		{
			Log.e("onNextPressed", "currentScene is null");
		}
		else
		{
			switch(cs) 
			{
						case HELPA:
							Log.e("onNextPressed", "case HELP_A -> HELP_B");
							setCurrentScene(AllScenes.HELPB);
						break;
						default:
							Log.e("onNextPressed", "default -> MENU");
							setCurrentScene(AllScenes.MENU);
						break;
			}
		}
		return false;
	}
	
	public boolean onBackPressed()
	{
		// showExitDialog returns false as well, so this value is false on every path.
		boolean ret = false;
		AllScenes cs = getCurrentScene();
		if(cs == null)
		{
			
		}
		else
		{			
			switch(cs) 
			{
						case MENU:
							// Back on the menu first closes an open overlay, options checked
							// before about, and asks to quit only when neither is shown.
							if(menuScene.isOptionsDisplayed())
							{
								hideLayer();	
								menuScene.setOptionsDisplayed(false);
							}
							else if(menuScene.isAboutDisplayed())
							{
								hideLayer();	
								menuScene.setAboutDisplayed(false);
							}
							else
							{
								ret = showExitDialog();
							}
						break;

					case GAME:
						// The game HUD is cleared before the level chooser is rebuilt through
						// setCurrentScene.
						if(gameScene != null)
						{
							gameScene.clearHUD();
						}
						setCurrentScene(AllScenes.LEVELCHOOSER);
						break;
						case HELPA:
							setCurrentScene(AllScenes.MENU);
						break;
						// HELPB steps back to HELPA, the reverse of onNextPressed.
						case HELPB:
							setCurrentScene(AllScenes.HELPA);
						break;
						case LEVELCHOOSER:
							setCurrentScene(AllScenes.MENU);
							break;
						default:
							setCurrentScene(AllScenes.MENU);
						break;
			}
		}
		
		return ret;
	}
	
	private boolean showExitDialog() 
	{
		// The dialog is posted to the UI thread, so this method returns before the dialog appears
		// and cannot report the user's choice.
		this.activity.runOnUiThread(new Runnable()
		{
	
			@Override
			public void run() 
			{
				AlertDialog.Builder alertDialog = new AlertDialog.Builder(activity);
	        	alertDialog.setTitle("Quit Game?");
	        	alertDialog.setMessage("Are you sure you want to quit?");
	        	alertDialog.setCancelable(false);
	        	// With setCancelable(false) only the buttons close the dialog; YES ends the
	        	// activity and NO just dismisses it.
	        	alertDialog.setPositiveButton("YES", new DialogInterface.OnClickListener() 
	        	{
	        		public void onClick(DialogInterface dialog, int which) 
	        		{
	        			activity.finish();
	        		}
	        	});
	        	alertDialog.setNegativeButton("NO", new DialogInterface.OnClickListener() 
	        	{
	        		public void onClick(DialogInterface dialog, int which) 
	        		{
	        			; // Nothing to do
	        		}
	        	});
	        	// Showing Alert Message
	        	AlertDialog alertD = alertDialog.create();
	        	alertD.show();
			}
			
		});
		return false; // never true; the dialog handles quitting
	}
	
	/// next level support via level-chooser-scena
	public void onNextPressed(int currentLevel) 
	{
			if(gameScene != null)
			{
				gameScene.clearHUD();
			}
			levelChooserScene = new LevelChooserScene(currentLevel+1);
	}
	
	//retry support via level-chooser-scena
	public void onRestartPressed(int currentLevel) 
	{
			if(gameScene != null)
			{
				gameScene.clearHUD();
			}
			levelChooserScene = new LevelChooserScene(currentLevel);
	}
	
	
	//helper methods

	public VertexBufferObjectManager getVBOM() {
		return engine.getVertexBufferObjectManager();
	}

	// Managed Layers
	public void showAboutLayer(boolean pSuspendCurrentSceneUpdates) 
	{		
		showLayer(AboutLayer.getInstance(), false, pSuspendCurrentSceneUpdates, true);
		menuScene.setAboutDisplayed(true);
	}
	
	public void showOptionsLayer(boolean pSuspendCurrentSceneUpdates) 
	{		
		showLayer(OptionsLayer.getInstance(), false, pSuspendCurrentSceneUpdates, true);		
		menuScene.setOptionsDisplayed(true);
	}
	
	
	/**
	 * Records whether the camera had a HUD before showLayer, so hideLayer removes only a HUD it
	 * created.
	 */
	private boolean cameraHadHud = false;
	/**
	 * Empty-background MenuScene set as the menu's child while a layer is shown, to apply the
	 * suspend flags to the menu; created once and reused.
	 */
	private MenuScene mPlaceholderModalScene;
	
	public void showLayer(ManagedLayer pLayer, boolean pSuspendSceneDrawing, boolean pSuspendSceneUpdates, boolean pSuspendSceneTouchEvents) 
	{
		
		// Without a HUD the layer has nothing to attach to, so a new HUD is installed and
		// remembered as temporary.
		if(engine.getCamera().hasHUD())
		{
			cameraHadHud = true;
		}
		else
		{
			cameraHadHud = false;
			HUD hud = new HUD();
			engine.getCamera().setHUD(hud);
			
		}
		
		// If any suspend flag is set, the layer is attached with those flags and the menu gets the
		// placeholder with the same flags; with all false the layer is attached plainly and the
		// menu is left alone.
		if (pSuspendSceneDrawing || pSuspendSceneUpdates || pSuspendSceneTouchEvents)		
		{
			engine.getCamera().getHUD().setChildScene(pLayer, pSuspendSceneDrawing, pSuspendSceneUpdates, pSuspendSceneTouchEvents);

			if (mPlaceholderModalScene == null)
			{
				mPlaceholderModalScene = new MenuScene(camera);
				mPlaceholderModalScene.setBackgroundEnabled(false);
			}			
			// Only the menu scene receives the placeholder; other current scenes are not blocked
			// this way.
			if(menuScene != null)
			{
				menuScene.setChildScene(mPlaceholderModalScene, pSuspendSceneDrawing, pSuspendSceneUpdates, pSuspendSceneTouchEvents);
			}
		}		
		else		
		{
			
			engine.getCamera().getHUD().setChildScene(pLayer);
		}
		
		pLayer.setCamera(engine.getCamera());
		pLayer.setScale(1.0f, 1.0f);
		
		// Camera and unit scale are applied before the layer's own show hook runs.
		pLayer.onShowManagedLayer();
		
		isLayerShown = true;
		
		
		currentLayer = pLayer;
		
	}
	
	public void hideLayer() 
	{
		if(isLayerShown)
		{
			engine.getCamera().getHUD().clearChildScene();
			
			if(menuScene != null)
			{
				if(menuScene.hasChildScene())
				{
					// The menu's child is cleared only when it is the placeholder, so any other
					// child scene of the menu stays attached.
					if(menuScene.getChildScene() == mPlaceholderModalScene)
					{
						menuScene.clearChildScene();
					}
				}
			}
			// If HUD was not used, then set it to null to disable it.
			if(cameraHadHud == false)
			{				
				// Setting the HUD to null returns the camera to its state before showLayer.
				engine.getCamera().setHUD(null);
			}					
			isLayerShown = false;
			currentLayer = null;
			// Both menu flags are reset here, so Back after any hide goes to the exit dialog
			// rather than another hide.
			menuScene.setOptionsDisplayed(false);
			menuScene.setAboutDisplayed(false);
		}
	}
	
	/**
	 * Each sound is loaded only while its field is null; on IOException it is logged and stays
	 * null, so the play methods silently skip it.
	 */
	private void loadSounds()
	{
		SoundFactory.setAssetBasePath("sfx/");
		
		if(clickSound == null)
		{
			
			try {
				clickSound = SoundFactory.createSoundFromAsset(engine.getSoundManager(), activity.getApplicationContext(), "click.mp3");
			} catch (final IOException e) {
				Log.v("Sounds Load click.mp3", "Exception:" + e.getMessage()); 
			}
		}
		if(popSound == null)
		{
			
			try {
				popSound = SoundFactory.createSoundFromAsset(engine.getSoundManager(), activity.getApplicationContext(), "pop.mp3");
			} catch (final IOException e) {
				Log.v("Sounds Load pop.mp3", "Exception:" + e.getMessage()); 
			}
		}
	
		
	}
	
	private void unloadSounds() 
	{
		// Only a sound that is still loaded is stopped, removed from the sound manager and nulled,
		// which lets loadSounds load it again.
		if(clickSound != null && clickSound.isLoaded())
		{
			clickSound.stop();
			engine.getSoundManager().remove(clickSound);
			clickSound = null;
		}
		
		if(popSound != null && popSound.isLoaded())
		{
			popSound.stop();
			engine.getSoundManager().remove(popSound);
			popSound = null;
		}
		
	}
	
	
	  /**
	   * Replaces mMenuThemeMusic on every call; if loading throws, the field keeps its previous
	   * value, null on the first call.
	   */
	  public void loadMusic()
	    {
	       MusicFactory.setAssetBasePath("mfx/");  
	    	
	        try {  
	             mMenuThemeMusic = MusicFactory.createMusicFromAsset(engine.getMusicManager(), activity.getApplicationContext(), "music_game.mp3");
	             mMenuThemeMusic.setLooping(true);
	        } catch (final IllegalStateException e) {  
	             e.printStackTrace();  
	        } catch (final IOException e) {  
	             e.printStackTrace();  
	        }  
	    }
	
public void playClickSound()
{
	// Plays only when the sound loaded and sound is enabled.
	if(clickSound != null && isSoundEnabled == true)
	{
		clickSound.play();
	}
}

public void playPopSound()
{
	Log.e("playPopSound", "Called");
	
	if(popSound != null && isSoundEnabled == true)
	{
		Log.e("playPopSound", "play");
		popSound.play();
	}
	
	
}

public void disableSounds()
{
	if(clickSound != null)
	{
		clickSound.stop();
	}
	PreferenceData.getInstance().setSoundEnabled(false);
	setSoundEnabled(false);
}

/**
 * The click is played before the flag is set, so it sounds even though sound was off; then the
 * setting is saved and applied.
 */
public void enableSounds()
{
	if(clickSound != null)
	{
		clickSound.play();
	}
	PreferenceData.getInstance().setSoundEnabled(true);
	setSoundEnabled(true);
}

/**
 * Music enablement lives only in PreferenceData; this class keeps no music flag of its own.
 */
public void disableMusic()
{
	if(mMenuThemeMusic != null)
	{
		stopMusic();
	}
	PreferenceData.getInstance().setMusicEnabled(false);
}

public void enableMusic()
{
	if(mMenuThemeMusic != null)
	{
		startMusic();
	}
	
	PreferenceData.getInstance().setMusicEnabled(true);
}

/**
 * Calls play only when the track is not already playing, so repeated calls do not restart it.
 */
public void startMusic()
{
	if(mMenuThemeMusic != null)
	{
		if(mMenuThemeMusic.isPlaying() == false)
		{
			mMenuThemeMusic.play();
		}
		
	}
}
public void stopMusic()
{
	if(mMenuThemeMusic != null)
	{
		if(mMenuThemeMusic.isPlaying() == true)
		{
			// Paused rather than stopped, so startMusic can play it again.
			mMenuThemeMusic.pause();
		}
	}
}

public boolean isSoundEnabled() {
	return isSoundEnabled;
}


public void setSoundEnabled(boolean isSoundEnabled) {
	this.isSoundEnabled = isSoundEnabled;
}

 /**
  * Reads the track directly, so it needs loadMusic to have succeeded.
  */
 public boolean isMusicPlaying(){
	 return mMenuThemeMusic.isPlaying();
 }

 /**
  * Without a stored value the difficulty defaults to EASY.
  */
 public Difficulty getCurrentDifficulty() {
	 if(currentDifficulty == null)
	 {
		 currentDifficulty =  new Difficulty();
		 currentDifficulty.setDifficultyLevel(DifficultyLevel.EASY);
	 }
	 
	 return currentDifficulty;
 }

 /**
  * Returns the same uppercase names that getDifficultyLevelFromString accepts, so a level survives
  * a round trip through text.
  */
 public String getDifficultyString(DifficultyLevel currDifficulty) {
	 String ret = "EASY";
	 
	 switch(currDifficulty) {
	 case EASY:
		 ret = "EASY";
		 break;
	 case MEDIUM:
		 ret = "MEDIUM";
		 break;
	 case HARD:
		 ret = "HARD";
		 break;
	 
	 }
	 
	 return ret;
 }
 
 /**
  * Matching is exact and case-sensitive, so "easy" or any unknown text yields EASY, and a null
  * argument throws NullPointerException from equals.
  */
 public DifficultyLevel  getDifficultyLevelFromString(String currDifficulty) {
	 DifficultyLevel ret = DifficultyLevel.EASY ;
	 
	 if(currDifficulty.equals("EASY"))
	 {
		 ret = DifficultyLevel.EASY;
	 }
	 else if(currDifficulty.equals("MEDIUM"))
	 {
		 ret = DifficultyLevel.MEDIUM;
	 }
	 else if(currDifficulty.equals("HARD"))
		 {
		 ret = DifficultyLevel.HARD;
		}
	 
	 
	 
	 return ret;
 }
 
 

 public void setCurrentDifficulty(DifficultyLevel difficultyLevel) {
	 if(currentDifficulty == null)
	 {
		 currentDifficulty =  new Difficulty();
		
	 }
	 currentDifficulty.setDifficultyLevel(difficultyLevel);
	 // The level is read back from the Difficulty object and saved as its int code.
	 PreferenceData.getInstance().setDifficulty(getIntFromDifficultyLevel(currentDifficulty.getDifficultyLevel()));
 }
 
 /**
  * Maps 0, 1 and 2 to EASY, MEDIUM and HARD; any other value, such as -1 or 5, falls back to EASY.
  */
 private DifficultyLevel getDifficultyLevelFromInt(int difficulty)
 {
	 DifficultyLevel level  = DifficultyLevel.EASY;
	 
	switch(difficulty)
	 {
		 
	 	case 0:
	 		level = DifficultyLevel.EASY;
	 		break;
	 	case 1:	
	 		level = DifficultyLevel.MEDIUM;
	 		break;
	 	case 2:
	 		level = DifficultyLevel.HARD;
	 		break;
	 	default:
		 	level = DifficultyLevel.EASY;
	 		break;
	 }
	 
	 return level;
 }
 
 /**
  * Inverse of getDifficultyLevelFromInt, giving 0 for EASY, 1 for MEDIUM and 2 for HARD.
  */
 private int getIntFromDifficultyLevel(DifficultyLevel difficultyLevel)
 {
	 int level  = 0;
	 
	switch(difficultyLevel)
	 {
		 
	 	case EASY:
	 		level = 0;
	 		break;
	 	case MEDIUM:	
	 		level = 1;
	 		break;
	 	case HARD:
	 		level = 2;
	 		break;
	 	default:
		 	level = 0;
	 		break;
	 }
	 
	 return level;
 }

 
	
}
