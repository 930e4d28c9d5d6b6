package app.main;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.umeng.analytics.MobclickAgent;

import app.game.core.config.AppConfig;

public class MainActivity extends FragmentActivity
{

	/**
	 * Each lifecycle hook calls super first, then passes this activity to the analytics agent.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		AppConfig.init(this);

		MobclickAgent.setDebugMode(false);

		MobclickAgent.setScenarioType(this, MobclickAgent.EScenarioType.E_UM_GAME);

	}

	@Override
	public void onPause()
	{
		super.onPause();

		MobclickAgent.onPause(this);

	}


	@Override
	public void onResume()
	{
		super.onResume();

		MobclickAgent.onResume(this);
	}


}
