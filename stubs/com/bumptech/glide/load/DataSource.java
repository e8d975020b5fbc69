// Stand-in for Glide (not usable here): where a loaded image came from.
package com.bumptech.glide.load;

public enum DataSource
{
	REMOTE
}
