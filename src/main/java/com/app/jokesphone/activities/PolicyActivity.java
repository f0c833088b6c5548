/*
 * Shows a policy page in a WebView from a fixed remote address and gives the back icon an
 * OnClickActionListener built with this activity and the number 7.
 */
package com.app.jokesphone.activities;

import action.OnClickActionListener;
import app.phone.StatusBarActivity;

import android.os.Bundle;
import android.webkit.WebView;
import android.widget.ImageView;

import com.app.jokesphone.R;

public class PolicyActivity extends StatusBarActivity
{
    public WebView webView;

    @Override
    public final void onCreate (Bundle savedInstanceState)
    {
        super.onCreate (savedInstanceState);

        setContentView (R.layout.activity_policy);

        final ImageView backBtn = findViewById (R.id.iv_back);

        backBtn.setOnClickListener (new OnClickActionListener (this, 7));

        webView = findViewById (R.id.webView);
        // JavaScript is switched on before loadUrl, so scripts on the page run from the first
        // load.
        webView.getSettings ().setJavaScriptEnabled (true);
        webView.loadUrl ("https://policy-host.example/policy_term.html");
    }



}
