/*
 * Dagger factory for ArticlePresenter. get pulls a view and a context from the two providers on
 * each call and passes them to the constructor, so every call yields a new presenter. create wraps
 * the providers; newInstance builds directly from ready values.
 */
package com.lorvenia.guiatar.presenter;

import android.content.Context;

import com.lorvenia.guiatar.view.MainViewInterface;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ArticlePresenter_Factory implements Factory<ArticlePresenter> {
  private final Provider<MainViewInterface> viewProvider;

  private final Provider<Context> contextProvider;

  public ArticlePresenter_Factory(
      Provider<MainViewInterface> viewProvider, Provider<Context> contextProvider) {
    this.viewProvider = viewProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public ArticlePresenter get() {
    return newInstance(viewProvider.get(), contextProvider.get());
  }

  public static ArticlePresenter_Factory create(
      Provider<MainViewInterface> viewProvider, Provider<Context> contextProvider) {
    return new ArticlePresenter_Factory(viewProvider, contextProvider);
  }

  public static ArticlePresenter newInstance(MainViewInterface view, Context context) {
    return new ArticlePresenter(view, context);
  }
}
