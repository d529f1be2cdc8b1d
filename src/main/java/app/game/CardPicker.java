/*
 * Picks a card for one of two bot seats in a trick-taking card game, reading and writing the
 * shared CardGameState. Seat 0 plays from state.tableCards and writes slot 1 of state.dealtCards,
 * and seat 1 plays from state.rejectedCards and writes slot 2. pickCard sends each turn to
 * choosePlay or chooseLead by state.turnIndex. Both of those clear the candidate arrays through
 * resetCandidates, gather the hand's cards of the suit to follow into parallel value and card
 * arrays, and then play a winning card, a trump, or a low card through the state's pick helpers.
 * When a hand lacks the suit to follow, markFlag records that suit in a per-seat flag array.
 */
package app.game;

import java.util.ArrayList;

// ============================================================
//  Card picking / game logic
// ============================================================
public class CardPicker {

    /**
     * Replaced at the start of choosePlay and chooseLead by splitting dealtCards slot 0 at "-".
     * chooseLead seat 0 passes tokens[0], the text before the first dash, to markFlag. The
     * five-slot array only exists until the first call.
     */
    public String[] tokens = new String[5];
    /**
     * Parallel to candidateCards. Slot k holds getValue of the k-th collected seat 0 card, and 0
     * marks an empty slot, which the zero counts rely on. With 15 slots, a hand may hold at most
     * 15 cards of one suit.
     */
    public int[] cardValues = new int[15];        // tableCards values
    /**
     * Seat 1 counterpart of cardValues, parallel to otherCandidates. It follows the same
     * zero-means-empty rule and has the same 15-slot limit.
     */
    public int[] otherValues = new int[15];        // rejectedCards values
    /**
     * Holds the card strings matching cardValues slot for slot. "N" marks an empty slot.
     */
    public String[] candidateCards = new String[15];  // best cards from tableCards
    public String[] otherCandidates = new String[15]; // best cards from rejectedCards
    /**
     * Scratch counter shared by all the logic. It is first the next free candidate slot, then a
     * count of zero-valued slots or non-trump cards. Each pass resets it before reuse.
     */
    public int count = 0;

    /**
     * Set to the same list object as state.tableCards (and secondaryHand to state.rejectedCards),
     * so the pick helpers read the live hand.
     */
    public ArrayList<String> primaryHand = new ArrayList<>();
    public ArrayList<String> secondaryHand = new ArrayList<>();

    /**
     * Shared game state. The seats' hands, the dealt-card slots, the trump suit and the flag
     * arrays all live here and are changed in place.
     */
    public CardGameState state;

    public CardPicker(CardGameState state) {
        this.state = state;
    }

