/*
 * Runs one of several background jobs chosen by an integer mode, against a target object whose
 * type must match that mode. doInBackground dispatches the work: mode 0 builds an ad page URL for
 * an AdLoader, 1 fetches stories, 2 restores saved splash data, 3 prepares a media player per
 * prank, 4 fetches pranks for a jokes list, and any other mode fetches pranks for a
 * PranksFragment. The network jobs POST the device language as JSON to the configured host,
 * replace the target's list with the parsed entries and then post a RetryRunnable to the UI
 * thread. onPostExecute and onCancelled finish on the UI thread: they stop the swipe-refresh
 * spinner for modes 4 and 5, load the ad URL for mode 0 and pick the next splash step for mode 2.
 * Apart from the ad URL, results reach the rest of the app through fields on the target and static
 * AppData fields, not through the returned value.
 */
package app.async;

import android.content.Intent;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.AsyncTask;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.webkit.WebView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.media.AppData;
import app.media.TrackingMediaPlayer;
import app.phone.LoginTask;
import app.prank.AudioPreparedListener;
import app.prank.PrankAdapter;
import app.ui.JokesListFragment;
import app.ui.PranksFragment;

import com.app.jokesphone.R;
import com.app.jokesphone.activities.JokesStoryActivity;
import com.app.jokesphone.activities.MainActivity;
import com.app.jokesphone.activities.SplashActivity;
import com.app.jokesphone.model.IAPPrank;
import com.app.jokesphone.model.IAPSave;
import com.app.jokesphone.model.Prank;
import com.app.jokesphone.model.STORIESSave;
import com.app.jokesphone.model.Story;
import com.google.android.gms.internal.ads.zzavc;
import com.google.android.gms.internal.ads.zzavd;
import com.google.android.gms.internal.ads.zzbdz;
import com.google.gson.Gson;

import runnables.RetryRunnable;

import ads.AdRequestParams;
import util.AppUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Raw AsyncTask, so params and results are plain Objects; every job returns Boolean true except
 * mode 0, which returns the ad URL string that showAdPage casts back.
 */
public final class AppAsyncTask extends AsyncTask {
  /**
   * Selects the job in each lifecycle callback; values with no case of their own fall to the
   * default branch.
   */
  public final int mode;
  /**
   * Cast per mode: 0 AdLoader, 1 JokesStoryActivity, 2 SplashActivity, 3 PrankAdapter, 4
   * JokesListFragment, any other value PranksFragment; a mismatched pair throws ClassCastException
   * at the first cast.
   */
  public final Object target;

  public AppAsyncTask(Object target, int mode) {
    super();
    this.mode = mode;
    this.target = target;
  }

  /**
   * Walks adapter.pranks in order and appends one TrackingMediaPlayer per prank to
   * adapter.players, preparing each one synchronously on the background thread.
   */
  private final Object preparePlayers(Object[] params) {
    PrankAdapter adapter = (PrankAdapter)this.target;

    for (Prank prank : (List<Prank>) adapter.pranks) {
      TrackingMediaPlayer mediaPlayer = new TrackingMediaPlayer();

      try {
        mediaPlayer.setDataSource(prank.urlAudio);
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        // prepare() blocks until the audio at urlAudio is ready, so a long list of remote files
        // makes this task take as long as all of them together.
        mediaPlayer.prepare();
        mediaPlayer.setOnPreparedListener(new AudioPreparedListener(this, mediaPlayer));
      } catch (Exception e) {
        e.printStackTrace();
      }

      // Runs outside the try, so a player whose data source or prepare step threw is still
      // appended, keeping one player per prank in the same order.
      adapter.players.add(mediaPlayer);
    }

    return Boolean.valueOf(true);
  }

