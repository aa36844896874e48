/*
 * Turns a spinner into a checkbox dialog over AddDeviceSpinnerItem entries, showing a comma-joined
 * summary of the chosen names as its single adapter row. setItems must come before setSelection or
 * the dialog, because it sizes checkedStates. That array is indexed in parallel with items and
 * shared by the dialog, the click handler and the getters. An entry with id 0 acts as select-all,
 * and position 0 is re-derived whenever another entry is clicked.
 */
package welratec.flion.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.SpinnerAdapter;

import androidx.appcompat.widget.AppCompatSpinner;

import java.util.ArrayList;
import java.util.Arrays;

import welratec.flion.models.AddDeviceSpinnerItem;
import welratec.startupvts.R;

public class MultiSelectionSpinner extends AppCompatSpinner implements DialogInterface.OnMultiChoiceClickListener {

    /**
     * Raw list; every element is cast to AddDeviceSpinnerItem where it is used.
     */
    ArrayList items = new ArrayList();
    /**
     * One flag per entry of items at the same index, null until setItems. The dialog flips the
     * clicked flag itself, so code-driven changes must set both the list row and this array.
     */
    boolean[] checkedStates = null;
    ArrayAdapter adapter;
    public MultiSelectionSpinner(Context context, AttributeSet attfs) {
        super(context, attfs);

        // Calls super directly because this class's setAdapter override throws.
        super.setAdapter(adapter = new ArrayAdapter(context,android.R.layout.simple_spinner_item));
    }

    /**
     * Joins checked names with commas and collapses the result to "All" if it contains "All"
     * anywhere. For example, checked "All" and "Van" give "All,Van", which becomes "All"; no
     * checked names give "".
     */
    private String buildSummary() {
        ArrayList<String> selectedStrings = new ArrayList<String>();
        String result = "";
        for(int i=0;i<items.size();++i) {
            if(checkedStates[i]) {
                selectedStrings.add(((AddDeviceSpinnerItem)items.get(i)).getName());
            }
        }
        result = TextUtils.join(",",selectedStrings);
        if (result.contains("All"))
        {
           result="All";
        }

        return result;

    }

    /**
     * Returns ids in item order. Before setItems the default list is empty, so this returns an
     * empty list.
     */
    public ArrayList<Integer> getSelectedItemIds() {
        ArrayList<Integer> ids = new ArrayList<Integer>();
        for (int i = 0; i < items.size(); i++) {
            if (checkedStates[i]) {
                ids.add(((AddDeviceSpinnerItem) items.get(i)).getId());
            }
        }
        return ids;
    }

    public ArrayList<AddDeviceSpinnerItem> getSelectedItems() {
        ArrayList<AddDeviceSpinnerItem> selected = new ArrayList<AddDeviceSpinnerItem>();
        for (int i = 0; i < items.size(); i++) {
            if (checkedStates[i]) {
                selected.add((AddDeviceSpinnerItem) items.get(i));
            }
        }
        return selected;
    }

    /**
     * The OK button only closes the dialog, because onClick has already applied each change.
     */
    private static void onOkClicked(DialogInterface dialog, int which) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which, boolean isChecked) {
        // which is the dialog row position; a position beyond the flags throws.
        if (checkedStates != null && which < checkedStates.length) {
            AlertDialog alertDialog = (AlertDialog) dialog;
            final AbsListView list = alertDialog.getListView();
            // For a regular entry, position 0 ends up checked only if every position from 1 on is
            // checked. Flags [x, true, false] give false, and [x, true, true] give true.
            if (((AddDeviceSpinnerItem)items.get(which)).getId() != 0) {
                    boolean checkedAll = true;
                    for (int i = 1; i < checkedStates.length ; i++)//All part not count
                        if(checkedAll && checkedStates[i])
                            checkedAll = true;
                        else
                        {
                            checkedAll = false;
                        }
                    list.setItemChecked(0, checkedAll);
                    checkedStates[0]=checkedAll;


            } else
            {
                // The select-all entry copies its new state to every position, including itself.
                for (int i = 0; i < items.size(); i++) {
                    list.setItemChecked(i, isChecked);
                    checkedStates[i] = isChecked;
                }
            }
            // Replaces the single row so the closed spinner shows the new summary immediately.
            adapter.clear();
            adapter.add(buildSummary());

        } else
            throw new IllegalArgumentException("Argument 'which' is out of bounds.");
    }

    @Override
    public boolean performClick() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        String[] arrayItems=  new String[items.size()];
        for (int i = 0; i < items.size(); i++) {
            arrayItems[i]=(((AddDeviceSpinnerItem)items.get(i)).getName());
        }
        // Passing checkedStates itself lets reopening show the last choices. Returning true below
        // skips the default spinner popup.
        builder.setMultiChoiceItems(arrayItems, checkedStates, this);
        builder.setPositiveButton(getContext().getString(R.string.ok),(dialog, which) -> {
            onOkClicked(dialog, which);
        });
        builder.show();
        return true;
    }

    public void setItems(ArrayList<AddDeviceSpinnerItem> items ) {
        this.items = items;
        // Resets every flag to false and shows an empty row rather than a summary.
        checkedStates = new boolean[items.size()];
        adapter.clear();
        adapter.add("");
    }

    public void setSelection(ArrayList<AddDeviceSpinnerItem> selection) {
        // Matches by id rather than identity, after clearing all flags. Ids absent from items are
        // ignored, every entry sharing a matched id is checked, and position 0 is not re-derived
        // here.
        Arrays.fill(checkedStates, false);
        for (AddDeviceSpinnerItem cur : selection) {
            for (int j = 0; j < items.size(); ++j) {
                if (((AddDeviceSpinnerItem) items.get(j)).getId() == cur.getId() ) {
                    checkedStates[j] = true;
                }
            }
        }
        adapter.clear();
        adapter.add(buildSummary());
    }

    @Override
    public void setAdapter(SpinnerAdapter adapter) {
        throw new RuntimeException("setAdapter is not supported by MultiSelectSpinner.");
    }
}
