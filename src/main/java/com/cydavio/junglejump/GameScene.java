/*
 * Runs one play session of the jump game as a libGDX screen that draws and updates everything once
 * per frame. render() draws the background and water animations, then acts on gameState to show
 * the tutorial, run play through action(), or show the game-over or pause panel, and finally draws
 * the life and score HUD and the front bush. action() steers the log toward the touch point,
 * spawns birds, animals and falling items on timers that shorten as totalGameTime grows, and
 * checks collisions to bounce animals, change score and lives, and start the freeze, spring and
 * bonus modes. Score and life are static fields on JungleJumpGame, and the log and ridge
 * rectangles are static fields here. The pause and game-over panels slide in through tweens that
 * only move when renderpause() or renderExit() update game.manager.
 */
package com.cydavio.junglejump;

import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.equations.Back;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Rectangle;
import com.cydavio.junglejump.files.AssetsHelper;
import com.cydavio.junglejump.files.FakeButton;
import com.cydavio.junglejump.files.FakeButtonAccessor;
import com.cydavio.junglejump.files.GlobalData;
import com.cydavio.junglejump.files.OverlapTester;
import com.cydavio.junglejump.files.ResourceManager;
import com.cydavio.junglejump.files.Settings;

import java.util.ArrayList;

/**
 * Works as a small state machine on gameState. Every timer in the class is moved forward by the
 * frame delta, so game speed is measured in seconds, while the input delays (gamesceneCounter,
 * pauseCounter, gameOverCounter, blinkTimer) are counted in frames.
 */
public class GameScene extends GlobalData implements Screen {
    //size
    private static int heartWidth = (int) AssetsHelper.convertWidth(22);
    /**
     * Heart items are sized to this base size and then to a larger size in turn, which makes them
     * blink. Both sizes come from AssetsHelper.convertWidth and convertHeight, so they follow the
     * screen scaling.
     */
    private static int heartHeight = (int) AssetsHelper.convertHeight(24);
    private TextureRegion gameBG; //background
    private TextureRegion frontLeftBush;//foreground texture
    private TextureRegion monkeyTexture;//animal texture
    private TextureRegion instruction; // tutorial message box
    private TextureRegion helpText;// tutorial help text
    /**
     * Each scaled sprite is drawn once, at 1.25 times normal size, in the frame where its matching
     * FakeButton is released, which gives a short "pressed" pop. The positions set in the
     * constructor match where the matching buttons come to rest.
     */
    private Sprite scaledMenuSpritePausedScreen;
    private Sprite scaledMenuSpriteExitScreen;
    private Sprite scaledContinueSprite;
    private Sprite scaledRestartSprite;
    private Sprite scaledOkSprite;
    private TextureRegion scoreBoard; // base texture on which actual score is drawn/appended
    private TextureRegion lifeBoard; // base texture on which actual life is drawn/appended
    /**
     * gameOver and gamePaused are only drawn as panels, not hit-tested. Like the buttons, they
     * start at y = assumedHeight, just above the visible area, and are tweened down when their
     * state begins.
     */
    private FakeButton gameOver;
    private FakeButton gamePaused;
    private FakeButton retryButton;
    private FakeButton menuButton;
    private FakeButton continueButton;
    private FakeButton submitButton;
    private FakeButton okButton;
    private FakeButton googleButton;
    private FakeButton fbButton;
    /**
     * One rectangle is reused for every animal. It is rebuilt from the animal sprite inside the
     * collision loop, so it only holds the values of the animal checked most recently.
     */
    private Rectangle monkeyBounds;
    /**
     * Rebuilt for each item inside the loop in fallingitemsfunction, using only the lower half of
     * the item sprite's height.
     */
    private Rectangle heartBounds;// used for all falling items
    private Animals animal;
    private FallingItems item;
    private Bird bird;
    private Rectangle crocBounds;
    /**
     * Static, so the constructor of every new GameScene replaces these rectangles, and anything
     * that reads GameScene.rgtRidgeBounds sees the latest screen's value.
     */
    public static Rectangle rgtRidgeBounds;
    public static Rectangle leftRidgeBounds;
    /**
     * Static and created again in each constructor. A retry, which builds a new GameScene, starts
     * with a fresh log in its default state.
     */
    public static WoodLog log;
    /**
     * Entries are removed during index loops with remove(i--), so the next element is not skipped
     * after a removal.
     */
    private ArrayList< Animals> animals;
    private ArrayList< FallingItems> items;
    private ArrayList< Bird> birds;
    //effect animation

    private TextureRegion[] waterSparkleFrames;
    /**
     * Shows 0.1 s per frame and is read in looping mode from waterSparkleTime, which render() adds
     * delta to on every frame, in any state.
     */
    private Animation<TextureRegion> waterSparkleAnim;
    private float waterSparkleTime; // elapsed animation time
    private TextureRegion currentWaterSparkleFrame; // current animation frame

    /**
     * The left side-water frames share waterSideLeftTime with the right side sprite animation, so
     * the two sides stay in step.
     */
    private TextureRegion[] waterSideLeftFrames;
    private Animation<TextureRegion> waterSideLeftAnim;
    private float waterSideLeftTime; // elapsed animation time
    private TextureRegion currentWaterSideLeftFrame; // current animation frame

    private TextureRegion[] splashEffectFrames;
    /**
     * splashAnim plays at the animal's water entry point and smallWaterAnim at the falling item's
     * entry point. Both are read in non-looping mode, so once a splash ends its last frame stays
     * on screen.
     */
    private Animation<TextureRegion> splashAnim;
    /**
     * Setting this clock to zero starts the animal splash again. Any value past the animation
     * length holds the last frame.
     */
    private float splashNormalTime;
    /**
     * Setting this clock to zero starts the small item splash again.
     */
    public float splashScaledTime;
    private TextureRegion currentSplashNormalFrame;
    public Sprite currentSplashScaleSpriteFrame;

    /**
     * Sprites rather than texture regions, so the frame can be scaled to 0.75 and placed before
     * each draw.
     */
    public Sprite[] smallAnimFrames;
    public Animation<Sprite> smallWaterAnim;

    /**
     * Kept as sprites so each frame can be mirrored to face the right side bank.
     */
    public Sprite[] waterSideRgtFrames;
    public Animation<Sprite> waterSideRgtAnim;
    public Sprite currentWaterRgtSideSprite;


    //variables
    private int gamesceneCounter = 10;

    /**
     * Values for gameState. render() checks them with separate ifs, so a state entered part way
     * through a frame can also be drawn in that same frame.
     */
    static final int GAME_RUNNING = 1;
    static final int GAME_PAUSED = 2;
    static final int GAME_EXIT = 3;
    static final int GAME_OVER = 4;
    static final int GAME_TUTORIAL = 5;
    int gameState;
    //random spawing time variables
    private float currentAnimalTime = 0;
    private float animalSpawntime = 5;
    private float currentHeartTime = 0;
    private float currentFallingItemTime = 0;
    private float heartSpawntime = 10;
    private float fallingItemSpawnTime = 8;
    private float currentBirdTime = 0;
    private float birdSpawnTime = 15;

