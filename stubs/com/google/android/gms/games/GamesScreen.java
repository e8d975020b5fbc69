// Stand-in for Google Play Games' leaderboard and achievement screens (not served here): shows
// which one was asked for and the records the intent carries.
package com.google.android.gms.games;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.google.android.gms.common.api.GoogleApiClient;

public class GamesScreen extends Activity
{
	public static final String EXTRA_SHOWS = "shows", EXTRA_RECORDS = "records";

	static Intent intent(GoogleApiClient client, String shows, String records)
	{
		return new Intent(client.m_Context, GamesScreen.class).putExtra(EXTRA_SHOWS, shows).putExtra(EXTRA_RECORDS, records);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		TextView text = new TextView(this);
		text.setText(getIntent().getStringExtra(EXTRA_SHOWS) + "\n" + getIntent().getStringExtra(EXTRA_RECORDS));
		setContentView(text);
	}
}
