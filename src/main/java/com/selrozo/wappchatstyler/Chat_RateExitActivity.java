/*
 * Drives an exit screen that asks the user to rate the app and fills the page with promotional
 * content chosen by remote settings in Chat_Splash_Screen.xnsvideo_data.get(0). onCreate binds the
 * views, then, when online, loads one native ad network, shows or hides groups of game tiles, and
 * can add a StartApp Mrec banner. It schedules the rate dialog one second later and wires every
 * tile to one of three custom-tab launchers. Last, loadLocalAds fills a grid of promoted apps,
 * either from the cache in Chat_Start_Activity.AdData or from a server fetch on an AsyncTask.
 * Tapping a grid item reports the click to the server and opens the app's store page, and Back
 * opens Chat_AdViewExit instead of closing.
 */
package com.selrozo.wappchatstyler;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.appnext.core.AppnextAdCreativeType;
import com.appnext.core.AppnextError;
import com.appnext.nativeads.MediaView;
import com.appnext.nativeads.NativeAdRequest;
import com.appnext.nativeads.NativeAdView;
import com.facebook.ads.Ad;
import com.facebook.ads.AdChoicesView;
import com.facebook.ads.AdError;
import com.facebook.ads.AdIconView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.startapp.android.publish.ads.banner.Mrec;

import com.squareup.picasso.Picasso;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpResponse;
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

/**
 * View fields stay null until onCreate runs setContentView, initAppnextViews and bindGameViews.
 * The ad callbacks, click listeners and visibility switches use them without null checks, so they
 * depend on that order.
 */
public class Chat_RateExitActivity extends AppCompatActivity {
    Dialog rate_dialog;
    /**
     * Promoted apps for the grid. loadLocalAds and showLocalAds reassign it from
     * Chat_Start_Activity.AdData.getExitAds(), fetchLocalAds appends to it, and the grid click
     * listener indexes it by adapter position, so it must be the same list the adapter was given.
     */
    ArrayList<Chat_Start_Activity.AdData> arrAdData;
    RecyclerView ad_rate_recycle_view;
    Dialog rateDialog;
    ImageView ic_bubblepop,ic_candymakeup,ic_templerun,btngame5,btngame6,img_game1,btngame12;
    /**
     * Set to this early in onCreate. isNetworkAvailable, fetchLocalAds, sendDownloadCount and
     * openPlayStore all read it, so none of them may run before that assignment.
     */
    private Context mContext;
    ColorDrawable background;
    RelativeLayout rate_mainLayout;
    NativeAdView nativeAdView;
    ProgressBar progressBar;
    ImageView imageView;
    TextView textView;
    MediaView mediaView;
    Button button;
    TextView rating;
    GifImageView adgif1,adgif2;
    ImageView adgifimage1;
    TextView description;
    ImageView img_game2,img_game3,img_game4,img_game5,img_game6,img_game7,img_game8;
    ScrollView scrollView;
    TextView txt_rateExit;
    Chat_TemplateView template;
    /**
     * Last success flag parsed from the server reply; only the value 1 makes fetchLocalAds read
     * the data array. It keeps its previous value when the request or parsing fails before the
     * flag is read.
     */
    int success = 0;
    /**
     * Base address; the script names getalladsnew.php and updatedownloadcount.php are appended to
     * it for the two POST requests.
     */
    public static final String HOST_URL = "http://adserver.example/prank_adservice/";

    private LinearLayout fb_adView;
    private LinearLayout fb_nativeAdContainer;
    private NativeAd fb_nativeAd;

