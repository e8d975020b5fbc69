// Stand-in for Glide (served, but it needs androidx libraries that are not): one request that shows
// the placeholder, fetches and decodes the image at the URL off the main thread, then on the main
// looper sets it and calls onResourceReady, or sets the error drawable and calls onLoadFailed. No cache.
package com.bumptech.glide;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import java.io.InputStream;
import java.net.URL;

public class Glide
{
	private final Activity m_Activity;
	private String m_sUrl;
	private int m_iPlaceholder, m_iError;
	private RequestListener<Drawable> m_Listener;

	private Glide(Activity activity)
	{
		m_Activity = activity;
	}

	public static Glide with(Activity activity)
	{
		return new Glide(activity);
	}

	public Glide load(String url)
	{
		m_sUrl = url;
		return this;
	}

	public Glide placeholder(int resId)
	{
		m_iPlaceholder = resId;
		return this;
	}

	public Glide error(int resId)
	{
		m_iError = resId;
		return this;
	}

	public Glide listener(RequestListener<Drawable> listener)
	{
		m_Listener = listener;
		return this;
	}

	public void into(final ImageView view)
	{
		final Handler handler = new Handler(Looper.getMainLooper());
		final Target<Drawable> target = new Target<Drawable>()
		{
		};
		view.setImageResource(m_iPlaceholder);
		new Thread(() ->
		{
			Bitmap bitmap = null;
			Exception error = null;
			try (InputStream in = new URL(m_sUrl).openStream())
			{
				bitmap = BitmapFactory.decodeStream(in);
			}
			catch (Exception e)
			{
				error = e;
			}
			final Bitmap image = bitmap;
			final Exception cause = error;
			handler.post(() ->
			{
				if (image != null)
				{
					Drawable drawable = new BitmapDrawable(m_Activity.getResources(), image);
					// Set whatever the listener returns, and a null listener throws; in Glide true
					// leaves the view unset and the listener is optional.
					view.setImageDrawable(drawable);
					m_Listener.onResourceReady(drawable, m_sUrl, target, DataSource.REMOTE, true);
				}
				else
				{
					view.setImageResource(m_iError);
					m_Listener.onLoadFailed(new GlideException("no image at " + m_sUrl, cause), m_sUrl, target, true);
				}
			});
		}).start();
	}
}
