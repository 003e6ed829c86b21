/*
 * Builds and runs one level of a physics game on AndEngine and Box2D: a zero-gravity world with
 * screen walls, four static hooks, balls placed at random border spots, and a rope of jointed
 * segments. Touching a rope end or the middle segment drags it with a mouse joint. When a rope end
 * hits a hook, the contact listener records a Bond; a per-frame update handler then welds it,
 * lights the hook once both bonds share it, and removes balls that touch that hook. Each capture
 * adds score, and the last capture opens a level-complete window with the total. The constructor,
 * loadResources and createScene must run in that order, because the scene uses the HUD texts, game
 * state and textures the first two set up.
 */
package com.bellelix.captureball;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.ContactImpulse;
import com.badlogic.gdx.physics.box2d.ContactListener;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.Joint;
import com.badlogic.gdx.physics.box2d.Manifold;
import com.badlogic.gdx.physics.box2d.joints.MouseJoint;
import com.badlogic.gdx.physics.box2d.joints.MouseJointDef;
import com.badlogic.gdx.physics.box2d.joints.RevoluteJointDef;
import com.badlogic.gdx.physics.box2d.joints.WeldJointDef;
import com.bellelix.business.Bond;
import com.bellelix.business.Constants;
import com.bellelix.business.Difficulty;
import com.bellelix.business.GameScore;
import com.bellelix.business.GameState;
import com.bellelix.business.HookManager;
import com.bellelix.business.Level;
import com.bellelix.business.ScreenLocation;
import com.bellelix.business.Timer;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Random;

import javax.microedition.khronos.opengles.GL10;

import org.andengine.engine.camera.hud.HUD;
import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.IEntity;
import org.andengine.entity.IEntityFactory;
import org.andengine.entity.particle.BatchedPseudoSpriteParticleSystem;
import org.andengine.entity.particle.ParticleSystem;
import org.andengine.entity.particle.emitter.PointParticleEmitter;
import org.andengine.entity.particle.initializer.AlphaParticleInitializer;
import org.andengine.entity.particle.initializer.ColorParticleInitializer;
import org.andengine.entity.particle.initializer.ExpireParticleInitializer;
import org.andengine.entity.particle.initializer.RotationParticleInitializer;
import org.andengine.entity.particle.initializer.VelocityParticleInitializer;
import org.andengine.entity.particle.modifier.AlphaParticleModifier;
import org.andengine.entity.particle.modifier.RotationParticleModifier;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.scene.IOnAreaTouchListener;
import org.andengine.entity.scene.IOnSceneTouchListener;
import org.andengine.entity.scene.ITouchArea;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.background.SpriteBackground;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.sprite.TiledSprite;
import org.andengine.entity.text.Text;
import org.andengine.entity.text.TextOptions;
import org.andengine.extension.physics.box2d.FixedStepPhysicsWorld;
import org.andengine.extension.physics.box2d.PhysicsConnector;
import org.andengine.extension.physics.box2d.PhysicsFactory;
import org.andengine.extension.physics.box2d.PhysicsWorld;
import org.andengine.extension.physics.box2d.util.Vector2Pool;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.ITexture;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.atlas.bitmap.BuildableBitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;
import org.andengine.opengl.texture.atlas.buildable.builder.BlackPawnTextureAtlasBuilder;
import org.andengine.opengl.texture.atlas.buildable.builder.ITextureAtlasBuilder;
import org.andengine.opengl.texture.bitmap.AssetBitmapTexture;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.texture.region.TextureRegionFactory;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.adt.align.HorizontalAlign;
import org.andengine.util.adt.color.Color;
import org.andengine.util.debug.Debug;
import org.andengine.util.math.MathUtils;

/**
 * Registered in createScene as both the scene's touch listener and its area touch listener. Area
 * touches start a drag, and scene touches move the drag or end it.
 */
public class GameScene implements IOnSceneTouchListener, IOnAreaTouchListener {

	/**
	 * Created in createPhysics with zero gravity; updateGravity replaces the gravity on every
	 * frame from the accelerometer fields.
	 */
	private PhysicsWorld mPhysicsWorld;

	/**
	 * A body with no fixtures that serves as the fixed side of each mouse joint; createMouseJoint
	 * moves it before each use.
	 */
	private Body mGroundBody;

	/**
	 * The single drag joint. It is set on an area ACTION_DOWN and destroyed on the scene's
	 * ACTION_UP, so only one body is dragged at a time.
	 */
	private MouseJoint mMouseJointActive;

	/**
	 * Arguments are density, elasticity and friction: light balls with elasticity 0.9 and no
	 * friction keep most of their speed on each bounce.
	 */
	private final static FixtureDef FIXTURE_DEF_BALL = PhysicsFactory
			.createFixtureDef(0.5f, 0.9f, 0f);
	
	/**
	 * Rope segments are dense (5) and barely elastic, so the rope swings heavily instead of
	 * bouncing.
	 */
	private final static FixtureDef FIXTURE_DEF_ROPE = PhysicsFactory
			.createFixtureDef(5.0f, 0.01f, 0f);
	
	/**
	 * The middle segment is twice as dense as the others, which weights the centre of the rope.
	 */
	private final static FixtureDef FIXTURE_DEF_ROPE_MIDDLE = PhysicsFactory
			.createFixtureDef(10.0f, 0.01f, 0f);
	
	/**
	 * Hooks are static bodies, so their density has no effect; only their elasticity and full
	 * friction matter in contacts.
	 */
	private final static FixtureDef FIXTURE_DEF_HOOK = PhysicsFactory
			.createFixtureDef(1f, 0.5f, 1f);

	private final static FixtureDef FIXTURE_DEF_BOUNDARY = PhysicsFactory
			.createFixtureDef(0f, Constants.BOUNDARY_ELASTICITY, Constants.BOUNDARY_FRICTION);

	/**
	 * Both sizes are static and set by loadCameraDetails, truncated to whole pixels. Every HUD
	 * layout reads them, so the constructor sets them before any text is placed.
	 */
	private static float CAM_WIDTH = 0;

	private static float CAM_HEIGHT = 0;
	
	private Difficulty gameDifficulty;

	private Level gameLevel;

	private GameState gameState;

	private Timer timer;

	private GameScore gameScore;

	/**
	 * Filled by createBalls with one sprite per ball. The field is static, so all GameScene
	 * instances share it and each createBalls call replaces it.
	 */
	private static ArrayList<Sprite> ballsList;

	private ArrayList<Body> wallBodyList;

	private ArrayList<Sprite> wallList;

	/**
	 * Bodies of captured balls, appended by the contact listener. removeSprite walks the whole
	 * list on each removal and deactivates every body in it.
	 */
	private ArrayList<Body> bodiesToRemove;

	/**
	 * Captured ball sprites queued by the contact listener; the update handler takes one per frame
	 * and schedules its removal.
	 */
	private ArrayList<Sprite> spritesToRemove;

	/**
	 * The atlas built in loadResources; loadLevelCompleteWindow does nothing while it is still
	 * null.
	 */
	private BuildableBitmapTextureAtlas mTextureAtlas;

	private TextureRegion mBgTexture;
	private TextureRegion mBallTexture;

	/**
	 * Loaded as a separate texture rather than into the atlas; its region is the particle image of
	 * the capture effect.
	 */
	private ITexture mBallShredTex;
	private TextureRegion mBallShredTexture;

	private TextureRegion mHookTexture;
	private TextureRegion mHookActiveTexture;
	private TextureRegion mWallTexture;
	private TextureRegion mWallMiddleTexture;
	private TextureRegion mWallEndTexture;
	private TextureRegion mMarkerTexture;

	SensorManager sensorManager;

	/**
	 * Touchable markers placed where a rope end bonded. Touching one flags its bond for deletion,
	 * and the next update handles the flag.
	 */
	private Sprite mMarkerSpriteA;
	private Sprite mMarkerSpriteB;

	/**
	 * Drawn in place of the hook both bonds share. Both bonds reference it, so deleting either
	 * bond removes it.
	 */
	private Sprite mHookActiveSprite;

	/**
	 * Each bond ties one rope end to a hook. The contact listener creates it, the update handler
	 * welds it, and its marker deletes it. currentBond is the one created most recently, and its
	 * hook is the only one that captures balls.
	 */
	private Bond bondA;
	private Bond bondB;
	private Bond currentBond;

	SceneManager sceneManager = SceneManager.getSharedInstance();

	/**
	 * Set by the constructor, so getSharedInstance returns the scene built most recently, or null
	 * before any is built.
	 */
	public static GameScene instance;

	private Scene gameScene;

	private HUD mHud;
	
	private ITextureRegion levelCompleteTexture;
	private Sprite levelCompleteSprite;
	
	private ITiledTextureRegion levelCompleteStarsTexture;
	private TiledSprite star1;
	private TiledSprite star2;
	private TiledSprite star3;

	/**
	 * Public so another class can store the latest reading. updateGravity divides each value by 4
	 * and clamps the result to [-1, 1].
	 */
	public float accelerometerSpeedX = 0;

	public float accelerometerSpeedY = 0;
	
	private Text gameOverText;

	private Text scoreText;
	
	private Text timerText;
	
	private Text ballStateText;
	
	private Text separatorText;
	
	private Text separatorText2;
	
	private Text totalText;
	
	private Text bondAInfo;

	private Text bondBInfo;
	
	private Text bondAHookId;

	private Text bondBHookId;
	
	private Text hiScoreText;

	private HookManager hookManager;

	/**
	 * How many of the three stars get tile 0 in createLevelCompleteStars; the remaining stars get
	 * tile 1.
	 */
	public enum StarsCount{
		ONE,
		TWO,
		THREE
	}
	
