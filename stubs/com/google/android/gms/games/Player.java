// Stand-in for Google Play Games (not served here): the signed-in player.
package com.google.android.gms.games;

public class Player
{
	public String getDisplayName()
	{
		// A fixed name; Play Games gives the player's own.
		return "Player";
	}
}
