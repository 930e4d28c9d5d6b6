/*
 * Handles a chosen record slot. The record screen is closed first. Index 0 then loads the given
 * record into the game, and index 1 saves current progress under it and shows a success or failure
 * toast.
 */
package app.game.listeners;

import android.widget.Toast;

import com.melvomex.game.activity.GameActivity;
import com.melvomex.game.fragment.RecordFragment;
import com.itwonder.mota21g.R;

public class RecordListener implements RecordFragment.Callback
{
	public final GameActivity activity;

	public RecordListener(GameActivity activity)
	{
		this.activity = activity;
	}


	@Override
	public void onRecordSelected(int index, String record)
	{
		GameActivity.closeRecord(this.activity);

		// Any index other than 0 or 1 only closes the record screen.
		if (index == 0)
		{//载入记录
			// The order is reset, read, then refresh the info view and redraw the map, so both
			// show the loaded record.
			GameActivity.getGameScreen(this.activity).reset();
			GameActivity.getGameData(this.activity).readRecord(record);
			GameActivity.getInfoView(this.activity).refresh();
			GameActivity.getMapView(this.activity).redraw();
		}
		else if (index == 1)
		{//保存进度记录
			if (GameActivity.getGameData(this.activity).save(record))
			{
				Toast.makeText(this.activity, R.string.save_success, Toast.LENGTH_SHORT).show();
			}
			else
			{
				Toast.makeText(this.activity, R.string.save_fail, Toast.LENGTH_SHORT).show();
			}
		}
	}
}