  /**
   * Fetches the prank list for a PranksFragment, fills fragment.items, then hands off to the UI
   * thread whatever the outcome.
   */
  private final Object loadPranks(Object[] params) {
    PranksFragment fragment = (PranksFragment)this.target;
    HttpURLConnection conn = null;

    try {

      URL url = new URL(fragment.getString(R.string.jokesphone_host) + "/jokesphone/getListPranks");

      conn = (HttpURLConnection) url.openConnection();
      conn.setDoOutput(true);
      conn.setDoInput(true);
      conn.setRequestMethod("POST");
      conn.setRequestProperty("Content-Type", "application/json; charset=UTF-8");

      // Sends only the language code, e.g. a device set to English gives {"lang": "en"}.
      String jsonInputString = "{\"lang\": \"" + Locale.getDefault().getLanguage() + "\"}";
      try (OutputStream os = conn.getOutputStream()) {
        byte[] input = jsonInputString.getBytes("UTF-8");
        os.write(input, 0, input.length);
        os.close();
      }

      InputStream is = conn.getInputStream();

      BufferedReader in = new BufferedReader(
        new InputStreamReader(is));
      String inputLine;
      StringBuffer response = new StringBuffer();

      // readLine drops line breaks, so the body is joined into one string before parsing; JSON
      // does not need the newlines.
      while ((inputLine = in.readLine()) != null) {
        response.append(inputLine);
      }
      JSONObject result = new JSONObject(response.toString());
      // Throws JSONException if the key is missing, which skips the catch-free path and leaves
      // fragment.items holding its previous list.
      JSONArray listPranks = result.getJSONArray("listPranks");
      // The old list is replaced only once listPranks has parsed; a later failure leaves the new
      // list holding the entries added so far.
      fragment.items = new ArrayList<>();
      if(listPranks!=null&&listPranks.length()>0){
        for(int i=0; i<listPranks.length();i++ ) {
          JSONObject object = listPranks.getJSONObject(i);
          if(object!=null) {
            Prank item = new Prank();
            // getString throws when a field is absent, ending the loop at that entry with the
            // earlier entries kept.
            item.id = ""+object.getString("id");
            item.title = ""+object.getString("title");
            item.des = ""+object.getString("des");
            item.used = ""+object.getString("used");
            item.cover = ""+object.getString("cover_url");
            item.urlAudio = ""+object.getString("audio_url");
            item.createDt = ""+object.getString("create_dt");

            fragment.items.add(item);
          }
        }
      }
    } catch (IOException | JSONException e) {
      e.printStackTrace();
    } finally {
      if (conn != null) {
        conn.disconnect();
      }
    }

    // Posted after the finally block, so it runs on success, on IO or JSON failure and with an
    // empty list alike.
    fragment.hostActivity.runOnUiThread(new RetryRunnable(this, 14));

    return Boolean.valueOf(true);
  }

  /**
   * Same request and parsing as loadPranks, but the host string comes from hostActivity and the
   * used field is not read.
   */
  private final Object loadJokesListPranks(Object[] params) {
    JokesListFragment fragment = (JokesListFragment)this.target;
    HttpURLConnection conn = null;

    try {

      URL url = new URL(fragment.hostActivity.getString(R.string.jokesphone_host) + "/jokesphone/getListPranks");

      conn = (HttpURLConnection) url.openConnection();
      conn.setDoOutput(true);
      conn.setDoInput(true);
      conn.setRequestMethod("POST");
      conn.setRequestProperty("Content-Type", "application/json; charset=UTF-8");

      String jsonInputString = "{\"lang\": \"" + Locale.getDefault().getLanguage() + "\"}";
      try (OutputStream os = conn.getOutputStream()) {
        byte[] input = jsonInputString.getBytes("UTF-8");
        os.write(input, 0, input.length);
        os.close();
      }

      InputStream is = conn.getInputStream();

      BufferedReader in = new BufferedReader(
        new InputStreamReader(is));
      String inputLine;
      StringBuffer response = new StringBuffer();

      while ((inputLine = in.readLine()) != null) {
        response.append(inputLine);
      }
      JSONObject result = new JSONObject(response.toString());
      JSONArray listPranks = result.getJSONArray("listPranks");
      fragment.items = new ArrayList<>();
      if(listPranks!=null&&listPranks.length()>0){
        for(int i=0; i<listPranks.length();i++ ) {
          JSONObject object = listPranks.getJSONObject(i);
          if(object!=null) {
            Prank item = new Prank();
            item.id = ""+object.getString("id");
            item.title = ""+object.getString("title");
            item.des = ""+object.getString("des");
            item.cover = ""+object.getString("cover_url");
            item.urlAudio = ""+object.getString("audio_url");
            item.createDt = ""+object.getString("create_dt");

            fragment.items.add(item);
          }
        }
      }
    } catch (IOException | JSONException e) {
      e.printStackTrace();
    } finally {
      if (conn != null) {
        conn.disconnect();
      }
    }

    // Cleared before the UI step is posted, so the runnable sees the flag reset.
    fragment.loaded =  false;
    fragment.hostActivity.runOnUiThread(new RetryRunnable(this, 13));

    return Boolean.valueOf(true);
  }

