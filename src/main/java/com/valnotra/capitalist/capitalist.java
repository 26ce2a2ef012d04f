/*
 * Runs a tile-based platform game on libGDX as one state machine. Each render() call draws the
 * screen for the current GameState.state, advances two frame timers, handles the back key, then
 * reads touches and moves the hero for that same state. Levels are integer grids read as
 * levels.level[currentLevel][row][column], one 40-pixel tile per cell, whose codes pick walls,
 * stairs, enemies that fire balls, jewels, hearts, the key, the finish and the hero's start. Hero,
 * GameState and GameSettings are shared singletons; besides the main state, GameState holds a set
 * of player flags (gamestart, game, underfire, nokey, the step flags and backkey) that both the
 * drawing pass and the input pass test and change. In the game state drawing runs before
 * collisionTest(), so pickups and hits are judged against the hero cell computed in the previous
 * frame.
 */
package com.valnotra.capitalist;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector3;

import java.util.Random;

public class capitalist extends ApplicationAdapter {
	/**
	 * Platform hook that render() calls with showAds(true) on the lose and next-level screens and
	 * with showAds(false) on the main menu and during play; it is set only by the constructor.
	 */
	private IActivityRequestHandler myRequestHandler;
	SpriteBatch batch;
	Texture wall,hero,buttonLeft,buttonRight,buttonUp,buttonDown,buttonMenu;
	Texture wall1,heroJ,heroR,hero1,wall2,score,heart;
	Texture background1,background2,background3;
	Texture finish,stairs,key,key2,key3,finishGreen,success,lose;
	Texture enemy,enemy1,enemy2,enemy3;
	Texture fireball,fireball1,fireball2;
	Texture jewelAnimationTexture;
	Texture heartAnimationTexture;
	Texture fireballAnimationTexture;
	TextureRegion[] jewelAnimationFrames;
	TextureRegion[] heartAnimationFrames;
	TextureRegion[] fireballAnimationFrames;
	Animation<TextureRegion> jewelAnimation;
	Animation<TextureRegion> heartAnimation;
	Animation<TextureRegion> fireballAnimation;
	Texture menu,menu1;
	/**
	 * Shared singletons fetched in create(); the main state field selects the branch of both
	 * switches in render().
	 */
	GameState myGameState;
	GameSettings myGameSettings;
	OrthographicCamera camera;
	BitmapFont font;
	Sound soundStep,soundFinish,soundOpenDoor,soundHealthUp,soundJewel,soundAu,soundShot;
	Music soundIntro;
	Hero myHero;
	/**
	 * Incremented in render() each time iGameMilliseconds passes one second; fireball launches and
	 * the two-second underfire window are measured in these units.
	 */
	int TotalTime = 0; //1 second
	/**
	 * Incremented each time iGame100Milliseconds passes 0.1 s; its parity makes prompts, the menu
	 * cursor and the finish tile blink.
	 */
	int Total100Milliseconds = 0 ; // 0.1 second
	/**
	 * Seconds since the last TotalTime tick, between 0 and about 1; it is also the state time for
	 * all three looping animations, so they restart from frame 0 every second.
	 */
	float iGameMilliseconds;
	float iGame100Milliseconds;
	Vector3 v3TexturePosition = new Vector3();
	/**
	 * Scratch vector reused for every touch: filled with screen coordinates, then unprojected in
	 * place into world coordinates before the button tests.
	 */
	Vector3 touchPosition = new Vector3();
	/**
	 * Installed as the input processor in create(); render() polls its touches and untouches maps
	 * every frame rather than reacting to callbacks itself.
	 */
	MyGestureListener myGestureListener = new MyGestureListener();
	Levels levels = new Levels();
	/**
	 * Passed with levels.level to initLevels whenever a level is re-entered from the lose screen
	 * or level select; cells emptied by pickups are written only in levels, never here.
	 */
	Levels originalLevels = new Levels();
	Menu myMainMenu = new Menu(2);
	/**
	 * The level-select screen draws myLevelMenu.menuItemsCount entries in columns of five, laid
	 * out for at most four columns.
	 */
	Menu myLevelMenu = new Menu(16);
	Random rnd = new Random();
	/**
	 * Pixels per frame used for fireball flight, climbing and the vertical step flags.
	 */
	int speed = 3;
	/**
	 * Ball slots; a slot whose fireballStartX is -1 is skipped. init() is called on every screen
	 * other than play, and enemy tiles register their balls again while playing.
	 */
	FireBall fireballs = new FireBall();
	float RotationAngle = 0;
	
	int comButtonMinY = 0;
	int comButtonMaxY = 50;
	int comButtonMinX = 645;
	int comButtonMaxX = 800;
	
	/**
	 * Full-width band used by the continue and back-to-menu screens; with the camera centred at
	 * (400, 240) these are screen pixels with y up, from 240 to 340.
	 */
	int cButtonMinY = 240;
	int cButtonMaxY = 340;
	int cButtonMinX = 0;
	int cButtonMaxX = 800;
	
	int playButtonMinY = 215;
	int playButtonMaxY = 265;
	int playButtonMinX = 300;
	int playButtonMaxX = 500;
	
	int levelButtonMinY = 265;
	int levelButtonMaxY = 315;
	int levelButtonMinX = 300;
	int levelButtonMaxX = 500;
	
	int exitButtonMinY = 315;
	int exitButtonMaxY = 365;
	int exitButtonMinX = 300;
	int exitButtonMaxX = 500;
	
	/**
	 * The right, left, up and down rectangles are offsets from the camera centre. During play the
	 * camera follows the hero, so they are added to the hero's world position; on the menus they
	 * are added to xOffset and yOffset. The right button thus spans x 400-280=120 to 220 and y
	 * 240-220=20 to 120 on screen.
	 */
	int rButtonMinY = -220;
	int rButtonMaxY = -120;
	int rButtonMinX = -280;
	int rButtonMaxX = -180;
	
	int lButtonMinY = -220;
	int lButtonMaxY = -120;
	int lButtonMinX = -400;
	int lButtonMaxX = -300;
	
	int uButtonMinY = -100;
	int uButtonMaxY = 0;
	int uButtonMinX = 300;
	int uButtonMaxX = 400;
	
	int dButtonMinY = -220;
	int dButtonMaxY = -120;
	int dButtonMinX = 300;
	int dButtonMaxX = 400;
	
	/**
	 * Half of the 800 by 480 viewport: the camera centre that puts world (0, 0) at the bottom-left
	 * of the screen.
	 */
	int xOffset = 400;
	int yOffset = 240;
	
	int touchX = 0;
	int touchY = 0;

	
    /**
     * Stores the handler that render() uses for showAds; a null handler would throw a
     * NullPointerException on the first menu frame.
     */
    public capitalist(IActivityRequestHandler requestHandler) {
        myRequestHandler = requestHandler;
		}
	