	/**
	 * The order of these calls matters. Camera size comes first because the texts are laid out
	 * from it, and the HUD must exist before any text is attached. The level must load before the
	 * game state reads it, and the game state must exist before the ball text reads its counts.
	 */
	public GameScene() {
		GameScene.instance = this;

		loadCameraDetails();
		loadGameLevel();
		initializeSensorManager();
		initializeHUD();
		initializeFPSCounter();
		initializeGameState();
		initializeBallStateText();
		initializeGameOverText();
		initializeHookManager();
		initializeScoreText();
		initializeTimerText();
		initializeSeparatorText();
		initializeSeparatorText2();
		initializeTotalText();
		initializeHiScoreText();
	}

	public void printDebugInfoA() {
	}

	public void printDebugInfoB() {
	}
	public static GameScene getSharedInstance() {
		return instance;
	}

	/**
	 * Keeps an existing manager, so a repeated call doesn't reset which hook spots are taken.
	 */
	private void initializeHookManager() {
		if (hookManager == null) {
			hookManager = new HookManager();
		}
	}

	/**
	 * Registers the shared SensorListener for accelerometer events at the game delay rate. The
	 * readings reach this scene through the public accelerometer fields.
	 */
	public void initializeSensorManager() {
		sensorManager = ((SensorManager) ActivityMain.getSharedInstance()
				.getSystemService(Context.SENSOR_SERVICE));
		SensorListener.getSharedInstance();
		sensorManager.registerListener(SensorListener.getSharedInstance(),
				sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
				SensorManager.SENSOR_DELAY_GAME);
	}

	/**
	 * Takes the level chosen on the level chooser through its static field. If that is null,
	 * initializeGameState sets no difficulty, counts, score or timer.
	 */
	public void loadGameLevel() {
		gameLevel = LevelChooserScene.gameLevel;
	}

	/**
	 * Casts to int before storing into floats, so a camera 800.6 wide gives 800.
	 */
	public void loadCameraDetails() {
		CAM_WIDTH = (int) SceneManager.getSharedInstance().camera.getWidth();
		CAM_HEIGHT = (int) SceneManager.getSharedInstance().camera.getHeight();
	}

	/**
	 * Creates the HUD only once, and binds it to the camera only when the scene manager and its
	 * camera exist.
	 */
	public void initializeHUD() {
		if (mHud == null) {
			mHud = new HUD();
			if (sceneManager != null && sceneManager.camera != null) {
				sceneManager.camera.setHUD(mHud);
			}
		}
	}

	/**
	 * Removes every child, handler and touch area of the HUD and then unbinds it from the camera.
	 * mHud becomes null afterwards, so the next initializeHUD call builds a new one.
	 */
	public void clearHUD() {
		mHud.clearEntityModifiers();
		mHud.clearUpdateHandlers();
		mHud.clearTouchAreas();
		mHud.clearUpdateHandlers();
		mHud.clearChildScene();
		mHud.detachChildren();
		mHud.detachSelf();
		mHud = null;
		if (sceneManager.camera.hasHUD()) {
			sceneManager.camera.setHUD(null);
		}
	}

	/**
	 * Runs once per instance. With a level loaded, it copies the difficulty level into the level,
	 * takes the ball total from the level, and starts the captured count and score at zero with a
	 * new timer. The removal lists are created whether or not a level is loaded.
	 */
	public void initializeGameState() {
		if (gameState == null) {
			gameState = new GameState();
			if (gameLevel != null) {
				gameDifficulty = sceneManager.getCurrentDifficulty();
				gameState.setDifficulty(gameDifficulty);
				gameState.setLevel(gameLevel);
				gameState.getLevel().setDiffLevel(
						gameState.getDifficulty().getDifficultyLevel());
				gameState.setTotalBalls(gameLevel.getBalls());
				gameState.setCapturedBalls(0);
				
				gameScore = new GameScore();
				gameScore.setValue(0);
				gameState.setGameScore(gameScore);
				
				timer = new Timer();
				gameState.setTimer(timer);
			}
			spritesToRemove = new ArrayList<Sprite>();
			bodiesToRemove = new ArrayList<Body>();
		}
	}

	/**
	 * The counter is an update handler of the HUD, so it goes when clearHUD clears the HUD.
	 */
	public void initializeFPSCounter() {
		// An AndEngine Text can hold only as many characters as its initial text, so it is created
		// with a long sample and set to its real value afterwards.
		Text fpsText = new Text(0,
				0,
				sceneManager.mFontDebug,
				"FPS: 0123456789",
				new TextOptions(HorizontalAlign.LEFT),
				sceneManager.getVBOM());
		// Anchors the text at its bottom-left corner, so position (0, 0) puts it at the screen's
		// bottom-left corner.
		fpsText.setAnchorCenter(0, 0);
		mHud.attachChild(fpsText);
		fpsText.setText("FPS: 0");
		// The counter is an update handler of the HUD and refreshes the text once per second.
		mHud.registerUpdateHandler(new FpsCounter(this, 1, fpsText));
	}

	public void initializeScoreText() {
		scoreText = new Text(0,
				0,
				sceneManager.mFont,
				"Score: 0123456789",
				new TextOptions(HorizontalAlign.LEFT),
				sceneManager.getVBOM());
		scoreText.setAnchorCenter(0, 0);
		// With the bottom-left anchor, this puts the text flush with the top edge, 80% of its
		// width in from the right. For example, on an 800x480 camera a text 200 wide and 30 high
		// sits at (640, 450).
		scoreText.setPosition(CAM_WIDTH - scoreText.getWidth() * 0.8f, CAM_HEIGHT - scoreText.getHeight());
		mHud.attachChild(scoreText);
		scoreText.setText("Score: 0");
	}

	/**
	 * The separator, total and hi-score texts are built here but not attached;
	 * createLevelCompleteWindow attaches them to the window.
	 */
	public void initializeSeparatorText() {
		separatorText = new Text(0,
				0,
				sceneManager.mFont,
				"-------------------------",
				new TextOptions(HorizontalAlign.LEFT),
				sceneManager.getVBOM());
		separatorText.setAnchorCenter(0, 0);
		separatorText.setText("-------------------------");
	}

	public void initializeSeparatorText2() {
		separatorText2 = new Text(0,
				0,
				sceneManager.mFont,
				"-------------------------",
				new TextOptions(HorizontalAlign.LEFT),
				sceneManager.getVBOM());
		separatorText2.setAnchorCenter(0, 0);
		separatorText2.setText("-------------------------");
	}

	public void initializeTotalText() {
		totalText = new Text(0,
				0,
				sceneManager.mFont,
				"Total: 0123456789",
				new TextOptions(HorizontalAlign.LEFT),
				sceneManager.getVBOM());
		totalText.setAnchorCenter(0, 0);
		totalText.setText("Total: 0");
	}

	public void initializeHiScoreText() {
		hiScoreText = new Text(0,
				0,
				sceneManager.mFont,
				"Hi-Score: 0123456789",
				new TextOptions(HorizontalAlign.LEFT),
				sceneManager.getVBOM());
		hiScoreText.setAnchorCenter(0, 0);
		hiScoreText.setText("Hi-Score: 0");
	}

	public void initializeBallStateText() {
		ballStateText = new Text(0,
				0,
				sceneManager.mFont,
				"Captured: 01234/56789",
				new TextOptions(HorizontalAlign.LEFT),
				sceneManager.getVBOM());
		// This text keeps the default centre anchor, unlike the other texts, so the position is
		// its centre. Half its height below the camera height puts its top on the top edge.
		ballStateText.setPosition(ballStateText.getWidth() * 0.3f, CAM_HEIGHT - ballStateText.getHeight() * 0.5f);
	    mHud.attachChild(ballStateText);
	    // The new string must fit in the 21 characters of the sample text.
	    ballStateText.setText("Captured: " + gameState.getCapturedBalls() + "/" + gameState.getTotalBalls());
	}
	
	/**
	 * Uses the default centre anchor; showGameOverText attaches it to the window when the level is
	 * complete.
	 */
	private void initializeGameOverText() {
		gameOverText = new Text(0, 0, sceneManager.mFont, "Game Over!", sceneManager.getVBOM());
	}

	public void initializeTimerText() {
		timerText = new Text(0,
				0,
				sceneManager.mFont,
				"Time: :0123456789",
				new TextOptions(HorizontalAlign.LEFT),
				sceneManager.getVBOM());
		timerText.setAnchorCenter(0, 0);
		// Sits on the bottom edge, 80% of its own width in from the right edge.
		timerText.setPosition(CAM_WIDTH - timerText.getWidth() * 0.8f, 0);
		mHud.attachChild(timerText);
		timerText.setText("Time: 00:00");
	}
	
	/**
	 * Places the text in the window's local coordinates. It is centred horizontally, and its
	 * centre lies its own height plus 10 below the window's top.
	 */
	private void showGameOverText(Sprite levelCompleteWindow) {
		gameOverText.setPosition(levelCompleteWindow.getWidth() * 0.5f, levelCompleteWindow.getHeight() - (gameOverText.getHeight() + 10));
		levelCompleteWindow.attachChild(gameOverText);
	}
	
	/**
	 * Creates three star sprites 175 units apart from the shared tiled region;
	 * createLevelCompleteStars needs all three to exist.
	 */
	private void loadLevelCompleteStars() {
		star1 = sceneManager.createTiledSprite(150, 150, levelCompleteStarsTexture);
		star2 = sceneManager.createTiledSprite(325, 150, levelCompleteStarsTexture);
		star3 = sceneManager.createTiledSprite(500, 150, levelCompleteStarsTexture);
	}
	
