package app.game;

import com.talsavo.doteenpanch.PlayingMode78;
import com.talsavo.doteenpanch.Playing_Activity;
import com.talsavo.doteenpanch.R;

import java.util.ArrayList;
import java.util.Collections;

/**
 * CardGameState — holds the card lists and arrays of a round together with
 * the helpers that pick a card from a list of card codes.
 *
 * Contains:
 *   • Resource IDs for every card image (normal / trump / default / selected)
 *     and every card-code string used for parsing ("K-14-0", "L-10-0", …)
 *   • Helper methods: getValue, getSuit, pickHighest, pickLowest, pickRandomLowest,
 *     pickHighestContaining, pickLowestContaining, pickLowestExcluding, containsCard
 */
public class CardGameState {

   /**
    * Field initializers run in textual order, so when the picker is built, every list and array
    * below is still null.
    */
   public CardPicker playerPicker = new CardPicker(this);

   public int turnIndex = 0;

   public int[] handCounts = new int[3];
   public ArrayList<String> playerHand = new ArrayList<>();
   public ArrayList<String> discardPile = new ArrayList<>();
   public ArrayList<String> tableCards = new ArrayList<>();
   public ArrayList<String> rejectedCards = new ArrayList<>();
   public ArrayList<String> winningCards = new ArrayList<>();
   public ArrayList<String> dealtCards = new ArrayList<>();
   public ArrayList<String> history = new ArrayList<>();

   /**
    * Two entries, one per side; index 0 or 1.
    */
   public int[] scores = new int[]{0, 0};

   public int[][] cardGrid = new int[3][3];
   public int[][] countGrid = new int[3][3];

   public int[] suitCounts = new int[3];

   public char trumpSuit = 'N';

   public boolean[] revealedFlags = new boolean[]{false, false};
   public boolean[] shownFlags    = new boolean[]{false, false, false, false};
   public boolean[] heldFlags     = new boolean[]{false, false, false, false};

   // ── Card image resource arrays (one entry per card code in cardCodes) ─────
   public int[] normalCardImages   = new int[]{
            R.drawable.card_k_1,   R.drawable.card_k_16,  R.drawable.card_k_8,
            R.drawable.card_k_9,   R.drawable.card_k_10,  R.drawable.card_k_11,
            R.drawable.card_k_12,  R.drawable.card_k_13,  R.drawable.card_l_1,
            R.drawable.card_l_15,  R.drawable.card_l_8,   R.drawable.card_l_9,
            R.drawable.card_l_10,  R.drawable.card_l_11,  R.drawable.card_l_12,
            R.drawable.card_l_13,  R.drawable.card_f_1,   R.drawable.card_f_8,
            R.drawable.card_f_9,   R.drawable.card_f_10,  R.drawable.card_f_11,
            R.drawable.card_f_12,  R.drawable.card_f_13,  R.drawable.card_c_1,
            R.drawable.card_c_8,   R.drawable.card_c_9,   R.drawable.card_c_10,
            R.drawable.card_c_11,  R.drawable.card_c_12,  R.drawable.card_c_13};

   /**
    * Each image array holds 30 entries in the same order as cardCodes. Lookups use the cardCodes
    * position j to index the image arrays, so all four arrays and cardCodes must be reordered
    * together.
    */
   public int[] hukumCardImages    = new int[]{
            R.drawable.card_hukum_k_1,  R.drawable.card_hukum_k_16, R.drawable.card_hukum_k_8,
            R.drawable.card_hukum_k_9,  R.drawable.card_hukum_k_10, R.drawable.card_hukum_k_11,
            R.drawable.card_hukum_k_12, R.drawable.card_hukum_k_13, R.drawable.card_hukum_l_1,
            R.drawable.card_hukum_l_15, R.drawable.card_hukum_l_8,  R.drawable.card_hukum_l_9,
            R.drawable.card_hukum_l_10, R.drawable.card_hukum_l_11, R.drawable.card_hukum_l_12,
            R.drawable.card_hukum_l_13, R.drawable.card_hukum_f_1,  R.drawable.card_hukum_f_8,
            R.drawable.card_hukum_f_9,  R.drawable.card_hukum_f_10, R.drawable.card_hukum_f_11,
            R.drawable.card_hukum_f_12, R.drawable.card_hukum_f_13, R.drawable.card_hukum_c_1,
            R.drawable.card_hukum_c_8,  R.drawable.card_hukum_c_9,  R.drawable.card_hukum_c_10,
            R.drawable.card_hukum_c_11, R.drawable.card_hukum_c_12, R.drawable.card_hukum_c_13};