    /**
     * Frame counter and toggle shared by every heart on screen, used for the size blink in
     * fallingitemsfunction.
     */
    private float blinkTimer = 0;
    private boolean blinkEffect = false;
    /**
     * The size of one layout unit in screen units. It is used to enlarge a blinking heart by 10
     * units across and 5 units up.
     */
    private final float scaleW = AssetsHelper.convertWidth(1);
    private final float scaleH = AssetsHelper.convertHeight(1);
    /**
     * Counts seconds only while play is running and no bonus level is on. It chooses the spawn
     * interval tiers and the animal type ranges.
     */
    private float totalGameTime = 0;
    /**
     * The pause and game-over panels ignore touches until their frame counters reach 80. This
     * leaves the slide-in tween time to finish before any button can be pressed.
     */
    private boolean gameOverInputReady = false;
    private boolean pauseInputReady = false;
    private int gameOverCounter = 0;
    private int pauseCounter = 0;
    /**
     * x of the item spawned last, so the next bonus, heart or falling item can be kept at least 40
     * layout units away from it.
     */
    private float last_X = 0;
    private float new_X;
    /**
     * Set when an animal is added and cleared when one leaves the screen. Together with
     * animals.isEmpty(), it stops the bonus item from spawning while animals are in play.
     */
    private boolean animalOnScene = false;
    /**
     * The bonus cycle works like this. Catching item type 10 sets bonusLevelOn. bonusLevelOn lasts
     * 3 s on bonusLevelTimer, then bonusLevelFinished runs extraTimer for 3 more s before the
     * flags are cleared. bonusItemSpawned blocks addAnimal from the moment the bonus item appears.
     */
    private boolean bonusLevelOn = false;
    private float bonusLevelTimer = 0;
    private float extraTimer = 0;
    private boolean bonusLevelFinished = false;
    private boolean fruitfallStarted = false;
    private boolean bonusItemSpawned = false;
    /**
     * The bonus item can spawn at most once every 30 s, counted on currentBonusItemSpawnTime. That
     * clock also runs while animals are present, so the bonus item can appear as soon as the
     * screen is clear of animals.
     */
    private float initialBonusItemSpawnTime = 30;
    private float currentBonusItemSpawnTime = 0;
    /**
     * Freeze stops the log from moving for 2 s. Spring gives stronger animal bounces for 5 s, or
     * until an animal bounces while the log has left state 4. Both timers run in
     * fallingitemsfunction.
     */
    private boolean freezeModeActivated = false;
    private boolean springModeActivated = false;
    private float freezeModeTimer = 0;
    private float springModeTimer = 0;

    /**
     * Left x positions for the two splash animations, taken 20 layout units left of the object
     * that landed in the water.
     */
    private float animalFellInWaterX;
    private float fallingItemFellInWaterX;
    /**
     * Starts at 0, so the first bonus-level item spawns on the first bonus frame. After that it is
     * 0.1 s.
     */
    private float fallingItemSpawnBonusTime;
    private float currentFallingItemBonusTime;

    /**
     * The constructor reads and clears this. Only the value passed in decides whether the tutorial
     * shows.
     */
    private boolean firstRun = true;
    private int extraLivesGiven; // number of extra lives already granted for score

    /**
     * With first set to true, the screen opens on the tutorial and play waits for the OK button.
     * Otherwise play starts at once, as it does on a retry from the game-over panel.
     */
    public GameScene(JungleJumpGame myGame, boolean first) {
        firstRun = first;
        if (firstRun) {
            gameState = GAME_TUTORIAL;
            firstRun = false;
        } else {
            gameState = GAME_RUNNING;
        }
        // Catching the back key lets action() and renderpause() read Keys.BACK as pause and resume
        // instead of leaving the app.
        Gdx.input.setCatchBackKey(true);
        game = myGame;
        // Centres the camera on the assumed layout size, so every position below is in layout
        // coordinates, not device pixels.
        guiCam.position.set(AssetsHelper.assumedWidth / 2, AssetsHelper.assumedHeight / 2, 0);
        log = new WoodLog();
        gameBG = AssetsHelper.allTexture.findRegion("newBgJJ");
        frontLeftBush = AssetsHelper.allTexture.findRegion("forbg");
        monkeyTexture = AssetsHelper.allTexture.findRegion("chimpanzeeup0001");
        instruction = AssetsHelper.allTexture.findRegion("instruction");
        helpText = AssetsHelper.allTexture.findRegion("help");
        scaledMenuSpritePausedScreen = AssetsHelper.allTexture.createSprite("menubtn");
        scaledMenuSpriteExitScreen = AssetsHelper.allTexture.createSprite("menubtn");
        scaledMenuSpriteExitScreen.setScale(1.25f);
        scaledMenuSpritePausedScreen.setScale(1.25f);
        scaledContinueSprite = AssetsHelper.allTexture.createSprite("continuebtn");
        scaledContinueSprite.setScale(1.25f);
        scaledRestartSprite = AssetsHelper.allTexture.createSprite("restartbtn");
        scaledRestartSprite.setScale(1.25f);
        scaledOkSprite = AssetsHelper.allTexture.createSprite("okBtn");
        scaledOkSprite.setScale(1.25f);
        // These spots match the tween targets and rest positions of the matching FakeButtons, so
        // each pop sprite covers the button it stands for.
        scaledMenuSpritePausedScreen.setPosition(AssetsHelper.convertWidth(180), AssetsHelper.convertHeight(80));
        scaledMenuSpriteExitScreen.setPosition(AssetsHelper.convertWidth(155), AssetsHelper.convertHeight(60));
        scaledContinueSprite.setPosition(AssetsHelper.convertWidth(270), AssetsHelper.convertHeight(80));
        scaledRestartSprite.setPosition(AssetsHelper.convertWidth(300), AssetsHelper.convertHeight(60));
        scaledOkSprite.setPosition(AssetsHelper.assumedWidth / 2 - AssetsHelper.convertWidth(10), AssetsHelper.convertHeight(50));
        scoreBoard = AssetsHelper.allTexture.findRegion("scorebar");
        lifeBoard = AssetsHelper.allTexture.findRegion("lifebar");

        gameOver = new FakeButton(AssetsHelper.allTexture.findRegion("gameoverMsg"));
        // Both panels start at y = assumedHeight, off the top edge. The state-entry code places
        // them there again before tweening them down.
        gameOver.setPosition(AssetsHelper.convertWidth(100), AssetsHelper.assumedHeight);
        gamePaused = new FakeButton(AssetsHelper.allTexture.findRegion("pausedMsg"));
        gamePaused.setPosition(AssetsHelper.convertWidth(140), AssetsHelper.assumedHeight);
        retryButton = new FakeButton(AssetsHelper.allTexture.findRegion("restartbtn"));
        menuButton = new FakeButton(AssetsHelper.allTexture.findRegion("menubtn"));
        continueButton = new FakeButton(AssetsHelper.allTexture.findRegion("continuebtn"));
        submitButton = new FakeButton(AssetsHelper.allTexture.findRegion("submitbtn"));
        okButton = new FakeButton(AssetsHelper.allTexture.findRegion("okBtn"));
        okButton.setPosition(AssetsHelper.assumedWidth / 2 - AssetsHelper.convertWidth(10), AssetsHelper.convertHeight(50));
        googleButton = new FakeButton(AssetsHelper.allTexture.findRegion("gPlus"));
        // The google and facebook buttons are placed in the top-left corner, 10 layout units in
        // from the edges.
        googleButton.setPosition(AssetsHelper.convertWidth(10), AssetsHelper.assumedHeight - googleButton.getHeight() - AssetsHelper.convertHeight(10));
        fbButton = new FakeButton(AssetsHelper.allTexture.findRegion("facebook"));
        fbButton.setPosition(AssetsHelper.convertWidth(50), AssetsHelper.assumedHeight - fbButton.getHeight() - AssetsHelper.convertHeight(10));

        monkeyBounds = new Rectangle();
        heartBounds = new Rectangle();
        crocBounds = new Rectangle();
        // The right ridge sits 50 units from the right edge and is 90 wide, so it runs past the
        // screen edge. The left ridge starts 10 units past the left edge. Animals touching them in
        // state 1 get an upward push.
        rgtRidgeBounds = new Rectangle(AssetsHelper.assumedWidth - AssetsHelper.convertWidth(50), AssetsHelper.convertHeight(100), AssetsHelper.convertWidth(90), AssetsHelper.convertHeight(15));
        leftRidgeBounds = new Rectangle(AssetsHelper.convertWidth(-10), AssetsHelper.convertHeight(140), AssetsHelper.convertWidth(50), AssetsHelper.convertHeight(10));
        animals = new ArrayList<Animals >();
        items = new ArrayList< FallingItems>();
        birds = new ArrayList< Bird>();

        waterSparkleFrames = ResourceManager.loadFrames(AssetsHelper.allTexture, "watergiltter", 4, 10);
        waterSparkleAnim = new Animation<TextureRegion>(0.1f, waterSparkleFrames);
        waterSparkleTime = 0f;

        waterSideLeftFrames = ResourceManager.loadFrames(AssetsHelper.allTexture, "sidewater", 4, 10);
        waterSideLeftAnim = new Animation<TextureRegion>(0.1f, waterSideLeftFrames);
        waterSideLeftTime = 0f;

        splashEffectFrames = ResourceManager.loadFrames(AssetsHelper.allTexture, "waterblash", 4, 10);
        // The splash plays a little faster than the water loops: 0.075 s per frame against 0.1 s.
        splashAnim = new Animation<TextureRegion>(0.075f, splashEffectFrames);
        // 100 s is far past the splash length, so nothing plays until a landing sets a clock to
        // zero. Until then the last splash frame is drawn at x = 0.
        splashNormalTime = 100f;
        splashScaledTime = 100f;
        smallAnimFrames = ResourceManager.loadAnimSprites("waterblash", 4, 10);
        smallWaterAnim = new Animation<Sprite>(0.075f, smallAnimFrames);

        waterSideRgtFrames = ResourceManager.loadAnimSprites("sidewater", 4, 10);
        waterSideRgtAnim = new Animation<Sprite>(0.1f, waterSideRgtFrames);

        // Starts at zero, so extra lives are counted from a score of 0. A retry resets the score
        // to 0 as well.
        extraLivesGiven = 0;
        // The ad request only runs on Android builds, through the request handler the game object
        // holds.
        if (game.isAndroid) {
            game.myRequestHandler.loadAdViewUp();
        }
    }

