package jp.welbefen;

import java.util.Iterator;
import java.util.List;

import javax.microedition.khronos.opengles.GL10;

import align.TextAlign;
import app.input.AbstractKeyHandler;
import app.input.GameDataTables;
import app.input.ResourceLoader;
import audio.BgmTrack;
import data.GameData;
import data.StageConfig;
import ease.Interpolator;
import effect.Effect;
import entity.Frame;
import gl.BodyType;
import gl.GlContext;
import motion.Action;
import motion.ColorTint;
import motion.CurveMotion;
import motion.HorizontalMotion;
import motion.LoopMotion;
import motion.MotionBase;
import motion.Pulse;
import motion.ScaleMotion;
import settings.SettingsStore;
import shape.ActorList;
import sound.SoundEffect;
import sprite.Image;
import sprite.Panel;
import sprite.Sprite;
import storage.AudioManager;
import storage.SaveStore;
import text.TextLabel;
import text.TextStyle;
import text.wrap.Font;
import texture.Texture;
import timer.DelayedAction;
import timer.TimerCallback;
import ui.Interactive;

public class BattleScene extends AbstractKeyHandler implements Sprite.ClickListener, Interactive {

	public class FilterWrapper extends MotionBase {
		public FilterWrapper(Action action) {
			super(action);
		}
		public FilterWrapper(Action... action) {
			super(action);
		}
		@Override
        public float getValue(float time, Object temp){
			// temp must be a Frame, otherwise the cast throws.
			return getValueFor(time, (Frame)temp);
        }
		/**
		 * While paused the wrapped actions are not evaluated and the input time is returned
		 * unchanged.
		 */
		public float getValueFor(float time, Frame frame){
			if(paused)
				return time;
			return super.getValue(time, frame);
		}
	}
	
	public class EffectSprite extends Image {
		public EffectSprite(
				float x, float y, Texture texture, GlContext viewport) {
			super(x, y, texture, viewport , BodyType.DYNAMIC);
		}
		@Override
		protected void applyScale(float scale) {
			if(paused)
				return;
			super.applyScale(scale);
		}
	}
	
	int messageIndex;
	List messages;
	private List blockList;
	private Font outlineFont;
	private ActorList actors;
	Panel barSprite;
	List effectList;
	TextLabel dialogText;
	Panel resultSprite;
	SoundEffect lowerBar;
	SoundEffect buttonArea;
	SoundEffect buttonFrame;
	private SoundEffect cursorSprite;
	ActorList baseBar;
	private Panel[] sprites;
	SoundEffect helpBox;
	EffectSprite baseSprite;
	Panel choiceButton;
	Panel attackIcon;
	BgmTrack backgroundTexture;
	private boolean cleared;
	private float barScale;
	private float baseScale;
	private Panel arrowSprite;
	TextLabel counterLabel;
	private long frameCount=0;
	List effects;
	private Effect pendingEffect;
	BgmTrack backdrop;
	List actionQueue;
	final int maxEnergy;
	Panel aimTarget;
	EffectSprite defaultTarget;
	private SoundEffect glow;
	List enemyActors;
	boolean exiting;
	private Panel aimGun;
	List activeSprites;
	Panel backdropSprite;
	HpGauge hpGauge;
	private SettingsStore inputHandler;
	boolean autoPlay;
	private float[] cachedValues;
	private int frameIndex;
	boolean battleOver;
	private List unitList;
	BgmTrack ambientTrack;
	Image helperSprite;
	int choiceMode;
	EffectSprite enemySprite;
	boolean endingPlayed;
	Panel enemyA;
	Panel overlayPanel;
	boolean finished;
	boolean closing;
	private boolean paused;
	Sprite backLayer;
	private Sprite touchSprite;
	private Sprite subSprite;
	private AudioManager audioManager;
	private SaveStore saveStore;
	StageConfig configStore;
	GameData gameData;
	ResourceLoader assetLoader;
	GlContext viewport;
	GameActivity game;

