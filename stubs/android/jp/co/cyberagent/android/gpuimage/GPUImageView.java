/*
 * Stand-in for GPUImage (jp.co.cyberagent.android.gpuimage), an OpenGL ES renderer that cannot run
 * on the JVM host: its view needs GLES, and getBitmapWithFilterApplied() never returns without EGL.
 * A renderer is not rebuilt: the view shows the image it is given, the filters keep their
 * settings, and the filtered bitmap is the image itself.
 */
package jp.co.cyberagent.android.gpuimage;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.widget.ImageView;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;

public class GPUImageView extends ImageView {
    private final GPUImage gpuImage = new GPUImage();

    public GPUImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setFilter(GPUImageFilter filter) {
        gpuImage.setFilter(filter);
        requestRender();
    }

    public void setImage(Bitmap bitmap) {
        gpuImage.setImage(bitmap);
        setImageBitmap(bitmap);
    }

    public void requestRender() {
        // Only redraws the plain bitmap; GPUImageView re-renders its GL surface with the filter.
        invalidate();
    }

    public GPUImage getGPUImage() {
        return gpuImage;
    }
}
