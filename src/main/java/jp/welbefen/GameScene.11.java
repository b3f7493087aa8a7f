package jp.welbefen;

import java.util.Iterator;
import java.util.List;

import javax.microedition.khronos.opengles.GL10;

import app.input.AbstractKeyHandler;
import app.input.GameDataTables;
import app.input.ResourceLoader;
import data.ItemData;
import data.PlayerData;
import s1.i_2;
import s1.l_2;
import s1.o_2;
import s1.p_2;
import save.SaveManager;

/**
 * Each frame, update picks one timed sequence from currentStage, pendingItems and showMainPanel.
 * Stages 1–6 and 7–8 each stage sprites and a bubble, pending items play one at a time, and
 * otherwise there is a coin award.
 */
public class GameScene extends AbstractKeyHandler implements c2.c_2.a_2, z1.b_2{

	//============================================
	//フィールド
	Game activity;
	private int currentStage;//ゲーム全体の場面
	private int messageIndex;//吹き出しのメッセージの場面
	/**
	 * Despite its name, this holds a tick count.
	 */
	private long lastTickMillis;
	/**
	 * This is set when the third tick triggers a sequence. This method never clears it.
	 */
	private boolean inputLocked;
	private boolean paused;
	boolean finished;
	private boolean showMainPanel;

	//============================================
	//各シーンで使用する変数
	//メッセージ
	private List messageLines;
	private String[] labelTexts;

	private List pendingItems;
	private List allSprites;
	private List itemList;
	private List stageList;
	private List rewardList;

	//リソースと描画
	ResourceLoader assetLoader;
	c3.e_2 renderContext;
	private n2.b_2 itemFont;
	n2.b_2 fontDark;

	//データ
	PlayerData playerData;
	private SaveManager saveManager;

	private g1.a_2 audioManager;
	private i1.a_2 controller;
	private s2.e_2 hud;

	//スプライト
	private x1.a_2 backgroundPanel;
	private c2.e_2 listGroup;
	private c2.e_2 dialogRoot;
	private c2.e_2 hukidashiGroup;
	private c2.e_2 dialogFrame;
	private c2.e_2 backLayer;
	c2.e_2 headerSprite;
	c2.e_2 footerSprite;
	c2.a_2 characterSprite;
	private c2.a_2 portraitSprite;

	//ラベル
	private g2.b_2 dialogText;
	private g2.b_2 countValueLabel;
	private g2.b_2 coinLabel;
	private g2.b_2 itemCountLabel;
	private g2.b_2 titleLabel;
	private g2.b_2 levelLabel;
	private g2.b_2 scoreLabel;
	private g2.b_2 timeLabel;
	private g2.b_2 nameLabel;
	private g2.b_2 statusLabel;