	/**
	 * Loads all graphics and audio once. The camera uses y-up coordinates over an 800 by 480 area,
	 * which every hard-coded position in render() assumes.
	 */
	@Override
	public void create () {
		 // create the camera and the SpriteBatch
		camera = new OrthographicCamera();
		camera.setToOrtho(false, 800, 480);
		batch = new SpriteBatch();
		myHero = Hero.GetInstance();
		myGameState = GameState.GetInstance();
		myGameSettings = GameSettings.GetInstance();
		
		
		hero = new Texture("hero.png");
		hero1 = new Texture("hero1.png");
		heroJ = new Texture("heroJ.png");
		heroR = new Texture("heroR.png");
		buttonLeft = new Texture("left.png");
		buttonRight = new Texture("right.png");
		buttonUp = new Texture("up.png");
		buttonDown = new Texture("down.png");
		buttonMenu = new Texture("backtomenu.png");
		wall = new Texture("wall.png");
		wall1 = new Texture("wall1.png");
		wall2 = new Texture("wall2.png");
		finish = new Texture("finish.png");
		finishGreen = new Texture("finishGreen.png");
		key = new Texture("key.png");
		key2 = new Texture("key2.png");
		key3 = new Texture("key3.png");
		heart = new Texture("heart.png");
		score = new Texture("score.png");
		jewelAnimationTexture = new Texture("jewelanimation1.png");
          
			// Cuts the sheet into a 3 by 3 grid of equal cells; integer division drops leftover
			// pixels when a side is not a multiple of 3.
			TextureRegion[][] temporaryFrames = TextureRegion.split(jewelAnimationTexture,
			jewelAnimationTexture.getWidth() /3,
			jewelAnimationTexture.getHeight() /3);
          
			// Flattens the grid row by row, so frame 0 is the top-left cell of the image and frame
			// 8 the bottom-right.
			jewelAnimationFrames = new TextureRegion[3*3];          
			int index = 0;
			for (int i = 0; i < 3; i++) {
				for (int j = 0; j < 3; j++) {   
					jewelAnimationFrames[index++] = temporaryFrames[i][j];
				}
			}
              
           // Nine frames at 0.05 s make a 0.45 s loop; LOOP wraps larger state times, so 0.5 s
           // shows frame 10 % 9 = 1.
           jewelAnimation = new Animation<TextureRegion>(0.05f, jewelAnimationFrames);
           jewelAnimation.setPlayMode(Animation.PlayMode.LOOP);
           
           //Animation heart
           heartAnimationTexture = new Texture("heartanimation1.png");
           
           // Same 3 by 3 split, row-major flattening and 0.05 s loop as the jewel animation.
           TextureRegion[][] temporaryHeartFrames = TextureRegion.split(heartAnimationTexture,
			heartAnimationTexture.getWidth() /3,
			heartAnimationTexture.getHeight() /3);
          
			heartAnimationFrames = new TextureRegion[3*3];          
			index = 0;
			for (int i = 0; i < 3; i++) {
				for (int j = 0; j < 3; j++) {   
					heartAnimationFrames[index++] = temporaryHeartFrames[i][j];
				}
			}
              
           heartAnimation = new Animation<TextureRegion>(0.05f, heartAnimationFrames);
           heartAnimation.setPlayMode(Animation.PlayMode.LOOP);
           
           //Animation fireball
           fireballAnimationTexture = new Texture("fireballanimation1.png");
           
           // Same slicing again; only left- and right-moving balls use this animation.
           TextureRegion[][] temporaryFireballFrames = TextureRegion.split(fireballAnimationTexture,
			fireballAnimationTexture.getWidth() /3,
			fireballAnimationTexture.getHeight() /3);
          
			fireballAnimationFrames = new TextureRegion[3*3];          
			index = 0;
			for (int i = 0; i < 3; i++) {
				for (int j = 0; j < 3; j++) {   
					fireballAnimationFrames[index++] = temporaryFireballFrames[i][j];
				}
			}
              
           fireballAnimation = new Animation<TextureRegion>(0.05f, fireballAnimationFrames);
           fireballAnimation.setPlayMode(Animation.PlayMode.LOOP);
		
		stairs = new Texture("stairs.png");
		enemy = new Texture("enemy.png");
		enemy1 = new Texture("enemy1.png");
		enemy2 = new Texture("enemy2.png");
		enemy3 = new Texture("enemy3.png");
		fireball1 = new Texture("fireball1.png");
		fireball2 = new Texture("fireball2.png");
		
		background1 = new Texture("background1.png");
		background2 = new Texture("background2.png");
		background3 = new Texture("background3.png");
		success = new Texture("success.png");
		lose = new Texture("lose.png");
		
		menu = new Texture("menu.png");
		menu1 = new Texture("menu1.png");
		
		font = new BitmapFont(Gdx.files.internal("myfont.fnt"),
        Gdx.files.internal("myfont.png"), false);
		
		soundStep = Gdx.audio.newSound(Gdx.files.internal("step.wav"));
		soundFinish = Gdx.audio.newSound(Gdx.files.internal("finishsound.wav"));
		soundOpenDoor = Gdx.audio.newSound(Gdx.files.internal("opendoor.mp3"));
		soundHealthUp = Gdx.audio.newSound(Gdx.files.internal("healthup.ogg"));
		soundJewel = Gdx.audio.newSound(Gdx.files.internal("ding.wav"));
		soundAu = Gdx.audio.newSound(Gdx.files.internal("au.wav"));
		soundShot = Gdx.audio.newSound(Gdx.files.internal("ballshot.wav"));
		// The intro music starts at once and loops; within this class only dispose() touches it
		// again, so it keeps playing in every state.
		soundIntro = Gdx.audio.newMusic(Gdx.files.internal("intro.mp3"));
		soundIntro.setLooping(true);
		soundIntro.play();
		
		// Creates TouchInfo entries for pointers 0 to 3 in both maps before input is routed, so
		// the polling loops in render() find them from the first frame.
		for(int i=0;i<=3;i++){
			myGestureListener.touches.put(i,new MyGestureListener.TouchInfo());
			myGestureListener.untouches.put(i,new MyGestureListener.TouchInfo());
		}
		
		
		Gdx.input.setInputProcessor(myGestureListener);
	}

	/**
	 * Releases every native resource loaded in create(); a texture or sound added there must also
	 * be added to these arrays, or its memory is not released.
	 */
	@Override
	public void dispose () {
		batch.dispose();
		font.dispose();
		for(Texture texture: new Texture[]{wall,hero,buttonLeft,buttonRight,buttonUp,buttonDown,buttonMenu,wall1,heroJ,heroR,hero1,wall2,score,heart,background1,background2,background3,finish,stairs,key,key2,key3,finishGreen,success,lose,enemy,enemy1,enemy2,enemy3,fireball1,fireball2,jewelAnimationTexture,heartAnimationTexture,fireballAnimationTexture,menu,menu1})
			texture.dispose();
		for(Sound sound: new Sound[]{soundStep,soundFinish,soundOpenDoor,soundHealthUp,soundJewel,soundAu,soundShot})
			sound.dispose();
		soundIntro.dispose();
	}

