// Stand-in for androidx.appcompat's AlertDialog (not served here): the Builder hands on to the
// platform's android.app.AlertDialog.Builder.
package androidx.appcompat.app;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

public class AlertDialog
{
	public static class Builder
	{
		private final android.app.AlertDialog.Builder m_Builder;

		public Builder(Context context, int themeResId)
		{
			m_Builder = new android.app.AlertDialog.Builder(context, themeResId);
		}

		public Builder setTitle(CharSequence title)
		{
			m_Builder.setTitle(title);
			return this;
		}

		public Builder setMessage(CharSequence message)
		{
			m_Builder.setMessage(message);
			return this;
		}

		public Builder setCancelable(boolean cancelable)
		{
			m_Builder.setCancelable(cancelable);
			return this;
		}

		public Builder setView(View view)
		{
			m_Builder.setView(view);
			return this;
		}

		public Builder setPositiveButton(CharSequence text, DialogInterface.OnClickListener listener)
		{
			m_Builder.setPositiveButton(text, listener);
			return this;
		}

		public Builder setNegativeButton(CharSequence text, DialogInterface.OnClickListener listener)
		{
			m_Builder.setNegativeButton(text, listener);
			return this;
		}

		public Builder setNeutralButton(CharSequence text, DialogInterface.OnClickListener listener)
		{
			m_Builder.setNeutralButton(text, listener);
			return this;
		}

		/**
		 * show returns the platform's android.app.AlertDialog in this stub, unlike androidx, whose
		 * Builder.show returns an androidx.appcompat.app.AlertDialog.
		 */
		public android.app.AlertDialog show()
		{
			return m_Builder.show();
		}
	}
}
