package app;

import java.util.Calendar;

/**
 * 类 <code>InstallDate</code> 提供安装日设定、判定的控制。
 *
 */
public class InstallDate {

    //只实现年月日的对比，不包括其它对比

    /**
     * 判定是否安装日<p>
     *
     * @param settings
     * @param year [4位数]
     * @param month
     * @param day
     * @return 是安装日返回true，否则返回false
     */
    public static boolean isInstallDate(AppSettings settings, int year, int month, int day) {
        /* 首次安装日期未设定或者是设定的安装日期与当前日期一致 */
        return settings.isInstallDateInvalid()
                || ((year == settings.getInstallYear()
                && month == settings.getInstallMonth()
                && day == settings.getInstallDay()));
    }

    /**
     * 设定安装日期
     * @param settings
     */
    public static void setInstallDate(AppSettings settings) {
        //记录首次安装日期
        Calendar cal = Calendar.getInstance();
        int year = cal.get(Calendar.YEAR);
        // Zero-based: January is stored as 0.
        int month = cal.get(Calendar.MONTH);
        int day = cal.get(Calendar.DAY_OF_MONTH);
        settings.setInstallYear(year);
        settings.setInstallMonth(month);
        settings.setInstallDay(day);
    }
}
