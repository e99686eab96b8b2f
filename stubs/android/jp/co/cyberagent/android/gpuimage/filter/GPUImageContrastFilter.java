/*
 * Stand-in for GPUImage (jp.co.cyberagent.android.gpuimage), an OpenGL ES renderer that cannot run
 * on the JVM host: its view needs GLES, and getBitmapWithFilterApplied() never returns without EGL.
 * A renderer is not rebuilt: the view shows the image it is given, the filters keep their
 * settings, and the filtered bitmap is the image itself.
 */
package jp.co.cyberagent.android.gpuimage.filter;

public class GPUImageContrastFilter extends GPUImageFilter {
    private float contrast;

    public GPUImageContrastFilter(float contrast) {
        this.contrast = contrast;
    }

    public void setContrast(float contrast) {
        this.contrast = contrast;
    }
}
