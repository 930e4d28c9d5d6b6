package com.melvomex.game.fragment;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.fragment.listener.ToolBagClickListener;
import app.game.engine.data.GameScope;
import com.itwonder.mota21g.R;
import com.melvomex.game.activity.GameActivity;
import com.melvomex.game.bean.GameInformation;

public class ToolBagFragment extends BaseFragment {

    public interface Callback {
        void onToolClick(GameInformation.ToolProperty tool);
    }

    private Callback callback;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        callback = ((GameActivity) context).toolBagListener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle state) {
        View view = inflater.inflate(R.layout.fragment_tool_bag, container, false);
        LinearLayout list = view.findViewById(R.id.tool_list);
        for (final GameInformation.ToolProperty tool : GameScope.getInstance().getGameMain().tools.values()) {
            TextView item = new TextView(getActivity());
            item.setPadding(24, 24, 24, 24);
            item.setTextColor(Color.WHITE);
            item.setText(tool.name);
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    callback.onToolClick(tool);
                }
            });
            list.addView(item);
        }
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle state) {
        super.onViewCreated(view, state);
        view.findViewById(R.id.close).setOnClickListener(new ToolBagClickListener(this));
    }
}
