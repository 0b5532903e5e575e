/*
 * Process-wide singleton holding the reader's display settings. Each setter except
 * setBackgroundImage stores its value and notifies observers. Both page controllers observe it to
 * restyle their views.
 */
package com.cynovia.reader.engine;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import com.cynovia.reader.ApplicationContextHolder;

import java.util.Observable;

public class ReaderSettings extends Observable {
	
	/**
	 * volatile, so the double-checked lazy creation in getInstance publishes a fully built object
	 * to other threads.
	 */
	private static volatile ReaderSettings instance;
	
	private static final Drawable WHITE_BACKGROUND = new ColorDrawable(0xFFFFFFFF);
	
	private final Context context;
	
	private Drawable background = WHITE_BACKGROUND;
	
	private Drawable backgroundImage = WHITE_BACKGROUND;

	private float textSize = 20;

	private float smallTextSize = 14;
	
	private int textColor = Color.BLACK;
	private int footerColor = Color.BLACK;
	
	private ReaderSettings(Context context) {
		this.context = context;
	}
	
	/**
	 * The first call builds the instance from the application context; the synchronized recheck
	 * keeps two threads from creating two instances.
	 */
	public static ReaderSettings getInstance() {
		if(instance == null) {
			synchronized (ReaderSettings.class) {
				if(instance == null) {
					instance = new ReaderSettings(ApplicationContextHolder.getContext());
				}
			}
		}
		return instance;
	}

	public Drawable getBackground() {
		return background;
	}

	public void setBackground(Drawable background) {
		this.background = background;
		notifyChanged();
	}

	/**
	 * setChanged must come first, or java.util.Observable's notifyObservers does nothing.
	 */
	private void notifyChanged() {
		setChanged();
		notifyObservers();
	}

	public float getTextSize() {
		return textSize;
	}

	public void setTextSize(float textSize) {
		this.textSize = textSize;
		notifyChanged();
	}

	public float getSmallTextSize() {
		return smallTextSize;
	}

	public int getTextColor() {
		return textColor;
	}

	public void setTextColor(int textColor) {
		this.textColor = textColor;
		notifyChanged();
	}
	
	public int getFooterColor() {
		return footerColor;
	}

	public void setFooterColor(int textColor) {
		this.footerColor = textColor;
		notifyChanged();
	}
	
	public Drawable getBackgroundImage() {
		return backgroundImage;
	}

	/**
	 * Stores the image without notifying observers, unlike the other setters.
	 */
	public void setBackgroundImage(Drawable background) {
		this.backgroundImage = background;
	}
	
}