    @Override
    public void resize(int width, int height) {
    }

    @Override
    public void show() {
    }

    @Override
    public void render(float delta)  {

        // adVisible and loadAd are checked on every frame, so an ad is requested again for as long
        // as none is showing.
        if (!adVisible) {
            loadAd();
        }
        // Captures of item types 5 and 6 take 50 points, so the score is clamped here before the
        // HUD and the extra-life check read it.
        if (JungleJumpGame.score <= 0) {
            JungleJumpGame.score = 0;
        }
        // Integer division gives the number of full thousands. For example, a score of 2350 gives
        // 2; with extraLivesGiven at 1, one life is added and extraLivesGiven becomes 2. At most one
        // life is granted per frame.
        if ((JungleJumpGame.score / 1000) > extraLivesGiven) { // extra life every 1000 points
            JungleJumpGame.life++;
            if (Settings.soundEnabled) {
                AssetsHelper.fruitFrenzyCollect.play();
            }
            extraLivesGiven++;
        }
        // These clocks run in every state, so the water keeps moving during the tutorial, the
        // pause and the game-over panel.
        waterSparkleTime += delta;
        waterSideLeftTime += delta;
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        guiCam.update();
        batch.setProjectionMatrix(guiCam.combined);
        if (gamesceneCounter > 0) {
            gamesceneCounter--;
        }
        batch.begin();
        // The background fills the screen and is opaque, so blending is turned off for it and
        // turned back on for the layers drawn over it.
        batch.disableBlending();
        batch.draw(gameBG, AssetsHelper.convertWidth(0), AssetsHelper.convertHeight(0));
        batch.enableBlending();
        currentWaterSparkleFrame = waterSparkleAnim.getKeyFrame(waterSparkleTime, true);
        batch.draw(currentWaterSparkleFrame, AssetsHelper.assumedWidth / 2, AssetsHelper.assumedHeight / 2 - AssetsHelper.convertHeight(70));

        currentWaterSideLeftFrame = waterSideLeftAnim.getKeyFrame(waterSideLeftTime, true);
        batch.draw(currentWaterSideLeftFrame, AssetsHelper.convertWidth(50), AssetsHelper.convertHeight(8));

        // The right side plays the same frames as the left, mirrored, and on the left side's
        // clock.
        currentWaterRgtSideSprite = waterSideRgtAnim.getKeyFrame(waterSideLeftTime, true);
        // The sprites in the array are the same objects from one frame to the next. Checking
        // isFlipX first means each one is mirrored once and not flipped back on a later pass.
        if (!currentWaterRgtSideSprite.isFlipX()) {
            currentWaterRgtSideSprite.flip(true, false);
        }
        currentWaterRgtSideSprite.setPosition(AssetsHelper.assumedWidth - AssetsHelper.convertWidth(70), AssetsHelper.convertHeight(8));
        currentWaterRgtSideSprite.draw(batch);

        //tutorial screen
        if (gameState == GAME_TUTORIAL) {
            drawTutorial();
        }//end instruction
        if (gameState == GAME_RUNNING) {
            if (!bonusLevelOn) {
                // The game clock stops during a bonus level, so a bonus does not move the spawn
                // tiers forward.
                totalGameTime = totalGameTime + (Gdx.graphics.getDeltaTime()); //keep track of game time
            }
            action(delta);
        } //end game_running
        if (gameState == GAME_EXIT) {
            renderExit();
        } //end game_exit
        if (gameState == GAME_PAUSED) {
            renderpause();
        } //end game_paused


        // The HUD is drawn after the state content, so it sits above the panels. The front bush is
        // drawn last and covers everything under it.
        batch.draw(lifeBoard, AssetsHelper.assumedWidth - lifeBoard.getRegionWidth(), AssetsHelper.assumedHeight - lifeBoard.getRegionHeight());

        batch.draw(scoreBoard, AssetsHelper.assumedWidth - scoreBoard.getRegionWidth(), AssetsHelper.assumedHeight - AssetsHelper.convertHeight(60));

        //write life points on life board
        AssetsHelper.font.setColor(Color.valueOf("FFE200"));
        // Life is drawn in yellow (hex FFE200) at a fixed spot near the top-right corner.
        AssetsHelper.font.draw(batch, " " + JungleJumpGame.life, AssetsHelper.assumedWidth - AssetsHelper.convertWidth(45), AssetsHelper.assumedHeight - AssetsHelper.convertHeight(7));
        //end life draw
        //write score
        scoreLayout.setText(AssetsHelper.font, Integer.toString(JungleJumpGame.score));
        AssetsHelper.font.draw(batch, " " + JungleJumpGame.score, AssetsHelper.convertWidth(440) - scoreLayout.width / 2, AssetsHelper.assumedHeight - AssetsHelper.convertHeight(38));

        batch.draw(frontLeftBush, AssetsHelper.assumedWidth - frontLeftBush.getRegionWidth(), AssetsHelper.convertHeight(0));
        batch.end();
    }