    // ================================================================
    //  choosePlay — seat 0 picks from tableCards,
    //  seat 1 picks from rejectedCards;
    //  both seats run the same logic on their own hand and references
    // ================================================================
    public String choosePlay(int seat) {
        count = 0;
        // Clears both candidate sets so values collected by an earlier call can't be counted as
        // cards in this hand.
        resetCandidates(cardValues, 1);
        resetCandidates(otherValues, 2);
        tokens = state.dealtCards.get(0).split("-");
        count =0;
        if (seat == 0) {
            primaryHand = state.tableCards;
            // Seat 0 follows the suit of slot 2. This branch runs when the slot 0 card is of that
            // same suit.
            if (state.getSuit(state.dealtCards.get(0)).equals(state.getSuit(state.dealtCards.get(2)))) {
                     // Collects matching cards compactly: count advances only on a match, so the
                     // first collected card is in slot 0.
                     for(int i=0; i<state.tableCards.size(); i++){
                        if(state.tableCards.get(i).contains(state.getSuit(state.dealtCards.get(2)))){
                            cardValues[count]= state.getValue(state.tableCards.get(i));
                            candidateCards[count]= state.tableCards.get(i);
                            System.out.println("........//////-----contain cards "+ state.getValue(state.tableCards.get(i)));
                            count++;
                        }
                    } count=0;
                    // Counts zero slots over all 15, including slots never written since the
                    // reset. It reaches 15 only when no collected card has a nonzero value, as
                    // when the hand holds none of the suit.
                    for(int i=cardValues.length-1; i>=0; i--) {
                      
                        System.out.println("................btm....count... 11");
                        if(cardValues[i]==0){
                            count++;
                        }
                    }
                 System.out.println("................btm....... "+count+"...."+cardValues.length);
                        if(count==15){
                             // Records in shownFlags that seat 0 could not follow the suit of slot
                             // 2.
                             markFlag(1,state.getSuit(state.dealtCards.get(2)));

                             count =0;
                            // Scans from the end of the hand and plays the first trump found
                            // there, with no value check. It falls back to pickLowest when the
                            // hand holds no trump.
                            for(int i=state.tableCards.size()-1; i>=0; i--) {
                                if(state.tableCards.get(i).contains(String.valueOf(state.trumpSuit))){
                                    state.dealtCards.set(1,state.tableCards.get(i));
                                    System.out.println("///xyz///----- "+state.tableCards.get(i));
                                    return state.tableCards.get(i);
                                }
                               
                            } state.dealtCards.set(1,state.pickLowest(primaryHand));
                             
                             return state.dealtCards.get(1) ; 

                        }
                        count=0;
                         System.out.println("//////----- "+state.dealtCards.size()+".xxx..."+state.tableCards+"..."+cardValues.length);
                        // Looks for a winning follow. Slots are scanned from 14 down, so the last
                        // collected card that wins is chosen, not necessarily the highest.
                        // Example: slot 2 is 9, slot 0 is 12, slot 1 is "N". A candidate 13 beats
                        // both, so cv reaches 2 and it is played. A candidate 10 beats only the 9,
                        // so the scan moves on.
                        for(int i=cardValues.length-1; i>=0; i--){
                            int cv=0;
                            for(int j=0; j<state.dealtCards.size(); j++){
                                // Dealt cards containing "N" are skipped, so they never add to cv.
                                if(state.dealtCards.get(j).contains("N"))continue;
                                // Empty slots hold 0 and never beat a card. The bound of 14 keeps
                                // any larger value from counting.
                                cv =( cardValues[i]> state.getValue(state.dealtCards.get(j))&& cardValues[i]<=14)?cv+1:cv;
                               
                                if(cv ==2){
                                state.dealtCards.set(1,candidateCards[i]);
                                
                                   return state.dealtCards.get(1);


                                } 
                            }

                        } 
                        // No collected card wins, so seat 0 follows with the card
                        // pickLowestContaining returns for the suit of slot 2.
                        for(int i=0; i<state.tableCards.size(); i++){
                            if(state.tableCards.get(i).contains(state.getSuit(state.dealtCards.get(2)))){
                                state.dealtCards.set(1,state.pickLowestContaining(primaryHand,state.getSuit(state.dealtCards.get(2))));
                                return state.dealtCards.get(1);

                            }
                        } 
                         state.dealtCards.set(1,state.pickLowest(primaryHand));
                         return state.dealtCards.get(1);
            }

                        // Slot 0 did not match slot 2's suit. A non-matching card writes 0 and "N"
                        // at the current count without advancing it, so the next matching card
                        // overwrites that slot and the collected cards stay packed from slot 0.
                        for(int i=0; i<state.tableCards.size(); i++){
                        if(state.tableCards.get(i).contains(state.getSuit(state.dealtCards.get(2)))){
                            cardValues[count]= state.getValue(state.tableCards.get(i));
                            candidateCards[count]= state.tableCards.get(i);
                            System.out.println("........//////-----contain cards "+ state.getValue(state.tableCards.get(i)));
                            count++;
                        }else{
                            cardValues[count]=0;
                            candidateCards[count]="N";
                        }
                    }
                    count=0;
                    // Counts zeros only over the first hand-size slots. Example: a 4-card hand
                    // with one matching card fills slot 0, leaving slots 1 to 3 at zero, so count
                    // is 3 and not 4.
                    for(int i=0; i<state.tableCards.size(); i++) {
                      
                        System.out.println("................btm....count... 11");
                        if(cardValues[i]==0){
                            count++;
                        }
                    }
                      // The zero count covers one slot per hand card, so it equals the hand size
                      // only when the hand has no card of the suit of slot 2. Otherwise the
                      // follow-suit pick below runs.
                      if(count==state.tableCards.size()){
                             // Records in shownFlags that seat 0 has none of slot 2's suit.
                             markFlag(1,state.getSuit(state.dealtCards.get(2)));
                             count =0;
                           // When slot 0 is a trump, seat 0 tries to play over it. Scanning from
                           // the end of the hand, the first trump valued above slot 0 is played.
                           // Example: against a slot 0 trump of 10, a trump of 8 is skipped and a
                           // 12 is played.
                           if(state.getSuit(state.dealtCards.get(0)).equals(state.trumpSuit)){
                                for(int i=state.tableCards.size()-1; i>=0; i--) {
                                    if((!(state.tableCards.get(i).contains(String.valueOf(state.trumpSuit)))))continue;
                               
                                    if((state.getValue(state.tableCards.get(i)))> state.getValue(state.dealtCards.get(0))){
                                        state.dealtCards.set(1, state.tableCards.get(i));
                                        return state.dealtCards.get(1);
                                      
                                }   
                            }
                          

                           } state.dealtCards.set(1,state.pickLowest(primaryHand));
                              System.out.println("......btm...... lowest cardsssss  .... "+state.dealtCards.get(1));
                               return state.dealtCards.get(1);
                        }


                       // The hand holds slot 2's suit, so seat 0 follows it with the card
                       // pickLowestContaining returns.
                       state.dealtCards.set(1,state.pickLowestContaining(primaryHand,state.getSuit(state.dealtCards.get(2))));
                         return state.dealtCards.get(1);  

    }
        else if (seat == 1) {
            // Seat 1 repeats the seat 0 logic with the roles shifted. It uses rejectedCards,
            // follows the suit of slot 0, compares the slot 1 card, and writes slot 2.
            secondaryHand = state.rejectedCards;
            if (state.getSuit(state.dealtCards.get(0)).equals(state.getSuit(state.dealtCards.get(1)))) {
                       for(int i=0; i<state.rejectedCards.size(); i++){
                        if(state.rejectedCards.get(i).contains(state.getSuit(state.dealtCards.get(0)))){
                            otherValues[count]= state.getValue(state.rejectedCards.get(i));
                            otherCandidates[count]= state.rejectedCards.get(i);
                            System.out.println("........//////-----contain cards "+ state.getValue(state.rejectedCards.get(i)));
                            count++;
                        }
                    }
                    count=0;
                    for(int i=otherValues.length-1; i>=0; i--) {
                      
                        System.out.println("................btm....count... 11");
                        if(otherValues[i]==0){
                            count++;
                        }
                    }
                 System.out.println("................btm....... "+count+"...."+otherValues.length);
                        // All 15 value slots are zero, so no collected card of slot 0's suit has a
                        // nonzero value.
                        if(count==15){
                             // Set 2 records in heldFlags that seat 1 could not follow the suit of
                             // slot 0.
                             markFlag(2,state.getSuit(state.dealtCards.get(0)));
                             count=0;
                             for(int i=state.rejectedCards.size()-1; i>=0; i--) {
                                if(state.rejectedCards.get(i).contains(String.valueOf(state.trumpSuit))){
                                    state.dealtCards.set(2,state.rejectedCards.get(i));
                                    System.out.println("///xyz///----- "+state.rejectedCards.get(i));
                                    return state.rejectedCards.get(i);
                                }
                               
                            }  state.dealtCards.set(2,state.pickLowest(secondaryHand));
                                return state.dealtCards.get(2) ;

                        }
                        count=0;
                         System.out.println("//////----- "+state.dealtCards.size()+".xxx..."+state.rejectedCards+"..."+otherValues.length);
                        // Same win check as seat 0. A card from the last collected slot back that
                        // beats two non-"N" dealt cards is stored in slot 2 and returned.
                        for(int i=otherValues.length-1; i>=0; i--){
                            int cv=0;
                            for(int j=0; j<state.dealtCards.size(); j++){
                                if(state.dealtCards.get(j).contains("N"))continue;
                                cv =( otherValues[i]> state.getValue(state.dealtCards.get(j))&& otherValues[i]<=14)?cv+1:cv;
                               
                                if(cv ==2){
                                state.dealtCards.set(2,otherCandidates[i]);
                                
                                   // The returned string is the same one just stored in slot 2.
                                   return otherCandidates[i];


                                } 
                            }

                        } 
                        for(int i=0; i<state.rejectedCards.size(); i++){
                            if(state.rejectedCards.get(i).contains(state.getSuit(state.dealtCards.get(0)))){
                                state.dealtCards.set(2,state.pickLowestContaining(secondaryHand,state.getSuit(state.dealtCards.get(0))));
                                return state.dealtCards.get(2);

                            }
                        }                
                        state.dealtCards.set(2,state.pickLowest(secondaryHand));
                        return state.dealtCards.get(2);
            }

                         // Packed collection as in the seat 0 branch: non-matching cards write 0
                         // and "N" at count without advancing it.
                         for(int i=0; i<state.rejectedCards.size(); i++){
                        if(state.rejectedCards.get(i).contains(state.getSuit(state.dealtCards.get(0)))){
                            otherValues[count]= state.getValue(state.rejectedCards.get(i));
                            otherCandidates[count]= state.rejectedCards.get(i);
                            System.out.println("........//////-----contain cards "+ state.getValue(state.rejectedCards.get(i)));
                            count++;
                        }else{
                            otherValues[count]=0;
                            otherCandidates[count]="N";
                        }
                    }   
                    count=0;
                    for(int i=0; i<state.rejectedCards.size(); i++) {
                      
                        System.out.println("................btm....count... 11");
                        if(otherValues[i]==0){
                            count++;
                        }
                    } 
                      // Same rule as seat 0: this equals the list size only when rejectedCards
                      // holds no card of the suit of slot 0.
                      if(count==state.rejectedCards.size()){
                             markFlag(2,state.getSuit(state.dealtCards.get(0)));

                             count =0;
                           // Seat 1 plays over slot 1 only when that card is a trump. It takes the
                           // first trump from the end of rejectedCards valued above slot 1's card.
                           if(state.getSuit(state.dealtCards.get(1)).equals(state.trumpSuit)){
                                for(int i=state.rejectedCards.size()-1; i>=0; i--) {
                                    if((!(state.rejectedCards.get(i).contains(String.valueOf(state.trumpSuit)))))continue;
                               
                                    if(state.getValue(state.rejectedCards.get(i))> state.getValue(state.dealtCards.get(1))){
                                        state.dealtCards.set(2, state.rejectedCards.get(i));
                                        return state.rejectedCards.get(i);
                                }  

                            }
                          

                           }  state.dealtCards.set(2,state.pickLowest(secondaryHand));
                              System.out.println("......btm...... lowest cardsssss  .... "+state.dealtCards.get(2));
                            
                        return  state.dealtCards.get(2);
                  
                        }

                       // rejectedCards holds slot 0's suit, so seat 1 follows with the card
                       // pickLowestContaining returns.
                       state.dealtCards.set(2,state.pickLowestContaining(secondaryHand,state.getSuit(state.dealtCards.get(0))));
                         return state.dealtCards.get(2);  
        }//end seat 1
        // Any seat other than 0 or 1 writes no slot and gets "N".
        return "N";
    }

