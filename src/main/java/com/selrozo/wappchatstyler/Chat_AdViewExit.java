/*
 * Runs an exit screen that fills a scroll view with ads and promo tiles and asks the user to
 * confirm leaving. Every choice comes from the first entry of the static xnsvideo_data list filled
 * by Chat_Splash_Screen: which native ad to show, which interstitial to preload for the Yes
 * button, which game tiles to show and which URL they open, and whether to list server-supplied
 * apps. The exit dialog, the interstitial close callbacks and the thank-you dialog share the
 * dialog field. The flow is: Yes shows a loaded interstitial, or else goes straight to thank-you,
 * and thank-you's OK broadcasts a close action and ends the task's activities. Two background
 * tasks talk to HOST_URL: one loads the app list when the shared cache is empty, and one reports
 * which app was tapped.
 */
package com.selrozo.wappchatstyler;

import static com.selrozo.wappchatstyler.Chat_Splash_Screen.xnsvideo_data;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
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
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeBannerAd;
import com.startapp.android.publish.ads.banner.Mrec;

import com.squareup.picasso.Picasso;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpEntity;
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
 * Activity behind the exit screen; it is built in onCreate and reacts to the back key, to taps on
 * tiles and to ad callbacks, all on the UI thread except the two AsyncTask bodies.
 */
public class Chat_AdViewExit extends AppCompatActivity {

    /**
     * The exit dialog currently shown, set by each showExitDialog call; the ad close callbacks
     * dismiss whatever this field holds at that moment, so they depend on showExitDialog having
     * run first.
     */
    public Dialog dialog;

    /**
     * Holds the list returned by Chat_Start_Activity.AdData.getExitAds; fetchAdsFromServer appends
     * to this same list, and the adapter and click handler index into it, so adapter positions and
     * list indexes match.
     */
    ArrayList<Chat_Start_Activity.AdData> arrAdData;

    /**
     * Base address for the two form POSTs, getalladsnew.php and updatedownloadcount.php, which are
     * appended to it.
     */
    public static final String HOST_URL = "http://adservice.example/prank_adservice/";

    /**
     * Last "success" value parsed by fetchAdsFromServer; it is written on the background thread
     * and is only read inside that method.
     */
    int success = 0;

    RecyclerView ad_exit_recycle_view;

    // Appnext

    BannerView bannerView_native;

    // Facebook Native
    private NativeBannerAd fb_nativeBannerAd;
    private NativeAdLayout fb_nativeAdLayout;
    private LinearLayout fb_adView;

    // Facebook Interstitial
    private InterstitialAd fb_interstitialAd;

    // AdMob Interstitial
    public com.google.android.gms.ads.InterstitialAd ad_InterstitialAd;

    /**
     * Interstitial built by setupAppnextInterstitial; it stays null unless exityesmode is
     * "appnext", and the Yes handler checks for that.
     */
    Interstitial apnxt_interstitialAd;

    Chat_TemplateView template1; // Exit AdMob Native

    /**
     * Promo views fall into three groups, and each group's visibility and click target follow one
     * config value: check_oddgamemode for ic_bubblepop, btngame5, adgifimage1, squarecard2 and
     * squarecard5; check_evengamemode for ic_candymakeup, btngame6, adgif2 and squarecard3;
     * check_threegamemode for ic_templerun, adgif1, squarecard1 and squarecard4.
     */
    GifImageView adgif1,adgif2;

    ImageView ic_bubblepop,ic_candymakeup,ic_templerun;

    ImageView btngame5,btngame6;

    ImageView adgifimage1;

    ImageView squarecard1,squarecard2,squarecard3,squarecard4,squarecard5;

    /**
     * Set to this activity in onCreate before anything calls isNetworkAvailable,
     * fetchAdsFromServer or openAppPage, all of which read it.
     */
    private Context mContext;

    /**
     * Container that receives the StartApp Mrec when startappnativemode is "start" and is hidden
     * when it is "off".
     */
    RelativeLayout exit_mainLayout;

    ScrollView scrollView;

    /**
     * Does not call super, so the back key never closes the screen by itself. Each press builds
     * and shows a new exit dialog and replaces the dialog field.
     */
    @Override
    public void onBackPressed() {

        showExitDialog();
    }

