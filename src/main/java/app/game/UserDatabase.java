/*
 * Stores player profiles and counters for each mode in one SQLite table, with operations to
 * insert, read, increment, keep a maximum and adjust chips. Each lookup runs SELECT * over the
 * whole table and compares column 1 (user_id) with equals. When several rows share an id, the last
 * one read supplies the value, and each write then updates every row with that id. Map keys come
 * from the GameUtils singleton held in session, so insertUser and the readers share the same key
 * names. The *78 columns hold a separate set of counters.
 */
package app.game;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.talsavo.doteenpanch.PreferenceManager;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Keeps every player's profile and stats in one User table. All counters are stored as text and
 * parsed when read.
 */
public class UserDatabase extends SQLiteOpenHelper {

	/**
	 * Supplies the key names used for the maps that go in and out of this class.
	 */
	public GameUtils session ;
	public UserDatabase(Context context) {
		// Schema version 1; onCreate runs only when this database file does not exist yet.
		super(context, "DoTeenPanch_CardGame.db", null, 1);
		new ScoreComparator(this);
		session = GameUtils.getInstance();
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// The readers index columns by position: id 0, user_id 1, name 2, image 3, chip 4, played
		// 5, win 6, big_won 7, played78 8, win78 9, big_won78 10. Reordering columns would break
		// every getString index below.
		db.execSQL("create table User(id integer primary key autoincrement, user_id text, user_name text, user_image text, user_chip text, user_played text, user_win text, user_big_won text ,user_played78 text, user_win78 text, user_big_won78 text)");		
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

	}

	/**
	 * Always adds a new row, even when the user_id is already present, so one id can have several
	 * rows. A key missing from the map stores that column as NULL.
	 */
	public void insertUser(HashMap<String,String> userDetails){ 
		SQLiteDatabase db=this.getWritableDatabase(); 
		ContentValues cv=new ContentValues(); 
		cv.put("user_id",userDetails.get(session.idSuffix)); 
		cv.put("user_name", userDetails.get(session.nameKey));
		cv.put("user_image", userDetails.get(session.imageKey));
		cv.put("user_chip", userDetails.get(session.chipsKey));
		cv.put("user_played", userDetails.get(session.playedKey));
		cv.put("user_win", userDetails.get(session.winKey));
		cv.put("user_big_won", userDetails.get(session.bigWonKey));

		cv.put("user_played78", userDetails.get(session.played78Key));
		cv.put("user_win78", userDetails.get(session.win78Key));
		cv.put("user_big_won78", userDetails.get(session.bigWon78Key));
		db.insert("User", null, cv);
	}

	/**
	 * Returns every user except PreferenceManager.getUserID(), one entry per user_id, with only
	 * the seven base fields. personChip and other are not read.
	 */
	public ArrayList<HashMap<String, String>> getOtherUsers(int personChip,int other){
		ArrayList<HashMap<String,String>> userList=new ArrayList<HashMap<String,String>>();   
		SQLiteDatabase db=this.getReadableDatabase(); 
		Cursor cr=db.rawQuery("SELECT * FROM User", null); 
		// On an empty table moveToFirst is false, so the method returns an empty list.
		if(cr.moveToFirst()){
			do{
				boolean exist = false ; 
				// Column 1 is user_id; rows of the current player are skipped.
				if(!cr.getString(1).equals(PreferenceManager.getUserID())){
					// A linear scan of the list built so far keeps only the first row for each
					// user_id.
					for(int i=0;i< userList.size();i++){
						if(userList.get(i).get(session.idSuffix).equals(cr.getString(1))){
							exist = true ; 
						}
					}
					if(!exist){
						HashMap<String,String> userDetail=new HashMap<String,String>();
						// Only columns 1 to 7 are copied, so the *78 counters are not in these
						// maps.
						userDetail.put(session.idSuffix, cr.getString(1)); // 1
						userDetail.put(session.nameKey, cr.getString(2)); // 2
						userDetail.put(session.imageKey, cr.getString(3)); // 3
						userDetail.put(session.chipsKey, cr.getString(4)); // 4
						userDetail.put(session.playedKey, cr.getString(5)); // 5
						userDetail.put(session.winKey, cr.getString(6)); // 6
						userDetail.put(session.bigWonKey, cr.getString(7)); // 7

						userList.add(userDetail);
					} 
				}
			}while(cr.moveToNext()); 
		}
		cr.close();
		return userList; 
	}


