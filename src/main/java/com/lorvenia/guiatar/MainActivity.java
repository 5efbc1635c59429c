/*
 * Main screen: a bottom navigation bar switches between three panels (article list, rating, info),
 * and the article list is filled through a presenter callback into the adapter. The rating widget
 * updates the emotion views and, for high ratings, calls Functions.Rate. Facebook and Google
 * banners are placed in their containers, and the Google banner is hidden only on the rating tab.
 * Back presses open Functions.About instead of closing the screen.
 */
package com.lorvenia.guiatar;

import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.BottomNavigationView;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.dm.emotionrating.library.EmotionView;
import com.dm.emotionrating.library.GradientBackgroundView;
import com.dm.emotionrating.library.RatingView;
import com.google.android.gms.ads.AdView;
import com.lorvenia.guiatar.adapter.ArticleAdapter;
import com.lorvenia.guiatar.model.Article;
import com.lorvenia.guiatar.presenter.ArticlePresenter;
import com.lorvenia.guiatar.util.FacebookAdsManager;
import com.lorvenia.guiatar.util.Functions;
import com.lorvenia.guiatar.util.GoogleAdsManager;
import com.lorvenia.guiatar.view.MainViewInterface;
import com.onesignal.OneSignal;

import java.util.List;

public class MainActivity extends AppCompatActivity {
    private RecyclerView mRecyclerView;
    private ArticleAdapter adapter;
    private ArticlePresenter articlePresenter;

    private RatingView rating;
    private EmotionView emotionView;
    private GradientBackgroundView gradientBackgroundView;
    private LinearLayout adContainer;

    private RelativeLayout rl_home;
    private ConstraintLayout rl_rate;
    private RelativeLayout rl_info;

    private GoogleAdsManager googleAdsManager;
    private AdView adView;
    private View bannerView;

    private FacebookAdsManager facebookAdsManager;

    /**
     * Each known tab shows its own panel and hides the other two. Returning true marks the item as
     * selected; any other id returns false, which leaves the selection unchanged.
     */
    private BottomNavigationView.OnNavigationItemSelectedListener mOnNavigationItemSelectedListener
            = new BottomNavigationView.OnNavigationItemSelectedListener() {

        @Override
        public boolean onNavigationItemSelected(MenuItem item) {
            switch (item.getItemId()) {
                case R.id.navigation_home:
                    showView(rl_home);
                    hideView(rl_rate);
                    hideView(rl_info);
                    showView(adView);
                    return true;
                case R.id.navigation_info:
                    showView(rl_info);
                    hideView(rl_rate);
                    hideView(rl_home);
                    showView(adView);
                    return true;
                case R.id.navigation_rating:
                    showView(rl_rate);
                    hideView(rl_home);
                    hideView(rl_info);
                    hideView(adView);
                    return true;
            }
            return false;
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before any content is set, so this precedes
        // setContentView.
        requestWindowFeature(Window.FEATURE_ACTION_BAR);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);


        initViews();
        initAds();

        // The lambda's rating parameter hides the field of the same name. Only ratings of 4 or
        // more trigger Functions.Rate, and null is returned to satisfy the listener's return type.
        rating.setRatingChangeListener((id, rating) -> {
            emotionView.setRating(id, rating);
            gradientBackgroundView.changeBackground(id, rating);
            if (rating > 3) {
                Functions.Rate(this);
            }
            return null;
        });


        //load articles and show them in the list
        articlePresenter = new ArticlePresenter(new MainViewInterface() {
            @Override
            public void updateArticles(List<Article> articleData) {
                adapter.addArticles(articleData);
            }
        }, this);

        articlePresenter.getArticles();


        //onesignal
        OneSignal.startInit(this)
                .inFocusDisplaying(OneSignal.OSInFocusDisplayOption.Notification)
                .unsubscribeWhenNotificationsAreDisabled(true)
                .init();
    }

    @Override
    public void onBackPressed() {
        // super is not called, so back never closes this screen directly.
        Functions.About(this);
    }

    private void initViews() {
        rating = findViewById(R.id.ratingBar);
        emotionView = findViewById(R.id.emotionView);
        gradientBackgroundView = findViewById(R.id.gradientBackgroundView);

        BottomNavigationView navigation = findViewById(R.id.navigation);
        navigation.setOnNavigationItemSelectedListener(mOnNavigationItemSelectedListener);

        mRecyclerView = findViewById(R.id.recycler_view);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        adapter = new ArticleAdapter(this);
        mRecyclerView.setAdapter(adapter);

        rl_home = findViewById(R.id.homeContent);
        rl_rate = findViewById(R.id.ratingContent);
        rl_info = findViewById(R.id.infoContent);

        // Home is the starting panel; the other two stay GONE until their tab is chosen.
        showView(rl_home);
        hideView(rl_rate);
        hideView(rl_info);
    }

    private void initAds() {
        facebookAdsManager = FacebookAdsManager.getInstance(this);
        facebookAdsManager.initFacebookNetwork();
        adContainer = findViewById(R.id.banner_container);
        // The network is initialised before the banner is requested from it.
        adContainer.addView(facebookAdsManager.loadBanner());


        googleAdsManager = GoogleAdsManager.getInstance(this);
        bannerView = findViewById(R.id.admob_banner_container);
        // Same pattern as the article screen: a banner built in code, added to a LinearLayout
        // container and destroyed in onDestroy.
        adView = new AdView(this);
        ((LinearLayout) bannerView).addView(adView);
        googleAdsManager.loadBanner(adView);

    }

    private void hideView(View v) {
        if (v != null)
            v.setVisibility(View.GONE);
    }

    private void showView(View v) {
        if (v != null)
            v.setVisibility(View.VISIBLE);
    }


    @Override
    protected void onDestroy() {
        adView.destroy();
        super.onDestroy();
    }
}
