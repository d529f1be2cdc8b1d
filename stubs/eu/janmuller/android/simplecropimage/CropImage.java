package eu.janmuller.android.simplecropimage;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;

import java.io.FileOutputStream;

/**
 * Stand-in for simple-crop-image's CropImage screen (eu.janmuller, not served). It reads the
 * picture at "image-path", crops the centred square, writes it as a JPEG to "image-path1" (or back
 * to "image-path" when that is not given), and returns RESULT_OK with the written file's path in
 * "image-path". A picture that can't be read or written returns RESULT_CANCELED.
 */
public class CropImage extends Activity {
    public static final String IMAGE_PATH = "image-path";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String in = getIntent().getStringExtra(IMAGE_PATH);
        String out = getIntent().hasExtra("image-path1") ? getIntent().getStringExtra("image-path1") : in;
        Bitmap picture = in == null ? null : BitmapFactory.decodeFile(in);
        if (picture != null) {
            int side = Math.min(picture.getWidth(), picture.getHeight());
            Bitmap square = Bitmap.createBitmap(picture, (picture.getWidth() - side) / 2, (picture.getHeight() - side) / 2, side, side);
            try (FileOutputStream stream = new FileOutputStream(out)) {
                square.compress(Bitmap.CompressFormat.JPEG, 90, stream);
                setResult(RESULT_OK, new Intent().putExtra(IMAGE_PATH, out));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        finish();
    }
}