    /**
     * Order matters here: the layout is set, then mContext, then the view fields are bound, and
     * only then does config-driven setup run, because that setup touches those fields. When
     * offline, all ad and tile-visibility setup is skipped, but the click listeners and animations
     * are still attached.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.chat_layout_exitdialog);

        // isNetworkAvailable calls getSystemService on mContext. If mContext were still null, that
        // call would throw inside its try block and the check would report false, which would skip
        // every online branch below.
        mContext = this;

        scrollView = (ScrollView) findViewById(R.id.scrollView);
        // Asks the scroll view to jump to its top, so the screen opens at the native ad area
        // rather than at a restored scroll position.
        scrollView.fullScroll(ScrollView.FOCUS_UP);

        template1 = findViewById(R.id.my_template1);
        exit_mainLayout  = (RelativeLayout) findViewById(R.id.exitmainLayout);

        // Must run before the mode checks below, which call setVisibility on these fields.
        initViews();

        // The config is read only through get(0), so xnsvideo_data must already hold at least one
        // entry when this screen opens.
        if (isNetworkAvailable()) {
            // Picks one native ad source. A value other than the four listed leaves the native
            // area as the layout declares it, with nothing loaded into it.
            if (xnsvideo_data.get(0).exitnativeadmode.equals("fb")){
                setupFbNativeBanner();
            } else if (xnsvideo_data.get(0).exitnativeadmode.equals("admob")) {
                setupAdMobNativeAd();
            } else if (xnsvideo_data.get(0).exitnativeadmode.equals("appnext")){
                setupAppnextNativeBanner();
            } else if (xnsvideo_data.get(0).exitnativeadmode.equals("off")){
                findViewById(R.id.exitnativelay).setVisibility(View.GONE);
            }

            // Only preloads the interstitial here; it is shown later from the Yes button. Modes
            // other than fb, admob or appnext leave all three interstitial fields null.
            if (xnsvideo_data.get(0).exityesmode.equals("fb")){
                setupFbInterstitial();
            } else if (xnsvideo_data.get(0).exityesmode.equals("admob")) {
                setupAdMobInterstitial();
            } else if (xnsvideo_data.get(0).exityesmode.equals("appnext")){
                setupAppnextInterstitial();
            }



            // The "gamezop", "qureka" and "three" branches apply the same visibility. They differ
            // only in which URL the click handlers open later; any other value keeps the layout's
            // default visibility.
            if (xnsvideo_data.get(0).check_oddgamemode.equals("off")){
                ic_bubblepop.setVisibility(View.GONE);
                btngame5.setVisibility(View.GONE);
                adgifimage1.setVisibility(View.GONE);
                squarecard2.setVisibility(View.GONE);
                squarecard5.setVisibility(View.GONE);
            } else if (xnsvideo_data.get(0).check_oddgamemode.equals("gamezop")){
                ic_bubblepop.setVisibility(View.VISIBLE);
                btngame5.setVisibility(View.VISIBLE);
                adgifimage1.setVisibility(View.VISIBLE);
                squarecard2.setVisibility(View.VISIBLE);
                squarecard5.setVisibility(View.VISIBLE);
            } else if (xnsvideo_data.get(0).check_oddgamemode.equals("qureka")){
                ic_bubblepop.setVisibility(View.VISIBLE);
                btngame5.setVisibility(View.VISIBLE);
                adgifimage1.setVisibility(View.VISIBLE);
                squarecard2.setVisibility(View.VISIBLE);
                squarecard5.setVisibility(View.VISIBLE);
            } else if (xnsvideo_data.get(0).check_oddgamemode.equals("three")){
                ic_bubblepop.setVisibility(View.VISIBLE);
                btngame5.setVisibility(View.VISIBLE);
                adgifimage1.setVisibility(View.VISIBLE);
                squarecard2.setVisibility(View.VISIBLE);
                squarecard5.setVisibility(View.VISIBLE);
            }

            // Same scheme for the even group: "off" hides it, and the three game modes show it.
            if (xnsvideo_data.get(0).check_evengamemode.equals("off")){
                ic_candymakeup.setVisibility(View.GONE);
                btngame6.setVisibility(View.GONE);
                adgif2.setVisibility(View.GONE);
                squarecard3.setVisibility(View.GONE);
            } else if (xnsvideo_data.get(0).check_evengamemode.equals("gamezop")){
                ic_candymakeup.setVisibility(View.VISIBLE);
                btngame6.setVisibility(View.VISIBLE);
                adgif2.setVisibility(View.VISIBLE);
                squarecard3.setVisibility(View.VISIBLE);
            } else if (xnsvideo_data.get(0).check_evengamemode.equals("qureka")){
                ic_candymakeup.setVisibility(View.VISIBLE);
                btngame6.setVisibility(View.VISIBLE);
                adgif2.setVisibility(View.VISIBLE);
                squarecard3.setVisibility(View.VISIBLE);
            } else if (xnsvideo_data.get(0).check_evengamemode.equals("three")){
                ic_candymakeup.setVisibility(View.VISIBLE);
                btngame6.setVisibility(View.VISIBLE);
                adgif2.setVisibility(View.VISIBLE);
                squarecard3.setVisibility(View.VISIBLE);
            }


            // Same scheme for the third group, which drives ic_templerun, adgif1 and
            // squarecard1/squarecard4.
            if (xnsvideo_data.get(0).check_threegamemode.equals("off")){
                ic_templerun.setVisibility(View.GONE);
                adgif1.setVisibility(View.GONE);
                squarecard1.setVisibility(View.GONE);
                squarecard4.setVisibility(View.GONE);
            } else if (xnsvideo_data.get(0).check_threegamemode.equals("gamezop")){
                ic_templerun.setVisibility(View.VISIBLE);
                adgif1.setVisibility(View.VISIBLE);
                squarecard1.setVisibility(View.VISIBLE);
                squarecard4.setVisibility(View.VISIBLE);
            } else if (xnsvideo_data.get(0).check_threegamemode.equals("qureka")){
                ic_templerun.setVisibility(View.VISIBLE);
                adgif1.setVisibility(View.VISIBLE);
                squarecard1.setVisibility(View.VISIBLE);
                squarecard4.setVisibility(View.VISIBLE);
            } else if (xnsvideo_data.get(0).check_threegamemode.equals("three")){
                ic_templerun.setVisibility(View.VISIBLE);
                adgif1.setVisibility(View.VISIBLE);
                squarecard1.setVisibility(View.VISIBLE);
                squarecard4.setVisibility(View.VISIBLE);
            }

            if (xnsvideo_data.get(0).startappnativemode.equals("start")){
                exit_mainLayout.setVisibility(View.VISIBLE);
                // The Mrec view is created in code and added with WRAP_CONTENT size, centred
                // horizontally and pinned to the top of exit_mainLayout.
                Mrec mrecAd = new Mrec(this);
                RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                lp.addRule(RelativeLayout.CENTER_HORIZONTAL);
                lp.addRule(RelativeLayout.ALIGN_PARENT_TOP);

                exit_mainLayout.addView(mrecAd, lp);
            }else if (xnsvideo_data.get(0).startappnativemode.equals("off")){
                exit_mainLayout.setVisibility(View.GONE);
            }

        } else {
            // Offline case: only the toast is shown, so native ads, interstitials and the Mrec are
            // never set up for this activity instance. The Yes button then falls through to its
            // own offline toast.
            Toast.makeText(this, "Connect Internet", Toast.LENGTH_SHORT).show();
        }


        // Has its own connectivity check, so an offline start shows a second toast here.
        loadLocalAdsIfEnabled();

        // Runs whether or not the network is up, so the icons fade in even when their visibility
        // was never set from config.
        animateGameIcons();

        // Every tile listener below uses the same dispatch and reads the mode when the tap
        // happens, not in onCreate. "off" or an unknown value makes the tap do nothing. Each tile
        // reads the mode of its own group, listed at the view fields.
        ic_bubblepop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (xnsvideo_data.get(0).check_oddgamemode.equals("gamezop")){
                    openGamezop();
                } else if (xnsvideo_data.get(0).check_oddgamemode.equals("qureka")){
                    openQureka();
                } else if (xnsvideo_data.get(0).check_oddgamemode.equals("three")){
                    openThreeGame();
                }
            }
        });

        // Same odd-group dispatch as ic_bubblepop.
        btngame5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (xnsvideo_data.get(0).check_oddgamemode.equals("gamezop")){
                    openGamezop();
                } else if (xnsvideo_data.get(0).check_oddgamemode.equals("qureka")){
                    openQureka();
                } else if (xnsvideo_data.get(0).check_oddgamemode.equals("three")){
                    openThreeGame();
                }
            }
        });

        // First of the even-group listeners, keyed on check_evengamemode.
        ic_candymakeup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (xnsvideo_data.get(0).check_evengamemode.equals("gamezop")){
                    openGamezop();
                } else if (xnsvideo_data.get(0).check_evengamemode.equals("qureka")){
                    openQureka();
                } else if (xnsvideo_data.get(0).check_evengamemode.equals("three")){
                    openThreeGame();
                }
            }
        });

        btngame6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (xnsvideo_data.get(0).check_evengamemode.equals("gamezop")){
                    openGamezop();
                } else if (xnsvideo_data.get(0).check_evengamemode.equals("qureka")){
                    openQureka();
                } else if (xnsvideo_data.get(0).check_evengamemode.equals("three")){
                    openThreeGame();
                }
            }
        });

        // First of the third-group listeners, keyed on check_threegamemode.
        ic_templerun.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (xnsvideo_data.get(0).check_threegamemode.equals("gamezop")){
                    openGamezop();
                } else if (xnsvideo_data.get(0).check_threegamemode.equals("qureka")){
                    openQureka();
                } else if (xnsvideo_data.get(0).check_threegamemode.equals("three")){
                    openThreeGame();
                }
            }
        });

        adgifimage1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (xnsvideo_data.get(0).check_oddgamemode.equals("gamezop")){
                    openGamezop();
                } else if (xnsvideo_data.get(0).check_oddgamemode.equals("qureka")){
                    openQureka();
                } else if (xnsvideo_data.get(0).check_oddgamemode.equals("three")){
                    openThreeGame();
                }
            }
        });

        squarecard2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (xnsvideo_data.get(0).check_oddgamemode.equals("gamezop")){
                    openGamezop();
                } else if (xnsvideo_data.get(0).check_oddgamemode.equals("qureka")){
                    openQureka();
                } else if (xnsvideo_data.get(0).check_oddgamemode.equals("three")){
                    openThreeGame();
                }
            }
        });

        squarecard5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (xnsvideo_data.get(0).check_oddgamemode.equals("gamezop")){
                    openGamezop();
                } else if (xnsvideo_data.get(0).check_oddgamemode.equals("qureka")){
                    openQureka();
                } else if (xnsvideo_data.get(0).check_oddgamemode.equals("three")){
                    openThreeGame();
                }
            }
        });

        adgif2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (xnsvideo_data.get(0).check_evengamemode.equals("gamezop")){
                    openGamezop();
                } else if (xnsvideo_data.get(0).check_evengamemode.equals("qureka")){
                    openQureka();
                } else if (xnsvideo_data.get(0).check_evengamemode.equals("three")){
                    openThreeGame();
                }
            }
        });

        squarecard3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (xnsvideo_data.get(0).check_evengamemode.equals("gamezop")){
                    openGamezop();
                } else if (xnsvideo_data.get(0).check_evengamemode.equals("qureka")){
                    openQureka();
                } else if (xnsvideo_data.get(0).check_evengamemode.equals("three")){
                    openThreeGame();
                }
            }
        });

        adgif1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (xnsvideo_data.get(0).check_threegamemode.equals("gamezop")){
                    openGamezop();
                } else if (xnsvideo_data.get(0).check_threegamemode.equals("qureka")){
                    openQureka();
                } else if (xnsvideo_data.get(0).check_threegamemode.equals("three")){
                    openThreeGame();
                }
            }
        });

        squarecard1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (xnsvideo_data.get(0).check_threegamemode.equals("gamezop")){
                    openGamezop();
                } else if (xnsvideo_data.get(0).check_threegamemode.equals("qureka")){
                    openQureka();
                } else if (xnsvideo_data.get(0).check_threegamemode.equals("three")){
                    openThreeGame();
                }
            }
        });

        squarecard4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (xnsvideo_data.get(0).check_threegamemode.equals("gamezop")){
                    openGamezop();
                } else if (xnsvideo_data.get(0).check_threegamemode.equals("qureka")){
                    openQureka();
                } else if (xnsvideo_data.get(0).check_threegamemode.equals("three")){
                    openThreeGame();
                }
            }
        });

    }

    /**
     * Uses the cached exit-ad list if it already has entries. Otherwise it fetches from the server
     * first, and the fetch task then calls showLocalAds. Nothing happens when check_localad is
     * false.
     */
    private void loadLocalAdsIfEnabled() {
        if (isNetworkAvailable()) {
            if (xnsvideo_data.get(0).check_localad) {
                arrAdData = Chat_Start_Activity.AdData.getExitAds();

                // A non-empty cache means the server is not asked again while that cache lasts.
                if (arrAdData.size() > 0) {
                    showLocalAds();
                } else {
                    // Runs the network fetch off the UI thread; the list is not shown until
                    // onPostExecute.
                    new FetchAdsTask().execute();
                }
            }
        } else {
            Toast.makeText(this, "Coonect Internet", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Re-reads the shared list instead of trusting arrAdData, so it shows whatever the fetch
     * stored through setExitAds. If the list is still empty, for example after a failed fetch, it
     * calls onNoLocalAdsAvailable and the recycler is left unset.
     */
    private void showLocalAds() {


        arrAdData = Chat_Start_Activity.AdData.getExitAds();

        boolean isAvailable = arrAdData.size() > 0;

        if (isAvailable) {


            ad_exit_recycle_view = (RecyclerView) findViewById(R.id.localad_exit_recycleview);
            ad_exit_recycle_view.setHasFixedSize(true);
            // Freezes the RecyclerView's own layout and scrolling; the outer ScrollView does the
            // scrolling for this screen.
            ad_exit_recycle_view.setLayoutFrozen(true);


            // Three columns laid out top to bottom, so for example 7 ads make rows of 3, 3 and 1.
            GridLayoutManager mLayoutManager = new GridLayoutManager(this, 3);
            mLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
            ad_exit_recycle_view.setLayoutManager(mLayoutManager);


            LocalAdAdapter myAdapter = new LocalAdAdapter(this, arrAdData);
            ad_exit_recycle_view.setAdapter(myAdapter);


            // Item taps go through RecyclerClickSupport; no click listener is set on the item
            // views by the adapter.
            RecyclerClickSupport.attachTo(ad_exit_recycle_view).setOnItemClickListener(new RecyclerClickSupport.OnItemClickListener() {
                @Override
                public void onItemClicked(RecyclerView recyclerView, int position, View v) {
                    // position indexes arrAdData, the same list instance handed to the adapter
                    // just above, so the tapped tile and the opened package match. appName is
                    // passed but openAppPage does not use it.
                    openAppPage(arrAdData.get(position).getAppName(), arrAdData.get(position).getPackageName());
                }
            });

        } else {
            onNoLocalAdsAvailable();
        }
    }

    /**
     * Empty hook called when no exit ads exist after the cache check or fetch, so the grid simply
     * stays empty.
     */
    private void onNoLocalAdsAvailable() {
    }

    /**
     * Calls fetchAdsFromServer on a worker thread, then showLocalAds on the UI thread once it
     * returns, whether or not the fetch succeeded.
     */
    private class FetchAdsTask extends AsyncTask<Void, Void, Void> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... params) {
            fetchAdsFromServer();
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);

            showLocalAds();
        }
    }

