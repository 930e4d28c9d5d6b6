/*
 * A dialog that shows a tool's name, tip and time limit from the "tool_property" argument. The
 * host must be GameActivity, whose toolTipListener is taken on attach.
 */
package com.melvomex.game.dialog;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.itwonder.mota21g.R;
import com.melvomex.game.activity.GameActivity;
import com.melvomex.game.bean.GameInformation;

public class ToolTipDialog extends DialogFragment {

    public interface Callback {
    }

    private Callback callback;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        callback = ((GameActivity) context).toolTipListener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle state) {
        View view = inflater.inflate(R.layout.dialog_tool_tip, container, false);
        // Expects a ToolProperty under tool_property. For the limit text below, a timeLimit of 3
        // fills tool_limit with 3, while zero or less shows the no-limit text.
        GameInformation.ToolProperty tool = (GameInformation.ToolProperty) getArguments().getSerializable("tool_property");
        ((TextView) view.findViewById(R.id.tool_name)).setText(tool.name);
        ((TextView) view.findViewById(R.id.tool_tip)).setText(tool.tip);
        ((TextView) view.findViewById(R.id.tool_limit)).setText(tool.timeLimit > 0
                ? getString(R.string.tool_limit, tool.timeLimit) : getString(R.string.tool_no_limit));
        return view;
    }
}
