package app.main;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import b.i.a.b_2;

public class MainActivity extends FragmentActivity
{

	/**
	 * Each lifecycle hook calls super first, then passes this activity to b_2.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		app.game.core.config.AppConfig.init(this);

		b_2.a.a(false);

		b_2.a_2 mode = b_2.a_2.E_UM_GAME;
		b_2.a.a(this, mode);

	}

	@Override
	public void onPause()
	{
		super.onPause();

		b_2.a.b(this);

	}


	@Override
	public void onResume()
	{
		super.onResume();

		b_2.a(this);
	}


}
