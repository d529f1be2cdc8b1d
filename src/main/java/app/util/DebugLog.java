/*
 * Every public method forwards to one of a few cores. These are a StringBuilder factory, a Log.d
 * under one tag, append-then-print to a PrintStream, append-then-setText on a TextView, a copy of
 * system UI visibility, a view lookup by resource name and an integer offset sum. The other names
 * are aliases with identical behaviour, and flush and report do nothing.
 */
package app.util;

import android.app.Activity;
import android.content.res.Resources;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import java.io.PrintStream;

/**
 * The small static helpers that every screen calls: string builders for debug text, the
 * counters' "value/limit" labels, the view lookup by name, the screen-scaled distance between
 * two positions, and the copy of an activity's immersive flags onto a dialog's window.
 */
public class DebugLog {

    /**
     * The only logcat tag here, used by log(String).
     */
    private static final String TAG = "DoTeenPanch";

    /**
     * A new builder on each call; newBuilder, start and startLog all return it.
     */
    public static StringBuilder builder(String text) {
        return new StringBuilder(text);
    }

    public static StringBuilder newBuilder(String text) {
        return builder(text);
    }

    public static StringBuilder start(String text) {
        return builder(text);
    }

    public static StringBuilder startLog(String text) {
        return builder(text);
    }

    /** Logs the text and hands back a builder that starts with it. */
    public static StringBuilder log(String text) {
        // String.valueOf logs a null text as "null", but builder(null) then throws
        // NullPointerException from the StringBuilder constructor.
        Log.d(TAG, String.valueOf(text));
        return builder(text);
    }

    public static StringBuilder buildLog(String first, int firstValue, String second, int secondValue, String third) {
        // Joins the arguments in order: ("a=", 1, ", b=", 2, ";") builds a=1, b=2;.
        return new StringBuilder(first).append(firstValue).append(second).append(secondValue).append(third);
    }

    public static String concat(String first, String second) {
        return first + second;
    }

    public static void appendAndPrint(StringBuilder builder, int value, PrintStream out) {
        // The caller's builder is changed in place, so a second call on the same builder appends
        // another number after the first.
        builder.append(value);
        out.println(builder.toString());
    }

    public static void logPrint(StringBuilder builder, int value, PrintStream out) {
        // Alias of appendAndPrint, as are printWith and log(StringBuilder, int, PrintStream).
        appendAndPrint(builder, value, out);
    }

    public static void printWith(StringBuilder builder, int value, PrintStream out) {
        appendAndPrint(builder, value, out);
    }

    public static void log(StringBuilder builder, int value, PrintStream out) {
        appendAndPrint(builder, value, out);
    }

    public static void log(StringBuilder builder, String value, PrintStream out) {
        // Unlike log(String), this overload prints to the given stream and not to logcat.
        builder.append(value);
        out.println(builder.toString());
    }

    public static void appendAndSet(StringBuilder builder, int value, TextView view) {
        // For a "value/limit" label, a builder holding "3/" with value 10 shows "3/10", and the
        // builder keeps that text.
        builder.append(value);
        view.setText(builder.toString());
    }

    public static void appendAndSetText(StringBuilder builder, int value, TextView view) {
        // Alias of appendAndSet, as are the two methods after it.
        appendAndSet(builder, value, view);
    }

    public static void setCounterText(StringBuilder builder, int value, TextView view) {
        appendAndSet(builder, value, view);
    }

    public static void setValueText(StringBuilder builder, int value, TextView view) {
        appendAndSet(builder, value, view);
    }

    /** Copies the activity's system-UI (immersive) flags onto a dialog's decor view. */
    public static void setImmersive(Activity activity, View dialogDecor) {
        // The flags are copied once, at the call; later changes on either side are not mirrored.
        dialogDecor.setSystemUiVisibility(activity.getWindow().getDecorView().getSystemUiVisibility());
    }

    public static void applyImmersive(Activity activity, View dialogDecor) {
        // Alias of setImmersive, as are the seven methods after it, whatever their names say.
        setImmersive(activity, dialogDecor);
    }

    public static void applySystemUiFlags(Activity activity, View dialogDecor) {
        setImmersive(activity, dialogDecor);
    }

    public static void attach(Activity activity, View dialogDecor) {
        setImmersive(activity, dialogDecor);
    }

    public static void styleDialog(Activity activity, View dialogDecor) {
        setImmersive(activity, dialogDecor);
    }

    public static void hideSystemUi(Activity activity, View dialogDecor) {
        setImmersive(activity, dialogDecor);
    }

    public static void syncDecorView(Activity activity, View dialogDecor) {
        setImmersive(activity, dialogDecor);
    }

    public static void logView(Activity activity, View dialogDecor) {
        setImmersive(activity, dialogDecor);
    }

    public static void applyFontsTo(Activity activity, View dialogDecor) {
        setImmersive(activity, dialogDecor);
    }

    public static View findViewByName(Activity activity, Resources resources, String name, String defType) {
        // The name is resolved at runtime in the app's own package; getIdentifier returns 0 when
        // no resource has that name and type.
        return activity.findViewById(resources.getIdentifier(name, defType, activity.getPackageName()));
    }

    public static View findView(Activity activity, Resources resources, String name, String defType) {
        return findViewByName(activity, resources, name, defType);
    }

    /** The distance from a source position, offset by size * part / whole, to a target position. */
    public static float scaledOffset(int size, int part, int whole, int source, int target) {
        // The integer division runs before the float cast: size 100, part 1, whole 3, source 50
        // and target 200 give 200 - (50 + 33) = 117. A whole of 0 throws ArithmeticException.
        return (float) (target - (source + ((size * part) / whole)));
    }

    public static float translationDelta(int size, int part, int whole, int source, int target) {
        // Alias of scaledOffset, as are the three methods after it.
        return scaledOffset(size, part, whole, source, target);
    }

    public static float interpolate(int size, int part, int whole, int source, int target) {
        return scaledOffset(size, part, whole, source, target);
    }

    public static float mapRange(int size, int part, int whole, int source, int target) {
        return scaledOffset(size, part, whole, source, target);
    }

    public static float scaledDelta(int size, int part, int whole, int source, int target) {
        return scaledOffset(size, part, whole, source, target);
    }

    public static void flush() {
    }

    public static void report() {
    }
}