    /**
     * Binds each AdData to a grid cell built from chat_adview_listitem_exit. The list is held by
     * reference, so later changes to it need a notify call to appear.
     */
    public class LocalAdAdapter extends RecyclerView.Adapter<AdViewHolder> {
        int layoutResourceId;
        Context context;
        /**
         * This default list is replaced by the constructor argument, so the adapter always reads
         * the caller's list.
         */
        ArrayList<Chat_Start_Activity.AdData> data = new ArrayList<Chat_Start_Activity.AdData>();


        public LocalAdAdapter(Context context, ArrayList<Chat_Start_Activity.AdData> data) {
            this.data = data;
            this.context = context;
        }

        @Override
        public int getItemCount() {
            return data.size();
        }

        @Override
        public void onBindViewHolder(AdViewHolder holder, int position) {
            final Chat_Start_Activity.AdData item = data.get(position);

            // Picasso loads the icon URL asynchronously into the holder's image view, so a cell
            // may show its name before its icon.
            Picasso.with(Chat_AdViewExit.this).load(item.getIcon()).into(holder.appicon);
            holder.appname.setText(item.getAppName());
            // setTextSize(float) uses sp, so every app name is drawn at 12sp regardless of the
            // layout's value.
            holder.appname.setTextSize(12);
        }

