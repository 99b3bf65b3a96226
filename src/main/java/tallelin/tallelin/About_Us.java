/*
 * Shows a web page chosen by the device's country. On creation the screen sets up a WebView and
 * starts FetchData, which looks up a country code over HTTP on a worker thread. When that
 * finishes, onPostExecute subscribes to the "superdrycountry" database node, turns its children
 * into Model2 entries and loads the URL of the entry whose country equals the code, or the first
 * entry's URL otherwise. The swipe layout serves only as a loading spinner driven by page start
 * and finish events.
 */
package tallelin.tallelin;

import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class About_Us extends AppCompatActivity implements SwipeRefreshLayout.OnRefreshListener {

    private WebView myWebView;
    private SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Emptied and refilled on every database change, so it always mirrors the latest snapshot of
     * the node.
     */
    private List<Model2> modelList;

    /**
     * Kept so onDestroy can cancel the lookup.
     */
    private FetchData process;
    /**
     * Stays null until onPostExecute registers the listener; a cancelled AsyncTask never runs
     * onPostExecute, hence the null check in onDestroy.
     */
    private ValueEventListener countryListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about__us);

        modelList = new ArrayList<>();
        swipeRefreshLayout = findViewById(R.id.swiperefresh2);

        DatabaseReference myRef = FirebaseDatabase.getInstance().getReference();


        // Keeps the whole database tree synced to the local cache even while no listener is
        // attached.
        myRef.keepSynced(true);

        swipeRefreshLayout.setOnRefreshListener(this);

        // Disabled so the user cannot pull to refresh; the spinner is still shown programmatically
        // by the client set in onDataChange.
        swipeRefreshLayout.setEnabled(false);

          myWebView = findViewById(R.id.actionwebview);
        // Keeps link navigation inside this WebView; replaced later by a client that also drives
        // the spinner.
        myWebView.setWebViewClient(new WebViewClient());

        myWebView.getSettings().setAllowFileAccessFromFileURLs(false);
        myWebView.getSettings().setAllowUniversalAccessFromFileURLs(false);

        WebSettings webSettings = myWebView.getSettings();
        // Starts each visit with an empty cache and history, so a fresh screen has no earlier page
        // for Back to return to.
        myWebView.clearCache(true);
        myWebView.clearHistory();
        webSettings.setAllowContentAccess(true);
        webSettings.setDomStorageEnabled(true);

        myWebView.getSettings().setBuiltInZoomControls(true);
        myWebView.getSettings().setSupportZoom(true);
        myWebView.getSettings().setLoadWithOverviewMode(true);
        myWebView.getSettings().setUseWideViewPort(true);
        myWebView.getSettings().setBuiltInZoomControls(true);
        myWebView.getSettings().setDisplayZoomControls(false);


        myWebView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        myWebView.setScrollbarFadingEnabled(false);
        myWebView.getSettings().setJavaScriptEnabled(true);


        process = new FetchData();
        // doInBackground runs on a worker thread, then onPostExecute runs on the main thread,
        // where the WebView and database listener are touched.
        process.execute();




    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back goes back in the web history if possible, otherwise closes the activity
        if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
            if (myWebView.canGoBack()) {
                myWebView.goBack();
            }
            else {
                finish();
            }
            return true;
        }
        // Any other key is handled by the default system behavior
        return super.onKeyDown(keyCode, event);
    }

    /**
     * A closed or recreated screen stops its lookup and no longer follows the country list.
     */
    @Override
    protected void onDestroy() {
        process.cancel(true);
        if (countryListener != null) {
            FirebaseDatabase.getInstance().getReference("superdrycountry").removeEventListener(countryListener);
        }
        super.onDestroy();
    }

    @Override
    public void onRefresh() {


        // Refresh is disabled, so this only stops the indicator if a refresh is ever triggered.
        swipeRefreshLayout.setRefreshing(false);

    }

    private class FetchData extends AsyncTask<Void, Void, Void> {
        /**
         * Accumulates the raw response text across readLine calls.
         */
        String data ="";
        /**
         * Stays empty if the request or the JSON parse fails, which makes onDataChange fall back
         * to the first entry.
         */
        String countrycode ="";
        @Override
        protected Void doInBackground(Void... voids) {
            try {
                URL url = new URL("http://ip-api.com/json");// set the urlconnection
                HttpURLConnection httpURLConnection = (HttpURLConnection) url.openConnection();   //open a connection to the specified URL and return it.
                InputStream inputStream = httpURLConnection.getInputStream();  //fetch the reply from the server once a connection has been established


                BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream));  //wraps  object inside the constructor of InputStreamReader

                String line = "";
                // readLine returns null at end of stream, which ends the loop.
                while (line != null) {
                    line = bufferedReader.readLine();
                    data = data + line;
                }
                bufferedReader.close();
                httpURLConnection.disconnect();

                Log.e("data", "Response from url: " + data);
                JSONObject country = new JSONObject(data);
                Log.e("TAG................",country.getString("countryCode"));
                countrycode = country.getString("countryCode");

            } catch (MalformedURLException e) {
                // Failures are only logged; countrycode keeps its earlier value and the page still
                // loads from the fallback.
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } catch (JSONException e) {
                e.printStackTrace();
            }


            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);


            // This fires on every change under the node, not once, until onDestroy removes it. Each
            // call rebuilds modelList and reloads the page.
            countryListener = FirebaseDatabase.getInstance().getReference("superdrycountry").addValueEventListener(new ValueEventListener() {
                @Override
                public void onDataChange(@NonNull DataSnapshot dataSnapshot) {

                    modelList.clear();

                    for (DataSnapshot snapshot : dataSnapshot.getChildren()) {

                        Model2 model;

                        try {
                            // A child that cannot be mapped to Model2 is logged and skipped, so
                            // modelList may hold fewer entries than the node has children.
                            model = snapshot.getValue(Model2.class);
                            modelList.add(model);
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }

                    }



                    if(countrycode != null && !countrycode.isEmpty()){

                        // Each non-matching entry loads the first entry's URL, and a match loads
                        // its own URL and stops, so the last load wins. Example: entries US then
                        // DE with code DE load US, then DE.
                        for (int i=0;i<modelList.size();i++)
                        {

                            Log.e("URL............. ", " "+ modelList.get(i).country);


                            if(countrycode.equals(modelList.get(i).country)){
                                myWebView.loadUrl(modelList.get(i).country_url);
                                break;

                            }
                            else{
                                myWebView.loadUrl(modelList.get(0).country_url);
                            }
                        }
                    }
                    else if (!modelList.isEmpty()) {
                        // With no usable country code the first entry is shown; with an empty list
                        // nothing is loaded.
                        myWebView.loadUrl(modelList.get(0).country_url);
                    }


                    // Installed on every data change, showing the spinner when a page starts
                    // loading and hiding it when the page finishes.
                    myWebView.setWebViewClient(new WebViewClient() {
                        @Override
                        public void onPageStarted(WebView view, String url, Bitmap favicon) {
                            swipeRefreshLayout.setRefreshing(true);
                        }

                        @Override
                        public void onPageFinished(WebView view, String url) {

                            swipeRefreshLayout.setRefreshing(false);
                        }
                    });


                }

                @Override
                public void onCancelled(@NonNull DatabaseError databaseError) {

                }
            });

        }
    }

}
