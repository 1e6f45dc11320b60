/*
 * Holds process-wide session state in static fields: the login flag, member type, union flag,
 * expiry date, product list, chat connection values and user names. Any class can read and write
 * them without synchronization. It also derives a date-based access number and wraps a preference
 * file named stockInfo for string and boolean values. Static values last only as long as the
 * process, while the preference helpers write to disk.
 */
package co.kr.bririmex.stockinfoline.model;

import android.content.Context;
import android.content.SharedPreferences;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

public class ProjectCommon {
    public static final String PUSH_BROADCAST_MESSAGE = "co.kr.braterex.stockinfoline.PUSH_BROADCAST_MESSAGE";

    private static String currentAnalName;
    /**
     * Both flags default to "F" until a setter replaces them.
     */
    private static String memberType = "F";
    private static String unionFlag = "F";
    /**
     * This stays null until setExpireDate runs.
     */
    private static Calendar expireDate;

    private static boolean logined;

    /**
     * The list only grows: addProduct appends, duplicates included, and getProducts returns this
     * same list, so callers can change it directly.
     */
    private static ArrayList<String> products = new ArrayList<>();

    /**
     * These are public mutable statics despite their upper-case names. The chat values start as 0
     * or empty strings.
     */
    public static int CHAT_PORT = 0;
    public static String CHAT_SERVER = "";
    public static String CHAT_MASTER_NICK = "";
    public static String CHAT_ROOM_NUMBER = "";
    public static int NOTIFICATION_ID = 264475858;
    public static String NOTIFICATION_CHANNEL_NORMAL = "notification";

    public static String nickName = "";
    public static String username = "";

    public static String getCurrentAnalName() {
        return currentAnalName;
    }

    public static void setCurrentAnalName(String analName) {
        currentAnalName = analName;
    }

    public static void setMemberType(String str) {
        memberType = str;
    }

    public static String getMemberType() {
        return memberType;
    }

    public static String getUnionFlag() { return unionFlag; }

    public static void setUnionFlag(String str) {
        unionFlag = str;
    }

    public static boolean isLogined() {
        return logined;
    }

    public static void setLogined(boolean logined) {
        ProjectCommon.logined = logined;
    }

    public static int getAccessKey() {
        // Uses today's local month (1 to 12) and day of month. For example, March 5 gives (3 + 100
        // - 5) + (3 * 5 * 2) = 98 + 30 = 128, so the value changes daily.
        Calendar cal = Calendar.getInstance();
        int mon = cal.get(Calendar.MONTH) + 1;
        int day = cal.get(Calendar.DATE);

        return (mon + 100 - day) + (mon * day * 2);
    }

    public static Calendar getExpireDate() {
        return expireDate;
    }

    public static void setExpireDate(String strDate) {
        Calendar cal = Calendar.getInstance();
        try {
            // On success the time becomes midnight of that date. If strDate does not parse, the
            // exception is ignored and cal keeps the current date and time, so expireDate is then
            // now rather than null.
            cal.setTime(new SimpleDateFormat("yyyyMMdd").parse(strDate));
        } catch (ParseException e) {
        }
        expireDate = cal;
    }

    public static ArrayList<String> getProducts() {
        return products;
    }

    public static void addProduct(String product) {
        products.add(product);
    }

    /**
     * Every helper below reassigns these by fetching the stockInfo file again from the context
     * passed in.
     */
    public static SharedPreferences mStockInfo;
    public static SharedPreferences.Editor mEditor;

    public static void putStringInfoWithTagInPref(Context appContext, String tag, String val) {
        mStockInfo = appContext.getSharedPreferences("stockInfo", Context.MODE_PRIVATE);
        mEditor = mStockInfo.edit();
        mEditor.putString(tag, val);
        // commit writes synchronously on the calling thread, and its success result is not
        // checked.
        mEditor.commit();
    }

    public static String getStringInfoWithTagInPref(Context appContext, String tag) {
        mStockInfo = appContext.getSharedPreferences("stockInfo", Context.MODE_PRIVATE);
        // Returns null when the tag was never stored.
        return mStockInfo.getString(tag, null);
    }

    public static void putBooleanInfoWithTagInPref(Context appContext,String tag, boolean bool) {
        mStockInfo = appContext.getSharedPreferences("stockInfo", Context.MODE_PRIVATE);
        mEditor = mStockInfo.edit();
        mEditor.putBoolean(tag, bool);
        mEditor.commit();
    }

    /**
     * This getter and getBooleanInfoWithTagInPref differ only in the default for a missing tag:
     * true here, false there.
     */
    public static boolean getBooleanInfoWithTagDefTrueInPref(Context appContext, String tag) {
        mStockInfo = appContext.getSharedPreferences("stockInfo", Context.MODE_PRIVATE);
        return mStockInfo.getBoolean(tag, true);
    }

    public static boolean getBooleanInfoWithTagInPref(Context appContext, String tag) {
        mStockInfo = appContext.getSharedPreferences("stockInfo", Context.MODE_PRIVATE);
        return mStockInfo.getBoolean(tag, false);
    }

}
