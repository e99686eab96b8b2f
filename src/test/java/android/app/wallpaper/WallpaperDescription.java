/*
 * Robolectric 4.18.1's ShadowWallpaperManager names this Android 16 (SDK 36) class in its method
 * signatures, so on SDK 35, which lacks it, WallpaperManager cannot even be loaded. This empty
 * class lets the shadow load; the SDK 36 methods that use it are never called on SDK 35.
 */
package android.app.wallpaper;

/**
 * The shadow refers to this class by its full name, so the package and class name must stay
 * exactly as they are.
 */
public final class WallpaperDescription {
}
