/*
 * Wraps Google Play Games sign-in, leaderboards, achievements and the player's name behind static
 * calls on one stored activity. onCreate must run first: it stores the activity and has it build
 * its game helper, and every login, score, achievement, UI and player call then reaches that
 * helper through m_Activity. Most calls are gated on the signed-in state and posted to the UI
 * thread, so their boolean results only say whether the request was queued. LoadAchievements fills
 * a shared buffer and flag, which GetCurrentSteps and GetCurrentUnlockState read at once, falling
 * back to the caller's defaults until a load has succeeded.
 */
package com.vallenix.googleplayservice;

import android.util.Log;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.games.Games;
import com.google.android.gms.games.GamesStatusCodes;
import com.google.android.gms.games.achievement.Achievement;
import com.google.android.gms.games.achievement.AchievementBuffer;
import com.google.android.gms.games.achievement.Achievements;
import com.vallenix.Framework.Listener;

public class GooglePlayGameService {
    /**********************************Field**********************************/
    
    public static BaseGameActivity m_Activity;
    
    /**
     * Request codes handed to startActivityForResult, so the activity's result handling can tell
     * which Games screen has closed.
     */
    public final static int REQUEST_CODE_LEADERBOARD = 2548;
    public final static int REQUEST_CODE_ACHIEVEMENT = 2549;
    public final static int SEND_GIFT_CODE = 2551;
    public final static int SHOW_INBOX = 2550;
    public final static int SEND_WISH_CODE = 2552;

    /**
     * Cleared at the start of each LoadAchievements run and set true only by a successful load;
     * both lookup methods check it before touching m_AchievementBuffer, so an in-flight or failed
     * load makes them return defaults even if an older buffer is still held.
     */
    public static boolean m_bAchievementBufferLoad;
    public static AchievementBuffer m_AchievementBuffer;

    /**
     * Filled asynchronously by SetPlayerName's posted work, so it stays null until that work has
     * run while signed in.
     */
    public static String m_sPlayerName;
    
    /**********************************Entry**********************************/
    
    public static void onCreate(BaseGameActivity Activity, int ClientID)
    {
        /*
         * SetGameHelper 함수를 통해
         * GameHelper라는 Google Play Service Client를 생성하게 된다.
         */
        m_Activity = Activity;
        // Everything below dereferences m_Activity, so any call made before this line fails on a
        // null activity.
        m_Activity.SetGameHelper(ClientID); 
    }

    
    /**********************************Login**********************************/

    public static void Login()
    {
        // Sign-in starts only when not already signed in, and it runs later on the UI thread, so
        // Login returns before the player is signed in.
        if (!isLogin())
        {
            m_Activity.runOnUiThread(new Runnable() {
                public void run() {
                    m_Activity.beginUserInitiatedSignIn();
                }
            });
        }
    }
    
    public static void LogOut()
    {
        // Mirrors Login: a sign-out is queued only when signed in, so repeated calls while signed
        // out do nothing.
        if (isLogin())
        {
            m_Activity.runOnUiThread(new Runnable() {
                public void run() {
                    m_Activity.signOut();
                }
            });
        }   
    }
    
    public static boolean isLogin()
    {
        // Checked on the caller's thread, unlike the work it gates, so the state can change
        // between this check and the posted runnable.
        return m_Activity.isSignedIn();
    }
    
    
    /**********************************Utility**********************************/
    
    public static GoogleApiClient GetClient()
    {
        return m_Activity.getApiClient();
    }
    
    
    /**********************************LeaderBoard**********************************/
    