    // ================================================================
    //  Pick the top card of a suit still in play from the list,
    //  else the highest trump of the hand chosen by pickType
    // ================================================================
    public String pickFromList(ArrayList<String> list, int pickType) {
        // Counts cards whose text contains "14" but not the trump suit's text. Matching is by
        // substring on the whole card string.
        int gcc = 0; //gone cards count
        for(int a=0; a<list.size(); a++){
            if(list.get(a).contains("14")){
             if(!list.get(a).contains(String.valueOf(state.trumpSuit))){ gcc++;
             System.out.println("/gone card.....1.... "+list.get(a));
             }
         }
     }
       // A non-trump "14" card is returned first whenever one exists. Otherwise a trump "14" card
       // is tried, so the loops below run only when the list has no card containing "14".
       if(gcc!=0){ 
        for(int a=0; a<list.size(); a++){
        if(list.get(a).contains("14")){
          if(!list.get(a).contains(String.valueOf(state.trumpSuit))){

            System.out.println("gone card....2..... "+list.get(a));
            return list.get(a) ;
                }
        }
    }
   

      }else if(gcc ==0){
        for(int a=0; a<list.size(); a++){
            if(list.get(a).contains("14")&& list.get(a).contains(String.valueOf(state.trumpSuit))){
                System.out.println("gone card.....3....."+list.get(a));
                return list.get(a);

            }

        }

    }
      // In list order, a card is returned when containsCard finds every higher value of its suit
      // up to 14. Example: a 12 is returned only if containsCard finds both the 13 and the 14 of
      // its suit.
      for(int a=0; a<list.size(); a++){
        if(list.get(a).contains("13")&&state.containsCard(state.getSuit(list.get(a)), "14")){
                System.out.println("gone card......4...."+list.get(a));
                          return list.get(a);
        }if(list.get(a).contains("12")&&state.containsCard(state.getSuit(list.get(a)), "13")&&state.containsCard(state.getSuit(list.get(a)), "14")){
                System.out.println("gone card.....5....."+list.get(a));
                          return list.get(a);
        }if(list.get(a).contains("11")&&state.containsCard(state.getSuit(list.get(a)), "12")&&state.containsCard(state.getSuit(list.get(a)), "13")&&state.containsCard(state.getSuit(list.get(a)), "14") ){
                System.out.println("gone card......6...."+list.get(a));
                          return list.get(a);
        }if(list.get(a).contains("10")&&state.containsCard(state.getSuit(list.get(a)), "11")&&state.containsCard(state.getSuit(list.get(a)), "12")&&state.containsCard(state.getSuit(list.get(a)), "13")&&state.containsCard(state.getSuit(list.get(a)), "14") ){
                System.out.println("gone card.......7..."+list.get(a));
                          return list.get(a);
        }
    }
    // Fallback is the highest trump, taken from tableCards for pickType 0, rejectedCards for 1, or
    // playerHand for 78. Any other pickType gets "".
    if(pickType==0) return state.pickHighestContaining(state.tableCards,String.valueOf(state.trumpSuit));
    else if(pickType==1) return state.pickHighestContaining(state.rejectedCards,String.valueOf(state.trumpSuit));
    else if(pickType==78) return state.pickHighestContaining(state.playerHand,String.valueOf(state.trumpSuit));
    else return "";

}

/**
 * Both call sites pass the suit a hand could not follow. Set 1 writes shownFlags and set 2 writes
 * heldFlags. The flags "S", "F", "L" and "K" map to indexes 0 to 3. Any other flag or set leaves
 * every array unchanged, and a flag once set is never cleared here.
 */
public final void markFlag(int set, String flag) {
            System.out.println("FLAG CHNAGE ,................................................."+flag+".."+String.valueOf(state.trumpSuit));
              if(set ==1){

                    if("S".equals(flag)){
                   state.shownFlags[0]= true;
                    }
                     if("F".equals(flag)){
                   state.shownFlags[1]= true;
                    }
                     if("L".equals(flag)){
                   state.shownFlags[2]= true;
                    }
                     if("K".equals(flag)){
                   state.shownFlags[3]= true;
                    }
                     
                    
              }
              if(set ==2){

                      if("S".equals(flag)){
                   state.heldFlags[0]= true;
                    }
                     if("F".equals(flag)){
                   state.heldFlags[1]= true;
                    }
                     if("L".equals(flag)){
                   state.heldFlags[2]= true;
                    }
                     if("K".equals(flag)){
                   state.heldFlags[3]= true;
                    }
              }
          System.out.println("FLAGGGG...................GGGGGGGGGGG.................."+state.revealedFlags[0]+"...."+state.shownFlags[3]);
                   
    }
    
/**
 * The array argument only supplies the loop length. type 1 clears cardValues and candidateCards,
 * type 2 clears otherValues and otherCandidates, and any other type changes nothing. All four
 * arrays have 15 slots, so either passed array covers them.
 */
public final void resetCandidates(int[] array, int type) {
                     for(int i=0; i<array.length; i++){
                       if(type==1){  
                         cardValues[i]=0;
                         candidateCards[i]="N";
                    }else if(type==2){
                        otherValues[i]=0;
                         otherCandidates[i]="N";
                    }
                }
}


