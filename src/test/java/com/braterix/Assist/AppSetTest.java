/*
 * Writes the server's answers as files under a temporary folder, starts WebServer over that
 * folder, and launches the app. It then polls until AppSet raises the flag for the fetch in
 * question before checking the dialog or popup that appeared. Each notice test changes one field
 * of NOTICE: exposure off, the title tag removed, or the version set to 227. The cross test serves
 * twelve entries and marks one as installed. ServerDownShowsNothing starts no server and still
 * expects the main scene.
 */
package com.braterix.Assist;

import static android.content.DialogInterface.BUTTON_NEGATIVE;
import static android.content.DialogInterface.BUTTON_POSITIVE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.pm.PackageInfo;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageButton;
import android.widget.PopupWindow;

import com.braterix.AppHost;
import com.braterix.gostop_free.R;
import com.sun.net.httpserver.HttpsServer;

import example.WebServer;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** The notice and the cross popup, fetched at launch from the stand-in server (stubs/example). */
public class AppSetTest extends AppHost
{
	/**
	 * Tagged fields: 노출 1 shows it, 제목 and 내용 become title and message, and 버튼개수 2 gives a close
	 * button and a second button that opens 버튼2링크.
	 */
	static final String NOTICE = "{노출}1{/노출}{버전}228{/버전}{제목}알림{/제목}{내용}새 버전이 나왔습니다{/내용}{버튼개수}2{/버튼개수}"
		+ "{버튼1}닫기{/버튼1}{버튼2}받기{/버튼2}{버튼2링크}market://details?id=new{/버튼2링크}";

	/**
	 * JUnit makes a fresh folder for each test and deletes it afterwards, so served files never
	 * carry over between tests.
	 */
	@Rule public TemporaryFolder folder = new TemporaryFolder();
	HttpsServer server;

	@After
	public void stopServer()
	{
		// Null when a test launched without serving anything, as ServerDownShowsNothing does.
		if(server != null) server.stop(0);
	}

	void serve(String path, byte[] data) throws Exception
	{
		// Parent folders are created so nested paths like options.example/103/notice can be
		// written.
		File file = new File(folder.getRoot(), path);
		file.getParentFile().mkdirs();
		Files.write(file.toPath(), data);
	}

	void launchServed() throws Exception
	{
		// The server starts before launch because the fetches begin at launch.
		server = WebServer.Start(folder.getRoot());
		launch();
	}

	// The fetches run on their own threads in real time, while the main looper's clock moves on.
	void await(BooleanSupplier done) throws Exception
	{
		// At most 500 rounds of 50 ms looper time plus 20 ms real sleep, so about 10 s of real
		// time. A last 0.1 s then lets the main thread show what the fetch posted.
		for(int i = 0; i < 500 && !done.getAsBoolean(); i++)
		{
			idle(0.05f);
			Thread.sleep(20);
		}
		idle(0.1f);
	}

	AlertDialog notice(String text) throws Exception
	{
		serve("options.example/103/notice", text.getBytes(StandardCharsets.UTF_8));
		launchServed();
		// If the flag never turns true, the wait ends at its cap, and the result is whatever
		// dialog is latest, or null when none was made.
		await(() -> AppSet.GetInstance().m_b공지설정);
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	@Test
	public void NoticeWithTwoButtonsOpensItsLink() throws Exception
	{
		AlertDialog dialog = notice(NOTICE);
		assertTrue(dialog.isShowing());
		assertEquals("알림", shadowOf(dialog).getTitle());
		assertEquals("새 버전이 나왔습니다", shadowOf(dialog).getMessage());
		assertEquals("닫기", dialog.getButton(BUTTON_NEGATIVE).getText());
		assertEquals("받기", dialog.getButton(BUTTON_POSITIVE).getText());
		// The positive button is 받기, the one carrying the link.
		dialog.getButton(BUTTON_POSITIVE).performClick();
		idle(0.1f);
		assertEquals("market://details?id=new", shadowOf(activity).getNextStartedActivity().getDataString());
	}

	@Test
	public void NoticeOffShowsNone() throws Exception
	{
		assertNull(notice(NOTICE.replace("{노출}1", "{노출}0")));
	}

	@Test
	public void NoticeWithoutTitleShowsNone() throws Exception
	{
		// Only the opening 제목 tag is removed, leaving 알림{/제목} without its opener.
		assertNull(notice(NOTICE.replace("{제목}", "")));
	}

	@Test
	public void NoticeForThisVersionShowsNone() throws Exception
	{
		assertNull(notice(NOTICE.replace("228", "227")));
	}

	// Of twelve apps, app0 is installed and only app1 has a rate.
	@Test
	public void CrossShowsTheAppNotInstalled() throws Exception
	{
		String cross = "{TotalCross}12{/TotalCross}";
		// %1$d reuses i, so entry i gets appi.png, com.example.appi and its own link. Only i = 1
		// gets rate 1; every other rate is 0.
		for(int i = 0; i < 12; i++)
			cross += String.format("{CrossID_%d}app%d.png{/CrossID_%1$d}{CrossPackage_%1$d}com.example.app%1$d{/CrossPackage_%1$d}"
				+ "{CrossLink_%1$d}market://details?id=app%1$d{/CrossLink_%1$d}{CrossRate_%1$d}%d{/CrossRate_%1$d}", i, i, i == 1 ? 1 : 0);
		serve("cross.example/ads/gostop1_100/cross_setting.txt", cross.getBytes(StandardCharsets.UTF_8));
		// Only app1's image is served, using the bytes of the app's own icon.
		serve("cross.example/ads/gostop1_100/app1.png", Files.readAllBytes(Paths.get("src/main/res/drawable/icon.png")));
		PackageInfo installed = new PackageInfo();
		installed.packageName = "com.example.app0";
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(installed);

		launchServed();
		await(() -> AppSet.GetInstance().m_bLoadCross);
		PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		assertTrue(popup.isShowing());
		ImageButton image = popup.getContentView().findViewById(R.id.image);
		// A BitmapDrawable shows that the served image was fetched and set.
		assertTrue(image.getDrawable() instanceof BitmapDrawable);
		image.performClick();
		assertEquals("market://details?id=app1", shadowOf(activity).getNextStartedActivity().getDataString());
	}

	@Test
	public void ServerDownShowsNothing() throws Exception
	{
		launch();
		// No server is running, so the fetches fail. The real 500 ms sleep gives their threads
		// time to fail before the looper moves on 3 s.
		Thread.sleep(500);
		idle(3);
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		assertNull(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow());
		// Start-up still reaches scene 2 despite the failed fetches.
		assertEquals(2, S.SceneManager.GetSceneID());
	}
}
