/*
 * Loads a daily quest table from the quest_daily.json asset and pairs it with per-quest counters
 * kept in PreferenceManager's stored preferences. Each quest entry has a time array of tier
 * targets and a reward array, and the number of claims made today picks the current tier.
 * getNextReward gives that tier's target, getCurrentReward its reward, and getEffectiveTarget caps
 * the remaining value at that target. addProgress is the only method that writes, and the others
 * read the counters it updates. Quest ids 0 to 5 map to fixed preference keys; other ids read as
 * zero.
 */
package app.game;

import android.content.Context;
import android.util.Log;

import com.talsavo.doteenpanch.PreferenceManager;

import java.io.IOException;
import java.io.InputStream;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class QuestDailyData {
    public Context context;
    public String json;
    /**
     * Parsed quest table; it stays null if reading or parsing throws in the constructor.
     */
    public JSONArray questArray;

    /**
     * Reads the whole asset into one buffer, decodes it as UTF-8 and parses it as a JSON array.
     * Failures are only printed or logged, so callers still get an object when the table could not
     * be loaded.
     */
    public QuestDailyData(Context context){
        this.json= null;
        try {
            InputStream input = context.getAssets().open("quest_daily.json");
            int size = input.available();
            byte[] buffet = new byte[size];
            input.read(buffet);
            input.close();
            json = new String(buffet,"UTF-8");
        } catch (IOException e) {
            e.printStackTrace();
        }
        catch(Exception e){
            e.printStackTrace();
        }
        this.context=context;
        try {
            // A JSONException is logged with tag text 111 and any other exception with 222; in
            // both cases questArray is left unassigned.
            this.questArray = new JSONArray(json);
        } catch (JSONException e) {
            e.printStackTrace();
            Log.e("TalsavoQuestDaily","111");
        }
        catch(Exception e){
            Log.e("TalsavoQuestDaily","222");
            e.printStackTrace();
        }
    }

    /**
     * Adds progress to the quest's today counter and, on every call, also adds one to its
     * claimed-today counter, which is what getClaimedToday returns and so moves the quest to its
     * next tier. Example: today counter 2 and claims 0, then addProgress(1, 3) leaves 5 and 1.
     * Each write is committed at once; ids other than 0 to 5 change nothing.
     */
    public void addProgress(int questId,int progress){
        if (questId==0){

            // The read uses a default of 0, so a key that was never written counts as 0.
            int score=PreferenceManager.prefs.getInt("quest_bid_whistcourt_today",0)+progress;
            PreferenceManager.editor.putInt("quest_bid_whistcourt_today",score).commit();

            score=PreferenceManager.prefs.getInt("quest_bid_whistcourt_calim_today",0)+1;
            PreferenceManager.editor.putInt("quest_bid_whistcourt_calim_today",score).commit();

        }
        else if (questId==1){
            //Won Game
            int game_played=PreferenceManager.prefs.getInt("quest_won_today",0)+progress;
            PreferenceManager.editor.putInt("quest_won_today", game_played).commit();

            int score=PreferenceManager.prefs.getInt("quest_won_calim_today",0)+1;
            PreferenceManager.editor.putInt("quest_won_calim_today",score).commit();

        }
        else if (questId==2){
            //Won Game
            int game=PreferenceManager.prefs.getInt("quest_whistwon_today",0)+progress;
            PreferenceManager.editor.putInt("quest_whistwon_today", game).commit();

            int score=PreferenceManager.prefs.getInt("quest_whistwon_calim_today",0)+1;
            PreferenceManager.editor.putInt("quest_whistwon_calim_today",score).commit();

        }
        else if (questId==3){
            int offerwall=PreferenceManager.prefs.getInt("quest_offerwall_today",0)+progress;
            PreferenceManager.editor.putInt("quest_offerwall_today",offerwall).commit();

            int score=PreferenceManager.prefs.getInt("quest_offer_calim_today",0)+1;
            PreferenceManager.editor.putInt("quest_offer_calim_today",score).commit();

        }
        else if (questId==4){
            int watchvideo=PreferenceManager.prefs.getInt("quest_watchvideo_today",0)+progress;
            PreferenceManager.editor.putInt("quest_watchvideo_today",watchvideo).commit();

            int score=PreferenceManager.prefs.getInt("quest_video_calim_today",0)+1;
            PreferenceManager.editor.putInt("quest_video_calim_today",score).commit();

        }
        else if (questId==5){
            int share=PreferenceManager.prefs.getInt("quest_share_today",0)+progress;
            PreferenceManager.editor.putInt("quest_share_today",share).commit();

            int score=PreferenceManager.prefs.getInt("quest_share_calim_today",0)+1;
            PreferenceManager.editor.putInt("quest_share_calim_today",score).commit();

        }
    }




    /**
     * Subtracts the today counter from the quest's stored total for ids 0 to 5; for example a
     * total of 8 and a today value of 3 give 5. Other ids return 0, and the result goes negative
     * when the today counter is larger.
     */
    public int getRemaining(int questId){
        int remaining=0;
        if (questId==0){
            remaining=PreferenceManager.getQuestBidWhistcourt()-PreferenceManager.getQuestBidWhistcourtToday();
        }
        else if (questId==1){
            remaining=PreferenceManager.getQuestWongame()-PreferenceManager.prefs.getInt("quest_won_today",0);
        }
        else if (questId==2){
            remaining=PreferenceManager.prefs.getInt("quest_whistwongame",0)-PreferenceManager.prefs.getInt("quest_whistwon_today",0);
        }
        else if (questId==3){
            remaining=PreferenceManager.getQuestOfferwall()-PreferenceManager.prefs.getInt("quest_offerwall_today",0);
        }
        else if (questId==4){
            remaining=PreferenceManager.getQuestWatchvideo()-PreferenceManager.prefs.getInt("quest_watchvideo_today",0);
        }
        else if (questId==5){
            remaining=PreferenceManager.getQuestShare()-PreferenceManager.prefs.getInt("quest_share_today",0);
        }
        return remaining;
    }
    /**
     * Returns the reward of the tier picked by today's claim count. Example: with rewards [50,
     * 100, 200], zero claims give 50 and one claim gives 100, and from three claims on the last
     * reward, 200, repeats. A missing entry, key or index ends in the JSONException handler and
     * gives 0.
     */
    public int getCurrentReward(int questId){
        getRemaining(questId);
        int claimedToday = getClaimedToday(questId);
        try {

            JSONObject quest=new JSONObject();
            // The entry whose id matches is used. With no match, quest stays empty, getJSONArray
            // throws, and the method returns its default.
            for(int i=0;i<questArray.length();i++){
                if(questId==questArray.getJSONObject(i).getInt(GameUtils.taskIdKey)){
                    quest = questArray.getJSONObject(i);
                    break;

                }

            }

            JSONArray claimTimes = quest.getJSONArray(GameUtils.timeKey);
            JSONArray rewards = quest.getJSONArray(GameUtils.rewardKey);

            if (claimedToday < claimTimes.length()) {
                claimTimes.getInt(claimedToday);
                int reward = rewards.getInt(claimedToday);


                return reward;
            } else {
                claimTimes.getInt(claimTimes.length() - 1);
                int lastReward = rewards.getInt(rewards.length() - 1);


                return lastReward;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return 0;
    }
    // Progress target of the current tier (the last one once all are claimed)
    public int getNextReward(int questId){
        getRemaining(questId);
        // The claim count is the tier index into the time array while tiers remain; after that the
        // last entry is used.
        int claimedToday = getClaimedToday(questId);
        try {

            JSONObject quest=new JSONObject();
            // Same lookup as in getCurrentReward.
            for(int i=0;i<questArray.length();i++){
                if(questId==questArray.getJSONObject(i).getInt(GameUtils.taskIdKey)){
                    quest = questArray.getJSONObject(i);
                    break;

                }

            }

            JSONArray claimTimes = quest.getJSONArray(GameUtils.timeKey);
            JSONArray rewards = quest.getJSONArray(GameUtils.rewardKey);
            // Example: with a time array [3, 5, 10], zero claims give 3, two claims give 10, and
            // four claims take the else branch and also give 10.
            if (claimedToday < claimTimes.length()) {
                int requiredProgress = claimTimes.getInt(claimedToday);
                try {
                    rewards.getInt(claimedToday);
                } catch (JSONException e) {
                    return claimedToday;
                }


                return requiredProgress;
            } else {
                int lastTier =  claimTimes.getInt(claimTimes.length() -1);
                rewards.getInt(rewards.length() -1);
                return lastTier;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return 0;
    }
    /**
     * True once today's claim count reaches the number of tiers, e.g. three claims against [3, 5,
     * 10]. A missing entry or any exception gives false.
     */
    public boolean isCompleted(int questId) {
        try {
            JSONObject quest=new JSONObject();
            for(int i=0;i<questArray.length();i++){
                if(questId==questArray.getJSONObject(i).getInt(GameUtils.taskIdKey)){
                    quest = questArray.getJSONObject(i);
                    break;

                }

            }

            JSONArray claimTimes = quest.getJSONArray(GameUtils.timeKey);
            int claimedToday = getClaimedToday(questId);
            return claimedToday>=claimTimes.length();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        catch(Exception e){
            e.printStackTrace();
        }
        return false;

    }
    /**
     * While tiers remain, this is true when the remaining value is at least the tier target, since
     * only then does the capped value equal it. Example: target 5 with remaining 7 caps to 5, so
     * true; remaining 4 stays 4, so false. With all tiers claimed it is false.
     */
    public boolean isClaimable(int questId) {
        int claimedToday = getClaimedToday(questId);
        try {

            JSONObject quest=new JSONObject();
            for(int i=0;i<questArray.length();i++){
                if(questId==questArray.getJSONObject(i).getInt(GameUtils.taskIdKey)){
                    quest = questArray.getJSONObject(i);
                    break;

                }

            }

            JSONArray claimTimes = quest.getJSONArray(GameUtils.timeKey);
            if (claimedToday<claimTimes.length()) {
                return getEffectiveTarget(questId) == getNextReward(questId);

            } else {
                return false;

            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        catch(Exception e){
            e.printStackTrace();
        }
        // Reached only when the lookup throws; the comparison is then made without the tier check.
        return getEffectiveTarget(questId) == getNextReward(questId);

    }
    /**
     * Returns the smaller of getRemaining and getNextReward: remaining 7 and target 5 give 5,
     * remaining 2 gives 2.
     */
    public int getEffectiveTarget(int questId){
        int remaining=getRemaining(questId);
        int nextReward=getNextReward(questId);
        return (remaining <= nextReward) ? remaining : nextReward;
    }

    /**
     * Uses the same claimed-today keys that addProgress increments; any id outside 0 to 5 counts
     * as zero claims.
     */
    public  int getClaimedToday(int questId){
        if (questId==0){
            return PreferenceManager.prefs.getInt("quest_bid_whistcourt_calim_today",0);
        }
        else if (questId==1){
            return PreferenceManager.prefs.getInt("quest_won_calim_today",0);
        }
        else if (questId==2){
            return PreferenceManager.prefs.getInt("quest_whistwon_calim_today",0);
        }
        else if (questId==3){
            return PreferenceManager.prefs.getInt("quest_offer_calim_today",0);
        }
        else if (questId==4){
            return PreferenceManager.prefs.getInt("quest_video_calim_today",0);
        }
        else if (questId==5){
            return PreferenceManager.prefs.getInt("quest_share_calim_today",0);
        }
        return 0;
    }
    /**
     * The three text getters share the id lookup and each returns one string field of the matching
     * entry, or an empty string when the entry or field is missing.
     */
    public String  getQuestLabel(int questId){
        try {
            JSONObject quest=new JSONObject();
            for(int i=0;i<questArray.length();i++){
                if(questId==questArray.getJSONObject(i).getInt(GameUtils.taskIdKey)){
                    quest = questArray.getJSONObject(i);
                    break;

                }

            }
            return quest.getString(GameUtils.taskSortNameKey);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return "";

    }
    public String  getQuestTitle(int questId){
        try {
            JSONObject quest=new JSONObject();
            for(int i=0;i<questArray.length();i++){
                if(questId==questArray.getJSONObject(i).getInt(GameUtils.taskIdKey)){
                    quest = questArray.getJSONObject(i);
                    break;

                }

            }
            return quest.getString(GameUtils.taskCompleteKey);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return "";

    }
    public String  getQuestDetail(int questId){
        try {
            JSONObject quest=new JSONObject();
            for(int i=0;i<questArray.length();i++){
                if(questId==questArray.getJSONObject(i).getInt(GameUtils.taskIdKey)){
                    quest = questArray.getJSONObject(i);
                    break;

                }

            }
            return quest.getString(GameUtils.taskNameKey);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return "";

    }

}
