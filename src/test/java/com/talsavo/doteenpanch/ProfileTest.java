/*
 * Robolectric tests of the profile screen reached from the dashboard. They cover the stats shown
 * for both games, renaming by the pencil and by Done, and that a blank name is ignored. They also
 * cover the picture change, where a storage permission request comes first, then a dialog offering
 * gallery, camera or avatar, and that both change buttons are hidden when the screen is opened
 * from a game. openProfile launches the app and taps the dashboard picture; click idles one second
 * before every tap, and openPhotoDialog grants the requested permissions and returns the dialog
 * that follows.
 */
package com.talsavo.doteenpanch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.awt.image.BufferedImage;
import java.io.File;
import java.time.Duration;

import javax.imageio.ImageIO;

import app.game.UserDatabase;
import eu.janmuller.android.simplecropimage.CropImage;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h720dp-land-mdpi")
public class ProfileTest {
    private TalsavoDashBoard board;

    /** From the launcher: the dashboard's profile picture opens the profile screen. */
    private TalsavoProfilescreen openProfile() throws Exception {
        board = LaunchTest.launch();
        board.findViewById(R.id.dash_profile).performClick();
        Intent intent = shadowOf(board).getNextStartedActivity();
        // The extra defaults to true here, so a missing extra fails the check just as a true one
        // would.
        assertFalse(intent.getBooleanExtra("playing", true));
        return Robolectric.buildActivity(TalsavoProfilescreen.class, intent).setup().get();
    }

    /** The screen drops a click that comes within a second of the last one. */
    private static void click(View view) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        view.performClick();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static int shownResource(ImageView view) {
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void profileShowsNameChipsPictureAndStatsOfBothGames() throws Exception {
        board = LaunchTest.launch();
        UserDatabase db = new UserDatabase(board);
        String me = PreferenceManager.getUserID();
        // 3 games played with 1 win for 2-3-5 shows 1 won, 2 lost and 1/3 as 33%; for 7-8, 4
        // played with 1 win shows 3 lost and 25%.
        for (int i = 0; i < 3; i++) db.incrementPlayed(me);
        db.incrementWin(me);
        db.updateBigWon(me, 500);
        for (int i = 0; i < 4; i++) db.incrementPlayed78(me);
        db.incrementWin78(me);
        db.updateBigWon78(me, 300);

        TalsavoProfilescreen profile = openProfile();
        assertEquals("Me", text(profile, R.id.user_name));
        // The default balance is shown with a thousands separator.
        assertEquals("10,000", text(profile, R.id.txt_chips_get));
        assertEquals(R.drawable.robo, shownResource(profile.userImage));
        // 2-3-5: won, lost, biggest win, share of games won
        assertEquals("1", text(profile, R.id.bid_whist_game_get));
        assertEquals("2", text(profile, R.id.bid_whist_win_get));
        assertEquals("500", text(profile, R.id.bid_whist_boston_get));
        assertEquals("33%", text(profile, R.id.bid_whist_success_ratio_get));
        // 7-8
        assertEquals("1", text(profile, R.id.whist_game_get));
        assertEquals("3", text(profile, R.id.whist_win_get));
        assertEquals("300", text(profile, R.id.whist_boston_get));
        assertEquals("25%", text(profile, R.id.whist_success_ratio_get));
        assertEquals(View.VISIBLE, profile.changeProfileButton.getVisibility());
    }

    @Test
    public void renameByPencilAndByDoneIsStoredAndShownOnDashboard() throws Exception {
        TalsavoProfilescreen profile = openProfile();
        click(profile.changeNameButton);
        assertEquals(View.VISIBLE, profile.nameEditText.getVisibility());
        assertEquals("Me", profile.nameEditText.getText().toString());
        profile.nameEditText.setText("Ravi");
        // A second tap on the pencil saves the edited name and hides the field again.
        click(profile.changeNameButton);
        assertEquals("Ravi", text(profile, R.id.user_name));
        assertEquals(View.GONE, profile.nameEditText.getVisibility());

        click(profile.changeNameButton);
        profile.nameEditText.setText("Asha");
        // The keyboard's Done action saves as well, and shows the name label again.
        profile.nameEditText.onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertEquals("Asha", text(profile, R.id.user_name));
        assertEquals(View.VISIBLE, profile.userNameText.getVisibility());

        click(profile.closeButton);
        assertTrue(profile.isFinishing());
        // The dashboard is resumed by hand so it reads the stored name again and shows the new
        // one.
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(board);
        assertEquals("Asha", text(board, R.id.dash_name));
    }

    @Test
    public void blankNameKeepsTheStoredName() throws Exception {
        TalsavoProfilescreen profile = openProfile();
        click(profile.changeNameButton);
        // A name of only spaces is rejected: both the label and the stored name stay as before.
        profile.nameEditText.setText("   ");
        profile.nameEditText.onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertEquals("Me", text(profile, R.id.user_name));
        assertEquals("Me", PreferenceManager.getUserName());
    }

    /** The change button asks for storage first; once granted, the photo dialog opens. */
    private Dialog openPhotoDialog(TalsavoProfilescreen profile) {
        click(profile.changeProfileButton);
        // The request is made with code 4444. The test grants it on the shadow application and
        // then calls the result callback itself, passing 0 (PERMISSION_GRANTED) for both
        // permissions.
        ShadowActivity.PermissionsRequest request = shadowOf(profile).getLastRequestedPermission();
        assertEquals(4444, request.requestCode);
        shadowOf(profile.getApplication()).grantPermissions(request.requestedPermissions);
        profile.onRequestPermissionsResult(4444, request.requestedPermissions, new int[]{0, 0});
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void galleryPictureComesBackCroppedAsProfilePicture() throws Exception {
        TalsavoProfilescreen profile = openProfile();
        Dialog photo = openPhotoDialog(profile);
        assertEquals("Gallery", ((TextView) photo.findViewById(R.id.button1)).getText().toString());
        photo.findViewById(R.id.button1).performClick();
        assertFalse(photo.isShowing());

        ShadowActivity.IntentForResult pick = shadowOf(profile).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        // Writes a 300 by 200 PNG into the cache and returns its file Uri as the gallery's answer.
        File picked = new File(profile.getCacheDir(), "holiday.png");
        ImageIO.write(new BufferedImage(300, 200, BufferedImage.TYPE_INT_RGB), "png", picked);
        shadowOf(profile).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));

        ShadowActivity.IntentForResult crop = shadowOf(profile).getNextStartedActivityForResult();
        assertEquals(CropImage.class.getName(), crop.intent.getComponent().getClassName());
        // The crop screen is built from the profile's own intent, finishes with RESULT_OK, and its
        // result intent is handed back to the profile.
        CropImage cropScreen = Robolectric.buildActivity(CropImage.class, crop.intent).setup().get();
        assertEquals(Activity.RESULT_OK, shadowOf(cropScreen).getResultCode());
        shadowOf(profile).receiveResult(crop.intent, Activity.RESULT_OK, shadowOf(cropScreen).getResultIntent());

        // The saved picture is cropped square at 200 by 200, the height of the source, while the
        // bitmap shown on the profile is 256 wide.
        BufferedImage cropped = ImageIO.read(new File(PreferenceManager.getUserPicture()));
        assertEquals(200, cropped.getWidth());
        assertEquals(200, cropped.getHeight());
        assertEquals(256, ((BitmapDrawable) profile.userImage.getDrawable()).getBitmap().getWidth());
        assertTrue(TalsavoDashBoard.profileImage.getDrawable() instanceof BitmapDrawable);
    }

