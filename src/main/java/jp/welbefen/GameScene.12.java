package jp.welbefen;
import java.util.List;

public class GameScene extends q0.a_2 
	implements 
		c2.c_2.a_2, z1.b_2 
{
	
	private c2.c_2 closeButton;
	private c2.e_2 backLayer;
	private c2.e_2 frontLayer;
	private c2.e_2 msgBoxSub;
	private c2.e_2 msgBoxJuel;
	private c2.e_2 cursorMarker2;
	
	private g2.b_2 messageLabel;

	private g2.b_2 alternateMessageLabel;

	private g2.b_2 kakinCountLabel1;

	private g2.b_2 kakinCountLabel2;

	private g2.b_2 kakinCountLabel3;

	private g2.b_2 kakinCountLabel4;

	private g2.b_2 kakinCountLabel5;

	private c2.c_2 bgSpriteB;

	private c2.c_2 bgSpriteC;

	private c2.c_2 bgSpriteD;

	private c2.c_2 bgSpriteE;

	private c2.c_2 bgSpriteF;

	private List buttonList;
	private List eventQueue;
	
	private c2.c_2 bottomSprite;

	private c2.c_2 footerSprite;

	boolean needsRefresh;

	private List allSprites;

	private c2.c_2 backButton;

	List messageQueue;

	c2.c_2 frame;

	private c2.c_2 bgmOffIcon;

	Game activity;

	private int messageIndex;

	q0.b_2 assetLoader;

	private e1.a_2 bgm;

	private x1.a_2 backgroundPanel;

	private g1.a_2 backdrop;

	private g2.b_2 actionInfoLabel;

	private g2.b_2 actionPointShadow;

	private g2.b_2 fullRecoverLabel;

	public x1.a_2 connectingIcon;

	private int bonusValue;

	c2.e_2 backgroundGroup;

	public void initAudio() {
		e1.b_2.c("mfx/music/");
		g1.b_2.c("mfx/sound/");
		backdrop = assetLoader.j("btn.ogg");
		bgm = assetLoader.i("menu.ogg");
		bgm.i(true);
		
	}

	public void showPrimaryMenu(String message) {
		// Each show method makes exactly one of frontLayer, msgBoxSub and cursorMarker2 visible;
		// msgBoxJuel always stays hidden here.
		backgroundPanel.setVisible(true);
		frontLayer.setVisible(true);
		msgBoxSub.setVisible(false);
		msgBoxJuel.setVisible(false);
		cursorMarker2.setVisible(false);
		messageLabel.u1(message);
		// First coordinate is frontLayer.T() + (frontLayer.d1() - closeButton.d1()) / 2; e.g. T 0,
		// widths 400 and 100 give 150. The second is 10 short of frontLayer.f0() + c1() -
		// closeButton.c1().
		closeButton.B(frontLayer.T() + frontLayer.d1() / 2.0f - closeButton.d1() / 2.0f, frontLayer.f0() + frontLayer.c1() - closeButton.c1() - 10.0f);
		f1(closeButton);
		c1(closeButton);
		
		activity.C(new Runnable() {

			@Override
			public void run() {
				// Only children that are c2.c_2 go to f1; others are skipped.
				for (int i = 0; i < backLayer.x0(); i++) {
					if (backLayer.M(i) instanceof c2.c_2) {
						f1((c2.c_2)backLayer.M(i));
					}
				}			
			}
			
		});

		for (c2.c_2 sprite : (List<c2.c_2>) allSprites) {
			f1(sprite);
		}
	}
	
	public void showSecondaryMenu(String message) {
		backgroundPanel.setVisible(true);
		frontLayer.setVisible(false);
		msgBoxSub.setVisible(true);
		msgBoxJuel.setVisible(false);
		cursorMarker2.setVisible(false);
		alternateMessageLabel.u1(message);
		closeButton.B(msgBoxSub.T() + msgBoxSub.d1() / 2.0f - closeButton.d1() / 2.0f, msgBoxSub.f0() + msgBoxSub.c1() - closeButton.c1() - 10.0f);
		f1(closeButton);
		c1(closeButton);

		// Only this menu adds bottomSprite and footerSprite.
		c1(bottomSprite);
		c1(footerSprite);
		
		activity.C(new Runnable() {

			@Override
			public void run() {
				for (int i = 0; i < backLayer.x0(); i++) {
					if (backLayer.M(i) instanceof c2.c_2) {
						f1((c2.c_2)backLayer.M(i));
					}
				}			
			}
			
		});
		
		for (c2.c_2 sprite : (List<c2.c_2>) allSprites) {
			f1(sprite);
		}
	}
	
	public void showConnecting() {
		// The icon stays up until showRanking or showLoginError hides it. showRanking reads the
		// products that loadProducts fills.
		connectingIcon.setVisible(true);
		activity.billingHelper.loadProducts();
	}
	
	public void showRanking() {
		List rank = activity.billingHelper.products;
		// no product list available: fall back to the network message
		if (rank == null || rank.size() == 0) {
			showPrimaryMenu("ネットワーク接続を確認して\nください。");
			return;
		}
		
		backgroundPanel.setVisible(true);
		frontLayer.setVisible(false);
		msgBoxSub.setVisible(false);
		msgBoxJuel.setVisible(false);
		cursorMarker2.setVisible(true);
		// Unlike the two menus, this placement uses fixed offsets from cursorMarker2 rather than
		// centring.
		closeButton.B(cursorMarker2.T() + 28.0f, cursorMarker2.c1() - 74.0f);
		f1(closeButton);
		c1(closeButton);

		c1(bgSpriteB);
		c1(bgSpriteC);
		c1(bgSpriteD);
		c1(bgSpriteE);
		c1(bgSpriteF);

		rank = activity.billingHelper.products;
		if (rank != null && rank.size() > 0) {
			for (o0.a_2 entry : (List<o0.a_2>) activity.billingHelper.products) {
				if (entry.a.equals("jp.welbefen.rpg_100")) {
					// Rows sit 60 apart (19, 79, 139, 199, 259) at the same first coordinate. Ids
					// not listed are ignored, and a repeated id overwrites its label, so the last
					// entry wins.
					kakinCountLabel1.B(182.0f, 19.0f);
					// Six ideographic spaces make a blank first line, so entry.f always shows on
					// the second line.
					kakinCountLabel1.u1("\u3000\u3000\u3000\u3000\u3000\u3000\n" + entry.f);
				}
				if (entry.a.equals("jp.welbefen.rpg_200")) {
					kakinCountLabel2.B(182.0f, 79.0f);
					kakinCountLabel2.u1("\u3000\u3000\u3000\u3000\u3000\u3000\n" + entry.f);
				}
				if (entry.a.equals("jp.welbefen.rpg_300")) {
					kakinCountLabel3.B(182.0f, 139.0f);
					kakinCountLabel3.u1("\u3000\u3000\u3000\u3000\u3000\u3000\n" + entry.f);
				}
				if (entry.a.equals("jp.welbefen.rpg_500")) {
					kakinCountLabel4.B(182.0f, 199.0f);
					kakinCountLabel4.u1("\u3000\u3000\u3000\u3000\u3000\u3000\n" + entry.f);
				}
				if (entry.a.equals("jp.welbefen.rpg_1000")) {
					kakinCountLabel5.B(182.0f, 259.0f);
					kakinCountLabel5.u1("\u3000\u3000\u3000\u3000\u3000\u3000\n" + entry.f);
				}
			}
		}
		
		activity.C(new Runnable() {

			@Override
			public void run() {
				for (int i = 0; i < backLayer.x0(); i++) {
					if (backLayer.M(i) instanceof c2.c_2) {
						f1((c2.c_2)backLayer.M(i));
					}
				}			
			}
			
		});
		
		for (c2.c_2 sprite : (List<c2.c_2>) allSprites) {
			f1(sprite);
		}
		
		connectingIcon.setVisible(false);	
	}
	
	public void showLoginError() {
		connectingIcon.setVisible(false);	
		showPrimaryMenu("ネットワーク接続の確認と\nGoogle Playへのログインを\n確認してください。");
	}	
}
