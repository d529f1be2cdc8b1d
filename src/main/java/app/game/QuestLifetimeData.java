/*
 * Serves lifetime quests from the quest_lifetime.json asset, pairing each entry's time array of
 * tier targets and its reward array with lifetime counters kept in PreferenceManager's stored
 * preferences. The lifetime claim count picks the current tier, so getNextReward gives its target,
 * getRewardAmount its reward, and getEffectiveProgress caps progress at that target. isAvailable
 * decides whether a claim can be made and markClaimed records one; markClaimed is the only method
 * here that writes. Ids 0 to 5 are progress quests, 6 depends on the remove-ads purchase, and
 * availability for 7 to 10 comes from pack flags.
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

public class QuestLifetimeData {
    public Context context;
    public String json;
    public JSONArray questArray;

    /**
     * Uses the same loading steps as the daily table, on quest_lifetime.json. On failure
     * questArray is left null, and the log texts 111 and 222 tell a JSON error from any other
     * exception.
     */
    public QuestLifetimeData(Context context){
        this.json= null;
        try {
            InputStream input = context.getAssets().open("quest_lifetime.json");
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
            this.questArray = new JSONArray(json);
        } catch (JSONException e) {
            e.printStackTrace();
            Log.e("TalsavoQuestLifeTime","111");
        }
        catch(Exception e){
            Log.e("TalsavoQuestLifeTime","222");
            e.printStackTrace();
        }
    }

    /**
     * Returns stored totals for ids 0 to 5 and raw counters for ids 6 to 10; any other id gives 0.
     * In this class only markClaimed touches these values, resetting the pack counters of ids 7 to
     * 10 to 0.
     */
    public int getProgressValue(int questId){
        if (questId==0){
            return PreferenceManager.getQuestBidWhistcourt();
        }
        else if (questId==1){
            return PreferenceManager.getQuestWongame();
        }
        else if (questId==2){
            return PreferenceManager.prefs.getInt("quest_whistwongame",0);
        }
        else if (questId==3){
            return PreferenceManager.getQuestOfferwall();
        }
        else if (questId==4){
            return PreferenceManager.getQuestWatchvideo();
        }
        else if (questId==5){
            return PreferenceManager.getQuestShare();
        }
        else if (questId==6){
            return PreferenceManager.prefs.getInt("quest_RemoveAds",0);
        }
        else if (questId==7){
            return PreferenceManager.prefs.getInt("quest_PackOneDoller",0);
        }
        else if (questId==8){
            return PreferenceManager.prefs.getInt("quest_PackThreeDoller",0);
        }
        else if (questId==9){
            return PreferenceManager.prefs.getInt("quest_PackFiveDoller",0);
        }
        else if (questId==10){
            return PreferenceManager.prefs.getInt("quest_PackTenDoller",0);
        }
        return 0;
    }
    /**
     * Picks the reward by the lifetime claim count and repeats the last reward once all tiers are
     * claimed. Example: with rewards [100, 250], one claim gives 250 and five claims still give
     * 250. Lookup or index errors return 0.
     */
    public int getRewardAmount(int questId){
        getProgressValue(questId);
        int claimCount = getClaimCount(questId);
        try {

            JSONObject quest=new JSONObject();
            // The matching entry is used. With no match the empty object throws below.
            for(int i=0;i<questArray.length();i++){
                if(questId==questArray.getJSONObject(i).getInt(GameUtils.taskIdKey)){
                    quest = questArray.getJSONObject(i);
                    break;

                }

            }

            JSONArray claimTimes = quest.getJSONArray(GameUtils.timeKey);
            JSONArray rewards = quest.getJSONArray(GameUtils.rewardKey);

            if (claimCount < claimTimes.length()) {
                claimTimes.getInt(claimCount);
                int reward = rewards.getInt(claimCount);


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
        // Example: with a time array [10, 50, 100], claim count 1 gives 50, and 3 or more give the
        // last target, 100.
        getProgressValue(questId);
        int claimCount = getClaimCount(questId);
        try {

            JSONObject quest=new JSONObject();
            for(int i=0;i<questArray.length();i++){
                if(questId==questArray.getJSONObject(i).getInt(GameUtils.taskIdKey)){
                    quest = questArray.getJSONObject(i);
                    break;

                }

            }

            JSONArray claimTimes = quest.getJSONArray(GameUtils.timeKey);
            JSONArray rewards = quest.getJSONArray(GameUtils.rewardKey);

            if (claimCount < claimTimes.length()) {
                int requiredProgress = claimTimes.getInt(claimCount);
                try {
                    rewards.getInt(claimCount);
                } catch (JSONException e) {
                    // A reward array with no entry at this index makes the claim count the result
                    // instead of the tier target.
                    return claimCount;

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
     * Caps progress at the current tier target: progress 12 against target 10 gives 10, which
     * matches the target in isAvailable; progress 7 stays 7 and does not match.
     */
    public int getEffectiveProgress(int questId){
        int progress = getProgressValue(questId);
        int currentReward = getNextReward(questId);
        return (progress <= currentReward) ? progress : currentReward;
    }

    /**
     * Lifetime claim counters exist only for ids 0 to 6. Ids 7 to 10 and any other id read as 0,
     * so for them tier lookups always use the first tier.
     */
    public int getClaimCount(int questId){
        if (questId==0){
            return PreferenceManager.prefs.getInt("quest_bid_whistcourt_calim_life",0);
        }
        else if (questId==1){
            return PreferenceManager.prefs.getInt("quest_won_calim_life",0);
        }
        else if (questId==2){
            return PreferenceManager.prefs.getInt("quest_whistwon_calim_life",0);
        }
        else if (questId==3){
            return PreferenceManager.prefs.getInt("quest_offer_calim_life",0);
        }
        else if (questId==4){
            return PreferenceManager.prefs.getInt("quest_video_calim_life",0);
        }
        else if (questId==5){
            return PreferenceManager.prefs.getInt("quest_share_calim_life",0);
        }
        else if (questId==6){
            return PreferenceManager.prefs.getInt("quest_removeads_calim_life",0);
        }
        return 0;
    }

    /**
     * Only ids up to 5 can report true, once their claim count reaches the number of tiers. Every
     * other id, and any thrown exception, gives false.
     */
    public boolean isFinished(int questId){
        try {

            JSONObject quest=new JSONObject();
            for(int i=0;i<questArray.length();i++){
                if(questId==questArray.getJSONObject(i).getInt(GameUtils.taskIdKey)){
                    quest = questArray.getJSONObject(i);
                    break;

                }

            }

            JSONArray claimTimes = quest.getJSONArray(GameUtils.timeKey);
            int claimCount = getClaimCount(questId);
            if(questId<=5){
                return claimCount>=claimTimes.length();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        catch(Exception e){
            e.printStackTrace();
        }
        return false;

    }
    /**
     * Rules differ by id. Ids up to 5 need an unclaimed tier and progress at least that tier's
     * target. Id 6 needs the remove-ads purchase and an unclaimed tier. Ids 7 to 10 are available
     * while their pack flag is false.
     */
    public boolean isAvailable(int questId){
        try {

            JSONObject quest=new JSONObject();
            for(int i=0;i<questArray.length();i++){
                if(questId==questArray.getJSONObject(i).getInt(GameUtils.taskIdKey)){
                    quest = questArray.getJSONObject(i);
                    break;

                }

            }

            JSONArray claimTimes = quest.getJSONArray(GameUtils.timeKey);
            int claimCount = getClaimCount(questId);
            if(questId<=5){
                if (claimCount<claimTimes.length()) {
                    return getEffectiveProgress(questId) == getNextReward(questId);

                } else {
                    return false;

                }

            }
            else if(questId==6){
                return PreferenceManager.isRemoveAdPurchased() && claimCount<claimTimes.length();
            }
            else if(questId==7){
                // The flag defaults to true, so a pack whose flag was never stored counts as
                // unavailable.
                return !PreferenceManager.prefs.getBoolean("pack_0.99",true);
            }
            else if(questId==8){
                return !PreferenceManager.prefs.getBoolean("pack_2.99",true);
            }
            else if(questId==9){
                return !PreferenceManager.prefs.getBoolean("pack_4.99",true);
            }
            else if(questId==10){
                return !PreferenceManager.prefs.getBoolean("pack_9.99",true);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        catch(Exception e){
            e.printStackTrace();
        }
        // Reached for ids above 10 and when the lookup throws; it compares getEffectiveProgress
        // with getNextReward without any tier check.
        return getEffectiveProgress(questId) == getNextReward(questId);

    }
    /**
     * For ids 0 to 6, adds one to the lifetime claim counter, which moves getNextReward and
     * getRewardAmount on to the next tier. For ids 7 to 10, sets the pack flag to true, so
     * isAvailable then reports false, and resets that pack's progress counter to 0. Other ids
     * change nothing.
     */
    public void markClaimed(int questId){
        if (questId==0){
            int score=PreferenceManager.prefs.getInt("quest_bid_whistcourt_calim_life",0)+1;
            PreferenceManager.editor.putInt("quest_bid_whistcourt_calim_life",score).commit();

        }
        else if (questId==1){
            int score=PreferenceManager.prefs.getInt("quest_won_calim_life",0)+1;
            PreferenceManager.editor.putInt("quest_won_calim_life",score).commit();

        }
        else if (questId==2){
            int score=PreferenceManager.prefs.getInt("quest_whistwon_calim_life",0)+1;
            PreferenceManager.editor.putInt("quest_whistwon_calim_life",score).commit();

        }
        else if (questId==3){
            int score=PreferenceManager.prefs.getInt("quest_offer_calim_life",0)+1;
            PreferenceManager.editor.putInt("quest_offer_calim_life",score).commit();

        }
        else if (questId==4){
            int score=PreferenceManager.prefs.getInt("quest_video_calim_life",0)+1;
            PreferenceManager.editor.putInt("quest_video_calim_life",score).commit();

        }
        else if (questId==5){
            int score=PreferenceManager.prefs.getInt("quest_share_calim_life",0)+1;
            PreferenceManager.editor.putInt("quest_share_calim_life",score).commit();

        }
        else if (questId==6){
            int score=PreferenceManager.prefs.getInt("quest_removeads_calim_life",0)+1;
            PreferenceManager.editor.putInt("quest_removeads_calim_life",score).commit();

        }
        else if (questId==7){
            PreferenceManager.editor.putBoolean("pack_0.99",true).commit();
            PreferenceManager.editor.putInt("quest_PackOneDoller",0).commit();

        }
        else if (questId==8){
            PreferenceManager.editor.putBoolean("pack_2.99",true).commit();
            PreferenceManager.editor.putInt("quest_PackThreeDoller",0).commit();

        }
        else if (questId==9){
            PreferenceManager.editor.putBoolean("pack_4.99",true).commit();
            PreferenceManager.editor.putInt("quest_PackFiveDoller",0).commit();

        }
        else if (questId==10){
            PreferenceManager.editor.putBoolean("pack_9.99",true).commit();
            PreferenceManager.editor.putInt("quest_PackTenDoller",0).commit();

        }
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
