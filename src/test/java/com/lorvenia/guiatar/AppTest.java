/*
 * End-to-end Robolectric tests on a 360x640 dp screen, run against the local server that
 * Host.start serves and resets before each test. openMain repeats the splash's work: it fetches
 * the ad ids, waits for them, then starts MainActivity and waits for the article list. The tests
 * cover the launch timing, list titles, malformed JSON, opening articles with interstitials, tabs,
 * rating, the back press and the ad-click delay.
 */
package com.lorvenia.guiatar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.support.design.widget.BottomNavigationView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorvenia.guiatar.presenter.ArticlePresenter;
import com.lorvenia.guiatar.util.FacebookAdsManager;
import com.lorvenia.guiatar.util.GoogleAdsManager;
import com.lorvenia.guiatar.util.NetworkManager;
import com.lorvenia.guiatar.util.SharedPrefsManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class AppTest {
    private MainActivity main;
    private RecyclerView list;

    @Before
    public void setUp() throws Exception {
        // Clears the ad managers' and request queue's statics, so each test starts like a fresh
        // process with no ids, no delay and adClickedAt at 0.
        Host.start();
    }

    /** The home screen as the splash leaves it: ad ids read, then the article list loaded. */
    private void openMain() throws Exception {
        NetworkManager.getAdsIds(RuntimeEnvironment.getApplication());
        // The ad-id request is asynchronous: bannerId stays null until its response is handled,
        // because Host.start cleared it.
        assertTrue(Host.await(() -> GoogleAdsManager.bannerId != null));
        main = Robolectric.setupActivity(MainActivity.class);
        list = main.findViewById(R.id.recycler_view);
        // Three adapter items means the article list was parsed. More than one child means at
        // least the first two rows are laid out, which title(1) and the click tests need.
        assertTrue(Host.await(() -> list.getAdapter().getItemCount() == 3 && list.getChildCount() > 1));
    }

    private String title(int position) {
        return ((TextView) list.getChildAt(position).findViewById(R.id.article_title)).getText().toString();
    }

    private View admobBanner() {
        return ((ViewGroup) main.findViewById(R.id.admob_banner_container)).getChildAt(0);
    }

    private static boolean interstitialShowed() {
        // InterstitialAd.show logs under this tag, so any entry since the last clear means an
        // interstitial was shown.
        return !ShadowLog.getLogsForTag("InterstitialAd").isEmpty();
    }

    @Test
    public void launchReadsAdIdsAndStartsMainAfterFourSeconds() throws Exception {
        LaunchActivity launch = Robolectric.setupActivity(LaunchActivity.class);
        // Waiting on secDelay lets the response arrive. The four ids are then checked without
        // waiting, so they must already be set by that point.
        assertTrue(Host.await(() -> GoogleAdsManager.secDelay == 30));
        assertEquals("fb-inter-1", FacebookAdsManager.interId);
        assertEquals("fb-banner-1", FacebookAdsManager.bannerId);
        assertEquals("admob-inter-1", GoogleAdsManager.interId);
        assertEquals("admob-banner-1", GoogleAdsManager.bannerId);
        // Nothing is started at once: the main screen follows the splash delay, which await lets
        // pass in 100 ms steps.
        assertNull(shadowOf(launch).getNextStartedActivity());
        assertTrue(Host.await(launch::isFinishing));
        assertEquals(MainActivity.class.getName(), shadowOf(launch).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void homeListShowsTheServersTitles() throws Exception {
        openMain();
        assertEquals("Tuning your guitar", title(0));
        assertEquals("Your first chords", title(1));
    }

    @Test
    public void malformedResponseGivesNoArticles() {
        ArticlePresenter presenter = new ArticlePresenter(null, RuntimeEnvironment.getApplication());
        // An article missing its title and text fields gives an empty list, not a partial article
        // and not an exception.
        assertTrue(presenter.extractArticles("{\"articles\": [{\"id\": 1}]}").isEmpty());
    }

    @Test
    public void tappingAnImageOpensItsArticleWithItsAd() throws Exception {
        openMain();
        list.getChildAt(0).findViewById(R.id.article_preview).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(ArticleActivity.class.getName(), intent.getComponent().getClassName());
        // The first tap shows an interstitial: adClickedAt is 0, so the delay has passed.
        assertTrue(interstitialShowed());
        ArticleActivity article = Robolectric.buildActivity(ArticleActivity.class, intent).setup().get();
        assertEquals("Tuning your guitar", ((TextView) article.findViewById(R.id.card_article_title_tv)).getText().toString());
        assertEquals("Tuning your guitar", article.getSupportActionBar().getTitle());
        assertEquals("The G string is the exception: use its fourth fret.",
                ((TextView) article.findViewById(R.id.tv_part_three)).getText().toString());

        // Clearing the log makes the check below see only the second tap, which must open its
        // article without an interstitial.
        ShadowLog.clear();
        list.getChildAt(1).findViewById(R.id.article_preview).performClick();
        assertFalse(interstitialShowed());
        article = Robolectric.buildActivity(ArticleActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        assertEquals("Start with E minor, A minor and C major.",
                ((TextView) article.findViewById(R.id.tv_part_one)).getText().toString());
        assertEquals(View.GONE, article.findViewById(R.id.card_part_two).getVisibility());
        assertEquals(View.VISIBLE, article.findViewById(R.id.card_part_three).getVisibility());
    }

    @Test
    public void eachTabShowsItsPanelAndTheBannerHidesOnRatingOnly() throws Exception {
        openMain();
        BottomNavigationView navigation = main.findViewById(R.id.navigation);
        // tabs and panels pair by index: selecting tabs[i] must show only panels[i] and hide the
        // other two.
        int[] tabs = {R.id.navigation_info, R.id.navigation_rating, R.id.navigation_home};
        int[] panels = {R.id.infoContent, R.id.ratingContent, R.id.homeContent};
        for (int tab = 0; tab < tabs.length; tab++) {
            navigation.setSelectedItemId(tabs[tab]);
            for (int panel = 0; panel < panels.length; panel++) {
                assertEquals(panel == tab ? View.VISIBLE : View.GONE, main.findViewById(panels[panel]).getVisibility());
            }
            // For example, the banner is GONE after navigation_rating and VISIBLE again after
            // navigation_home.
            assertEquals(tabs[tab] == R.id.navigation_rating ? View.GONE : View.VISIBLE, admobBanner().getVisibility());
        }
    }

    @Test
    public void aGoodGradeOpensTheStorePage() throws Exception {
        openMain();
        ViewGroup rating = main.findViewById(R.id.ratingBar);
        TextView emotion = main.findViewById(R.id.emotionView);
        View background = main.findViewById(R.id.gradientBackgroundView);

        // Child 2 is the third star, grade 3, and the store page must not open for it.
        rating.getChildAt(2).performClick();
        assertNull(shadowOf(main).getNextStartedActivity());
        CharSequence face = emotion.getText();
        int colour = ((ColorDrawable) background.getBackground()).getColor();

        // Child 3 is grade 4, which opens the store page; the face and colour must also differ
        // from those of grade 3.
        rating.getChildAt(3).performClick();
        Intent store = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.lorvenia.guiatar", store.getDataString());
        assertFalse(face.equals(emotion.getText()));
        assertFalse(colour == ((ColorDrawable) background.getBackground()).getColor());
    }

    @Test
    public void backOnHomeShowsAboutAndStays() throws Exception {
        openMain();
        main.onBackPressed();
        Dialog about = ShadowDialog.getLatestDialog();
        assertTrue(about.isShowing());
        assertEquals(main.getString(R.string.info_text),
                ((TextView) about.findViewById(android.R.id.message)).getText().toString());
        assertFalse(main.isFinishing());
    }

    @Test
    public void anAdClickHoldsInterstitialsBackAndIsKeptAcrossLaunches() throws Exception {
        openMain();
        // The banner's click goes through GoogleAdsManager's listener, which stores the click time
        // in shared preferences.
        admobBanner().performClick();
        long clickedAt = new SharedPrefsManager(main).getAdClickTime();
        assertTrue(clickedAt > 0);

        GoogleAdsManager ads = GoogleAdsManager.getInstance(main);
        // Right after the click, secDelay seconds have not passed, so no interstitial shows.
        ads.ShowInterstitial();
        assertFalse(interstitialShowed());
        // secDelay seconds later
        GoogleAdsManager.adClickedAt.setTime(clickedAt - GoogleAdsManager.secDelay * 1000L);
        ads.ShowInterstitial();
        assertTrue(interstitialShowed());

        Robolectric.setupActivity(LaunchActivity.class);
        // adClickedAt was moved back above, so finding clickedAt again proves the new splash
        // reloaded it from shared preferences.
        assertEquals(clickedAt, GoogleAdsManager.adClickedAt.getTime());
    }
}
