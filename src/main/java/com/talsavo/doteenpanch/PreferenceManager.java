/*
 * Keeps the app's saved settings, counters and quest progress in one private SharedPreferences
 * file, and shortens names and chip amounts for display. The Application's onCreate opens the file
 * and stores it, plus one editor made from it, in static fields. Every static getter and setter
 * goes through those fields, so none may be called before onCreate has run, or it throws
 * NullPointerException. Each setter puts one value on the shared editor and commits it at once,
 * which is a synchronous write. Getters return a fixed default when a key has never been written.
 */
package com.talsavo.doteenpanch;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import app.ads.InterstitialManager;
import app.game.AdCallbacks;
import app.game.GameUtils;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.Locale;

public class PreferenceManager extends Application {

    static {
        // Makes sure the shared game utilities exist as soon as this class is loaded
        GameUtils.getInstance();
    }

    /**
     * Every setter writes through this one editor, and each commits straight after its single put.
     * The field is null until onCreate assigns it.
     */
    public static SharedPreferences.Editor editor = null;
    /**
     * Every getter reads through this field; it is null until onCreate opens the preference file.
     */
    public static SharedPreferences prefs = null;
    public static String pendingString = "";

    public static int GetOpenCounter() {
        return prefs.getInt("openCounter", 0);
    }

    public static int GetStatInstallDate() {
        // The install date parts are read from their own keys, which are separate from the
        // INSTALL_DAY and INSTALL_YEAR keys written further down.
        return prefs.getInt("getEnjoyInstallDate", 0);
    }

    public static int GetStatInstallMonth() {
        return prefs.getInt("getEnjoyInstallMonth", 0);
    }

    public static int GetStatInstallYear() {
        return prefs.getInt("getEnjoyInstallYear", 0);
    }

    public static boolean isRemoveAdPurchased() {
        return prefs.getBoolean("removeAdPurchased", false);
    }

    public static void setGetMark(int mark) {
        editor.putInt("get_mark", mark).commit();
    }

    public static void setMagicTimer(int i) {
        editor.putInt("MAGIC_TIMER", i).commit();
    }

    public static void setOpenCounter(int count) {
        editor.putInt("openCounter", count).commit();
    }

    public static void setPicInAvatar(boolean flag) {
        editor.putBoolean("set_picinavatar", flag).commit();
    }
    
    public static int getQuestBidWhistcourt(){
        return prefs.getInt("quest_bid_whistcourt", 0);
    }
    
    public static int getQuestBidWhistcourtToday(){
        return prefs.getInt("quest_bid_whistcourt_today", 0);
    }
    
    public static int getQuestOfferwall(){
        return prefs.getInt("quest_offerwall", 0);
    }
    
    public static int getQuestShare(){
        return prefs.getInt("quest_share", 0);
    }
    
    public static int getQuestWatchvideo(){
        return prefs.getInt("quest_watchvideo", 0);
    }
    
    public static int getQuestWongame(){
        return prefs.getInt("quest_wongame", 0);
    }
    
    public static int getWinChips(){
        return prefs.getInt("WIN_CHIPS", 0);
    }

    public static void setQuestBidWhistcourtCalimToday(int n) {
        editor.putInt("quest_bid_whistcourt_calim_today", n).commit();
    }

    public static void setQuestBidWhistcourtToday(int n) {
        editor.putInt("quest_bid_whistcourt_today", n).commit();
    }

    public static void setQuestOfferCalimToday(int n) {
        editor.putInt("quest_offer_calim_today", n).commit();
    }

    public static void setQuestOfferwallToday(int n) {
        editor.putInt("quest_offerwall_today", n).commit();
    }

    public static void setQuestShare(int n) {
        editor.putInt("quest_share", n).commit();
    }

    public static void setQuestShareCalimToday(int n) {
        editor.putInt("quest_share_calim_today", n).commit();
    }

    public static void setQuestShareToday(int n) {
        editor.putInt("quest_share_today",n).commit();
    }

    public static void setQuestVideoCalimToday(int n) {
        editor.putInt("quest_video_calim_today", n).commit();
    }

    public static void setQuestWatchvideoToday(int n) {
        editor.putInt("quest_watchvideo_today", n).commit();
    }