    /**
     * A touch over OK only changes the button's texture. The tap takes effect when the finger
     * lifts while the button is still marked touched. Sliding off the button cancels it.
     * renderpause() and renderExit() use the same press-then-release pattern.
     */
    private void drawTutorial() {
        batch.draw(instruction, AssetsHelper.convertWidth(180), AssetsHelper.assumedHeight / 2 + AssetsHelper.convertHeight(60));
        batch.draw(helpText, AssetsHelper.convertWidth(100), AssetsHelper.assumedHeight / 2 - instruction.getRegionHeight() - AssetsHelper.convertHeight(15));
        okButton.draw(batch);
        if (Gdx.input.isTouched()) {
            guiCam.unproject(touchPoint.set(Gdx.input.getX(), Gdx.input.getY(), 0));
            if (OverlapTester.pointInRectangle(okButton.getBounds(), touchPoint.x, touchPoint.y)) {
                if (!okButton.touched) {
                    okButton.switchTexture();
                }
            } else {
                if (okButton.touched) {
                    okButton.switchTexture();
                }
            }
        } else {
            if (okButton.touched) {
                okButton.switchTexture();
                scaledOkSprite.draw(batch);
                gameState = GAME_RUNNING;
            }
        }
    }

    private GlyphLayout scoreLayout = new GlyphLayout(); //measures the score text

    /**
     * pauseCounter goes up by one per frame until it reaches 81, and touches are accepted from 80
     * on. Each way out sets both values back, so the next pause waits again.
     */
    private void renderpause() {
        if (pauseCounter < 81) {
            pauseCounter++;
        }

        // The tween manager is given milliseconds, which matches the 1000 durations the tweens
        // were started with. A delta of 0.016 s moves the tweens on by 16 ms.
        game.manager.update((int) (1000 * Gdx.graphics.getDeltaTime()));

        // The panel is handled while the back key is up or the 10-frame countdown is still
        // running. A back press after the countdown ends the pause.
        if (!(Gdx.input.isKeyPressed(Keys.BACK) || Gdx.input.isKeyPressed(Keys.DEL)) || gamesceneCounter > 0) {
            gamePaused.draw(batch);
            menuButton.draw(batch);
            continueButton.draw(batch);
            if (pauseCounter >= 80) {
                pauseInputReady = true;
            }
            if (Gdx.input.isTouched() && pauseInputReady) {
                guiCam.unproject(touchPoint.set(Gdx.input.getX(), Gdx.input.getY(), 0));
                if (OverlapTester.pointInRectangle(continueButton.getBounds(), touchPoint.x, touchPoint.y)) {
                    if (!continueButton.touched) {
                        continueButton.switchTexture();
                    }
                } else {
                    if (OverlapTester.pointInRectangle(menuButton.getBounds(), touchPoint.x, touchPoint.y)) {
                        if (!menuButton.touched) {
                            menuButton.switchTexture();
                        }
                    } else {
                        if (menuButton.touched) {
                            menuButton.switchTexture();
                        }
                        if (continueButton.touched) {
                            continueButton.switchTexture();
                        }
                    }
                }
            } else {
                // Only a finger lifted after pressing continue or menu does anything here. A
                // release with neither button marked leaves the game paused.
                if (continueButton.touched) {
                    continueButton.switchTexture();
                    scaledContinueSprite.draw(batch);
                    pauseCounter = 0;
                    pauseInputReady = false;
                    gameState = GAME_RUNNING;
                } else {//menu
                    if (menuButton.touched) {
                        menuButton.switchTexture();
                        scaledMenuSpritePausedScreen.draw(batch);
                        pauseCounter = 0;
                        pauseInputReady = false;
                        if (Settings.soundEnabled) {
                            AssetsHelper.gameMusic.stop();
                        }
                        // The state goes back to running before the switch to the menu screen, and
                        // the music stops only when sound is on.
                        gameState = GAME_RUNNING;
                        game.setScreen(new MenuScene(game));
                    }
                }
            }
        } else {
            pauseInputReady = false;
            pauseCounter = 0;
            // Setting the countdown to 10 stops action() from reading the same back press as a new
            // pause request on the next frame.
            gamesceneCounter = 10;
            gameState = GAME_RUNNING;
        }
    }

    // START DRAW GAME OVER
    private void renderExit() {
        // Same 80-frame input delay as the pause panel. It lets the game-over tweens run their
        // 1000 ms before retry or menu can be pressed.
        if (gameOverCounter < 81) {
            gameOverCounter++;
        }

        game.manager.update((int) (1000 * Gdx.graphics.getDeltaTime()));

        gameOver.draw(batch);
        retryButton.draw(batch);
        menuButton.draw(batch);

        if (gameOverCounter >= 80) {
            gameOverInputReady = true;
        }

        if (Gdx.input.isTouched() && gameOverInputReady) {
            guiCam.unproject(touchPoint.set(Gdx.input.getX(), Gdx.input.getY(), 0));
            if (OverlapTester.pointInRectangle(retryButton.getBounds(), touchPoint.x, touchPoint.y)) {
                if (!retryButton.touched) {
                    retryButton.switchTexture();
                }
            } else {
                if (OverlapTester.pointInRectangle(menuButton.getBounds(), touchPoint.x, touchPoint.y)) {
                    if (!menuButton.touched) {
                        menuButton.switchTexture();
                    }
                } else {
                    if (menuButton.touched) {
                        menuButton.switchTexture();
                    }
                    if (retryButton.touched) {
                        retryButton.switchTexture();
                    }
                }
            }
        } else {
            // Retry sets lives to 5 and score to 0, then builds a new screen with first set to
            // false, so the tutorial is skipped. The menu path leaves the static score and life as
            // they are.
            if (retryButton.touched) {
                retryButton.switchTexture();
                scaledRestartSprite.draw(batch);
                gameOverInputReady = false;
                JungleJumpGame.life = 5;
                JungleJumpGame.score = 0;
                game.setScreen(new GameScene(game, false));
            } else {
                if (menuButton.touched) {
                    menuButton.switchTexture();
                    scaledMenuSpriteExitScreen.draw(batch);
                    gameState = GAME_RUNNING;
                    gameOverInputReady = false;
                    if (Settings.soundEnabled) {
                        AssetsHelper.gameMusic.stop();
                    }
                    game.setScreen(new MenuScene(game));
                }
            }
        }//end else
    }
    //END DRAW EXIT

