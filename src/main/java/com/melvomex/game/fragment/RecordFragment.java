/*
 * Lists the save slots and reports a tap as onRecordSelected(mode, slot key) to the host's
 * recordListener. The mode comes from the "mode" argument, which the menu sets to 0 for load and 1
 * for save. A long press remembers the slot in selectedEntry and opens a CommInputDialog, whose
 * RecordInputListener reaches the slot and the adapter through the static getters. The slot list
 * is rebuilt from stored names each time the view is created.
 */
package com.melvomex.game.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import app.fragment.listener.RecordEntryListener;
import app.fragment.listener.RecordInputListener;
import app.game.core.record.RecordEntry;
import app.game.core.record.RecordList;
import com.itwonder.mota21g.R;
import com.melvomex.game.activity.GameActivity;
import com.melvomex.game.dialog.CommInputDialog;

public class RecordFragment extends BaseFragment {

    public Callback callback;
    public RecordList records;
    public ArrayAdapter<RecordEntry> adapter;
    /**
     * Set by a long press and kept until the next one; it is null before any long press.
     */
    public RecordEntry selectedEntry;

    public static RecordEntry getSelectedEntry(RecordFragment fragment) {
        return fragment.selectedEntry;
    }

    public static ArrayAdapter<RecordEntry> getAdapter(RecordFragment fragment) {
        return fragment.adapter;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        callback = ((GameActivity) context).recordListener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_record, container, false);
        // The arguments must be present, so this fragment has to be shown with a mode.
        final int mode = getArguments().getInt("mode");
        records = new RecordList(getContext(), new RecordEntryListener(this));
        // The adapter is backed by records itself, so an entry changed and followed by
        // notifyDataSetChanged shows the new label.
        adapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, records);
        ListView list = view.findViewById(R.id.record_list);
        list.setAdapter(adapter);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                // The position indexes records directly, because the list has no header rows.
                callback.onRecordSelected(mode, records.get(position).key);
            }
        });
        list.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View v, int position, long id) {
                selectedEntry = records.get(position);
                CommInputDialog dialog = new CommInputDialog();
                dialog.listener = new RecordInputListener(RecordFragment.this);
                dialog.show(getFragmentManager(), CommInputDialog.class.getName());
                // Returning true consumes the long press, so no ordinary click follows it.
                return true;
            }
        });
        return view;
    }

    public interface Callback {
        /**
         * The first parameter receives the mode passed to the fragment, not the slot's position.
         */
        void onRecordSelected(int index, String record);
    }
}
