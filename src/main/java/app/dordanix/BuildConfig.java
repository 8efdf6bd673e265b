package app.dordanix;

/**
 * Build constants (the Android Gradle plugin generates this class; the Maven build has it here).
 * The Maven build is a release build.
 */
public final class BuildConfig {
    public static final boolean DEBUG = false;
}
