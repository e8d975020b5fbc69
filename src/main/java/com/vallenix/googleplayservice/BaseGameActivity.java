package com.vallenix.googleplayservice;

import android.app.Activity;

import com.google.android.gms.common.api.GoogleApiClient;

/**
 * Activity base that holds the Google Play Games client GooglePlayGameService drives. Like a game
 * helper, it signs in as soon as SetGameHelper makes the client.
 */
public class BaseGameActivity extends Activity
{
	/**
	 * Null until SetGameHelper runs, so every other method here needs that call first.
	 */
	GoogleApiClient m_ApiClient;

	// Only the Games client is made, so clientId is not read.
	public void SetGameHelper(int clientId)
	{
		m_ApiClient = new GoogleApiClient(this);
		// Connecting at once is what signs the player in without a button press.
		m_ApiClient.connect();
	}

	public void beginUserInitiatedSignIn()
	{
		m_ApiClient.connect();
	}

	public void signOut()
	{
		m_ApiClient.disconnect();
	}

	public boolean isSignedIn()
	{
		return m_ApiClient.isConnected();
	}

	public GoogleApiClient getApiClient()
	{
		return m_ApiClient;
	}
}
