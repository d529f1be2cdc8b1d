/*
 * Shows a full-screen help screen with either the game's rules or the current table's settings,
 * chosen by the boolean "DATA" extra of the launching intent. onCreate looks up its views and
 * sizes them from a 1280 by 720 design to the device screen. It sets text sizes and typefaces,
 * then takes one of two paths. It fills the ListView with the rule texts through the inner
 * adapter, or it fills the five-row table from values held on the shared GameUtils instance. The
 * two modes switch visibility between the list and the table layout, so only one shows. Pressing
 * back finishes the activity with a custom exit animation.
 */
package com.talsavo.doteenpanch;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import app.util.DebugLog;
import app.game.BaseActivity;
import app.game.FontHolder;
import app.game.GameUtils;
import app.game.HelpInfoCloseClick;
import app.game.SoundEffects;

public class TalsavoHelpInfo extends BaseActivity {

    public ImageView closeButton;
    public LinearLayout infoLayout;
    public TextView titleView;
    public FontHolder fontLoader;
    public GameUtils screenScaler = GameUtils.getInstance();
    public ScrollView infoScroll;
    public SoundEffects appInfo;
    public ListView listView;
    public ImageView lineView;
    /**
     * Set from the "DATA" extra; true selects the table view and false the guide list.
     */
    public boolean isTableInfo = false;
    /**
     * Each entry becomes one list row in guide mode, shown in this order.
     */
    public String[] helpTexts = {"This game is played with a 52 playing cards deck. Out of 52 cards, Following 30 cards are selected. The Cards shown Below are from the highest to lowest order. \n", "Three player is play a game and user turn proceeds clockwise.The player selecting the trump(Hukum) has to make 5 Hands, the next person 3 and the next 2.  \n", "Five cards are distributed when beginning of new round. The player who has to make 5 Hands selecting the trump (Hukum). \n", "After the trump (Hukum) is Finalized the again five cards are distributed to each player.The trump (Hukum) is then visible for everyone.\n", "Card of 7 of Hearts & 7 of Spades are highest trump (Hukum)s (spade highest from both).\n", "The trump (Hukum) work the usual general way as in any card game.if you do not have the required suits of a turn, you have the option to use your trump (Hukum) and claim the hand.\n", "Of course, if the next player uses a bigger trump (Hukum), he will own the trick. A turn can also start by playing the trump (Hukum).  \n", "Next round trump (Hukum) is set, the player who has extra hands gets a chance to withdraw cards from the players who has hand loss.\n", "The player who's withdrawing, select a random card from the other player's deck and return the card of his choice back. He also return back same card . \n", "The player who first clear target is the winner of the game."};
    /**
     * These four parallel arrays hold the five table rows. onCreate fills them by matching index i
     * to ids ending in i + 1, and the loops walk them together by rowLayouts.length, so all four
     * must keep the same length.
     */
    public TextView[] pointDescViews = new TextView[5];
    public TextView[] labelViews = new TextView[5];
    public LinearLayout[] rowLayouts = new LinearLayout[5];
    public TextView[] descViews = new TextView[5];


    /**
     * Feeds the rule texts to the ListView and builds each row from the text_list_item layout.
     */
    private class HelpAdapter extends BaseAdapter {
        public String[] items;

        class ViewHolder {
            public ImageView dotsView;
            public TextView deckNumView;
            public TextView textView;

            public ViewHolder() {
            }
        }

        /**
         * Keeps its own copy of the array via clone, so later replacing elements of the source
         * array does not change the rows shown.
         */
        public HelpAdapter(String[] adapterItems) {
            this.items = new String[adapterItems.length];
            this.items = (String[]) adapterItems.clone();
        }

        @Override
        public int getCount() {
            return this.items.length;
        }

        @Override
        public Object getItem(int position) {
            // Returns the boxed position rather than the text at that position.
            return position;
        }