    @Test
    public void cameraPictureGoesToTheCropScreen() throws Exception {
        // External storage is reported as mounted so the camera path can proceed.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        TalsavoProfilescreen profile = openProfile();
        openPhotoDialog(profile).findViewById(R.id.button2).performClick();
        ShadowActivity.IntentForResult camera = shadowOf(profile).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        // The camera is started with request code 2 and an output Uri from the app's file
        // provider. The result carries null data because the picture goes to that Uri, and the
        // crop intent points at tempCropFile.
        assertEquals(2, camera.requestCode);
        Uri output = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals("com.artoon.doteenpanch.provider", output.getAuthority());
        shadowOf(profile).receiveResult(camera.intent, Activity.RESULT_OK, null);
        Intent crop = shadowOf(profile).getNextStartedActivityForResult().intent;
        assertEquals(profile.tempCropFile.getPath(), crop.getStringExtra("image-path"));
    }

    @Test
    public void avatarPickShowsThatAvatar() throws Exception {
        TalsavoProfilescreen profile = openProfile();
        openPhotoDialog(profile).findViewById(R.id.button3).performClick();
        Dialog avatars = profile.avatarDialog;
        assertTrue(avatars.isShowing());
        // Tapping the fifth frame closes the dialog and shows me3 on both screens, and stores it
        // as the profile picture. Reopening the dialog marks the fifth frame.
        avatars.findViewById(R.id.frame_pic5).performClick();

        assertFalse(avatars.isShowing());
        assertEquals(R.drawable.me3, shownResource(profile.userImage));
        assertEquals(R.drawable.me3, shownResource(TalsavoDashBoard.profileImage));
        assertEquals(R.drawable.me3, PreferenceManager.getProfilePic());
        profile.showAvatarDialog();
        assertEquals(View.VISIBLE, profile.avatarDialog.findViewById(R.id.image_mark5).getVisibility());
    }

    @Test
    public void profileOpenedFromAGameHidesTheChangeButtons() throws Exception {
        board = LaunchTest.launch();
        Intent intent = new Intent(board, TalsavoProfilescreen.class).putExtra("playing", true);
        // The playing extra is true here, so both change buttons are hidden.
        TalsavoProfilescreen profile = Robolectric.buildActivity(TalsavoProfilescreen.class, intent).setup().get();
        assertEquals(View.GONE, profile.changeProfileButton.getVisibility());
        assertEquals(View.GONE, profile.changeNameButton.getVisibility());
    }
}