    public static void setQuestWonCalimToday(int n) {
        editor.putInt("quest_won_calim_today", n).commit();
    }

    public static void setQuestWongame(int n) {
        editor.putInt("quest_wongame", n).commit();
    }

    public static void setQuestWonToday(int n) {
        editor.putInt("quest_won_today", n).commit();
    }

    public static void setWinChips(int n) {
        editor.putInt("WIN_CHIPS", n).commit();
    }
    
    public static int getProfilePic(){
        // The avatar is stored as a drawable resource id; until one is saved, the robo drawable is
        // returned.
        return prefs.getInt("profilepic", R.drawable.robo);
    }
    
    public static boolean isAchievementNoti(){
        return prefs.getBoolean("ACHIVEMENT_NOTI", false);
    }
    
    public static String getBkImagePath(){
        // Image paths default to an empty string when unset, so callers must treat "" as having no
        // image.
        return prefs.getString("BKImagePath", "");
    }

    public static int getDate() {
        return prefs.getInt("DATE", 0);
    }

    public static int getDbCollectDay() {
        return prefs.getInt("DB_COLLECT_DAY", 0);
    }

    public static int getDbCount() {
        return prefs.getInt("DB_COUNT", 0);
    }

    public static int getDbDate() {
        return prefs.getInt("DB_DATE", 0);
    }
    
    public static String getUpImagePath(){
        return prefs.getString("UPImagePath", "");
    }
    
    public static boolean isRateUs() {
        return prefs.getBoolean("IsRateUs", false);
    }
    
    public static boolean isVibrate(){
        return prefs.getBoolean("VIBRATE", false);
    }
    
    public static int getFirstTime(){
        return prefs.getInt("FIRST_TIME", 0);
    }
    
    public static int getInstallDay() {
        return prefs.getInt("INSTALL_DAY", 0);
    }

    public static void setInstallDay(int month) {
        // Integer.valueOf(...).intValue() returns the argument unchanged, so the int is stored
        // exactly as given.
        editor.putInt("INSTALL_DAY", Integer.valueOf(month).intValue()).commit();
    }
    
    public static void setVibrate(boolean action){
        editor.putBoolean("VIBRATE", action).commit();
    }

    public static int getGamePlayCount() {
        return prefs.getInt("GetGamePlayCount", 0);
    }
    
    public static boolean isSound(){
        // Sound and notifications default to on, unlike every other boolean getter here, which
        // defaults to off.
        return prefs.getBoolean("SOUND", true);
    }
    
    public static void setHourly(boolean action){
        editor.putBoolean("hourly", action).commit();
    }
    
    public static boolean isHourly(){
        return prefs.getBoolean("hourly", false);
    }

    public static void setGamePlayCount(int version) {
        editor.putInt("GetGamePlayCount", version).commit();
    }
    
    public static boolean isNotification(){
        return prefs.getBoolean("Notification", true);
    }

    public static void setInstallYear(int year) {
        editor.putInt("INSTALL_YEAR", Integer.valueOf(year).intValue()).commit();
    }
    
    public static void setSound(boolean action){
        editor.putBoolean("SOUND", action).commit();
    }

    public static void setDate(int day) {
        editor.putInt("DATE", day).commit();
    }

    public static void setDbCollected(boolean flag) {
        editor.putBoolean("SetDBcollected", flag).commit();
    }

    public static boolean isDbCollected() {
        return prefs.getBoolean("SetDBcollected", false);
    }

    public static void setDbDate(int date) {
        editor.putInt("DB_DATE", date).commit();
    }
    
    /**
     * Writes the "IsRateUs" key that isRateUs reads, like setRateUs.
     */
    public static void setRated(boolean action) {
        editor.putBoolean("IsRateUs", action).commit();
    }
    
    public static void setRateUs(boolean action){
        editor.putBoolean("IsRateUs", action).commit();
    }

    public static void setDbCount(int size) {
        editor.putInt("DB_COUNT", size).commit();
    }

    public static long getChips() {
        // A player with no saved amount starts with 10000 chips. Amounts are longs, so they may
        // exceed int range; formatNumber shortens them for display.
        return prefs.getLong("CHIPS", 10000);
    }
    
    public static void setChips(long chips) {
        editor.putLong("CHIPS", chips).commit();
    }
    
