package app.game;

import android.graphics.Bitmap;
import android.view.View;

import com.talsavo.doteenpanch.TalsavoDashBoard;

/**
 * Footer is VISIBLE once the image loads; on failure it is GONE, taking no layout space.
 */
public class DashboardImageProgressListener extends c.e.a.b.f.b_2 {
   public final TalsavoDashBoard board;

   public DashboardImageProgressListener(TalsavoDashBoard dashboard) {
     this.board = dashboard;
   }

   @Override public void a(String uri, View view) {}

  @Override public void a(String uri, View view, Bitmap bitmap) {
     this.board.footerLayout.setVisibility(0);
   }

  @Override public void a(String uri, View view, c.e.a.b.a.b_2 failReason) {
     this.board.footerLayout.setVisibility(8);
   }

   @Override
   public void b(String uri, View view) {
  }
}
