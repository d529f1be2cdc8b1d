/*
 * Click listener bound to one list position; a click calls selectChip on the adapter's table with
 * that position, fixed at construction.
 */
package app.game;

import android.view.View;

import com.talsavo.doteenpanch.TalsavoPlayOnTable;

public class TableSlotClickListener implements View.OnClickListener {
   public final TalsavoPlayOnTable.ChipListAdapter adapter;

   public final int position;

   public TableSlotClickListener(TalsavoPlayOnTable.ChipListAdapter chipListAdapter, int index) {
     this.adapter = chipListAdapter;
     this.position = index;
   }

   @Override
   public void onClick(View view) {
     this.adapter.table.selectChip(this.position);
   }
}