	/**
	 * Sets each star's tile from the count, then attaches all three stars to the game scene.
	 */
	private void createLevelCompleteStars(StarsCount starsCount) {
		switch(starsCount) {
			case THREE:
				star1.setCurrentTileIndex(0);
				star2.setCurrentTileIndex(0);
				star3.setCurrentTileIndex(0);
				break;
			case TWO:
				star1.setCurrentTileIndex(0);
				star2.setCurrentTileIndex(0);
				star3.setCurrentTileIndex(1);
				break;
			case ONE:
				star1.setCurrentTileIndex(0);
				star2.setCurrentTileIndex(1);
				star3.setCurrentTileIndex(1);
				break;
		}
		star1.setPosition(sceneManager.camera.getCenterX() - star1.getWidth() , sceneManager.camera.getCenterY());
		star1.setPosition(sceneManager.camera.getCenterX() , sceneManager.camera.getCenterY());
		star1.setPosition(sceneManager.camera.getCenterX() + star1.getWidth() , sceneManager.camera.getCenterY());
		gameScene.attachChild(star1);
		gameScene.attachChild(star2);
		gameScene.attachChild(star3);
	}

	/**
	 * These sprites and textures are built in loadLevelCompleteWindow but are positioned, attached
	 * and made touchable only in createLevelCompleteWindow.
	 */
	private Sprite backButtonSprite;
	private Sprite restartButtonSprite;
	private Sprite nextButtonSprite;
	private AssetBitmapTexture levelCompleteTex;
	private ITextureRegion backButtonTexture;
	private ITextureRegion restartButtonTexture;
	private ITextureRegion nextButtonTexture;
	private AssetBitmapTexture backButtonTex;
	private AssetBitmapTexture restartButtonTex;
	private AssetBitmapTexture nextButtonTex;
	
	
	/**
	 * Works only after loadResources has created the atlas. The buttons are attached, positioned
	 * and made touch areas only in createLevelCompleteWindow.
	 */
	private void loadLevelCompleteWindow() {
		if (mTextureAtlas != null) {

			try {
				// load the window and button textures from the assets
				levelCompleteTex = new AssetBitmapTexture(
						SceneManager.getSharedInstance().engine
								.getTextureManager(),
						SceneManager.getSharedInstance().activity
								.getAssets(),
						"gfx/level_complete.png",
						TextureOptions.BILINEAR_PREMULTIPLYALPHA);

				backButtonTex = new AssetBitmapTexture(
						SceneManager.getSharedInstance().engine
								.getTextureManager(),
						SceneManager.getSharedInstance().activity
								.getAssets(),
						"gfx/button_back.png",
						TextureOptions.BILINEAR_PREMULTIPLYALPHA);

				restartButtonTex = new AssetBitmapTexture(
						SceneManager.getSharedInstance().engine
								.getTextureManager(),
						SceneManager.getSharedInstance().activity
								.getAssets(),
						"gfx/button_restart.png",
						TextureOptions.BILINEAR_PREMULTIPLYALPHA);

				nextButtonTex = new AssetBitmapTexture(
						SceneManager.getSharedInstance().engine
								.getTextureManager(),
						SceneManager.getSharedInstance().activity
								.getAssets(),
						"gfx/button_next.png",
						TextureOptions.BILINEAR_PREMULTIPLYALPHA);
				
			} catch (IOException e) {
				e.printStackTrace();
			}

			// We extract the TextureRegion from the ITexture
			levelCompleteTexture = TextureRegionFactory.extractFromTexture(levelCompleteTex);
			// Each texture must be loaded before a sprite using its region can be drawn.
			levelCompleteTex.load();

			backButtonTexture = TextureRegionFactory.extractFromTexture(backButtonTex);
			backButtonTex.load();
			
			restartButtonTexture = TextureRegionFactory.extractFromTexture(restartButtonTex);
			restartButtonTex.load();

			nextButtonTexture = TextureRegionFactory.extractFromTexture(nextButtonTex);
			nextButtonTex.load();
			
			// Created now but attached to the scene only when the last ball is captured.
			levelCompleteSprite = sceneManager.createSprite(0, 0, levelCompleteTexture);
			
			// Acts on ACTION_DOWN only, but returns true for every action. That keeps the scene's
			// area listener from also taking the touch as a drag, which would read the button's
			// user data as a Body.
			backButtonSprite = new Sprite(0, 0, backButtonTexture,
					sceneManager.engine.getVertexBufferObjectManager()) {
				@Override
				public boolean onAreaTouched(
						final TouchEvent pSceneTouchEvent,
						final float pTouchAreaLocalX,
						final float pTouchAreaLocalY) {

					switch (pSceneTouchEvent.getAction()) {

					case TouchEvent.ACTION_DOWN:
						backButtonPressed();
						break;
					}
					return true;
				}
			};
			
			restartButtonSprite = new Sprite(0, 0, restartButtonTexture,
					sceneManager.engine.getVertexBufferObjectManager()) {
				@Override
				public boolean onAreaTouched(
						final TouchEvent pSceneTouchEvent,
						final float pTouchAreaLocalX,
						final float pTouchAreaLocalY) {

					switch (pSceneTouchEvent.getAction()) {

					case TouchEvent.ACTION_DOWN:
						restartButtonPressed();
						break;
					}
					return true;
				}
			};
			
			nextButtonSprite = new Sprite(0, 0, nextButtonTexture,
					sceneManager.engine.getVertexBufferObjectManager()) {
				@Override
				public boolean onAreaTouched(
						final TouchEvent pSceneTouchEvent,
						final float pTouchAreaLocalX,
						final float pTouchAreaLocalY) {

					switch (pSceneTouchEvent.getAction()) {

					case TouchEvent.ACTION_DOWN:
						nextButtonPressed();
						break;
					}
					return true;
				}
			};
		}
	}
	
	private void backButtonPressed() {
		sceneManager.playClickSound();
		sceneManager.onBackPressed();
	}
	
	/**
	 * Both the restart and next buttons hand the current level's number to the scene manager.
	 */
	private void restartButtonPressed() {
		sceneManager.playClickSound();
		sceneManager.onRestartPressed(gameState.getLevel().getNumber());
	}
	
	private void nextButtonPressed() {
		sceneManager.playClickSound();
		sceneManager.onNextPressed(gameState.getLevel().getNumber());
	}

	/**
	 * Does nothing unless loadLevelCompleteWindow built every window sprite. It freezes the play
	 * field, stops the timer, hides the HUD, moves the score and timer texts from the HUD into the
	 * window, and stacks the summary lines under the game-over text.
	 */
	private void createLevelCompleteWindow() {
		
		if (levelCompleteSprite != null && backButtonSprite != null && restartButtonSprite != null && nextButtonSprite != null) {
			
			// Removing the physics connectors stops the sprites from following their bodies, so
			// the field looks frozen behind the window.
			mPhysicsWorld.clearForces();
			mPhysicsWorld.clearPhysicsConnectors();
			
			gameState.getTimer().stop(sceneManager.engine);

			// hide HUD
			sceneManager.camera.getHUD().setVisible(false);
			
			levelCompleteSprite.setPosition(CAM_WIDTH * 0.5f, CAM_HEIGHT * 0.5f);
			gameScene.attachChild(levelCompleteSprite);
			showGameOverText(levelCompleteSprite);

			levelCompleteSprite.attachChild(separatorText);
			// Each line is placed one step lower by adding the heights of all texts above it to
			// the 10-unit top margin. For example, in a window 400 high with texts 30 high, the
			// separator sits at y 330, the score at 300, the timer at 270, the second separator at
			// 240 and the total at 210.
			separatorText.setPosition(separatorText.getWidth() * 0.3f, levelCompleteSprite.getHeight() - (separatorText.getHeight() + gameOverText.getHeight() + 10));
			
			// Detached from the HUD first, because an AndEngine entity can have only one parent.
			sceneManager.camera.getHUD().detachChild(scoreText);
			levelCompleteSprite.attachChild(scoreText);
			scoreText.setPosition(levelCompleteSprite.getWidth() * 0.3f, levelCompleteSprite.getHeight() - (scoreText.getHeight() + separatorText.getHeight() + gameOverText.getHeight() + 10));
			
			
			sceneManager.camera.getHUD().detachChild(timerText);
			levelCompleteSprite.attachChild(timerText);
			timerText.setPosition(levelCompleteSprite.getWidth() * 0.3f, levelCompleteSprite.getHeight() - (timerText.getHeight() + scoreText.getHeight() + separatorText.getHeight() + gameOverText.getHeight() + 10));

			levelCompleteSprite.attachChild(separatorText2);
			separatorText2.setPosition(separatorText2.getWidth() * 0.3f, levelCompleteSprite.getHeight() - (separatorText2.getHeight() + timerText.getHeight() + scoreText.getHeight() + separatorText.getHeight() + gameOverText.getHeight() + 10));

			levelCompleteSprite.attachChild(totalText);
			totalText.setPosition(levelCompleteSprite.getWidth() * 0.08f, levelCompleteSprite.getHeight() - (totalText.getHeight() + separatorText2.getHeight() + timerText.getHeight() + scoreText.getHeight() + separatorText.getHeight() + gameOverText.getHeight() + 10));
			// calculateTotalScore also hands the total to HighScoreManager before the hi-score is
			// read for the text below.
			totalText.setText("Total: " + calculateTotalScore());
			
			levelCompleteSprite.attachChild(hiScoreText);
			// Sits on the same line as the total, starting 16% of the window width plus the
			// total's width in from the window's left edge.
			hiScoreText.setPosition((levelCompleteSprite.getWidth() * 0.16f) + totalText.getWidth(), levelCompleteSprite.getHeight() - (totalText.getHeight() + separatorText2.getHeight() + timerText.getHeight() + scoreText.getHeight() + separatorText.getHeight() + gameOverText.getHeight() + 10));
			hiScoreText.setText("Hi-Score: " + HighScoreManager.getInstance().getHighScoreForLevel(gameState.getLevel().getNumber()));
			
			HighScoreManager.getInstance().storeHighScoresToPreferences();
			
			// All three buttons share a y 20 units above the window's bottom edge. Back and next
			// sit one button width plus 20 to the left and right of the centre.
			backButtonSprite.setPosition((CAM_WIDTH * 0.5f - backButtonSprite.getWidth()) - 20, (CAM_HEIGHT * 0.5f) - levelCompleteSprite.getHeight() * 0.5f + 20);
			gameScene.attachChild(backButtonSprite);
			gameScene.registerTouchArea(backButtonSprite);

			restartButtonSprite.setPosition(CAM_WIDTH * 0.5f, (CAM_HEIGHT * 0.5f) - levelCompleteSprite.getHeight() * 0.5f + 20);
			gameScene.attachChild(restartButtonSprite);
			gameScene.registerTouchArea(restartButtonSprite);

			nextButtonSprite.setPosition((CAM_WIDTH * 0.5f + nextButtonSprite.getWidth()) + 20, (CAM_HEIGHT * 0.5f) - levelCompleteSprite.getHeight() * 0.5f + 20);
			gameScene.attachChild(nextButtonSprite);			
			gameScene.registerTouchArea(nextButtonSprite);
						
		}
	}