   /**
    * The final only fixes the reference; the elements can still be changed.
    */
   public final int[] defaultCardImages = new int[]{
            R.drawable.card_k_1,   R.drawable.card_k_16,  R.drawable.card_k_8,
            R.drawable.card_k_9,   R.drawable.card_k_10,  R.drawable.card_k_11,
            R.drawable.card_k_12,  R.drawable.card_k_13,  R.drawable.card_l_1,
            R.drawable.card_l_15,  R.drawable.card_l_8,   R.drawable.card_l_9,
            R.drawable.card_l_10,  R.drawable.card_l_11,  R.drawable.card_l_12,
            R.drawable.card_l_13,  R.drawable.card_f_1,   R.drawable.card_f_8,
            R.drawable.card_f_9,   R.drawable.card_f_10,  R.drawable.card_f_11,
            R.drawable.card_f_12,  R.drawable.card_f_13,  R.drawable.card_c_1,
            R.drawable.card_c_8,   R.drawable.card_c_9,   R.drawable.card_c_10,
            R.drawable.card_c_11,  R.drawable.card_c_12,  R.drawable.card_c_13};

   public int[] selectedCardImages = new int[]{
            R.drawable.card_select_k_1,  R.drawable.card_select_k_16, R.drawable.card_select_k_8,
            R.drawable.card_select_k_9,  R.drawable.card_select_k_10, R.drawable.card_select_k_11,
            R.drawable.card_select_k_12, R.drawable.card_select_k_13, R.drawable.card_select_l_1,
            R.drawable.card_select_l_15, R.drawable.card_select_l_8,  R.drawable.card_select_l_9,
            R.drawable.card_select_l_10, R.drawable.card_select_l_11, R.drawable.card_select_l_12,
            R.drawable.card_select_l_13, R.drawable.card_select_f_1,  R.drawable.card_select_f_8,
            R.drawable.card_select_f_9,  R.drawable.card_select_f_10, R.drawable.card_select_f_11,
            R.drawable.card_select_f_12, R.drawable.card_select_f_13, R.drawable.card_select_c_1,
            R.drawable.card_select_c_8,  R.drawable.card_select_c_9,  R.drawable.card_select_c_10,
            R.drawable.card_select_c_11, R.drawable.card_select_c_12, R.drawable.card_select_c_13};

   /** Card code strings used for string-containment checks in game logic */
   public String[] cardCodes = new String[]{
            "K-14-0", "K-16-0", "K-8-0",  "K-9-0",  "K-10-0", "K-11-0", "K-12-0", "K-13-0",
            "L-14-0", "L-15-0", "L-8-0",  "L-9-0",  "L-10-0", "L-11-0", "L-12-0", "L-13-0",
            "F-14-0", "F-8-0",  "F-9-0",  "F-10-0", "F-11-0", "F-12-0", "F-13-0",
            "S-14-0", "S-8-0",  "S-9-0",  "S-10-0", "S-11-0", "S-12-0", "S-13-0"};

   // ═════════════════════════════════════════════════════════════════════════
   // Constructor
   // ═════════════════════════════════════════════════════════════════════════

   public CardGameState(PlayingMode78 playingMode) {
   }

   public CardGameState(Playing_Activity unused) {
   }

   // ═════════════════════════════════════════════════════════════════════════
   // Public helpers
   // ═════════════════════════════════════════════════════════════════════════

   /**
    * Extract the numeric value from a card code string like "K-14-0" → 14.
    * The "N" sentinel returns 2.
    */
   public int getValue(String cardCode) {
      // "N" maps to 2, below every value in cardCodes (8 to 16). Any other code needs a numeric
      // second dash part: "L-15-0" gives 15. "K" alone throws ArrayIndexOutOfBoundsException, and
      // "K-x-0" throws NumberFormatException.
      if ("N".equals(cardCode)) return 2;
      return Integer.parseInt(cardCode.split("-")[1]);
   }

   /**
    * Extract the suit character from a card code string like "K-14-0" → "K".
    */
   public String getSuit(String cardCode) {
      // Returns the text before the first dash. A code with no dash, such as "N", comes back
      // whole.
      String[] parts = cardCode.split("-");
      System.out.println("//////---22--game ......................... " + parts[0] + " .... " + cardCode);
      return parts[0];
   }

   // ═════════════════════════════════════════════════════════════════════════
   // Card-selection helpers
   // ═════════════════════════════════════════════════════════════════════════

   /** Pick the card with the highest numeric value from the list. */
   public String pickHighest(ArrayList<String> list) {
      // Copies every entry, so the empty check below is true only for an empty list. That path
      // reaches pickLowest, whose get(0) throws.
      ArrayList<String> priorityCards = new ArrayList<>();
      for (int i = 0; i < list.size(); i++) {
         priorityCards.add(list.get(i));
      }

      if (priorityCards.size() == 0) {
         return this.pickLowest(list);
      }

      int bestValue  = this.getValue(priorityCards.get(0));
      String bestCard = "N";

      // The first entry always passes >= against itself, so "N" is never returned for a non-empty
      // list. With >=, ties go to the last one: ["K-9-0","L-9-0"] gives "L-9-0".
      for (int i = 0; i < priorityCards.size(); i++) {
         if (this.getValue(priorityCards.get(i)) >= bestValue) {
            bestValue = this.getValue(priorityCards.get(i));
            bestCard  = priorityCards.get(i);
         }
      }
      return bestCard;
   }