    private void action(float delta) {
        // Both splash clocks run on every frame of play, so after a landing sets one to zero, the
        // splash plays once and then holds its last frame.
        currentBonusItemSpawnTime += delta;
        splashNormalTime += delta;
        splashScaledTime += delta;
        // The fruit bonus lasts 3 s. When it ends, the frenzy message is turned off and a 3 s
        // wind-down starts.
        if (bonusLevelOn) {
            bonusLevelTimer = bonusLevelTimer + delta;
            if (bonusLevelTimer >= 3) {
                bonusLevelOn = false;
                bonusLevelFinished = true;
                log.showFruitFrenzyMsg = false; //set fruit frenzy down
            }
        }
        if (bonusLevelFinished) {
            extraTimer = extraTimer + delta;
        }
        // After the wind-down, bonusItemSpawned is cleared, so addAnimal can add animals again.
        // For example, a bonus caught at 40 s ends at 43 s and lets animals spawn from 46 s.
        if (extraTimer >= 3) {
            fruitfallStarted = false;
            bonusItemSpawned = false;
            if (log.dontShowSpringMsg) {
                log.dontShowSpringMsg = false;
            }
            extraTimer = 0;
            bonusLevelTimer = 0;
            bonusLevelFinished = false;
        }
        // The bonus item needs both the 30 s clock and an empty field. It drops from the top edge
        // at a random x.
        if (currentBonusItemSpawnTime >= initialBonusItemSpawnTime && !animalOnScene && animals.isEmpty()) {
            bonusItemSpawned = true;
            currentBonusItemSpawnTime = 0;
            //need to spawn a bonus
            item = new FallingItems(10, false);
            new_X = AssetsHelper.convertWidth(MathUtils.random(100, 350));
            // Picks a new x until it is at least 40 layout units from the last spawn. With last_X
            // at 200, any pick from 161 to 239 is tried again. If last_X is outside the 100 to 350
            // range, the first pick is always kept.
            while (Math.abs(last_X - new_X) < AssetsHelper.convertWidth(40)) {
                new_X = AssetsHelper.convertWidth(MathUtils.random(100, 350));
            }
            item.setX(new_X);
            last_X = new_X;
            item.setY(AssetsHelper.assumedHeight);
            items.add(item);
        }
        // The 10-frame countdown must be spent before a back press pauses. Each panel part is put
        // back above the screen and eased down over 1000 ms with a Back.OUT overshoot.
        if ((Gdx.input.isKeyPressed(Keys.BACK) || Gdx.input.isKeyPressed(Keys.DEL)) && gamesceneCounter <= 0) {
            gameState = GAME_PAUSED;
            gamesceneCounter = 10;
            gamePaused.setPosition(AssetsHelper.convertWidth(180), AssetsHelper.assumedHeight);
            menuButton.setPosition(AssetsHelper.convertWidth(180), AssetsHelper.assumedHeight);
            continueButton.setPosition(AssetsHelper.convertWidth(270), AssetsHelper.assumedHeight);
            Tween.to(gamePaused, FakeButtonAccessor.POSITION_XY, 1000).target(AssetsHelper.convertWidth(180), AssetsHelper.convertHeight(150)).ease(Back.OUT).start(game.manager);
            Tween.to(menuButton, FakeButtonAccessor.POSITION_XY, 1000).target(AssetsHelper.convertWidth(180), AssetsHelper.convertHeight(80)).ease(Back.OUT).start(game.manager);
            Tween.to(continueButton, FakeButtonAccessor.POSITION_XY, 1000).target(AssetsHelper.convertWidth(270), AssetsHelper.convertHeight(80)).ease(Back.OUT).start(game.manager);
        }
        // While the screen is touched, the log's target follows the finger in layout coordinates.
        // moveLog is skipped during freeze, so the log stays where it is, but it is still drawn.
        if (Gdx.input.isTouched()) {
            guiCam.unproject(touchPoint.set(Gdx.input.getX(), Gdx.input.getY(), 0));
            log.setDestination(touchPoint.x, touchPoint.y);
        }
        if (!freezeModeActivated) {
            log.moveLog(delta);
        }
        log.render(batch, delta);
        spawnBird(delta);
        // Birds marked for removal are dropped, and the others are moved. Drawing happens in a
        // separate pass afterwards.
        for (int x = 0; x < birds.size(); x++) {
            if (birds.get(x).removeBird) {
                birds.remove(x--);
            } else {
                birds.get(x).moveBird(delta);
            }
        }
        drawBird(delta);
        //spawn animals from here as well
        if (!bonusLevelOn) {
            spawnAnimal(delta);
            for (int i = 0; i < animals.size(); i++) {
                animal = animals.get(i);
                // An animal that leaves by the side scores points: types 2, 3 and 4 give 100 and
                // the others give 50. An animal that leaves by the bottom costs one life and gives
                // no points.
                if (animals.get(i).removeAniSide) {
                    if (animals.get(i).type == 2 || animals.get(i).type == 3 || animals.get(i).type == 4) {
                        JungleJumpGame.score = JungleJumpGame.score + 100;
                    } else {
                        JungleJumpGame.score = JungleJumpGame.score + 50;
                    }
                    animalOnScene = false;
                    animals.get(i).shadow = null;
                    animals.remove(i--);
                } else {
                    if (animals.get(i).removeAniBottom) {
                        animalOnScene = false;
                        animals.get(i).shadow = null;
                        animals.remove(i--);
                        JungleJumpGame.life--;
                    } else {
                        animals.get(i).monkeyMoving(batch, delta); //move the animal
                        // Hitbox taken from the lower part of the sprite. For a 100 by 90 sprite
                        // in layout units, it is 70 wide, starts 20 units in, and is 90/3 - 10 =
                        // 20 units tall at the sprite's bottom edge.
                        monkeyBounds.x = animal.getBoundingRectangle().x + AssetsHelper.convertWidth(20);
                        monkeyBounds.y = animal.getBoundingRectangle().y;
                        monkeyBounds.width = animal.getBoundingRectangle().width - AssetsHelper.convertWidth(30);
                        monkeyBounds.height = animal.getBoundingRectangle().height / 3 - AssetsHelper.convertHeight(10);
                        //check collision for animals
                        if (animals.get(i).state == 1 && (OverlapTester.overlapRectangles(monkeyBounds, leftRidgeBounds) || OverlapTester.overlapRectangles(monkeyBounds, rgtRidgeBounds))) {
                            animals.get(i).animVelY = AssetsHelper.convertHeight(5);
                        }
                        if (animals.get(i).state == 3) {
                            // On a log hit, the animal gets new velocities, its animation time
                            // goes back to 0, and it moves to state 2. Types 1 and 5 to 8 get a
                            // random 3 to 4 across and 11 to 12 up, and types 2 to 4 get exactly 3
                            // and 10.
                            if (OverlapTester.overlapRectangles(log.logBounds, monkeyBounds)) {
                                log.wobbleWood(delta); //when animal hits the log
                                if (Settings.soundEnabled) {
                                    if (!springModeActivated) {
                                        AssetsHelper.logSound.play();
                                    } else {
                                        AssetsHelper.springSound.play();
                                    }
                                    AssetsHelper.jumpSound.play();
                                }
                                if (!springModeActivated) {
                                    if (animals.get(i).type == 1 || animals.get(i).type == 5 || animals.get(i).type == 6 || animals.get(i).type == 7 || animals.get(i).type == 8) {
                                        animals.get(i).animVelX = AssetsHelper.convertWidth(MathUtils.random(3, 4));
                                        animals.get(i).animVelY = AssetsHelper.convertHeight(MathUtils.random(11, 12));
                                    }
                                    if (animals.get(i).type == 2 || animals.get(i).type == 3 || animals.get(i).type == 4) {
                                        animals.get(i).animVelX = AssetsHelper.convertWidth(3);
                                        animals.get(i).animVelY = AssetsHelper.convertHeight(10);
                                    }
                                } else {
                                    //spring mode activated
                                    animals.get(i).animVelX = AssetsHelper.convertWidth(7);
                                    animals.get(i).animVelY = AssetsHelper.convertHeight(12);
                                    
                                    if (log.state != 4) {
                                        springModeActivated = false;
                                        springModeTimer = 0;
                                    }
                                }
                                if (animals.get(i).animTime != 0) {
                                    animals.get(i).animTime = 0;
                                }
                                animals.get(i).state = 2;
                                // Only one log bounce is handled per frame. Animals later in the
                                // list are not moved or checked this frame, but drawAnimal below
                                // still draws them.
                                break;
                            } else {
                                // An animal in state 3 that touches the right ridge goes back to
                                // state 1, which lets the ridge push above take effect.
                                if (OverlapTester.overlapRectangles(monkeyBounds, rgtRidgeBounds)) {
                                    animals.get(i).state = 1;
                                }
                                // inWater makes the splash fire only once for each animal when it
                                // reaches y = 0. It restarts the large splash 20 units left of the
                                // animal.
                                if (animal.getY() <= AssetsHelper.convertHeight(0) && !animal.inWater) {
                                    animal.inWater = true;                                    
                                    splashNormalTime = 0;
                                    animalFellInWaterX = animal.getX() - AssetsHelper.convertWidth(20);
                                }
                            }
                        }
                    }
                }
            }
            drawAnimal(delta);
        }//end check bonus

        fallingitemsfunction(delta);

        // Both splashes are drawn on every frame of play at y = 10, each at the x saved when
        // something last landed in the water.
        currentSplashScaleSpriteFrame = smallWaterAnim.getKeyFrame(splashScaledTime, false);
        currentSplashScaleSpriteFrame.setScale(0.75f);
        currentSplashScaleSpriteFrame.setPosition(fallingItemFellInWaterX, AssetsHelper.convertHeight(10));
        currentSplashScaleSpriteFrame.draw(batch);
        currentSplashNormalFrame = splashAnim.getKeyFrame(splashNormalTime, false);
        batch.draw(currentSplashNormalFrame, animalFellInWaterX, AssetsHelper.convertHeight(10));

        // Game over starts when lives reach zero. The new state stops action() from running again,
        // so these tweens are started once.
        if (JungleJumpGame.life <= 0) {
            gameState = GAME_EXIT;
            gameOver.setPosition(AssetsHelper.convertWidth(165), AssetsHelper.assumedHeight);
            menuButton.setPosition(AssetsHelper.convertWidth(155), AssetsHelper.assumedHeight);
            retryButton.setPosition(AssetsHelper.convertWidth(300), AssetsHelper.assumedHeight);
            submitButton.setPosition(AssetsHelper.convertWidth(175), AssetsHelper.assumedHeight);
            Tween.to(gameOver, FakeButtonAccessor.POSITION_XY, 1000).target(AssetsHelper.convertWidth(165), AssetsHelper.convertHeight(120)).ease(Back.OUT).start(game.manager);
            Tween.to(menuButton, FakeButtonAccessor.POSITION_XY, 1000).target(AssetsHelper.convertWidth(155), AssetsHelper.convertHeight(60)).ease(Back.OUT).start(game.manager);
            Tween.to(retryButton, FakeButtonAccessor.POSITION_XY, 1000).target(AssetsHelper.convertWidth(300), AssetsHelper.convertHeight(60)).ease(Back.OUT).start(game.manager);
            Tween.to(submitButton, FakeButtonAccessor.POSITION_XY, 1000).target(AssetsHelper.convertWidth(175), AssetsHelper.convertHeight(30)).ease(Back.OUT).start(game.manager);
        }
    }