	/**
	 * Scales the on-screen motion by the real frame time. The last 60 frame durations are kept in
	 * cachedValues, which must hold at least 60 slots, with frameIndex always cycling through
	 * 0..59.
	 */
	public void updateFrame(float dtime){
        float fat = 0;
        float[] tmp = cachedValues;
        int i = frameIndex;
        tmp[i] = dtime;
        // 直近60フレーム分の経過時間をリングバッファに保持する
        if(frameIndex == 59)
        	frameIndex = 0;
        else 
        	frameIndex ++;
        // Sums every slot in the array, not only the ones written so far.
        for (float value : tmp){
            fat += value;
        }
        // One-shot: the flag is cleared at once, the scene is paused (which freezes every
        // FilterWrapper and EffectSprite) and every queued delayed action is cancelled.
        if(endingPlayed){
    		endingPlayed = false;
    		paused = true;
    		game.touched = true;
    		for(Iterator autor = (Iterator) actionQueue.iterator(); autor.hasNext(); ){
    			DelayedAction action = (DelayedAction) autor.next();
    			cancelEffect(action);
    		}
    	}
        frameCount++;
        // One-time setup on the third frame; frameCount is a long and only grows, so this branch
        // runs once.
        if(frameCount == 3){
        	game.fadingOut = false;
        	game.loaded = true;
        	Panel panel;
        	int systemTime = (int) unitList.size();
        	if(!battleOver){
	        	for(i = 0; i < systemTime; i++){
	        		panel = (Panel) unitList.get(i);
	        		// Staggered start: the last unit has no delay and each earlier one waits 0.06
	        		// s more. With 5 units, unit 0 waits 0.24 s.
	        		panel.addAction(new FilterWrapper(new Action[] {
	        				new Pulse((systemTime-1-i)*0.06f),
	        				new ScaleMotion(0.6f, 1.01f, 0, 1,1,1.01f,0)
	        		}));
	        	}
	        	barSprite.addAction(new FilterWrapper(new HorizontalMotion(2.8f, 550f, 510f, Interpolator.standard())));
	        	// The 2.8 s delay matches the 2.8 s slide of barSprite.
	        	actionQueue.add(new DelayedAction(2.8f, new TimerCallback() {
	        		@Override
	        		public void run(DelayedAction action) {
	        			enemyA.addAction(new FilterWrapper (new HorizontalMotion(0.6f, -enemyA.getWidth(), 0.0f)));
	        			enemyA.setVisible(true);
	        			if(aimTarget != null){
	        				aimTarget.addAction(new FilterWrapper (new HorizontalMotion(0.6f, -enemyA.getWidth() + aimTarget.getX(), aimTarget.getX())));
	        				aimTarget.setVisible(true);
	        			}else{
	        				defaultTarget.addAction(new FilterWrapper (new HorizontalMotion(0.6f, -enemyA.getWidth() + defaultTarget.getX(), defaultTarget.getX())));
	        				defaultTarget.setVisible(true);
	        			}
	        			// 10% chance, only while enemySprite is in state 0; setting state 1 keeps
	        			// it from being started again.
	        			if((Math.random() < 0.1f)&&(enemySprite.getState()==0)){	        				
	        				enemySprite.setState(1);
	        				enemySprite.addAction(new FilterWrapper (new HorizontalMotion(0.6f, -enemyA.getWidth() + aimTarget.getX(), aimTarget.getX())));
	        				enemySprite.setVisible(true);
	        			}
	        		}
	        	}));
	        	// Each delayed action is queued right after it is appended, by taking the last
	        	// element of the list.
	        	queueEffect((Effect) actionQueue.get(actionQueue.size()-1));
	        	// This stage, phase and sub-stage combination gets the choice prompt and, after
	        	// 3.4 s, the guided message sequence.
	        	if( ((configStore.stageId == 11)
	        		&& configStore.phase == 1 && configStore.subStage == 0)){
	        		showChoice(this);
	        		choiceMode = 1;	        		
	        	}
	        	
	        	actionQueue.add(new DelayedAction(3.4f, new TimerCallback() {
	        		@Override
	        		public void run(DelayedAction action) {
	        			// HP is reduced and saved together on the UI thread; no lower bound is
	        			// applied here.
	        			game.runOnUiThread(new Runnable(){
	        				@Override
	        				public void run(){
	        					gameData.hp -= configStore.damage;
			        			saveStore.save(gameData);
	        				}
	        			});

	        			baseSprite.setFrameSpec(GameDataTables.shortCycleLoopCopy);
	        			hpGauge.attach(backdropSprite);
	    				resultSprite.setVisible(true);
	        			
	    				if(  (configStore.stageId == 11)
	    	        			&& configStore.phase == 1 && configStore.subStage == 0  ){
	    					removeSprite(backLayer);
	    					for(Iterator it = activeSprites.iterator(); it.hasNext();){
	    						Sprite sp = (Sprite) it.next();
	    						removeSprite(sp);
	    					}
	    					finished = true;
	    					game.fadingOut = true;
	    					baseBar.setVisible(true);
	    					helperSprite = assetLoader.loadImage("pInfo");
	    					helperSprite.setPosition(440.0f, 300.0f);
	    					helperSprite.setFrameSpec(GameDataTables.fourFrameLoopB);
	    					helperSprite.setScale(1.9f);
	    					helperSprite.setZOrder(50);
	    					addChild(helperSprite);
	    					
	    					arrowSprite = assetLoader.loadPanel("yajirushi");
	    					// Centres the arrow over the first active sprite, so activeSprites
	    					// needs at least one element even after its sprites are removed.
	    					arrowSprite.setPosition(((Sprite) activeSprites.get(0)).getX()+((Sprite) activeSprites.get(0)).getWidth()/2.0f -arrowSprite.getWidth()/2.0f, 305.0f);
	    					arrowSprite.setZOrder(50);
	    					addChild(arrowSprite);
	    					arrowSprite.setRotation(180);
	    					arrowSprite.setVisible(false);
	    					arrowSprite.addAction(new LoopMotion(
	    							new MotionBase(
	    									new Action[]{
	    											new Pulse(1.2f),
	    											new CurveMotion(0.7f, arrowSprite.getX(), arrowSprite.getX(), arrowSprite.getY(), arrowSprite.getY(), 10.0f)
	    									}
	    					)));
	    					
	    					messages.add("戦闘開始です！");
	    					messages.add("武器ボタンを押すと\n攻撃します。");
	    					choiceButton = assetLoader.loadPanel("hukidashiDai2");
	            			choiceButton.setPosition(400.0f-choiceButton.getWidth()/2, 135.0f);
	            			choiceButton.setFlipped(true);
	            			choiceButton.setZOrder(40);
	            			addChild(choiceButton);
	            			
	            			attackIcon = assetLoader.loadPanel("kaiwa");
	            			attackIcon.setPosition(choiceButton.getWidth()-attackIcon.getWidth()- 30.0f,
	            					choiceButton.getHeight()- attackIcon.getHeight()-40.0f);
	            			attackIcon.setZOrder(51);
	            			choiceButton.addChild(attackIcon);
	            			attackIcon.addAction(new LoopMotion(
			    					new MotionBase(
			    							new Action[]{
			    									new Pulse(1.2f),
			    									new CurveMotion(0.7f, attackIcon.getX(), attackIcon.getX(), attackIcon.getY(), attackIcon.getY(), 5.0f)
			    							}
			    			)));
	    					
	            			Object defaultValue = TextLabel.DEFAULT_VALUE;
	            			dialogText = new TextLabel(0.0f, 100.0f, outlineFont,
		            				"", 80, new TextStyle(TextAlign.LEFT), viewport);
		            		dialogText.setColor(0.0f, 0.0f, 0.0f);
		            		dialogText.setZOrder(51);
		            		addChild(dialogText);
		            		
	    					messageIndex = 0;
	    					dialogText.setText((CharSequence) messages.get(messageIndex));
	    					String mstring = (String) dialogText.getText();
	    					// 行数に応じて吹き出し内の縦位置を合わせる
	    					switch(mstring.split("\\n").length){
	    					case 1:
	    						dialogText.setY(191.0f);
	    						break;
	    					case 2:
	    						dialogText.setY(175.0f);
	    						break;
	    					case 3:
	    						dialogText.setY(148.0f);
	    						break;
	    					}
	    					
	    					int len =0;
		            		for(String str :mstring.split("\\n")){
		            			if(len < str.length())
		            				len = str.length();
		            		}
		            		// Centres at x = 400 and shifts left 0.35 per character of the longest
		            		// line. Example: a 10-character line moves 3.5 to the left.
		            		dialogText.setX(400.0f-dialogText.getWidth()/2 - len*0.35f);

	    				}else
			        		autoPlay = false;
		            	refreshTweens();
	        		}
	        	}));
	        	List s = actionQueue;
	        	Effect effect;
	        	effect = (Effect) s.get(s.size()-1);
	        	queueEffect(effect);
	        	actionQueue.add(new DelayedAction(2.0f, new TimerCallback() {
	        			@Override
		        		public void run(DelayedAction action) {
		        		closing = true;
		        			// systemTime is captured from the setup frame, so units added later
		        			// are not dismissed here.
		        			for (int index = 0; index < systemTime; index++) {
				            	Panel panel2 = (Panel) unitList.get(index);
				    			panel2.dismiss();
				            }
		        		}
		        	}));
		        	List queue = actionQueue;
		        	Effect effect1;
		        	effect1 = (Effect) queue.get(queue.size()-1);
	        		queueEffect(effect1);
        	}else{
            for (i = 0; i < systemTime; i++){
            	panel = (Panel) unitList.get(i);
            	panel.dismiss();
            }
            // Any previous overlay is dismissed before a new one replaces it.
            if(actors != null){
            	actors.dismiss();
            	actors.present();
            }
            removeSprite(backLayer);
            // Full-screen 800x480 black overlay, starting fully transparent above the background
            // at z-order 30.
            actors = new ActorList(0.0f, 0.0f, 800.0f, 480.0f, viewport);
            actors.setBlend(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
    		actors.setColor(0.0f, 0.0f, 0.0f);
    		actors.setAlpha(0.0f);
    		actors.setZOrder(30);
    		assetLoader.register(actors);
    		addChild(actors);
    		
    		actors.addAction(new FilterWrapper(new ColorTint(1.0f, 1.0f, 0.0f)));
    		baseSprite.setX(650.0f);
    		baseSprite.setFrameSpec(GameDataTables.tenFrameLoop);
    		// Slides in from the right edge to x = 650 over 2 s.
    		baseSprite.addAction(new FilterWrapper(new HorizontalMotion(2.0f, 800.0f, baseSprite.getX())));
    		actionQueue.add(new DelayedAction(1.0f, new TimerCallback() {
    			@Override
    			public void run(DelayedAction action) {
    				actors.dismiss();
    			}
    		} ));
    		queueEffect((Effect) actionQueue.get(actionQueue.size()-1));
    		
    		defaultTarget.setVisible(true);
    		defaultTarget.setFrameSpec(GameDataTables.tenFrameLoop);
    		defaultTarget.addAction(new FilterWrapper(
    				new HorizontalMotion(2.0f, 0.0f - defaultTarget.getWidth(), defaultTarget.getX())));
    		actionQueue.add(new DelayedAction(2.0f, new TimerCallback() {
    			@Override
    			public void run(DelayedAction action) {
    				baseSprite.setFrameSpec(GameDataTables.shortCycleLoopCopy);
        			hpGauge.attach(backdropSprite);
    				resultSprite.setVisible(true);
    				
	        		autoPlay = false;
    			}
    		} ));
    		queueEffect((Effect) actionQueue.get(actionQueue.size()-1));
    		
    		actionQueue.add(new DelayedAction(2.0f, new TimerCallback() {
    			@Override
        		public void run(DelayedAction action) {
        			defaultTarget.setFrameSpec(GameDataTables.shortCycleLoopCopy);
        			baseSprite.setFrameSpec(GameDataTables.shortCycleLoopCopy);
        			hideSprite(backLayer);
        		}
        	}));
        	queueEffect((Effect) actionQueue.get(actionQueue.size()-1));
        	}
        }
	    float sysSpeed;
	    // Average frame time times 60, so 1.0 means 60 fps. Example: 60 frames of 0.0166667 s give
	    // fat = 1.0 and sysSpeed = 1.0; at 30 fps (0.0333 s) fat = 2.0 and sysSpeed = 2.0, so
	    // moves per frame double.
	    sysSpeed = fat / 60.0f * 100.0f / 1.6666666f;
	    boolean  flag;
	    // Background scrolling stops once the battle is over.
	    if(battleOver)
	    	flag=false;
	    else
	    	flag=true;
	    // 背景を横スクロールし、画面外に出たものを左側へ戻す
	    if(flag){
		    sprites[2].setX(sprites[2].getX()+baseScale);
		    sprites[1].setX(sprites[1].getX()+baseScale);
		    sprites[0].setX(sprites[0].getX()+baseScale);
		    if(sprites[0].getX()>800f){
		    	// A tile past x = 800 goes just left of the tile it trails, overlapping by 1
		    	// pixel. The chain is 0 behind 1, 1 behind 2 and 2 behind 0, and all tiles use the
		    	// width of sprites[0].
		    	sprites[0].setX(sprites[1].getX()-sprites[0].getWidth()+1);
		    }
		    if(sprites[1].getX()>800f){
		    	sprites[1].setX(sprites[2].getX()-sprites[0].getWidth()+1);
		    }
		    if(sprites[2].getX()>800f){
		    	sprites[2].setX(sprites[0].getX()-sprites[0].getWidth()+1);
		    }
		    // These layers move 2x and 4x as fast as the base tiles.
		    sprites[3].setX(sprites[3].getX()+2*baseScale);
		    sprites[4].setX(sprites[4].getX()+4*baseScale);
		    sprites[5].setX(sprites[5].getX()+4*baseScale);
		    if(sprites[3].getX()>800f){
		    	// Re-entering layers restart off the left edge with a 50% chance of being flipped.
		    	sprites[3].setX(-400f);
		    	int tmpInt = (int) (Math.random()*2);
		    	if(tmpInt ==  0)
		    		sprites[3].setFlipped(true);
		    	else 
		    		sprites[3].setFlipped(false);
		    }
		    if(sprites[4].getX()>800f){
		    	sprites[4].setX(-800f);
		    	int tmpInt = (int) (Math.random()*2);
		    	if(tmpInt ==  0)
		    		sprites[4].setFlipped(true);
		    	else 
		    		sprites[4].setFlipped(false);
		    }
		    if(sprites[5].getX()>800f){
		    	sprites[5].setX(-800f);
		    	int tmpInt = (int) (Math.random()*2);
		    	if(tmpInt ==  0)
		    		sprites[5].setFlipped(true);
		    	else 
		    		sprites[5].setFlipped(false);
		    }
	    }
	    if(!paused){
	        try {
			    for (Iterator autor = (Iterator) enemyActors.iterator(); autor.hasNext(); ) {
			        Panel panel2 = (Panel) autor.next();
			        // Only panels in state 1 move. Their speed is data[0] of the first child,
			        // scaled by sysSpeed, and they move left.
			        if (panel2.getState() == 1) {
			        	float[] values = (float[]) ((Panel)panel2.getChild(0)).getData();
			            float fev = values[0];
			            float enemyX = panel2.getX() - fev * sysSpeed;
			            panel2.setX(enemyX);
			        }
			    }
			    for (Iterator autor = (Iterator) effects.iterator(); autor.hasNext(); ) {
			        Panel panel2 = (Panel) autor.next();
			        if (panel2.getState() == 1) {
			        	float[] values = (float[]) ((Panel)panel2.getChild(0)).getData();
			            float fev = values[0];
			            float enemyX = panel2.getX() - fev * sysSpeed;
			            panel2.setX(enemyX);
			        }
			    }
		    }catch(Exception er){
		    	System.out.println(er.toString());
		    }
	    }
	}

}