  /**
   * Builds the ad page address for an AdLoader; only the query part of the built Uri is returned,
   * behind the loader's base URL and a '#'.
   */
  private final Object buildAdUrl(Object[] params) {
    AdLoader loader = (AdLoader)this.target;
    try {
      // Waits at most 1000 ms; on timeout, interruption or failure the error is logged and
      // loader.adResponse keeps whatever it held before, possibly null.
      loader.adResponse = (zzavc) loader.adResponseFuture.get(1000L, TimeUnit.MILLISECONDS);
    } catch (InterruptedException | ExecutionException | TimeoutException e) {
      Log.e("AppAsyncTask", "", e);
    }

    Uri.Builder builder = new Uri.Builder();
    // The path comes from zzbdz.zzd.zze(); since only the encoded query is used below, scheme and
    // path do not reach the result.
    builder.scheme("https://").appendEncodedPath((String) zzbdz.zzd.zze());
    AdRequestParams requestParams = loader.requestParams;
    builder.appendQueryParameter("query", (String) requestParams.query);
    builder.appendQueryParameter("pubId", (String) requestParams.pubId);
    builder.appendQueryParameter("mappver", (String) requestParams.appVersion);
    // TreeMap iterates keys in sorted order, so extras are appended alphabetically after the three
    // fixed parameters.
    TreeMap extras = requestParams.extras;
    for (String key : (Set<String>) extras.keySet()) {
      builder.appendQueryParameter(key, (String) extras.get(key));
    }
    Uri uri = builder.build();

    zzavc adResponse = loader.adResponse;
    if (adResponse != null) {
      try {
        // When processing throws zzavd, the unprocessed uri is kept and still returned.
        uri = adResponse.zzb(uri, loader.context);
      } catch (zzavd e) {
        Log.e("AppAsyncTask", "Unable to process ad data", e);
      }
    }

    // Example with no adResponse: query "cats", pubId "p", appVersion "1", extras {b=2, a=1} give
    // base + "#query=cats&pubId=p&mappver=1&a=1&b=2", with values percent-encoded by
    // appendQueryParameter.
    return loader.getBaseUrl() + "#" + uri.getEncodedQuery();
  }

  @Override
  public Object doInBackground(Object[] params) {
    switch(this.mode) {
      default:
        return this.loadPranks(params);

      case 1:
        return this.loadStories(params);

      case 2:
        return this.loadSplashData(params);

      case 3:
        return this.preparePlayers(params);

      case 4:
        return this.loadJokesListPranks(params);

      case 0:
        return this.buildAdUrl(params);
    }
  }

  @Override
  public void onCancelled() {
    switch(this.mode) {
      default:
        super.onCancelled();
        return;

      case 2:
      case 3:
        return;
      case 4:
        SwipeRefreshLayout jokesRefreshLayout = ((JokesListFragment)this.target).refreshLayout;
        if(jokesRefreshLayout != null) {
          jokesRefreshLayout.setRefreshing(false);
        }

        return;
      case 5:
        SwipeRefreshLayout pranksRefreshLayout = ((PranksFragment)this.target).refreshLayout;
        if(pranksRefreshLayout != null) {
          pranksRefreshLayout.setRefreshing(false);
        }

    }
  }

  @Override
  public void onPostExecute(Object result) {
    switch(this.mode) {
      default:
        super.onPostExecute(result);
        return;

      case 0:
        this.showAdPage(result);
        return;
      case 2:
        this.onSplashLoaded(result);
        return;
      case 3:
        return;
      case 4:
        SwipeRefreshLayout refreshLayout = ((JokesListFragment)this.target).refreshLayout;
        if(refreshLayout != null) {
          refreshLayout.setRefreshing(false);
        }
        return;
      case 5:
        SwipeRefreshLayout pranksRefreshLayout = ((PranksFragment)this.target).refreshLayout;
        if(pranksRefreshLayout != null) {
          pranksRefreshLayout.setRefreshing(false);
        }

    }
  }

