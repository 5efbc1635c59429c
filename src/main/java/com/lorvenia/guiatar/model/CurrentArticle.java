/*
 * Holds the article last tapped in the list as process-wide static fields. ArticleAdapter writes
 * them directly and readers use the getters. Every field is an empty string until the first tap.
 */
package com.lorvenia.guiatar.model;

public class CurrentArticle {
     public static String articleTitle = "";
     public static String articleImageUrl = "";
     public static String articlePartOne = "";
     public static String articlePartTwo = "";
     public static String articlePartThree = "";

    public static String getArticleTitle() {
        return articleTitle;
    }

    public static String getArticleImageUrl() {
        return articleImageUrl;
    }

    public static String getArticlePartOne() {
        return articlePartOne;
    }
    public static String getArticlePartTwo() {
        return articlePartTwo;
    }
    public static String getArticlePartThree() {
        return articlePartThree;
    }
}
