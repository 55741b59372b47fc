/*
 * An image button that, when clicked, opens a single-choice dialog listing localized option
 * strings. The dialog preselects the remembered index. Picking an item stores it, closes the
 * dialog and passes the dialog and index on to an optional listener.
 */
package com.torrenor.sketcher.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.ImageButton;

public class SimpleSpinner extends ImageButton {

    /**
     * Adds no methods. Its onClick receives the dialog and the chosen index.
     */
    public interface OnSelectListener extends DialogInterface.OnClickListener {
        
    }

    private OnSelectListener mOnSelectListener;
    private String [] mOptions = null;
    private AlertDialog mPopup;
    private int mSelection = 0;
    
    public SimpleSpinner(Context context) {
        super(context);
    }
    
    /**
     * Each resource id is resolved through the context right away, so the strings reflect the
     * locale current at this call.
     */
    public void setOptionsIds(int[] ids) {
        mOptions = getLocalizedOptions(ids);
    }
    
    private String[] getLocalizedOptions(int[] ids) {
        String [] options = new String[ids.length];
        for (int i = 0; i < ids.length; ++i) {
            options[i] = getContext().getString(ids[i]);
        }
        return options;
    }
    
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Closes a popup that is still showing when the view leaves its window.
        if (mPopup != null && mPopup.isShowing()) {
            mPopup.dismiss();
            mPopup = null;
        }
    }
    
    @Override
    public boolean performClick() {
        // The dialog opens only when super.performClick reports that no click listener handled the
        // click.
        boolean handled = super.performClick();
        if (!handled) {
            handled = true;
            mPopup = new AlertDialog.Builder(getContext()).setSingleChoiceItems(mOptions,
                    mSelection,
                    new DialogInterface.OnClickListener() {
                        
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // The choice is stored before dismissing, so the next popup preselects
                            // it.
                            mSelection = which;
                            mPopup.dismiss();
                            if (mOnSelectListener != null) {
                                mOnSelectListener.onClick(dialog, which);
                            }
                        }
                    }).show();
        }
        return handled;
    }
    
    public void setOnSelectListener(OnSelectListener listener) {
        mOnSelectListener = listener;
    }
    
    /**
     * The position is not checked against the options. It only sets which item the next popup
     * preselects.
     */
    public void setSelection(int pos) {
        mSelection = pos;
    }
    
    public int getSelection() {
        return mSelection;
    }
}
