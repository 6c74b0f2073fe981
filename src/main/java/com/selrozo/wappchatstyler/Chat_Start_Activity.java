/*
 * Runs a start screen whose ads and game shortcuts are each switched by a string mode in the first
 * entry of Chat_Splash_Screen.xnsvideo_data. onCreate binds the views and asks the application to
 * load ad settings. When that callback fires, it picks a provider for the native slot, the banner,
 * the tap-to-start interstitial and the back interstitial, and shows or hides the game tiles. A
 * background timer thread opens Chat_LoadImageActivity after a configured delay; the start button,
 * back press, play button and ad-close callbacks interrupt it before navigating, so the timer does
 * not fire as well. When check_localad is set, three AsyncTasks POST the package name to the ad
 * service and parse the returned app lists into AdData, and a two-row grid shows the start list,
 * whose taps open the store and report the click.
 */
package com.selrozo.wappchatstyler;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.appnext.ads.interstitial.Interstitial;
import com.appnext.banners.BannerAdRequest;
import com.appnext.banners.BannerListener;
import com.appnext.banners.BannerView;
import com.appnext.core.AppnextError;
import com.appnext.core.callbacks.OnAdClosed;
import com.appnext.core.callbacks.OnAdError;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeBannerAd;
import com.startapp.android.publish.ads.banner.Mrec;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;

import com.squareup.picasso.Picasso;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import pl.droidsonroids.gif.GifImageView;

public class Chat_Start_Activity extends Activity {
    Button btnTapToStart;
    /**
     * Boolean key in the private SharedPreferences file named after the package. isFirstRun reads
     * it and sets it to true on the first call, so the install report is sent once per install, as
     * long as that preference file survives.
     */
    private static String INSTALL_PREF = "install_pref_infius";
    RecyclerView ad_recycle_view;
    /**
     * Written only by fetchStartAds from the response's success field and read by showStartAdGrid.
     * The interstitial and exit fetchers assign a local of the same name, so their responses never
     * change this field. It stays 0 if the start request fails before that field is parsed.
     */
    int success = 0;
    /**
     * These three lists are filled on background threads by the fetch methods, and the code only
     * appends to them. After a successful fetch, AdData's static list of the same kind points to
     * the same instance, not to a copy.
     */
    ArrayList<AdData> arrAdDataStart = new ArrayList<AdData>();
    ArrayList<AdData> arrAdDataExit = new ArrayList<AdData>();
    ArrayList<AdData> arrAdDataInterstitial = new ArrayList<AdData>();

    /**
     * Holds the raw response body of the most recent reportInstall or reportAdClick call. It is
     * kept only so that the call can log it.
     */
    String result = "";
    public static final String ACTION_CLOSE = "ACTION_CLOSE";
    /**
     * Starts as an unstarted Thread, so click handlers can call interrupt() before
     * startInterstitialTimer has replaced it. Interrupting a thread that never started has no
     * effect. It is replaced only when the network is available at start-up.
     */
    Thread thread = new Thread();
    /**
     * Assigned in onCreate after loadAds is issued but before the permission check and the ad-list
     * tasks, all of which read it. The adapter, the fetchers and openAppInMarket also use it, so
     * it must be set before any of them run.
     */
    private Context mContext;
    public static final String HOST_URL = "http://ads.example/prank_adservice/";
    private static final int REQUEST_CODE_ASK_PERMISSIONS = 1;
    private Activity activity;
    private static final int PERMISSION_REQUEST_CODE = 1;
    /**
     * Stays null unless setupStartButton registered the receiver (network present and
     * check_localad true). onDestroy relies on that null to decide whether to unregister.
     */
    private CloseActionReceiver firstReceiver;

    private LinearLayout fb_adView;
    private NativeAdLayout fb_nativeAdLayout;
    private NativeBannerAd fb_nativeBannerAd;
    public com.google.android.gms.ads.InterstitialAd ad_InterstitialAd;
    Button lay_play;
    private InterstitialAd fb_interstitialAd;
    private InterstitialAd fb_backinterstitialAd;
    ImageView gamestbtn4, ic_sweetpuzzle, ic_mostertrucks, ic_minionrush, img_game3, img_game6, img_game8, img_game5, img_game2, btngame12, btn_playquizes, img_game1, img_game4, img_game7, adgifimagestart1, squarecard1,
            squarecard2, squarecard3, squarecard4, squarecard5;
    GifImageView adgifstart1, adgifstart2;
    Interstitial apnxt_interstitialAd, apnxt_backinterstitial;
    BannerView bannerView1, bannerView_native;
    TextView txt_startone;
    ScrollView scrollView;
    RelativeLayout startappnatieve_mainLayout;
    Chat_TemplateView template1;

    private com.google.android.gms.ads.InterstitialAd ad_backInterstitialAd;

    /**
     * Plain holder for one promoted app: display name, store package and icon URL, all defaulting
     * to empty strings. The static lists are shared process-wide. Each setter replaces the list
     * reference, so after a fetch the activity's list and the static list are the same object, and
     * later appends show up in both.
     */
    public static class AdData {
        String app_name = "";
        String package_name = "";
        String app_icon = "";
        public static ArrayList<AdData> arrAdDataStart = new ArrayList<AdData>();
        public static ArrayList<AdData> arrAdDataInterstitial = new ArrayList<AdData>();
        public static ArrayList<AdData> arrAdDataExit = new ArrayList<AdData>();

        public static ArrayList<AdData> getExitAds() {
            return AdData.arrAdDataExit;
        }

        public static void setExitAds(ArrayList<AdData> arrAdDataExit) {
            AdData.arrAdDataExit = arrAdDataExit;
        }

        public static void setInterstitialAds(ArrayList<AdData> arrAdDataInterstitial) {
            AdData.arrAdDataInterstitial = arrAdDataInterstitial;
        }

        public static void setStartAds(ArrayList<AdData> arrAdDataStart) {
            AdData.arrAdDataStart = arrAdDataStart;
        }

        public String getIcon() {
            return app_icon;
        }

        public String getAppName() {
            return app_name;
        }

        public String getPackageName() {
            return package_name;
        }

        public void setIcon(String icon) {
            app_icon = icon;
        }

        public void setAppName(String appName) {
            app_name = appName;
        }

        public void setPackageName(String packageName) {
            package_name = packageName;
        }
    }

    /**
     * Shows AdData items in rows inflated from chat_adview_listitem. The list passed to the
     * constructor is used directly as the backing data, so the item count is whatever size that
     * list has at the time of each layout.
     */
    public class AdGridAdapter extends RecyclerView.Adapter<AdViewHolder> {

        ArrayList<AdData> data = new ArrayList<AdData>();
        Context context;
        int layoutResourceId;

        public AdGridAdapter(Context context, ArrayList<AdData> arrayList) {
            this.data = arrayList;
            this.context = context;
        }

        @Override
        public int getItemCount() {
            return this.data.size();
        }

        @Override
        public void onBindViewHolder(AdViewHolder holder, int position) {
            AdData adData = this.data.get(position);
            // Picasso fetches the icon URL asynchronously and sets it on the holder's appicon view
            // when it arrives. The activity's mContext is passed here, not the row's context.
            Picasso.with(mContext)
                    .load(adData.getIcon())
                    .into(holder.appicon);

            holder.appname.setText(adData.getAppName());
            // setTextSize with a bare float uses scaled pixels, so 12 follows the user's font-size
            // setting.
            holder.appname.setTextSize(12);
        }

