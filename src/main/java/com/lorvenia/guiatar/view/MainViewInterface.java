/*
 * Declares the one callback through which a view receives a list of articles.
 */
package com.lorvenia.guiatar.view;

import com.lorvenia.guiatar.model.Article;

import java.util.List;

public interface MainViewInterface {
    void updateArticles(List<Article> articles);
}