   /**
    * Seat 0 answers the slot 0 card and seat 1 answers the slot 1 card. Each tries to beat it in
    * its suit, then to play a trump, then to play low.
    */
   public String chooseLead(int seat) {
        count = 0;
        resetCandidates(cardValues, 1);
        resetCandidates(otherValues, 2);
        tokens = state.dealtCards.get(0).split("-");
        primaryHand = state.tableCards; secondaryHand = state.rejectedCards;
        if (seat == 0) {
                    //contains suit logic here
                    int maxValue=state.getValue(state.dealtCards.get(0));// value to beat
                    for(int i=0; i<(state.tableCards).size(); i++){
                        if(state.tableCards.get(i).contains(state.getSuit(state.dealtCards.get(0)))){
                            cardValues[count]= state.getValue(state.tableCards.get(i));
                            candidateCards[count]= state.tableCards.get(i);
                            System.out.println("........//////-----contain cards "+ state.getValue(state.tableCards.get(i)));
                            count++;
                            if(state.getValue(state.tableCards.get(i))>Integer.parseInt(tokens[1])){
                            }

                        }
                    }count=0;
                    // Scans collected slots from 14 down and plays the first value above maxValue.
                    // Zeros are counted on the way, so count is complete only when nothing wins.
                    // Example: with slot 0 at 8 and collected values 5 and 11, the scan reaches 11
                    // at slot 1, and 11 is played.
                    for(int i=cardValues.length-1; i>=0; i--) {
                      
                        if(cardValues[i]==0){
                            count++;
                        }
                        if(cardValues[i]> maxValue&& cardValues[i]<=14){
                         state.dealtCards.set(1,candidateCards[i]);
                         return candidateCards[i];
                    }
                }

                
                        // No collected card of slot 0's suit has a nonzero value.
                        if(count==15){
                             // Uses tokens[0] from the slot 0 card as the flag, recorded in
                             // shownFlags.
                             markFlag(1,tokens[0]);
                             count =0;
                            // Non-trump cards are counted from the end of the hand. With no trump
                            // found, the count equals the hand size.
                            for(int i=state.tableCards.size()-1; i>=0; i--) {
                                if((!(state.tableCards.get(i).contains(String.valueOf(state.trumpSuit))))){
                               System.out.println("................................djnvcjdnvcjdn ............"+count+"..."+state.tableCards.get(i));
                                count++;
                                }
                                // The first trump from the end of the hand is played without
                                // comparing its value.
                                if(state.tableCards.get(i).contains(String.valueOf(state.trumpSuit))){
                                    state.dealtCards.set(1,state.tableCards.get(i));
                                    return state.tableCards.get(i);
                                }
                               
                            }  System.out.println("................................djnvcjdnvcjdn ............"+count);
                               
                               
                               // For a hand with no trump, the lowest non-trump is
                               // played. An exception from that pick is printed, and the method
                               // carries on below.
                               if(count==state.tableCards.size()){
                                    try{
                                        System.out.println("................................ssssssssssssssss ............"+state.tableCards);
                                        String lowestCard=state.pickLowestExcluding(state.tableCards,String.valueOf(state.trumpSuit));
                                        System.out.println("................................ssssssssssssssss ............"+lowestCard);
                                         state.dealtCards.set(1,lowestCard);
                                        return lowestCard;

                                    }catch(Exception e){
                                    System.out.println("................................ssssssssssssssss ............"+e);
                                    }
                               
                                }
                               else{ count =0;
                                for(int u: cardValues){
                                    if(u == 0) {
                                        count++;
                                }
                            }                  int pp =count;
                                                    }
                            
                        }
                        // A count of 14 means exactly one nonzero card was collected, so the first
                        // hand card containing slot 0's suit is played.
                        if(count==14){
                            for(int i=0; i<state.tableCards.size(); i++){
                                if(state.tableCards.get(i).contains(state.getSuit(state.dealtCards.get(0)))){
                                    state.dealtCards.set(1,state.tableCards.get(i));
                                     return state.tableCards.get(i);
                                }
                                
                            }
                        }
                        else{
                            // Two or more cards of the suit were collected and none beats slot 0,
                            // so pickLowestContaining chooses among them.
                            state.dealtCards.set(1,state.pickLowestContaining(primaryHand,state.getSuit(state.dealtCards.get(0))));
                            return state.dealtCards.get(1);
                        }
            
        }
        if (seat == 1) {
             // Seat 1 must beat the slot 1 card. Its collection and scan mirror seat 0, using
             // otherValues and writing slot 2.
             int maxValue=state.getValue(state.dealtCards.get(1));  
                    for(int i=0; i<state.rejectedCards.size(); i++){
                        if(state.rejectedCards.get(i).contains(state.getSuit(state.dealtCards.get(1)))){
                            otherValues[count]= state.getValue(state.rejectedCards.get(i));
                            otherCandidates[count]= state.rejectedCards.get(i);
                            System.out.println("........//////-----contain cards "+ state.getValue(state.rejectedCards.get(i)));
                            count++;
                        }
                    }   count=0;
                    // The first collected card from slot 14 down that is above maxValue and no
                    // more than 14 is played. Zeros are counted until then.
                    for(int i=otherValues.length-1; i>=0; i--) {
                      
                        if(otherValues[i]==0){
                            count++;
                        }if(otherValues[i]> maxValue&& otherValues[i]<=14){
                                 state.dealtCards.set(2,otherCandidates[i]);
                                 return otherCandidates[i];
                            }
                        
                    } 
                      
                        if(count==15){
                            // Seat 1 records the missing suit of slot 1 in set 2, the same set
                            // choosePlay uses for seat 1.
                            markFlag(2,state.getSuit(state.dealtCards.get(1)));
                             count =0;
                            for(int i=state.rejectedCards.size()-1; i>=0; i--) {
                                if((!(state.rejectedCards.get(i).contains(String.valueOf(state.trumpSuit))))){
                                System.out.println("................................djnvcjdnvcjdn ............"+count+"..."+state.rejectedCards.get(i));
                                     count++;
                                }
                                if(state.rejectedCards.get(i).contains(String.valueOf(state.trumpSuit))){
                                    state.dealtCards.set(2,state.rejectedCards.get(i));
                                    return state.rejectedCards.get(i);
                                }
                               
                            } System.out.println("................................djnvcjdnvcjdn ............"+count);
                                // Every card was non-trump. The card pickLowestExcluding returns
                                // without trump is played, and an exception from it is printed and
                                // skipped.
                                if(count==state.rejectedCards.size()){
                                        try{
                                      System.out.println("................................ssssssssssssssss ............"+state.rejectedCards);
                                        String lowestCard=state.pickLowestExcluding(state.rejectedCards,String.valueOf(state.trumpSuit));
                                            System.out.println("................................ssssssssssssssss ............"+lowestCard);
                                        state.dealtCards.set(2,lowestCard);
                                        return lowestCard;
                                        }catch(Exception e){
                                            System.out.println("................................ssssssssssssssss ............"+e);
                                        }

                                }
                                else{ count =0;
                                for(int u=0; u<otherCandidates.length; u++){
                                    if(otherValues[u]== 0) {
                                        count++;
                                }
                            }                     int ppp =count;
                                                    }
                            
                        }
                        // Exactly one nonzero card of slot 1's suit was collected, and the first
                        // matching card in rejectedCards is played.
                        if(count==14){
                             for(int i=0; i<state.rejectedCards.size(); i++){
                                if(state.rejectedCards.get(i).contains(state.getSuit(state.dealtCards.get(1)))){
                                    state.dealtCards.set(2,state.rejectedCards.get(i));
                                    System.out.println("//////---22-- "+state.dealtCards.get(2)+"..."+state.getSuit(state.dealtCards.get(1))+" ... "+state.rejectedCards.get(i));
                                    return state.dealtCards.get(2);
                                }
                            } 
                        }
                        else{
                             // Several cards of the suit are held and none wins, so
                             // pickLowestContaining picks one.
                             state.dealtCards.set(2,state.pickLowestContaining(secondaryHand,state.getSuit(state.dealtCards.get(1))));
                             System.out.println("//////--11--- "+state.dealtCards.get(2));
                             return state.dealtCards.get(2);  
                        }            


            }
     // Reached for seats other than 0 and 1, or when no branch above returned. count is cleared
     // and "N" is returned without writing a slot.
     count =0;                   
    return "N";
    }

    // Members the 2-3-5 table (Playing_Activity) uses.
    /**
     * A bot answers the trick. choosePlay follows a card led two seats back (the right seat's lead
     * for seat 0, the user's for seat 1); chooseLead answers the card just before it.
     */
    public String pickCard(int seat) {
        // choosePlay runs for seat 0 when turnIndex is 2, and for seat 1 when it is 0. Every other
        // turnIndex goes to chooseLead. Example: seat 1 with turnIndex 2 gets chooseLead.
        return state.turnIndex == (seat == 0 ? 2 : 0) ? choosePlay(seat) : chooseLead(seat);
    }
}
