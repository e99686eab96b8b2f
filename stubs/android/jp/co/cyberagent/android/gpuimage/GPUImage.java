/*
 * Stand-in for GPUImage (jp.co.cyberagent.android.gpuimage), an OpenGL ES renderer that cannot run
 * on the JVM host: its view needs GLES, and getBitmapWithFilterApplied() never returns without EGL.
 * A renderer is not rebuilt: the view shows the image it is given, the filters keep their
 * settings, and the filtered bitmap is the image itself.
 */
package jp.co.cyberagent.android.gpuimage;

import android.graphics.Bitmap;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;

public class GPUImage {
    private GPUImageFilter filter;
    private Bitmap image;

    public void setFilter(GPUImageFilter filter) {
        this.filter = filter;
    }

    public void setImage(Bitmap bitmap) {
        image = bitmap;
    }

    public Bitmap getBitmapWithFilterApplied() {
        // The same Bitmap object given to setImage, where GPUImage renders a new one.
        return image;
    }
}
