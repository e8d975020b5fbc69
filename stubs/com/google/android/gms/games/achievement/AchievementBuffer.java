// Stand-in for Google Play Games (not served here): the achievements one load returned.
package com.google.android.gms.games.achievement;

import java.util.Iterator;
import java.util.List;

public class AchievementBuffer implements Iterable<Achievement>
{
	private final List<Achievement> m_List;

	public AchievementBuffer(List<Achievement> list)
	{
		m_List = list;
	}

	@Override
	public Iterator<Achievement> iterator()
	{
		return m_List.iterator();
	}
}