	//ボタン
	private c2.c_2 menuButton;
	private c2.c_2 startButton;
	private c2.c_2 itemButton;
	private c2.c_2 shopButton;
	private c2.c_2 helpButton;
	private c2.c_2 optionButton;
	private c2.c_2 closeButton;
	private c2.c_2 nextButton;
	private c2.c_2 backButton;
	private c2.c_2 okButton;
	c2.c_2 titleButton;
	private c2.c_2 cancelButton;
	private c2.c_2 retryButton;
	private c2.c_2 soundButton;

	
	//============================================
	//毎フレーム実行するメソッド
	public void update(float dt) {

		//データの更新があった場合
		if(playerData.updated == true||showMainPanel==true||currentStage!=0){
			// This counts qualifying update calls, not milliseconds. The setup below runs only on
			// the third such call. This method never resets the counter, so later calls pass 3 and
			// do not repeat the setup.
			lastTickMillis++;
			if (lastTickMillis == 3) {
				inputLocked=true;
				
				//============================================
				//ステージ１～６の実行
				if(currentStage!=0&&currentStage<=6){
					dialogRoot.z(new s1.a_2(0.5f, 0, 1));
					final c2.a_2 vsSprite;
					vsSprite = assetLoader.loadAnimatedSprite("ryoshu");
					vsSprite.B(290, 200);
					dialogRoot.o0(vsSprite);
					vsSprite.w1(GameDataTables.ryoshuAnimation);
					vsSprite.O0(1.6f);
					vsSprite.z(new s1.a_2(0.5f, 0, 1));
					
					listGroup=assetLoader.loadSprite("btnRyoshu");
					listGroup.B(-10,-7);
					listGroup.S0(32);
					listGroup.O0(0.8f);
					dialogRoot.o0(listGroup);
					
					//敵の作成
					for(int i=0;i<6;i++){
						final c2.a_2 aku2 = assetLoader.loadAnimatedSprite("p"+(i+1));
						aku2.n1(true);
						aku2.z1(19);
						aku2.w1(GameDataTables.enemyAnimation);
						aku2.O0(1.6f);
						aku2.b(0);
						aku2.E(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
						dialogRoot.o0(aku2);
						switch (i) {
						case 0:
							aku2.B(160, 280);break;
						case 1:
							aku2.B(130, 300);break;
						case 2:
							aku2.B(220, 290);break;
						case 3:
							aku2.B(180, 310);break;
						case 4:
							aku2.B(140, 320);break;
						case 5:
							//p6
							aku2.B(230, 325);break;
						}

						// Enemy starts are staggered by 0.05 each, so with the 0.5 lead-in they
						// run from 0.5 for p1 to 0.75 for p6.
						float time=i*0.05f;
						s1.b_2 s0 = new s1.b_2(time+0.5f);
						//飛び跳ねる動き
						i_2 s1 = new i_2(0.8f, aku2.T(), aku2.T()+30, aku2.f0(), aku2.f0()-30);
						s1.a_2 s2 = new s1.a_2(0.2f, 0, 1);
						s1.f_2[] s01 = { s2, s1 };
						l_2 s3 = new l_2(s01);
						s1.f_2[] s00 = { s0, s3 };
						p_2 seq0 = new p_2(s00);
						aku2.z(seq0);
						

						// The per-enemy callbacks fire between 1.3 and 1.55, all before the bubble
						// scenario at 1.6.
						float time2=time+1.3f;
						o1.a_2 sub = new o1.a_2() {
							@Override
							public void a(o1.b_2 t) {
								aku2.z1(19);
							}
						};

						L0(new o1.b_2(time2, sub));
						
					}

					o1.a_2 scenario = new o1.a_2() {
						@Override
						public void a(o1.b_2 t) {
							//吹き出し本体の作成
							c2.e_2 hukidashi = assetLoader.loadSprite("hukidashiDai");
							hukidashi.B(dialogRoot.d1()/2-hukidashi.d1()/2,35);
							hukidashi.n1(true);
							dialogRoot.o0(hukidashi);
							
							//吹き出しの枠の作成
							dialogFrame =assetLoader.loadSprite("kaiwa");
							dialogFrame.B(hukidashi.d1()-dialogFrame.d1()-20,hukidashi.c1()-dialogFrame.c1()-40);
							hukidashi.o0(dialogFrame);
							
							s1.b_2 action1 = new s1.b_2(1.2f);
							s1.g_2 b1=new s1.g_2(0.7f,dialogFrame.T(),dialogFrame.T(),dialogFrame.f0(),dialogFrame.f0(),5);
							s1.f_2[] moukotuAction = {action1,b1};
							p_2 aAction=new p_2(moukotuAction);
							dialogFrame.z(new s1.h_2(aAction));
							
							dialogText=new g2.b_2(0,100,fontDark,"",80, new g2.c_2(i3.b_2.LEFT),renderContext);
							o0(dialogText);
							messageIndex=0;
							// messageLines must hold at least one entry, or get(0) throws.
							dialogText.u1((CharSequence) messageLines.get(messageIndex));
	
							//位置
							String textS=(String)dialogText.p1();
							String[] lines=textS.split("\\n");
							int lineNum=lines.length;	//行数を取得
							// Only one to four lines adjust the vertical offset. Five or more
							// lines keep the value given to the constructor.
							switch (lineNum) {
							case 1:
									dialogText.D(126);break;
								case 2:
										dialogText.D(112);break;
								case 3:
										dialogText.D(100);break;
								case 4:
										dialogText.D(87);break;
								default:
									break;
							}
							// This repeats the split above and is used only to find the longest
							// line length in characters.
							String[] lines2=textS.split("\\n");
							int lengthG = 0;
							for (String string : lines2) {
								if (lengthG < string.length()){ lengthG = string.length();}
							}
							//行の文字数が増えた分、ずらしていく
							dialogText.S(400 - dialogText.d1()/2-lengthG*0.35f);
						}
					};
					
					// 1.6 is later than the last enemy callback at 1.55.
					L0(new o1.b_2(1.6f, scenario));
					
					
					backgroundPanel.T0();
					activity.C(new Runnable() {
						@Override
						public void run() {
							for(int i=0;i<backLayer.x0();i++){
								if(backLayer.M(i) instanceof c2.c_2){
									f1((c2.c_2) backLayer.M( i));
								}
							}
						}
					});
					
					
					//画面押せなくする
					for(Iterator ite = allSprites.iterator(); ite.hasNext();){
						// Every element of allSprites must be a c2.c_2, or this cast throws.
						c2.c_2 s = (c2.c_2)ite.next();
						f1(s);
					}
					
					return;
				}
				else if(currentStage!=7&&currentStage!=8){
					
					// With no pending items, only the coin branch can run. If showMainPanel is
					// also false, the third tick passes with nothing shown.
					if(pendingItems.size()>0){

					activity.C(new Runnable() {
					@Override
						public void run() {
						for(int i=0;i<backLayer.x0();i++){
							if(backLayer.M(i) instanceof c2.c_2){
								f1((c2.c_2) backLayer.M( i));
							}
						 }
					   }
					});
					
					
					//画面押せなくする
					for(Iterator ite = allSprites.iterator(); ite.hasNext();){
						c2.c_2 s = (c2.c_2)ite.next();
						f1(s);
					}
					float delay=0;
					int count=0;
					for(Iterator ite = pendingItems.iterator(); ite.hasNext();){
						final ItemData item=(ItemData)ite.next();
						// item.category must be a valid index into itemPrefixes. The sprite name
						// is that prefix followed by item.number.
						final c2.e_2 aibouAnism=assetLoader.loadSprite(GameDataTables.itemPrefixes[item.category]+item.number);
						aibouAnism.B(300, 230);
						aibouAnism.E(GL10.GL_SRC_ALPHA,GL10.GL_ONE_MINUS_SRC_ALPHA);
						aibouAnism.O0(2);
						aibouAnism.b(0);
						backgroundPanel.o0(aibouAnism);

						final g2.b_2 nukikou;
						nukikou=new g2.b_2(70, 25, itemFont,"", 10, new g2.c_2(i3.b_2.LEFT),renderContext);
						nukikou.B(330, 150);
						backgroundPanel.o0(nukikou);
						nukikou.b(0);
						// Both leading operands are ints, so the count is summed before the string
						// is appended. With winCount 10 and three pending items the labels read 8,
						// 9 and 10.
						nukikou.u1(playerData.winCount-pendingItems.size()+count+1+"人抜き達成！");

						final g2.b_2 how=new g2.b_2(70, 25, itemFont,"", 15, new g2.c_2(i3.b_2.LEFT),renderContext);
						how.B(350, 220);
						backgroundPanel.o0(how);
						how.b(0);

						final g2.b_2 aiboumoji=new g2.b_2(70, 25, itemFont,"ゲット！", 4, new g2.c_2(i3.b_2.LEFT),renderContext);
						aiboumoji.B(360, 290);
						backgroundPanel.o0(aiboumoji);
						aiboumoji.b(0);

						// Each item starts 3 after the previous one (0.1, 3.1, 6.1, and so on).
						// Each item is removed 3 after it starts, so no two items are on screen at
						// once.
						delay=0.1f+count*3;
						o1.a_2 scene = new o1.a_2() {
							@Override
							public void a(o1.b_2 t) {

					          	how.u1(item.name);
					          	how.z(new s1.a_2(0.5f, 0, 1));
					          	nukikou.z(new s1.a_2(0.5f, 0, 1));
					          	aibouAnism.z(new s1.a_2(0.5f, 0, 1));
					          	aiboumoji.z(new s1.a_2(0.5f, 0, 1));


					          	
							    //パーティクルエミッタ生成//--------------------------------------
							    final t1.c_2 kirapano = new t1.c_2(new u1.c_2(400, 240,1),
							            200, 200,
							            50,
							            assetLoader.loadTexture("kira"), //パーティクルの画像
							            renderContext
							            ) ;
							    //パーティクルにアクタを装飾する//--------------------------------------
							    kirapano.X0(new v1.e_2(GL10.GL_SRC_ALPHA, GL10.GL_ONE)) ; //加算合成
							    kirapano.X0(new v1.h_2(-200, 200, -200, 200));
							    kirapano.X0(new v1.a_2(0, 100));
							    kirapano.X0(new w1.d_2(4));
							    kirapano.Y0(new w1.g_2(0, 3, 1.6f, 1.6f));
							    kirapano.Y0(new w1.a_2(0, 3, 1, 0));
							    kirapano.Y0(new w1.f_2(0, 3, 0, 180));
							    o0(kirapano) ;
							      //パーティクルエミッタを解除//--------------------------------------
							      o1.a_2 delete = new o1.a_2() {
							        public void a(o1.b_2 delayedAction) {
							          aibouAnism.v0();
							          nukikou.v0();
							          how.v0();
							          aiboumoji.v0();

							          kirapano.v0() ;
							          kirapano.p0(); //エミッタを破棄
							        }
							      } ;
							      //エミッタの生存期間を決めて解除する//--------------------------------------
							      L0(new o1.b_2(3, delete)) ; //3秒後に本体を破棄
							      
							}
						};
						L0(new o1.b_2(delay, scene));
						
						count++;
					}
					
					
					//アイテム消す
					o1.a_2 deleteItems = new o1.a_2() {
				        public void a(o1.b_2 delayedAction) {
				        	backgroundPanel.setVisible(false);
				        	for(Iterator ite = allSprites.iterator(); ite.hasNext();){
								c2.c_2 s = (c2.c_2)ite.next();
								 c1(s);
							 }
							 activity.C(new Runnable() {
									@Override
									public void run() {
										for(int i=0;i<backLayer.x0();i++){
											if(backLayer.M(i) instanceof c2.c_2){
												f1((c2.c_2) backLayer.M( i));
												c1((c2.c_2) backLayer.M( i));
									
											}
										}
								   }
									});
				        }
				    } ;
				    // After the loop, delay holds the last item's start time, so this runs
				    // together with the last item's removal. With three items that is at 9.1.
				    L0(new o1.b_2(delay+3, deleteItems)) ; 
				      
					
				    // The updated flag is cleared only on this path.
				    playerData.updated=false;
					return;
					} 
 
				//============================================
				//コイン獲得=============================
					else if(showMainPanel==true){
						// The flag is cleared before the animation is scheduled, so this branch
						// cannot be chosen again while it runs.
						showMainPanel=false;
						
						activity.C(new Runnable() {
							@Override
							public void run() {
								for(int i=0;i<backLayer.x0();i++){
									if(backLayer.M(i) instanceof c2.c_2){
										f1((c2.c_2) backLayer.M( i));
									}
								}
						   }
					 });

						for(Iterator ite = allSprites.iterator(); ite.hasNext();){
							c2.c_2 s = (c2.c_2)ite.next();
							 f1(s);
						 }
						
						final c2.e_2 login = assetLoader.loadSprite("login");
						login.B(400-login.d1()/2, 240-login.c1()/2);
						backgroundPanel.o0(login);
						login.S0(2);
						
						s1.f_2[] gorgeous0 = {
								  new s1.a_2(1, 0, 1),
								  new o_2(1, 2, 1.5f),
								};
						l_2 gor0 = new l_2(gorgeous0);
						s1.b_2 gorgeous1 = new s1.b_2(3);
						s1.f_2[] gorgeousSet = {
								  new s1.a_2(1, 1, 0),
								  new o_2(1, 1.5f, 30),
								};
						l_2 gor=new l_2(gorgeousSet);
						
						s1.f_2[] complete = {
								  gor0,
								  gorgeous1,
								  gor
								};
						
						// The three steps last 1, 3 and 1, a total of 5. The callback below is
						// scheduled at 4+1 to match.
						p_2 cmpGrp=new p_2(complete);
						login.z(cmpGrp);
				        
						o1.a_2 t4 = new o1.a_2() {
				            public void a(o1.b_2 delayedAction) {
				              login.v0();
								backgroundPanel.setVisible(false);
				              	
								//データへコイン１０枚追加する
								playerData.coins+=10;
								//セーブデータ更新
								saveManager.save(playerData);
								//ラベルの更新
								countValueLabel.u1(playerData.coins+" 個");
								// Both labels copy the count label's text, so all three show the
								// same "N 個".
								coinLabel.u1(countValueLabel.p1());
								itemCountLabel.u1(countValueLabel.p1());
								for(Iterator ite = allSprites.iterator(); ite.hasNext();){
									c2.c_2 s = (c2.c_2)ite.next();
									 c1(s);
								 }
								 activity.C(new Runnable() {
										@Override
										public void run() {
											for(int i=0;i<backLayer.x0();i++){
												if(backLayer.M(i) instanceof c2.c_2){
													f1((c2.c_2) backLayer.M( i));
													c1((c2.c_2) backLayer.M( i));
										
												}
											}
									   }
										});
				            }
				          };
				          // 本体の終わるタイミングで実行させる.
				          L0(new o1.b_2(4+1, t4));
					    return;
					}	
				}
				else{
					//============================================
					//ステージ７・８の実行
						dialogRoot.z(new s1.a_2(0.5f, 0, 1));
						listGroup=assetLoader.loadSprite("btnRyoshu");
						listGroup.B(-10,-7);
						listGroup.S0(32);
						listGroup.O0(0.8f);
						dialogRoot.o0(listGroup);
						
						for(int i=0;i<6;i++){
						final c2.a_2 reimen = assetLoader.loadAnimatedSprite("p"+(i+1));
						reimen.z1(1);
						// Frame times grow by 30 per sprite, from 600 for p1 to 750 for p6. The
						// four times pair one-to-one with the frame order 0,1,2,1.
						final long[] reiTime=new long[]{600+i*30,600+i*30,600+i*30,600+i*30};
						final int[] reiResource=new int[]{0,1,2,1};
						reimen.w1(new c2.b_2(reiTime, reiResource, 9999));
						reimen.O0(1.6f);
						dialogRoot.o0(reimen);
						switch (i) {
						case 0:
							reimen.B(330, 225);break;
						case 1:
							reimen.B(230, 195);break;
						case 2:
							reimen.B(320, 190);break;
						case 3:
							reimen.B(285, 210);break;
						case 4:
							reimen.B(245, 220);break;
						case 5:
							//p6
							reimen.B(265, 180);break;
						}
						
						// This is kept separate from the position switch. It passes the values
						// 2,2,1,2,3,1 for p1 to p6.
						switch (i) {
						case 0:
							reimen.S0(2);break;
						case 1:
							reimen.S0(2);break;
						case 2:
							reimen.S0(1);break;
						case 3:
							reimen.S0(2);break;
						case 4:
							reimen.S0(3);break;
						case 5:
							//p6
							reimen.S0(1);break;
						}
						}//<===for
						dialogRoot.T0();
						
						
						//スートラ------------------------------------------------
						portraitSprite = assetLoader.loadAnimatedSprite("sutera");
						portraitSprite.B(150, 310);
						dialogRoot.o0(portraitSprite);
						portraitSprite.w1(GameDataTables.suteraAnimation);
						portraitSprite.O0(1.6f);
						portraitSprite.b(0);
						portraitSprite.E(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
						
						s1.b_2 action0 = new s1.b_2(0.5f);

						//飛び跳ねる動き
						i_2 action1 = new i_2(0.8f, portraitSprite.T(), portraitSprite.T()+30, portraitSprite.f0(), portraitSprite.f0()-30);
						s1.a_2 action2 = new s1.a_2(0.2f, 0, 1);
						s1.f_2[] amaAction = { action2, action1 };
						l_2 mAction = new l_2(amaAction);
						s1.f_2[] amaAction2 = { action0, mAction };
						p_2 aAction = new p_2(amaAction2);
						portraitSprite.z(aAction);
						
						o1.a_2 gyoza = new o1.a_2() {
							@Override
							public void a(o1.b_2 t) {
								portraitSprite.z1(4);
							}
						};
						// This fires at 1.3, before the bubble callback at 1.6.
						L0(new o1.b_2(1.3f, gyoza));	
						
						//吹き出しを出す
						o1.a_2 effectIce = new o1.a_2() {
							@Override
							public void a(o1.b_2 t) {
								//=============================================
								//吹き出し本体の作成
								hukidashiGroup = assetLoader.loadSprite("hukidashiDai");
								hukidashiGroup.n1(true);
								hukidashiGroup.O0(0.8f);
								
								hukidashiGroup.B(-5, 135);
								dialogRoot.o0(hukidashiGroup);
								
								//吹き出しの枠の作成
								dialogFrame =assetLoader.loadSprite("kaiwa");
								dialogFrame.B(hukidashiGroup.d1()-dialogFrame.d1()-20,hukidashiGroup.c1()-dialogFrame.c1()-40);
								hukidashiGroup.o0(dialogFrame);
								
								s1.b_2 action1 = new s1.b_2(1.2f);
								s1.g_2 b1=new s1.g_2(0.7f,dialogFrame.T(),dialogFrame.T(),dialogFrame.f0(),dialogFrame.f0(),5);
								s1.f_2[] moukotuAction = {action1,b1};
								p_2 aAction=new p_2(moukotuAction);
								dialogFrame.z(new s1.h_2(aAction));
								//=============================================
								
								dialogText=new g2.b_2(0,100,fontDark,"",80, new g2.c_2(i3.b_2.LEFT),renderContext);
								o0(dialogText);
								messageIndex=0;
								dialogText.u1((CharSequence) messageLines.get(messageIndex));
								
								//配置場所の決定
								String textS=(String)dialogText.p1();
								String[] lines=textS.split("\\n");
								String[] lines2=textS.split("\\n");
								int lengthG = 0;
								for (String string : lines2) {
									if (lengthG < string.length()){ lengthG = string.length();}
								}
								int lineNum=lines.length;	//行数を取得
								
							
								// Each offset is the stage 1–6 value plus 135, the same amount
								// hukidashiGroup sits lower than the stage 1–6 bubble's 35.
								switch (lineNum) {
								case 1:
										dialogText.D(261);break;
									case 2:
											dialogText.D(247);break;
									case 3:
											dialogText.D(235);break;
									case 4:
											dialogText.D(222);break;
									default:
										break;
								}
								// The centre is 203 here, against 400 in stages 1–6. The
								// per-character shift is the same 0.35.
								dialogText.S(203 - dialogText.d1()/2-lengthG*0.35f);
							}
						};
						L0(new o1.b_2(1.6f, effectIce));
						
						backgroundPanel.T0();
						activity.C(new Runnable() {
							@Override
							public void run() {
								for(int i=0;i<backLayer.x0();i++){
									if(backLayer.M(i) instanceof c2.c_2){
										f1((c2.c_2) backLayer.M( i));
									}
								}
						   }
							});
						
						
						//画面押せなくする
						for(Iterator ite = allSprites.iterator(); ite.hasNext();){
							c2.c_2 s = (c2.c_2)ite.next();
							f1(s);
						}
				}
			}
		}
	}



}
