/*
 * Shows SelectKeziDialog over an arbitrary host activity and clicks "use" on the second card. The
 * callback must receive that card's title and its index, and the dialog must dismiss itself.
 */
package com.draromex.education.dialog;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.draromex.education.activity.MyAboutActivity;
import com.zhicheng.lofi.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

@RunWith(RobolectricTestRunner.class)
public class SelectKeziDialogTest {

    @Test
    public void usingACardReportsItsIndexAndCloses() {
        Activity activity = Robolectric.buildActivity(MyAboutActivity.class).setup().get();
        List<String> picked = new ArrayList<>();
        SelectKeziDialog dialog = new SelectKeziDialog(activity, (data, index) -> picked.add(data.get(index).title + " " + index));
        dialog.show();
        RecyclerView rv = dialog.findViewById(R.id.rv);
        // The dialog's window is never laid out under Robolectric. Measuring and laying out the
        // list by hand creates the view holders; without it, findViewHolderForAdapterPosition
        // returns null.
        rv.measure(0, 0);
        rv.layout(0, 0, 5000, 1000);
        rv.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_use).performClick();
        // The card at index 1 is titled "GR D".
        assertEquals(List.of("GR D 1"), picked);
        assertFalse(dialog.isShowing());
    }
}