    /**
     * Starts an asynchronous Audience Network native ad load using the fb_ratenativead id from the
     * config entry. The view is built only in onAdLoaded. Errors, clicks, impressions and media
     * downloads are ignored, so a failed load leaves the container empty.
     */
    private void loadFbNativeAd() {
        fb_nativeAd = new NativeAd(this, Chat_Splash_Screen.xnsvideo_data.get(0).fb_ratenativead);
        NativeAdListener nativeAdListener = new NativeAdListener() {
            @Override
            public void onMediaDownloaded(Ad ad) {

            }
            @Override
            public void onError(Ad ad, AdError error) {}

            @Override
            public void onAdLoaded(Ad ad) {
                // Drops callbacks for any ad other than the one now held in fb_nativeAd, for
                // example one from an earlier load whose field a later call replaced.
                if (fb_nativeAd == null || fb_nativeAd != ad) {

                    return;
                }
                // Inflate Native Ad into Container
                showFbNativeAd(fb_nativeAd);
            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        };
        // The listener is attached before loadAd so that the load's callbacks reach it.
        fb_nativeAd.setAdListener(nativeAdListener);
        fb_nativeAd.loadAd();

    }
    /**
     * Sends a blocking POST with this app's package name, so it runs only from
     * LoadAdsTask.doInBackground. For example, a reply of success 1 with a data array of two
     * objects, each holding app_name, package_name and app_icon, appends two AdData entries to
     * arrAdData. Any other success value adds nothing.
     */
    private void fetchLocalAds() {
        HttpClient myClient = new DefaultHttpClient();
        HttpPost myConnection = new HttpPost(HOST_URL + "getalladsnew.php");
        try {
            List<NameValuePair> params = new ArrayList<NameValuePair>(3);
            params.add(new BasicNameValuePair("packagename", mContext.getPackageName()));
            myConnection.setEntity(new UrlEncodedFormEntity(params));
            HttpResponse responsePOST = myClient.execute(myConnection);
            String responseStr = EntityUtils.toString(responsePOST.getEntity());
            Log.i("Response : ", "" + responseStr);
            JSONObject jsonResponseObject = new JSONObject(responseStr);
            // getInt throws JSONException when the key is missing or is not a number, which ends
            // parsing through the catch below.
            success = jsonResponseObject.getInt("success");
            if (success == 1) {
                JSONArray companyArray = jsonResponseObject.getJSONArray("data");
                // Each object needs all three string keys. A missing key throws at that object, so
                // entries before it stay appended and the rest are skipped.
                for (int i = 0; i < companyArray.length(); i++) {
                    JSONObject companyObject = companyArray.getJSONObject(i);
                    String appName = companyObject.getString("app_name");
                    String packageName = companyObject.getString("package_name");
                    String appIcon = companyObject.getString("app_icon");
                    final Chat_Start_Activity.AdData adData = new Chat_Start_Activity.AdData();
                    adData.setAppName(appName);
                    adData.setPackageName(packageName);
                    adData.setIcon(appIcon);
                    arrAdData.add(adData);
                    // Writes the list back after every entry, so the cache in
                    // Chat_Start_Activity.AdData holds the partial list even if a later object
                    // fails to parse.
                    Chat_Start_Activity.AdData.setExitAds(arrAdData);
                }
            }
        } catch (ClientProtocolException e) {
        } catch (IOException e) {
        } catch (JSONException e) {
        }
    }
    /**
     * Starts the click report on a background task, then opens the store app's details page for
     * packageName without waiting for the report. If no app handles the market scheme, the same
     * page opens through the http store address.
     */
    private void openPlayStore(String title, String packageName) {
        new SendDownloadCountTask().execute(packageName);
        try {
            mContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException anfe) {
            mContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + packageName)));
        }
    }

    /**
     * Builds the ad view inside rectangle_native_container and binds the loaded ad to it; it is
     * called from onAdLoaded on the UI thread.
     */
    private void showFbNativeAd(NativeAd nativeAd) {
        // Detaches the ad from any views it was registered with earlier, so the registration below
        // binds only the new layout.
        nativeAd.unregisterView();
        fb_nativeAdContainer = findViewById(R.id.rectangle_native_container);
        LayoutInflater inflater = LayoutInflater.from(Chat_RateExitActivity.this);
        // Inflated with attachToRoot false and then added explicitly. The activity-level
        // findViewById calls below can find the title, body and button only after this layout is
        // in the view hierarchy.
        fb_adView = (LinearLayout) inflater.inflate(R.layout.chat_fb_rectangle_layout, fb_nativeAdContainer, false);
        fb_nativeAdContainer.addView(fb_adView);
        LinearLayout adChoicesContainer = findViewById(R.id.rectangle_native_container);
        AdChoicesView adChoicesView = new AdChoicesView(Chat_RateExitActivity.this, nativeAd, true);
        // Index 0 places the AdChoices control before the inflated ad layout inside the same
        // container.
        adChoicesContainer.addView(adChoicesView, 0);
        AdIconView nativeAdIcon = findViewById(R.id.native_ad_icon);
        TextView nativeAdTitle = findViewById(R.id.native_ad_title);
        com.facebook.ads.MediaView nativeAdMedia = findViewById(R.id.native_ad_media);
        TextView nativeAdSocialContext = findViewById(R.id.native_ad_social_context);
        TextView nativeAdBody = findViewById(R.id.native_ad_body);
        TextView sponsoredLabel = findViewById(R.id.native_ad_sponsored_label);
        Button nativeAdCallToAction = findViewById(R.id.native_ad_call_to_action);
        nativeAdTitle.setText(nativeAd.getAdvertiserName());
        nativeAdBody.setText(nativeAd.getAdBodyText());
        nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
        // INVISIBLE rather than GONE keeps the button's space, so the layout does not shift when
        // an ad has no call to action.
        nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
        sponsoredLabel.setText(nativeAd.getSponsoredTranslation());
        // Only the title and the call-to-action button are clickable. The media and icon views are
        // passed to registerViewForInteraction as separate arguments.
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);
        nativeAd.registerViewForInteraction(
                fb_adView,
                nativeAdMedia,
                nativeAdIcon,
                clickableViews);
    }
    /**
     * Shows the promoted-app grid only when online and the config flag check_localad is true. A
     * non-empty cached list is shown at once, and an empty one starts LoadAdsTask, which fetches
     * the list and then shows it. Offline, a toast is the only result.
     */
    private void loadLocalAds() {
        if (isNetworkAvailable()) {
            if (Chat_Splash_Screen.xnsvideo_data.get(0).check_localad) {
                arrAdData = Chat_Start_Activity.AdData.getExitAds();
                if (arrAdData.size() > 0) {
                    showLocalAds();
                } else {
                    new LoadAdsTask().execute();
                }

            }
        } else {
            Toast.makeText(this, "Coonect Internet", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Caches the Appnext native ad views. The loadAppnextAd callbacks write into these fields, so
     * this must run first, as it does in onCreate.
     */
    private void initAppnextViews() {
        nativeAdView = (NativeAdView) findViewById(R.id.na_view);
        progressBar = (ProgressBar) findViewById(R.id.progressBar);
        imageView = (ImageView) findViewById(R.id.na_icon);
        textView = (TextView) findViewById(R.id.na_title);
        mediaView = (MediaView) findViewById(R.id.na_media);
        button = (Button) findViewById(R.id.install);
        rating = (TextView) findViewById(R.id.rating);
        description = (TextView) findViewById(R.id.description);
    }

    /**
     * Re-reads the cached list instead of trusting arrAdData, so after LoadAdsTask it picks up
     * what fetchLocalAds stored. An empty list goes to onNoLocalAds, which has no body, so the
     * grid keeps no adapter.
     */
    private void showLocalAds() {
            arrAdData = Chat_Start_Activity.AdData.getExitAds();
            boolean showDialog = arrAdData.size() > 0;
            if (showDialog) {
                ad_rate_recycle_view = (RecyclerView) findViewById(R.id.localad_rate_recycleview);
                ad_rate_recycle_view.setHasFixedSize(true);
                // A fixed size means adapter changes don't make the RecyclerView re-measure
                // itself. Freezing the layout postpones layout requests and drops programmatic
                // scroll calls.
                ad_rate_recycle_view.setLayoutFrozen(true);
                // Three columns laid out vertically means, for example, 7 ads fill 3 rows.
                GridLayoutManager mLayoutManager = new GridLayoutManager(this, 3);
                mLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
                ad_rate_recycle_view.setLayoutManager(mLayoutManager);
                RateAdapter adapter = new RateAdapter(this, arrAdData);
                ad_rate_recycle_view.setAdapter(adapter);
                // The adapter position maps straight into arrAdData, the same list handed to
                // RateAdapter, so the tapped cell and the opened package match.
                RecyclerClickSupport.attachTo(ad_rate_recycle_view).setOnItemClickListener(new RecyclerClickSupport.OnItemClickListener() {
                    @Override
                    public void onItemClicked(RecyclerView recyclerView, int position, View v) {
                        openPlayStore(arrAdData.get(position).getAppName(), arrAdData.get(position).getPackageName());
                    }
                });

            } else {
                onNoLocalAds();
            }

    }
    private void onNoLocalAds() {

    }

    /**
     * Sends a blocking POST to updatedownloadcount.php with this app's package, the clicked
     * package and adtype "2". The reply is only logged and network exceptions are caught, so the
     * store page opens the same way whether or not the report got through. It runs only from
     * SendDownloadCountTask.
     */
    private void sendDownloadCount(String packageName) {
        HttpClient myClient = new DefaultHttpClient();
        HttpPost myConnection = new HttpPost(HOST_URL + "updatedownloadcount.php");
        try {
            List<NameValuePair> params = new ArrayList<NameValuePair>();
            params.add(new BasicNameValuePair("frompackagename", mContext.getPackageName()));
            params.add(new BasicNameValuePair("clickedpackagename", packageName));
            params.add(new BasicNameValuePair("adtype", "2"));
            myConnection.setEntity(new UrlEncodedFormEntity(params));
            HttpResponse responsePOST = myClient.execute(myConnection);
            String responseStr = EntityUtils.toString(responsePOST.getEntity());
            Log.i("Response : ", "" + responseStr);
        } catch (ClientProtocolException e) {
        } catch (IOException e) {
        }
    }

    /**
     * Shows a dialog with a close button and a rate button. Because setCancelable(false) is set,
     * Back and outside taps do not dismiss it. Only the close button does, and the rate button
     * leaves the dialog open behind the store.
     */
    public void showRateDialog()
    {
        rate_dialog = new Dialog(this);
        // A transparent window background hides the default dialog frame, so only the shapes in
        // chat_rate_dialog show.
        rate_dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        rate_dialog.setContentView(R.layout.chat_rate_dialog);


        Button close = rate_dialog.findViewById(R.id.ic_close);
        // This local Button named rating hides the TextView field of the same name inside this
        // method.
        Button rating = rate_dialog.findViewById(R.id.rating);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rate_dialog.dismiss();
            }
        });
        rating.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Uri uri = Uri.parse("market://details?id=" + getPackageName());
                Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                // NO_HISTORY keeps the store screen out of the activity history. NEW_DOCUMENT
                // together with MULTIPLE_TASK opens it as a separate task on each tap.
                goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                        Intent.FLAG_ACTIVITY_MULTIPLE_TASK | Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
                try {
                    startActivity(goToMarket);
                } catch (ActivityNotFoundException e) {

                    // If no app handles the market scheme, the same details page opens in a
                    // browser through the http store address.
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())));
                }
            }
        });
        rate_dialog.setCancelable(false);
        rate_dialog.show();
    }

    /**
     * Loads an Appnext native ad into the views found by initAppnextViews. It passes the
     * fb_ratenativead value from the config entry as the id, and the listener updates the views
     * when the result arrives.
     */
    public void loadAppnextAd() {
        com.appnext.nativeads.NativeAd nativeAd = new com.appnext.nativeads.NativeAd(this, Chat_Splash_Screen.xnsvideo_data.get(0).fb_ratenativead);
        nativeAd.setPrivacyPolicyColor(Color.TRANSPARENT);
        nativeAd.setAdListener(new com.appnext.nativeads.NativeAdListener() {
            @Override
            public void adImpression(com.appnext.nativeads.NativeAd ad) {
                super.adImpression(ad);
            }

            @Override
            public void onAdClicked(com.appnext.nativeads.NativeAd ad) {
                super.onAdClicked(ad);
            }

            @Override
            public void onError(com.appnext.nativeads.NativeAd ad, AppnextError error) {
                super.onError(ad, error);
                // On failure only the spinner is hidden; nativeAdView keeps its layout visibility.
                progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onAdLoaded(com.appnext.nativeads.NativeAd ad, AppnextAdCreativeType creativeType) {
                super.onAdLoaded(ad, creativeType);
                // The container becomes visible and the spinner goes away before the fields are
                // filled. The icon is fetched by the SDK into imageView, and the title, rating and
                // description are set directly.
                nativeAdView.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.GONE);
                ad.downloadAndDisplayImage(getApplicationContext(), imageView, ad.getIconURL());
                textView.setText(ad.getAdTitle());
                ad.setMediaView(mediaView);
                rating.setText(ad.getStoreRating());
                description.setText(ad.getAdDescription());

                // The whole nativeAdView becomes the clickable area and is handed to the SDK as
                // the ad's view.
                ad.registerClickableViews(nativeAdView);
                ad.setNativeAdView(nativeAdView);
            }
        });
        // The request allows static caching only and any creative type, and asks for short videos
        // at low quality.
        nativeAd.loadAd(new NativeAdRequest().setCachingPolicy(NativeAdRequest.CachingPolicy.STATIC_ONLY).
                setCreativeType(NativeAdRequest.CreativeType.ALL).
                setVideoLength(NativeAdRequest.VideoLength.SHORT).
                setVideoQuality(NativeAdRequest.VideoQuality.LOW));
    }

    /**
     * Opens gamezop_url from the config entry as a custom tab. The intent is assembled by hand
     * from plain extras rather than with a builder.
     */
    public void openGamezop() {
        Intent extraCustomTabIntent = new Intent(Intent.ACTION_VIEW);
        Bundle extras = new Bundle();
        // An ACTION_VIEW intent that carries the EXTRA_SESSION key, even with a null binder, is
        // what a custom-tabs browser reads as a custom tab request. Without the key the URL opens
        // as an ordinary browser page.
        extras.putBinder("android.support.customtabs.extra.SESSION", null);
        extraCustomTabIntent.putExtras(extras);
        // Sets the toolbar to the app's colorPrimary and asks the browser to allow instant apps
        // for the opened page.
        extraCustomTabIntent.putExtra("android.support.customtabs.extra.TOOLBAR_COLOR", ContextCompat.getColor(Chat_RateExitActivity.this, R.color.colorPrimary));
        extraCustomTabIntent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
        final CustomTabIntent extraCustomTabsIntent = new CustomTabIntent(extraCustomTabIntent, null);
        // Pins the intent to com.android.chrome, so it resolves only to that package.
        extraCustomTabsIntent.intent.setPackage("com.android.chrome");
        extraCustomTabsIntent.intent.setData(Uri.parse(Chat_Splash_Screen.xnsvideo_data.get(0).gamezop_url));
        // Launches with the options held by the CustomTabIntent wrapper, through ContextCompat so
        // that the options Bundle is passed to startActivity.
        ContextCompat.startActivity(Chat_RateExitActivity.this, extraCustomTabsIntent.intent, extraCustomTabsIntent.options);
    }

    /**
     * Returns true only when an active network exists and reports both available and connected. A
     * null active network, or any exception during the lookup, leaves the result false.
     */
    public boolean isNetworkAvailable() {
        boolean available = false;
        /** Getting the system's connectivity service */
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();

            /** Getting active network interface to get the network's status */
            if (networkInfo != null && networkInfo.isAvailable() && networkInfo.isConnected()) {
                available = true;
            }
        } catch (Exception e) {
            Log.e("Connectivity Exception", e.getMessage());

        }

        return available;
    }

    /**
     * Requests one AdMob unified native ad for the AdConfig.ADMOB_NATIVE_AD unit. Only success is
     * handled: the template becomes visible, gets a style built from the background field, and
     * receives the ad. A failed load leaves the template as laid out.
     */
    public void loadAdmobNativeAd() {
        AdLoader adLoader = new AdLoader.Builder(this,AdConfig.ADMOB_NATIVE_AD)
                .forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                    @SuppressLint("NewApi")
                    @Override
                    public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                        template.setVisibility(View.VISIBLE);

                        AdStyle.StyleBuilder styleBuilder = new AdStyle.StyleBuilder();
                        styleBuilder.withBackground(background);

                        // Assemble the style here
                        AdStyle styles = styleBuilder.build();
                        template.setStyles(styles);
                        template.setNativeAd(unifiedNativeAd);
                    }
                })
                .build();
        adLoader.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Grid adapter for promoted apps. data holds the caller's list object itself, not a copy, so
     * the adapter and the click listener in showLocalAds read the same entries.
     */
    public class RateAdapter extends RecyclerView.Adapter<AdViewHolder> {
        ArrayList<Chat_Start_Activity.AdData> data = new ArrayList<>();
        Context context;
        int layoutResourceId;

        public RateAdapter(Context mContext, ArrayList<Chat_Start_Activity.AdData> rate_list) {
            this.data = rate_list;
            this.context = mContext;
        }

        @Override
        public int getItemCount() {
            return data.size();
        }

        @Override
        public void onBindViewHolder(AdViewHolder holder, final int position) {
            Chat_Start_Activity.AdData item = data.get(position);
            // Picasso loads the icon URL asynchronously into holder.appicon. Binding a recycled
            // holder replaces any pending request for that ImageView, so old icons don't land in
            // reused cells.
            Picasso.with(Chat_RateExitActivity.this).load(item.getIcon()).into(holder.appicon);
            holder.appname.setText(item.getAppName());
            // setTextSize with a bare number uses sp units, so names scale with the user's font
            // setting.
            holder.appname.setTextSize(12);
        }

        @Override
        public AdViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // attachToRoot false lets the RecyclerView add the row itself, while parent still
            // supplies the layout params for chat_adview_listitem_exit.
            View v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.chat_adview_listitem_exit, parent, false);
            return new AdViewHolder(v);
        }
    }

    /**
     * Runs fetchLocalAds on a background thread, since Android rejects network calls on the main
     * thread, and then calls showLocalAds on the main thread, where views may be touched.
     * onPostExecute runs whether the fetch succeeded or not, so an empty result ends in
     * onNoLocalAds.
     */
    private class LoadAdsTask extends AsyncTask<Void, Void, Void> {
        @Override
        protected Void doInBackground(Void... voids) {
            fetchLocalAds();
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            showLocalAds();
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }
    }

    /**
     * Sends the click report for params[0], the package name passed by openPlayStore, in the
     * background. Nothing is done with the outcome.
     */
    private class SendDownloadCountTask extends AsyncTask<String, Void, Void> {

        @Override
        protected Void doInBackground(String... params) {
            sendDownloadCount(params[0]);
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }
    }

    /**
     * Does not call super, so Back never finishes this activity. Each press starts Chat_AdViewExit
     * on top instead.
     */
    @Override
    public void onBackPressed() {
        Intent exit = new Intent(this, Chat_AdViewExit.class);
        startActivity(exit);

    }

    /**
     * Same custom-tab launch as openGamezop, but with qureka_url from the config entry.
     */
    public void openQureka() {
        Intent extraCustomTabIntent = new Intent(Intent.ACTION_VIEW);
        Bundle extras = new Bundle();
        extras.putBinder("android.support.customtabs.extra.SESSION", null);
        extraCustomTabIntent.putExtras(extras);
        extraCustomTabIntent.putExtra("android.support.customtabs.extra.TOOLBAR_COLOR", ContextCompat.getColor(Chat_RateExitActivity.this, R.color.colorPrimary));
        extraCustomTabIntent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
        final CustomTabIntent extraCustomTabsIntent = new CustomTabIntent(extraCustomTabIntent, null);
        extraCustomTabsIntent.intent.setPackage("com.android.chrome");
        extraCustomTabsIntent.intent.setData(Uri.parse(Chat_Splash_Screen.xnsvideo_data.get(0).qureka_url));
        ContextCompat.startActivity(Chat_RateExitActivity.this, extraCustomTabsIntent.intent, extraCustomTabsIntent.options);
    }

    /**
     * One fadein Animation instance is set on five views, so they share its timing. Setting it
     * during onCreate lets it play when the views first draw. The img_game tiles and the GIF views
     * get no animation.
     */
    public void startGameAnimations()
    {
        Animation animation = AnimationUtils.loadAnimation(this,
                R.anim.fadein);
        ic_bubblepop.setAnimation(animation);
        ic_candymakeup.setAnimation(animation);
        ic_templerun.setAnimation(animation);
        btngame5.setAnimation(animation);
        btngame6.setAnimation(animation);

    }

    /**
     * Same custom-tab launch as openGamezop, but with three_url from the config entry.
     */
    public void openThreeGame()
    {
        Intent extraCustomTabIntent = new Intent(Intent.ACTION_VIEW);
        Bundle extras = new Bundle();
        extras.putBinder("android.support.customtabs.extra.SESSION", null);
        extraCustomTabIntent.putExtras(extras);
        extraCustomTabIntent.putExtra("android.support.customtabs.extra.TOOLBAR_COLOR", ContextCompat.getColor(Chat_RateExitActivity.this, R.color.colorPrimary));
        extraCustomTabIntent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
        final CustomTabIntent extraCustomTabsIntent = new CustomTabIntent(extraCustomTabIntent, null);
        extraCustomTabsIntent.intent.setPackage("com.android.chrome");
        extraCustomTabsIntent.intent.setData(Uri.parse(Chat_Splash_Screen.xnsvideo_data.get(0).three_url));
        ContextCompat.startActivity(Chat_RateExitActivity.this, extraCustomTabsIntent.intent, extraCustomTabsIntent.options);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.chat_layout_rateexit);
        scrollView = (ScrollView) findViewById(R.id.scrollView);
        // Asks for the top of the page as the starting scroll position right after the layout is
        // inflated.
        scrollView.fullScroll(ScrollView.FOCUS_UP);
        // Must come before isNetworkAvailable below, which reads mContext.
        mContext = this;
        // The Appnext views and the AdMob template are looked up before any ad load, because the
        // load callbacks write into these fields.
        initAppnextViews();
        template = findViewById(R.id.my_mid_template);
        rate_mainLayout = (RelativeLayout) findViewById(R.id.ratestartappnative);
        // Must come before the visibility switches and listeners below, which use these fields.
        bindGameViews();
        // Offline, none of the ad loads or tile switches run, so every tile keeps its XML
        // visibility. The rate dialog, the click listeners and loadLocalAds still follow.
        if (isNetworkAvailable()) {
            // ratenativeadmode picks one network: "fb", "admob" or "appnext", or "off" to hide the
            // native ad area. Any other value loads nothing and leaves the area as laid out.
            if (Chat_Splash_Screen.xnsvideo_data.get(0).ratenativeadmode.equals("fb")) {
                loadFbNativeAd();
            } else if (Chat_Splash_Screen.xnsvideo_data.get(0).ratenativeadmode.equals("admob")){
                loadAdmobNativeAd();
            }else if (Chat_Splash_Screen.xnsvideo_data.get(0).ratenativeadmode.equals("appnext")){
                loadAppnextAd();
            }else if (Chat_Splash_Screen.xnsvideo_data.get(0).ratenativeadmode.equals("off")){
                findViewById(R.id.ratenativelay).setVisibility(View.GONE);
            }

            // gamedatamode controls the eight img_game tiles and their heading together. "off"
            // hides them, while "gamezop", "qureka" and "three" all show them and differ only in
            // what a tap opens. An unknown value keeps the XML visibility.
            if (Chat_Splash_Screen.xnsvideo_data.get(0).gamedatamode.equals("off")){
                txt_rateExit.setVisibility(View.GONE);
                img_game1.setVisibility(View.GONE);
                img_game4.setVisibility(View.GONE);
                img_game7.setVisibility(View.GONE);
                img_game2.setVisibility(View.GONE);
                img_game5.setVisibility(View.GONE);
                img_game8.setVisibility(View.GONE);
                img_game3.setVisibility(View.GONE);
                img_game6.setVisibility(View.GONE);

            }else if (Chat_Splash_Screen.xnsvideo_data.get(0).gamedatamode.equals("gamezop")){
                txt_rateExit.setVisibility(View.VISIBLE);
                img_game1.setVisibility(View.VISIBLE);
                img_game4.setVisibility(View.VISIBLE);
                img_game7.setVisibility(View.VISIBLE);
                img_game2.setVisibility(View.VISIBLE);
                img_game5.setVisibility(View.VISIBLE);
                img_game8.setVisibility(View.VISIBLE);
                img_game3.setVisibility(View.VISIBLE);
                img_game6.setVisibility(View.VISIBLE);
            }else if (Chat_Splash_Screen.xnsvideo_data.get(0).gamedatamode.equals("qureka")){
                txt_rateExit.setVisibility(View.VISIBLE);
                img_game1.setVisibility(View.VISIBLE);
                img_game4.setVisibility(View.VISIBLE);
                img_game7.setVisibility(View.VISIBLE);
                img_game2.setVisibility(View.VISIBLE);
                img_game5.setVisibility(View.VISIBLE);
                img_game8.setVisibility(View.VISIBLE);
                img_game3.setVisibility(View.VISIBLE);
                img_game6.setVisibility(View.VISIBLE);
            }else if (Chat_Splash_Screen.xnsvideo_data.get(0).gamedatamode.equals("three")){
                txt_rateExit.setVisibility(View.VISIBLE);
                img_game1.setVisibility(View.VISIBLE);
                img_game4.setVisibility(View.VISIBLE);
                img_game7.setVisibility(View.VISIBLE);
                img_game2.setVisibility(View.VISIBLE);
                img_game5.setVisibility(View.VISIBLE);
                img_game8.setVisibility(View.VISIBLE);
                img_game3.setVisibility(View.VISIBLE);
                img_game6.setVisibility(View.VISIBLE);
            }
            // check_oddgamemode switches ic_bubblepop, btngame5 and adgif1 as one group. The
            // listeners on those three views read the same key to choose what to open.
            if (Chat_Splash_Screen.xnsvideo_data.get(0).check_oddgamemode.equals("off")){
                ic_bubblepop.setVisibility(View.GONE);
                btngame5.setVisibility(View.GONE);
                adgif1.setVisibility(View.GONE);
            }else if (Chat_Splash_Screen.xnsvideo_data.get(0).check_oddgamemode.equals("gamezop")){
                ic_bubblepop.setVisibility(View.VISIBLE);
                btngame5.setVisibility(View.VISIBLE);
                adgif1.setVisibility(View.VISIBLE);
            }else if (Chat_Splash_Screen.xnsvideo_data.get(0).check_oddgamemode.equals("qureka")){
                ic_bubblepop.setVisibility(View.VISIBLE);
                btngame5.setVisibility(View.VISIBLE);
                adgif1.setVisibility(View.VISIBLE);
            }else if (Chat_Splash_Screen.xnsvideo_data.get(0).check_oddgamemode.equals("three")){
                ic_bubblepop.setVisibility(View.VISIBLE);
                btngame5.setVisibility(View.VISIBLE);
                adgif1.setVisibility(View.VISIBLE);
            }
            // check_evengamemode does the same for ic_candymakeup, adgifimage1 and btngame6.
            if (Chat_Splash_Screen.xnsvideo_data.get(0).check_evengamemode.equals("off")){
                ic_candymakeup.setVisibility(View.GONE);
                adgifimage1.setVisibility(View.GONE);
                btngame6.setVisibility(View.GONE);
            }else if (Chat_Splash_Screen.xnsvideo_data.get(0).check_evengamemode.equals("gamezop")){
                ic_candymakeup.setVisibility(View.VISIBLE);
                adgifimage1.setVisibility(View.VISIBLE);
                btngame6.setVisibility(View.VISIBLE);
            }else if (Chat_Splash_Screen.xnsvideo_data.get(0).check_evengamemode.equals("qureka")){
                ic_candymakeup.setVisibility(View.VISIBLE);
                adgifimage1.setVisibility(View.VISIBLE);
                btngame6.setVisibility(View.VISIBLE);
            }else if (Chat_Splash_Screen.xnsvideo_data.get(0).check_evengamemode.equals("three")){
                ic_candymakeup.setVisibility(View.VISIBLE);
                adgifimage1.setVisibility(View.VISIBLE);
                btngame6.setVisibility(View.VISIBLE);
            }
            // check_threegamemode does the same for ic_templerun, adgif2 and btngame12.
            if (Chat_Splash_Screen.xnsvideo_data.get(0).check_threegamemode.equals("off")){
                ic_templerun.setVisibility(View.GONE);
                adgif2.setVisibility(View.GONE);
                btngame12.setVisibility(View.GONE);
            }else if (Chat_Splash_Screen.xnsvideo_data.get(0).check_threegamemode.equals("gamezop")){
                ic_templerun.setVisibility(View.VISIBLE);
                adgif2.setVisibility(View.VISIBLE);
                btngame12.setVisibility(View.VISIBLE);
            }else if (Chat_Splash_Screen.xnsvideo_data.get(0).check_threegamemode.equals("qureka")){
                ic_templerun.setVisibility(View.VISIBLE);
                adgif2.setVisibility(View.VISIBLE);
                btngame12.setVisibility(View.VISIBLE);
            }else if (Chat_Splash_Screen.xnsvideo_data.get(0).check_threegamemode.equals("three")){
                ic_templerun.setVisibility(View.VISIBLE);
                adgif2.setVisibility(View.VISIBLE);
                btngame12.setVisibility(View.VISIBLE);
            }
            // With "start", the layout becomes visible and a StartApp Mrec banner is added,
            // centered horizontally and pinned to its top. "off" hides the layout, and any other
            // value leaves it as inflated.
            if (Chat_Splash_Screen.xnsvideo_data.get(0).startappnativemode.equals("start")) {
                rate_mainLayout.setVisibility(View.VISIBLE);
                Mrec mrecAd = new Mrec(this);
                RelativeLayout.LayoutParams mrecParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                        RelativeLayout.LayoutParams.WRAP_CONTENT);
                mrecParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                mrecParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                rate_mainLayout.addView(mrecAd, mrecParams);
            }else if (Chat_Splash_Screen.xnsvideo_data.get(0).startappnativemode.equals("off")) {
                rate_mainLayout.setVisibility(View.GONE);
            }

        } else {
            Toast.makeText(this, "Connect Internet", Toast.LENGTH_SHORT).show();
        }

        // The rate dialog appears one second after creation, online or not, unless the screen
        // is destroyed by then.
        android.os.Handler handler = new android.os.Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // isDestroyed stops the dialog from being shown on an activity whose window is
                // already gone, which would throw when the dialog is added.
                if (!isDestroyed()) {
                    showRateDialog();
                }
            }
        }, 1000);

        // Each tap reads the mode key at click time, the same key that set the view's visibility,
        // and opens gamezop_url, qureka_url or three_url to match. With "off" or an unknown mode a
        // tap does nothing.
        ic_bubblepop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Chat_Splash_Screen.xnsvideo_data.get(0).check_oddgamemode.equals("gamezop")){
                    openGamezop();
                }else if (Chat_Splash_Screen.xnsvideo_data.get(0).check_oddgamemode.equals("qureka")){
                    openQureka();
                }else if (Chat_Splash_Screen.xnsvideo_data.get(0).check_oddgamemode.equals("three")){
                    openThreeGame();
                }

            }
        });

        btngame5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Chat_Splash_Screen.xnsvideo_data.get(0).check_oddgamemode.equals("gamezop")){
                    openGamezop();
                }else if (Chat_Splash_Screen.xnsvideo_data.get(0).check_oddgamemode.equals("qureka")){
                    openQureka();
                }else if (Chat_Splash_Screen.xnsvideo_data.get(0).check_oddgamemode.equals("three")){
                    openThreeGame();
                }

            }
        });

        // btngame12, like ic_templerun and adgif2, follows check_threegamemode.
        btngame12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Chat_Splash_Screen.xnsvideo_data.get(0).check_threegamemode.equals("gamezop")){
                    openGamezop();
                }else if (Chat_Splash_Screen.xnsvideo_data.get(0).check_threegamemode.equals("qureka")){
                    openQureka();
                }else if (Chat_Splash_Screen.xnsvideo_data.get(0).check_threegamemode.equals("three")){
                    openThreeGame();
                }

            }
        });

        // Every img_game tile follows gamedatamode, so all eight open the same destination.
        img_game3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Chat_Splash_Screen.xnsvideo_data.get(0).gamedatamode.equals("gamezop")){
                    openGamezop();
                }else if (Chat_Splash_Screen.xnsvideo_data.get(0).gamedatamode.equals("qureka")){
                    openQureka();
                }else if (Chat_Splash_Screen.xnsvideo_data.get(0).gamedatamode.equals("three")){
                    openThreeGame();
                }
            }
        });

        // ic_candymakeup, btngame6 and adgifimage1 follow check_evengamemode.
        ic_candymakeup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Chat_Splash_Screen.xnsvideo_data.get(0).check_evengamemode.equals("gamezop")){
                    openGamezop();
                }else if (Chat_Splash_Screen.xnsvideo_data.get(0).check_evengamemode.equals("qureka")){
                    openQureka();
                }else if (Chat_Splash_Screen.xnsvideo_data.get(0).check_evengamemode.equals("three")){
                    openThreeGame();
                }
            }
        });
        btngame6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Chat_Splash_Screen.xnsvideo_data.get(0).check_evengamemode.equals("gamezop")){
                    openGamezop();
                }else if (Chat_Splash_Screen.xnsvideo_data.get(0).check_evengamemode.equals("qureka")){
                    openQureka();
                }else if (Chat_Splash_Screen.xnsvideo_data.get(0).check_evengamemode.equals("three")){
                    openThreeGame();
                }
            }
        });
        img_game1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Chat_Splash_Screen.xnsvideo_data.get(0).gamedatamode.equals("gamezop")){
                    openGamezop();
                }else if (Chat_Splash_Screen.xnsvideo_data.get(0).gamedatamode.equals("qureka")){
                    openQureka();
                }else if (Chat_Splash_Screen.xnsvideo_data.get(0).gamedatamode.equals("three")){
                    openThreeGame();
                }
            }
        });

        img_game4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Chat_Splash_Screen.xnsvideo_data.get(0).gamedatamode.equals("gamezop")){
                    openGamezop();
                }else if (Chat_Splash_Screen.xnsvideo_data.get(0).gamedatamode.equals("qureka")){
                    openQureka();
                }else if (Chat_Splash_Screen.xnsvideo_data.get(0).gamedatamode.equals("three")){
                    openThreeGame();
                }
            }
        });
        img_game5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Chat_Splash_Screen.xnsvideo_data.get(0).gamedatamode.equals("gamezop")){
                    openGamezop();
                }else if (Chat_Splash_Screen.xnsvideo_data.get(0).gamedatamode.equals("qureka")){
                    openQureka();
                }else if (Chat_Splash_Screen.xnsvideo_data.get(0).gamedatamode.equals("three")){
                    openThreeGame();
                }
            }
        });
        img_game6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Chat_Splash_Screen.xnsvideo_data.get(0).gamedatamode.equals("gamezop")){
                    openGamezop();
                }else if (Chat_Splash_Screen.xnsvideo_data.get(0).gamedatamode.equals("qureka")){
                    openQureka();
                }else if (Chat_Splash_Screen.xnsvideo_data.get(0).gamedatamode.equals("three")){
                    openThreeGame();
                }
            }
        });
        // adgif1 follows check_oddgamemode, like ic_bubblepop and btngame5.
        adgif1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Chat_Splash_Screen.xnsvideo_data.get(0).check_oddgamemode.equals("gamezop")){
                    openGamezop();
                }else if (Chat_Splash_Screen.xnsvideo_data.get(0).check_oddgamemode.equals("qureka")){
                    openQureka();
                }else if (Chat_Splash_Screen.xnsvideo_data.get(0).check_oddgamemode.equals("three")){
                    openThreeGame();
                }
            }
        });
        img_game7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Chat_Splash_Screen.xnsvideo_data.get(0).gamedatamode.equals("gamezop")){
                    openGamezop();
                }else if (Chat_Splash_Screen.xnsvideo_data.get(0).gamedatamode.equals("qureka")){
                    openQureka();
                }else if (Chat_Splash_Screen.xnsvideo_data.get(0).gamedatamode.equals("three")){
                    openThreeGame();
                }
            }
        });

        adgif2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Chat_Splash_Screen.xnsvideo_data.get(0).check_threegamemode.equals("gamezop")){
                    openGamezop();
                }else if (Chat_Splash_Screen.xnsvideo_data.get(0).check_threegamemode.equals("qureka")){
                    openQureka();
                }else if (Chat_Splash_Screen.xnsvideo_data.get(0).check_threegamemode.equals("three")){
                    openThreeGame();
                }
            }
        });
        adgifimage1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Chat_Splash_Screen.xnsvideo_data.get(0).check_evengamemode.equals("gamezop")){
                    openGamezop();
                }else if (Chat_Splash_Screen.xnsvideo_data.get(0).check_evengamemode.equals("qureka")){
                    openQureka();
                }else if (Chat_Splash_Screen.xnsvideo_data.get(0).check_evengamemode.equals("three")){
                    openThreeGame();
                }
            }
        });
        img_game8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Chat_Splash_Screen.xnsvideo_data.get(0).gamedatamode.equals("gamezop")){
                    openGamezop();
                }else if (Chat_Splash_Screen.xnsvideo_data.get(0).gamedatamode.equals("qureka")){
                    openQureka();
                }else if (Chat_Splash_Screen.xnsvideo_data.get(0).gamedatamode.equals("three")){
                    openThreeGame();
                }
            }
        });
        img_game2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Chat_Splash_Screen.xnsvideo_data.get(0).gamedatamode.equals("gamezop")){
                    openGamezop();
                }else if (Chat_Splash_Screen.xnsvideo_data.get(0).gamedatamode.equals("qureka")){
                    openQureka();
                }else if (Chat_Splash_Screen.xnsvideo_data.get(0).gamedatamode.equals("three")){
                    openThreeGame();
                }
            }
        });
        ic_templerun.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Chat_Splash_Screen.xnsvideo_data.get(0).check_threegamemode.equals("gamezop")){
                    openGamezop();
                }else if (Chat_Splash_Screen.xnsvideo_data.get(0).check_threegamemode.equals("qureka")){
                    openQureka();
                }else if (Chat_Splash_Screen.xnsvideo_data.get(0).check_threegamemode.equals("three")){
                    openThreeGame();
                }
            }
        });
        // Animations and the local ad grid come last, after every view is bound.
        startGameAnimations();
        // loadLocalAds checks the network on its own, so offline this shows a second toast after
        // the one above.
        loadLocalAds();
    }

    /**
     * Finds the game tile views and their heading. It must run after setContentView, because
     * findViewById searches the inflated chat_layout_rateexit.
     */
    private void bindGameViews()
    {
        adgif1 = findViewById(R.id.adgif1);
        adgif2 = findViewById(R.id.adgif2);
        adgifimage1 = findViewById(R.id.adgifimage1);
        ic_bubblepop = findViewById(R.id.ic_bubblepop);
        ic_candymakeup = findViewById(R.id.ic_candymakeup);
        ic_templerun = findViewById(R.id.ic_templerun);
        btngame5 = findViewById(R.id.btngame5);
        btngame6 = findViewById(R.id.btngame6);
        img_game1 = findViewById(R.id.img_game1);
        btngame12 = findViewById(R.id.btngame12);
        img_game2 = findViewById(R.id.img_game2);
        img_game3 = findViewById(R.id.img_game3);
        img_game4 = findViewById(R.id.img_game4);
        img_game5 = findViewById(R.id.img_game5);
        img_game6 = findViewById(R.id.img_game6);
        img_game7 = findViewById(R.id.img_game7);
        img_game8 = findViewById(R.id.img_game8);
        txt_rateExit = findViewById(R.id.txt_rateExit);
    }
}