        @Override
        public AdViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // attachToRoot is false because the RecyclerView adds the row itself. Passing parent
            // still lets the row's layout params resolve against the grid.
            return new AdViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.chat_adview_listitem, parent, false));
        }
    }

    /**
     * The network call runs in doInBackground because Android rejects network I/O on the main
     * thread. The grid is built in onPostExecute because views may only be touched on the UI
     * thread.
     */
    private class LoadStartAdsTask extends AsyncTask<Void, Void, Void> {
        protected void onPreExecute() {
            super.onPreExecute();
        }

        protected Void doInBackground(Void... arg0) {
            fetchStartAds();
            return null;
        }

        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            showStartAdGrid();
        }
    }

    /**
     * Fills the exit list off the main thread. Afterwards it calls showStartAdGrid again, which
     * reads only the start list and the success field, so this task's own data does not change
     * what the grid shows.
     */
    private class LoadExitAdsTask extends AsyncTask<Void, Void, Void> {
        protected void onPreExecute() {
            super.onPreExecute();
        }

        protected Void doInBackground(Void... arg0) {
            fetchExitAds();
            return null;
        }

        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            showStartAdGrid();
        }
    }

    /**
     * Same pattern as the exit task: fetch the interstitial list in the background, then rebuild
     * the start grid on the UI thread from whatever the start list holds now.
     */
    private class LoadInterstitialAdsTask extends AsyncTask<Void, Void, Void> {
        protected void onPreExecute() {
            super.onPreExecute();
        }

        protected Void doInBackground(Void... arg0) {
            fetchInterstitialAds();
            return null;
        }

        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            showStartAdGrid();
        }
    }

    /**
     * Called after each of the three tasks finishes. With AsyncTask's default serial executor they
     * complete in order (start, exit, interstitial), so the grid is rebuilt up to three times,
     * each time with a new adapter and click listener over the same arrAdDataStart.
     */
    private void showStartAdGrid() {
        boolean show = false;
        // Both checks are needed. A response with success 1 but an empty data array gives size 0
        // and skips the grid. A data array that fails to parse on its third entry leaves the first
        // two entries, so the grid shows those two.
        if (success == 1 && arrAdDataStart.size() > 0) {
            show = true;
        }
        if (show) {
            ad_recycle_view = (RecyclerView) findViewById(R.id.localad_recycleviewstart);
            ad_recycle_view.setHasFixedSize(true);
            // Freezing stops layout passes and scrolling on the grid, so the items stay where the
            // first layout put them.
            ad_recycle_view.setLayoutFrozen(true);
            // Two spans with horizontal orientation give two rows that grow sideways. For example,
            // 12 apps fill 6 columns, with items 0 and 1 in the first column, 2 and 3 in the next,
            // and so on.
            GridLayoutManager ad_layout = new GridLayoutManager(this, 2, GridLayoutManager.HORIZONTAL, false);
            ad_recycle_view.setLayoutManager(ad_layout);
            AdGridAdapter ad_adapter = new AdGridAdapter(mContext, arrAdDataStart);
            ad_recycle_view.setAdapter(ad_adapter);
            RecyclerClickSupport.attachTo(ad_recycle_view).setOnItemClickListener(new RecyclerClickSupport.OnItemClickListener() {
                @Override
                public void onItemClicked(RecyclerView recyclerView, int position, View v) {
                    // The clicked position indexes arrAdDataStart, the same list the adapter
                    // binds, so row and app stay in step as long as nothing reorders the list
                    // between binding and the click.
                    openAppInMarket(arrAdDataStart.get(position).getAppName(), arrAdDataStart.get(position).getPackageName());
                }
            });
            return;
        }
        // Reached when success is not 1 or the start list is empty. onNoStartAds has no body, so
        // the grid area keeps whatever the layout shows.
        onNoStartAds();
    }

    /**
     * The click report is started first on its own AsyncTask, so it is sent whether or not a store
     * app exists. The market: URI goes to an installed store app; if no activity handles it,
     * ActivityNotFoundException triggers the same details page over plain web URL.
     */
    private void openAppInMarket(String appName, String packageName) {
        new ReportAdClickTask().execute(packageName);
        try {
            mContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException e) {
            mContext.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("http://play.google.com/store/apps/details?id=" + packageName)));
        }
    }

    /**
     * Sends a form-encoded POST with one field, packagename, and expects JSON shaped like
     * {"success":1,"data":[{"app_name","package_name","app_icon"}]}. Each data entry becomes one
     * AdData appended to arrAdDataInterstitial. Runs only on a background thread.
     */
    private void fetchInterstitialAds() {
        HttpClient httpClient = new DefaultHttpClient();
        HttpPost httpPost = new HttpPost("http://ads.example/prank_adservice/getalladsnew.php");
        try {
            List<NameValuePair> nameValuePairList = new ArrayList<NameValuePair>(11);
            nameValuePairList.add(new BasicNameValuePair("packagename", mContext.getPackageName()));
            httpPost.setEntity(new UrlEncodedFormEntity(nameValuePairList));
            String response = EntityUtils.toString(httpClient.execute(httpPost).getEntity());
            Log.i("Response : ", "" + response);
            JSONObject mainJSONObject = new JSONObject(response);
            // This local hides the field, so a success value in this response never reaches
            // showStartAdGrid.
            int success = mainJSONObject.getInt("success");
            if (success == 1) {
                JSONArray jsonArray = mainJSONObject.getJSONArray("data");
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    String app_name = jsonObject.getString("app_name");
                    String package_name = jsonObject.getString("package_name");
                    String app_icon = jsonObject.getString("app_icon");
                    AdData adData = new AdData();
                    adData.setAppName(app_name);
                    adData.setPackageName(package_name);
                    adData.setIcon(app_icon);
                    this.arrAdDataInterstitial.add(adData);
                    // Runs on every loop pass, but it sets the same list reference each time.
                    // After one entry the static list and this.arrAdDataInterstitial are one
                    // object.
                    AdData.setInterstitialAds(this.arrAdDataInterstitial);
                }
            }
        } catch (ClientProtocolException e) {
        } catch (IOException e) {
        } catch (JSONException e) {
        }
    }

    /**
     * Same request and parsing as the interstitial fetch, against the same endpoint. Results go
     * into arrAdDataExit and are published through AdData.setExitAds.
     */
    private void fetchExitAds() {
        HttpClient httpClient = new DefaultHttpClient();
        HttpPost httpPost = new HttpPost("http://ads.example/prank_adservice/getalladsnew.php");
        try {
            List<NameValuePair> nameValuePairList = new ArrayList<NameValuePair>(3);
            nameValuePairList.add(new BasicNameValuePair("packagename", mContext.getPackageName()));
            httpPost.setEntity(new UrlEncodedFormEntity(nameValuePairList));
            String response = EntityUtils.toString(httpClient.execute(httpPost).getEntity());
            Log.i("Response : ", "" + response);
            JSONObject mainJSONObject = new JSONObject(response);
            int success = mainJSONObject.getInt("success");
            if (success == 1) {
                JSONArray jsonArray = mainJSONObject.getJSONArray("data");
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    String app_name = jsonObject.getString("app_name");
                    String package_name = jsonObject.getString("package_name");
                    String app_icon = jsonObject.getString("app_icon");
                    AdData adData = new AdData();
                    adData.setAppName(app_name);
                    adData.setPackageName(package_name);
                    adData.setIcon(app_icon);
                    this.arrAdDataExit.add(adData);
                    AdData.setExitAds(this.arrAdDataExit);
                }
            }
        } catch (ClientProtocolException e) {
        } catch (IOException e) {
        } catch (JSONException e) {
        }
    }

    private void fetchStartAds() {
        HttpClient httpClient = new DefaultHttpClient();
        // The start list comes from a different endpoint than the exit and interstitial lists, but
        // the request body and the response shape it parses are the same.
        HttpPost httpPost = new HttpPost("http://ads.example/prank_adservice/get12adsnew.php");
        try {
            List<NameValuePair> nameValuePairList = new ArrayList<NameValuePair>(3);
            nameValuePairList.add(new BasicNameValuePair("packagename", mContext.getPackageName()));
            httpPost.setEntity(new UrlEncodedFormEntity(nameValuePairList));
            String response = EntityUtils.toString(httpClient.execute(httpPost).getEntity());
            Log.i("Response : ", "" + response);
            JSONObject mainJSONObject = new JSONObject(response);
            // Unlike the other two fetchers, this writes the success field itself. showStartAdGrid
            // needs it to equal 1 before it draws anything.
            success = mainJSONObject.getInt("success");
            if (success == 1) {
                JSONArray jsonArray = mainJSONObject.getJSONArray("data");
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    String app_name = jsonObject.getString("app_name");
                    String package_name = jsonObject.getString("package_name");
                    String app_icon = jsonObject.getString("app_icon");
                    AdData adData = new AdData();
                    adData.setAppName(app_name);
                    adData.setPackageName(package_name);
                    adData.setIcon(app_icon);
                    this.arrAdDataStart.add(adData);
                    AdData.setStartAds(this.arrAdDataStart);
                }
            }
        } catch (ClientProtocolException e) {
        } catch (IOException e) {
        } catch (JSONException e) {
        }
    }

    /**
     * Posts the package name to the download-count endpoint and stores the body in result for
     * logging. Nothing reads the response afterwards, and failures leave result unchanged.
     */
    private void reportInstall() {
        HttpClient httpClient = new DefaultHttpClient();
        HttpPost httpPost = new HttpPost("http://ads.example/prank_adservice/updatedownloadcount.php");
        try {
            List<NameValuePair> nameValuePairList = new ArrayList<NameValuePair>();
            nameValuePairList.add(new BasicNameValuePair("packagename", mContext.getPackageName()));
            httpPost.setEntity(new UrlEncodedFormEntity(nameValuePairList));
            this.result = EntityUtils.toString(httpClient.execute(httpPost).getEntity());
            Log.i("Response : ", "" + this.result);
        } catch (ClientProtocolException e) {
        } catch (IOException e) {
        }
    }

    /**
     * Wraps reportInstall so the POST runs off the main thread. Both the pre- and post-execute
     * hooks only call super.
     */
    private class ReportInstallTask extends AsyncTask<Void, Void, Void> {
        protected void onPreExecute() {
            super.onPreExecute();
        }

        protected Void doInBackground(Void... arg0) {
            reportInstall();
            return null;
        }

        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
        }
    }

    // Returns the stored install flag and sets it when it was not set yet
    private boolean isFirstRun() {
        // The preferences file is named after the package and opened in private mode. A missing
        // key reads as false, so a fresh install sees false on the first call.
        SharedPreferences sharedPrefs = this.mContext.getSharedPreferences(this.mContext.getPackageName(), Context.MODE_PRIVATE);
        boolean isFirstRun = sharedPrefs.getBoolean(INSTALL_PREF, false);
        if (isFirstRun) {
            return isFirstRun;
        }
        // commit writes synchronously, so the flag is on disk before the method returns. The
        // return value is still the false read above; only the next call sees true.
        sharedPrefs.edit().putBoolean(INSTALL_PREF, true).commit();
        return isFirstRun;
    }

    /**
     * Posts the referring package, the clicked package and adtype "1" to the same endpoint that
     * reportInstall uses. The response is stored in result and logged, and failures are silent.
     */
    private void reportAdClick(String clicked_package_name) {
        HttpClient httpClient = new DefaultHttpClient();
        HttpPost httpPost = new HttpPost("http://ads.example/prank_adservice/updatedownloadcount.php");
        try {
            List<NameValuePair> nameValuePairList = new ArrayList<NameValuePair>();
            nameValuePairList.add(new BasicNameValuePair("frompackagename", mContext.getPackageName()));
            nameValuePairList.add(new BasicNameValuePair("clickedpackagename", clicked_package_name));
            nameValuePairList.add(new BasicNameValuePair("adtype", "1"));
            httpPost.setEntity(new UrlEncodedFormEntity(nameValuePairList));
            this.result = EntityUtils.toString(httpClient.execute(httpPost).getEntity());
            Log.i("Response : ", "" + this.result);
        } catch (ClientProtocolException e) {
        } catch (IOException e) {
        }
    }

    /**
     * Expects exactly one string argument, the clicked package name, as passed by openAppInMarket.
     * Calling execute with no arguments would index past the end of arg0.
     */
    private class ReportAdClickTask extends AsyncTask<String, Void, Void> {
        protected void onPreExecute() {
            super.onPreExecute();
        }

        protected Void doInBackground(String... arg0) {
            reportAdClick(arg0[0]);
            return null;
        }

        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
        }
    }

    /**
     * Finishes this activity when a broadcast with ACTION_CLOSE arrives. It is registered only
     * with an ACTION_CLOSE filter, so getAction() is that string whenever this runs.
     */
    class CloseActionReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            Log.e("FirstReceiver", "FirstReceiver");
            if (intent.getAction().equals(Chat_Start_Activity.ACTION_CLOSE)) {
                finish();
            }
        }
    }

    /**
     * Returns false only when both storage permissions are denied. For example, write granted and
     * read denied gives true, so nothing is requested.
     */
    private boolean hasStoragePermissions() {
        return !((ContextCompat.checkSelfPermission(this.mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) && (ContextCompat.checkSelfPermission(this.mContext, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED));
    }

    /**
     * Both permissions are asked for in one dialog under code 1. this.activity must already be
     * assigned, which onCreate does before calling this.
     */
    private void requestStoragePermissions() {
        ActivityCompat.requestPermissions(this.activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, PERMISSION_REQUEST_CODE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_CODE_ASK_PERMISSIONS && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Settings.canDrawOverlays(this);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == PERMISSION_REQUEST_CODE && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            int secondResult = grantResults[1];
        }
    }

    /**
     * Has no body, so when the grid is skipped the layout's default content for that area stays as
     * it is.
     */
    private void onNoStartAds() {
    }

    @Override
    @SuppressLint("WrongConstant")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A window feature must be requested before setContentView, or Android throws. That is why
        // the title bar is removed first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        setContentView(R.layout.chat_taptostartactivity);
        scrollView = (ScrollView) findViewById(R.id.scrollView);
        // Forces the scroll view to its top, so the screen opens at the tap-to-start area.
        scrollView.fullScroll(ScrollView.FOCUS_UP);
        startappnatieve_mainLayout = (RelativeLayout) findViewById(R.id.mainLayout);
        template1 = findViewById(R.id.my_template1);


        // Every view field used below, by the animator, by the onAdsLoaded callback and by the
        // click listeners, is assigned here. It must run before any of them, or they would see
        // null.
        bindViews();
        d.f.a.c_2 viewAnimatorBuilder = d.f.a.b_2.w(btnTapToStart, lay_play);
        viewAnimatorBuilder.i(1, 10.0f);
        viewAnimatorBuilder.c(50L);
        viewAnimatorBuilder.b(125L);
        AccelerateDecelerateInterpolator interpolator = d.f.a.b_2.DEFAULT_INTERPOLATOR;
        viewAnimatorBuilder.a(interpolator);
        viewAnimatorBuilder.d(interpolator);

        ((Chat_MyApplication) getApplication()).loadAds(new Chat_MyApplication.AdListener2() {
            @Override
            public void onAdsLoaded() {
                // Runs when the application reports its ad settings loaded. The network is checked
                // again at this point. Each block reads one mode string. A value that matches none
                // of the listed branches leaves that section exactly as the layout defines it,
                // with no provider loaded.
                if (isNetworkAvailable()) {
                    if (Chat_Splash_Screen.xnsvideo_data.get(0).startonenativemode.equals("fb")) {
                        loadFbNativeBanner();
                    } else if (Chat_Splash_Screen.xnsvideo_data.get(0).startonenativemode.equals("admob")) {
                        loadAdMobNativeAd();
                    } else if (Chat_Splash_Screen.xnsvideo_data.get(0).startonenativemode.equals("appnext")) {
                        loadAppnextNativeBanner();
                    } else if (Chat_Splash_Screen.xnsvideo_data.get(0).startonenativemode.equals("off")) {
                        findViewById(R.id.startonenativelay).setVisibility(View.GONE);
                    }


                    // The banner slot follows the same pattern as the native slot: "fb", "admob"
                    // or "appnext" load into their own containers, and "off" hides the whole
                    // banner layout.
                    if (Chat_Splash_Screen.xnsvideo_data.get(0).startonebannermode.equals("fb")) {
                        loadFbBanner();
                    } else if (Chat_Splash_Screen.xnsvideo_data.get(0).startonebannermode.equals("admob")) {
                        loadAdMobBanner();
                    } else if (Chat_Splash_Screen.xnsvideo_data.get(0).startonebannermode.equals("appnext")) {
                        loadAppnextBanner();
                    } else if (Chat_Splash_Screen.xnsvideo_data.get(0).startonebannermode.equals("off")) {
                        findViewById(R.id.startonebannerlay).setVisibility(View.GONE);
                    }
                    // In "start" mode a StartApp Mrec view is created in code and pinned
                    // top-centre inside mainLayout, which is made visible to hold it.
                    if (Chat_Splash_Screen.xnsvideo_data.get(0).startappnativemode.equals("start")) {
                        startappnatieve_mainLayout.setVisibility(View.VISIBLE);
                        Mrec mrecAd = new Mrec(Chat_Start_Activity.this);
                        RelativeLayout.LayoutParams mrecParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                        mrecParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                        mrecParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                        startappnatieve_mainLayout.addView(mrecAd, mrecParams);
                    } else if (Chat_Splash_Screen.xnsvideo_data.get(0).startappnativemode.equals("off")) {
                        startappnatieve_mainLayout.setVisibility(View.GONE);
                    }

                    // The tap-to-start interstitial is loaded here, ahead of time.
                    // setupStartButton shows it only if it is already loaded when the button is
                    // tapped, and otherwise navigates at once.
                    if (Chat_Splash_Screen.xnsvideo_data.get(0).tatostartmode.equals("fb")) {
                        loadFbInterstitial();
                    } else if (Chat_Splash_Screen.xnsvideo_data.get(0).tatostartmode.equals("admob")) {
                        setupAdMobStartInterstitial();
                    } else if (Chat_Splash_Screen.xnsvideo_data.get(0).tatostartmode.equals("appnext")) {
                        loadAppnextStartInterstitial();
                    }

                    // Any of the three game providers makes the play button visible. Which URL it
                    // opens is decided again at click time from the same mode string.
                    if (Chat_Splash_Screen.xnsvideo_data.get(0).startgamebtnmode.equals("off")) {
                        lay_play.setVisibility(View.GONE);
                    } else if (Chat_Splash_Screen.xnsvideo_data.get(0).startgamebtnmode.equals("gamezop")) {
                        lay_play.setVisibility(View.VISIBLE);
                    } else if (Chat_Splash_Screen.xnsvideo_data.get(0).startgamebtnmode.equals("qureka")) {
                        lay_play.setVisibility(View.VISIBLE);
                    } else if (Chat_Splash_Screen.xnsvideo_data.get(0).startgamebtnmode.equals("three")) {
                        lay_play.setVisibility(View.VISIBLE);
                    }

                    // gamedatamode controls one group: the heading text and img_game1 to
                    // img_game8. Every non-"off" value shows all nine views; only the click
                    // handlers tell the providers apart.
                    if (Chat_Splash_Screen.xnsvideo_data.get(0).gamedatamode.equals("off")) {
                        txt_startone.setVisibility(View.GONE);
                        img_game1.setVisibility(View.GONE);
                        img_game4.setVisibility(View.GONE);
                        img_game7.setVisibility(View.GONE);
                        img_game2.setVisibility(View.GONE);
                        img_game5.setVisibility(View.GONE);
                        img_game8.setVisibility(View.GONE);
                        img_game3.setVisibility(View.GONE);
                        img_game6.setVisibility(View.GONE);
                    } else if (Chat_Splash_Screen.xnsvideo_data.get(0).gamedatamode.equals("gamezop")) {
                        txt_startone.setVisibility(View.VISIBLE);
                        img_game1.setVisibility(View.VISIBLE);
                        img_game4.setVisibility(View.VISIBLE);
                        img_game7.setVisibility(View.VISIBLE);
                        img_game2.setVisibility(View.VISIBLE);
                        img_game5.setVisibility(View.VISIBLE);
                        img_game8.setVisibility(View.VISIBLE);
                        img_game3.setVisibility(View.VISIBLE);
                        img_game6.setVisibility(View.VISIBLE);
                    } else if (Chat_Splash_Screen.xnsvideo_data.get(0).gamedatamode.equals("qureka")) {
                        txt_startone.setVisibility(View.VISIBLE);
                        img_game1.setVisibility(View.VISIBLE);
                        img_game4.setVisibility(View.VISIBLE);
                        img_game7.setVisibility(View.VISIBLE);
                        img_game2.setVisibility(View.VISIBLE);
                        img_game5.setVisibility(View.VISIBLE);
                        img_game8.setVisibility(View.VISIBLE);
                        img_game3.setVisibility(View.VISIBLE);
                        img_game6.setVisibility(View.VISIBLE);
                    } else if (Chat_Splash_Screen.xnsvideo_data.get(0).gamedatamode.equals("three")) {
                        txt_startone.setVisibility(View.VISIBLE);
                        img_game1.setVisibility(View.VISIBLE);
                        img_game4.setVisibility(View.VISIBLE);
                        img_game7.setVisibility(View.VISIBLE);
                        img_game2.setVisibility(View.VISIBLE);
                        img_game5.setVisibility(View.VISIBLE);
                        img_game8.setVisibility(View.VISIBLE);
                        img_game3.setVisibility(View.VISIBLE);
                        img_game6.setVisibility(View.VISIBLE);
                    }

                    // check_oddgamemode controls btn_playquizes, ic_sweetpuzzle, adgifstart1,
                    // squarecard1 and squarecard4, and the click listeners below read the same
                    // field for those views.
                    if (Chat_Splash_Screen.xnsvideo_data.get(0).check_oddgamemode.equals("off")) {
                        btn_playquizes.setVisibility(View.GONE);
                        ic_sweetpuzzle.setVisibility(View.GONE);
                        adgifstart1.setVisibility(View.GONE);
                        squarecard1.setVisibility(View.GONE);
                        squarecard4.setVisibility(View.GONE);
                    } else if (Chat_Splash_Screen.xnsvideo_data.get(0).check_oddgamemode.equals("gamezop")) {
                        btn_playquizes.setVisibility(View.VISIBLE);
                        ic_sweetpuzzle.setVisibility(View.VISIBLE);
                        adgifstart1.setVisibility(View.VISIBLE);
                        squarecard1.setVisibility(View.VISIBLE);
                        squarecard4.setVisibility(View.VISIBLE);
                    } else if (Chat_Splash_Screen.xnsvideo_data.get(0).check_oddgamemode.equals("qureka")) {
                        btn_playquizes.setVisibility(View.VISIBLE);
                        ic_sweetpuzzle.setVisibility(View.VISIBLE);
                        adgifstart1.setVisibility(View.VISIBLE);
                        squarecard1.setVisibility(View.VISIBLE);
                        squarecard4.setVisibility(View.VISIBLE);
                    } else if (Chat_Splash_Screen.xnsvideo_data.get(0).check_oddgamemode.equals("three")) {
                        btn_playquizes.setVisibility(View.VISIBLE);
                        ic_sweetpuzzle.setVisibility(View.VISIBLE);
                        adgifstart1.setVisibility(View.VISIBLE);
                        squarecard1.setVisibility(View.VISIBLE);
                        squarecard4.setVisibility(View.VISIBLE);
                    }

                    // check_evengamemode controls ic_mostertrucks, gamestbtn4, squarecard5,
                    // adgifimagestart1 and squarecard2. For example, if it is "qureka", all five
                    // are shown and each opens qureka_url.
                    if (Chat_Splash_Screen.xnsvideo_data.get(0).check_evengamemode.equals("off")) {
                        ic_mostertrucks.setVisibility(View.GONE);
                        gamestbtn4.setVisibility(View.GONE);
                        squarecard5.setVisibility(View.GONE);
                        adgifimagestart1.setVisibility(View.GONE);
                        squarecard2.setVisibility(View.GONE);
                    } else if (Chat_Splash_Screen.xnsvideo_data.get(0).check_evengamemode.equals("gamezop")) {
                        ic_mostertrucks.setVisibility(View.VISIBLE);
                        gamestbtn4.setVisibility(View.VISIBLE);
                        squarecard5.setVisibility(View.VISIBLE);
                        adgifimagestart1.setVisibility(View.VISIBLE);
                        squarecard2.setVisibility(View.VISIBLE);
                    } else if (Chat_Splash_Screen.xnsvideo_data.get(0).check_evengamemode.equals("qureka")) {
                        ic_mostertrucks.setVisibility(View.VISIBLE);
                        gamestbtn4.setVisibility(View.VISIBLE);
                        squarecard5.setVisibility(View.VISIBLE);
                        adgifimagestart1.setVisibility(View.VISIBLE);
                        squarecard2.setVisibility(View.VISIBLE);
                    } else if (Chat_Splash_Screen.xnsvideo_data.get(0).check_evengamemode.equals("three")) {
                        ic_mostertrucks.setVisibility(View.VISIBLE);
                        gamestbtn4.setVisibility(View.VISIBLE);
                        squarecard5.setVisibility(View.VISIBLE);
                        adgifimagestart1.setVisibility(View.VISIBLE);
                        squarecard2.setVisibility(View.VISIBLE);
                    }


                    // check_threegamemode controls ic_minionrush, btngame12, adgifstart2 and
                    // squarecard3 in the same way.
                    if (Chat_Splash_Screen.xnsvideo_data.get(0).check_threegamemode.equals("off")) {
                        ic_minionrush.setVisibility(View.GONE);
                        btngame12.setVisibility(View.GONE);
                        adgifstart2.setVisibility(View.GONE);
                        squarecard3.setVisibility(View.GONE);
                    } else if (Chat_Splash_Screen.xnsvideo_data.get(0).check_threegamemode.equals("gamezop")) {
                        ic_minionrush.setVisibility(View.VISIBLE);
                        btngame12.setVisibility(View.VISIBLE);
                        adgifstart2.setVisibility(View.VISIBLE);
                        squarecard3.setVisibility(View.VISIBLE);
                    } else if (Chat_Splash_Screen.xnsvideo_data.get(0).check_threegamemode.equals("qureka")) {
                        ic_minionrush.setVisibility(View.VISIBLE);
                        btngame12.setVisibility(View.VISIBLE);
                        adgifstart2.setVisibility(View.VISIBLE);
                        squarecard3.setVisibility(View.VISIBLE);
                    } else if (Chat_Splash_Screen.xnsvideo_data.get(0).check_threegamemode.equals("three")) {
                        ic_minionrush.setVisibility(View.VISIBLE);
                        btngame12.setVisibility(View.VISIBLE);
                        adgifstart2.setVisibility(View.VISIBLE);
                        squarecard3.setVisibility(View.VISIBLE);
                    }




                    // In "start" mode the StartApp SDK is initialised with AdConfig.STARTAPPAD and
                    // automatic interstitials are switched on. No other value touches that SDK
                    // here.
                    if (Chat_Splash_Screen.xnsvideo_data.get(0).startappmode.equals("start")) {
                        StartAppSDK.init(Chat_Start_Activity.this, AdConfig.STARTAPPAD, false);
                        StartAppAd.enableAutoInterstitial();
                    }

                    // The back interstitial is loaded now. onBackPressed shows it only if it has
                    // finished loading; otherwise it goes straight to the rate-exit screen.
                    if (Chat_Splash_Screen.xnsvideo_data.get(0).taptostartbackmode.equals("fb")) {
                        loadFbBackInterstitial();
                    } else if (Chat_Splash_Screen.xnsvideo_data.get(0).taptostartbackmode.equals("admob")) {
                        setupAdMobBackInterstitial();
                    } else if (Chat_Splash_Screen.xnsvideo_data.get(0).taptostartbackmode.equals("appnext")) {
                        loadAppnextBackInterstitial();
                    }
                } else {
                    Toast.makeText(getApplicationContext(), "Connect Internet", Toast.LENGTH_LONG).show();
                }
            }


            // On failure nothing is configured, so every ad and game section keeps its layout
            // defaults, and the ad objects onBackPressed and the start button check stay null.
            @Override
            public void onAdsFailed() {

            }
        });

        // These are assigned after loadAds is called but before the code below reads them. The
        // permission helpers, isFirstRun and the ad-list fetchers all dereference them.
        mContext = this;
        activity = this;

        // LOLLIPOP is API 21, so the strict greater-than means the storage check runs on API 22
        // and later only.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            if (!hasStoragePermissions()) {
                requestStoragePermissions();
            }
        }
        // Starts the timer before the buttons are wired. A tap that interrupts it therefore always
        // finds the started thread, provided the network was up here.
        startInterstitialTimer();
        setupStartButton();
        animateGameButtons();


        // The play button interrupts the timer before opening a game, so the delayed
        // Chat_LoadImageActivity launch does not follow the browser tab. The other game tiles
        // below do not interrupt it.
        lay_play.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                thread.interrupt();
                if (Chat_Splash_Screen.xnsvideo_data.get(0).startgamebtnmode.equals("gamezop")) {
                    openGamezop();
                } else if (Chat_Splash_Screen.xnsvideo_data.get(0).startgamebtnmode.equals("qureka")) {
                    openQureka();
                } else if (Chat_Splash_Screen.xnsvideo_data.get(0).startgamebtnmode.equals("three")) {
                    openThreeGame();
                }
            }
        });

        // Each tile reads its group's mode at click time, not when the listener is set. If
        // check_oddgamemode is "off" or an unknown value, a click does nothing.
        btn_playquizes.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (Chat_Splash_Screen.xnsvideo_data.get(0).check_oddgamemode.equals("gamezop")) {
                    openGamezop();
                } else if (Chat_Splash_Screen.xnsvideo_data.get(0).check_oddgamemode.equals("qureka")) {
                    openQureka();
                } else if (Chat_Splash_Screen.xnsvideo_data.get(0).check_oddgamemode.equals("three")) {
                    openThreeGame();
                }
            }
        });

        ic_sweetpuzzle.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (Chat_Splash_Screen.xnsvideo_data.get(0).check_oddgamemode.equals("gamezop")) {
                    openGamezop();
                } else if (Chat_Splash_Screen.xnsvideo_data.get(0).check_oddgamemode.equals("qureka")) {
                    openQureka();
                } else if (Chat_Splash_Screen.xnsvideo_data.get(0).check_oddgamemode.equals("three")) {
                    openThreeGame();
                }
            }
        });

        // ic_mostertrucks is in the even group, so it follows check_evengamemode, like gamestbtn4,
        // adgifimagestart1, squarecard2 and squarecard5 further down.
        ic_mostertrucks.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (Chat_Splash_Screen.xnsvideo_data.get(0).check_evengamemode.equals("gamezop")) {
                    openGamezop();
                } else if (Chat_Splash_Screen.xnsvideo_data.get(0).check_evengamemode.equals("qureka")) {
                    openQureka();
                } else if (Chat_Splash_Screen.xnsvideo_data.get(0).check_evengamemode.equals("three")) {
                    openThreeGame();
                }
            }
        });

        // ic_minionrush is in the three group, as are squarecard3, adgifstart2 and btngame12
        // below.
        ic_minionrush.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (Chat_Splash_Screen.xnsvideo_data.get(0).check_threegamemode.equals("gamezop")) {
                    openGamezop();
                } else if (Chat_Splash_Screen.xnsvideo_data.get(0).check_threegamemode.equals("qureka")) {
                    openQureka();
                } else if (Chat_Splash_Screen.xnsvideo_data.get(0).check_threegamemode.equals("three")) {
                    openThreeGame();
                }
            }
        });


        gamestbtn4.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (Chat_Splash_Screen.xnsvideo_data.get(0).check_evengamemode.equals("gamezop")) {
                    openGamezop();
                } else if (Chat_Splash_Screen.xnsvideo_data.get(0).check_evengamemode.equals("qureka")) {
                    openQureka();
                } else if (Chat_Splash_Screen.xnsvideo_data.get(0).check_evengamemode.equals("three")) {
                    openThreeGame();
                }
            }

        });

        // The img_game tiles all read gamedatamode. For example, "three" makes img_game1 open
        // three_url in the browser tab.
        img_game1.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (Chat_Splash_Screen.xnsvideo_data.get(0).gamedatamode.equals("gamezop")) {
                    openGamezop();
                } else if (Chat_Splash_Screen.xnsvideo_data.get(0).gamedatamode.equals("qureka")) {
                    openQureka();
                } else if (Chat_Splash_Screen.xnsvideo_data.get(0).gamedatamode.equals("three")) {
                    openThreeGame();
                }
            }
        });


        img_game4.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (Chat_Splash_Screen.xnsvideo_data.get(0).gamedatamode.equals("gamezop")) {
                    openGamezop();
                } else if (Chat_Splash_Screen.xnsvideo_data.get(0).gamedatamode.equals("qureka")) {
                    openQureka();
                } else if (Chat_Splash_Screen.xnsvideo_data.get(0).gamedatamode.equals("three")) {
                    openThreeGame();
                }

            }
        });


        img_game5.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (Chat_Splash_Screen.xnsvideo_data.get(0).gamedatamode.equals("gamezop")) {
                    openGamezop();
                } else if (Chat_Splash_Screen.xnsvideo_data.get(0).gamedatamode.equals("qureka")) {
                    openQureka();
                } else if (Chat_Splash_Screen.xnsvideo_data.get(0).gamedatamode.equals("three")) {
                    openThreeGame();
                }
            }
        });


        img_game6.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (Chat_Splash_Screen.xnsvideo_data.get(0).gamedatamode.equals("gamezop")) {
                    openGamezop();
                } else if (Chat_Splash_Screen.xnsvideo_data.get(0).gamedatamode.equals("qureka")) {
                    openQureka();
                } else if (Chat_Splash_Screen.xnsvideo_data.get(0).gamedatamode.equals("three")) {
                    openThreeGame();
                }
            }
        });

        // squarecard3 follows check_threegamemode, matching the visibility block that showed or
        // hid it.
        squarecard3.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (Chat_Splash_Screen.xnsvideo_data.get(0).check_threegamemode.equals("gamezop")) {
                    openGamezop();
                } else if (Chat_Splash_Screen.xnsvideo_data.get(0).check_threegamemode.equals("qureka")) {
                    openQureka();
                } else if (Chat_Splash_Screen.xnsvideo_data.get(0).check_threegamemode.equals("three")) {
                    openThreeGame();
                }
            }
        });


        adgifstart1.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (Chat_Splash_Screen.xnsvideo_data.get(0).check_oddgamemode.equals("gamezop")) {
                    openGamezop();
                } else if (Chat_Splash_Screen.xnsvideo_data.get(0).check_oddgamemode.equals("qureka")) {
                    openQureka();
                } else if (Chat_Splash_Screen.xnsvideo_data.get(0).check_oddgamemode.equals("three")) {
                    openThreeGame();
                }
            }

        });

        img_game7.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (Chat_Splash_Screen.xnsvideo_data.get(0).gamedatamode.equals("gamezop")) {
                    openGamezop();
                } else if (Chat_Splash_Screen.xnsvideo_data.get(0).gamedatamode.equals("qureka")) {
                    openQureka();
                } else if (Chat_Splash_Screen.xnsvideo_data.get(0).gamedatamode.equals("three")) {
                    openThreeGame();
                }
            }
        });


        // squarecard1 and squarecard4 both follow check_oddgamemode.
        squarecard1.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (Chat_Splash_Screen.xnsvideo_data.get(0).check_oddgamemode.equals("gamezop")) {
                    openGamezop();
                } else if (Chat_Splash_Screen.xnsvideo_data.get(0).check_oddgamemode.equals("qureka")) {
                    openQureka();
                } else if (Chat_Splash_Screen.xnsvideo_data.get(0).check_oddgamemode.equals("three")) {
                    openThreeGame();
                }
            }
        });

        squarecard4.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (Chat_Splash_Screen.xnsvideo_data.get(0).check_oddgamemode.equals("gamezop")) {
                    openGamezop();
                } else if (Chat_Splash_Screen.xnsvideo_data.get(0).check_oddgamemode.equals("qureka")) {
                    openQureka();
                } else if (Chat_Splash_Screen.xnsvideo_data.get(0).check_oddgamemode.equals("three")) {
                    openThreeGame();
                }
            }


        });



        adgifimagestart1.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (Chat_Splash_Screen.xnsvideo_data.get(0).check_evengamemode.equals("gamezop")) {
                    openGamezop();
                } else if (Chat_Splash_Screen.xnsvideo_data.get(0).check_evengamemode.equals("qureka")) {
                    openQureka();
                } else if (Chat_Splash_Screen.xnsvideo_data.get(0).check_evengamemode.equals("three")) {
                    openThreeGame();
                }
            }

        });


        img_game8.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (Chat_Splash_Screen.xnsvideo_data.get(0).gamedatamode.equals("gamezop")) {
                    openGamezop();
                } else if (Chat_Splash_Screen.xnsvideo_data.get(0).gamedatamode.equals("qureka")) {
                    openQureka();
                } else if (Chat_Splash_Screen.xnsvideo_data.get(0).gamedatamode.equals("three")) {
                    openThreeGame();
                }
            }
        });


        // squarecard2 follows check_evengamemode, matching its visibility group.
        squarecard2.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (Chat_Splash_Screen.xnsvideo_data.get(0).check_evengamemode.equals("gamezop")) {
                    openGamezop();
                } else if (Chat_Splash_Screen.xnsvideo_data.get(0).check_evengamemode.equals("qureka")) {
                    openQureka();
                } else if (Chat_Splash_Screen.xnsvideo_data.get(0).check_evengamemode.equals("three")) {
                    openThreeGame();
                }
            }
        });


        adgifstart2.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (Chat_Splash_Screen.xnsvideo_data.get(0).check_threegamemode.equals("gamezop")) {
                    openGamezop();
                } else if (Chat_Splash_Screen.xnsvideo_data.get(0).check_threegamemode.equals("qureka")) {
                    openQureka();
                } else if (Chat_Splash_Screen.xnsvideo_data.get(0).check_threegamemode.equals("three")) {
                    openThreeGame();
                }
            }

        });

        squarecard5.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (Chat_Splash_Screen.xnsvideo_data.get(0).check_evengamemode.equals("gamezop")) {
                    openGamezop();
                } else if (Chat_Splash_Screen.xnsvideo_data.get(0).check_evengamemode.equals("qureka")) {
                    openQureka();
                } else if (Chat_Splash_Screen.xnsvideo_data.get(0).check_evengamemode.equals("three")) {
                    openThreeGame();
                }
            }
        });


        img_game2.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (Chat_Splash_Screen.xnsvideo_data.get(0).gamedatamode.equals("gamezop")) {
                    openGamezop();
                } else if (Chat_Splash_Screen.xnsvideo_data.get(0).gamedatamode.equals("qureka")) {
                    openQureka();
                } else if (Chat_Splash_Screen.xnsvideo_data.get(0).gamedatamode.equals("three")) {
                    openThreeGame();
                }
            }
        });


        btngame12.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (Chat_Splash_Screen.xnsvideo_data.get(0).check_threegamemode.equals("gamezop")) {
                    openGamezop();
                } else if (Chat_Splash_Screen.xnsvideo_data.get(0).check_threegamemode.equals("qureka")) {
                    openQureka();
                } else if (Chat_Splash_Screen.xnsvideo_data.get(0).check_threegamemode.equals("three")) {
                    openThreeGame();
                }
            }
        });

        // img_game3 is the last gamedatamode tile. All eight behave the same way.
        img_game3.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (Chat_Splash_Screen.xnsvideo_data.get(0).gamedatamode.equals("gamezop")) {
                    openGamezop();
                } else if (Chat_Splash_Screen.xnsvideo_data.get(0).gamedatamode.equals("qureka")) {
                    openQureka();
                } else if (Chat_Splash_Screen.xnsvideo_data.get(0).gamedatamode.equals("three")) {
                    openThreeGame();
                }
            }
        });


    }

    // Opens the game screen after the configured delay unless the thread is interrupted first
    public void startInterstitialTimer() {
        if (isNetworkAvailable()) {
            thread = new Thread() {
                public void run() {
                    try {
                        // wait needs the caller to hold the object's monitor, or it throws
                        // IllegalMonitorStateException. The block locks the thread object itself
                        // for that.
                        synchronized (this) {
                            // interad_duration is read as milliseconds and must parse as a
                            // non-negative int. For example, "5000" waits five seconds. A value of
                            // "0" makes wait block with no timeout, so only an interrupt ends it.
                            wait(Integer.parseInt(Chat_Splash_Screen.xnsvideo_data.get(0).interad_duration));
                            // Activities must be started from the UI thread, so the launch is
                            // posted there after the wait ends normally.
                            runOnUiThread(new Runnable() {
                                public void run() {

                                    // All three provider values open the same screen. Any other
                                    // value, including "off", lets the timer run out without
                                    // opening anything.
                                    if (Chat_Splash_Screen.xnsvideo_data.get(0).chkintergamead.equals("gamezop")) {
                                        Intent intent = new Intent(Chat_Start_Activity.this, Chat_LoadImageActivity.class);
                                        startActivity(intent);

                                    } else if (Chat_Splash_Screen.xnsvideo_data.get(0).chkintergamead.equals("qureka")) {
                                        Intent intent = new Intent(Chat_Start_Activity.this, Chat_LoadImageActivity.class);
                                        startActivity(intent);

                                    } else if (Chat_Splash_Screen.xnsvideo_data.get(0).chkintergamead.equals("three")) {
                                        Intent intent = new Intent(Chat_Start_Activity.this, Chat_LoadImageActivity.class);
                                        startActivity(intent);
                                    }


                                }

                            });
                        }
                    } catch (InterruptedException e) {
                        // An interrupt, whether sent before or during the wait, lands here. The
                        // stack trace is printed and the thread ends without posting the launch.
                        e.printStackTrace();
                    }
                }
            };

            thread.start();
        } else {
            Toast.makeText(Chat_Start_Activity.this, "Connect Internet", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onBackPressed() {

        if (isNetworkAvailable()) {
            if (Chat_Splash_Screen.xnsvideo_data.get(0).taptostartbackmode.equals("admob")) {
                // Without ADMOB_FETCH_IDS no AdMob interstitial was loaded, so back goes straight
                // to the rate-exit screen.
                if (AdConfig.ADMOB_FETCH_IDS) {
                    // The null check covers the case where the mode changed or the setup did not
                    // run. isLoaded is false until the request finishes, so an early back press
                    // skips the ad.
                    if (ad_backInterstitialAd != null && ad_backInterstitialAd.isLoaded()) {
                        ad_backInterstitialAd.show();


                    } else {
                        thread.interrupt();

                        Intent intent = new Intent(Chat_Start_Activity.this, Chat_RateExitActivity.class);
                        startActivity(intent);

                    }

                } else {

                    thread.interrupt();

                    Intent intent = new Intent(Chat_Start_Activity.this, Chat_RateExitActivity.class);
                    startActivity(intent);

                }


            } else if (Chat_Splash_Screen.xnsvideo_data.get(0).taptostartbackmode.equals("fb")) {
                // The Facebook back ad is shown only once loaded. Its dismissal listener then
                // interrupts the timer and navigates.
                if (fb_backinterstitialAd != null && fb_backinterstitialAd.isAdLoaded()) {
                    fb_backinterstitialAd.show();

                } else {


                    thread.interrupt();

                    Intent intent = new Intent(Chat_Start_Activity.this, Chat_RateExitActivity.class);
                    startActivity(intent);


                }
            } else if (Chat_Splash_Screen.xnsvideo_data.get(0).taptostartbackmode.equals("appnext")) {

                // The Appnext back ad works the same way: show it if loaded, otherwise leave
                // immediately.
                if (apnxt_backinterstitial != null && apnxt_backinterstitial.isAdLoaded()) {
                    apnxt_backinterstitial.showAd();
                } else {


                    thread.interrupt();

                    Intent intent = new Intent(Chat_Start_Activity.this, Chat_RateExitActivity.class);
                    startActivity(intent);

                }
            } else if (Chat_Splash_Screen.xnsvideo_data.get(0).taptostartbackmode.equals("off")) {

                thread.interrupt();
                Intent intent = new Intent(Chat_Start_Activity.this, Chat_RateExitActivity.class);
                startActivity(intent);

            }
        } else {
            // Without a network, back only shows a toast and the screen stays.
            Toast.makeText(mContext, "Connect Internet", Toast.LENGTH_SHORT).show();
        }
    }


    private void setupStartButton() {
        // The start button mirrors onBackPressed but targets Chat_Start_ActivityTWO: show the
        // loaded interstitial, or interrupt the timer and go on at once. The ad's close callback
        // makes the same move after the ad.
        btnTapToStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isNetworkAvailable()) {

                    if (Chat_Splash_Screen.xnsvideo_data.get(0).tatostartmode.equals("admob")) {
                        if (AdConfig.ADMOB_FETCH_IDS) {
                            if (ad_InterstitialAd != null && ad_InterstitialAd.isLoaded()) {
                                ad_InterstitialAd.show();


                            } else {

                                thread.interrupt();

                                Intent intent = new Intent(Chat_Start_Activity.this, Chat_Start_ActivityTWO.class);
                                // CLEAR_TOP means that if Chat_Start_ActivityTWO is already in the
                                // task, the activities above it are removed and it is reused,
                                // rather than stacking a second copy.
                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                startActivity(intent);

                            }

                        } else {
                            thread.interrupt();

                            Intent intent = new Intent(Chat_Start_Activity.this, Chat_Start_ActivityTWO.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(intent);

                        }


                    } else if (Chat_Splash_Screen.xnsvideo_data.get(0).tatostartmode.equals("fb")) {
                        if (fb_interstitialAd != null && fb_interstitialAd.isAdLoaded()) {
                            fb_interstitialAd.show();

                        } else {


                            thread.interrupt();

                            Intent intent = new Intent(Chat_Start_Activity.this, Chat_Start_ActivityTWO.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(intent);


                        }
                    } else if (Chat_Splash_Screen.xnsvideo_data.get(0).tatostartmode.equals("appnext")) {

                        if (apnxt_interstitialAd != null && apnxt_interstitialAd.isAdLoaded()) {
                            apnxt_interstitialAd.showAd();
                        } else {


                            thread.interrupt();

                            Intent intent = new Intent(Chat_Start_Activity.this, Chat_Start_ActivityTWO.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(intent);

                        }
                    } else if (Chat_Splash_Screen.xnsvideo_data.get(0).tatostartmode.equals("off")) {

                        thread.interrupt();
                        Intent intent = new Intent(Chat_Start_Activity.this, Chat_Start_ActivityTWO.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);

                    }


                } else {
                    Toast.makeText(Chat_Start_Activity.this, "Connect Internet", Toast.LENGTH_LONG).show();
                }

            }
        });


        // The close receiver, install report and ad-list tasks are set up only when the network is
        // up and check_localad is true. Otherwise firstReceiver stays null and the grid is never
        // built.
        if (isNetworkAvailable()) {
            if(Chat_Splash_Screen.xnsvideo_data.get(0).check_localad){
                IntentFilter filter = new IntentFilter();
                filter.addAction(ACTION_CLOSE);
                firstReceiver = new CloseActionReceiver();
                registerReceiver(firstReceiver, filter);

                // isFirstRun returns false on its first call and sets the flag, so this install
                // report is sent only on that first launch.
                if (!isFirstRun()) {
                    new ReportInstallTask().execute();
                }
                // With the default serial executor these three run one after another, each
                // followed by a grid rebuild on the UI thread.
                new LoadStartAdsTask().execute();
                new LoadExitAdsTask().execute();
                new LoadInterstitialAdsTask().execute();
            }
        } else {
            Toast.makeText(this, "Connect Internet", Toast.LENGTH_SHORT).show();
        }

    }





    /**
     * Builds a Chrome Custom Tabs intent by hand. The session extra, present even with a null
     * binder, marks the VIEW intent as a tab request, and the toolbar colour and instant-apps
     * extras travel with it.
     */
    public void openThreeGame() {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        Bundle extras = new Bundle();
        extras.putBinder("android.support.customtabs.extra.SESSION", null);
        intent.putExtras(extras);
        intent.putExtra("android.support.customtabs.extra.TOOLBAR_COLOR", ContextCompat.getColor(this, R.color.colorPrimary));
        intent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
        CustomTabIntent customTabsIntent = new CustomTabIntent(intent, null);
        // Pinning the package sends the intent only to com.android.chrome, so that package must be
        // installed for the start to resolve.
        customTabsIntent.intent.setPackage("com.android.chrome");
        // The URL comes from Chat_MyApplication.xnsvideo_data, not the Chat_Splash_Screen copy
        // that the mode checks read. Both need a first entry.
        customTabsIntent.intent.setData(Uri.parse(Chat_MyApplication.xnsvideo_data.get(0).three_url));
        ContextCompat.startActivity(this, customTabsIntent.intent, customTabsIntent.options);
    }


    /**
     * Same tab set-up as openThreeGame, but opening qureka_url.
     */
    public void openQureka() {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        Bundle extras = new Bundle();
        extras.putBinder("android.support.customtabs.extra.SESSION", null);
        intent.putExtras(extras);
        intent.putExtra("android.support.customtabs.extra.TOOLBAR_COLOR", ContextCompat.getColor(this, R.color.colorPrimary));
        intent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
        CustomTabIntent customTabsIntent = new CustomTabIntent(intent, null);
        customTabsIntent.intent.setPackage("com.android.chrome");
        customTabsIntent.intent.setData(Uri.parse(Chat_MyApplication.xnsvideo_data.get(0).qureka_url));
        ContextCompat.startActivity(this, customTabsIntent.intent, customTabsIntent.options);
    }


    /**
     * Same tab set-up again, opening gamezop_url.
     */
    public void openGamezop() {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        Bundle extras = new Bundle();
        extras.putBinder("android.support.customtabs.extra.SESSION", null);
        intent.putExtras(extras);
        intent.putExtra("android.support.customtabs.extra.TOOLBAR_COLOR", ContextCompat.getColor(this, R.color.colorPrimary));
        intent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
        CustomTabIntent customTabsIntent = new CustomTabIntent(intent, null);
        customTabsIntent.intent.setPackage("com.android.chrome");
        customTabsIntent.intent.setData(Uri.parse(Chat_MyApplication.xnsvideo_data.get(0).gamezop_url));
        ContextCompat.startActivity(this, customTabsIntent.intent, customTabsIntent.options);

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The receiver is registered only in some cases. Unregistering one that was never
        // registered throws IllegalArgumentException, so the null check guards it.
        if (firstReceiver != null) {
            unregisterReceiver(firstReceiver);
        }
    }

    /**
     * Creates the tap-to-start Facebook interstitial from fb_tatostartinter. The listener is
     * attached before loadAd so no callback is missed. Exceptions during set-up are swallowed,
     * leaving an ad that the start button will find not loaded.
     */
    public void loadFbInterstitial() {

        fb_interstitialAd = new InterstitialAd(this, Chat_Splash_Screen.xnsvideo_data.get(0).fb_tatostartinter);
        try {
            // Set listeners for the Interstitial Ad

            InterstitialAdListener listener = new InterstitialAdListener() {
                @Override
                public void onInterstitialDisplayed(Ad ad) {
                    // Interstitial displayed callback
                }


                @Override
                public void onInterstitialDismissed(Ad ad) {
                    // Interstitial dismissed callback

                    if (Chat_Splash_Screen.xnsvideo_data.get(0).check_localad) {
                        // Whatever check_localad is, dismissing the ad interrupts the timer and
                        // opens Chat_Start_ActivityTWO with CLEAR_TOP.
                        thread.interrupt();

                        Intent intent = new Intent(Chat_Start_Activity.this, Chat_Start_ActivityTWO.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);


                    } else {

                        thread.interrupt();

                        Intent intent = new Intent(Chat_Start_Activity.this, Chat_Start_ActivityTWO.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);

                    }


                    // Reloads after dismissal, so another tap on the start button can show a fresh
                    // ad if the user comes back.
                    fb_interstitialAd.loadAd();
                }

                @SuppressLint("WrongConstant")
                @Override
                public void onError(Ad ad, AdError adError) {
                    // Ad error callback
                }

                @Override
                public void onAdLoaded(Ad ad) {
                    // Interstitial ad is loaded and ready to be displayed

                }

                @Override
                public void onAdClicked(Ad ad) {
                    // Ad clicked callback
                }

                @Override
                public void onLoggingImpression(Ad ad) {
                    // Ad impression logged callback
                }
            };
            fb_interstitialAd.setAdListener(listener);

            fb_interstitialAd.loadAd();
        } catch (Exception e) {

        }
    }

    /**
     * The interstitial object is always created. A unit id, listener and request are added only
     * when AdMob is active and ADMOB_FETCH_IDS is set; otherwise isLoaded stays false and the
     * start button navigates directly.
     */
    public void setupAdMobStartInterstitial() {
        ad_InterstitialAd = new com.google.android.gms.ads.InterstitialAd(this);
        if (AdConfig.isActive_adMob) {
            try {
                if (AdConfig.ADMOB_FETCH_IDS) {
                    ad_InterstitialAd.setAdUnitId(AdConfig.ADMOB_INTER_AD);
                    ad_InterstitialAd.setAdListener(new com.google.android.gms.ads.AdListener() {
                        @Override
                        public void onAdLoaded() {
                        }

                        @Override
                        public void onAdClosed() {
                            if (Chat_Splash_Screen.xnsvideo_data.get(0).check_localad) {
                                thread.interrupt();

                                Intent intent = new Intent(Chat_Start_Activity.this, Chat_Start_ActivityTWO.class);
                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                startActivity(intent);


                            } else {

                                thread.interrupt();

                                Intent intent = new Intent(Chat_Start_Activity.this, Chat_Start_ActivityTWO.class);
                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                startActivity(intent);

                            }


                            // After the ad closes and navigation starts, a new request is made so
                            // the object can be shown again later.
                            requestStartAdMobInterstitial();
                        }
                    });

                    requestStartAdMobInterstitial();
                }

            } catch (Exception ex) {

            }
        }
    }

    private void requestStartAdMobInterstitial() {
        // A fresh request is built on each load. The test-device entry is passed as the literal
        // string shown.
        com.google.android.gms.ads.AdRequest.Builder builder = new com.google.android.gms.ads.AdRequest.Builder();
        builder.addTestDevice("SEE_YOUR_LOGCAT_TO_GET_YOUR_DEVICE_ID");
        com.google.android.gms.ads.AdRequest adRequest = builder.build();
        ad_InterstitialAd.loadAd(adRequest);
    }

    /**
     * Binds every view that the listeners and visibility blocks use. The IDs must exist in
     * chat_taptostartactivity, or findViewById returns null and the later calls on those fields
     * fail.
     */
    public void bindViews() {
        btnTapToStart = (Button) findViewById(R.id.lin_start);
        lay_play = (Button) findViewById(R.id.lay_play);
        btn_playquizes = (ImageView) findViewById(R.id.btn_playquizes);
        ic_mostertrucks = (ImageView) findViewById(R.id.ic_mostertrucks);
        ic_minionrush = (ImageView) findViewById(R.id.ic_minionrush);
        ic_sweetpuzzle = (ImageView) findViewById(R.id.ic_sweetpuzzle);
        gamestbtn4 = (ImageView) findViewById(R.id.gamestbtn4);
        img_game1 = (ImageView) findViewById(R.id.img_game1);
        btngame12 = (ImageView) findViewById(R.id.btngame12);
        img_game2 = (ImageView) findViewById(R.id.img_game2);
        img_game3 = (ImageView) findViewById(R.id.img_game3);
        img_game4 = (ImageView) findViewById(R.id.img_game4);
        img_game5 = (ImageView) findViewById(R.id.img_game5);
        img_game6 = (ImageView) findViewById(R.id.img_game6);
        img_game7 = (ImageView) findViewById(R.id.img_game7);
        img_game8 = (ImageView) findViewById(R.id.img_game8);


        squarecard1 = (ImageView) findViewById(R.id.squarecard1);

        squarecard2 = (ImageView) findViewById(R.id.squarecard2);
        squarecard3 = (ImageView) findViewById(R.id.squarecard3);
        squarecard4 = (ImageView) findViewById(R.id.squarecard4);
        squarecard5 = (ImageView) findViewById(R.id.squarecard5);


        adgifstart1 = (GifImageView) findViewById(R.id.adgifstart1);
        adgifstart2 = (GifImageView) findViewById(R.id.adgifstart2);
        adgifimagestart1 = (ImageView) findViewById(R.id.adgifimagestart1);

        txt_startone = (TextView) findViewById(R.id.txt_startone);
    }


    /**
     * Returns true only for an active network that is both available and connected. A null active
     * network, for example in airplane mode, gives false. Any exception from the lookup is logged
     * and also treated as offline.
     */
    public boolean isNetworkAvailable() {
        boolean isAvailable;
        try {
            NetworkInfo activeNetwork = ((ConnectivityManager) getApplicationContext().getSystemService(
                    Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
            if (activeNetwork == null || !activeNetwork.isAvailable() || !activeNetwork.isConnected()) {
                isAvailable = false;
            } else {
                isAvailable = true;
            }
            return isAvailable;
        } catch (Exception e) {
            Log.e("Connectivity Exception", e.getMessage());
            return false;
        }
    }


    /**
     * One Animation instance is shared by the five views, so they all fade in on the same
     * timeline.
     */
    public void animateGameButtons() {
        Animation animFadein = AnimationUtils.loadAnimation(this, R.anim.fadein);
        btn_playquizes.setAnimation(animFadein);
        ic_mostertrucks.setAnimation(animFadein);
        ic_minionrush.setAnimation(animFadein);
        ic_sweetpuzzle.setAnimation(animFadein);
        gamestbtn4.setAnimation(animFadein);
    }


    /**
     * Adds a 320x50 Facebook banner to adViewContainer, using the placement from
     * fb_startonebannerad. The listener callbacks are empty, and any exception skips the banner
     * quietly.
     */
    public void loadFbBanner() {
        try {
            RelativeLayout adContainerstartone = (RelativeLayout) findViewById(R.id.adViewContainer);

            AdView adView =  new AdView(this, Chat_Splash_Screen.xnsvideo_data.get(0).fb_startonebannerad, AdSize.BANNER_320_50);



            // Add listeners here to know the ad status
            AdListener adListener = new AdListener() {
                @Override
                public void onError(Ad ad, AdError adError) {
                    // Ad error callback
                }

                @Override
                public void onAdLoaded(Ad ad) {
                    // Ad loaded callback
                }

                @Override
                public void onAdClicked(Ad ad) {
                    // Ad clicked callback
                }

                @Override
                public void onLoggingImpression(Ad ad) {
                    // Ad impression logged callback
                }
            };
            adView.setAdListener(adListener);

            adContainerstartone.addView(adView);

            adView.loadAd();



        } catch (Exception e) {
        }
    }


    /**
     * The AdMob banner is built only when ADMOB_FETCH_IDS is set. It is loaded before being added
     * to l_adview, and it uses the application context rather than the activity.
     */
    public void loadAdMobBanner() {
        try {
            if (AdConfig.ADMOB_FETCH_IDS) {
                com.google.android.gms.ads.AdView bannerView = new com.google.android.gms.ads.AdView(getApplicationContext());
                com.google.android.gms.ads.AdRequest adRequest = new com.google.android.gms.ads.AdRequest.Builder().build();
                bannerView.setAdUnitId(AdConfig.ADMOB_BANNER_AD);

                bannerView.setAdSize(com.google.android.gms.ads.AdSize.BANNER);
                bannerView.loadAd(adRequest);

                LinearLayout adContainerTwo = (LinearLayout) findViewById(R.id.l_adview);
                adContainerTwo.addView(bannerView);
            }

        } catch (Exception e) {
        }
    }


    /**
     * The native banner is kept in fb_nativeBannerAd so the load callback can compare the returned
     * ad against the current one.
     */
    public void loadFbNativeBanner() {

        // Instantiate a NativeBannerAd object.
        NativeBannerAd nativeBannerAd = new NativeBannerAd(this, Chat_Splash_Screen.xnsvideo_data.get(0).fb_startonenativead);
        fb_nativeBannerAd = nativeBannerAd;
        NativeAdListener nativeAdListener = new NativeAdListener() {

            @Override
            public void onMediaDownloaded(Ad ad) {
                // Native ad finished downloading all assets
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // Native ad failed to load
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Native ad is loaded and ready to be displayed
                // Ignore callbacks for an ad other than the current one
                if (fb_nativeBannerAd == null || fb_nativeBannerAd != ad) {
                    return;
                }
                // Inflate Native Banner Ad into Container
                showFbNativeBanner(fb_nativeBannerAd);
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Native ad clicked
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Native ad impression
            }
        };

        // Request an ad
        nativeBannerAd.loadAd(
                nativeBannerAd.buildLoadAdConfig()
                        .withAdListener(nativeAdListener)
                        .build());
    }

    /**
     * Unregistering first clears any earlier view binding on this ad. The ad view is then inflated
     * into native_banner_ad_container and filled from the ad's metadata.
     */
    private void showFbNativeBanner(NativeBannerAd nativeBannerAd) {
        // Unregister last ad
        nativeBannerAd.unregisterView();

        // Add the Ad view into the ad container.
        fb_nativeAdLayout = findViewById(R.id.native_banner_ad_container);
        LayoutInflater inflater = LayoutInflater.from(this);
        // Inflate the Ad view.
        fb_adView = (LinearLayout) inflater.inflate(R.layout.chat_fb_nativebanner, fb_nativeAdLayout, false);
        fb_nativeAdLayout.addView(fb_adView);

        // Create native UI using the ad metadata.
        RelativeLayout adChoicesContainer = fb_adView.findViewById(R.id.ad_choices_container1);
        // The AdOptionsView is put at index 0 of a container that was just emptied, so repeated
        // calls do not pile up choice icons.
        AdOptionsView adOptionsView = new AdOptionsView(this, nativeBannerAd, fb_nativeAdLayout);
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);

        TextView nativeAdTitle = fb_adView.findViewById(R.id.native_ad_title);
        TextView nativeAdSocialContext = fb_adView.findViewById(R.id.native_ad_social_context);
        TextView sponsoredLabel = fb_adView.findViewById(R.id.native_ad_sponsored_label);
        MediaView nativeAdIconView = fb_adView.findViewById(R.id.native_icon_view);
        Button nativeAdCallToAction = fb_adView.findViewById(R.id.native_ad_call_to_action);

        // Setting the Text
        nativeAdCallToAction.setText(nativeBannerAd.getAdCallToAction());
        // INVISIBLE rather than GONE keeps the call-to-action button's space, so the layout does
        // not shift when an ad has no action.
        nativeAdCallToAction.setVisibility(nativeBannerAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdTitle.setText(nativeBannerAd.getAdvertiserName());
        nativeAdSocialContext.setText(nativeBannerAd.getAdSocialContext());
        sponsoredLabel.setText(nativeBannerAd.getSponsoredTranslation());

        // Title and call-to-action are the clickable areas.
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);
        // Only the title and the call-to-action button are passed as clickable. The icon goes in
        // as the media view, and the rest of fb_adView is registered without its own click target.
        nativeBannerAd.registerViewForInteraction(
                fb_adView, nativeAdIconView, clickableViews);

    }


    /**
     * Creates the back-press Facebook interstitial from fb_taptostartbackinter, with the listener
     * attached before the load.
     */
    public void loadFbBackInterstitial() {

        fb_backinterstitialAd = new InterstitialAd(this, Chat_Splash_Screen.xnsvideo_data.get(0).fb_taptostartbackinter);
        try {
            // Set listeners for the Interstitial Ad

            InterstitialAdListener listener = new InterstitialAdListener() {
                @Override
                public void onInterstitialDisplayed(Ad ad) {
                    // Interstitial displayed callback
                }


                @Override
                public void onInterstitialDismissed(Ad ad) {
                    // Interstitial dismissed callback

                    if (Chat_MyApplication.xnsvideo_data.get(0).check_localad) {
                        // This branch reads check_localad from Chat_MyApplication.xnsvideo_data.
                        // Either way, the timer is interrupted and Chat_RateExitActivity is opened
                        // after dismissal.
                        thread.interrupt();

                        Intent intent = new Intent(Chat_Start_Activity.this, Chat_RateExitActivity.class);
                        startActivity(intent);


                    } else {

                        thread.interrupt();

                        Intent intent = new Intent(Chat_Start_Activity.this, Chat_RateExitActivity.class);
                        startActivity(intent);

                    }


                    // Reloading after dismissal lets a later back press show an ad again.
                    fb_backinterstitialAd.loadAd();
                }

                @Override
                public void onError(Ad ad, AdError adError) {
                    // Ad error callback
                }

                @Override
                public void onAdLoaded(Ad ad) {
                    // Interstitial ad is loaded and ready to be displayed

                }

                @Override
                public void onAdClicked(Ad ad) {
                    // Ad clicked callback
                }

                @Override
                public void onLoggingImpression(Ad ad) {
                    // Ad impression logged callback
                }
            };
            fb_backinterstitialAd.setAdListener(listener);

            fb_backinterstitialAd.loadAd();
        } catch (Exception e) {

        }
    }

    /**
     * Mirrors the start interstitial set-up with the same AdConfig.ADMOB_INTER_AD unit, but its
     * close callback leads to Chat_RateExitActivity.
     */
    public void setupAdMobBackInterstitial() {
        ad_backInterstitialAd = new com.google.android.gms.ads.InterstitialAd(this);
        if (AdConfig.isActive_adMob) {
            try {
                if (AdConfig.ADMOB_FETCH_IDS) {
                    ad_backInterstitialAd.setAdUnitId(AdConfig.ADMOB_INTER_AD);
                    ad_backInterstitialAd.setAdListener(new com.google.android.gms.ads.AdListener() {
                        @Override
                        public void onAdLoaded() {
                        }

                        @Override
                        public void onAdClosed() {
                            if (Chat_MyApplication.xnsvideo_data.get(0).check_localad) {
                                thread.interrupt();

                                Intent intent = new Intent(Chat_Start_Activity.this, Chat_RateExitActivity.class);
                                startActivity(intent);


                            } else {

                                thread.interrupt();

                                Intent intent = new Intent(Chat_Start_Activity.this, Chat_RateExitActivity.class);
                                startActivity(intent);

                            }


                            // A new request after closing, so the back ad is ready the next time
                            // it is needed.
                            requestBackAdMobInterstitial();
                        }
                    });

                    requestBackAdMobInterstitial();
                }

            } catch (Exception ex) {

            }
        }
    }

    private void requestBackAdMobInterstitial() {
        com.google.android.gms.ads.AdRequest.Builder builder = new com.google.android.gms.ads.AdRequest.Builder();
        builder.addTestDevice("SEE_YOUR_LOGCAT_TO_GET_YOUR_DEVICE_ID");
        com.google.android.gms.ads.AdRequest adRequest = builder.build();
        // Loads into ad_backInterstitialAd, so this must run only after setupAdMobBackInterstitial
        // has created that object.
        ad_backInterstitialAd.loadAd(adRequest);
    }


    public void loadAppnextStartInterstitial() {
        // The Appnext placement id is read from fb_tatostartinter, the same config field the
        // Facebook start interstitial uses.
        apnxt_interstitialAd = new Interstitial(this, Chat_Splash_Screen.xnsvideo_data.get(0).fb_tatostartinter);
        apnxt_interstitialAd.loadAd();

        // The close callback is attached after loadAd, but it only fires after the ad is shown, so
        // nothing is missed. On close, the timer is interrupted and the screen moves on.
        apnxt_interstitialAd.setOnAdClosedCallback(new OnAdClosed() {
            @Override
            public void onAdClosed() {
                thread.interrupt();

                Intent intent = new Intent(Chat_Start_Activity.this, Chat_Start_ActivityTWO.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);

            }
        });

        apnxt_interstitialAd.setOnAdErrorCallback(new OnAdError() {
            @Override
            @SuppressLint("WrongConstant")
            public void adError(String error) {

            }
        });
    }


    public void loadAppnextBackInterstitial() {
        // The back Appnext interstitial takes its placement from fb_taptostartbackinter, and on
        // close it opens Chat_RateExitActivity.
        apnxt_backinterstitial = new Interstitial(this, Chat_Splash_Screen.xnsvideo_data.get(0).fb_taptostartbackinter);
        apnxt_backinterstitial.loadAd();


        apnxt_backinterstitial.setOnAdClosedCallback(new OnAdClosed() {
            @Override
            public void onAdClosed() {
                thread.interrupt();

                Intent intent = new Intent(Chat_Start_Activity.this, Chat_RateExitActivity.class);
                startActivity(intent);

            }
        });

        apnxt_backinterstitial.setOnAdErrorCallback(new OnAdError() {
            @Override
            @SuppressLint("WrongConstant")
            public void adError(String error) {

            }
        });
    }


    /**
     * Loads an Appnext banner into the layout's banner1 view, using the placement from
     * fb_startonebannerad, and makes the view visible. The error listener only defers to the base
     * class.
     */
    public void loadAppnextBanner() {
        try {


            bannerView1 = (BannerView) findViewById(R.id.banner1);
            bannerView1.setPlacementId(Chat_Splash_Screen.xnsvideo_data.get(0).fb_startonebannerad);
            BannerAdRequest bannerAdRequest = new BannerAdRequest();
            bannerView1.loadAd(bannerAdRequest);
            bannerView1.setVisibility(View.VISIBLE);

            bannerView1.setBannerListener(new BannerListener() {
                @Override
                public final void onError(AppnextError error) {
                    super.onError(error);
                }
            });
        } catch (Exception e) {

        }

    }

    /**
     * Loads the native-slot Appnext banner into bannernative, with the placement from
     * fb_startonenativead, in the same way as the banner slot.
     */
    public void loadAppnextNativeBanner() {
        try {

            bannerView_native = (BannerView) findViewById(R.id.bannernative);
            bannerView_native.setPlacementId(Chat_Splash_Screen.xnsvideo_data.get(0).fb_startonenativead);
            BannerAdRequest bannerAdRequest = new BannerAdRequest();
            bannerView_native.loadAd(bannerAdRequest);
            bannerView_native.setVisibility(View.VISIBLE);
            bannerView_native.setBannerListener(new BannerListener() {
                @Override
                public final void onError(AppnextError error) {
                    super.onError(error);
                }
            });
        } catch (Exception e) {

        }
    }


    /**
     * Requests one AdMob unified native ad for AdConfig.ADMOB_NATIVE_AD. When it arrives,
     * template1 is made visible, given a default style and bound to the ad. No failure callback is
     * set, so on failure the template keeps its layout visibility.
     */
    public void loadAdMobNativeAd() {
        com.google.android.gms.ads.AdLoader.Builder builder = new com.google.android.gms.ads.AdLoader.Builder(this, AdConfig.ADMOB_NATIVE_AD);
        builder.forUnifiedNativeAd(new com.google.android.gms.ads.formats.UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
            @SuppressLint("NewApi")
            @Override
            public void onUnifiedNativeAdLoaded(com.google.android.gms.ads.formats.UnifiedNativeAd unifiedNativeAd) {

                template1.setVisibility(View.VISIBLE);
                AdStyle styles = new AdStyle.StyleBuilder()
                        .build();
                template1.setStyles(styles);
                template1.setNativeAd(unifiedNativeAd);
            }
        });
        builder.build().loadAd(new com.google.android.gms.ads.AdRequest.Builder().build());

    }




}
