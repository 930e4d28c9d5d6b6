/*
 * A row view that inflates the shop layout into itself and shows the given name. Each tap on the
 * action button is forwarded to the listener passed in.
 */
package app.game.core.view;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.itwonder.mota21g.R;

public class ShopView extends LinearLayout implements View.OnClickListener {

    public interface ShopListener {
        void onAction();
    }

    private final ShopListener listener;

    public ShopView(Context context, String name, ShopListener listener) {
        super(context);
        this.listener = listener;
        inflate(context, R.layout.view_shop, this);
        ((TextView) findViewById(R.id.shop_name)).setText(name);
        findViewById(R.id.shop_action).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The constructor's listener must be non-null, or a tap throws NullPointerException.
        listener.onAction();
    }
}
