/*
 * Shows modal alert dialogs from any thread. Every method hands a Runnable to the main activity's
 * runOnUiThread, and that Runnable builds an AppCompat AlertDialog on the main context with the
 * light alert theme and shows it. The overloads differ only in the title, message, button labels,
 * listeners and input view they set. Apart from the last ShowEditText, every dialog is
 * non-cancelable, so neither back nor an outside tap closes it and the user must press a button.
 * When called off the UI thread, a method returns before its dialog appears.
 */
package com.vallenix.Framework;

import android.content.DialogInterface;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.vallenix.AceLib_Framework.R;
import com.vallenix.Manager.AppManager;

public class Dialog
{	
	/**
	 * The single OK button sits in the negative slot with a null listener, so pressing it only
	 * dismisses the dialog. The title comes from the alert_title resource.
	 */
	public static void Show(final String body)
	{
		AppManager.GetMainActivity().runOnUiThread(new Runnable()
		{
			public void run()
			{
				new AlertDialog.Builder(AppManager.GetMainContext(), R.style.Theme_AppCompat_Light_Dialog_Alert) 
					.setTitle(Res.GetString(R.string.alert_title)) 
					.setMessage(body)
					.setCancelable(false) 
					.setNegativeButton(Res.GetString(R.string.popup_ok), null) 
					.show();
			}
		});
	}
	
	/**
	 * OK sits in the positive slot and calls yes, which receives the dialog and BUTTON_POSITIVE
	 * before the dialog closes.
	 */
	public static void Show(final String body, final DialogInterface.OnClickListener yes)
	{
		AppManager.GetMainActivity().runOnUiThread(new Runnable()
		{
			public void run()
			{
				new AlertDialog.Builder(AppManager.GetMainContext(), R.style.Theme_AppCompat_Light_Dialog_Alert) 
					.setTitle(Res.GetString(R.string.alert_title))
					.setMessage(body)
					.setCancelable(false)
					.setPositiveButton(Res.GetString(R.string.popup_ok), yes)
					.show();
			}
		});
	}
	
	/**
	 * The caller supplies both the title and the positive label; there is no second button.
	 */
	public static void Show(final String title, final String body, final String yesname, final DialogInterface.OnClickListener yes)
	{
		AppManager.GetMainActivity().runOnUiThread(new Runnable()
		{
			public void run()
			{
				new AlertDialog.Builder(AppManager.GetMainContext(), R.style.Theme_AppCompat_Light_Dialog_Alert) 
					.setTitle(title)
					.setMessage(body)
					.setCancelable(false)
					.setPositiveButton(yesname, yes)
					.show();
			}
		});
	}
	
	/**
	 * Labels come from the popup_ok and popup_cancel resources. A null yes or no keeps its button,
	 * but pressing it just dismisses the dialog.
	 */
	public static void Show(final String title, final String body, final DialogInterface.OnClickListener yes, final DialogInterface.OnClickListener no)
	{
		AppManager.GetMainActivity().runOnUiThread(new Runnable()
		{
			public void run()
			{
				new AlertDialog.Builder(AppManager.GetMainContext(), R.style.Theme_AppCompat_Light_Dialog_Alert) 
					.setTitle(title)
					.setMessage(body)
					.setCancelable(false)
					.setPositiveButton(Res.GetString(R.string.popup_ok), yes)
					.setNegativeButton(Res.GetString(R.string.popup_cancel), no)
					.show();
			}
		});
	}
	
	/**
	 * Fixed resource title with caller-chosen labels for both buttons.
	 */
	public static void Show(final String body, final String yesname, final String noname, final DialogInterface.OnClickListener yes, final DialogInterface.OnClickListener no)
	{
		AppManager.GetMainActivity().runOnUiThread(new Runnable()
		{
			public void run()
			{
				new AlertDialog.Builder(AppManager.GetMainContext(), R.style.Theme_AppCompat_Light_Dialog_Alert) 
					.setTitle(Res.GetString(R.string.alert_title)) 
					.setMessage(body)
					.setCancelable(false) 
					.setPositiveButton(yesname, yes) 
					.setNegativeButton(noname, no)
					.show();
			}
		});
	}
	