    public static String getUserID() {
        return prefs.getString("ID", "ifjaffiggb7777");
    }
    
    public static String getUserPicture() {
        return prefs.getString("USER_PICTURE", "");
    }
    
    public static void setUserPicture(String path) {
        System.out.println("nishshjajshaj  USER_PICTURE   ........... "+path);
        editor.putString("USER_PICTURE", path).commit();
    }

    public static String getUserName() {
        return prefs.getString("USER_NAME", "Me");
    }

    public static void setStartingGameChips(long sgChips) {
        
        editor.putLong("StartingGameChips", sgChips).commit();
    }

    public static long getStartingGameChips() {
        // This defaults to 0 when no starting amount has been stored, unlike getChips.
        return prefs.getLong("StartingGameChips",0);
    }

    /**
     * Splits on runs of whitespace and keeps the first word plus the initial of the second, so
     * "Sam Lee Doe" becomes "Sam L.". A single word is returned as is, an empty string gives "",
     * and a null name throws NullPointerException.
     */
    public static String getShortName(String name) {
        String[] str = name.split("\\s+");
        String s = str[0];
        if (str.length < 2) {
            return s;
        }
        return str[0] + " " + str[1].charAt(0) + ".";
    }

    // Shortens large amounts to billions (" B") or millions (" M"); smaller ones get US grouping
    public static String formatNumber(long number) {
        double dnum;
        String suffix;
        // Only amounts of at least one billion or one million are divided down and given a suffix.
        // Everything smaller, negatives included, takes the last branch.
        if (number >= 1000000000) {
            dnum = (double) number / 1.0E9d;
            try {
                suffix = " B";
            } catch (Exception e) {
                e.printStackTrace();
                return String.valueOf(number);
            }
        } else if (number >= 1000000) {
            dnum = (double) number / 1000000.0d;
            suffix = " M";
        } else {
            // Below one million the full value is printed with US grouping, so 12345 becomes
            // "12,345".
            String s = String.valueOf(number);
            if (s == null || s.equals("null")) {
                return "0";
            }
            return NumberFormat.getNumberInstance(Locale.US).format(Long.valueOf(s));
        }
        // Multiplying by ten and testing the remainder modulo ten detects a whole quotient. For
        // example, 2000000 gives dnum 2.0 and toSet 20.0 with remainder 0, and the result is "2.0
        // M", because String.valueOf(double) keeps the .0.
        double toSet = dnum * 10.0d;
        Integer f;
        if (((double) 0) == toSet % 10.0d) {
            f = 1;
        } else {
            f = null;
        }
        if (f != null) {
            return String.valueOf((toSet / 10.0d)) + suffix;
        }
        // Otherwise the quotient is rounded half-even to at most two decimals: 1234567 gives
        // 1.234567, which formats as "1.23" and ends as "1.23 M". US symbols matter because
        // Double.valueOf parses only a dot separator; a comma from a device locale would throw
        // NumberFormatException.
        return String.valueOf(Double.valueOf(new DecimalFormat("###.##", DecimalFormatSymbols.getInstance(Locale.US)).format(dnum)).doubleValue()) + suffix;
    }

    /**
     * Shared interstitial manager; it is null until initAds runs.
     */
    public static InterstitialManager adManager;

    public static void initAds(Context context) {
        // Initialize the ad manager
        adManager = new InterstitialManager(context, new AdCallbacks());
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Mode 0 is Context.MODE_PRIVATE, so only this app can read the file. The editor has to be
        // made from prefs after prefs is set, because every setter writes through it.
        PreferenceManager.prefs = PreferenceManager.this.getSharedPreferences("DoTeenPanchCardGame", 0);
        PreferenceManager.editor = PreferenceManager.prefs.edit();
    }

    // Profile screen: the avatar picked in the profile's avatar dialog.
    public static void setProfilePic(int resId) {
        editor.putInt("profilepic", resId).commit();
    }

    // Rate us screen: the rate and reminder counts.
    public static int getRateCount() {
        return prefs.getInt("RateCount", 0);
    }

    public static void setRateCount(int count) {
        editor.putInt("RateCount", count).commit();
    }

    public static void setReminderCount(int count) {
        editor.putInt("ReminderCount", count).commit();
    }
}
