package hd.camera.shooting.snapshot.video.photo.dslrhdcamera;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * All members are static; init must run before any read or write, or mSharedPref is null and each
 * call throws NullPointerException.
 */
public class SharedPref {
    public static final String PHONE = "phone_number";
    public static final String PASSWORD = "passwords";

    /* Prevent the sharedPref class from being instantiated */
    private SharedPref() {
    }

    private static SharedPreferences mSharedPref;

    /**
     * Initialize the SharedPref singleton
     *
     * @param context context used to open the preferences file
     */
    public static void init(Context context) {
        // Later calls keep the first preferences file even if a different context is passed.
        if (mSharedPref == null) {
            // The file is named after the package, so every caller shares one store.
            mSharedPref = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
        }
    }

    /*
     * -----------------------------------------------------------------
     * | READ/WRITE string |
     * -----------------------------------------------------------------
     */

    /**
     * Get the string associated with a key.
     *
     * @return The value if it exists, or defaultValue
     */
    public static String read(String key, String defaultValue) {
        return mSharedPref.getString(key, defaultValue);
    }

    /**
     * Put (and commit) key-value pair [key: string].
     */
    public static void write(String key, String value) {
        SharedPreferences.Editor editor = mSharedPref.edit();
        editor.putString(key, value);
        // commit writes synchronously on the calling thread and returns its result, which is
        // ignored here.
        editor.commit();
    }


    /*
     * -----------------------------------------------------------------
     * | READ/WRITE boolean |
     * -----------------------------------------------------------------
     */
    public static boolean read(String key, boolean defaultValue) {
        return mSharedPref.getBoolean(key, defaultValue);
    }

    public static void write(String key, boolean value) {
        SharedPreferences.Editor editor = mSharedPref.edit();
        editor.putBoolean(key, value);
        editor.commit();
    }

    /*
     * -----------------------------------------------------------------
     * | READ/WRITE integer |
     * -----------------------------------------------------------------
     */
    public static Integer read(String key, int defaultValue) {
        // Boxes the int; the overload is chosen by the default's type, so read(key, 0) resolves
        // here, not to the String or boolean versions.
        return mSharedPref.getInt(key, defaultValue);
    }

    public static void write(String key, int value) {
        // Reading a key stored under another type, such as a string, throws ClassCastException in
        // the getter.
        mSharedPref.edit().putInt(key, value).commit();
    }
}
