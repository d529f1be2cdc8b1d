/*
 * Receives broadcasts and posts app notifications, each of which opens the splash activity. An
 * intent without a "for" extra is the daily reminder: it runs only when today's day of month
 * differs from PreferenceManager.getDate(), and may then post notification ID 0 and bump the
 * "daily_noti_count" preference. Intents carrying "for" are handled only while this app's process
 * is not in the foreground and the notification setting is on. DailyBonus2hour posts a bonus
 * notification and sets the "hourly" preference, while Quest or Achivement runs both the quest and
 * achievement blocks, each gated by its own preference. All persisted state goes through
 * PreferenceManager's static prefs and editor.
 */
package utils;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;

import com.talsavo.doteenpanch.PreferenceManager;
import com.talsavo.doteenpanch.R;
import com.talsavo.doteenpanch.TalsavoSplash;

import java.util.Calendar;
import java.util.List;

public class NotifyUser extends BroadcastReceiver{
	
	
	@Override
	public void onReceive(Context context, Intent intent) {
		
		// Day of month, 1 to 31, compared with the stored value so the daily branch is skipped
		// when the two match.
		int date = Calendar.getInstance().get(Calendar.DATE);
		
		Context ctx = context.getApplicationContext();
		
		// The settings screen's notification toggle (true when never written), so a fresh install
		// gets the bonus, quest and achievement notifications. The daily branch does not read this flag.
		boolean note_flag =  PreferenceManager.isNotification() ;
		
		Notification notification = null;
		
		// Decoded once per broadcast and reused as the large icon by every branch that posts.
		Bitmap icon = BitmapFactory.decodeResource(ctx.getResources(), R.drawable.doteenpanch);
				
		// No "for" extra means the daily reminder, which skips the foreground and
		// notification-setting checks applied to the other kinds.
		if(intent.hasExtra("for") == false){
			
			// daily notification, once per day
			if(date != PreferenceManager.getDate()){
				
				NotificationManager mNotificationManager = (NotificationManager) ctx.getSystemService(Context.NOTIFICATION_SERVICE);

				if(Build.VERSION.SDK_INT >= 21){
					notification = new Notification(R.drawable.doteenpanch,  ctx.getResources().getString(R.string.daily_noti), System.currentTimeMillis());
				}
				else{
					notification = new Notification(R.drawable.doteenpanch, ctx.getResources().getString(R.string.daily_noti), System.currentTimeMillis());
				}
				notification.flags |= Notification.FLAG_AUTO_CANCEL;
				
				PreferenceManager.isDbCollected();
						
					// Stored COLLECT_DB_DATE (0 when unset) minus getDate(); the test below passes
					// for any result of 2 or less, or exactly 5 or 10. Example: stored 12 and date
					// 10 give 2, so it posts; a result of 3 posts nothing.
					int today = PreferenceManager.prefs.getInt("COLLECT_DB_DATE", 0) - PreferenceManager.getDate() ;
					if(today <= 1 || today == 1 || today == 2 || today == 5 || today == 10){
						
						Intent kintent = new Intent(ctx , TalsavoSplash.class);					
						kintent.putExtra("msg", ctx.getResources().getString(R.string.daily_noti));
						kintent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						// Request code 0 keeps this PendingIntent apart from the bonus (1) and
						// quest/achievement (2) ones, because extras alone do not distinguish
						// PendingIntents; with flags 0 an existing matching one is reused
						// unchanged.
						final PendingIntent contentIntent = PendingIntent.getActivity(ctx, 0, kintent,0);						
						
						String contentTitle = ctx.getResources().getString(R.string.app_name);
						
						final Notification.Builder builder = new Notification.Builder(ctx);	
						final int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
						int sdk = Build.VERSION.SDK_INT;
						builder.setLargeIcon(icon).setSmallIcon(R.drawable.doteenpanch)
						.setContentTitle(contentTitle).setContentText(ctx.getResources().getString(R.string.daily_noti))
						.setContentIntent(contentIntent);
						// The posted object comes from the builder, and sound and vibrate defaults
						// are OR'd onto it after building.
						notification = builder.getNotification();
				
						notification.defaults |= Notification.DEFAULT_SOUND;
						notification.defaults |= Notification.DEFAULT_VIBRATE;
						
						// ID 0 is shared with the bonus and quest notifications, so posting any of
						// them replaces whichever is showing.
						mNotificationManager.notify(0, notification);	
						
						
						// commit() writes synchronously, so the incremented count is stored before
						// onReceive returns.
						int notificationCount = PreferenceManager.prefs.getInt("daily_noti_count", 0) ;
						++notificationCount;
						PreferenceManager.editor.putInt("daily_noti_count", notificationCount).commit();
					
						// second notification from the same builder
						notification = builder.getNotification();
						notification.defaults |= Notification.DEFAULT_SOUND;
						notification.defaults |= Notification.DEFAULT_VIBRATE;
						notification.flags |= Notification.FLAG_ONLY_ALERT_ONCE;
						
						int lastDay = PreferenceManager.prefs.getInt("COLLECT_DB_DATE", 0) ;
						int todaysDay = PreferenceManager.getDate(); 
						
						// Uses today minus the stored date; for example, stored 10 and today 11
						// give 1, so the repost happens.
						if(todaysDay - lastDay <= 2){
							// Same ID 0, so this replaces the notification just posted instead of
							// adding a second one, without alerting or counting it again.
							mNotificationManager.notify(0, notification);		
							notificationCount =  PreferenceManager.prefs.getInt("daily_noti_count", 0) ;
							PreferenceManager.editor.putInt("daily_noti_count", notificationCount).commit();
						}
					}
				
				
				
				// check if app is running in the foreground
				isAppInForeground(ctx) ;
			}					
		}else if(isAppInForeground(ctx) == false && note_flag == true && intent.hasExtra("for")) {
			
			
			// Reached only with a "for" extra, the app not in the foreground, and the notification
			// setting on.
			if(intent.getStringExtra("for").equals("DailyBonus2hour")){
				
				NotificationManager mNotificationManager = (NotificationManager) ctx.getSystemService(Context.NOTIFICATION_SERVICE);
				
				if(Build.VERSION.SDK_INT >= 21){
					notification = new Notification(R.drawable.doteenpanch,  ctx.getResources().getString(R.string.daily_noti2), System.currentTimeMillis());
				}
				else{
					notification = new Notification(R.drawable.doteenpanch, ctx.getResources().getString(R.string.daily_noti2), System.currentTimeMillis());
				}
				notification.flags |= Notification.FLAG_AUTO_CANCEL;
				
				Intent intent1 = new Intent(ctx,TalsavoSplash.class);
				intent1.putExtra("msg", "hourly");
				intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				// Request code 1 is used by this branch alone.
				PendingIntent pendingIntent = PendingIntent.getActivity(ctx,1, intent1,0);
				
				String contentTitle = ctx.getResources().getString(R.string.app_name);
				final Notification.Builder builder = new Notification.Builder(ctx);	
				final int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
				
				builder.setLargeIcon(icon).setSmallIcon(R.drawable.doteenpanch)
				.setContentTitle(contentTitle).setContentText("We Have Bonus for you! Let's collect your bonus")
				.setContentIntent(pendingIntent);
				
				int sdk = Build.VERSION.SDK_INT;
				// The later setContentText call replaces the earlier one, so the posted text is
				// the daily_noti2 string.
				builder.setLargeIcon(icon).setSmallIcon(R.drawable.doteenpanch)
				.setContentTitle(contentTitle).setContentText(ctx.getResources().getString(R.string.daily_noti2))
				.setContentIntent(pendingIntent);
				notification = builder.getNotification();
				
				notification.defaults |= Notification.DEFAULT_SOUND;
				notification.defaults |= Notification.DEFAULT_VIBRATE;
				
				// Same ID 0 as the daily and quest notifications, so this replaces either of them
				// if shown.
				mNotificationManager.notify(0, notification);
				
				// Set only after the bonus notification has been posted.
				PreferenceManager.editor.putBoolean("hourly", true).commit() ;
				
			}else if(intent.getStringExtra("for").equals("Quest") || intent.getStringExtra("for").equals("Achivement")){
				
				//req from quest Noti
				if(PreferenceManager.prefs.getBoolean("QUEST_NOTI", false) ){
					
					// Runs only when QUEST_NOTI is true, which is false when unset; whether "for"
					// is Quest or Achivement does not decide which of the two blocks runs.
					NotificationManager mNotificationManager = (NotificationManager) ctx.getSystemService(Context.NOTIFICATION_SERVICE);

					
					if(Build.VERSION.SDK_INT >= 21){
						notification = new Notification(R.drawable.doteenpanch,  ctx.getResources().getString(R.string.quest_noti), System.currentTimeMillis());
					}
					else{
						notification = new Notification(R.drawable.doteenpanch, ctx.getResources().getString(R.string.quest_noti), System.currentTimeMillis());
					}
					notification.flags |= Notification.FLAG_AUTO_CANCEL;
							
					Intent intent1 = new Intent(ctx,TalsavoSplash.class);
					intent1.putExtra("msg", "Quest");
					intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					// Request code 2 is shared with the achievement block, and both intents carry
					// the same "Quest" extra, so they resolve to one PendingIntent.
					PendingIntent pendingIntent = PendingIntent.getActivity(ctx,2, intent1,0);
					
					String contentTitle = ctx.getResources().getString(R.string.app_name);
					final Notification.Builder builder = new Notification.Builder(ctx);	
					final int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
					
					builder.setLargeIcon(icon).setSmallIcon(R.drawable.doteenpanch)
					.setContentTitle(contentTitle).setContentText("You have unlocked new Quest. Lets Claim your bonus")
					.setContentIntent(pendingIntent);
					
					int sdk = Build.VERSION.SDK_INT;
					builder.setLargeIcon(icon).setSmallIcon(R.drawable.doteenpanch)
					.setContentTitle(contentTitle).setContentText(ctx.getResources().getString(R.string.quest_noti))
			        .setContentIntent(pendingIntent);
					
					notification = builder.getNotification();
					
					notification.defaults |= Notification.DEFAULT_SOUND;
					notification.defaults |= Notification.DEFAULT_VIBRATE;
					
					// ID 0 again, replacing any daily or bonus notification still shown.
					mNotificationManager.notify(0, notification);
					
				}
				
				//req from Achivement
				if(PreferenceManager.isAchievementNoti()){
					
					// Checked independently of the quest block, so a single broadcast can post
					// both notifications.
					NotificationManager mNotificationManager = (NotificationManager) ctx.getSystemService(Context.NOTIFICATION_SERVICE);
					if(Build.VERSION.SDK_INT >= 21){
						notification = new Notification(R.drawable.doteenpanch,  ctx.getResources().getString(R.string.achivement_noti), System.currentTimeMillis());
					}
					else{
						notification = new Notification(R.drawable.doteenpanch, ctx.getResources().getString(R.string.achivement_noti), System.currentTimeMillis());
					}
					notification.flags |= Notification.FLAG_AUTO_CANCEL;
										
					Intent intent1 = new Intent(ctx,TalsavoSplash.class);
					intent1.putExtra("msg", "Quest");
					intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					PendingIntent pendingIntent = PendingIntent.getActivity(ctx,2, intent1,0);
					
					String contentTitle = ctx.getResources().getString(R.string.app_name);
					final Notification.Builder builder = new Notification.Builder(ctx);	
					final int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
					
					builder.setLargeIcon(icon).setSmallIcon(R.drawable.doteenpanch)
					.setContentTitle(contentTitle).setContentText("You have unlocked new achivement. Lets Claim your bonus")
					.setContentIntent(pendingIntent);
					
					int sdk = Build.VERSION.SDK_INT;
					builder.setLargeIcon(icon).setSmallIcon(R.drawable.doteenpanch)
					.setContentTitle(contentTitle).setContentText(ctx.getResources().getString(R.string.achivement_noti))
			        .setContentIntent(pendingIntent);
					
					notification = builder.getNotification();
					
					notification.defaults |= Notification.DEFAULT_SOUND;
					notification.defaults |= Notification.DEFAULT_VIBRATE;
					
					// ID 1, so the achievement notification appears beside the ID-0 one instead of
					// replacing it.
					mNotificationManager.notify(1, notification);
					
					
				}		
			}		
		}	
	}
	
	/**
	 * Returns true if this package's process is running with foreground importance. A null or
	 * empty list gives false.
	 */
	public final boolean isAppInForeground (Context context){	
		
		Context ctx = context.getApplicationContext();
		ActivityManager am = (ActivityManager) ctx.getSystemService(Context.ACTIVITY_SERVICE);
		boolean foregroundProcess = false;
		
		// getRunningAppProcesses can return null; the loop condition tests task before calling
		// size().
		List<ActivityManager.RunningAppProcessInfo> task = am.getRunningAppProcesses();
		
		for(int i=0; task != null && i < task.size(); i++){
			if(task.get(i).importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
					&& task.get(i).processName.equals(ctx.getPackageName())){
				// Stops at the first match; when nothing matches, false is returned.
				foregroundProcess = true;
				break;
			}	
		}
		
		return foregroundProcess;
	}
}
