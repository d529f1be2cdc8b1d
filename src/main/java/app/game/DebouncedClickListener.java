/*
 * Click listener that passes a card click on at most once per two seconds, keeping the last
 * accepted time on the activity.
 */
package app.game;

import android.os.SystemClock;
import android.util.Log;
import android.view.View;

import com.talsavo.doteenpanch.Playing_Activity;

public class DebouncedClickListener implements View.OnClickListener {
  public final Playing_Activity activity;

   public DebouncedClickListener(Playing_Activity playing_Activity) {
     this.activity = playing_Activity;
   }

   @Override
   public void onClick(View view) {
     try {
       // elapsedRealtime is monotonic, so a click 1999 ms after the last accepted one is dropped.
       // The time is stored before handleCardClick, so a click that throws still opens a new
       // window.
       if (SystemClock.elapsedRealtime() - Playing_Activity.getLastTapTime(this.activity) >= 2000L) {
         Playing_Activity.setLastTapTime(this.activity, SystemClock.elapsedRealtime());
         Playing_Activity.handleCardClick(this.activity, view);
       }
     } catch (Exception e) {
       String message = "ggggggg      ........... " + e;
       Log.e("DebouncedClickListener", message, e);
     }
   }
}