	public static void Show(final String title, final String body, final String yesname, final String noname, final DialogInterface.OnClickListener yes, final DialogInterface.OnClickListener no)
	{
		AppManager.GetMainActivity().runOnUiThread(new Runnable()
		{
			public void run()
			{
				new AlertDialog.Builder(AppManager.GetMainContext(), R.style.Theme_AppCompat_Light_Dialog_Alert) 
					.setTitle(title) 
					.setMessage(body)
					.setCancelable(false) 
					.setPositiveButton(yesname, yes) 
					.setNegativeButton(noname, no)
					.show();
			}
		});
	}
	
	/**
	 * Each listener receives its own button constant (positive, neutral or negative), so one
	 * shared listener can tell the buttons apart by its which argument.
	 */
	public static void Show(final String title, final String body, final String yesname, final String neutralname, final String noname, final DialogInterface.OnClickListener yes, final DialogInterface.OnClickListener neutral, final DialogInterface.OnClickListener no)
	{
		AppManager.GetMainActivity().runOnUiThread(new Runnable()
		{
			public void run()
			{
				new AlertDialog.Builder(AppManager.GetMainContext(), R.style.Theme_AppCompat_Light_Dialog_Alert) 
					.setTitle(title) 
					.setMessage(body)
					.setCancelable(false) 
					.setPositiveButton(yesname, yes)
					.setNeutralButton(neutralname, neutral)
					.setNegativeButton(noname, no) 
					.show();
			}
		});
	}
	
	/**
	 * The input view becomes the dialog's content below the message. It must not already have a
	 * parent, because adding an attached view throws, so pass a fresh EditText on each call.
	 */
	public static void ShowEditText(final String title, final String body, final EditText input, final String yesname, final String noname, final DialogInterface.OnClickListener yes, final DialogInterface.OnClickListener no)
	{
		AppManager.GetMainActivity().runOnUiThread(new Runnable()
		{
			public void run()
			{
				new AlertDialog.Builder(AppManager.GetMainContext(), R.style.Theme_AppCompat_Light_Dialog_Alert) 
					.setTitle(title) 
					.setMessage(body)
					.setView(input)
					.setCancelable(false) 
					.setPositiveButton(yesname, yes)
					.setNegativeButton(noname, no) 
					.show();
			}
		});
	}
	
	/**
	 * Same as the overload above but without a message, leaving the input as the only body.
	 */
	public static void ShowEditText(final String title, final EditText input, final String yesname, final String noname, final DialogInterface.OnClickListener yes, final DialogInterface.OnClickListener no)
	{
		AppManager.GetMainActivity().runOnUiThread(new Runnable()
		{
			public void run()
			{
				new AlertDialog.Builder(AppManager.GetMainContext(), R.style.Theme_AppCompat_Light_Dialog_Alert) 
					.setTitle(title) 
					.setView(input)
					.setCancelable(false) 
					.setPositiveButton(yesname, yes)
					.setNegativeButton(noname, no) 
					.show();
			}
		});
	}
	
	/**
	 * No title is set, so only the message, the input and one positive button appear.
	 */
	public static void ShowEditText(final String body, final EditText input, final String yesname, final DialogInterface.OnClickListener yes)
	{
		AppManager.GetMainActivity().runOnUiThread(new Runnable()
		{
			public void run()
			{
				new AlertDialog.Builder(AppManager.GetMainContext(), R.style.Theme_AppCompat_Light_Dialog_Alert)
					.setMessage(body)
					.setView(input)
					.setCancelable(false)
					.setPositiveButton(yesname, yes)
					.show();
			}
		});
	}
	
	/**
	 * The only overload whose cancelability the caller chooses. When it is true, back or an
	 * outside tap closes the dialog without calling yes.
	 */
	public static void ShowEditText(final boolean cancelable, final String body, final EditText input, final String yesname, final DialogInterface.OnClickListener yes)
	{
		AppManager.GetMainActivity().runOnUiThread(new Runnable()
		{
			public void run()
			{
				new AlertDialog.Builder(AppManager.GetMainContext(), R.style.Theme_AppCompat_Light_Dialog_Alert)
					.setMessage(body)
					.setView(input)
					.setCancelable(cancelable)
					.setPositiveButton(yesname, yes)
					.show();
			}
		});
	}
}
