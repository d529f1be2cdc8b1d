package app.game;

import android.content.res.AssetManager;
import android.graphics.Typeface;

public class FontHolder {
	public Typeface typeface;
	/**
	 * The font file must exist in assets, or createFromAsset throws.
	 */
	public FontHolder(AssetManager manager){
		typeface = Typeface.createFromAsset(manager, "PoetsenOne-Regular.ttf"); 
	}
}
