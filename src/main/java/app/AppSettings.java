/*
 * Wraps one private SharedPreferences file, named by the caller, in typed getters and setters for
 * counter, input, display, install-date, privacy and splash settings. Every setter writes through
 * the one shared editor and commits at once, so the value is stored by the time the call returns.
 * Every getter reads straight from the file and returns its own default when the key is absent.
 * getRecords() stores counter items as JSON through AppUtils and seeds a default item on the first
 * read.
 */
package app;

import android.content.Context;
import android.content.SharedPreferences;

import app.counter.model.CounterItem;
import com.cytemex.counter.R;

import java.util.ArrayList;
import java.util.List;

/********************************************************************
 * 
 * AppSettings.java
 * 
 * 描述：存放应用程序配置
 * 
 * (1) 文件存放内容
 *    (1>__Boolean_keepon	手机是否用保持屏幕常亮模式
 * 	  (2>__Boolean_shake	是否开启摇动加1功能
 * 	  (3>__Boolean_sound	是否使用点击声音
 *    
 ********************************************************************/

public class AppSettings {

	/**
	 * Reads go through this instance. Writes go through mEditor, which is created once from it and
	 * reused by every setter.
	 */
	private SharedPreferences mPrefInstance;

	private SharedPreferences.Editor mEditor;

	/**
	 * Kept so that getRecords() can read a string resource when it seeds the default counter.
	 */
	private Context mContext;



	public AppSettings(Context context, String filePath) {
		mContext = context;
		// MODE_PRIVATE limits the file to this app. Instances see the same values only if they are
		// built with the same filePath.
		mPrefInstance = mContext.getSharedPreferences(filePath, Context.MODE_PRIVATE);
		mEditor = mPrefInstance.edit();
	}


	/**
	 * 计数器名称
	 *
	 * @return
	 */
	public String getActiveCounter() {
		// An empty string means no active counter has been stored yet.
		return mPrefInstance.getString("active_counter", "");
	}//getActiveCounter

	/**
	 * 两按键功能1
	 *
	 * @param value
	 */
	public void setButton1(boolean value) {
		mEditor.putBoolean("btn1", value);
		// commit() writes synchronously; its boolean result is ignored here.
		mEditor.commit();
	}

	/**
	 * 两按键功能1
	 *
	 * @return
	 */
	public boolean getButton1() {
		// The default is true, so the feature stays on until it is switched off explicitly;
		// getButton2, getClick, getShake and getSound follow the same rule.
		return mPrefInstance.getBoolean("btn1", true);
	}


	/**
	 * 两按键功能2
	 *
	 * @param value
	 */
	public void setButton2(boolean value) {
		mEditor.putBoolean("btn2", value);
		mEditor.commit();
	}

	/**
	 * 两按键功能2
	 *
	 * @return
	 */
	public boolean getButton2() {
		return mPrefInstance.getBoolean("btn2", true);
	}

	/**
	 * 是否点击加1
	 *
	 * @param value
	 */
	public void setClick(boolean value) {
		mEditor.putBoolean("click", value);
		mEditor.commit();
	}

	/**
	 * 是否点击加1
	 *
	 * @return
	 */
	public boolean getClick() {
		return mPrefInstance.getBoolean("click", true);
	}

	/**
	 * 计数
	 *
	 * @param value
	 */
	public void setCount(final int value) {
		mEditor.putInt("count", value);
		mEditor.commit();
	}

	public int getCount() {
		// -1 marks a count that was never stored, as distinct from a stored 0.
		return mPrefInstance.getInt("count", -1);
	}

	/**
	 * 自定义计数器
	 *
	 * @param value
	 */
	public void setRecords(List<CounterItem> value) {
		// toJson turns a null list into an empty string, which getRecords() treats as missing.
		String file = AppUtils.toJson(value);
		mEditor.putString("record_data", file);
		mEditor.commit();
	}

	public List<CounterItem> getRecords() {
		String data = mPrefInstance.getString("record_data", "");
		// Missing data, an empty string and "[]" all count as no records, so an empty list is
		// never returned. Instead, a single default item with count 0, the current time text and
		// false is built, saved and returned. For example, after setRecords with an empty list
		// stores "[]", the next read replaces it with that one default item.
		if (data == null || data.isEmpty() || data.equals("[]")) {
			List<CounterItem> list = new ArrayList<CounterItem>();
			list.add(new CounterItem((String) mContext.getResources().getText(R.string.default_counter_name),
					0, AppUtils.currentTimeText(), false));
			setRecords(list);
			return list;
		} else {
			// The stored string must have the shape that toJson wrote, because Gson parses it back
			// into CounterItem objects.
			return AppUtils.parseRecords(data);
		}
	}

	/**
	 * 禁止登陆时间
	 *
	 * @param value
	 */
	public void setDenyTime(final long value) {
		mEditor.putLong("denytime", value);
		mEditor.commit();
	}


	/**
	 * 展示百宝箱图标
	 *
	 * @param value
	 */
	public void setHardware(boolean value) {
		mEditor.putBoolean("hardware", value);
		mEditor.commit();
	}

	/**
	 * 展示百宝箱图标
	 *
	 * @return
	 */
	public boolean getHardware() {
		// The default is false, unlike the button and input toggles, which default to true.
		return mPrefInstance.getBoolean("hardware", false);
	}


