/*
 * Stand-in for GPUImage (jp.co.cyberagent.android.gpuimage), an OpenGL ES renderer that cannot run
 * on the JVM host: its view needs GLES, and getBitmapWithFilterApplied() never returns without EGL.
 * A renderer is not rebuilt: the view shows the image it is given, the filters keep their
 * settings, and the filtered bitmap is the image itself.
 */
package jp.co.cyberagent.android.gpuimage.filter;

import android.graphics.Bitmap;

public class GPUImageLookupFilter extends GPUImageFilter {
    private float intensity;
    private Bitmap bitmap;

    public GPUImageLookupFilter(float intensity) {
        this.intensity = intensity;
    }

    public void setIntensity(float intensity) {
        this.intensity = intensity;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