	/**
	 * Multiplies the score by a time bonus: the whole percent of a 10-minute budget still left, or
	 * 1 once the budget is used up. For example, 300 s with a score of 500 gives a bonus of (600 -
	 * 300) / 600 * 100 = 50 and a total of 25000. Because the percent is truncated, 595 to 599 s
	 * gives a bonus of 0.
	 */
	private String calculateTotalScore() {
		
		int secondsPassed = gameState.getTimer().getValue();
		int scoreAchieved = gameState.getGameScore().getValue();	
		
		float secondsMax = 10 * 60;
		int timeBonus;
		
		if (secondsPassed >= secondsMax) {
			timeBonus = 1;
		} else {
			float secondsRemaining = secondsMax - secondsPassed;
			int percentTimeSaved = (int)((secondsRemaining / secondsMax) * 100);
			timeBonus = percentTimeSaved;
		}
		int totalBonus = timeBonus * scoreAchieved;
		if (gameState != null) {
			GameScore totalScore = new GameScore();
			totalScore.setValue(totalBonus);
			gameState.setTotalScore(totalScore);
			int level = gameState.getLevel().getNumber();
			HighScoreManager.getInstance().putHighScoreForLevel(level, totalBonus);
		}
		return Integer.toString(totalBonus);
	}
	
	/**
	 * Updates the score model first and then the HUD text, which must fit in the 17 characters of
	 * its sample.
	 */
	private void incrementScore(int points) {
		gameState.getGameScore().incrementScore(points);
		scoreText.setText("Score: " + gameState.getGameScore().getValue());
	}
	
	private void decrementScore(int points) {
		gameState.getGameScore().decrementScore(points);
		scoreText.setText("Score: " + gameState.getGameScore().getValue());
	}
	
	/**
	 * Starts the level timer on the engine; createLevelCompleteWindow stops it.
	 */
	private void startTimer() {
		if (gameState != null) {
			gameState.getTimer().initializeAndStart(sceneManager.engine);
		}
	}
	
