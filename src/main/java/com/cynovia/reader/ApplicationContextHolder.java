/*
 * Keeps one process-wide Context in a static field; getContext returns null until setContext has
 * run.
 */
package com.cynovia.reader;

import android.content.Context;

public class ApplicationContextHolder
{

	private static Context context;

	public static void setContext(Context context)
	{
		ApplicationContextHolder.context = context;
	}

	public static Context getContext()
	{
		return context;
	}

}
