/*
 * Confirmation dialog whose Yes button calls back into the FeedFragment that owns it.
 */
package com.norrovan.views;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.norrovan.R;
import com.norrovan.ui.feed.FeedFragment;

/**
 * Asks before a list is cleared; shown on the list's child fragment manager, so that confirming
 * reaches that FeedFragment. Cancelling does nothing.
 */
public class ConfirmationDialogFragment extends DialogFragment {
    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The positive button casts getParentFragment to FeedFragment, so shown from any other
        // place it throws; the negative button has no listener and only dismisses.
        return new AlertDialog.Builder(requireContext())
                .setMessage(R.string.confirm_clear)
                .setPositiveButton(R.string.yes_key, (dialog, which) ->
                        ((FeedFragment) getParentFragment()).confirmButtonClicked())
                .setNegativeButton(R.string.no_key, null)
                .create();
    }
}
