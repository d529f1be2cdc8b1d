package app.slots;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talsavo.doteenpanch.R;

import org.json.JSONArray;
import org.json.JSONObject;

import app.game.BaseActivity;

/**
 * The slot machine's pay-lines help. "data" is the slot data's "value" list, the payout entries
 * ({"pattern": [three symbol names], "winChips": n}); each shows as a row of its symbols and its
 * multiplier. Close and back return to the machine.
 */
public class PayLinesHelpActivity extends BaseActivity implements View.OnClickListener {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_lines_help);
        findViewById(R.id.closebtn).setOnClickListener(this);
        LinearLayout payouts = findViewById(R.id.lnrPayouts);
        try {
            JSONArray values = new JSONArray(getIntent().getStringExtra("data"));
            for (int i = 0; i < values.length(); i++) {
                JSONObject value = values.getJSONObject(i);
                JSONArray pattern = value.getJSONArray("pattern");
                LinearLayout row = new LinearLayout(this);
                for (int j = 0; j < pattern.length(); j++) {
                    ImageView symbol = new ImageView(this);
                    symbol.setImageResource(getResources().getIdentifier(pattern.getString(j), "drawable", getPackageName()));
                    row.addView(symbol);
                }
                TextView win = new TextView(this);
                win.setTextColor(getResources().getColor(R.color.white));
                win.setText(" x " + value.getLong("winChips"));
                row.addView(win);
                payouts.addView(row);
            }
        } catch (Exception exp) {
            exp.printStackTrace();
        }
    }

    @Override
    public void onClick(View view) {
        finish();
        overridePendingTransition(R.anim.none, R.anim.dialogue_scale_anim_exit);
    }
}