  @Override
  public void onPreExecute() {
    switch(this.mode) {
      default:
        super.onPreExecute();
        return;

      case 2:
        return;

    }
  }

  /**
   * Loads the URL only when the loader still has a WebView and the background step returned a
   * string.
   */
  private final void showAdPage(Object result) {
    String url = (String)result;
    WebView webView = ((AdLoader)this.target).webView;
    if(webView != null && url != null) {
        webView.loadUrl(url);
     }

  }

  /**
   * Runs after loadSplashData, so AppData.phoneEmail has already been read from preferences when
   * it is checked here.
   */
  private final void onSplashLoaded(Object result) {
    SplashActivity activity = (SplashActivity)this.target;
    SharedPreferences prefs = activity.getSharedPreferences("PREFERENCES_JOKES_PHONE", 0);
    // A missing KEY_FIRST_TIME counts as false, so a fresh install takes the animation branch.
    if (!prefs.getBoolean("KEY_FIRST_TIME", false)) {
        activity.rootLayout.setVisibility(View.VISIBLE);
        // Slides the layout in from the left: with a width of 1080 it starts 1080 px left of its
        // place and moves to offset 0 over 5 s, staying there because of setFillAfter.
        Animation animation = new TranslateAnimation((float)(-activity.rootLayout.getWidth()), 0.0F, 0.0F, 0.0F);
        animation.setDuration(5000L);
        animation.setFillAfter(true);
        activity.rootLayout.startAnimation(animation);
     } else if(AppUtils.isEmailValid(AppData.phoneEmail)) {
        activity.startActivity(new Intent(activity, MainActivity.class));
     } else {
        // Without a valid saved email a LoginTask runs instead of opening MainActivity directly.
        new LoginTask(activity).execute(new Void[0]);
     }

  }

  /**
   * Fetches stories for a JokesStoryActivity the same way the prank loaders do, reading listStory
   * and the extra country field into activity.stories.
   */
  private final Object loadStories(Object[] params) {
    JokesStoryActivity activity = (JokesStoryActivity)this.target;
    HttpURLConnection conn = null;

    try {

      URL url = new URL(activity.getString(R.string.jokesphone_host) + "/jokesphone/getListStory");

      conn = (HttpURLConnection) url.openConnection();
      conn.setDoOutput(true);
      conn.setDoInput(true);
      conn.setRequestMethod("POST");
      conn.setRequestProperty("Content-Type", "application/json; charset=UTF-8");

      String jsonInputString = "{\"lang\": \"" + Locale.getDefault().getLanguage() + "\"}";
      try (OutputStream os = conn.getOutputStream()) {
        byte[] input = jsonInputString.getBytes("UTF-8");
        os.write(input, 0, input.length);
        os.close();
      }

      InputStream is = conn.getInputStream();

      BufferedReader in = new BufferedReader(
          new InputStreamReader(is));
      String inputLine;
      StringBuffer response = new StringBuffer();

      while ((inputLine = in.readLine()) != null) {
          response.append(inputLine);
      }
        JSONObject result = new JSONObject(response.toString());
        JSONArray listStory = result.getJSONArray("listStory");
        activity.stories = new ArrayList<>();
        if(listStory!=null&&listStory.length()>0){
          for(int i=0; i<listStory.length();i++ ) {
            JSONObject object = listStory.getJSONObject(i);
            if(object!=null) {
              Story item = new Story();
              item.id = ""+object.getString("id");
              item.title = ""+object.getString("title");
              item.des = ""+object.getString("des");
              item.cover = ""+object.getString("cover_url");
              item.urlAudio = ""+object.getString("audio_url");
              item.createDt = ""+object.getString("create_dt");
              item.country = ""+object.getString("country");

              activity.stories.add(item);
            }
          }
        }
      } catch (IOException | JSONException e) {
        e.printStackTrace();
      } finally {
        if (conn != null) {
          conn.disconnect();
        }
      }

      // Posted whether or not the request succeeded, so the UI step must cope with an empty or
      // partial stories list.
      activity.runOnUiThread(new RetryRunnable(this, 7));

      return Boolean.valueOf(true);
  }