	/**
	 * Returns user_played parsed from the last row whose user_id matches, or 0 if none matches.
	 * Integer.valueOf throws NumberFormatException when the stored text is null or not numeric.
	 */
	public int getPlayedCount(String userId) {
		SQLiteDatabase db=this.getWritableDatabase(); 
		System.out.println("incrementGamePlayed ..... "+userId); 
		Cursor cr=db.rawQuery("SELECT * FROM User", null);
		int played=0;
		if(cr.moveToFirst()){
			do{	 

				if(cr.getString(1).equals(userId)){
					played = Integer.valueOf(cr.getString(5));						}

			}while(cr.moveToNext());
		}
		cr.close();
		return played;
	}

	/**
	 * Read-modify-write of user_played: stored "4" becomes "5". With no matching row it computes
	 * 1, but the update matches no rows, so nothing is stored. It closes both the database and the
	 * helper afterwards.
	 */
	public void incrementPlayed(String userId){
		SQLiteDatabase db=this.getWritableDatabase();
		System.out.println("incrementGamePlayed ..... "+userId);
		Cursor cr=db.rawQuery("SELECT * FROM User", null);
		int played=0;
		if(cr.moveToFirst()){
			do{	 

				if(cr.getString(1).equals(userId)){
					played = Integer.valueOf(cr.getString(5));						}

			}while(cr.moveToNext());
		}
		System.out.println("incrementGamePlayed "+".....before... "+played);
		played = played +1;
		System.out.println("incrementGamePlayed "+".....after   - "+played);
		String playedCount = String.valueOf(played);
		cr.close();
		ContentValues cv=new ContentValues();
		cv.put("user_played", playedCount);
		db.update("User", cv, "user_id=? ", new String[]{userId});
		db.close();
		this.close();
	}

	/**
	 * Keeps the largest win only: with 500 stored, won 800 writes 800 and won 300 writes nothing.
	 * The database is closed only when a write happens.
	 */
	public void updateBigWon(String userId,int won){
		SQLiteDatabase db=this.getWritableDatabase();
		Cursor cr=db.rawQuery("SELECT * FROM User", null);
		int bigWon=0; 
		if(cr.moveToFirst()){
			do{	 
				if(cr.getString(1).equals(userId)){
					bigWon = Integer.valueOf(cr.getString(7));						
				}
			}while(cr.moveToNext());
		}
		cr.close();
		if(won>bigWon){ 
			ContentValues cv=new ContentValues();
			// The int goes into a TEXT column, so SQLite stores it as text, which the readers
			// expect.
			cv.put("user_big_won", won);
			db.update("User", cv, "user_id=? ", new String[]{userId});
			db.close();
		}
	}


	/**
	 * Returns all ten fields of the last matching row, or an empty map when no user_id matches.
	 */
	public HashMap<String, String> getUser(String userID){
		HashMap<String,String> user = new HashMap<String, String>(); 
		SQLiteDatabase db=this.getReadableDatabase(); 
		Cursor cr=db.rawQuery("SELECT * FROM User", null); 
		if(cr.moveToFirst()){
			do{ 
				if(cr.getString(1).equals(userID)){ 
					user.put(session.idSuffix, cr.getString(1)); // 1
					user.put(session.nameKey, cr.getString(2)); // 2
					user.put(session.imageKey, cr.getString(3)); // 3
					user.put(session.chipsKey, cr.getString(4)); // 4
					user.put(session.playedKey, cr.getString(5)); // 5
					user.put(session.winKey, cr.getString(6)); // 6
					user.put(session.bigWonKey, cr.getString(7)); // 7
					user.put(session.played78Key, cr.getString(8)); // p78
					user.put(session.win78Key, cr.getString(9)); // w78
					user.put(session.bigWon78Key, cr.getString(10)); // b78
				}
			}while(cr.moveToNext());
		}
		cr.close();
		return user; 
	}

