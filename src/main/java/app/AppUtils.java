/*
 * Provides static helpers shared across the app: Gson conversion of CounterItem lists to and from
 * JSON, a GMT+8 timestamp string, screen sizes in px and dp, routing to one of two policy screens,
 * an 800 ms double-click guard and a short toast. policyFlag and lastClickTime are static, so
 * every caller in the process shares their state.
 */
package app;

import android.content.Context;
import android.content.Intent;
import android.util.DisplayMetrics;
import android.widget.Toast;

import app.counter.model.CounterItem;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.cytemex.counter.PolicyActivity;
import com.cytemex.counter.utils.PrivacyActivity;

import java.lang.reflect.Type;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

/**
 * 描述：这个类`AppUtils`主要用于一些公用方法。
 */

public class AppUtils {

	/** 隐私条款标志 */
	public static boolean policyFlag = false;

	/** 上次点击时间 */
	private static long lastClickTime = 0;

	/**
	 * 读出记录数据
	 *
	 * @param file
	 * @return
	 */
	public static List<CounterItem> parseRecords(String file) {
		// Empty input gives null rather than an empty list; AppSettings.getRecords() filters out
		// empty data before calling this.
		if (file.isEmpty()) {
			return null;
		}

		Gson gson = new Gson();
		// The anonymous TypeToken subclass keeps the generic List<CounterItem> type, so Gson
		// builds CounterItem elements.
		Type type = new TypeToken<List<CounterItem>>() {
		}.getType();
		return gson.fromJson(file, type);
	}

	/**
	 * 转换Json数据
	 *
	 * @param counterList
	 * @return
	 */
	public static String toJson(final List<CounterItem> counterList) {
		String file = "";
		if (counterList == null) {
			return file;
		}

		Gson gson = new Gson();
		file = gson.toJson(counterList);
		return file;
	}

	/**
	 * 获取当前时间文本(GMT+8)
	 *
	 * @return
	 */
	public static String currentTimeText() {
		final Calendar c = Calendar.getInstance();
		c.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));
		String year = String.valueOf(c.get(Calendar.YEAR));
		boolean AM = c.get(Calendar.AM_PM) == Calendar.AM;
		// The year is concatenated into the format string, and Calendar.MONTH is zero-based, hence
		// the +1. HOUR runs from 0 to 11, so 12 is added after noon: 3 PM has HOUR 3 and is
		// printed as 15, while midnight is printed as 00.
		String timeText = String.format(year + "-%02d-%02d %02d:%02d:%02d",
				c.get(Calendar.MONTH) + 1,
				c.get(Calendar.DATE),
				AM ? c.get(Calendar.HOUR) : c.get(Calendar.HOUR) + 12,
				c.get(Calendar.MINUTE),
				c.get(Calendar.SECOND));
		return timeText;
	}

	/**
	 * 获取屏幕高度(dp)
	 *
	 * @param context
	 * @return 屏幕高度(dp)
	 */
	public static int getScreenHeightDp(Context context) {
		DisplayMetrics dm =context.getResources().getDisplayMetrics();
		float density = dm.density;
		// Pixels are divided by density and then truncated; for example, 1920 px at density 3.0
		// gives 640 dp.
		return (int) (dm.heightPixels / density);
	}

	/**
	 * 获取屏幕高度(px)
	 *
	 * @param context
	 * @return 屏幕高度(px)
	 */
	public static int getScreenHeightPx(Context context) {
		DisplayMetrics dm =context.getResources().getDisplayMetrics();
		return dm.heightPixels;
	}

	/**
	 * 获取屏幕宽度(dp)
	 *
	 * @param context
	 * @return
	 */
	public static int getScreenWidthDp(Context context) {
		DisplayMetrics dm =context.getResources().getDisplayMetrics();
		float density = dm.density;
		return (int) (dm.widthPixels / density);
	}

	/**
	 * 获取屏幕宽度(px)
	 *
	 * @param context
	 * @return
	 */
	public static int getScreenWidthPx(Context context) {
		DisplayMetrics dm =context.getResources().getDisplayMetrics();
		return dm.widthPixels;
	}

	/**
	 * 获取默认标题栏高度(126px换算成dp)
	 *
	 * @param context
	 * @return int dp
	 */
	public static int getDefaultBarHeightDp(Context context) {
		DisplayMetrics dm =context.getResources().getDisplayMetrics();
		float density = dm.density;
		// The fixed 126 px is converted to dp in the same way; at density 2.0 this gives 63.
		return (int) (126.0F / density);
	}

	/**
	 * 获取默认标题栏高度
	 *
	 * @param context
	 * @return int px
	 */
	public static int getDefaultBarHeightPx(Context context) {
		return 126;
	}

	/**
	 * 获得隐私条款标志，true: 打开PolicyActivity，false: 打开PrivacyActivity
	 *
	 * @return
	 */
	public static boolean isPolicy() {
		if (policyFlag)
			return true;
		return false;
	}

	/**
	 * 设置标志
	 *
	 * @param flag
	 */
	public static void setPolicyFlag(boolean flag) {
		policyFlag = flag;
	}

	/**
	 * 打开隐私条款
	 *
	 */
	public static void openPolicyPage(Context context) {
		// 隐私条款
		Intent intent;
		// policyFlag, set through setPolicyFlag, decides which of the two screens opens.
		if (isPolicy()) {
			intent = new Intent(context, PolicyActivity.class);
		} else {
			intent = new Intent(context, PrivacyActivity.class);
		}
		context.startActivity(intent);
	}

	/**
	 * 判断是否重复点击(800ms内)，屏蔽重复点击
	 *
	 * @return
	 */
	public static boolean isRapidClick() {
		long currentClickTime = System.currentTimeMillis();
		long intervalClickTime = currentClickTime - lastClickTime;
		// Only an interval strictly between 0 and 800 ms counts as rapid, and a rejected click
		// does not move lastClickTime, so the window runs from the last accepted click. For
		// example, after a click accepted at 1000 ms, a click at 1500 ms is rejected, and one at
		// 1900 ms is accepted and becomes the new reference. A zero or negative interval is
		// accepted.
		if (0L < intervalClickTime && intervalClickTime < 800L) {
			return true;
		} else {
			lastClickTime = currentClickTime;
			return false;
		}
	}

	/**
	 * 用来显示通知
	 *
	 * @param context
	 * @param msg 通知内容
	 */
	public static void showToast(Context context, String msg){
		// The toast is created with empty text and then filled in by setText.
		final Toast toast = Toast.makeText(context, "", Toast.LENGTH_SHORT);
		toast.setText(msg);
		toast.show();
	}

}
