/*
 * Image-loading callback that ties the dashboard footer's visibility to the load result: a
 * finished load shows the footer, a failed load hides it, and start or cancel change nothing.
 */
package app.game;

import android.graphics.Bitmap;
import android.view.View;

import com.talsavo.doteenpanch.TalsavoDashBoard;

public class DashboardImageLoadListener extends com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener {
   public final TalsavoDashBoard board;

   public DashboardImageLoadListener(TalsavoDashBoard dashboard) {
     this.board = dashboard;
   }

   @Override public void onLoadingStarted(String uri, View view) {}

  @Override public void onLoadingComplete(String uri, View view, Bitmap bitmap) {
     // 0 is View.VISIBLE.
     this.board.footerLayout.setVisibility(0);
   }

  @Override public void onLoadingFailed(String uri, View view, com.nostra13.universalimageloader.core.assist.FailReason failReason) {
     // 8 is View.GONE, so a failed load also frees the footer's layout space.
     this.board.footerLayout.setVisibility(8);
   }

   @Override
   public void onLoadingCancelled(String uri, View view) {
  }
}
