/*
 * Runs one score check for the active player of the host's activity. It reads row activePlayer - 1
 * of gameState.cardGrid (current) and countGrid (target). Six separate pair tests over columns 0,
 * 1 and 2 write the smaller gap into scores, pendingCardValue and pendingDraws, or twice that gap
 * into dealPositions. More than one test can match in the same run. Control then leaves by one of
 * two paths: on a difference, through an ActivityRefreshPoster posted on a Handler; otherwise,
 * directly to Playing_Activity.advanceTurn.
 */
package app.game;

import android.os.Handler;

import com.talsavo.doteenpanch.Playing_Activity;

/**
 * Compares the active player's current card columns with the target columns. On any difference it
 * records the smaller gap per pair, clears the selection and starts the exchange after 1000 ms; otherwise
 * it advances the turn.
 */
public class ScoreCheckRunnable2 implements Runnable {
    /**
     * Gives access to the Playing_Activity whose fields this check reads and writes; this
     * runnable, and through it the host, is handed to ActivityRefreshPoster.
     */
    public final ActivityRefreshRunner host;

    public ScoreCheckRunnable2(ActivityRefreshRunner host) {
        this.host = host;
    }

    @Override
    public void run() {

        try {
        	 // Runs on every call, before the range test, so logged cards are revealed even when
        	 // the turn just advances.
        	 Playing_Activity.revealLoggedCards(this.host.activity);
             Playing_Activity localActiveActivity;
             // activePlayer counts from 1 here: only values 1 to maxRounds - 1 are checked, and
             // any other value goes straight to advanceTurn.
             if((host.activity.activePlayer > 0) && (host.activity.activePlayer < host.activity.maxRounds)){
            	 // only when the current cards differ from the target cards
            	 if((host.activity.gameState.cardGrid[host.activity.activePlayer - 1][0]!=host.activity.gameState.countGrid[host.activity.activePlayer - 1][0])||
            	 (host.activity.gameState.cardGrid[host.activity.activePlayer - 1][1]!=host.activity.gameState.countGrid[host.activity.activePlayer - 1][1])||
            	 (host.activity.gameState.cardGrid[host.activity.activePlayer - 1][2]!=host.activity.gameState.countGrid[host.activity.activePlayer - 1][2])){
            		 
            		 // Column 0 above target and column 1 below, so diff1 < 0 < diff2: the user made
            		 // extra hands and withdraws scores[0] = min(|diff1|, diff2) cards from the left
            		 // seat in the dialog. For example, current {5,2} and target {3,6} give 2.
            		 if((host.activity.gameState.cardGrid[host.activity.activePlayer - 1][0]>host.activity.gameState.countGrid[host.activity.activePlayer - 1][0])&&
            		 (host.activity.gameState.cardGrid[host.activity.activePlayer - 1][1]<host.activity.gameState.countGrid[host.activity.activePlayer - 1][1])){
            			 int diff1 = host.activity.gameState.countGrid[host.activity.activePlayer - 1][0]-host.activity.gameState.cardGrid[host.activity.activePlayer - 1][0];	 
            			 int diff2 = host.activity.gameState.countGrid[host.activity.activePlayer - 1][1]-host.activity.gameState.cardGrid[host.activity.activePlayer - 1][1];
            			
            			// Equal gaps: either value gives the same count.
            			if(diff2 == Math.abs(diff1)){
            				host.activity.gameState.scores[0] = Math.abs(diff2);
            				System.out.println("need to comp1111111111lete score---cardFrmBtm-00-- .22.. equals "+host.activity.pendingDraws[0]);
            			}	
            			
            			else if(diff2 > Math.abs(diff1)){
            				host.activity.gameState.scores[0] = Math.abs(diff1);
            				System.out.println("need to comp1111111111lete score----cardFrmBtm-00- .22.. >>>> "+host.activity.pendingDraws[0]);
            			}
            			 	
            			else if(diff2 < Math.abs(diff1)){
            				host.activity.gameState.scores[0] = Math.abs(diff2);
            				System.out.println("need to comp1111111111lete score--cardFrmBtm---0- .22..<<<<< "+host.activity.pendingDraws[0]);
            			}
            		 }
            		 
            		 // Mirror case: p1 > 0 > p2. pendingCardValue is reset, then set to min(p1,
            		 // |p2|) and copied to pendingDraws[0], the cards the left seat withdraws from
            		 // the user. For example, current {1,7} and target {4,5} give 2.
            		 if((host.activity.gameState.cardGrid[host.activity.activePlayer-1][0]<host.activity.gameState.countGrid[host.activity.activePlayer-1][0])&&
                		 (host.activity.gameState.cardGrid[host.activity.activePlayer-1][1]>host.activity.gameState.countGrid[host.activity.activePlayer-1][1])){                		 
                    	host.activity.pendingCardValue = 0;
                    	int p1 = host.activity.gameState.countGrid[host.activity.activePlayer-1][0]-host.activity.gameState.cardGrid[host.activity.activePlayer-1][0];	 
                    	int p2 = host.activity.gameState.countGrid[host.activity.activePlayer-1][1]-host.activity.gameState.cardGrid[host.activity.activePlayer-1][1]; 
                    	
                    	if(p1 == Math.abs(p2)){
                    		host.activity.pendingCardValue = Math.abs(p1);
                    		host.activity.pendingDraws[0] = host.activity.pendingCardValue;
                    		System.out.println("need to comp1111111111lete score---gam--- .22.. equals "+host.activity.gameState.scores[0]);
                    	}	
                    	// p1 and |p2| satisfy exactly one of ==, > and <, so exactly one of these
                    	// three ifs runs even without else.
                    	if(p1 > Math.abs(p2)){
                    		host.activity.pendingCardValue = Math.abs(p2);
                    		host.activity.pendingDraws[0] = host.activity.pendingCardValue;
                    		System.out.println("need to comp1111111111lete score--gam---- .22.. >>>> "+host.activity.gameState.scores[0]);
                    	}
                    	if(p1 < Math.abs(p2)){
                    		host.activity.pendingCardValue = Math.abs(p1);
                    		host.activity.pendingDraws[0] = host.activity.pendingCardValue;
                    		System.out.println("need to comp1111111111lete score--gam---- .22.. <<<< "+host.activity.gameState.scores[0]);
                    	}
                    }
            		 
           		 // Same as the first case, but using column 2 in place of column 1; the result
           		 // goes to scores[1].
           		 if((host.activity.gameState.cardGrid[host.activity.activePlayer - 1][0]>host.activity.gameState.countGrid[host.activity.activePlayer - 1][0])&&
        				 (host.activity.gameState.cardGrid[host.activity.activePlayer - 1][2]<host.activity.gameState.countGrid[host.activity.activePlayer - 1][2])){
        					// Prints the four compared values: current and target of column 0,
        					// then current and target of column 2.
        					System.out.println("need to complete score ..33. "+host.activity.gameState.cardGrid[host.activity.activePlayer - 1][0]+"...."+host.activity.gameState.countGrid[host.activity.activePlayer - 1][0]+"...."+host.activity.gameState.cardGrid[host.activity.activePlayer - 1][2]+"...."+host.activity.gameState.countGrid[host.activity.activePlayer - 1][2]);
           					int diff1 = host.activity.gameState.countGrid[host.activity.activePlayer - 1][0]-host.activity.gameState.cardGrid[host.activity.activePlayer - 1][0];	 
               			 	int diff2 = host.activity.gameState.countGrid[host.activity.activePlayer - 1][2]-host.activity.gameState.cardGrid[host.activity.activePlayer - 1][2];
               			 	
               			 	// For example, current {6,_,1} and target {2,_,4} give diff1 = -4 and
               			 	// diff2 = 3; 3 < 4, so scores[1] = 3.
               			 	if(diff2 == Math.abs(diff1)){
               			 		host.activity.gameState.scores[1] = Math.abs(diff2);
               			 		System.out.println("need to comp1111111111lete score----cardFrmBtm-11- .22.. equals "+host.activity.pendingDraws[1]);	
               			 	}	
               			 	
               			 	if(diff2 > Math.abs(diff1)){
               			 		host.activity.gameState.scores[1] = Math.abs(diff1);	
               			 		System.out.println("need to comp1111111111lete score---cardFrmBtm-11-- .22.. >>>> "+host.activity.pendingDraws[1]);		
               			 		}
               			 	
               			 	if(diff2 < Math.abs(diff1)){
               			 		host.activity.gameState.scores[1] = Math.abs(diff2);	
               			 		System.out.println("need to comp1111111111lete score---cardFrmBtm11--- .22.. <<< "+host.activity.pendingDraws[1]);
               			 	}
        				 }
           		 // Mirror of the case above, with the result copied to pendingDraws[1]. pendingCardValue
           		 // is not reset here, but one of the three ifs always assigns it.
           		 if((host.activity.gameState.cardGrid[host.activity.activePlayer - 1][0]<host.activity.gameState.countGrid[host.activity.activePlayer - 1][0])&&
            			 (host.activity.gameState.cardGrid[host.activity.activePlayer - 1][2]>host.activity.gameState.countGrid[host.activity.activePlayer - 1][2])){
                        				 	
           			 	int p1 = host.activity.gameState.countGrid[host.activity.activePlayer - 1][0]-host.activity.gameState.cardGrid[host.activity.activePlayer - 1][0];	 
               			int p2 = host.activity.gameState.countGrid[host.activity.activePlayer - 1][2]-host.activity.gameState.cardGrid[host.activity.activePlayer - 1][2];			
           			 
               			// For example, current {1,_,9} and target {4,_,5} give p1 = 3 and p2 = -4;
               			// 3 < 4, so pendingDraws[1] = 3.
               			if(p1 == Math.abs(p2)){
               				host.activity.pendingCardValue = Math.abs(p1);
               				host.activity.pendingDraws[1] = host.activity.pendingCardValue;		
               				}
               			 					
               			if(p1 > Math.abs(p2)){
               				host.activity.pendingCardValue = Math.abs(p2);
               				host.activity.pendingDraws[1] = host.activity.pendingCardValue;								
               				}
               			 				
               			if(p1 < Math.abs(p2)){
               				host.activity.pendingCardValue = Math.abs(p1);
               				host.activity.pendingDraws[1] = host.activity.pendingCardValue;									
               				}	
               							
               			// Prints the compared values and the resulting pendingCardValue, which
               			// here equals pendingDraws[1].
               			System.out.println("need to comp22222222222222lete score------ ..33. "+host.activity.gameState.cardGrid[host.activity.activePlayer -1][0]+"...."+host.activity.gameState.countGrid[host.activity.activePlayer - 1][0]+"...."+host.activity.gameState.cardGrid[host.activity.activePlayer - 1][2]+"...."+host.activity.gameState.countGrid[host.activity.activePlayer - 1][2]+".....////////////////......"+host.activity.pendingCardValue);

               						}
           		 // Column 2 above target and column 1 below, so p1 > 0 > p2; dealPositions[0] gets
           		 // twice min(p1, |p2|).
           		 if((host.activity.gameState.cardGrid[host.activity.activePlayer - 1][2]>host.activity.gameState.countGrid[host.activity.activePlayer - 1][2])&&
           				 (host.activity.gameState.cardGrid[host.activity.activePlayer - 1][1]<host.activity.gameState.countGrid[host.activity.activePlayer - 1][1])){
           					System.out.println("need to complete score ..44. "+host.activity.gameState.cardGrid[host.activity.activePlayer-1][2]+"...."+host.activity.gameState.countGrid[host.activity.activePlayer-1][2]+"...."+host.activity.gameState.cardGrid[host.activity.activePlayer-1][1]+"...."+host.activity.gameState.countGrid[host.activity.activePlayer-1][1]);
           				 	
           					// For example, current {_,3,7} and target {_,5,4} give p1 = 2 and p2 =
           					// -3; 2 < 3, so dealPositions[0] = 4.
           					int p1 = host.activity.gameState.countGrid[host.activity.activePlayer-1][1]-host.activity.gameState.cardGrid[host.activity.activePlayer-1][1];	 
               				int p2 = host.activity.gameState.countGrid[host.activity.activePlayer-1][2]-host.activity.gameState.cardGrid[host.activity.activePlayer-1][2];
           			 	
               				if(p1 == Math.abs(p2)){
               					host.activity.dealPositions[0] = Math.abs(p1)+Math.abs(p1);						
               					}
               				if(p1 > Math.abs(p2)){
               					host.activity.dealPositions[0] = Math.abs(p2)+Math.abs(p2);										
               					}
               				if(p1 < Math.abs(p2)){
               					host.activity.dealPositions[0] = Math.abs(p1)+Math.abs(p1);									
               					}
            			 }
           		 // Mirror case: column 1 above target and column 2 below, so p1 < 0 < p2;
           		 // dealPositions[1] gets twice the smaller gap.
           		 if((host.activity.gameState.cardGrid[host.activity.activePlayer-1][2]<host.activity.gameState.countGrid[host.activity.activePlayer-1][2])&&
           				 (host.activity.gameState.cardGrid[host.activity.activePlayer-1][1]>host.activity.gameState.countGrid[host.activity.activePlayer-1][1])){
           					System.out.println("need to complete score---------- ..44. "+host.activity.gameState.cardGrid[host.activity.activePlayer-1][2]+"...."+host.activity.gameState.countGrid[host.activity.activePlayer-1][2]+"...."+host.activity.gameState.cardGrid[host.activity.activePlayer-1][1]+"...."+host.activity.gameState.countGrid[host.activity.activePlayer-1][1]);
           				 	
           					int p1 = host.activity.gameState.countGrid[host.activity.activePlayer-1][1]-host.activity.gameState.cardGrid[host.activity.activePlayer-1][1];	 
           					int p2 = host.activity.gameState.countGrid[host.activity.activePlayer-1][2]-host.activity.gameState.cardGrid[host.activity.activePlayer-1][2];
           			 	
           					// p1 is negative here, so it is compared by size; for example, current
           					// {_,6,1} and target {_,4,2} give p1 = -2 and p2 = 1, so the > test
           					// wins and dealPositions[1] = 2.
           					if(Math.abs(p1) == p2){
           						host.activity.dealPositions[1] = Math.abs(p1)+Math.abs(p1);						
           						}
           					if(Math.abs(p1) > Math.abs(p2)){
           						host.activity.dealPositions[1] = Math.abs(p2)+Math.abs(p2);										
           						}
           					if(Math.abs(p1) < Math.abs(p2)){
           						host.activity.dealPositions[1] = Math.abs(p1)+Math.abs(p1);									
           						}
            }
            		 // Reached on any difference, even when no pair test matched (for example,
            		 // only column 0 off target); scores, pendingDraws and dealPositions then keep
            		 // the values they already held.
            		 Playing_Activity.clearSelection(this.host.activity);
            		 // The no-argument Handler needs a Looper on the calling thread and posts to
            		 // it; after 1000 ms it runs an ActivityRefreshPoster holding this runnable.
            		 // Without a Looper the constructor throws, and the catch below absorbs it.
            		 new Handler().postDelayed(new ActivityRefreshPoster(this), 1000);
                     // Returning here keeps advanceTurn from running in the same pass as the
                     // delayed exchange.
                     return;
            	 }
            	 // Both paths to advanceTurn use the same host activity: this one when all three
            	 // columns match, the else branch when the player index is out of range.
            	 localActiveActivity = this.host.activity;
             } else {
                 localActiveActivity = this.host.activity;
             }

             Playing_Activity.advanceTurn(localActiveActivity);
        } catch (Exception e) {
			System.out.println("errorororor "+e);
		}	


    }
}