    private void fallingitemsfunction(float delta) {
        // Normal play uses the timed mixed spawner. During a bonus level the fast fruit-only
        // spawner takes over.
        if (!bonusLevelOn) {
            spawnFallingItem(delta);
        } else {
            spawnFallingItemBonusLevel(delta);
        }
        for (int i = 0; i < items.size(); i++) {
            item = items.get(i);
            if (items.get(i).type == 1) {
                // blinkTimer goes up once per heart per frame, so the blink speeds up when more
                // hearts are on screen. One heart changes size every 11 frames, and two hearts
                // make it change about every 6 frames.
                blinkTimer++;
                if (!blinkEffect) {
                    items.get(i).fallingItemSprite.setSize(heartWidth, heartHeight);
                    if (blinkTimer > 10) {
                        blinkEffect = true;
                        blinkTimer = 0;
                    }
                } else {
                    items.get(i).fallingItemSprite.setSize(heartWidth + scaleW * 10, heartHeight + scaleH * 5);
                    if (blinkTimer > 10) {
                        blinkEffect = false;
                        blinkTimer = 0;
                    }
                }
            }
            // Removing the bonus item, whether caught or gone, clears bonusItemSpawned, which lets
            // animals spawn again.
            if (items.get(i).removeFallingHeart) {
                if (items.get(i).type == 10) {
                    bonusItemSpawned = false;
                }
                items.remove(i--);
            } else {
                // A half-height hitbox, so an item is caught by the log only with the lower half
                // of its sprite.
                heartBounds.x = item.fallingItemSprite.getBoundingRectangle().x;
                heartBounds.y = item.fallingItemSprite.getBoundingRectangle().y;
                heartBounds.width = item.fallingItemSprite.getBoundingRectangle().width;
                heartBounds.height = item.fallingItemSprite.getBoundingRectangle().height / 2;
                if (items.get(i).state == 1) {
                    // isCapturedByLog stops an item from being caught twice while its catch effect
                    // is still playing.
                    if (OverlapTester.overlapRectangles(log.logBounds, heartBounds) && !items.get(i).isCapturedByLog) {
                        if (items.get(i).type == 2 || items.get(i).type == 3 || items.get(i).type == 4 && !items.get(i).isEffeAnimPlaying) {
                            if (Settings.soundEnabled) {
                                AssetsHelper.fruitCollectSound.play();
                                AssetsHelper.fruitCollectSoundOne.play();
                            }
                            items.get(i).isCapturedByLog = true;
                            JungleJumpGame.score += 25;
                            items.get(i).setAnimPlayPos(items.get(i).getX(), items.get(i).getY());
                            // Fruit moves the log through its states: normal (1) becomes extended
                            // (2), and shortened (3) goes back to normal. Other log states stay as
                            // they are.
                            if (log.state == 1) {
                                log.state = 2; //extend log
                            } else {
                                if (log.state == 3) {
                                    log.state = 1; //normal log back
                                }
                            }
                        }
                        // Types 5 and 6 take 50 points and switch the log to state 3, except while
                        // spring state 4 is on.
                        if (items.get(i).type == 5 || items.get(i).type == 6 && !items.get(i).isEffeAnimPlaying) {
                            if (Settings.soundEnabled) {
                                AssetsHelper.fruitCollectSound.play();
                                AssetsHelper.fruitCollectSoundOne.play();
                            }
                            items.get(i).isCapturedByLog = true;
                            JungleJumpGame.score -= 50;
                            items.get(i).setAnimPlayPos(items.get(i).getX(), items.get(i).getY());
                            if (log.state != 4) {
                                log.state = 3;
                            }
                        }
                        // A heart gives 100 points and one life.
                        if (items.get(i).type == 1 && !items.get(i).isEffeAnimPlaying) {
                            if (Settings.soundEnabled) {
                                AssetsHelper.fruitFrenzyCollect.play();
                            }
                            items.get(i).isCapturedByLog = true;
                            JungleJumpGame.score += 100;
                            items.get(i).setAnimPlayPos(items.get(i).getX(), items.get(i).getY());
                            JungleJumpGame.life++; //number of lifes
                        }
                        // Catching the bonus item starts the fruit bonus. It resets the log's
                        // frenzy message timer and places the message at mid-screen.
                        if (items.get(i).type == 10) { 
                            if (Settings.soundEnabled) {
                                AssetsHelper.powerUpSound.play();
                            }
                            items.get(i).isCapturedByLog = true;
                            bonusLevelOn = true;
                            fruitfallStarted = true;
                            log.fruitEffecTime = 0;
                            log.fruitMsgPosY = AssetsHelper.assumedHeight / 2;
                            log.showFruitFrenzyMsg = true;
                        }
                        // Freeze puts the log in state 5 and stops its movement. The 2 s timer
                        // below puts the log back to state 1.
                        if (items.get(i).type == 7) {   
                            if (Settings.soundEnabled) {
                                AssetsHelper.iceFreezeSound.play();
                            }
                            log.state = 5;
                            items.get(i).isCapturedByLog = true;
                            log.freezeEffeTime = 0;
                            log.freezeMsgPosY = AssetsHelper.assumedHeight / 2 - AssetsHelper.convertHeight(50);
                            freezeModeActivated = true;
                        }

                        // The spring message time and position are only reset when spring is not
                        // active yet. springModeTimer is not reset, so a second spring caught
                        // within 5 s does not make spring mode last longer.
                        if (items.get(i).type == 8) {
                            if (Settings.soundEnabled) {
                                AssetsHelper.powerUpSound.play();
                            }
                            log.state = 4;
                            items.get(i).isCapturedByLog = true;
                            if (fruitfallStarted) {
                                log.dontShowSpringMsg = true;
                            }
                            if (!springModeActivated) {
                                log.springEffeTime = 0;
                                log.springMsgPosY = AssetsHelper.assumedHeight / 2 + AssetsHelper.convertHeight(50);
                            }
                            springModeActivated = true;
                        }
                        // An item whose catch effect is still playing stays in the list, so
                        // drawFallingItem can finish the effect.
                        if (!items.get(i).isEffeAnimPlaying) {
                            items.get(i).removeFallingHeart = true; //remove captured item
                        }
                        // Only one catch is handled per frame. Items later in the list are not
                        // checked until the next frame.
                        break;
                    } else {
                        // When an item that was not caught drops to y = 20 or below, the small
                        // splash plays once, 20 units to its left, with the sound at 30 percent
                        // volume.
                        if (items.get(i).getY() <= AssetsHelper.convertHeight(20) && !items.get(i).inWater && !items.get(i).isCapturedByLog) {
                            items.get(i).inWater = true;
                            splashScaledTime = 0;
                            fallingItemFellInWaterX = items.get(i).getX() - AssetsHelper.convertWidth(20);
                            if (Settings.soundEnabled) {
                                AssetsHelper.smallSplashSound.play(0.3f);
                            }
                        }
                    }
                }
            } // end else
        }//end for
        // When freeze or spring runs out, the log goes back to state 1, whatever state it was in
        // by then.
        if (freezeModeActivated) {
            freezeModeTimer = freezeModeTimer + delta;
            if (freezeModeTimer >= 2) {
                freezeModeActivated = false;
                freezeModeTimer = 0;
                log.state = 1;
            }
        }
        if (springModeActivated) {
            springModeTimer = springModeTimer + delta;
            if (springModeTimer >= 5) {
                springModeActivated = false;
                springModeTimer = 0;
                log.state = 1;
            }
        }
        // Items are drawn after the checks, so an item removed this frame is no longer drawn.
        drawFallingItem(batch, delta);
    }