    public static boolean RegisterLeaderBoardScore(final String leaderboardid, final long score)
    {
        // Returns true once the submit is queued; an exception inside the runnable is only
        // printed, so the caller is never told that a submit failed. When signed out nothing is
        // queued and the result is false.
        if (isLogin())
        {
            m_Activity.runOnUiThread(new Runnable() {
                public void run() {
                    try {                   
                        Games.Leaderboards.submitScore(m_Activity.getApiClient(), leaderboardid, score);
                    }catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            
            return true;
        }
        else
            return false;
    }
    
    
    /**********************************Achievements**********************************/
    
    public static boolean RegisterAchievementUnlock(final String achievementid)
    {
        if (isLogin())
        {
            m_Activity.runOnUiThread(new Runnable() {
                public void run() {
                    try {                   
                        Games.Achievements.unlock(m_Activity.getApiClient(), achievementid);
                    }catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            
            return true;
        }
        else
            return false;
    }
    
    /**
     * Adds step to the achievement's progress rather than setting it; for example, 4 steps already
     * done plus a step of 3 gives 7.
     */
    public static boolean RegisterAchievementStep(final String achievementid, final int step)
    {
        if (isLogin())
        {
            m_Activity.runOnUiThread(new Runnable() {
                public void run() {
                    try {                   
                        Games.Achievements.increment(m_Activity.getApiClient(), achievementid, step);
                    }catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            
            return true;
        }
        else
            return false;
    }
    

    /**********************************UI**********************************/

    public static void ShowLeaderBoard()
    {
        if (isLogin())
        {
            m_Activity.runOnUiThread(new Runnable() {
                public void run() {
                    try {  
                        // The same leaderboard request code is used here and for the single-board
                        // screen, so a returned result cannot tell the two apart.
                        m_Activity.startActivityForResult(
                                Games.Leaderboards.getAllLeaderboardsIntent(m_Activity.getApiClient()), REQUEST_CODE_LEADERBOARD);
                    }catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    public static void ShowLeaderBoard(final String leaderboardid)
    {
        if (isLogin())
        {
            m_Activity.runOnUiThread(new Runnable() {
                public void run() {
                    try {  
                        m_Activity.startActivityForResult(
                                Games.Leaderboards.getLeaderboardIntent(m_Activity.getApiClient(), leaderboardid), REQUEST_CODE_LEADERBOARD);
                    }catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }
    
    public static void ShowAchievement()
    {
        if (isLogin())
        {
            m_Activity.runOnUiThread(new Runnable() {
                public void run() {
                    try {  
                        m_Activity.startActivityForResult(
                                Games.Achievements.getAchievementsIntent(m_Activity.getApiClient()), REQUEST_CODE_ACHIEVEMENT);
                    }catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }
    
    
    /**********************************Player**********************************/

    public static void SetPlayerName() {
        if (isLogin()) {
            m_Activity.runOnUiThread(new Runnable() {
                public void run() {
                    try{
                        // Runs on the UI thread after SetPlayerName has returned, so reading
                        // m_sPlayerName straight after the call may still give the old value or
                        // null.
                        m_sPlayerName = Games.Players.getCurrentPlayer(m_Activity.getApiClient()).getDisplayName();
                    }catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }
    
    /**********************************Load AchievementBuffer**********************************/

    public static void LoadAchievements(final Listener listener) {
        if (isLogin()) {
            m_Activity.runOnUiThread(new Runnable() {
                public void run() {
                    try {
                        // Resetting the flag before the load starts makes both lookup methods fall
                        // back to defaults while this reload is pending.
                        m_bAchievementBufferLoad = false;
                        // load achievement buffer
                        Games.Achievements.load(m_Activity.getApiClient(),
                                true).setResultCallback(
                                new ResultCallback<Achievements.LoadAchievementsResult>() {
                                    public void onResult(
                                            Achievements.LoadAchievementsResult result) {
                                        // keep the loaded buffer on success
                                        if (result.getStatus().getStatusCode() == GamesStatusCodes.STATUS_OK) {
                                            m_bAchievementBufferLoad = true;
                                            m_AchievementBuffer = result
                                                    .getAchievements();
                                            if (listener != null)
                                                listener.onComplete();
                                        }
                                    }
                                });
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }
    /**********************************current step**********************************/

    public static int GetCurrentSteps(String achievementId, int defaultValue)
    {
        // For example, GetCurrentSteps("id", 0) before any successful load, or for an id not found
        // in the buffer, returns 0.
        int iReturnValue = defaultValue;
        
        if (!m_bAchievementBufferLoad)
            return defaultValue;

        if (m_AchievementBuffer == null)
        {
            return defaultValue;
        }

        // get the achievement steps
        for (Achievement each_achievement : m_AchievementBuffer)
        {
            if (each_achievement.getAchievementId().equals(achievementId))
            {
                // A matching achievement that is not incremental keeps the default and is only
                // logged, and the break stops at the first matching id either way.
                if (each_achievement.getType() == Achievement.TYPE_INCREMENTAL)
                    iReturnValue = each_achievement.getCurrentSteps();
                else
                    Log.d("palways", "achievement id (" + achievementId + ") type error...");
                break;
            }
        }
        return iReturnValue;
    }

    public static boolean GetCurrentUnlockState(String achievementId,
            boolean defaultValue) {
        boolean bReturnValue = defaultValue;

        if (!m_bAchievementBufferLoad)
            return defaultValue;
        if (m_AchievementBuffer == null)
        {
            return defaultValue;
        }

        // get the achievement state
        for (Achievement each_achievement : m_AchievementBuffer)
        {
            if (each_achievement.getAchievementId().equals(achievementId))
            {
                // Only the unlocked state yields true; any other state gives false, while an id
                // that is not in the buffer keeps the caller's default.
                bReturnValue = each_achievement.getState() == Achievement.STATE_UNLOCKED;
                break;
            }
        }
        return bReturnValue;
    }
}
