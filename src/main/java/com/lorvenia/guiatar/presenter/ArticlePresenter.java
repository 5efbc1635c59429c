/*
 * Fetches the article list as JSON over Volley and hands the parsed Article objects to the
 * injected MainViewInterface. getArticles builds the address from the Data pieces plus
 * "data.json". On success it runs extractArticles and passes the result to view.updateArticles. A
 * failed request is only logged, and the view is never told.
 */
package com.lorvenia.guiatar.presenter;

import android.content.Context;
import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.lorvenia.guiatar.constant.Data;
import com.lorvenia.guiatar.model.Article;
import com.lorvenia.guiatar.util.Functions;
import com.lorvenia.guiatar.util.RequestModel;
import com.lorvenia.guiatar.view.MainViewInterface;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ArticlePresenter {
    private MainViewInterface view;
    private Context context;

    @Inject
    public ArticlePresenter(MainViewInterface view, Context context) {
        this.view = view;
        this.context = context;
    }

    /**
     * Returns at once; updateArticles runs later, inside the Volley response callback.
     */
    public void getArticles() {
        RequestModel.setCustomRequest(Functions.decode(Data.STRING2+Data.STRING3+Data.STRING1)+ "data.json", context, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                view.updateArticles(extractArticles(response));
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.d("response error", String.valueOf(error.getMessage()));
            }
        });
    }

    /**
     * Expects an object with an "articles" array. Each entry must carry id, title, img_url,
     * part_one, part_two, part_three and ad_type.
     */
    public List<Article> extractArticles(String response) {
        List<Article> articles = new ArrayList<>();
        // A missing key or malformed text throws JSONException, which ends the loop but keeps the
        // entries already parsed. For example, if the third of five entries lacks "ad_type", only
        // the first two are returned.
        try {
            JSONObject jsonObject = new JSONObject(response);
            JSONArray articlesArray = jsonObject.getJSONArray("articles");

            for(int i=0; i<articlesArray.length(); i++) {
                int id = articlesArray.getJSONObject(i).getInt("id");
                String title = articlesArray.getJSONObject(i).getString("title");
                String imgUrl = articlesArray.getJSONObject(i).getString("img_url");
                String partOne = articlesArray.getJSONObject(i).getString("part_one");
                String partTwo = articlesArray.getJSONObject(i).getString("part_two");
                String partThree = articlesArray.getJSONObject(i).getString("part_three");
                String adType = articlesArray.getJSONObject(i).getString("ad_type");

                articles.add(new Article(id, title, imgUrl, partOne, partTwo, partThree, adType));
            }
        }
        catch (JSONException ex) {
            Log.d("error", ex.getMessage());
        }
        return articles;
    }
}