    /**
     * The first bonus item spawns at once. Later ones follow every 0.1 s, so a 3 s bonus drops
     * about 30 fruits.
     */
    private void spawnFallingItemBonusLevel(float delta) { 
        currentFallingItemBonusTime = currentFallingItemBonusTime + delta;
        if (currentFallingItemBonusTime > fallingItemSpawnBonusTime) {
            addFallingItem();
            currentFallingItemBonusTime = 0;
            fallingItemSpawnBonusTime = 0.1f;
        }
    }

    /**
     * The next interval comes from the game-clock tier, as a whole number of seconds with both
     * ends included. At 120 s of play the next animal comes after 3, 4 or 5 s. After 450 s it
     * comes after 1 to 3 s.
     */
    private void spawnAnimal(float delta) { 
        currentAnimalTime = currentAnimalTime + delta;
        if (currentAnimalTime > animalSpawntime) {
            addAnimal();
            currentAnimalTime = 0;
            if (totalGameTime <= 50) {
                animalSpawntime = MathUtils.random(5, 8);
            }
            if (totalGameTime > 50 && totalGameTime <= 100) {
                animalSpawntime = MathUtils.random(4, 6);
            }

            if (totalGameTime > 100 && totalGameTime <= 200) {
                animalSpawntime = MathUtils.random(3, 5);
            }

            if (totalGameTime > 200 && totalGameTime <= 350) {
                animalSpawntime = MathUtils.random(2, 3);
            }
            if (totalGameTime > 350 && totalGameTime <= 450) {
                animalSpawntime = 2;
            }
            if (totalGameTime > 450) {
                animalSpawntime = MathUtils.random(1, 3);
            }
        }
    }

