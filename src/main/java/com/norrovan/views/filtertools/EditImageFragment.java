/*
 * Fragment holding three seek bars for brightness, contrast and saturation. It registers itself as
 * the listener of all three bars and, on each change, picks the matching listener method by the
 * bar's view id and passes the raw progress on.
 */
package com.norrovan.views.filtertools;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.norrovan.R;

/**
 * Brightness, contrast and saturation sliders, 0 to 100, each reported as it moves.
 */
public class EditImageFragment extends Fragment implements SeekBar.OnSeekBarChangeListener {
    /**
     * May be null; changes made before setListener is called are dropped.
     */
    private EditImageFragmentListener listener;

    public interface EditImageFragmentListener {
        void onBrightnessChanged(int brightness);

        void onSaturationChanged(int saturation);

        void onContrastChanged(int contrast);
    }

    public void setListener(EditImageFragmentListener listener) {
        this.listener = listener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_edit_image, container, false);
        // One listener serves all three bars; onProgressChanged tells them apart by id.
        for (int id : new int[]{R.id.seekbar_brightness, R.id.seekbar_contrast, R.id.seekbar_saturation}) {
            ((SeekBar) view.findViewById(id)).setOnSeekBarChangeListener(this);
        }
        return view;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // The fromUser flag is not checked, so progress set from code is reported too.
        if (listener == null) return;
        if (seekBar.getId() == R.id.seekbar_brightness) {
            listener.onBrightnessChanged(progress);
        } else if (seekBar.getId() == R.id.seekbar_contrast) {
            listener.onContrastChanged(progress);
        } else {
            listener.onSaturationChanged(progress);
        }
    }

    /**
     * Left empty: values are reported while the bar moves, not when the touch ends.
     */
    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
