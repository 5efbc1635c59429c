/*
 * Binds a list of Article objects to RecyclerView rows, each showing a title and an image loaded
 * with Picasso. Tapping an image copies that article's fields into CurrentArticle's static fields,
 * starts ArticleActivity, then shows an interstitial from the Google or Facebook ad manager,
 * picked by the article's ad type. addArticles replaces the whole list and triggers a full rebind.
 */
package com.lorvenia.guiatar.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorvenia.guiatar.ArticleActivity;
import com.lorvenia.guiatar.R;
import com.lorvenia.guiatar.model.Article;
import com.lorvenia.guiatar.model.CurrentArticle;
import com.lorvenia.guiatar.util.FacebookAdsManager;
import com.lorvenia.guiatar.util.GoogleAdsManager;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class ArticleAdapter extends RecyclerView.Adapter<ArticleAdapter.ViewHolder> {
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView mArticleTitle;
        public ImageView mArticlePreview;

        public ViewHolder(View itemView) {
            super(itemView);
            mArticleTitle = itemView.findViewById(R.id.article_title);
            mArticlePreview = itemView.findViewById(R.id.article_preview);
        }
    }

    public List<Article> mArticles;
    private Context mContext;
    private GoogleAdsManager googleAdsManager;
    private FacebookAdsManager facebookAdsManager;
    private List<CurrentArticle> currentArticle;

    /**
     * Both ad managers are fetched here as shared singletons, so every click in every adapter uses
     * the same interstitial state.
     */
    public ArticleAdapter(Context context) {
        mContext = context;
        mArticles = new ArrayList<>();
        googleAdsManager = GoogleAdsManager.getInstance(mContext);
        facebookAdsManager = FacebookAdsManager.getInstance(mContext);
    }

    /**
     * Leaves every field unset, but the binding, counting and click code read mContext and
     * mArticles, so those rely on the Context constructor.
     */
    public ArticleAdapter() {
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View articleView = LayoutInflater.from(mContext).inflate(R.layout.fragment_categories_list_item, parent, false);
        return new ViewHolder(articleView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.mArticleTitle.setText(mArticles.get(position).getTitle());

        Picasso.get().load(mArticles.get(position).getImgUrl()).into(holder.mArticlePreview);

        // The listener captures the bound position, so a tap reads whatever article sits at that
        // index in mArticles when it happens.
        holder.mArticlePreview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // CurrentArticle is filled before startActivity so the opened activity can read
                // the chosen article from its static fields; the intent carries no extras.
                Intent intent = new Intent(mContext, ArticleActivity.class);
                CurrentArticle.articleTitle = mArticles.get(position).getTitle();
                CurrentArticle.articleImageUrl = mArticles.get(position).getImgUrl();
                CurrentArticle.articlePartOne = mArticles.get(position).getPart_one();
                CurrentArticle.articlePartTwo = mArticles.get(position).getPart_two();
                CurrentArticle.articlePartThree = mArticles.get(position).getPart_three();

                String adType = mArticles.get(position).getAdType();

                mContext.startActivity(intent);
                // The comparison is exact and case-sensitive, so any other ad type starts the
                // activity without showing an ad.
                if(adType.equals("google")) {
                    googleAdsManager.ShowInterstitial();
                }
                else if(adType.equals("facebook")) {
                    facebookAdsManager.showInterstitial();
                }
            }
        });
    }

    @Override
    public long getItemId(int position) {
        // The article's own id from the JSON is used as the item id.
        return mArticles.get(position).getId();
    }

    @Override
    public int getItemCount() {
        return mArticles.size();
    }

    /**
     * Clearing first makes each call a replacement, not an append: a second fetch of 10 articles
     * leaves 10 rows, not 20, and notifyDataSetChanged rebinds all of them.
     */
    public void addArticles(List<Article> articles) {
        mArticles.clear();
        mArticles.addAll(articles);
        notifyDataSetChanged();
    }
}
