/*
 * Callback the framework calls when an effect ends or a yes button is tapped.
 */
package com.vallenix.Framework;

public interface Listener
{
	void onComplete();
}