	/**
	 * Called once per frame by libGDX. Draws the current state inside one batch.begin/end pair,
	 * updates the timers, consumes the back key, then runs input and physics for the state; the
	 * second switch reads the state again, so a change made while drawing takes effect in the
	 * input pass of the same frame.
	 */
	@Override
	public void render () {
		// Clears to opaque red; screens that draw a full-size picture cover it.
		Gdx.gl.glClearColor(1, 0, 0, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		
		camera.update();
		batch.setProjectionMatrix(camera.combined);
		
		batch.begin();
		
		switch(myGameState.state){
			
			case gameover:
				// Reached with health already lowered. With lives left the level and hero are
				// reset on every frame while the lose screen waits for a tap; with none left the
				// state becomes gameoverbackmenu, whose text appears from the next frame.
				if(myHero.health > 0){
					
					myRequestHandler.showAds(true);
					
					camera.position.set(xOffset, yOffset, 0f);
					batch.draw(lose,0,0);
					fireballs.init();
					// Rebuilds the current level from originalLevels, so jewels and hearts taken
					// earlier, whose cells were set to 0, are offered again.
					levels.initLevels(levels.level,originalLevels.level,myGameState.currentLevel);
					myHero.x = 0;
					myHero.y = 0;
					myHero.speedY = 0;
					myHero.speedX = 0;
					// worldX and worldY of -1 mark the hero as not yet placed; the start tile sets
					// them once the gamestart flag is raised.
					myHero.worldX = -1;
					myHero.worldY = -1;
					myHero.keys = 0;
					
					// Blinks: drawn on even 100 ms ticks, hidden on odd ones.
					if ( Total100Milliseconds % 2 == 0){
					
						font.draw(batch, " TAP", 630, 300);
						font.draw(batch, "   TO", 630, 275);
						font.draw(batch, "CONTINUE", 630, 250);
					}
				}
				else
					myGameState.state = GameState.States.gameoverbackmenu;
			break;
			
			// Final screen once no lives remain; the hero is reset but the level grid is not
			// rebuilt here.
			case gameoverbackmenu:
				camera.position.set(xOffset, yOffset, 0f);
				fireballs.init();
				myHero.x = 0;
				myHero.y = 0;
				myHero.speedY = 0;
				myHero.speedX = 0;
				myHero.worldX = -1;
				myHero.worldY = -1;
				myHero.keys = 0;
				font.draw(batch, "GAME OVER", 300, 300);
				if ( Total100Milliseconds % 2 == 0)
					font.draw(batch, "TAP TO MAIN MENU", 300, 275);
				break;
			
			// currentLevel was already advanced by the finish tile; this screen only waits for the
			// tap handled in the input switch.
			case nextlevel:
				camera.position.set(xOffset, yOffset, 0f);
				batch.draw(success,0,0);
				fireballs.init();							
				font.draw(batch, "SUCCESS!", 630, 325);

				if ( Total100Milliseconds % 2 == 0){
				
					font.draw(batch, " TAP", 630, 300);
					font.draw(batch, "   TO", 630, 275);
					font.draw(batch, "CONTINUE", 630, 250);
				}
			break;
			
			case win:
				camera.position.set(xOffset, yOffset, 0f);
				batch.draw(success,0,0);
				fireballs.init();
				myHero.speedY = 0;
				myHero.speedX = 0;
				myHero.x = 0;
				myHero.y = 0;
				myHero.worldX = -1;
				myHero.worldY = -1;
				myHero.keys = 0;
				font.draw(batch, "!!!YOU WIN!!!", 300, 300);
				if ( Total100Milliseconds % 2 == 0)
					font.draw(batch, "TAP TO MAIN MENU", 300, 275);
			break;
			
			// The camera is parked at (400, 240) so the hero-relative button offsets land at fixed
			// screen spots; the left button is not drawn here.
			case menu:
				myRequestHandler.showAds(false);
            		    
                camera.position.set(xOffset, yOffset, 0f);
				fireballs.init();
				
				batch.draw(menu,0,0);
				
				// The "$" cursor sits 25 px left of the items; entry n is at y 225 - 50n, so entry
				// 0 (PLAY) is at 225 and entry 1 (LEVELS) at 175.
				if ( Total100Milliseconds % 2 == 0)
					font.draw(batch, "$", 310 , 225 - myMainMenu.menu*50);
				font.draw(batch, "PLAY", 335 , 225);
				font.draw(batch, "LEVELS", 335 , 175);
				
				batch.draw(buttonDown,xOffset + dButtonMinX,yOffset + dButtonMinY);
				batch.draw(buttonUp,xOffset + uButtonMinX,yOffset + uButtonMinY);
				batch.draw(buttonRight,xOffset + rButtonMinX,yOffset + rButtonMinY);
			break;
			
			
			
			case levelselect:
				
				fireballs.init();
				
				batch.draw(menu1,0,0);
				
				// Cursor placement: column c = menu / 5 at x 235 + 100c and row r = menu % 5 at y
				// 300 - 25r; menu 7 gives x 335, y 250.
				if ( Total100Milliseconds % 2 == 0){										
					if(myLevelMenu.menu<5){
						font.draw(batch, "$", 235 , 300 - myLevelMenu.menu*25);
					}
					if(myLevelMenu.menu>=5 && myLevelMenu.menu<10){
						font.draw(batch, "$", 335 , 300 - (myLevelMenu.menu-5)*25);
					}
					if(myLevelMenu.menu>=10 && myLevelMenu.menu<15){
						font.draw(batch, "$", 435 , 300 - (myLevelMenu.menu-10)*25);
					}
					if(myLevelMenu.menu>=15 && myLevelMenu.menu<20){
						font.draw(batch, "$", 535 , 300 - (myLevelMenu.menu-15)*25);
					}
				}
				
				// Levels up to maxLevel show their number; later ones show the key3 image at the
				// same x, with y 25 px lower than the number's y.
				for(int i=0;i<myLevelMenu.menuItemsCount;i++){
					if(i<5){
						if(i<=myGameState.maxLevel)
							font.draw(batch, String.format("%d",i), 250 , 300 - i*25);
						else
							batch.draw(key3,250,275 - i*25);
					}
					if(i>=5 && i<10){
						if(i<=myGameState.maxLevel)
							font.draw(batch, String.format("%d",i), 350 , 300 - (i-5)*25);
						else
							batch.draw(key3,350,275 - (i-5)*25);
					}
					if(i>=10 && i<15){
						if(i<=myGameState.maxLevel)
							font.draw(batch, String.format("%d",i), 450 , 300 - (i-10)*25);
						else
							batch.draw(key3,450,275 - (i-10)*25);
					}
					if(i>=15 && i<20){
						if(i<=myGameState.maxLevel)
							font.draw(batch, String.format("%d",i), 550 , 300 - (i-15)*25);
						else
							batch.draw(key3,550,275 - (i-15)*25);
					}
					
				}
				
				batch.draw(buttonDown,xOffset + dButtonMinX,yOffset + dButtonMinY);
				batch.draw(buttonUp,xOffset + uButtonMinX,yOffset + uButtonMinY);
				batch.draw(buttonRight,xOffset + rButtonMinX,yOffset + rButtonMinY);
			break;
			
			case game:
			
				//Hide banner
				myRequestHandler.showAds(false);
				// Row 12, column 0 of the grid selects the background: 0, 1 or 2; any other value
				// leaves the red clear colour. The picture is pinned to the camera's bottom-left
				// corner so it moves with the view.
				switch(levels.level[myGameState.currentLevel][12][0]){
					case 0:
						batch.draw(background1,camera.position.x - xOffset,camera.position.y - yOffset);
						break;
					case 1:
						batch.draw(background2,camera.position.x - xOffset,camera.position.y - yOffset);
						break;
					case 2:
						batch.draw(background3,camera.position.x - xOffset,camera.position.y - yOffset);
						break;
				}
	     
		    //Draw level
				for(int i=0;i<levels.level[myGameState.currentLevel][0].length;i++){
					for(int j=0;j<levels.level[myGameState.currentLevel].length-1;j++){
						
						//Draw wall
						if(levels.level[myGameState.currentLevel][j][i] == 1 ){
							// Picks the wall image from its vertical neighbours: wall1 with wall
							// below but not above, wall2 with wall both above and below, plain
							// wall otherwise. The j range 2 to 10 keeps j-1 and j+1 inside the
							// grid and leaves rows 0, 1 and 11 plain.
							if((j>1 && j<11) && levels.level[myGameState.currentLevel][j+1][i] != 1 && levels.level[myGameState.currentLevel][j-1][i] == 1){
								batch.draw(wall1,i*40,j*40);
							}
							else{
									if((j>1 && j<11) && levels.level[myGameState.currentLevel][j+1][i] == 1 && levels.level[myGameState.currentLevel][j-1][i] == 1){
										batch.draw(wall2,i*40,j*40);
									}
									else{
										batch.draw(wall,i*40,j*40);
									}
							}
						}
						//Draw stair
						if(levels.level[myGameState.currentLevel][j][i] == 3 ){
							batch.draw(stairs,i*40,j*40);
						}
						//Draw enemy
						if(levels.level[myGameState.currentLevel][j][i] == 4 || levels.level[myGameState.currentLevel][j][i] == 41 || levels.level[myGameState.currentLevel][j][i] == 42 || levels.level[myGameState.currentLevel][j][i] == 43 ){
							if(levels.level[myGameState.currentLevel][j][i] == 4 )
								batch.draw(enemy,i*40,j*40);
							if(levels.level[myGameState.currentLevel][j][i] == 41 )
								batch.draw(enemy1,i*40,j*40);
							if(levels.level[myGameState.currentLevel][j][i] == 42 )
								batch.draw(enemy2,i*40,j*40);
							if(levels.level[myGameState.currentLevel][j][i] == 43 )
								batch.draw(enemy3,i*40,j*40);
							//Register fireball
							FireBall.ball ball = new FireBall.ball();
							ball.fireballStartX = i*40;
							ball.fireballStartY = j*40;
							if(levels.level[myGameState.currentLevel][j][i] == 4 )
								ball.fireballType = FireBall.Type.left;
							if(levels.level[myGameState.currentLevel][j][i] == 41 )
								ball.fireballType = FireBall.Type.right;
							if(levels.level[myGameState.currentLevel][j][i] == 42 )
								ball.fireballType = FireBall.Type.up;
							if(levels.level[myGameState.currentLevel][j][i] == 43 )
								ball.fireballType = FireBall.Type.down;
								
							if(!fireballs.ballExist(ball))
								fireballs.addBall(ball);

							//Lose
							if(myHero.x == i && myHero.y == j){
							
									if(myHero.health > 1){
										if(!myGameState.playerStateExist(GameState.States.underfire)){
											myGameState.addPlayerState(GameState.States.underfire);
											myHero.underfireStartTime = TotalTime;
											myHero.health--;
											soundAu.play();
										}
									}
									else{
										if(!myGameState.playerStateExist(GameState.States.underfire)){
												myHero.health--;
												myGameState.state = GameState.States.gameover;
												myGameState.clearPlayerState();
												soundAu.play();
										}
									}
							}
							
						}
						
						//Draw finish
						if(levels.level[myGameState.currentLevel][j][i] == 9 ){
							// The finish is drawn, then drawn again over itself, alternating with
							// finishGreen on even ticks once a key is held.
							batch.draw(finish,i*40,j*40);
							//Win
							if(myHero.keys > 0){
								if ( Total100Milliseconds % 2 == 0)
									batch.draw(finishGreen,i*40,j*40);
								else
									batch.draw(finish,i*40,j*40);
							}
							else{
								batch.draw(finish,i*40,j*40);
							}
							
							if(myHero.x == i && myHero.y == j){
								//Go next level
								if(myHero.keys > 0){
										if(myGameState.currentLevel < levels.level.length -1 ){
											myGameState.clearPlayerState();
											myHero.x = 0;
											myHero.y = 0;
											myHero.speedX = 0;
											myHero.speedY = 0;
											myHero.worldX = -1;
											myHero.worldY = -1;
											myHero.keys = 0;
											myGameState.currentLevel++;
											myGameState.state = GameState.States.nextlevel;
											soundFinish.play();
											break;
										}
										else{
											myGameState.clearPlayerState();
											myHero.x = 0;
											myHero.y = 0;
											myHero.worldX = -1;
											myHero.worldY = -1;
											myHero.keys = 0;
											myGameState.state = GameState.States.win;
											soundFinish.play();
											break;
										}		  			      		  
								}
								else{
										// Without a key the nokey flag is raised once, which plays
										// one sound and makes the key tile flash until it is
										// taken.
										if(!myGameState.playerStateExist(GameState.States.nokey)){
										myGameState.addPlayerState(GameState.States.nokey);
										soundAu.play();
										}
								}
							}
						}
						//Draw jewel
						if(levels.level[myGameState.currentLevel][j][i] == 7 ){
							// A jewel's cell is set to 0 in levels when taken, so it stays gone
							// until initLevels rebuilds the level.
							batch.draw(jewelAnimation.getKeyFrame(iGameMilliseconds),i*40,j*40);
							//Hero eat jewel
							if(myHero.x == i && myHero.y == j){
			      		  
								levels.level[myGameState.currentLevel][j][i] = 0;
								soundJewel.play();
								myHero.score++;
							}
						}
						//Draw heart
						if(levels.level[myGameState.currentLevel][j][i] == 5 ){
							// Hearts work like jewels but add one health, with no upper limit
							// applied here.
							batch.draw(heartAnimation.getKeyFrame(iGameMilliseconds),i*40,j*40);
							//Hero eat heart
							if(myHero.x == i && myHero.y == j){
			      		  
								levels.level[myGameState.currentLevel][j][i] = 0;
								soundHealthUp.play();
								myHero.health++;
							}
						}
						//Draw key
						if(levels.level[myGameState.currentLevel][j][i] == 8 ){
							// The key is drawn and collectable only while keys is 0; its cell is
							// not cleared, so holding a key hides it. While nokey is raised it
							// shows key2 on every tenth 100 ms tick, a brief flash about once a
							// second.
							if(myHero.keys == 0 ){
								if(myGameState.playerStateExist(GameState.States.nokey)){
									if ( Total100Milliseconds % 10 == 0){
										batch.draw(key2,i*40,j*40);
									}else{
										batch.draw(key,i*40,j*40);
									}
								}else{
										batch.draw(key,i*40,j*40);
								}
								//Hero eat key
								if(myHero.x == i && myHero.y == j){
									soundOpenDoor.play();
									myHero.keys++;
									myGameState.removePlayerState(GameState.States.nokey);
								}
							}
						}
						//Initial Hero position
						if(levels.level[myGameState.currentLevel][j][i] == 2 ){
							// Places the hero once per level entry by swapping gamestart for the
							// game flag, which the player-flag loop needs before it draws the
							// hero. This pass runs before collisionTest(), so the -1 placeholder
							// is replaced before physics sees it.
							if(myGameState.playerStateExist(GameState.States.gamestart)){
								myHero.worldX = i*40;
								myHero.worldY = j*40;
								myGameState.removePlayerState(GameState.States.gamestart);
								myGameState.addPlayerState(GameState.States.game);
							}
						}
						
					}
				}
		        //Draw level
			
			//Draw Fireballs
			for(int i=0;i<fireballs.array.length;i++){
				// A hidden ball is relaunched from its enemy whenever TotalTime is a multiple of
				// 3; TotalTime changes only once a second, so a ball that leaves the level within
				// that second is fired again at once.
				if(fireballs.array[i].fireballStartX != -1){
					//Set rate speed of fireballs
					if( TotalTime % 3 == 0 && !fireballs.array[i].fireballvisible){
						fireballs.array[i].fireballvisible = true;
						fireballs.array[i].fireballWorldX = fireballs.array[i].fireballStartX;
						fireballs.array[i].fireballWorldY = fireballs.array[i].fireballStartY;
			  		soundShot.play();
					}
					//Draw fireball
					if(fireballs.array[i].fireballvisible){
						// Moves and draws only while inside the level's pixel area, columns*40
						// wide and rows*40 high; otherwise the ball is hidden.
						if( fireballs.array[i].fireballWorldX >= 0 && fireballs.array[i].fireballWorldX < levels.level[myGameState.currentLevel][0].length*40 && fireballs.array[i].fireballWorldY >= 0 && fireballs.array[i].fireballWorldY < levels.level[myGameState.currentLevel].length*40 ){
							switch(fireballs.array[i].fireballType){
								// Horizontal balls use the animation; vertical ones use the fixed
								// fireball1 (up) and fireball2 (down) images.
								case left:
									fireballs.array[i].fireballWorldX -=speed;
									batch.draw(fireballAnimation.getKeyFrame(iGameMilliseconds), fireballs.array[i].fireballWorldX, fireballs.array[i].fireballWorldY);
									break;
								case right:
									fireballs.array[i].fireballWorldX +=speed;
									batch.draw(fireballAnimation.getKeyFrame(iGameMilliseconds), fireballs.array[i].fireballWorldX, fireballs.array[i].fireballWorldY);
									break;
								case up:
									fireballs.array[i].fireballWorldY +=speed;
									batch.draw(fireball1, fireballs.array[i].fireballWorldX, fireballs.array[i].fireballWorldY);
									break;
								case down:
									fireballs.array[i].fireballWorldY -=speed;
									batch.draw(fireball2, fireballs.array[i].fireballWorldX, fireballs.array[i].fireballWorldY);
									break;
							}
							// Adding 20 before dividing by 40 rounds to the nearest cell: world x
							// 59 gives cell 1, 60 gives cell 2.
							fireballs.array[i].fireballY = (fireballs.array[i].fireballWorldY + 20) / 40;
							fireballs.array[i].fireballX = (fireballs.array[i].fireballWorldX + 20) / 40;
				  	//Lose
				  		if(myHero.x == fireballs.array[i].fireballX && myHero.y == fireballs.array[i].fireballY){
				  			if(myHero.health > 1 ){
				  				if(!myGameState.playerStateExist(GameState.States.underfire)){
				  					myGameState.addPlayerState(GameState.States.underfire);
				  					myHero.underfireStartTime = TotalTime;
				  					myHero.health--;
				  					soundAu.play();
				  				}
				  			}
				  			else{
				  				if(!myGameState.playerStateExist(GameState.States.underfire)){
				  					myHero.health--;
				  					myGameState.state = GameState.States.gameover;
				  					myGameState.clearPlayerState();
				  					soundAu.play();
				  				}
				  			}
				  		}
						}
						else{
							//Hide fireballs that left the level
							fireballs.array[i].fireballvisible = false;
						}	
					}
				}
			}
			
			//Draw Fireballs
			
//Player states
			for(GameState.States state:myGameState.allPlayerStates){
			  // Applies every player flag for this frame. stepright and stepleft do nothing here;
			  // stepup, stepdown and fly move the hero vertically by speed each frame.
			  switch(state){
			    case stepright:
			    break;
			    case stepleft:
			    break;
	    
			    case stepup:
			      myHero.worldY+=speed ;
			    break;
			    case stepdown:
			      myHero.worldY-=speed;
			    break;
			    case fly:
			      myHero.worldY-=speed;
			    break;
			case underfire:
				// While underfire, hero1 is drawn on every third 100 ms tick. The removal below is
				// not guarded by that if: the flag goes once two whole TotalTime seconds have
				// passed since the hit.
				if(Total100Milliseconds % 3 == 0)
				   batch.draw(hero1, myHero.worldX, myHero.worldY);
				   if ( TotalTime - myHero.underfireStartTime >= 2)
					  myGameState.removePlayerState(GameState.States.underfire);
					  
			break;
			    
			    case game:  
			    
			      // Normal hero drawing, chosen by animationState. Facing left uses the draw
			      // overload with flipX true over the 40 by 60 source region to mirror the image.
			      // This case has no break of its own and falls into default, which only breaks.
			      switch(myHero.animationState){
			        case stay:
			        if(myHero.animationSide == Hero.AnimationSides.right)
				batch.draw(hero, myHero.worldX, myHero.worldY);
				else{
				  batch.draw(hero, myHero.worldX, myHero.worldY,40,60,0,0,40,60,true,false);//flip
				}
			      
				break;
	    
				case run:
			        if(myHero.animationSide == Hero.AnimationSides.right)
				batch.draw(heroR, myHero.worldX, myHero.worldY);
				else{
				  batch.draw(heroR, myHero.worldX, myHero.worldY,40,60,0,0,40,60,true,false);//flip
				}	    
			      
				break;
	    
	    			case jump:
			        if(myHero.animationSide == Hero.AnimationSides.right)
				batch.draw(heroJ, myHero.worldX, myHero.worldY);
				else{
				  batch.draw(heroJ, myHero.worldX, myHero.worldY,40,60,0,0,40,60,true,false);//flip
				}	    
			      
				break;
					    
					}                 
	  			
	  		default:
	  		
				break;
				} 
			}
//Player states
			//Draw hud
			batch.draw(buttonDown,camera.position.x + dButtonMinX,camera.position.y + dButtonMinY);
			batch.draw(buttonUp,camera.position.x + uButtonMinX,camera.position.y + uButtonMinY);
			batch.draw(buttonLeft,camera.position.x + lButtonMinX,camera.position.y + lButtonMinY);
			batch.draw(buttonRight,camera.position.x + rButtonMinX,camera.position.y + rButtonMinY);
			batch.draw(score,camera.position.x + 260,camera.position.y + 150);
			batch.draw(heart,camera.position.x - 350,camera.position.y + 150);
			font.draw(batch, String.format("%d",myHero.score), camera.position.x + 260, camera.position.y + 200);
			font.draw(batch, String.format("%d",myHero.health), camera.position.x - 320, camera.position.y + 205);
			font.draw(batch, String.format("LEVEL - %d",myGameState.currentLevel), camera.position.x -80 , camera.position.y + 205);
			//Draw hud
		
		break;
		
		}
		
		
		batch.end();
		
		// Frame timers. Taking delta % 1 drops whole seconds from a long frame, and resetting to 0
		// discards the overshoot; at a steady 0.03 s per frame TotalTime advances every 34 frames,
		// about 1.02 s.
		iGameMilliseconds += Gdx.graphics.getDeltaTime() % 1;
		if(iGameMilliseconds > 1f){
			iGameMilliseconds = 0f;
	  	TotalTime++;
	  }
		iGame100Milliseconds +=Gdx.graphics.getDeltaTime() % 1;
		// Same scheme at 0.1 s: with 0.03 s frames the counter advances every 4 frames, about 0.12
		// s.
		if(iGame100Milliseconds > 0.1){
			iGame100Milliseconds = 0f;
	  	Total100Milliseconds++;
	  }
		//Android back button
		switch(myGameState.state){
	case menu:
		myGameState.removePlayerState(GameState.States.backkey);
		break;
	case levelselect:
		if(myGameState.playerStateExist(GameState.States.backkey)){
			myGameState.removePlayerState(GameState.States.backkey);
			soundJewel.play();
			myGameState.state = GameState.States.menu;
		}
		break;
	case game:
		if(myGameState.playerStateExist(GameState.States.backkey)){
	    		  myGameState.removePlayerState(GameState.States.backkey);
			soundJewel.play();
			// Progress is saved before the hero is reset, so the menu's PLAY entry resumes at this
			// level with this score and health.
			myGameSettings.saveSettings(myGameState.currentLevel,myHero.score,myHero.health);
			fireballs.init();						
			myHero.x = 0;
			myHero.y = 0;
			myHero.worldX = -1;
			myHero.worldY = -1;
			myHero.keys = 0;
			myGameState.state = GameState.States.menu;
	       }
		break;	
}
//Android back button
		//Collisions, moves....
		switch(myGameState.state){
			
			case game:
		
//Collision test
		collisionTest();
//Collision test
		
		camera.position.set(myHero.worldX, myHero.worldY, 0f);	
		
//Released buttons
		for(MyGestureListener.TouchInfo info: myGestureListener.untouches.values()){
			// Each released entry is reset so it is handled once; a release over a button clears
			// the step flags for that direction.
			if(info.touched){
					touchPosition.set(info.touchX, info.touchY, 0f);
					info.touchX = 0;
					info.touchY = 0;
					info.touched = false;
				// unproject converts the screen position, whose y runs downward, into y-up world
				// coordinates.
				camera.unproject(touchPosition);
				
					if(touchPosition.y > myHero.worldY  + rButtonMinY && touchPosition.x > myHero.worldX + rButtonMinX  && touchPosition.y < myHero.worldY  + rButtonMaxY && touchPosition.x < myHero.worldX + rButtonMaxX)
	 					myGameState.removePlayerState(GameState.States.stepright);
	    		
					if(touchPosition.y > myHero.worldY  + lButtonMinY && touchPosition.x > myHero.worldX + lButtonMinX  && touchPosition.y < myHero.worldY  + lButtonMaxY && touchPosition.x < myHero.worldX + lButtonMaxX)
						myGameState.removePlayerState(GameState.States.stepleft);
	     		
					if(touchPosition.y > myHero.worldY  + dButtonMinY && touchPosition.x > myHero.worldX + dButtonMinX  && touchPosition.y < myHero.worldY  + dButtonMaxY && touchPosition.x < myHero.worldX + dButtonMaxX)
						myGameState.removePlayerState(GameState.States.stepdown);
	       			  
					if(touchPosition.y > myHero.worldY  + uButtonMinY && touchPosition.x > myHero.worldX + uButtonMinX  && touchPosition.y < myHero.worldY  + uButtonMaxY && touchPosition.x < myHero.worldX + uButtonMaxX){
						myGameState.removePlayerState(GameState.States.stepuporjump);
						myGameState.removePlayerState(GameState.States.stepup);
					}
			}
		}
//Released buttons

//Held buttons
		for(MyGestureListener.TouchInfo info: myGestureListener.touches.values()){
			// Held entries are not reset here, so an entry that stays marked as touched acts again
			// on every frame.
			if(info.touched){
					touchPosition.set(info.touchX, info.touchY, 0f);
			
				camera.unproject(touchPosition);
				
					// Right sets speedX to 5, which friction in collisionTest() reduces by 0.2 per
					// frame; the run pose is not set mid-jump.
					if(touchPosition.y > myHero.worldY  + rButtonMinY && touchPosition.x > myHero.worldX + rButtonMinX  && touchPosition.y < myHero.worldY  + rButtonMaxY && touchPosition.x < myHero.worldX + rButtonMaxX){
	 					myGameState.removePlayerState(GameState.States.stepleft);
					  myHero.speedX = 5;
					if(!myHero.isjumping)
					  myHero.animationState = Hero.AnimationStates.run;
					myHero.animationSide = Hero.AnimationSides.right;
					}
	    		
					if(touchPosition.y > myHero.worldY  + lButtonMinY && touchPosition.x > myHero.worldX + lButtonMinX  && touchPosition.y < myHero.worldY  + lButtonMaxY && touchPosition.x < myHero.worldX + lButtonMaxX){
					  myHero.speedX = -5;
				    	if(!myHero.isjumping)
 					  myHero.animationState = Hero.AnimationStates.run;
					myHero.animationSide = Hero.AnimationSides.left;
					}
	     		
					if(touchPosition.y > myHero.worldY  + dButtonMinY && touchPosition.x > myHero.worldX + dButtonMinX  && touchPosition.y < myHero.worldY  + dButtonMaxY && touchPosition.x < myHero.worldX + dButtonMaxX){
					// Down moves the hero 3 px per frame directly instead of through speedY; the
					// floor check on the next frame can push it back up.
					myHero.worldY-=speed;
					}
	       			  
					// Up climbs 3 px per frame on a stairs cell; elsewhere it starts a jump with
					// speedY 7 unless one is in progress. The bounds test guards the grid lookup.
					if(touchPosition.y > myHero.worldY  + uButtonMinY && touchPosition.x > myHero.worldX + uButtonMinX  && touchPosition.y < myHero.worldY  + uButtonMaxY && touchPosition.x < myHero.worldX + uButtonMaxX){
					if(myHero.y>=0 && myHero.y < levels.level[myGameState.currentLevel].length && myHero.x >= 0 && myHero.x < levels.level[myGameState.currentLevel][0].length ){
						//Climb stairs, otherwise jump
						if(levels.level[myGameState.currentLevel][myHero.y][myHero.x] == 3 ){
							myHero.worldY += speed;
						}else{
		  				if(!myHero.isjumping){
		  			  		myHero.speedY = 7;
		  			  		myHero.isjumping = true;
		  			  		myHero.animationState = Hero.AnimationStates.jump;
		  				}
						}
					}
					}
			}
		}
//Held buttons
		
		break;
		case nextlevel:
		myRequestHandler.showAds(true);
		// These screens poll the raw pointer instead of the listener maps; the camera is reset and
		// updated first so unproject maps the tap into the fixed 800 by 480 screen.
		if(Gdx.input.isTouched()){
			touchPosition.set(Gdx.input.getX(),Gdx.input.getY(),0f);
			camera.position.set(xOffset, yOffset, 0f);
			camera.update();
			camera.unproject(touchPosition);
		
			// A tap in the continue band saves progress and enters the new level with gamestart,
			// so the start tile places the hero.
			if(touchPosition.y > cButtonMinY && touchPosition.x > cButtonMinX  && touchPosition.y < cButtonMaxY && touchPosition.x < cButtonMaxX  ){ 
				myGameSettings.saveSettings(myGameState.currentLevel,myHero.score,myHero.health);
				myGameState.state = GameState.States.game;
				myGameState.clearPlayerState();
				myGameState.addPlayerState(GameState.States.gamestart);
			}
		}
	break;
	case menu:
		// Each tap is consumed by resetting its entry, so one tap moves the cursor or confirms
		// once. The right button confirms the highlighted entry.
		for(MyGestureListener.TouchInfo info: myGestureListener.touches.values()){
			if(info.touched){
					touchPosition.set(info.touchX, info.touchY, 0f);
					info.touchX = 0;
					info.touchY = 0;
					info.touched = false;
				camera.unproject(touchPosition);
				if(touchPosition.y > yOffset + rButtonMinY && touchPosition.x >  xOffset + rButtonMinX  && touchPosition.y < yOffset + rButtonMaxY && touchPosition.x < xOffset + rButtonMaxX){
	    
					if(myMainMenu.menu==0){ //PLAY
						myHero.keys = 0;
						// PLAY restores score, level, maxLevel and health from GameSettings; a
						// stored health below 1 starts as 1.
						myHero.score = myGameSettings.loadSetting(GameSettings.SettingType.score);
						myGameState.currentLevel = myGameSettings.loadSetting(GameSettings.SettingType.level);
						myGameState.maxLevel = myGameSettings.loadSetting(GameSettings.SettingType.maxlevel);
						myHero.health = myGameSettings.loadSetting(GameSettings.SettingType.health);
						if(myHero.health < 1)
							myHero.health = 1;
						myGameState.state = GameState.States.game;
						myGameState.clearPlayerState();
						myGameState.addPlayerState(GameState.States.gamestart);
					}
					
					// LEVELS loads the saved level and the highest open level, which bounds the
					// choice in level select.
					if(myMainMenu.menu==1){ //LEVELS
						myGameState.currentLevel = myGameSettings.loadSetting(GameSettings.SettingType.level);
						myGameState.maxLevel = myGameSettings.loadSetting(GameSettings.SettingType.maxlevel);
						myGameState.state = GameState.States.levelselect;
					}
				}
				if(touchPosition.y > yOffset + lButtonMinY && touchPosition.x >  xOffset + lButtonMinX  && touchPosition.y < yOffset + lButtonMaxY ){
	    			if(touchPosition.x < xOffset + lButtonMaxX){
	    			}
				}
	     	
				// Down and up move the cursor, each with a click sound.
				if(touchPosition.y > yOffset + dButtonMinY && touchPosition.x >  xOffset + dButtonMinX  && touchPosition.y < yOffset + dButtonMaxY && touchPosition.x < xOffset + dButtonMaxX){
	    				soundJewel.play();
	    				myMainMenu.nexMenu();   
				}
	       			  
				if(touchPosition.y > yOffset + uButtonMinY && touchPosition.x > xOffset + uButtonMinX  && touchPosition.y < yOffset + uButtonMaxY && touchPosition.x < xOffset + uButtonMaxX){
	    		  		soundJewel.play();
					myMainMenu.previousMenu();
				}
			}
		}
		break;
		
		case levelselect:
		// Same tap handling as the main menu, driving myLevelMenu instead.
		for(MyGestureListener.TouchInfo info: myGestureListener.touches.values()){
			if(info.touched){
					touchPosition.set(info.touchX, info.touchY, 0f);
					info.touchX = 0;
					info.touchY = 0;
					info.touched = false;
				camera.unproject(touchPosition);
				if(touchPosition.y > yOffset + rButtonMinY && touchPosition.x >  xOffset + rButtonMinX  && touchPosition.y < yOffset + rButtonMaxY && touchPosition.x < xOffset + rButtonMaxX){
	    
	    				myHero.keys = 0;
	    				// The saved score is loaded on every confirm, whether or not the chosen
	    				// level is open.
	    				myHero.score = myGameSettings.loadSetting(GameSettings.SettingType.score);
	    				// Only levels up to maxLevel can be entered; the grid is rebuilt from
	    				// originalLevels first so pickups reappear. A locked choice only plays the
	    				// hurt sound.
	    				if(myLevelMenu.menu <= myGameState.maxLevel){
	    					myGameState.currentLevel = myLevelMenu.menu;
					myHero.health = myGameSettings.loadSetting(GameSettings.SettingType.health);
					if(myHero.health < 1)
						myHero.health = 1;
					levels.initLevels(levels.level,originalLevels.level,myGameState.currentLevel);
					myGameState.state = GameState.States.game;
					myGameState.clearPlayerState();
					myGameState.addPlayerState(GameState.States.gamestart);
					}
					else{
						soundAu.play();
					}
				}
				if(touchPosition.y > yOffset + lButtonMinY && touchPosition.x >  xOffset + lButtonMinX  && touchPosition.y < yOffset + lButtonMaxY ){
	    			if(touchPosition.x < xOffset + lButtonMaxX){
	    			}
				}
	     	
				if(touchPosition.y > yOffset + dButtonMinY && touchPosition.x >  xOffset + dButtonMinX  && touchPosition.y < yOffset + dButtonMaxY && touchPosition.x < xOffset + dButtonMaxX){
	    				soundJewel.play();
	    				myLevelMenu.nexMenu();   
				}
	       			  
				if(touchPosition.y > yOffset + uButtonMinY && touchPosition.x > xOffset + uButtonMinX  && touchPosition.y < yOffset + uButtonMaxY && touchPosition.x < xOffset + uButtonMaxX){
	    		  		soundJewel.play();
					myLevelMenu.previousMenu();
				}
			}
		}
		break;
		
		case gameoverbackmenu:
		if(Gdx.input.isTouched()){
			touchPosition.set(Gdx.input.getX(),Gdx.input.getY(),0f);
			camera.position.set(xOffset, yOffset, 0f);
			camera.update();
			camera.unproject(touchPosition);
		
			if(touchPosition.y > cButtonMinY && touchPosition.x > cButtonMinX  && touchPosition.y < cButtonMaxY && touchPosition.x < cButtonMaxX  ){ 
				// Saves the final level, score and health, which is 0 or less here, then returns
				// to the menu.
				myGameSettings.saveSettings(myGameState.currentLevel,myHero.score,myHero.health);
				myGameState.state = GameState.States.menu;
			}
		}
	break;
	case gameover:
		if(Gdx.input.isTouched()){
			touchPosition.set(Gdx.input.getX(),Gdx.input.getY(),0f);
			camera.position.set(xOffset, yOffset, 0f);
			camera.update();
			camera.unproject(touchPosition);
		
			if(touchPosition.y > cButtonMinY && touchPosition.x > cButtonMinX  && touchPosition.y < cButtonMaxY && touchPosition.x < cButtonMaxX  ){ 
				// Continue re-enters the same level; the grid and hero were already reset by the
				// lose screen's drawing pass.
				myGameSettings.saveSettings(myGameState.currentLevel,myHero.score,myHero.health);
				myGameState.state = GameState.States.game;
				myGameState.clearPlayerState();
				myGameState.addPlayerState(GameState.States.gamestart);
			}
		}
	break;	
	case win:
		if(Gdx.input.isTouched()){
			touchPosition.set(Gdx.input.getX(),Gdx.input.getY(),0f);
			camera.position.set(xOffset, yOffset, 0f);
			camera.update();
			camera.unproject(touchPosition);
		
			if(touchPosition.y > cButtonMinY && touchPosition.x > cButtonMinX  && touchPosition.y < cButtonMaxY && touchPosition.x < cButtonMaxX  ){ 
				// After the last level, saves and returns to the menu; currentLevel stays at the
				// last index.
				myGameSettings.saveSettings(myGameState.currentLevel,myHero.score,myHero.health);
				myGameState.state = GameState.States.menu;
			}
		}
	break;
}
	    
	}
//collision	
	public void collisionTest(){
		// Runs once per frame in the game state after drawing. It applies friction and
		// acceleration, moves the hero by the integer part of its speeds, derives the grid cell,
		// then resolves floor, ceiling, stairs and side walls against that cell. The guard skips
		// everything if drawing has just switched to gameover or nextlevel.
		if(myGameState.state != GameState.States.gameover && myGameState.state != GameState.States.gameoverbackmenu && myGameState.state != GameState.States.nextlevel){
			//Friction
			if(myHero.speedX > 0)
				myHero.speedX -= 0.2f;
			if(myHero.speedX < 0)
				myHero.speedX += 0.2f;
		// speedY accumulates accelerationY every frame, so a jump's starting 7 changes frame by
		// frame.
		myHero.speedY += myHero.accelerationY;
		myHero.speedX += myHero.accelerationX;
			
			myHero.worldY = myHero.worldY + (int)myHero.speedY ;
			myHero.worldX = myHero.worldX + (int)myHero.speedX ;
			// Adding 19 before dividing by 40 moves the hero into the next cell only when 21 px or
			// more into it: worldY 20 gives row 0, 21 gives row 1.
			myHero.y = ( myHero.worldY + 19 ) / 40;
			myHero.x = ( myHero.worldX + 19 ) / 40;
	       
		// Row 0 or below counts as falling out and costs a life directly, without the underfire
		// window. Integer division truncates toward zero, so every worldY from -58 to 20 also
		// gives row 0.
		if(myHero.y <= 0){
			myHero.health--;
			myGameState.state = GameState.States.gameover;
			myGameState.clearPlayerState();
	  		myHero.isjumping = false;
	  		myHero.animationState = Hero.AnimationStates.stay;
	  		soundAu.play();
		}
			else
			if(myHero.y>=0 && myHero.y < levels.level[myGameState.currentLevel].length - 2 && myHero.x >= 0 && myHero.x < levels.level[myGameState.currentLevel][0].length){
				//Floor below
				if(levels.level[myGameState.currentLevel][myHero.y-1][myHero.x] == 1 && myHero.worldY < myHero.y * 40 ){
					myHero.worldY = myHero.y * 40;
					myHero.isjumping = false;
	  				myHero.animationState = Hero.AnimationStates.stay;
					myHero.speedY=0;
				}
						//Ceiling above
						if(levels.level[myGameState.currentLevel][myHero.y+1][myHero.x] == 1 && myHero.worldY > myHero.y * 40 ){
							myHero.worldY = myHero.y * 40;
						}
						//Stairs
						if(levels.level[myGameState.currentLevel][myHero.y][myHero.x] == 3 ){
							myGameState.removePlayerState(GameState.States.fly);
							myHero.isjumping = false;
			  				myHero.animationState = Hero.AnimationStates.stay;
							myHero.speedY=0;
						}
						//Wall on the right
						if(myHero.x <  levels.level[myGameState.currentLevel][0].length - 1){
							if( levels.level[myGameState.currentLevel][myHero.y][myHero.x+1] == 1 && myHero.worldX >  myHero.x*40 ){
								myHero.worldX = myHero.x*40;
								myHero.speedX = 0;
							}
						}
						//Wall on the left
						if(myHero.x > 0){
							if(levels.level[myGameState.currentLevel][myHero.y][myHero.x-1] == 1 && myHero.worldX < myHero.x*40 ){
								myHero.worldX = myHero.x*40;
								myHero.speedX = 0;
							}
						}
			}
		}

	}
//collision
}
