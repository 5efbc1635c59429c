/*
 * Robolectric tests of the article screen's share button and of openPackage.
 */
package com.lorvenia.guiatar;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.lorvenia.guiatar.model.CurrentArticle;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ArticleActivityTest {
    @Before
    public void setUp() throws Exception {
        Host.start();
        // ArticleActivity reads its content from these statics, so they must be set before
        // setupActivity; shared sets part one the same way.
        CurrentArticle.articleTitle = "Scales";
        CurrentArticle.articleImageUrl = "http://localhost:8080/tuning.png";
    }

    private String shared(String partOne) {
        CurrentArticle.articlePartOne = partOne;
        ArticleActivity article = Robolectric.setupActivity(ArticleActivity.class);
        article.findViewById(R.id.fab).performClick();
        Intent send = shadowOf(article).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, send.getAction());
        return send.getStringExtra(Intent.EXTRA_TEXT);
    }

    @Test
    public void shareSendsTheTitleWithTheFirstThirtyCharactersOfPartOne() {
        String store = "\nRead more here: https://play.google.com/store/apps/details?id=com.lorvenia.guiatar";
        assertEquals("Read more about: Scales\nThe major scale has seven note..." + store,
                shared("The major scale has seven notes, then the octave."));
        // The first case keeps characters 0 to 29, up to "note", then adds "...". A ten-character
        // part, like null, leaves only "..." after the title.
        assertEquals("Read more about: Scales\n..." + store, shared("Play slow."));
        assertEquals("Read more about: Scales\n..." + store, shared(null));
    }

    @Test
    public void openPackageOpensTheStorePageOfAnAppThatIsNotInstalled() {
        ArticleActivity article = Robolectric.setupActivity(ArticleActivity.class);
        ArticleActivity.openPackage(article);
        Intent store = shadowOf(article).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // For a package that is not installed, openPackage falls back to the store page, and here
        // the id in the link comes out empty.
        assertEquals("https://play.google.com/store/apps/details?id=", store.getDataString());
    }
}