        @Override
        public AdViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // attachToRoot is false because the RecyclerView adds the returned view itself.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.chat_adview_listitem_exit, parent, false);
            return new AdViewHolder(view);
        }
    }

    /**
     * Runs on the FetchAdsTask worker thread. It POSTs this app's package name and expects JSON
     * shaped like {"success":1,"data":[{"app_name":..,"package_name":..,"app_icon":..}]}. For each
     * data element it appends one AdData to arrAdData and stores the list back through setExitAds.
     * Protocol, I/O and JSON errors are caught silently, so items parsed before a failure remain
     * in the list.
     */
    private void fetchAdsFromServer() {

        HttpClient httpclient = new DefaultHttpClient();
        HttpPost httppost = new HttpPost(HOST_URL + "getalladsnew.php");

        try {
            List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(3);

            // The package name is the only form field; the server picks the ads from it.
            nameValuePairs.add(new BasicNameValuePair("packagename", mContext.getPackageName()));

            httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs));

            HttpResponse response = httpclient.execute(httppost);

            HttpEntity httpEntity = response.getEntity();

            String result = EntityUtils.toString(httpEntity);
            // The raw response body is logged at info level before parsing.
            Log.i("Response : ", "" + result);

            JSONObject jObject = new JSONObject(result);

            // getInt throws JSONException when "success" is missing or not numeric; that lands in
            // the empty catch below and leaves the list unchanged.
            success = jObject.getInt("success");


            // Any success value other than 1 adds nothing, and showLocalAds then finds an empty
            // list.
            if (success == 1) {
                JSONArray arrData = jObject.getJSONArray("data");
                for (int i = 0; i < arrData.length(); i++) {
                    JSONObject oneObject = arrData.getJSONObject(i);
                    // Pulling items from the array
                    String appName = oneObject.getString("app_name");
                    String packageName = oneObject.getString("package_name");
                    String iconurl = oneObject.getString("app_icon");

                    Chat_Start_Activity.AdData item = new Chat_Start_Activity.AdData();
                    item.setAppName(appName);
                    item.setPackageName(packageName);
                    item.setIcon(iconurl);
                    // arrAdData was obtained from getExitAds in loadLocalAdsIfEnabled before this
                    // task started, so the items are appended to that list.
                    arrAdData.add(item);
                    // setExitAds runs after each item, so the stored list is kept current even if
                    // a later element fails to parse.
                    Chat_Start_Activity.AdData.setExitAds(arrAdData);
                }
            }
        } catch (ClientProtocolException e) {
        } catch (IOException e) {
        } catch (JSONException e) {
        }
    }

    /**
     * Reports the click in the background first, then opens the store page. The report is not
     * awaited, so a failed report never blocks navigation.
     */
    private void openAppPage(String appName, String packagename){
        new UpdateDownloadTask().execute(packagename);
        try{
            // Tries the market scheme first, which only resolves when an app on the device handles
            // it.
            mContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id="+packagename)));
        }catch (ActivityNotFoundException anfe) {
            mContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id="+packagename)));
        }
    }

    /**
     * Sends the click report on a worker thread; params[0] is the tapped package name, and no
     * result is passed back.
     */
    private class UpdateDownloadTask extends AsyncTask<String, Void, Void> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(String... params) {
            updateDownloadCount(params[0]);
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
        }
    }

    /**
     * POSTs three form fields: this app's package, the clicked package and a fixed adtype of "2".
     * The response is only logged. Protocol and I/O errors are swallowed, so a failed report has
     * no visible effect.
     */
    private void updateDownloadCount(String clickedpackagename) {
        HttpClient httpclient = new DefaultHttpClient();
        HttpPost httppost = new HttpPost(HOST_URL + "updatedownloadcount.php");

        try {
            List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();

            nameValuePairs.add(new BasicNameValuePair("frompackagename", mContext.getPackageName()));
            nameValuePairs.add(new BasicNameValuePair("clickedpackagename", clickedpackagename));
            nameValuePairs.add(new BasicNameValuePair("adtype", "2"));

            httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs));

            HttpResponse response = httpclient.execute(httppost);

            HttpEntity httpEntity = response.getEntity();

            String result = EntityUtils.toString(httpEntity);
            Log.i("Response : ", "" + result);
        } catch (ClientProtocolException e) {
        } catch (IOException e) {
        }
    }


    /* Show Dialog Box On YesBtn Clicked */

    public void showThankYouDialog() {

        // A local Dialog, separate from the dialog field, so ad callbacks that dismiss the exit
        // dialog do not close this one.
        final Dialog dialog = new Dialog(Chat_AdViewExit.this);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.setContentView(R.layout.chat_activity_thankyou);
        // Not cancelable, so back or an outside tap cannot close it; OK is the only way out.
        dialog.setCancelable(false);
        final Button ok = (Button) dialog.findViewById(R.id.ok);
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // Sends an "ACTION_CLOSE" broadcast for any receivers registered for it, then
                // finishAffinity ends this activity and those below it in the task that share its
                // affinity.
                Intent intent = new Intent("ACTION_CLOSE");
                sendBroadcast(intent);
                finishAffinity();
            }
        });
        dialog.show();
    }

    /* Show Exit Dialog Box AdMob Interstitial Or Not On YesBtn*/

    public void showExitDialog() {


        // Replaces the dialog field on every call. The interstitial close callbacks dismiss this
        // field, so they dismiss the most recent exit dialog.
        dialog = new Dialog(Chat_AdViewExit.this);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.setContentView(R.layout.snaptube_layout_exitdialog);
        // Non-cancelable: the user must pick Yes or No.
        dialog.setCancelable(false);
        Button btnYes = (Button) dialog.findViewById(R.id.btnyes);
        Button btnNo = (Button) dialog.findViewById(R.id.btnno);
        // The dialog is shown before the listeners are attached; both are set in this same
        // UI-thread call, so no tap can arrive in between.
        dialog.show();

        btnYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {

                // Yes path: if the chosen interstitial is loaded, only the ad is shown and the
                // exit dialog stays open underneath. That ad's close callback later shows
                // thank-you and dismisses the exit dialog. With no ad ready, thank-you appears at
                // once. An unknown exityesmode makes Yes do nothing.
                if (isNetworkAvailable()) {
                    if (xnsvideo_data.get(0).exityesmode.equals("admob")) {
                        // With ADMOB_FETCH_IDS false, setupAdMobInterstitial never loads an ad, so
                        // the code goes straight to thank-you without checking the ad object.
                        if (AdConfig.ADMOB_FETCH_IDS) {
                            if (ad_InterstitialAd != null && ad_InterstitialAd.isLoaded()) {
                                ad_InterstitialAd.show();
                            } else {
                                showThankYouDialog();
                                dialog.dismiss();
                            }
                        } else {
                            showThankYouDialog();
                            dialog.dismiss();
                        }
                    } else if (xnsvideo_data.get(0).exityesmode.equals("fb")) {
                        if (fb_interstitialAd != null && fb_interstitialAd.isAdLoaded()) {
                            fb_interstitialAd.show();
                        } else {
                            showThankYouDialog();
                            dialog.dismiss();
                        }
                    } else if (xnsvideo_data.get(0).exityesmode.equals("appnext")) {
                        if (apnxt_interstitialAd != null && apnxt_interstitialAd.isAdLoaded()) {
                            apnxt_interstitialAd.showAd();
                        } else {
                            showThankYouDialog();
                            dialog.dismiss();
                        }
                    }  else if (xnsvideo_data.get(0).exityesmode.equals("off")) {
                        showThankYouDialog();
                        dialog.dismiss();
                    }
                } else {
                    // Offline: the exit dialog stays open and no ad or thank-you is shown.
                    Toast.makeText(getApplicationContext(), "Connect Internet", Toast.LENGTH_LONG).show();
                }

            }
        });

        // No returns to Chat_Start_Activity. FLAG_ACTIVITY_CLEAR_TOP finishes activities above an
        // existing instance of it in this task, including this exit screen when it sits above that
        // instance.
        btnNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                Intent i = new Intent(mContext, Chat_Start_Activity.class);
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(i);
                dialog.dismiss();
            }
        });
    }

    /**
     * The ad object is always created, but a unit id, listener and load request are applied only
     * when both isActive_adMob and ADMOB_FETCH_IDS are true. Otherwise isLoaded stays false and
     * Yes goes to thank-you. Any exception during setup is swallowed.
     */
    public void setupAdMobInterstitial() {

        ad_InterstitialAd = new com.google.android.gms.ads.InterstitialAd(this);

        if (AdConfig.isActive_adMob) {
            try {
                if (AdConfig.ADMOB_FETCH_IDS) {
                    ad_InterstitialAd.setAdUnitId(AdConfig.ADMOB_INTER_AD);
                    ad_InterstitialAd.setAdListener(new com.google.android.gms.ads.AdListener() {

                        @Override
                        public void onAdClosed() {
                            // Either value of check_localad leads to the same steps: thank-you
                            // dialog, then dismissal of the current exit dialog.
                            if (Chat_Splash_Screen.xnsvideo_data.get(0).check_localad) {
                                showThankYouDialog();
                                dialog.dismiss();
                            } else {
                                showThankYouDialog();
                                dialog.dismiss();
                            }

                            // Requests a new ad after each close, so a later exit dialog from the
                            // back key can show one again.
                            loadAdMobInterstitial();
                        }

                        @Override
                        public void onAdLoaded() {
                        }

                    });
                    // First load; it must come after setAdUnitId, because loadAd needs the unit
                    // id.
                    loadAdMobInterstitial();
                }

            } catch (Exception e) {
            }
        }
    }

    /**
     * Reloads into the existing ad_InterstitialAd, so setupAdMobInterstitial must have created it
     * and set its unit id first.
     */
    private void loadAdMobInterstitial() {

        // The request carries a test-device entry taken from a fixed string; that string does not
        // come from config.
        com.google.android.gms.ads.AdRequest interstitialAdRequest = new com.google.android.gms.ads.AdRequest.Builder().addTestDevice("SEE_YOUR_LOGCAT_TO_GET_YOUR_DEVICE_ID").build();

        ad_InterstitialAd.loadAd(interstitialAdRequest);

    }


    /**
     * Placement id comes from the fb_exityesinter config value. Only the dismiss callback does
     * work; load errors are ignored, and isAdLoaded then stays false, which sends Yes to
     * thank-you.
     */
    public void setupFbInterstitial() {

        fb_interstitialAd = new InterstitialAd(this, Chat_Splash_Screen.xnsvideo_data.get(0).fb_exityesinter);

        try {
            fb_interstitialAd.setAdListener(new InterstitialAdListener() {

                @SuppressLint("WrongConstant")
                @Override
                public void onError(Ad ad, AdError adError) {
                }

                @Override
                public void onAdLoaded(Ad ad) {
                }

                @Override
                public void onAdClicked(Ad ad) {
                }

                @Override
                public void onLoggingImpression(Ad ad) {
                }

                @Override
                public void onInterstitialDisplayed(Ad ad) {
                }

                @Override
                public void onInterstitialDismissed(Ad ad) {

                    if (Chat_Splash_Screen.xnsvideo_data.get(0).check_localad) {
                        showThankYouDialog();
                        dialog.dismiss();
                    } else {
                        showThankYouDialog();
                        dialog.dismiss();
                    }

                    // Starts loading a fresh ad once the shown one is dismissed, because a shown
                    // interstitial cannot be shown again.
                    fb_interstitialAd.loadAd();

                }
            });

            // load the ad
            fb_interstitialAd.loadAd();

        } catch (Exception e) {

        }
    }

    /**
     * Reuses the fb_exityesinter config value as the placement id. loadAd starts before the
     * callbacks are set; the close callback only matters once Yes shows the ad. Load errors are
     * ignored, so Yes falls back to thank-you.
     */
    public void setupAppnextInterstitial() {

        apnxt_interstitialAd = new Interstitial(this, Chat_Splash_Screen.xnsvideo_data.get(0).fb_exityesinter);

        apnxt_interstitialAd.loadAd();

        apnxt_interstitialAd.setOnAdClosedCallback(new OnAdClosed() {
            @Override
            public void onAdClosed() {
                showThankYouDialog();
                dialog.dismiss();
            }
        });

        apnxt_interstitialAd.setOnAdErrorCallback(new OnAdError() {
            @SuppressLint("WrongConstant")
            @Override
            public void adError(String error) {

            }
        });

    }

    // Facebook Native
    public void setupFbNativeBanner() {

        // Placement id comes from fb_exitnativead. The listener renders the ad only when it loads;
        // errors leave the container empty.
        fb_nativeBannerAd = new NativeBannerAd(this, Chat_Splash_Screen.xnsvideo_data.get(0).fb_exitnativead);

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
                if (fb_nativeBannerAd != null && fb_nativeBannerAd == ad) {
                    showFbNativeBanner(fb_nativeBannerAd);
                }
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

        fb_nativeBannerAd.loadAd(
                fb_nativeBannerAd.buildLoadAdConfig()
                        .withAdListener(nativeAdListener)
                        .build());

    }

    /**
     * Builds the native banner UI inside native_banner_ad_container from chat_fb_nativebanner,
     * fills it from the ad's metadata and registers it for clicks and impressions.
     */
    private void showFbNativeBanner(NativeBannerAd ad) {

        // Clears any earlier view registration for this ad before registerViewForInteraction binds
        // it to new views.
        ad.unregisterView();

        fb_nativeAdLayout = findViewById(R.id.native_banner_ad_container);
        LayoutInflater inflater = LayoutInflater.from(this);
        // Inflated with attachToRoot false and then added explicitly, so fb_adView holds the
        // inflated LinearLayout itself rather than its parent.
        fb_adView = (LinearLayout) inflater.inflate(R.layout.chat_fb_nativebanner, fb_nativeAdLayout, false);
        fb_nativeAdLayout.addView(fb_adView);

        RelativeLayout adChoicesContainer = fb_adView.findViewById(R.id.ad_choices_container1);
        // The AdOptionsView goes into a cleared choices container at index 0, so repeated
        // rendering does not stack several copies.
        AdOptionsView adOptionsView = new AdOptionsView(this, ad, fb_nativeAdLayout);
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);

        // Create native UI using the ad metadata.
        TextView nativeAdTitle = fb_adView.findViewById(R.id.native_ad_title);
        TextView nativeAdSocialContext = fb_adView.findViewById(R.id.native_ad_social_context);
        TextView sponsoredLabel = fb_adView.findViewById(R.id.native_ad_sponsored_label);
        MediaView nativeAdIconView = fb_adView.findViewById(R.id.native_icon_view);
        Button nativeAdCallToAction = fb_adView.findViewById(R.id.native_ad_call_to_action);

        // Set the Text.
        nativeAdCallToAction.setText(ad.getAdCallToAction());
        // INVISIBLE rather than GONE keeps the button's space, so the layout does not shift when
        // an ad has no call to action.
        nativeAdCallToAction.setVisibility(ad.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdTitle.setText(ad.getAdvertiserName());
        nativeAdSocialContext.setText(ad.getAdSocialContext());
        sponsoredLabel.setText(ad.getSponsoredTranslation());

        // You can use the following to specify the clickable areas.
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);

        // The icon MediaView is registered as the ad icon. Only the title and the call-to-action
        // button are made clickable; the social context and sponsored label are not.
        ad.registerViewForInteraction(
                fb_adView,
                nativeAdIconView,
                clickableViews);
    }

    /**
     * Loads an Appnext banner into the layout's bannernative view, using the fb_exitnativead
     * config value as its placement id. Any exception is swallowed, leaving the view as laid out.
     */
    public void setupAppnextNativeBanner() {

        try {
            bannerView_native = (BannerView) findViewById(R.id.bannernative);
            bannerView_native.setPlacementId(Chat_Splash_Screen.xnsvideo_data.get(0).fb_exitnativead);
            BannerAdRequest bar = new BannerAdRequest();
            bannerView_native.loadAd(bar);

            // The view is made visible right after loadAd is called, before the ad arrives, so its
            // space is taken even if loading fails.
            bannerView_native.setVisibility(View.VISIBLE);

            bannerView_native.setBannerListener(new BannerListener() {
                @Override
                public final void onError(AppnextError p0) {
                    super.onError(p0);

                }
            });
        } catch (Exception e) {

        }

    }

    /**
     * The fadein animation goes only to the three ic_ icons and the two btngame views; the gif,
     * adgifimage1 and squarecard views get none.
     */
    public void animateGameIcons(){
        // One Animation instance is shared by all five views, so they fade in together on one
        // timeline.
        Animation animFadein = AnimationUtils.loadAnimation(this,
                R.anim.fadein);
        ic_bubblepop.setAnimation(animFadein);
        ic_candymakeup.setAnimation(animFadein);
        ic_templerun.setAnimation(animFadein);
        btngame5.setAnimation(animFadein);
        btngame6.setAnimation(animFadein);
    }

    /**
     * Loads an AdMob unified native ad with the ADMOB_NATIVE_AD unit id. This path does not check
     * isActive_adMob or ADMOB_FETCH_IDS. template1 is shown only when an ad arrives; on failure it
     * keeps its layout visibility.
     */
    public void setupAdMobNativeAd() {

        com.google.android.gms.ads.AdLoader.Builder builder = new com.google.android.gms.ads.AdLoader.Builder(this, AdConfig.ADMOB_NATIVE_AD);
        builder.forUnifiedNativeAd(
                new com.google.android.gms.ads.formats.UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {

                    @Override
                    @SuppressLint("NewApi")
                    public void onUnifiedNativeAdLoaded(com.google.android.gms.ads.formats.UnifiedNativeAd unifiedNativeAd) {

                        template1.setVisibility(View.VISIBLE);
                        // A StyleBuilder with nothing set produces the template's default look.
                        AdStyle styles = new AdStyle.StyleBuilder().build();
                        template1.setStyles(styles);
                        template1.setNativeAd(unifiedNativeAd);
                    }
                });

        com.google.android.gms.ads.AdRequest adRequest = new com.google.android.gms.ads.AdRequest.Builder().build();

        builder.build().loadAd(adRequest);
    }

    /**
     * Opens qureka_url with a hand-built Custom Tabs intent, aimed at the com.android.chrome
     * package and passed no start options. openGamezop and openThreeGame repeat this and differ
     * only in the URL field they read.
     */
    public void openQureka(){
        String link = xnsvideo_data.get(0).qureka_url;
        CustomTabIntent customTabsIntent;

        Intent intent = new Intent(Intent.ACTION_VIEW);
        Bundle b = new Bundle();
        // Putting the SESSION key, even with a null binder, marks this plain ACTION_VIEW intent as
        // a Custom Tabs request for browsers that support it.
        b.putBinder("android.support.customtabs.extra.SESSION", null);
        intent.putExtras(b);
        // The toolbar colour is read from this app's colorPrimary resource.
        intent.putExtra("android.support.customtabs.extra.TOOLBAR_COLOR", ContextCompat.getColor(this, R.color.colorPrimary));
        intent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
        customTabsIntent = new CustomTabIntent(intent,
                null);

        customTabsIntent.intent.setPackage("com.android.chrome");
        customTabsIntent.intent
                .setData(Uri.parse(link));
        ContextCompat.startActivity(Chat_AdViewExit.this,
                customTabsIntent.intent, customTabsIntent.options);

    }

    /**
     * Same Custom Tabs launch as openQureka, using gamezop_url.
     */
    public void openGamezop(){
        String link = xnsvideo_data.get(0).gamezop_url;
        CustomTabIntent customTabsIntent;

        Intent intent = new Intent(Intent.ACTION_VIEW);
        Bundle b = new Bundle();
        b.putBinder("android.support.customtabs.extra.SESSION", null);
        intent.putExtras(b);
        intent.putExtra("android.support.customtabs.extra.TOOLBAR_COLOR", ContextCompat.getColor(this, R.color.colorPrimary));
        intent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
        customTabsIntent = new CustomTabIntent(intent,
                null);

        customTabsIntent.intent.setPackage("com.android.chrome");
        customTabsIntent.intent
                .setData(Uri.parse(link));
        ContextCompat.startActivity(Chat_AdViewExit.this,
                customTabsIntent.intent, customTabsIntent.options);

    }

    /**
     * Same Custom Tabs launch as openQureka, using three_url.
     */
    public void openThreeGame(){
        String link = xnsvideo_data.get(0).three_url;
        CustomTabIntent customTabsIntent;

        Intent intent = new Intent(Intent.ACTION_VIEW);
        Bundle b = new Bundle();
        b.putBinder("android.support.customtabs.extra.SESSION", null);
        intent.putExtras(b);
        intent.putExtra("android.support.customtabs.extra.TOOLBAR_COLOR", ContextCompat.getColor(this, R.color.colorPrimary));
        intent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
        customTabsIntent = new CustomTabIntent(intent,
                null);

        customTabsIntent.intent.setPackage("com.android.chrome");
        customTabsIntent.intent
                .setData(Uri.parse(link));
        ContextCompat.startActivity(Chat_AdViewExit.this,
                customTabsIntent.intent, customTabsIntent.options);

    }

    /**
     * Reports true only when an active network exists and is both available and connected. It
     * returns false when there is no active network, and also when anything in the check throws,
     * such as a null mContext.
     */
    public boolean isNetworkAvailable() {
        NetworkInfo mNetworkInfo = null;
        boolean isNetworkAvailable = false;
        try {
            ConnectivityManager mConnectivityManager = (ConnectivityManager) mContext
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            mNetworkInfo = mConnectivityManager.getActiveNetworkInfo();
            if (mNetworkInfo != null && mNetworkInfo.isAvailable()
                    && mNetworkInfo.isConnected()) {
                isNetworkAvailable = true;
            } else {
                isNetworkAvailable = false;
            }
        } catch (Exception mException) {

            // Logs the exception message before the method falls through with the default false.
            Log.e("Connectivity Exception", mException.getMessage());
        }
        return isNetworkAvailable;

    }

    /**
     * Binds the promo view fields from the exitdialog layout. onCreate calls this before setting
     * visibility, attaching listeners or animating, all of which dereference these fields.
     */
    private void initViews() {

        adgif1  = (GifImageView) findViewById(R.id.adgif1);
        adgif2  = (GifImageView) findViewById(R.id.adgif2);

        squarecard1 = (ImageView) findViewById(R.id.squarecard1);
        squarecard2 = (ImageView) findViewById(R.id.squarecard2);
        squarecard3 = (ImageView) findViewById(R.id.squarecard3);
        squarecard4 = (ImageView) findViewById(R.id.squarecard4);
        squarecard5 = (ImageView) findViewById(R.id.squarecard5);


        adgifimage1 = (ImageView) findViewById(R.id.adgifimage1);

        ic_bubblepop = (ImageView) findViewById(R.id.ic_bubblepop);
        ic_candymakeup = (ImageView) findViewById(R.id.ic_candymakeup);
        ic_templerun = (ImageView) findViewById(R.id.ic_templerun);

        btngame5 = (ImageView) findViewById(R.id.btngame5);
        btngame6 = (ImageView) findViewById(R.id.btngame6);
    }



}