   /**
    * Pick the highest card that contains the given substring (e.g. suit check).
    * Falls back to {@link #pickLowest} if no matching card exists.
    */
   public String pickHighestContaining(ArrayList<String> cards, String substring) {
      ArrayList<String> priorityCards = new ArrayList<>();
      for (int i = 0; i < cards.size(); i++) {
         // This is a plain substring test, so "K" selects every K card, but "1" also matches
         // "K-14-0" and "L-10-0".
         if (cards.get(i).contains(substring)) {
            priorityCards.add(cards.get(i));
         }
      }

      // The fallback takes the lowest of all cards, not of the matches. An empty list throws
      // there.
      if (priorityCards.size() == 0) {
         return this.pickLowest(cards);
      }

      int bestValue  = this.getValue(priorityCards.get(0));
      String bestCard = "N";

      for (int i = 0; i < priorityCards.size(); i++) {
         if (this.getValue(priorityCards.get(i)) >= bestValue) {
            bestValue = this.getValue(priorityCards.get(i));
            bestCard  = priorityCards.get(i);
         }
      }
      return bestCard;
   }

   /**
    * Returns true if any entry in {@link #winningCards} contains the key
    * {@code suit + "-" + value}.
    */
   public boolean containsCard(String suit, String value) {
      // Matching by contains makes value "1" build key "K-1", which hits "K-14-0", "K-16-0" and
      // "K-10-0". Value "9" builds "K-9", which hits only "K-9-0".
      String key = suit + "-" + value;
      for (int i = 0; i < this.winningCards.size(); i++) {
         if (this.winningCards.get(i).contains(key)) {
            return true;
         }
      }
      return false;
   }

   /** Pick the lowest-value card using a random tie-breaker. */
   public String pickRandomLowest(ArrayList<String> list) {
      // Shuffles the caller's list in place, so its order changes. The strict < then keeps the
      // first lowest in shuffled order, which gives a random tie-break. An empty list throws at
      // get(0).
      Collections.shuffle(list);
      String bestCard = list.get(0);
      int bestValue   = this.getValue(list.get(0));
      for (int i = 0; i < list.size(); i++) {
         if (this.getValue(list.get(i)) < bestValue) {
            bestCard  = list.get(i);
            bestValue = this.getValue(list.get(i));
         }
      }
      return bestCard;
   }

   /**
    * Pick the lowest card NOT containing the given substring.
    * Falls back to {@link #pickRandomLowest} if all cards match.
    */
   public String pickLowestExcluding(ArrayList<String> list, String substring) {
      // The filtered copy is shuffled. When every card matches, the caller's own list is shuffled
      // instead.
      ArrayList<String> fallbackCards = new ArrayList<>();
      for (int i = 0; i < list.size(); i++) {
         if (!list.get(i).contains(substring)) {
            fallbackCards.add(list.get(i));
         }
      }
      if (fallbackCards.size() == 0) {
         return this.pickRandomLowest(list);
      }
      return this.pickRandomLowest(fallbackCards);
   }

   /** Pick the card with the lowest numeric value (deterministic). */
   public String pickLowest(ArrayList<String> list) {
      // Strict < keeps the earliest of equal lowest values: ["K-8-0","L-8-0"] gives "K-8-0". An
      // empty list throws.
      int bestValue  = this.getValue(list.get(0));
      String bestCard = list.get(0);
      for (int i = 0; i < list.size(); i++) {
         if (this.getValue(list.get(i)) < bestValue) {
            bestValue = this.getValue(list.get(i));
            bestCard  = list.get(i);
         }
      }
      return bestCard;
   }

   /**
    * Pick the lowest card that contains the given substring.
    * Falls back to {@link #pickRandomLowest} if no matching card exists.
    */
   public String pickLowestContaining(ArrayList<String> cards, String substring) {
      // get(0) runs before filtering, so an empty list throws even before the fallback.
      String bestCard = cards.get(0);
      ArrayList<String> fallbackCards = new ArrayList<>();
      for (int i = 0; i < cards.size(); i++) {
         if (cards.get(i).contains(substring)) {
            fallbackCards.add(cards.get(i));
         }
      }
      // With no match, the caller's list is shuffled by pickRandomLowest.
      if (fallbackCards.size() == 0) {
         return this.pickRandomLowest(cards);
      }
      bestCard = fallbackCards.get(0);
      int bestValue = this.getValue(bestCard);
      // Among matches, strict < keeps the earliest lowest, so no shuffle and no randomness here.
      for (int i = 0; i < fallbackCards.size(); i++) {
         if (this.getValue(fallbackCards.get(i)) < bestValue) {
            bestCard  = fallbackCards.get(i);
            bestValue = this.getValue(bestCard);
         }
      }
      return bestCard;
   }

   // --- Members that PlayingMode78 and its helpers use ---

   /**
    * Index 0: cards the user still has to withdraw from the computer after a round.
    */
   public int[] adjustments = new int[]{0, 0};
}
