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
		helveticaneue = Typeface.createFromAsset(manager, "HelveticaNeue.ttf");
	}

	// Members the 2-3-5 table (Playing_Activity) uses.
	/** The plain face of names and amounts on the table. */
	public Typeface helveticaneue;
}
