/*
 * Launches the app onto the main scene and checks what its buttons start: store, share and
 * developer-page intents, the statistics popup, the games screens, and the quit dialog. Shown
 * lists the text of the running scene's visible labels and the texture names of its visible
 * sprites. Popup keeps just one popup's labels, and Screen reads which games screen the last tap
 * started. The values to display are set straight into S.G fields before tapping.
 */
package com.braterix.Scene;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.braterix.GameHost;
import com.braterix.Assist.B;
import com.braterix.Assist.G;
import com.braterix.Assist.S;
import com.braterix.Popup.Popup_ud1b5uacc4;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.games.GamesScreen;
import com.vallenix.Framework.TextPref_UTF8;
import com.vallenix.Manager.AppManager;

import java.util.ArrayList;
import java.util.List;

import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCLabel;
import org.cocos2d.nodes.CCNode;
import org.cocos2d.nodes.CCSprite;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

public class MainSceneTest extends GameHost
{
	// What the running scene shows, in tree order: labels' text and sprites' image names.
	List<String> Shown(CCNode node, List<String> out)
	{
		// An invisible node hides its subtree, so its children are skipped too.
		if(!node.getVisible()) return out;
		if(node instanceof CCLabel) out.add(((CCLabel) node).getString());
		else if(node instanceof CCSprite && ((CCSprite) node).getTexture() != null) out.add(((CCSprite) node).getTexture().getName());
		for(CCNode child : node.getChildren()) Shown(child, out);
		return out;
	}

	List<String> Shown()
	{
		return Shown(CCDirector.sharedDirector().getRunningScene(), new ArrayList<String>());
	}

	String Screen()
	{
		// getNextStartedActivity removes the intent from Robolectric's queue, so each call reads
		// the next start, not the same one again.
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(GamesScreen.class.getName(), intent.getComponent().getClassName());
		return intent.getStringExtra(GamesScreen.EXTRA_SHOWS);
	}

	@Test
	public void LinksStartTheMarketTheShareChooserAndTheDeveloperPage()
	{
		launch();
		idle(3);
		tap(152, 596);
		assertEquals(Uri.parse(B.구글_마켓주소), shadowOf(activity).getNextStartedActivity().getData());
		tap(240, 596);
		Intent chooser = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		assertTrue(((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT).endsWith(B.구글_웹주소));
		tap(328, 596);
		assertTrue(shadowOf(activity).getNextStartedActivity().getDataString().startsWith("https://play.google.com/store/apps/dev?id="));
	}

	@Test
	public void StatisticsShowTheRecordsFromTheMainSceneAndTheGameMenu()
	{
		launch();
		idle(3);
		S.G.m_i승리기록 = 3;
		S.G.m_i패배기록 = 1;
		S.G.m_i최다연승 = 2;
		S.G.m_l최고획득점수 = 12;
		S.G.m_l최고획득금액 = 4500;
		// 3 wins out of 4 games show as 75.0%; points and money appear with their units.
		String records = "[통계, 1, 3승/1패, 75.0%, 12점, 4500냥, 2연승]";
		tap(286, 728);
		assertEquals(records, Popup(Popup_ud1b5uacc4.class));
		back();
		// deal starts a game, so the same popup can be opened from the game's menu with back and
		// 184, 294.
		deal(FLOOR, COM, USER, 39);
		back();
		tap(184, 294);
		assertEquals(records, Popup(Popup_ud1b5uacc4.class));
	}

	String Popup(Class<?> type)
	{
		for(CCNode node : S.SceneManager.GetScene().getChildren())
			if(type.isInstance(node))
			{
				List<String> labels = new ArrayList<String>();
				// Texture names end in .png, so skipping those keeps only the label text.
				for(String shown : Shown(node, new ArrayList<String>())) if(!shown.endsWith(".png")) labels.add(shown);
				return labels.toString();
			}
		return null;
	}

	@Test
	public void RankAndAchievementsOpenTheScreensAndRankClearsTheNewRecordMark()
	{
		// The save is written before launch, so the main scene starts with m_b신기록 true and shows
		// the mark.
		AppManager.SetMainActivity(Robolectric.buildActivity(Activity.class).get());
		TextPref_UTF8 save = new TextPref_UTF8("set.pref");
		save.ReadyWrite();
		save.WriteBoolean("m_b신기록", true);
		save.CommitWrite();

		launch();
		idle(3);
		assertTrue(Shown().contains("popup/mark_best.png"));
		tap(194, 728);
		assertEquals("achievements", Screen());
		tap(102, 728);
		assertEquals("leaderboard leaderboard_3", Screen());
		assertFalse(Shown().contains("popup/mark_best.png"));
		assertFalse(S.G.m_b신기록);
	}

	// 5 points at scale 2 and 100 a point win 1000; the first win keeps the best without the mark.
	@Test
	public void ARecordBreakingWinSetsTheMarkAndIsRegisteredAndTheMenuRankClearsIt()
	{
		startGame();
		Scene_Game scene = (Scene_Game) S.SceneManager.GetScene();
		G g = S.G;
		g.m_b총통 = g.m_b쓰리뻑 = false;
		g.m_i현재승리자 = 1;
		g.m_유저게임매니저.m_iScore = 5;
		g.m_유저게임매니저.m_lScale = 2;
		scene.fn_게임결과계산();
		assertEquals(1000, g.m_l최고획득금액);
		assertFalse(g.m_b신기록);
		// The first settled win unlocks achievement_01 on the client.
		scene.GooglePlayGameServiceLog();
		GoogleApiClient client = activity.getApiClient();
		assertTrue(client.m_Unlocked.contains("achievement_01"));
		// A second 1000 only equals the best, so the mark stays off.
		scene.fn_게임결과계산();
		assertFalse(g.m_b신기록);
		// 5 × 4 × 100 = 2000 beats the kept 1000, so the mark is set.
		g.m_유저게임매니저.m_lScale = 4;
		scene.fn_게임결과계산();
		assertEquals(2000, g.m_l최고획득금액);
		assertTrue(g.m_b신기록);

		scene.GooglePlayGameServiceLog();
		// Three results have been settled, so leaderboard_2 gets 3 and achievement_03 is stepped
		// to 3; leaderboard_3 takes the best money.
		assertEquals(Long.valueOf(3), client.m_Scores.get("leaderboard_2"));
		assertEquals(Long.valueOf(2000), client.m_Scores.get("leaderboard_3"));
		assertEquals(Integer.valueOf(3), client.m_Steps.get("achievement_03"));

		// Back opens the game menu, which shows the mark too; its leaderboards button at 184, 216
		// clears it, as the main scene's button does.
		back();
		assertTrue(Shown().contains("popup/mark_best.png"));
		tap(298, 216);
		assertEquals("achievements", Screen());
		tap(184, 216);
		assertEquals("leaderboards", Screen());
		assertFalse(Shown().contains("popup/mark_best.png"));
		assertFalse(g.m_b신기록);
	}

	@Test
	public void BackOnTheMainSceneAsksBeforeQuitting()
	{
		launch();
		idle(3);
		back();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("게임을 종료하시겠습니까?", shadowOf(dialog).getMessage());
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		// The idle lets the dialog's choice take effect before the checks.
		idle(0.1f);
		assertFalse(activity.isFinishing());
		assertEquals(2, S.SceneManager.GetSceneID());
		back();
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle(0.1f);
		assertTrue(activity.isFinishing());
	}
}