	/**
	 * Must run before createScene, which draws its sprites from these regions. Regions are only
	 * placed in the atlas by build, so every region must be created before it. A failed build is
	 * logged, and the atlas is then left unloaded.
	 */
	public void loadResources() throws IOException {
		// The createFromAsset paths below are relative to gfx/, while the AssetBitmapTexture paths
		// include gfx/ themselves.
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");

		// One 2048x2048 atlas holds every region created from it below.
		mTextureAtlas = new BuildableBitmapTextureAtlas(
				SceneManager.getSharedInstance().engine.getTextureManager(),
				2048,
				2048);

		mBgTexture = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(mTextureAtlas, SceneManager.getSharedInstance().activity
						.getApplicationContext(), "background_box.png");

		mHookTexture = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(mTextureAtlas, SceneManager.getSharedInstance().activity
						.getApplicationContext(), "hook.png");
		
		mHookActiveTexture = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(mTextureAtlas, SceneManager.getSharedInstance().activity
						.getApplicationContext(), "hook_active.png");

		mBallTexture = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(mTextureAtlas, SceneManager.getSharedInstance().activity
						.getApplicationContext(), "ball_small_red.png");
		
		mBallShredTex = new AssetBitmapTexture(
				SceneManager.getSharedInstance().engine.getTextureManager(),
				SceneManager.getSharedInstance().activity.getAssets(),
				"gfx/ball_red_shred.png",
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);

		// We extract the TextureRegion from the ITexture
		mBallShredTexture = TextureRegionFactory.extractFromTexture(mBallShredTex);
		mBallShredTex.load();
		
		mWallTexture = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(mTextureAtlas, SceneManager.getSharedInstance().activity
						.getApplicationContext(), "wall_small.png");
		
		mWallMiddleTexture = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(mTextureAtlas, SceneManager.getSharedInstance().activity
						.getApplicationContext(), "wall_small_middle.png");
		
		mWallEndTexture = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(mTextureAtlas, SceneManager.getSharedInstance().activity
						.getApplicationContext(), "wall_small_end.png");
		
		mMarkerTexture = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(mTextureAtlas, SceneManager.getSharedInstance().activity
						.getApplicationContext(), "marker.png");
		
		try {
			mTextureAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(
					0,
					1,
					0));
			mTextureAtlas.load();

		} catch (final ITextureAtlasBuilder.TextureAtlasBuilderException e) {
			Debug.e(e);
		}
	}
	
	/**
	 * The physics world must exist before the boundary, hooks, balls and rope add bodies to it.
	 * The collision handler is registered before the world, so each frame runs the bond and
	 * capture bookkeeping before the physics step.
	 */
	public Scene createScene() {
		
		gameScene = new Scene();
		gameScene.setOnSceneTouchListener(this);
		gameScene.setOnAreaTouchListener(this);
		// Later events of a pointer first go to the area it went down on. onAreaTouched returns
		// false for them, so they reach onSceneTouchEvent, which moves the drag.
		gameScene.setTouchAreaBindingOnActionDownEnabled(true);
		// When areas overlap, the topmost one receives the touch first.
		gameScene.setOnAreaTouchTraversalFrontToBack();

		createPhysics();

		// A default BodyDef makes a static body, which gives the mouse joints a body that never
		// moves on its own.
		mGroundBody = mPhysicsWorld.createBody(new BodyDef());
		
		VertexBufferObjectManager vbom = SceneManager.getSharedInstance().engine.getVertexBufferObjectManager();
		createBoundary(vbom);
		
		//create and attach background
		float centerX = sceneManager.camera.getWidth() * 0.5f;
		float centerY = sceneManager.camera.getHeight() * 0.5f;
		// The background sprite is centred on the camera, so it fills the screen if the image
		// matches the camera size.
		SpriteBackground bg = new SpriteBackground(new Sprite(centerX, centerY,
				mBgTexture,
				SceneManager.getSharedInstance().engine
						.getVertexBufferObjectManager()));

		gameScene.setBackground(bg);

		createHooks();
		createBalls(centerX, centerY);
		createRope(centerX, centerY);
		loadLevelCompleteWindow();
		gameScene.registerUpdateHandler(getCollisionUpdateHandler());
		gameScene.registerUpdateHandler(mPhysicsWorld);
		mPhysicsWorld.setContactListener(createContactListener());

		startTimer();
		
		return gameScene;
	}

	/**
	 * Rectangles use AndEngine's centre anchor, so the ground, centred at (0, 0) and 2W wide,
	 * covers the bottom edge, and the roof sits at y H. The left wall sits at x 0 and the right
	 * wall at x W-2. Each rectangle gets a static box body with the boundary fixture and is
	 * attached so it is drawn.
	 */
	private void createBoundary(VertexBufferObjectManager vbom) {
		
		Rectangle ground = new Rectangle(0, 0, CAM_WIDTH * 2, 2, vbom);
		Rectangle roof = new Rectangle(0, CAM_HEIGHT, CAM_WIDTH * 2, 2, vbom);
		Rectangle left = new Rectangle(0, 0, 2, CAM_HEIGHT * 2, vbom);
		Rectangle right = new Rectangle(CAM_WIDTH - 2, 0, 2, CAM_HEIGHT * 2,  vbom);
		
		PhysicsFactory.createBoxBody(mPhysicsWorld, ground, BodyType.StaticBody, FIXTURE_DEF_BOUNDARY);
		PhysicsFactory.createBoxBody(mPhysicsWorld, roof, BodyType.StaticBody, FIXTURE_DEF_BOUNDARY);
		PhysicsFactory.createBoxBody(mPhysicsWorld, left, BodyType.StaticBody, FIXTURE_DEF_BOUNDARY);
		PhysicsFactory.createBoxBody(mPhysicsWorld, right, BodyType.StaticBody, FIXTURE_DEF_BOUNDARY);
		
		gameScene.attachChild(ground);
		gameScene.attachChild(roof);
		gameScene.attachChild(left);
		gameScene.attachChild(right);		
	}
	
	/**
	 * Builds gameLevel.getWall() circle bodies stacked downward, each joined to the previous one
	 * by a revolute joint. The first and last are "end" segments that can bond to hooks, index
	 * wallCount/2 is the heavier "middle" one, and the rest are "intermediate". Ends take
	 * priority: with 7 segments the ends are 0 and 6 and the middle is 3, but with 2 segments
	 * index 1 is an end. Only end and middle segments are touch areas, so only they can be
	 * dragged.
	 */
	private void createRope(float centerX, float centerY) {
		
		final int wallCount = gameLevel.getWall();
		Body wallBody;
		wallList = new ArrayList<Sprite>();
		wallBodyList = new ArrayList<Body>();
		final int middleSegmentPlace = wallCount / 2;
		float wallHeight = Constants.ROPE_SEGMENT_HEIGHT;
		
		for (int i = 0; i < wallCount; i++) {

			final Sprite wall;

			if (i == 0 || i == wallCount - 1) {
				//end or start segment
				wall = SceneManager.getSharedInstance().createSpriteWithBigTouchArea(centerX, centerY, mWallEndTexture);
				gameScene.registerTouchArea(wall);

				// 2 * centerY is the camera height, so the centre of segment i lies 10 + i *
				// ROPE_SEGMENT_HEIGHT below the top.
				wall.setPosition(centerX, (2 * centerY) - 10 - i * wallHeight);
				gameScene.attachChild(wall);

				wallBody = PhysicsFactory.createCircleBody(mPhysicsWorld, wall, BodyType.DynamicBody,
						FIXTURE_DEF_ROPE);
				// Damping lets the swinging rope settle. Bullet mode turns on continuous
				// collision, so fast segments don't pass through balls or other moving bodies
				// between steps.
				wallBody.setAngularDamping(4.0f);
				wallBody.setLinearDamping(0.5f);
				wallBody.setBullet(true);
				wallBodyList.add(wallBody);
				// The sprite's user data is its Body, which createMouseJoint reads on touch. The
				// body's user data is a UserData tag and sprite, which the contact listener reads.
				wall.setUserData(wallBody);
				wallBody.setUserData(new UserData("end", wall));
			} else {
				if (i == middleSegmentPlace) {
					//middle segment
					wall = SceneManager.getSharedInstance().createSpriteWithBigTouchArea(centerX, centerY, mWallMiddleTexture);
					gameScene.registerTouchArea(wall);
										
					wall.setPosition(centerX, (2 * centerY) - 10 - i * wallHeight);
					gameScene.attachChild(wall);
					
					wallBody = PhysicsFactory.createCircleBody(mPhysicsWorld, wall, BodyType.DynamicBody,
							FIXTURE_DEF_ROPE_MIDDLE);
					wallBody.setAngularDamping(4.0f);
					wallBody.setLinearDamping(0.5f);
					wallBody.setBullet(true);
					wallBodyList.add(wallBody);
					wall.setUserData(wallBody);
					wallBody.setUserData(new UserData("middle", wall));
				} else {
					wall = SceneManager.getSharedInstance().createSpriteWithBigTouchArea(centerX, centerY, mWallTexture);
					
					wall.setPosition(centerX, (2 * centerY) - 10 - i * wallHeight);
					gameScene.attachChild(wall);
					
					wallBody = PhysicsFactory.createCircleBody(mPhysicsWorld, wall, BodyType.DynamicBody,
							FIXTURE_DEF_ROPE);				
					wallBody.setAngularDamping(4.0f);
					wallBody.setLinearDamping(0.5f);
					wallBody.setBullet(true);
					wallBodyList.add(wallBody);
					wall.setUserData(wallBody);
					wallBody.setUserData(new UserData("intermediate", wall));
				}
			}
			// The connector copies both position and rotation from the body to the sprite every
			// step.
			mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(wall,
					wallBody, true, true));
			wallList.add(wall);
			
			
			if (i > 0) {
				RevoluteJointDef revoluteJointDef = new RevoluteJointDef();
				revoluteJointDef.collideConnected = false;
				revoluteJointDef.initialize(wallBody,
						wallBodyList.get(i - 1), wallBody.getWorldCenter());
			
				// The anchor sits half a segment below the previous segment's centre, in metres at
				// 32 pixels per metre. For example, a segment 32 high puts the anchor 0.5 m below
				// that centre.
				revoluteJointDef.initialize(wallBodyList.get(i - 1), wallBody, new Vector2(wallBodyList.get(i - 1).getWorldCenter().x, wallBodyList.get(i - 1).getWorldCenter().y - (wallHeight / 2)/32));
				revoluteJointDef.referenceAngle = MathUtils.degToRad(0);
				// The joint limits come from Constants and bound how far adjacent segments can
				// bend relative to each other.
				revoluteJointDef.enableLimit = Constants.ROPE_ANGLE_LIMIT_ENABLED;
				revoluteJointDef.upperAngle = MathUtils.degToRad(Constants.ROPE_ANGLE_LIMIT_MAX);
				revoluteJointDef.lowerAngle = MathUtils.degToRad(Constants.ROPE_ANGLE_LIMIT_MIN);
				mPhysicsWorld.createJoint(revoluteJointDef);
			}
		}
	}

	/**
	 * Builds four static hook boxes at the top, right, left and bottom of the screen. The body tag
	 * of each hook becomes a bond's hook id in the contact listener. The sprite's string user data
	 * is copied onto the active-hook sprite.
	 */
	private void createHooks() {
		
		// create the top hook
		Sprite topHookSprite = sceneManager
				.createSprite(0, 0, mHookTexture);
		topHookSprite.setPosition(CAM_WIDTH * 0.5f - topHookSprite.getWidth() * 0.5f,
				CAM_HEIGHT - topHookSprite.getHeight() * 0.5f);
		// Unlike the rope segments, hook sprites keep a string as user data. They are never touch
		// areas, so createMouseJoint never reads it as a Body.
		topHookSprite.setUserData("top");
		gameScene.attachChild(topHookSprite);
		Body topHookBody = PhysicsFactory.createBoxBody(mPhysicsWorld,
				topHookSprite, BodyType.StaticBody, FIXTURE_DEF_HOOK);
		// Only position is copied to the sprite; the body is static, so the sprite stays where it
		// was placed.
		mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(
				topHookSprite, topHookBody, true, false));

		//metadata for top hook
		topHookBody.setUserData(new UserData("top", topHookSprite));
		
		// create the right hook
		Sprite rightHookSprite = sceneManager
				.createSprite(0, 0, mHookTexture);
		rightHookSprite.setPosition(CAM_WIDTH - rightHookSprite.getWidth() * 0.5f,
				CAM_HEIGHT * 0.5f - rightHookSprite.getHeight() * 0.5f);
		rightHookSprite.setRotation(90);
		rightHookSprite.setUserData("right");
		gameScene.attachChild(rightHookSprite);
		Body rightHookBody = PhysicsFactory.createBoxBody(mPhysicsWorld,
				rightHookSprite, BodyType.StaticBody, FIXTURE_DEF_HOOK);
		mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(
				rightHookSprite, rightHookBody, true, false));

		//metadata for right hook
		rightHookBody.setUserData(new UserData("right", rightHookSprite));
		
		// create the left side hook
		Sprite leftHookSprite = sceneManager
				.createSprite(0, 0, mHookTexture);
		leftHookSprite.setPosition(leftHookSprite.getWidth() * 0.5f, CAM_HEIGHT * 0.5f
				- leftHookSprite.getHeight() * 0.5f);
		leftHookSprite.setRotation(leftHookSprite.getRotation() - 90);
		leftHookSprite.setUserData("left");
		gameScene.attachChild(leftHookSprite);
		Body leftHookBody = PhysicsFactory.createBoxBody(mPhysicsWorld,
				leftHookSprite, BodyType.StaticBody, FIXTURE_DEF_HOOK);
		mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(
				leftHookSprite, leftHookBody, true, false));

		//metadata for left hook
		leftHookBody.setUserData(new UserData("left", leftHookSprite));
		
		// create the bottom hook
		Sprite bottomHookSprite = sceneManager
				.createSprite(0, 0, mHookTexture);
		bottomHookSprite.setPosition(CAM_WIDTH * 0.5f - bottomHookSprite.getWidth()
				* 0.5f, bottomHookSprite.getHeight() * 0.5f);
		bottomHookSprite.setRotation(180);
		bottomHookSprite.setUserData("bottom");
		gameScene.attachChild(bottomHookSprite);
		Body bottomHookBody = PhysicsFactory.createBoxBody(mPhysicsWorld,
				bottomHookSprite, BodyType.StaticBody, FIXTURE_DEF_HOOK);
		mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(
				bottomHookSprite, bottomHookBody, true, false));

		//metadata for bottom hook
		bottomHookBody.setUserData(new UserData("bottom", bottomHookSprite));
	}

	/**
	 * Puts gameLevel.getBalls() balls at random border spots, each starting at a velocity of (5,
	 * 5) m/s, which is 160 px/s on each axis. The "redball" tag is what the contact listener
	 * matches for a capture.
	 */
	private void createBalls(float centerX, float centerY) {
		
		final int ballCount = gameLevel.getBalls();
		ballsList = new ArrayList<Sprite>();
		
		for (int i = 0; i < ballCount; i++) {
			
			Sprite ball = SceneManager.getSharedInstance().createSprite(centerX, centerY, mBallTexture);
			
			ScreenLocation ballStartLocation = getRandomBorderLocation();
			gameScene.attachChild(ball);
			ball.setPosition(ballStartLocation.xLocation, ballStartLocation.yLocation);
			Body ballBody = PhysicsFactory.createCircleBody(mPhysicsWorld, ball, BodyType.DynamicBody, FIXTURE_DEF_BALL);		
			ballsList.add(ball);
			mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(ball, ballBody, true, false));
			ballBody.setLinearVelocity(5, 5);

			
			ballBody.setUserData(new UserData("redball", ball));
			ball.setUserData(ballBody);
		}
	}

	/**
	 * Steps at Constants.FPS_VALUE fixed steps per second with no gravity. Sleeping is off, so
	 * gravity changes from tilting always move bodies at rest.
	 */
	public void createPhysics() {
		mPhysicsWorld = new FixedStepPhysicsWorld(Constants.FPS_VALUE, new Vector2(0f, 0f),
				false);
	}

	/**
	 * Runs on the update thread after a capture. It unregisters the given sprite's connector. Then
	 * it deactivates every body in bodiesToRemove, which takes it out of collisions while leaving
	 * it in the world, and hides and detaches each body's sprite. Last, it removes the given
	 * sprite's touch area and detaches it.
	 */
	private void removeSprite(Sprite currentSprite) {
		
		final PhysicsConnector physicsConnector = mPhysicsWorld
				.getPhysicsConnectorManager().findPhysicsConnectorByShape(
						currentSprite);

		mPhysicsWorld.unregisterPhysicsConnector(physicsConnector);

		for (int i = 0; i < bodiesToRemove.size(); i++) {
			
			Body bodyToDelete = bodiesToRemove.get(i);
			Sprite attachedSprite = ((UserData) bodyToDelete.getUserData()).getSprite();
			
			//turn off body physics
			bodyToDelete.setActive(false);
			
			//make sprite invisible
			attachedSprite.setVisible(false);
			attachedSprite.detachSelf();
			attachedSprite.setIgnoreUpdate(true);
			attachedSprite.clearEntityModifiers();
			attachedSprite.clearUpdateHandlers();

		}

		gameScene.unregisterTouchArea(currentSprite);
		gameScene.detachChild(currentSprite);
		//Should clear up some memory space.
		System.gc();
	}

	/**
	 * For each new contact between tagged bodies, beginContact records a bond when a rope end
	 * touches a hook. Once both bonds exist, it also queues any ball that touches the current
	 * bond's hook. It only records state; joints and removals happen later in the update handler,
	 * because Box2D locks the world during a step.
	 */
	private ContactListener createContactListener() {
		
		ContactListener contactListener = new ContactListener() {
			public void beginContact(Contact contact) {
								
				Fixture fixtureA = contact.getFixtureA();
				Fixture fixtureB = contact.getFixtureB();
				
				if (fixtureA != null && fixtureB != null) {
					
					if (fixtureA.getBody() != null && fixtureB.getBody() != null) {

						// Bodies without user data, such as the boundary and ground bodies, are
						// skipped; every other body carries a UserData.
						if (fixtureA.getBody().getUserData() != null
								&& fixtureB.getBody().getUserData() != null) {

							final String bodyAUserData = ((UserData) fixtureA
									.getBody().getUserData()).getMetaData();

							final String bodyBUserData = ((UserData) fixtureB
									.getBody().getUserData()).getMetaData();

							Body bodyA = fixtureA.getBody();
							Body bodyB = fixtureB.getBody();

							final Sprite spriteA = ((UserData) fixtureA.getBody()
									.getUserData()).getSprite();

							final Sprite spriteB = ((UserData) fixtureB.getBody()
									.getUserData()).getSprite();
							
							//first create a bond
							//an end may be bonded only once and both bonds must use the same hook
							
							//end lands on any hook
							if ((bodyAUserData.equals("end") && (bodyBUserData.equals("top") || bodyBUserData.equals("left") || bodyBUserData.equals("right") || bodyBUserData.equals("bottom"))) ||
								(bodyBUserData.equals("end") && (bodyAUserData.equals("top") || bodyAUserData.equals("left") || bodyAUserData.equals("right") || bodyAUserData.equals("bottom")))) {

								//for bond A
								if (bondA == null) {
									
									// The contact can list the end and the hook in either order,
									// so the tag decides which sprite is the rope end.
									Sprite currentEndSprite;
									if (bodyAUserData.equals("end")) {
										currentEndSprite = spriteA;
									} else {
										currentEndSprite = spriteB;
									}
									
									// A new bond is refused when the other bond already uses this
									// same end, or uses a different hook. For example, with bond B
									// on "top", an end touching "left" creates no bond A.
									boolean bondValid = true;
									if (bondB != null) {
										if (bondB.getSpriteEnd() != null) {
											if (bondB.getSpriteEnd().equals(currentEndSprite)) {
												bondValid = false;
											}
										}
										if (bondB.getHookId() != null) {
											if (!bondB.getHookId().equals(bodyAUserData.equals("end") ? bodyBUserData : bodyAUserData)) {
												bondValid = false;
											}
										}
									}
									if (bondValid) {
										// Both bodies are stored in the order the contact gave
										// them; the update handler welds them together on a later
										// frame.
										bondA = new Bond();
										bondA.setBodyA(bodyA);
										bondA.setBodyB(bodyB);
										
										currentBond = bondA;
										currentBond.setSpriteEnd(currentEndSprite);
										currentBond.setUserData("BOND-A");
										//hook ID is the name of the touched hook
										currentBond.setHookId(bodyAUserData.equals("end") ? bodyBUserData : bodyAUserData);
										Sprite currentHookSprite;

										if (bodyAUserData.equals("end")) {
											currentHookSprite = spriteB;
										} else {
											currentHookSprite = spriteA;
										}
										bondA.setSpriteHook(currentHookSprite);

										// The marker is made only if none exists, at the end's
										// position when it bonded. setPosition copies that
										// position once, so the marker doesn't follow the end
										// afterwards.
										if (mMarkerSpriteA == null) {
											mMarkerSpriteA = new Sprite(0, 0,
													mMarkerTexture,
													sceneManager.engine
															.getVertexBufferObjectManager()) {
												
												// Returns true so the scene's area listener doesn't
												// try to drag the marker, which has no Body.
												public boolean onAreaTouched(
														final TouchEvent pSceneTouchEvent,
														final float pTouchAreaLocalX,
														final float pTouchAreaLocalY) {

													switch (pSceneTouchEvent.getAction()) {

													case TouchEvent.ACTION_DOWN:

														if (bondA != null) {
															bondA.setDeleteNeeded(true);
														}

														break;
													}
													
													return true;
												}
											};

											mMarkerSpriteA.setPosition(currentEndSprite);
											gameScene.registerTouchArea(mMarkerSpriteA);
											gameScene.attachChild(mMarkerSpriteA);
										}
									}
								} else if (bondB == null) {
									//for bond B

									Sprite currentEndSprite;
									// Reached only while bond A exists, so the first end-hook
									// contact fills A and a later one fills B.
									if (bodyAUserData.equals("end")) {
										currentEndSprite = spriteA;
									} else {
										currentEndSprite = spriteB;
									}
									
									boolean bondValid = true;
									if (bondA != null) {
										if (bondA.getSpriteEnd() != null) {
											if (bondA.getSpriteEnd().equals(currentEndSprite)) {
												bondValid = false;
											}
										}
										if (bondA.getHookId() != null) {
											if (!bondA.getHookId().equals(bodyAUserData.equals("end") ? bodyBUserData : bodyAUserData)) {
												bondValid = false;
											}
										}
									}
									if (bondValid) {
										bondB = new Bond();
										bondB.setBodyA(bodyA);
										bondB.setBodyB(bodyB);

										currentBond = bondB;
										currentBond.setSpriteEnd(currentEndSprite);
										currentBond.setUserData("BOND-B");
										//hook ID is the name of the touched hook
										currentBond.setHookId(bodyAUserData.equals("end") ? bodyBUserData : bodyAUserData);
										Sprite currentHookSprite;

										if (bodyAUserData.equals("end")) {
											currentHookSprite = spriteB;
										} else {
											currentHookSprite = spriteA;
										}
										bondB.setSpriteHook(currentHookSprite);

										if (mMarkerSpriteB == null) {
											mMarkerSpriteB = new Sprite(
													0,
													0,
													mMarkerTexture,
													sceneManager.engine
															.getVertexBufferObjectManager()) {
												
												public boolean onAreaTouched(
														final TouchEvent pSceneTouchEvent,
														final float pTouchAreaLocalX,
														final float pTouchAreaLocalY) {

													switch (pSceneTouchEvent.getAction()) {

													case TouchEvent.ACTION_DOWN:

														if (bondB != null) {
															bondB.setDeleteNeeded(true);
														}

														break;
													}

													return true;
												}
											};

											mMarkerSpriteB.setPosition(currentEndSprite);
											gameScene.registerTouchArea(mMarkerSpriteB);
											gameScene.attachChild(mMarkerSpriteB);
										}
									}
								}
							}

							if (currentBond != null) {
								if (currentBond.getHookId() != null) {
									
								}
							}
							
							//with both bonds present, a ball touching the current bond's hook is captured
							
							if ((bondA != null && bondB != null) && (currentBond != null && currentBond.getHookId() != null)) {
								if ((bodyAUserData.equals("redball") && bodyBUserData.equals(currentBond.getHookId())) || (bodyBUserData.equals("redball") && bodyAUserData.equals(currentBond.getHookId()))) {

									Sprite currentSprite;
									
									if (bodyAUserData.equals("redball")) {
										currentSprite = spriteA;
									} else {
										currentSprite = spriteB;
									}

									Body body = bodyAUserData.equals("redball") ? bodyA : bodyB;
									spritesToRemove.add(currentSprite);
									bodiesToRemove.add(body);
									// The capture effect starts at the ball's position at the
									// moment of contact.
									createExplosion(currentSprite.getX(), currentSprite.getY());
								}
							}

						}
					}
				}
			}

			public void endContact(Contact contact) {
			}

			public void preSolve(Contact contact, Manifold oldManifold) {
			}

			public void postSolve(Contact contact,
					ContactImpulse impulse) {
			}
		};

		return contactListener;
	}

	/**
	 * Picks a random x and y inside the camera, then moves one coordinate to 20 units from a
	 * randomly chosen edge. For example, with a width of 800, nextInt gives 0 to 799, and
	 * subtracting 20 then taking the absolute value gives 0 to 779. Case 3 then sets x to 780.
	 * Each Random is freshly seeded from the hashCode of another new Random.
	 */
	private ScreenLocation getRandomBorderLocation() {
		ScreenLocation screenLocation = new ScreenLocation();
		
		screenLocation.xLocation = Math.abs(new Random(new Random().hashCode()).nextInt((int) CAM_WIDTH) - 20);
		screenLocation.yLocation = Math.abs(new Random(new Random().hashCode()).nextInt((int) CAM_HEIGHT) - 20);
		
		switch(new Random(new Random().hashCode()).nextInt(4)) {
		case 0:
			//bottom edge
			screenLocation.yLocation = 20;
			break;
		case 1:
			//left edge
			screenLocation.xLocation = 20;
			break;
		case 2:
			//top edge
			screenLocation.yLocation = (int)(CAM_HEIGHT - 20); 
			break;
		case 3:
			//right edge
			screenLocation.xLocation = (int)(CAM_WIDTH - 20); 
			break;
		}
		
		return screenLocation;
	}
	
	public void updateGravity() {
		
		// A reading of 2 gives 0.5 m/s², and any reading beyond ±4 clamps to ±1, so tilting only
		// ever adds gentle gravity.
		float tiltX = (accelerometerSpeedX) / 4;
		if(tiltX > 1) {
			tiltX = 1;
		}
		if(tiltX < -1) {
			tiltX = -1;
		}
		float tiltY = (accelerometerSpeedY) / 4;
		if(tiltY > 1) {
			tiltY = 1;
		}
		if(tiltY < -1) {
			tiltY = -1;
		}
		
	    // setGravity copies the vector's values, so the pooled vector can be recycled right after.
	    Vector2 gravity = Vector2Pool.obtain(tiltX, tiltY);
	    mPhysicsWorld.setGravity(gravity);
	    Vector2Pool.recycle(gravity);
	}
	
	/**
	 * Emits red-tinted shred particles at the capture point. A timer handler detaches the system
	 * after 2 seconds and unregisters itself. Each particle fades from opaque to clear over its
	 * first 1.2 s. The system is detached at 2 s, before the 6 s expiry set for each particle is
	 * reached.
	 */
	private void createExplosion(float posX, float posY) {
		
		final int maxParticles = 15;//Number of particles at a time
		final int minParticleRate = 25;
		final int maxParticleRate = 50;
		final int effectDuration = 2;//Duration of the effect in seconds

		final PointParticleEmitter particleEmitter = new PointParticleEmitter(posX, posY);

		final BatchedPseudoSpriteParticleSystem particleSystem = new BatchedPseudoSpriteParticleSystem(
				particleEmitter,
				minParticleRate,
				maxParticleRate,
				maxParticles,
				mBallShredTexture,
				sceneManager.engine.getVertexBufferObjectManager());

		// With GL_SRC_ALPHA and GL_ONE the blending is additive, so overlapping particles brighten
		// instead of covering each other.
		particleSystem.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE);
		
		particleSystem.addParticleInitializer(new ColorParticleInitializer<>(1, 0, 0));
		particleSystem.addParticleInitializer(new AlphaParticleInitializer<>(0));
		particleSystem.addParticleInitializer(new RotationParticleInitializer<>(0, 360));
		particleSystem.addParticleInitializer(new ExpireParticleInitializer<>(6));
		particleSystem.addParticleInitializer(new ColorParticleInitializer<>(1, 0, 0));
		particleSystem.addParticleInitializer(new VelocityParticleInitializer<>(-50, 50, -50, 50));
		particleSystem.addParticleModifier(new AlphaParticleModifier<>(0.0f, 0.6f * effectDuration, 1.0f, 0.0f));
		particleSystem.addParticleModifier(new RotationParticleModifier<>(0.0f, effectDuration, 0.0f, 360));

		gameScene.attachChild(particleSystem);

		gameScene.registerUpdateHandler(new TimerHandler(effectDuration,
				new ITimerCallback() {
					public void onTimePassed(final TimerHandler pTimerHandler) {

						particleSystem.detachSelf();
						gameScene.sortChildren();
						gameScene.unregisterUpdateHandler(pTimerHandler);						
					}
				}));
	}
	
	/**
	 * Follows the same pattern as createExplosion but uses 2x2 red rectangles, a lower rate and a
	 * one-second lifetime.
	 */
	private void createExplosionRectangles(float posX, float posY) {

		final int maxParticles = 15;//Number of particles at a time
		final int minParticleRate = 5;
		final int maxParticleRate = 20;
		final int effectDuration = 1;//Duration of the effect in seconds

		final PointParticleEmitter particleEmitter = new PointParticleEmitter(posX, posY);
		
		final IEntityFactory<Rectangle> recFact = new IEntityFactory<Rectangle>() {  
		    @Override  
		    public Rectangle create(float pX, float pY) {		    	  
		            Rectangle rect = new Rectangle(posX, posY, 2, 2, sceneManager.engine.getVertexBufferObjectManager());  
		            rect.setColor(Color.RED);
		            return rect;  
		    }  
		};  

		final ParticleSystem<Rectangle> particleSystem = new ParticleSystem<Rectangle>(recFact, particleEmitter, minParticleRate, maxParticleRate, maxParticles);

		particleSystem.addParticleInitializer(new VelocityParticleInitializer<Rectangle>(-50, 50, -50, 50));
		particleSystem.addParticleModifier(new AlphaParticleModifier<Rectangle>(0.0f, 0.6f * effectDuration, 1.0f, 0.0f));
		particleSystem.addParticleModifier(new RotationParticleModifier<Rectangle>(0.0f, effectDuration, 0.0f, 360));

		gameScene.attachChild(particleSystem);

		gameScene.registerUpdateHandler(new TimerHandler(effectDuration,
				new ITimerCallback() {
					public void onTimePassed(final TimerHandler pTimerHandler) {

						particleSystem.detachSelf();
						gameScene.sortChildren();
						gameScene.unregisterUpdateHandler(pTimerHandler);
					}
				}));
		
		gameScene.registerUpdateHandler(new TimerHandler(effectDuration,
				new ITimerCallback() {
					public void onTimePassed(final TimerHandler pTimerHandler) {

						particleSystem.detachSelf();
						gameScene.sortChildren();
						gameScene.unregisterUpdateHandler(pTimerHandler);
					}
				}));
	}
	
	/**
	 * On any down, returns true so the scene listener skips it, and starts a drag unless one is
	 * already active, with a 50 ms vibration as feedback. All other actions return false, so they
	 * fall through to onSceneTouchEvent.
	 */
	@Override
	public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
			final ITouchArea pTouchArea, final float pTouchAreaLocalX,
			final float pTouchAreaLocalY) {
		
		boolean handled = false;

		if (pSceneTouchEvent.isActionDown()) {

			final IEntity entity = (IEntity) pTouchArea;

			if (mMouseJointActive == null) {

				sceneManager.engine.vibrate(50);

				mMouseJointActive = createMouseJoint(entity, pTouchAreaLocalX,
						pTouchAreaLocalY);
			}
			handled = true;
		}
		return handled;
	}
	
	/**
	 * The entity's user data must be its Body. The touch's offset from the sprite centre, in
	 * metres, names a point on the body. The joint's target starts at that point in world space,
	 * so the body doesn't jump when the drag begins. For example, touching a 64x64 sprite at local
	 * (48, 32) gives (0.5, 0).
	 */
	public MouseJoint createMouseJoint(final IEntity pEntity,
			final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
		final Body body = (Body) pEntity.getUserData();
		final MouseJointDef mouseJointDef = new MouseJointDef();

		final Vector2 localPoint = Vector2Pool.obtain(
				(pTouchAreaLocalX - (pEntity.getWidth() * 0.5f)) / 32,
				(pTouchAreaLocalY - (pEntity.getHeight() * 0.5f)) / 32);
		this.mGroundBody.setTransform(localPoint, 0);

		mouseJointDef.bodyA = this.mGroundBody;
		mouseJointDef.bodyB = body;
		mouseJointDef.dampingRatio = 0.95f;
		mouseJointDef.frequencyHz = 30;
		// Scaling the force by mass makes heavy and light segments follow the finger equally; the
		// 30 Hz frequency keeps the pull stiff.
		mouseJointDef.maxForce = (200.0f * body.getMass());
		mouseJointDef.collideConnected = false;

		mouseJointDef.target.set(body.getWorldPoint(localPoint));

		Vector2Pool.recycle(localPoint);

		return (MouseJoint) mPhysicsWorld.createJoint(mouseJointDef);
	}
	
	/**
	 * Welds the two bodies together at a's centre, in the pose they have now; the caller stores
	 * the joint so the bond can destroy it later.
	 */
	private Joint createWeldJoint(Bond currentBond, Body a, Body b) {
		
		final WeldJointDef weldJointDef = new WeldJointDef();
		weldJointDef.initialize(a, b, a.getWorldCenter());
		weldJointDef.collideConnected = false;
		return mPhysicsWorld.createJoint(weldJointDef);
	}
	
	/**
	 * Asks the HookManager for a free spot on the named hook. If one is free, it records the hook
	 * and the spot id on the bond and returns the spot; if the hook is full, it returns null. Any
	 * name other than top, left or right is treated as bottom.
	 */
	private Vector2 getAnchorFromHook(Bond currentBond, Body hook, String hookId, boolean topHookLoaded) {
		
		if (hookId.equals("top")) {
			if (hookManager.isTopHookAvailable()) {
				currentBond.setHook(hookManager.getTopHook());
				currentBond.setHookSpot(hookManager.getTopHookAvailableSpotId());
				return hookManager.getTopHookAvailableSpot();
			}
		} else if (hookId.equals("left")) {
			if (hookManager.isLeftHookAvailable()) {
				currentBond.setHook(hookManager.getLeftHook());
				currentBond.setHookSpot(hookManager.getLeftHookAvailableSpotId());
				return hookManager.getLeftHookAvailableSpot();
			}
		} else if (hookId.equals("right")) {
			if (hookManager.isRightHookAvailable()) {
				currentBond.setHook(hookManager.getRightHook());
				currentBond.setHookSpot(hookManager.getRightHookAvailableSpotId());
				return hookManager.getRightHookAvailableSpot();
			}
		} else {
			if (hookManager.isBottomHookAvailable()) {
				currentBond.setHook(hookManager.getBottomHook());
				currentBond.setHookSpot(hookManager.getBottomHookAvailableSpotId());
				return hookManager.getBottomHookAvailableSpot();
			}
		}
		return null;
	}
	
	/**
	 * Takes the hook id from whichever body isn't the "end" and passes it to the overload above.
	 */
	private Vector2 getAnchorFromHook(Bond currentBond, Body a, Body b) {
		
		String udA = ((UserData)a.getUserData()).getMetaData();
		String udB = ((UserData)b.getUserData()).getMetaData();
		
		Body hookBody;
		if (udA.equals("end")) {
			hookBody = b;
		} else {
			hookBody = a;	
		}
		
		return getAnchorFromHook(currentBond, hookBody, udA.equals("end") ? udB : udA, true);		
	}
	
	/**
	 * Counts one capture: the captured count goes up by 1, the score by 100, and a pop sound
	 * plays. When the count reaches the total, the level-complete window opens. For example, with
	 * 5 balls the fifth capture shows 5/5 and opens the window.
	 */
	private void updateBallStateText() {
		gameState.setCapturedBalls(gameState.getCapturedBalls() + 1);
		ballStateText.setText("Captured: " + gameState.getCapturedBalls() + "/" + gameState.getTotalBalls());
		incrementScore(100);

		sceneManager.playPopSound();
		
		if (gameState.getCapturedBalls() == gameState.getTotalBalls()) {
			createLevelCompleteWindow();
		}
	}
	
	/**
	 * Refreshes the timer text on every frame from the timer's formatted value.
	 */
	private void updateTimerText() {
		timerText.setText("Time: "
				+ gameState.getTimer().getTimerValue());
	}
	
	/**
	 * Runs on every frame, in this order: timer text, gravity, the weld of a new bond, one queued
	 * capture, bond deletions, then hook activation. Deletion runs before activation, so a bond
	 * deleted in a frame is never activated in that same frame.
	 */
	public IUpdateHandler getCollisionUpdateHandler() {

		return new IUpdateHandler() {

			public void onUpdate(float pSecondsElapsed) {

				//will debug bond A & B
				printDebugInfoA();
				printDebugInfoB();					
				updateTimerText();
				// The latest accelerometer reading sets the gravity of every frame.
				updateGravity();
				
				// The weld for the newest bond is made at most once: the jointed flag is set
				// before the joint exists. Bond activation needs both bonds jointed, so it is
				// checked right after a weld is made.
				if (currentBond != null) {
					if (!currentBond.isJointed()) {
						if (currentBond.getBodyA() != null && currentBond.getBodyB() != null) {
							currentBond.setJointed(true);
							currentBond.setJoint(createWeldJoint(currentBond, currentBond.getBodyA(), currentBond.getBodyB()));
							//check if a bond is joined
							if (bondA != null) {
								if (bondA.isJointed()) {
									if (bondB != null) {
										if (bondB.isJointed()) {
											if (bondA.getHookId() != null) {
												if (bondB.getHookId() != null) {
													if (bondA.getHookId().equals(bondB.getHookId())) {
														//both bonds are added to same hook, let's activate them both
														bondA.setActiveNeeded(true);
														bondB.setActiveNeeded(true);
													}
												}
											}
										}
									}
								}
							}
						}
					}
				}				
				
				if (spritesToRemove != null && spritesToRemove.size() > 0) {

					//one captured ball is handled per update
					int i = 0;
					if (i < spritesToRemove.size()) {

						final Sprite currentSprite = spritesToRemove.get(i);
						
						//increment score and update capture status text,
						//then remove the sprite on the update thread
						updateBallStateText();
						// Posted to the update thread's runnable queue rather than run here, so
						// the sprite and its body are removed outside this handler.
						sceneManager.activity.runOnUpdateThread(new Runnable() {
							
							@Override
							public void run() {
																	
								removeSprite(currentSprite);
							}
						});
						
						//remove just destroyed ball physics data from list
						spritesToRemove.remove(i);
					}
				}

				//physics for bond A is destroyed.. so bond A object must be reset to null
				//secondly check if a bond was removed... if so then de-activate its hooks (if it had any)
				//by making the active hook invisible and by setting the joints hooks to visible... 
				//also remove active hook from scene
				if (bondA != null) {
					if (bondA.isDeleteNeeded()) {
						// Destroying the weld frees that rope end. If the shared active hook was
						// showing, it is removed and the plain hook sprite is shown again.
						mPhysicsWorld.destroyJoint(bondA.getJoint());
												
						if (bondA.getSpriteActiveHook() != null) {
							bondA.getSpriteActiveHook().setVisible(false);
							gameScene.detachChild(bondA.getSpriteActiveHook());
							bondA.getSpriteHook().setVisible(true);
						}
						
						if (bondB != null) {
							// The other bond drops its reference as well, because the active hook
							// it pointed to has just been detached.
							bondB.setSpriteActiveHook(null);
						}
						// With the bond null, the next contact between a rope end and a hook can
						// create it again.
						bondA = null;
						// A removed marker takes no more touches, or it would undo the next bond.
						gameScene.unregisterTouchArea(mMarkerSpriteA);
						gameScene.detachChild(mMarkerSpriteA);
						mMarkerSpriteA = null;
					}
				}

				//do the same as bond A above but for bond B
				if (bondB != null) {
					if (bondB.isDeleteNeeded()) {
						mPhysicsWorld.destroyJoint(bondB.getJoint());

						if (bondB.getSpriteActiveHook() != null) {
							bondB.getSpriteActiveHook().setVisible(false);
							gameScene.detachChild(bondB.getSpriteActiveHook());
							bondB.getSpriteHook().setVisible(true);
						}
						
						if (bondA != null) {
							bondA.setSpriteActiveHook(null);
						}
						bondB = null;
						// A removed marker takes no more touches, or it would undo the next bond.
						gameScene.unregisterTouchArea(mMarkerSpriteB);
						gameScene.detachChild(mMarkerSpriteB);
						mMarkerSpriteB = null;
					}
				}
				
				//if bond A is active and needs activation
				//and bond B is active and needs activation 
				//then hide the normal hook and add the active hook to the scene
				if (bondA != null) {
					if (bondA.isActiveNeeded()) {
						if (bondB != null) {
							if (bondB.isActiveNeeded()) {
								// Hides the hook the bonds share and draws the active-hook sprite
								// in its place, with the same position, rotation and tag.
								Sprite currentHookSprite = bondA.getSpriteHook();
								currentHookSprite.setVisible(false);
								
								mHookActiveSprite = sceneManager.createSprite(0, 0, mHookActiveTexture);
								mHookActiveSprite.setPosition(currentHookSprite);
								mHookActiveSprite.setRotation(currentHookSprite.getRotation());
								mHookActiveSprite.setUserData(currentHookSprite.getUserData());
								
								gameScene.attachChild(mHookActiveSprite);
																
								bondA.setSpriteActiveHook(mHookActiveSprite);
								bondB.setSpriteActiveHook(mHookActiveSprite);
								// Shown once: a second active hook would stay when a bond is removed.
								bondA.setActiveNeeded(false);
								bondB.setActiveNeeded(false);
							}
						}
					}
				}
			}

			public void reset() {
			}
		};
	}
	
	/**
	 * Drives the drag begun in onAreaTouched. A move sets the mouse joint's target to the finger
	 * in metres, for example x 320 px becomes 10 m. An up destroys the joint so the next down can
	 * start a new drag. Downs return false here.
	 */
	public boolean onSceneTouchEvent(final Scene pScene,
			final TouchEvent pSceneTouchEvent) {

		boolean handled = false;

		if (mPhysicsWorld != null) {
			switch (pSceneTouchEvent.getAction()) {
			case TouchEvent.ACTION_MOVE:
				if (mMouseJointActive != null) {
					final Vector2 vec = Vector2Pool.obtain(
							pSceneTouchEvent.getX() / 32,
							pSceneTouchEvent.getY() / 32);
					mMouseJointActive.setTarget(vec);
					Vector2Pool.recycle(vec);
				}
				handled = true;
				break;
			case TouchEvent.ACTION_UP:
				if (mMouseJointActive != null) {
					mPhysicsWorld.destroyJoint(mMouseJointActive);
					mMouseJointActive = null;
				}
				handled = true;
				break;
			}
		}
		return handled;
	}

}
