/*
 * Shows one article: it takes the title, image URL and up to three text parts from a new
 * CurrentArticle, fills the views, and hides the card of any part with no text. The toolbar title
 * is read back from the title view, so it must be set after that view gets its text. The share
 * button sends the title plus an excerpt of part one. The run button opens the app named in Data,
 * or its store page if it can't be launched. initViews must run before initAds, which reads fields
 * that initViews sets, and the banner created in initAds is destroyed in onDestroy.
 */
package com.lorvenia.guiatar;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.beardedhen.androidbootstrap.BootstrapButton;
import com.google.android.gms.ads.AdView;
import com.lorvenia.guiatar.constant.Data;
import com.lorvenia.guiatar.model.CurrentArticle;
import com.lorvenia.guiatar.util.GoogleAdsManager;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

public class ArticleActivity extends AppCompatActivity {

    /**
     * Created anew in onCreate; every text and image URL the screen shows comes from its getters.
     */
    private CurrentArticle articleData;

    private TextView mContent_part_one, mContent_part_two, mContent_part_three;
    private CircleImageView mPreviewImg;
    private TextView mTitleTv;

    /**
     * Kept as a field and not a local so the share click can read part one after onCreate has
     * returned; starts as "", not null.
     */
    private String partOne = "";
    private String partTwo = "";
    private String partThree = "";
    private BootstrapButton mRunAppBtn;
    private CollapsingToolbarLayout mCollapseBackground;
    private ImageView toolbarImage;
    private int dataCursorPosition;


    private GoogleAdsManager googleAdsManager;
    private AdView adView;
    private View firstBannerView;
    private View secondBannerView;
    private com.google.android.gms.ads.AdView mAdView;
    private com.google.android.gms.ads.NativeExpressAdView mNativeExpressAdView;
    private CardView card_part_one, card_part_two, card_part_three;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_article);

        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.collapseActionView();
        toolbar.setTitleTextColor(getResources().getColor(R.color.colorBlack));
        setSupportActionBar(toolbar);

        // Not null here because the layout's toolbar was just set as the action bar.
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        
        // Must come before initAds, which uses card_part_one and mNativeExpressAdView found here.
        initViews();

        initAds();

        articleData = new CurrentArticle();
        mTitleTv.setText(articleData.getArticleTitle());
        Picasso.get()
                .load(articleData.getArticleImageUrl())
                .into(mPreviewImg);

        // Each part follows the same rule: null or "" makes its card GONE, so it takes no space,
        // and any other text is shown. For example, an empty part two hides only card_part_two
        // while parts one and three still show.
        partOne = articleData.getArticlePartOne();
        if (partOne != null && !partOne.equals("")) {
            mContent_part_one.setText(partOne);
            showView(card_part_one);
        } else {
            hideView(card_part_one);
        }

        partTwo = articleData.getArticlePartTwo();
        if (partTwo != null && !partTwo.equals("")) {
            mContent_part_two.setText(partTwo);
            showView(card_part_two);
        } else {
            hideView(card_part_two);
        }

        partThree = articleData.getArticlePartThree();
        if (partThree != null && !partThree.equals("")) {
            mContent_part_three.setText(partThree);
            showView(card_part_three);
        } else {
            hideView(card_part_three);
        }


        // Reads the text set from getArticleTitle above, so moving this before that setText would
        // leave the old title.
        getSupportActionBar().setTitle(mTitleTv.getText().toString());


        // The same URL is loaded a second time, here into the collapsing toolbar's image.
        Picasso.get()
                .load(articleData.getArticleImageUrl())
                .into(toolbarImage);

        FloatingActionButton fab = findViewById(R.id.fab);
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Title and partOne are read when tapped, not when the listener is made.
                articleShare(mTitleTv.getText().toString(), partOne);
            }
        });

        // The run button shows only when the article is a guide for the app named in Data.
        if (!Data.isGuideForApp) {
            hideView(mRunAppBtn);
        }
        // Set in both cases; while the button is GONE it can't be tapped, so this only matters
        // when it shows.
        mRunAppBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openPackage(ArticleActivity.this);
            }
        });
    }

    private void initViews() {
        mPreviewImg = findViewById(R.id.card_article_preview_img);
        mTitleTv = findViewById(R.id.card_article_title_tv);
        mContent_part_one = findViewById(R.id.tv_part_one);
        mContent_part_two = findViewById(R.id.tv_part_two);
        mContent_part_three = findViewById(R.id.tv_part_three);
        mRunAppBtn = findViewById(R.id.run_app_btn);
        card_part_one = findViewById(R.id.card_part_one);
        card_part_two = findViewById(R.id.card_part_two);
        card_part_three = findViewById(R.id.card_part_three);


        mCollapseBackground = findViewById(R.id.toolbar_layout);
        toolbarImage = findViewById(R.id.toolbar_image);
        mAdView = findViewById(R.id.adView);
        mNativeExpressAdView = findViewById(R.id.nativeView);
    }

    private void initAds() {
        googleAdsManager = GoogleAdsManager.getInstance(this);
        firstBannerView = findViewById(R.id.admob_banner_container2);
        // Built in code and added to the container; the cast fails with ClassCastException if that
        // container is not a LinearLayout.
        adView = new com.google.android.gms.ads.AdView(this);
        ((LinearLayout) firstBannerView).addView(adView);
        googleAdsManager.loadBanner(adView);
        if (mNativeExpressAdView != null) {
            Log.d("==> Native Ad:", "mNativeExpressAdView not null 1");
        }

        card_part_one.getVisibility();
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
        // Set in initAds during onCreate, so it is not null here; it is freed before the activity
        // itself.
        adView.destroy();
        super.onDestroy();
    }

    private void articleShare(String title,String body){
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        sendIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);

        String bodyContent = "";
        // Bodies that are null or under 30 characters share no excerpt, only "...". Longer bodies
        // share their first 30 characters.
        if (body != null && body.length()>=30) {
            bodyContent = body.substring(0, 30);
        }

        // With title "Setup" and a 12-character body the text is "Read more about: Setup", then
        // "...", then the store link built from this app's package name, each on its own line.
        sendIntent.putExtra(Intent.EXTRA_TEXT, "Read more about: " + title +
                "\n" +
                bodyContent + "..." +
                "\nRead more here: https://play.google.com/store/apps/details?id=" + getPackageName()

        );
        startActivity(sendIntent);
    }
    /**
     * getLaunchIntentForPackage gives null when the package is not installed or has no launcher
     * entry; then a store page link for the same package is opened instead.
     */
    public static void openPackage(Context context) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(Data.appPackageName);
        if (intent == null) {
            intent = new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + Data.appPackageName));
        }
        context.startActivity(intent);
    }
}