	/**
	 * Adds chipCount to the stored user_chip, or subtracts it: 1000 with 250 and isAdd false gives
	 * 750. No floor is applied, so the result can fall below zero.
	 */
	public void adjustChips(String userId, long chipCount, boolean isAdd) {
		SQLiteDatabase db=this.getWritableDatabase(); 
		Cursor cr=db.rawQuery("SELECT * FROM User", null);
		long personChips = 0; 
		if(cr.moveToFirst()){
			do{
				if(cr.getString(1).equals(userId)){
				    try{
				        // The stored text is read as a long, the same type as the sum.
				        personChips = Long.valueOf(cr.getString(4)).longValue();
				    }catch(Exception e){
				        // an unparsable chip count keeps the previous value
				    }
				}
			}while(cr.moveToNext());
		}
		cr.close();
		// isAdd picks the direction; chipCount is not checked for sign.
		if (isAdd){ 
			personChips = personChips + chipCount;

		}else{  
			personChips = personChips -  chipCount;

		}
		ContentValues cv=new ContentValues();
		// Stored as text through the column's TEXT affinity and parsed back with Long.valueOf on
		// the next call.
		cv.put("user_chip", personChips);
		db.update("User", cv, "user_id=? ", new String[]{userId});
		db.close();
		this.close();
	}




	/**
	 * Same steps as incrementPlayed, but on user_played78 (column 8). It closes both the database
	 * and the helper.
	 */
	public void incrementPlayed78(String userId){
		SQLiteDatabase db=this.getWritableDatabase();
		System.out.println("incrementGamePlayed ..... "+userId);
		Cursor cr=db.rawQuery("SELECT * FROM User", null);
		int played=0;
		if(cr.moveToFirst()){
			do{	 

				if(cr.getString(1).equals(userId)){
					played = Integer.valueOf(cr.getString(8));						}

			}while(cr.moveToNext());
		}
		System.out.println("incrementGamePlayed "+".....before... "+played);
		played = played +1;
		System.out.println("incrementGamePlayed "+".....after   - "+played);
		String playedCount = String.valueOf(played);
		cr.close();
		ContentValues cv=new ContentValues();
		cv.put("user_played78", playedCount);
		db.update("User", cv, "user_id=? ", new String[]{userId});
		db.close();
		this.close();
	}

	/**
	 * Same rule as updateBigWon, applied to user_big_won78 (column 10).
	 */
	public void updateBigWon78(String userId,int won){
		SQLiteDatabase db=this.getWritableDatabase();
		Cursor cr=db.rawQuery("SELECT * FROM User", null);
		int bigWon=0; 
		if(cr.moveToFirst()){
			do{	 
				if(cr.getString(1).equals(userId)){
					bigWon = Integer.valueOf(cr.getString(10));						
				}
			}while(cr.moveToNext());
		}
		cr.close();
		if(won>bigWon){ 
			ContentValues cv=new ContentValues();
			cv.put("user_big_won78", won);
			db.update("User", cv, "user_id=? ", new String[]{userId});
			db.close();
		}
	}


	/**
	 * Adds one to user_win (column 6) of the matching rows; a missing row yields no write. It
	 * closes only the database, not the helper.
	 */
	public void incrementWin(String userId) {


		SQLiteDatabase db=this.getWritableDatabase();
		Cursor cr=db.rawQuery("SELECT * FROM User", null);
		int win=0;

		if(cr.moveToFirst()){
			do{	 

				if(cr.getString(1).equals(userId)){
					win = Integer.valueOf(cr.getString(6)); }

			}while(cr.moveToNext());
		}


		win = win +1;
		String winCount = String.valueOf(win);

		cr.close();
		ContentValues cv=new ContentValues();
		cv.put("user_win", winCount);
		db.update("User", cv, "user_id=? ", new String[]{userId});

		db.close();
	}


	/**
	 * Same as incrementWin, but for user_win78 (column 9).
	 */
	public void incrementWin78(String userId) {


		SQLiteDatabase db=this.getWritableDatabase();
		Cursor cr=db.rawQuery("SELECT * FROM User", null);
		int win=0;

		if(cr.moveToFirst()){
			do{	 

				if(cr.getString(1).equals(userId)){
					win = Integer.valueOf(cr.getString(9)); }

			}while(cr.moveToNext());
		}


		win = win +1;
		String winCount = String.valueOf(win);

		cr.close();
		ContentValues cv=new ContentValues();
		cv.put("user_win78", winCount);
		db.update("User", cv, "user_id=? ", new String[]{userId});

		db.close();
	}
}
