/*
 * Click listener holding one list position from construction; each click passes that same position
 * to selectChip on the adapter's table.
 */
package app.game;

import android.view.View;

import com.talsavo.doteenpanch.TalsavoPlayOnTable;

public class TableSlotTapListener implements View.OnClickListener {
   public final TalsavoPlayOnTable.ChipListAdapter adapter;

   public final int position;

   public TableSlotTapListener(TalsavoPlayOnTable.ChipListAdapter chipListAdapter, int index) {
     this.adapter = chipListAdapter;
     this.position = index;
   }

   @Override
   public void onClick(View view) {
     this.adapter.table.selectChip(this.position);
   }
}
