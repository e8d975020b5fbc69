/*
 * Fetches two tagged text files when the singleton is created with an activity: a notice and a
 * cross-app list. Each value sits between {key} and {/key} and is pulled out by FindKeyValue.
 * Notice fields are kept as strings and checked by fn_공지사항보기, which shows a one- or two-button
 * dialog once. Cross entries fill parallel arrays. ShowCross picks an uninstalled entry at random,
 * weighted by rate, stores its index in m_iCrossID, and builds a full-screen popup on the UI
 * thread whose image click opens that entry's link.
 */
package com.braterix.Assist;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import androidx.annotation.Nullable;

import com.vallenix.Framework.Dialog;
import com.vallenix.Framework.NetworkStatus;
import com.vallenix.Framework.WebTask;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.braterix.gostop_free.R;

import java.util.Random;

public class AppSet
{
	private static AppSet m_instance = null;

	public static AppSet GetInstance()
	{
        if (m_instance == null)
        	 m_instance = new AppSet();

        return m_instance;
	}

	/**
	 * Must run before the other methods, since the web tasks, dialogs and popup all use
	 * m_Activity.
	 */
	public void onCreate(Activity activity)
	{
		m_Activity = activity;

		fn_설정가져오기();
	}

	private void fn_설정가져오기()
	{
		// Without a connection neither request is made, so neither the notice nor the cross popup
		// can appear from this call.
		if(!NetworkStatus.isConnected(S.MainActivity))
		{
			return;
		}

        WebTask webTask = new WebTask(m_Activity);

        webTask.Get(B.공지사항주소, new WebTask.StringListener() {
            @Override
            public void onComplete(String response) {
                if (S.U.IsStringEmptyOrNull(response)) return;

                try {
                    // A missing tag leaves that field null, and fn_공지사항보기 then returns without
                    // showing anything.
                    노출 = FindKeyValue(response, "{노출}", "{/노출}");
                    버전 = FindKeyValue(response, "{버전}", "{/버전}");
                    제목 = FindKeyValue(response, "{제목}", "{/제목}");
                    내용 = FindKeyValue(response, "{내용}", "{/내용}");

                    버튼개수 = FindKeyValue(response, "{버튼개수}", "{/버튼개수}");
                    버튼1 = FindKeyValue(response, "{버튼1}", "{/버튼1}");

                    버튼2 = FindKeyValue(response, "{버튼2}", "{/버튼2}");
                    버튼2링크 = FindKeyValue(response, "{버튼2링크}", "{/버튼2링크}");

                    m_b공지설정 = true;
                    // The main scene's onEnter asked before the settings arrived: show it now.
                    fn_공지사항보기();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // Independent of the notice request, so the two callbacks may complete in either order.
        new WebTask(m_Activity).Get(크로스설정주소, new WebTask.StringListener() {
            @Override
            @SuppressLint("DefaultLocale")
            public void onComplete(String response) {
                if (S.U.IsStringEmptyOrNull(response)) return;

                try {
                    // A missing tag makes parseInt receive null and a non-numeric value fails too.
                    // Both throw NumberFormatException, and the catch resets the count to 0.
                    m_iTotalCross = FindKeyIntValue(response, "{TotalCross}", "{/TotalCross}");
                    if (m_iTotalCross < 1) return;

                    // The arrays are sized from the count before they are filled, so an exception
                    // partway through the loop leaves them half-filled. The catch's reset to 0
                    // keeps GetCrossPackageCheck from reading them.
                    m_sCrossAppID = new String[m_iTotalCross];
                    m_sCrossAppPackage = new String[m_iTotalCross];
                    m_sCrossLink = new String[m_iTotalCross];
                    m_iCrossRate = new int[m_iTotalCross];

                    for (int i = 0; i < m_iTotalCross; i++) {
                        // For i = 2 the format yields the tags {CrossID_2} and {/CrossID_2}, so
                        // entries are numbered from 0.
                        m_sCrossAppID[i] = FindKeyValue(response, String.format("{CrossID_%d}", i), String.format("{/CrossID_%d}", i));
                        m_sCrossAppPackage[i] = FindKeyValue(response, String.format("{CrossPackage_%d}", i), String.format("{/CrossPackage_%d}", i));
                        m_sCrossLink[i] = FindKeyValue(response, String.format("{CrossLink_%d}", i), String.format("{/CrossLink_%d}", i));
                        // A missing or non-numeric rate throws here; the catch then leaves no
                        // cross app to pick.
                        m_iCrossRate[i] = FindKeyIntValue(response, String.format("{CrossRate_%d}", i), String.format("{/CrossRate_%d}", i));
                    }
                    // Likewise for the cross popup, which the main scene's onEnter asked for too early.
                    ShowCross();
                } catch (Exception e) {
                    e.printStackTrace();
                    m_iTotalCross = 0;
                }
            }
        });
	}

	/**
	 * Only the first opening tag counts, and the closing tag is searched for after it. For text
	 * {버전}12{/버전} this returns "12". Adjacent tags return an empty string, and either tag missing
	 * returns null.
	 */
	private String FindKeyValue(String text, String firstText, String lastText)
	{
		int pos = text.indexOf(firstText);
		if (pos == -1) return null;
		pos += firstText.length();
		int pos2 = text.indexOf(lastText, pos);
		if (pos2 == -1) return null;

		return text.substring(pos, pos2);
	}

	/**
	 * Throws NumberFormatException on a missing tag or non-numeric text; both callers rely on
	 * their catch blocks.
	 */
	private int FindKeyIntValue(String text, String firstText, String lastText)
	{
		return Integer.parseInt(FindKeyValue(text, firstText, lastText));
	}

	// 공지설정 가져온 후 실행되어야 함.
	public void fn_공지사항보기() 
    {
		// Set only after a dialog is shown, so each early return below leaves a later call free to
		// retry.
		if (m_b공지사항) return; // pass if it made

		if (S.U.IsStringEmptyOrNull(노출)) return;

		try {
			int 노출값 = Integer.parseInt(노출);
			// IntValueErrorCheck returns true when the value is out of range, so only 0 or 1
			// passes, and 0 hides the notice.
			if (IntValueErrorCheck(노출값, 0, 1)) return;
			if (노출값 == 0) return;

			if (S.U.IsStringEmptyOrNull(제목)) return;
			if (S.U.IsStringEmptyOrNull(내용)) return;
			if (S.U.IsStringEmptyOrNull(버튼개수)) return;
			if (S.U.IsStringEmptyOrNull(버튼1)) return;

			int 버전값 = 0;
			// An empty 버전 leaves 0, which skips the installed-version comparison below.
			if (!S.U.IsStringEmptyOrNull(버전)) 버전값 = Integer.parseInt(버전);

            int 버튼개수값 = Integer.parseInt(버튼개수);
            if (IntValueErrorCheck(버튼개수값, 1, 2)) return;

            if (버튼개수값 == 2) {
                if (S.U.IsStringEmptyOrNull(버튼2)) return;
                if (S.U.IsStringEmptyOrNull(버튼2링크)) return;
            }

            // Shows only to older installs: with 버전 "228" an installed versionCode of 227 shows
            // the dialog, while 228 returns. A lookup failure throws NameNotFoundException into
            // the catch.
            if (버전값 > 0) {
                int 현재버전값 = m_Activity.getPackageManager().getPackageInfo(m_Activity.getPackageName(), PackageManager.GET_META_DATA).versionCode;

                if (현재버전값 >= 버전값) return;
            }

            if (버튼개수값 == 2) {
                ShowDialog2();
            } else {
                ShowDialog1();
            }

            m_b공지사항 = true;

        } catch(Exception e) {
			e.printStackTrace();
        }
	}

	private void ShowDialog1() {
        Dialog.Show(제목, 내용, 버튼1, null);
    }

    /**
     * Only 버튼2 gets a listener, which opens 버튼2링크 with ACTION_VIEW; 버튼1 is passed with none.
     */
    private void ShowDialog2() {
        DialogInterface.OnClickListener clickListener1 = new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                Intent webIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(버튼2링크));
                m_Activity.startActivity(webIntent);
            }
        };

        Dialog.Show(제목, 내용, 버튼2, 버튼1, clickListener1, null);
    }

    /**
     * Both bounds are inclusive.
     */
    private boolean IntValueErrorCheck(int intValue, int min, int max) {
		return (intValue < min || intValue > max);
	}

	// ==============================================================================
	// 크로스
	// ==============================================================================

	// 크로스 식별 변수
	String 크로스설정주소 = "https://cross.example/ads/gostop1_100/cross_setting.txt";
	/**
	 * The image URL is this base with the chosen entry's cross ID appended.
	 */
	String 크로스이미지주소 = "https://cross.example/ads/gostop1_100/";

	/**
	 * Written by GetCrossID and read later by makePopupView and the image click, so it must hold a
	 * valid index before the popup is built.
	 */
	int m_iCrossID = -1;
	int m_iTotalCross = 0;
	String[] m_sCrossAppID;
	String[] m_sCrossAppPackage;
	String[] m_sCrossLink;
	int[] m_iCrossRate;
	/**
	 * Set by the Glide listener, so a click opens the link only once the image has loaded and
	 * otherwise closes the popup.
	 */
	boolean m_bLoadCross = false;

    public boolean m_b공지설정;
    public boolean m_b공지사항;

    public String 노출;
    public String 버전;
    public String 제목;
    public String 내용;
    public String 버튼개수;
    public String 버튼1;
    public String 버튼2;
    public String 버튼2링크;

    // 설치되지 않은 크로스 앱 중 비율에 따라 하나를 골라 인덱스를 리턴함. 없으면 -1.
    public int GetCrossPackageCheck() {
        // Weighted pick. With entry 0 at rate 30 and uninstalled, entry 1 installed, and entry 2
        // at rate 70 and uninstalled, the candidates are [0, 2] with a total of 100. A pick of 0
        // to 29 returns 0, and 30 to 99 returns 2.
        if (m_iTotalCross < 1) return -1;

        // One place for each entry, installed or not.
        int[] candidates = new int[m_iTotalCross];
        int count = 0;
        int totalRate = 0;

        for (int i = 0; i < m_iTotalCross; i++) {
            String packageName = m_sCrossAppPackage[i];
            if (!S.U.CheckInstallPackage(packageName)) {
                candidates[count] = i;
                totalRate += m_iCrossRate[i];
                count++;
            }
        }

        if (count < 1) return -1;

        int pick = new Random().nextInt(totalRate);
        int rateSum = 0;
        for (int i = 0; i < count; i++) {
            int index = candidates[i];
            rateSum += m_iCrossRate[index];
            if (pick < rateSum) return index;
        }

        return -1;
    }

    public int GetCrossID() {
        // Offline returns -1 without touching m_iCrossID.
        if (!NetworkStatus.isConnected(S.MainActivity)) return -1;

        m_iCrossID = GetCrossPackageCheck();
        return m_iCrossID;
    }

    public void ShowCross() {
        if (!NetworkStatus.isConnected(S.MainActivity)) return;
        // This call stores m_iCrossID before the popup is posted, and the Runnable reads it later
        // on the UI thread.
        if (GetCrossID() < 0) return;

        m_Activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                makePopupView();
            }
        });
    }

    private void makePopupView() {
        LayoutInflater layoutInflater = (LayoutInflater) m_Activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The PopupWindow shows only the inner linear_layout view, not the whole inflated layout.
        final LinearLayout actualLayout = (LinearLayout) layoutInflater.inflate(R.layout.cross_portrait, null);
        final View viewToSlide = actualLayout.findViewById(R.id.linear_layout);
        String adID = m_sCrossAppID[m_iCrossID];

        ImageButton top = (ImageButton) actualLayout.findViewById(R.id.image_top);
        top.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                m_popupWindow.dismiss();
            }
        });

        ImageButton img = (ImageButton)actualLayout.findViewById(com.vallenix.ads.R.id.image);
        // Both listener callbacks return false, so Glide still puts the placeholder, error or
        // loaded drawable into img itself.
        Glide.with(m_Activity)
                .load(크로스이미지주소 + adID)
                .placeholder(R.drawable.loading)
                .error(R.drawable.error)
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        m_bLoadCross = false;
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        m_bLoadCross = true;
                        return false;
                    }
                })
                .into(img);

        img.setOnClickListener(new View.OnClickListener() { // 이미지 클릭처리
            @Override
            public void onClick(View view) {
                if (m_bLoadCross) {
                    String link = m_sCrossLink[m_iCrossID];

                    S.U.CallWebBrowser(link);
                } else {
                    m_popupWindow.dismiss();
                }
            }
        });

        final View parent = m_Activity.findViewById(android.R.id.content).getRootView();

        // A focusable full-screen window; both click handlers dismiss it through m_popupWindow.
        m_popupWindow = new PopupWindow(viewToSlide, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);

        m_popupWindow.showAtLocation(parent, Gravity.CENTER, 0, 0);

        // Runs after showAtLocation because the container only carries WindowManager.LayoutParams
        // once the popup is attached to the window.
        dimBehind(m_popupWindow);
    }

    private static void dimBehind(PopupWindow popupWindow) {
        View container;
        // Finds the view that was added to the window. A popup with a background has one more
        // wrapper level, and API M and later add another.
        if (popupWindow.getBackground() == null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                container = (View) popupWindow.getContentView().getParent();
            } else {
                container = popupWindow.getContentView();
            }
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                container = (View) popupWindow.getContentView().getParent().getParent();
            } else {
                container = (View) popupWindow.getContentView().getParent();
            }
        }

        Context context = popupWindow.getContentView().getContext();
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        WindowManager.LayoutParams p = (WindowManager.LayoutParams) container.getLayoutParams();
        // FLAG_DIM_BEHIND is added to the flags the popup already has.
        p.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        // Dims the content behind the popup to 70 percent; updateViewLayout applies the changed
        // params.
        p.dimAmount = 0.7f;
        wm.updateViewLayout(container, p);
    }

    /**
     * Assigned in onCreate.
     */
    Activity m_Activity;

    PopupWindow m_popupWindow;
}
