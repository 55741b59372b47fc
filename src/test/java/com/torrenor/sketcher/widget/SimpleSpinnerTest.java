/*
 * Runs SimpleSpinner under Robolectric with two options. Clicking the spinner should open an
 * AlertDialog list with the current selection checked. Picking an item updates the selection,
 * closes the dialog and calls the optional select listener. A click listener replaces the dialog
 * entirely, and detaching the spinner should close an open dialog.
 */
package com.torrenor.sketcher.widget;

import static org.junit.Assert.*;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.ViewGroup;
import android.widget.ListView;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SimpleSpinnerTest {

    private Activity mActivity;
    private SimpleSpinner mSpinner;

    @Before
    public void setUp() {
        // setup() drives the activity through its start-up lifecycle so the spinner can be
        // attached to a live window.
        mActivity = Robolectric.buildActivity(Activity.class).setup().get();
        mSpinner = new SimpleSpinner(mActivity);
        mSpinner.setOptionsIds(new int[] {android.R.string.ok, android.R.string.cancel});
        mActivity.setContentView(mSpinner);
    }

    /**
     * Returns the most recent dialog, or null when the click showed none.
     */
    private AlertDialog open() {
        assertTrue(mSpinner.performClick());
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void pickingAnOptionSelectsItAndTellsTheListener() {
        // A one-element array lets the lambda record a value while its reference stays effectively
        // final.
        int[] picked = {-1};
        mSpinner.setOnSelectListener((dialog, which) -> picked[0] = which);
        AlertDialog dialog = open();
        ListView list = dialog.getListView();
        assertEquals(mActivity.getString(android.R.string.cancel), list.getItemAtPosition(1));
        assertEquals(0, list.getCheckedItemPosition());
        // Clicks position 1, the second option, as if the user tapped it.
        list.performItemClick(null, 1, 1);
        assertEquals(1, mSpinner.getSelection());
        assertFalse(dialog.isShowing());
        assertEquals(1, picked[0]);
    }

    @Test
    public void setSelectionIsCheckedNextAndPickingNeedsNoListener() {
        mSpinner.setSelection(1);
        ListView list = open().getListView();
        assertEquals(1, list.getCheckedItemPosition());
        list.performItemClick(null, 0, 0);
        assertEquals(0, mSpinner.getSelection());
    }

    @Test
    public void onClickListenerTakesTheClickAndNoDialogOpens() {
        boolean[] clicked = {false};
        mSpinner.setOnClickListener(view -> clicked[0] = true);
        assertNull(open());
        assertTrue(clicked[0]);
    }

    @Test
    public void leavingTheWindowDismissesAnOpenDialog() {
        // The spinner is removed and re-added before opening, so the last removal detaches it from
        // a window it joined within this test.
        ViewGroup parent = (ViewGroup) mSpinner.getParent();
        parent.removeView(mSpinner);
        parent.addView(mSpinner);
        AlertDialog dialog = open();
        parent.removeView(mSpinner);
        assertFalse(dialog.isShowing());
    }
}