  /**
   * Restores the limit, purchase list, stories, email and paths from PREFERENCES_JOKES_PHONE into
   * static AppData fields, then pauses before onSplashLoaded runs.
   */
  private final Object loadSplashData(Object[] params) {
    SplashActivity a = (SplashActivity)this.target;
    // Defaults to 0 when LIMIT_PHONE was never saved.
    AppData.limit = a.getSharedPreferences("PREFERENCES_JOKES_PHONE", 0).getInt("LIMIT_PHONE", 0);

        List iapList = null;
        boolean iapRestored = false;
        // An empty string means nothing was saved, and parsing is skipped.
        String shared = a.getSharedPreferences("PREFERENCES_JOKES_PHONE", 0).getString("IAP", "");
        if (shared != null) {
           try {
              if(!shared.equals("")) {
                 IAPSave save = (IAPSave)(new Gson()).fromJson(shared, IAPSave.class);
                 if (save != null) {
                    iapList = save.getListIAP();
                    // Set whenever Gson returns an object, even if its list is null, so
                    // AppData.iapList can end up null and the defaults below are not used.
                    iapRestored = true;
                 }
              }
           } catch (Exception e) {
              e.printStackTrace();
           }
        }

        // Default products when nothing valid was saved
        if (!iapRestored) {
           iapList = new ArrayList();
           iapList.add(new IAPPrank("1_pranks", "1 prank call", "Receive 1 prank call - jokes phone call", "3,99$"));
           iapList.add(new IAPPrank("3_pranks", "3 prank call", "Receive 3 prank call - jokes phone call", "7,99$"));
           iapList.add(new IAPPrank("5_pranks", "5 prank call", "Receive 5 prank call - jokes phone call", "15,99$"));
           iapList.add(new IAPPrank("10_pranks", "10 prank call", "Receive 10 prank call - jokes phone call", "36,99$"));
           iapList.add(new IAPPrank("30_pranks", "30 prank call", "Receive 30 prank call - jokes phone call", "79,99$"));
           iapList.add(new IAPPrank("50_pranks", "50 prank call", "Receive 50 prank call - jokes phone call", "129,99$"));
           iapList.add(new IAPPrank("cloud_savings", "Cloud Storage", "If you purchase this package all recordings of your prank calls will be stored online for life.", "79,99$"));
        }

     // Holds either the restored list or the seven default products, each with its id, title,
     // description and display price string.
     AppData.iapList = iapList;

        List<Story> storiesList = null;
        boolean storiesRestored = false;
        String storiesShared = a.getSharedPreferences("PREFERENCES_JOKES_PHONE", 0).getString("STORIES", "");
        if (storiesShared != null) {
           try {
              if(!storiesShared.equals("")) {
                 STORIESSave save = (new Gson()).fromJson(storiesShared, STORIESSave.class);
                 if (save != null) {
                    storiesList = save.getListSTORIES();
                    storiesRestored = true;
                 }
              }
           } catch (Exception e) {
              e.printStackTrace();
           }
        }
        // Unlike the purchase list, missing or unreadable stories fall back to an empty list.
        if (!storiesRestored) {
           storiesList = new ArrayList<>();
        }

        AppData.storiesList = storiesList;
        // Stays "" when no email was saved, which onSplashLoaded then treats through
        // AppUtils.isEmailValid.
        AppData.phoneEmail = a.getSharedPreferences("PREFERENCES_JOKES_PHONE", 0).getString("PHONE_EMAIL", "");
        AppData.apiUrl = a.getString(R.string.app_url);
        AppData.savePath = a.getFilesDir().getPath();

     try {
        // The player is created and released at once without playing anything.
        MediaPlayer splashPlayer = new MediaPlayer();
        splashPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        splashPlayer.release();
        // Keeps the splash screen up for a moment
        Thread.sleep(2000L);
     } catch (InterruptedException e) {
        // An interrupted sleep is rethrown unchecked, so the method ends without returning
        // Boolean.TRUE.
        throw new RuntimeException(e);
     }

     return Boolean.TRUE;
  }

}