    /**
     * Animal types widen over time: types 5 to 8 up to 100 s, 1 to 8 up to 300 s, then 1 to 5.
     * Nothing is added while bonusItemSpawned is set, but spawnAnimal still resets its clock, so
     * that spawn slot is lost.
     */
    private void addAnimal() { 
        if (!bonusItemSpawned && totalGameTime <= 100) {
            animal = new Animals(monkeyTexture, MathUtils.random(5, 8));
            animals.add(animal);
            animalOnScene = true;
        } else if (!bonusItemSpawned && totalGameTime > 100 && totalGameTime <= 300) {
            animal = new Animals(monkeyTexture, MathUtils.random(1, 8));
            animals.add(animal);
            animalOnScene = true;
        } else if (!bonusItemSpawned && totalGameTime > 300) {
            animal = new Animals(monkeyTexture, MathUtils.random(1, 5));
            animals.add(animal);
            animalOnScene = true;
        }
    }

    /**
     * Draws every animal still in the list, including any the collision loop left unmoved after
     * its break.
     */
    private void drawAnimal(float delta) { 
        for (int i = 0; i < animals.size(); i++) {
            animals.get(i).render(batch, delta); //rendering
        }
    }

    /**
     * Mixed items use their own tiered interval, falling from 6 to 10 s early on to 1 to 2 s after
     * 400 s of play.
     */
    private void spawnFallingItem(float delta) { 
        currentFallingItemTime = currentFallingItemTime + delta;
        if (currentFallingItemTime > fallingItemSpawnTime) {
            addFallingItem();
            currentFallingItemTime = 0;
            fallingItemSpawnTime = 1;
            if (totalGameTime <= 50) {
                fallingItemSpawnTime = MathUtils.random(6, 10);
            }
            if (totalGameTime > 50 && totalGameTime <= 100) {
                fallingItemSpawnTime = MathUtils.random(4, 8);
            }

            if (totalGameTime > 100 && totalGameTime <= 200) {
                fallingItemSpawnTime = MathUtils.random(2, 6);
            }

            if (totalGameTime > 200 && totalGameTime <= 400) {
                fallingItemSpawnTime = MathUtils.random(1, 3);
            }
            if (totalGameTime > 400) {
                fallingItemSpawnTime = MathUtils.random(1, 2);
            }
        }
        // Hearts run on their own clock, with gaps that grow over time: 20 to 35 s early on and 60
        // to 70 s after 200 s.
        currentHeartTime = currentHeartTime + delta;
        if (currentHeartTime > heartSpawntime) {
            addHeartItem();
            currentHeartTime = 0;
            if (totalGameTime <= 50) {
                heartSpawntime = MathUtils.random(20, 35);
            }
            if (totalGameTime > 50 && totalGameTime <= 100) {
                heartSpawntime = MathUtils.random(35, 50);
            }

            if (totalGameTime > 100 && totalGameTime <= 200) {
                heartSpawntime = MathUtils.random(50, 60);
            }
            if (totalGameTime > 200) {
                heartSpawntime = MathUtils.random(60, 70);
            }
        }
    }

    /**
     * Adds a heart (type 1) at the top edge and shares the last_X spacing rule with the other
     * spawners.
     */
    private void addHeartItem() {
        item = new FallingItems(1, false); //1 is heart item
        new_X = AssetsHelper.convertWidth(MathUtils.random(100, 350));
        while (Math.abs(last_X - new_X) < AssetsHelper.convertWidth(40)) {
            new_X = AssetsHelper.convertWidth(MathUtils.random(100, 350));
        }
        item.setX(new_X);
        last_X = new_X;
        item.setY(AssetsHelper.assumedHeight);
        items.add(item);
    }

    /**
     * Outside a bonus, any type from 2 to 8 can come, so penalty, freeze and spring items come
     * from here too. A bonus gives only fruit types 2 to 4, flagged with true.
     */
    private void addFallingItem() {
        if (!bonusLevelOn) {
            item = new FallingItems(MathUtils.random(2, 8), false);
        } else {
            item = new FallingItems(MathUtils.random(2, 4), true); //only types 2-4 during the bonus level
        }
        //keep new items apart from the last one horizontally
        new_X = AssetsHelper.convertWidth(MathUtils.random(100, 350));
        while (Math.abs(last_X - new_X) < AssetsHelper.convertWidth(40)) {
            new_X = AssetsHelper.convertWidth(MathUtils.random(100, 350));
        }
        item.setX(new_X);
        last_X = new_X;
        // Up to 20 extra units of random height spread out the entry times of items that spawn
        // close together.
        item.setY(AssetsHelper.assumedHeight + MathUtils.random(0, 20));
        items.add(item);
    }

    /**
     * For each item, its catch effect is played before the item is moved and drawn.
     */
    private void drawFallingItem(SpriteBatch batch, float delta) {
        for (int i = 0; i < items.size(); i++) {
            items.get(i).playEffeAnim(batch, delta);
            items.get(i).update(batch, delta);
        }
    }

    /**
     * After the first bird at 15 s, each new bird comes 20 to 40 whole seconds later.
     */
    private void spawnBird(float delta) { 
        currentBirdTime = currentBirdTime + delta;
        if (currentBirdTime > birdSpawnTime) {
            addBird(delta);
            currentBirdTime = 0;
            birdSpawnTime = MathUtils.random(20, 40);
        }
    }

    private void addBird(float delta) {
        bird = new Bird();
        birds.add(bird);
        System.out.println("BIRD CREATED");
    }

    /**
     * Draws every bird still in the list after the movement pass in action().
     */
    private void drawBird(float delta) {
        for (int z = 0; z < birds.size(); z++) {
            bird = birds.get(z);
            bird.render(batch, delta);
        }
    }

    @Override
    public void hide() {

    }

    /**
     * The platform pause callback only acts during play. It places the panel at its resting height
     * at once, with no tween, and the usual 80-frame input delay applies.
     */
    @Override
    public void pause() {
        if (gameState == GAME_RUNNING) {
            gameState = GAME_PAUSED;
            gamePaused.setPosition(AssetsHelper.convertWidth(180), AssetsHelper.convertHeight(150));
            menuButton.setPosition(AssetsHelper.convertWidth(150), AssetsHelper.convertHeight(90));
            continueButton.setPosition(AssetsHelper.convertWidth(280), AssetsHelper.convertHeight(90));
        }
    }

    /**
     * Clearing bonusItemSpawned when the app comes back lets addAnimal spawn animals again.
     */
    @Override
    public void resume() {
        if (bonusItemSpawned) {
            bonusItemSpawned = false;
        }

    }

    @Override
    public void dispose() {
    }

}