        @Override
        public long getItemId(int position) {
            return (long) position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View layoutView;
            ViewHolder holder;
            // Only a newly inflated row is looked up, sized and styled. A recycled convertView
            // already carries its ViewHolder in its tag, so that work runs once per row view.
            if (convertView == null) {
                layoutView = TalsavoHelpInfo.this.getLayoutInflater().inflate(R.layout.text_list_item, parent, false);
                holder = new ViewHolder();
                holder.dotsView = (ImageView) layoutView.findViewById(R.id.dots);
                holder.textView = (TextView) layoutView.findViewById(R.id.text);
                holder.deckNumView = (TextView) layoutView.findViewById(R.id.deckNum);
                // On a 1280-wide screen the dot is 19 by 21. At 1920 wide it is 28 by 30 after
                // integer division, with a right margin of one dot width and a top margin of half
                // its height, which is 15.
                int dotSize = GameUtils.screenWidth * 19 / 1280;
                int dotHeight = dotSize * 21 / 19;
                LinearLayout.LayoutParams dotParams = new LinearLayout.LayoutParams(dotSize, dotHeight);
                dotParams.rightMargin = dotSize;
                dotParams.topMargin = dotHeight / 2;
                holder.dotsView.setLayoutParams(dotParams);
                holder.textView.setTextSize(0, TalsavoHelpInfo.this.screenScaler.scaleHeightFloat(35.0f));
                // fontLoader must already be set when rows are drawn; onCreate creates it before
                // it attaches the adapter.
                holder.textView.setTypeface(TalsavoHelpInfo.this.fontLoader.typeface);
                holder.deckNumView.setTextSize(0, TalsavoHelpInfo.this.screenScaler.scaleHeightFloat(38.0f));
                holder.deckNumView.setTypeface(TalsavoHelpInfo.this.fontLoader.typeface);
                layoutView.setTag(holder);
            } else {
                layoutView = convertView;
                holder = (ViewHolder) convertView.getTag();
            }
            // 8 is View.GONE, so the deck number is hidden in every row. The text is set on each
            // call because a recycled row still shows its previous item.
            holder.deckNumView.setVisibility(8);
            holder.textView.setText(DebugLog.builder("").append(this.items[position]).toString());
            return layoutView;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 1024 is WindowManager.LayoutParams.FLAG_FULLSCREEN, which hides the status bar for this
        // screen.
        getWindow().setFlags(1024, 1024);
        setContentView(R.layout.information_screen);
        this.fontLoader = new FontHolder(getAssets());
        this.appInfo = SoundEffects.getInstance(getApplicationContext());
        this.titleView = (TextView) findViewById(R.id.title);
        this.closeButton = (ImageView) findViewById(R.id.close);
        this.lineView = (ImageView) findViewById(R.id.line);
        this.listView = (ListView) findViewById(R.id.list_view);
        this.infoLayout = (LinearLayout) findViewById(R.id.info_linear);
        this.infoScroll = (ScrollView) findViewById(R.id.info_scroll);
        // Table rows are looked up by resource name: l1.., lb1.., d1.., pd1..
        for (int i = 0; i < this.rowLayouts.length; i++) {
            Resources resources = getResources();
            this.rowLayouts[i] = (LinearLayout) DebugLog.findView(TalsavoHelpInfo.this, resources, DebugLog.builder("l").append(i + 1).toString(), "id");
            this.labelViews[i] = (TextView) DebugLog.findView(TalsavoHelpInfo.this, getResources(), new StringBuilder("lb").append(i + 1).toString(), "id");
            this.descViews[i] = (TextView) DebugLog.findView(TalsavoHelpInfo.this, getResources(), new StringBuilder("d").append(i + 1).toString(), "id");
            this.pointDescViews[i] = (TextView) DebugLog.findView(TalsavoHelpInfo.this, getResources(), new StringBuilder("pd").append(i + 1).toString(), "id");
        }
        // Sizes are scaled from a 1280x720 design to the current screen
        int closeSize = GameUtils.screenWidth * 84 / 1280;
        // Gravity 53 is TOP | RIGHT. The height is the width scaled by 83/84, giving 84 by 83 at
        // 1280 wide and 126 by 124 at 1920 wide.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(closeSize, closeSize * 83 / 84, 53);
        layoutParams.rightMargin = GameUtils.screenWidth * 18 / 1280;
        layoutParams.topMargin = GameUtils.screenHeight * 14 / 720;
        this.closeButton.setLayoutParams(layoutParams);
        // -2 is WRAP_CONTENT and gravity 49 is TOP | CENTER_HORIZONTAL; the blocks below are
        // centered the same way.
        layoutParams = new FrameLayout.LayoutParams(-2, -2, 49);
        layoutParams.topMargin = GameUtils.screenHeight * 43 / 720;
        this.titleView.setLayoutParams(layoutParams);
        int lineWidth = GameUtils.screenWidth * 850 / 1280;
        layoutParams = new FrameLayout.LayoutParams(lineWidth, lineWidth * 8 / 850, 49);
        layoutParams.topMargin = GameUtils.screenHeight * 127 / 720;
        this.lineView.setLayoutParams(layoutParams);
        layoutParams = new FrameLayout.LayoutParams(GameUtils.screenWidth * 1000 / 1280, GameUtils.screenHeight * 535 / 720, 49);
        layoutParams.topMargin = GameUtils.screenHeight * 140 / 720;
        this.listView.setLayoutParams(layoutParams);
        // The gap between guide rows scales with screen height: 30 px on a 720-high screen, 45 on
        // 1080.
        this.listView.setDividerHeight(GameUtils.screenHeight * 30 / 720);
        int infoWidth = GameUtils.screenWidth * 950 / 1280;
        layoutParams = new FrameLayout.LayoutParams(infoWidth, -2, 49);
        layoutParams.topMargin = GameUtils.screenHeight * 150 / 720;
        this.infoLayout.setLayoutParams(layoutParams);
        LinearLayout.LayoutParams scrollParams = new LinearLayout.LayoutParams(infoWidth, -2);
        scrollParams.bottomMargin = GameUtils.screenHeight * 15 / 720;
        this.infoScroll.setLayoutParams(scrollParams);
        // One LayoutParams object is shared by the first four rows, so each gets a fixed height of
        // 70/720 of the screen, and changing it would change all four. The last row wraps its
        // content instead and gets a top margin.
        LinearLayout.LayoutParams rowParams = new LinearLayout.LayoutParams(-2, GameUtils.screenHeight * 70 / 720);
        for (int i = 0; i < this.rowLayouts.length - 1; i++) {
            this.rowLayouts[i].setLayoutParams(rowParams);
        }
        rowParams = new LinearLayout.LayoutParams(-2, -2);
        rowParams.topMargin = GameUtils.screenHeight * 12 / 720;
        this.rowLayouts[this.rowLayouts.length - 1].setLayoutParams(rowParams);
        // All five labels share one width, 300/1280 of the screen, so each description starts at
        // the same offset.
        LinearLayout.LayoutParams labelParams = new LinearLayout.LayoutParams(GameUtils.screenWidth * 300 / 1280, -2);
        for (int i = 0; i < this.rowLayouts.length; i++) {
            this.labelViews[i].setLayoutParams(labelParams);
        }
        this.closeButton.setOnClickListener(new HelpInfoCloseClick(TalsavoHelpInfo.this));
        // Unit 0 is TypedValue.COMPLEX_UNIT_PX, so the scaled value is applied as raw pixels.
        this.titleView.setTextSize(0, this.screenScaler.scaleHeightFloat(40.0f));
        this.titleView.setTypeface(this.fontLoader.typeface);
        for (int i = 0; i < this.rowLayouts.length; i++) {
            this.labelViews[i].setTextSize(0, this.screenScaler.scaleHeightFloat(35.0f));
            this.descViews[i].setTextSize(0, this.screenScaler.scaleHeightFloat(35.0f));
            this.pointDescViews[i].setTextSize(0, this.screenScaler.scaleHeightFloat(38.0f));
            this.labelViews[i].setTypeface(this.fontLoader.typeface);
            this.descViews[i].setTypeface(this.fontLoader.typeface);
            this.pointDescViews[i].setTypeface(this.fontLoader.typeface);
        }
        // getExtras() is null when the intent carries no extras, so the caller must send a bundle.
        // A bundle without "DATA" yields false, which shows the guide.
        this.isTableInfo = getIntent().getExtras().getBoolean("DATA");
        // Table mode hides the list and fills descriptions from GameUtils fields. The rows at
        // index 1 and 2 are then hidden, leaving only the first, fourth and fifth rows on screen.
        if (this.isTableInfo) {
            this.titleView.setText("Table Information");
            this.listView.setVisibility(8);
            this.infoLayout.setVisibility(0);
            this.descViews[0].setText(DebugLog.builder("").append(this.screenScaler.chipFormat.format(this.screenScaler.setIndex)).toString());
            this.descViews[2].setText("4");
            DebugLog.appendAndSet(DebugLog.builder(""), this.screenScaler.gameId, this.descViews[3]);
            this.descViews[4].setText(DebugLog.builder("").append(this.screenScaler.defaultSetName).toString());
            this.rowLayouts[1].setVisibility(8);
            this.rowLayouts[2].setVisibility(8);
        } else {
            this.titleView.setText("Guide");
            // Guide mode attaches a new adapter over the ten rule texts and hides the table
            // layout.
            this.listView.setAdapter(new HelpAdapter(this.helpTexts));
            this.listView.setVisibility(0);
            this.infoLayout.setVisibility(8);
        }
    }

    @Override
    public void onBackPressed() {
        // overridePendingTransition must follow finish directly to replace the default exit
        // animation with the none and to_lefttoright animations.
        finish();
        overridePendingTransition(R.anim.none, R.anim.to_lefttoright);
    }
}
