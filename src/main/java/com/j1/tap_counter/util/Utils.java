/*
 * Maps a stored theme index to a style or colour resource and formats counter numbers for display.
 * getTheme and getThemeColor share one index scheme, 0 to 8, so a single index picks a style and
 * its matching colour. safeAdd adds two ints and, on overflow, shows the max-value message through
 * MessageManager instead of wrapping.
 */
package com.j1.tap_counter.util;

import android.content.Context;

import com.j1.tap_counter.R;

import java.text.DecimalFormat;

public class Utils {

	/**
	 * Groups thousands using the default locale's separator and shows no decimals, so 1234567
	 * becomes "1,234,567" under an English locale.
	 */
	public static String getDecimalFormatIntToStringType1(int val){
		return new DecimalFormat("#,###").format(val);
	}

	/**
	 * Pads the value with leading zeros to the given digits, e.g. 7 with 3 digits becomes "007".
	 */
	public static String getFixedDigitsIntToString(int value, int digits){
		return String.format("%0" + digits + "d", value);
	}

	/**
	 * Adds without wrapping past the int range: on overflow the max-value message is shown and the
	 * value stays as it was.
	 */
	public static int safeAdd(Context context, int value, int add){
		try {
			// Math.addExact throws instead of wrapping: Integer.MAX_VALUE plus 1 lands in the
			// catch, and MAX_VALUE comes back unchanged.
			return Math.addExact(value, add);
		} catch (ArithmeticException e) {
			MessageManager.getInstance().ShowMessage(context, MessageManager.ShowType.toast, MessageManager.MsgType.maxCounterValue, null);
			return value;
		}
	}

	/**
	 * Indexes 0 to 8 each select a style; any other index, negative ones included, falls back to
	 * the blue theme rather than index 0's AppTheme.
	 */
	public static int getTheme(int index){
		int theme = 0;
		switch (index){
			case 0:
				theme = R.style.AppTheme;
				break;
			case 1:
				theme = R.style.AppTheme_blue;
				break;
			case 2:
				theme = R.style.AppTheme_gray;
				break;
			case 3:
				theme = R.style.AppTheme_green;
				break;
			case 4:
				theme = R.style.AppTheme_orange;
				break;
			case 5:
				theme = R.style.AppTheme_red;
				break;
			case 6:
				theme = R.style.AppTheme_teal;
				break;
			case 7:
				theme = R.style.AppTheme_black;
				break;
			case 8:
				theme = R.style.AppTheme_gold;
				break;
			default:
				theme = R.style.AppTheme_blue;
				break;
		}
		return theme;
	}

	/**
	 * Uses the same index scheme as getTheme, but an unknown index falls back to colorPrimary.
	 */
	public static int getThemeColor(int index){
		int theme = 0;
		switch (index) {
			case 0:
				theme = R.color.colorBackGround;
				break;
			case 1:
				theme = R.color.colorBlue;
				break;
			case 2:
				theme = R.color.colorGray;
				break;
			case 3:
				theme = R.color.colorGreen;
				break;
			case 4:
				theme = R.color.colorOrange;
				break;
			case 5:
				theme = R.color.colorRed;
				break;
			case 6:
				theme = R.color.colorTealDark;
				break;
			case 7:
				theme = R.color.colorBlack;
				break;
			case 8:
				theme = R.color.colorGoldDark;
				break;
			default:
				theme = R.color.colorPrimary;
				break;
		}
		return theme;
	}
}
