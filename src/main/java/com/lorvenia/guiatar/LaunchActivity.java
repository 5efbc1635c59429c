package com.lorvenia.guiatar;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.widget.RelativeLayout;

import com.lorvenia.guiatar.util.GoogleAdsManager;
import com.lorvenia.guiatar.util.NetworkManager;
import com.lorvenia.guiatar.util.SharedPrefsManager;

/**
 * Splash screen shown for four seconds, then it hands over to MainActivity.
 */
public class LaunchActivity extends AppCompatActivity {

    private RelativeLayout splash;
    private RelativeLayout content;
    private CountDownTimer timer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_launch);
        // Assumes the theme provides an action bar, because getSupportActionBar returns null
        // otherwise.
        getSupportActionBar().hide();

        splash = findViewById(R.id.splash);
        splash.setBackgroundResource(R.drawable.app_background);

        NetworkManager.getAdsIds(this);

        // on app launch, get the stored adClickedAt time, if it is 0, nothing has been stored yet
        SharedPrefsManager sharedPrefsManager = new SharedPrefsManager(this);
        // Runs before the setTime below, which writes into the static adClickedAt rather than
        // replacing it.
        GoogleAdsManager.initializeAdClickedAt();
        if (sharedPrefsManager.getAdClickTime() != 0L){
            // set value of static adClickedAt if there is a stored value in sharedpref
            Log.d("adclicked", "set time to adClickedAf from splash");
            GoogleAdsManager.adClickedAt.setTime(sharedPrefsManager.getAdClickTime());
        }

        // Runs 4000 ms in total. The 1000 ms ticks do nothing, and only onFinish matters.
        timer = new CountDownTimer(4000, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                Intent intent = new Intent(LaunchActivity.this, MainActivity.class);
                startActivity(intent);

                // Finishes the splash so Back from MainActivity does not return to it.
                finish();
            }
        }.start();
    }

    // Leaving the splash before the four seconds pass cancels the timer, so it opens nothing.
    @Override
    protected void onDestroy() {
        timer.cancel();
        super.onDestroy();
    }
}