	/**
	 * 首次安装日
	 *
	 * @param value
	 */
	public void setInstallDay(int value) {
		mEditor.putInt("InstallDay", value);
		mEditor.commit();
	}

	/**
	 * 首次安装日
	 *
	 * @return
	 */
	public int getInstallDay() {
		// -1 is the unset sentinel shared by the three install-date fields and tested by
		// isInstallDateInvalid().
		return mPrefInstance.getInt("InstallDay", -1);
	}


	/**
	 * 首次安装月
	 *
	 * @param value
	 */
	public void setInstallMonth(int value) {
		mEditor.putInt("InstallMonth", value);
		mEditor.commit();
	}

	/**
	 * 首次安装月
	 *
	 * @return
	 */
	public int getInstallMonth() {
		return mPrefInstance.getInt("InstallMonth", -1);
	}


	/**
	 * 首次安装年
	 *
	 * @param value
	 */
	public void setInstallYear(int value) {
		mEditor.putInt("InstallYear", value);
		mEditor.commit();
	}

	/**
	 * 首次安装年 [4位数]
	 * @return
	 */
	public int getInstallYear() {
		return mPrefInstance.getInt("InstallYear", -1);
	}

	/**
	 * 返回true表示首次安装日期无效，false：表示安装日期已经设定好了
	 * @return
	 */
	public boolean isInstallDateInvalid() {
		boolean isInvalidate = false;

		// A single missing field makes the whole date invalid, so a partial write still reads as
		// unset; for example, year and month saved but not day.
		if(-1 == getInstallYear() ||
				-1 == getInstallMonth() ||
				-1 == getInstallDay()) {
			isInvalidate = true;
		}

		return isInvalidate;
	}

	/**
	 * 设置是否同意隐私条款
	 *
	 */
	public void setPrivacyAgreed(boolean bFlag) {
		mEditor.putBoolean("isAgreePrivacy", bFlag);
		mEditor.commit();
	}

	/**
	 * 获取隐私条款同意信息
	 * @return true： 已经同意，false：没有同意
	 */
	public boolean getPrivacyAgreed() {
		// The default is false, so a fresh install counts as not having agreed.
		return mPrefInstance.getBoolean("isAgreePrivacy", false);
	}

	/**
	 * 设置item列表数量，用于首页列表的个数和顺序状态保存
	 *
	 * @param count 首页Item列表数量
	 */
	public void setItemListCount(int count) {
		mEditor.putInt("itemlistcount", count);
		mEditor.commit();
	}

	/**
	 * 获取item列表数量，用于首页列表的个数和顺序状态保持
	 *
	 * @return item列表数量
	 */
	public int getItemListCount() {
		// -1 means no list count has been saved yet.
		return mPrefInstance.getInt("itemlistcount", -1);
	}

	/**
	 * 是否保持常亮
	 *
	 * @param value
	 */
	public void setKeepOn(boolean value) {
		mEditor.putBoolean("keepon", value);
		mEditor.commit();
	}

	/**
	 * 是否保持常亮
	 *
	 * @return
	 */
	public boolean getKeepOn() {
		return mPrefInstance.getBoolean("keepon", false);
	}

	/**
	 * 设置权限标志
	 *
	 */
	public void setPermission(boolean bFlag) {
		mEditor.putBoolean("permission", bFlag);
		mEditor.commit();
	}

	/**
	 * 设置经过再点击换提醒的时间(ms)
	 *
	 * @param time
	 */
	public void setReset(int time) {
		mEditor.putInt("reset", time);
		mEditor.commit();
	}

	/**
	 * 获得经过再点击换提醒的时间(ms)
	 *
	 * @return
	 */
	public int getReset() {
		// Returns 0 when no value has been set.
		return mPrefInstance.getInt("reset", 0);
	}

	/**
	 * 设置应用程序启动时需要显示splash的次数
	 *
	 * @param count
	 */
	public void setSplashCount(int count) {
		mEditor.putInt("rsplashcount", count);
		mEditor.commit();
	}
	/**
	 * 获取应用程序启动时需要显示splash的次数
	 *
	 */
	public int getSplashCount() {
		// Returns -1 when no value has been set, as distinct from a stored 0.
		return mPrefInstance.getInt("rsplashcount", -1);
	}

	/**
	 * 是否开启摇动加1
	 *
	 * @param value
	 */
	public void setShake(boolean value) {
		mEditor.putBoolean("shake", value);
		mEditor.commit();
	}

	/**
	 * 是否开启摇动加1
	 *
	 * @return
	 */
	public boolean getShake() {
		return mPrefInstance.getBoolean("shake", true);
	}

	/**
	 * 是否使用点击声音
	 *
	 * @param value
	 */
	public void setSound(boolean value) {
		mEditor.putBoolean("sound", value);
		mEditor.commit();
	}


	/**
	 * 是否使用点击声音
	 *
	 * @return
	 */
	public boolean getSound() {
		return mPrefInstance.getBoolean("sound", true);
	}

	/**
	 * 计数名
	 *
	 * @param value
	 */
	public void setActiveCounter(String value) {
		// Pairs with getActiveCounter(), which returns an empty string until this is called.
		mEditor.putString("active_counter", value);
		mEditor.commit();
	}

}
