/*
 * Static helpers that create one shared GameFeat controller, then show its wall or popup ads on
 * the UI thread of the Activity passed in. initGameFeat must run first, because both show methods
 * read the static controller it sets.
 */
package com.solrivia.gamefeatplugin;

import android.app.Activity;

import com.unity3d.player.UnityPlayerActivity;

import jp.basicinc.gamefeat.android.sdk.controller.GameFeatAppController;

public class MainActivity extends UnityPlayerActivity {
		
	/**
	 * Null until initGameFeat runs. Each call to initGameFeat replaces it.
	 */
	static GameFeatAppController gfAppController; 
	public static void initGameFeat(final Activity cActivity)
	{
		gfAppController = new GameFeatAppController();
		gfAppController.activateGF( cActivity, true, true, true );		//有効、バーを出す、レーティングダイアログ
		gfAppController.setIconTextDisplay( true );	//テキスト表示
		gfAppController.init(cActivity);
	}
	
	public static void showWallAds(final Activity cActivity)
	{
		// The ad is shown in a Runnable posted to the Activity's UI thread.
		cActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
			//メインではなく別クラスで実行したい場合は第一引数のActivityを変更
				gfAppController.getIncetance(cActivity).show(cActivity);	//(デフォルト設定により)表示
			}
		});
	}
	
	public static void showFullAds(final Activity cActivity)
	{
		cActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				//ライン表示した時の比重を下げる場合
				gfAppController.setPopupProbability(1);
				gfAppController.getIncetance(cActivity).showPopupAdDialog(cActivity);
			}
		});
	}
}
