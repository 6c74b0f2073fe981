/*
 * Hosts the screen where the user grants the overlay permission and this app's accessibility
 * service, starts CS_FloatingService and picks a text style whose preview is saved to the
 * "BubbleChat" preferences. onCreate wires the views and reads the first entry of xnsvideo_data to
 * decide which ad provider fills each slot. It then starts a timer thread that later opens
 * Chat_LoadImageActivity. The two permission switches launch system settings screens with request
 * codes 8 and 2, and onActivityResult re-checks each grant and updates the switches, rows and help
 * text. The style picker builds previews by mapping each ASCII letter to a fixed-width chunk of a
 * style string, and state shared across calls includes the static canDrawOverlays flag, the static
 * bubbleStyle, the cached stylers list and the timer thread.
 */
package com.selrozo.wappchatstyler;

import android.accessibilityservice.AccessibilityServiceInfo;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.accessibility.AccessibilityManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.appnext.banners.BannerAdRequest;
import com.appnext.banners.BannerListener;
import com.appnext.banners.BannerView;
import com.appnext.base.Appnext;
import com.appnext.core.AppnextAdCreativeType;
import com.appnext.core.AppnextError;
import com.appnext.nativeads.MediaView;
import com.appnext.nativeads.NativeAdRequest;
import com.appnext.nativeads.NativeAdView;
import com.facebook.ads.Ad;
import com.facebook.ads.AdChoicesView;
import com.facebook.ads.AdError;
import com.facebook.ads.AdIconView;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.startapp.android.publish.ads.banner.Mrec;
import com.selrozo.wappchatstyler.adapters.StyleAdapter;
import com.selrozo.wappchatstyler.model.StyleItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Most view fields are looked up in onCreate from cs_activity_bubble, so methods that touch them
 * assume onCreate has already run. The ad loaders also read the first entry of xnsvideo_data for
 * placement ids and mode strings.
 */
public class CS_BubbleActivity extends AppCompatActivity {
    /**
     * Request code for the overlay settings screen; onActivityResult matches it to re-check
     * Settings.canDrawOverlays. The accessibility screen uses the literal 2 instead, so the two
     * values must stay distinct.
     */
    public static final int REQUEST_CODE = 8;
    /**
     * Static, so a grant seen by one instance stays true for later instances in the same process.
     * It is set in requestOverlayPermission and onActivityResult, and read in onCreate and
     * onActivityResult to tick the switch and show the help text.
     */
    public static boolean canDrawOverlays;
    /**
     * The chosen style, replaced with a new StyleItem filled from preferences in each onCreate and
     * overwritten by the picker's item click, which therefore needs onCreate to have run first.
     */
    public static StyleItem bubbleStyle;
    private Button btn_changeStyles;
    /**
     * Assigned only in bindFacebookNativeAd, where it holds the inflated native layout and is
     * passed as the ad's root view for interaction.
     */
    private LinearLayout adView;

    ProgressBar progressBar;
    MediaView mediaView;
    TextView textView, description, rating;
    ImageView imageView;
    NativeAdView nativeAdView;
    Chat_TemplateView template;
    RelativeLayout startappnatieve_mainLayout;
    Button button, gamesope;
    ImageView gamme;
    ScrollView scrollView;
    /**
     * Timer thread from startInterstitialTimer; onBackPressed and onDestroy interrupt it so its
     * wait ends early and no activity is launched.
     */
    Thread thread;

    ColorDrawable background;

    /**
     * Most recent Facebook native ad; onAdLoaded compares the callback's ad to this field so
     * callbacks for a replaced request are ignored.
     */
    private NativeAd nativeAd;
    private LinearLayout nativeAdContainer;

    public Switch sw_access, sw_overlays;
    public RelativeLayout rl_overlays, rl_access;
    public TextView txt_help;
    public EditText edt_test;
    private Button btn_startBubble;

    private ImageView img_back;

    /**
     * Cached style list, built once by loadStylers and reused while non-empty, so every later
     * dialog shows the same items and previews.
     */
    public ArrayList<StyleItem> stylers;

    BannerView bannerView1;
    public TextView txt_content;

    /**
     * Recreated on every showStylePicker call, so loadStylers always feeds the adapter of the
     * dialog being shown.
     */
    StyleAdapter adapter;


    /**
     * Reference alphabet: positions 0-25 are the lowercase letters and 26-51 the uppercase ones.
     * Each style string must list its replacement glyphs in this same order, with the same width
     * for every letter.
     */
    private String normalStyle = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ";
    /**
     * Linear scan that returns the first position of ch in normalStyle, or -1 for anything that is
     * not an ASCII letter; for example 'c' gives 2, 'C' gives 28 and a space gives -1.
     */
    private int indexOfNormalChar(Character ch){
        int result = -1;
        for (int i=0; i<normalStyle.length(); i++){
            // ch is unboxed for this comparison, so a null Character would throw; buildPreviewText
            // only passes autoboxed chars from a String.
            if (ch == normalStyle.charAt(i)){
                result = i;
                break;
            }
        }
        return result;
    }
    /**
     * Requires adapter to be set already, because both branches hand the list to it;
     * showStylePicker creates the adapter just before calling this.
     */
    private void loadStylers() {
        // Only a missing or empty list is rebuilt; a populated one keeps its existing previews and
        // is just rebound to the new adapter in the else branch.
        if (stylers == null || stylers.size() == 0) {
            stylers = new ArrayList<StyleItem>();
            // The text_styles_21 entries are added only above API 22 and come first, so list
            // positions differ between API levels and previews must be built by position once the
            // list is complete.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
                String[] arrStylers = getApplicationContext().getResources().getStringArray(R.array.text_styles_21);
                for (String style: arrStylers) {
                    StyleItem item = new StyleItem();
                    item.style_string = style;
                    stylers.add(item);
                }
            }
            String[] arrStylers = getApplicationContext().getResources().getStringArray(R.array.text_styles);
            for (String style: arrStylers) {
                StyleItem item = new StyleItem();
                item.style_string = style;
                stylers.add(item);
            }

            // Previews are computed after both arrays are added, since buildPreviewText looks up
            // each style by its list position.
            refreshStylerPreviews();
        } else {
            adapter.setItems(stylers);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Maps each ASCII letter of text to its slice of the style string at list position index and
     * copies every other character unchanged. index must be a valid position in stylers.
     */
    private String buildPreviewText(String text, int index) {
        String result = "";
        for (int i = 0; i < text.length(); i++) {

            int indexNormalChar = indexOfNormalChar(text.charAt(i));
            if (indexNormalChar >= 0){
                String styleString = stylers.get(index).style_string;
                // Chunk width per letter uses integer division: a 104-char style gives step 2, so
                // 'c' (position 2) becomes substring(4, 6). A style shorter than 52 chars gives
                // step 0, so its letters turn into empty strings.
                int step = styleString.length()/normalStyle.length();
                // Logs at error level under the tag tile once for every styled letter of every
                // style, which adds up when the list is long.
                Log.e("tile", styleString+" "+step+" "+styleString.length()+" "+indexNormalChar+" "+step);
                // The end index is at most 52 times step, and step is the style length divided by
                // 52 rounded down, so the slice always stays inside the style string.
                result += styleString.substring(indexNormalChar*step, indexNormalChar*step+step);
            } else {
                result += text.charAt(i);
            }
        }
        return result;
    }
    /**
     * Fills style_content for each non-ad item with the styled form of "Preview Text", passing the
     * item's position, then pushes the whole list to the adapter. Items flagged isAds keep
     * whatever content they already had.
     */
    private void refreshStylerPreviews() {
        for (int i = 0; i < stylers.size(); i++) {
            StyleItem styler = stylers.get(i);
            if (!styler.isAds) {
                styler.style_content = buildPreviewText("Preview Text", i);
            }
        }
        adapter.setItems(stylers);
        adapter.notifyDataSetChanged();
    }
    //=========================ADmob banner=============================//
    public void loadAdmobBanner() {
        // Builds an AdMob banner with the application context, requests an ad and appends the view
        // to l_adview. Any exception, such as a missing container, is caught and ignored, so the
        // layout is simply left as it was.
        try {

            // The banner is only built when AdConfig.ADMOB_FETCH_IDS is set. Otherwise l_adview
            // stays empty.
            if (AdConfig.ADMOB_FETCH_IDS) {
                com.google.android.gms.ads.AdView mAdViewMain = new com.google.android.gms.ads.AdView(getApplicationContext());
                AdRequest adRequest = new AdRequest.Builder().build();
                mAdViewMain.setAdUnitId(AdConfig.ADMOB_BANNER_AD);
                mAdViewMain.setAdSize(com.google.android.gms.ads.AdSize.BANNER);
                mAdViewMain.loadAd(adRequest);
                LinearLayout adContainer = (LinearLayout) findViewById(R.id.l_adview);
                adContainer.addView(mAdViewMain);
            }
        } catch (Exception e) {
        }
    }

    //===========================Admob native===================================//
    public void loadAdmobNativeAd() {
        // Requests one unified native ad for AdConfig.ADMOB_NATIVE_AD; only a successful load
        // changes the template, which otherwise keeps its layout visibility.
        AdLoader.Builder builder = new AdLoader.Builder(this, AdConfig.ADMOB_NATIVE_AD);
        builder.forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {

            @Override
            @SuppressLint("NewApi")
            public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                // On load, shows the template, builds a style from the background field, applies
                // it and then hands the ad to the template to render.
                template.setVisibility(View.VISIBLE);
                AdStyle.StyleBuilder styleBuilder = new AdStyle.StyleBuilder();
                styleBuilder.withBackground(background);
                AdStyle styles = styleBuilder.build();
                template.setStyles(styles);
                template.setNativeAd(unifiedNativeAd);
            }

        });
        AdLoader adLoader = builder.build();
        adLoader.loadAd(new AdRequest.Builder().build());
    }

    //===========================Facebook banner=========================//
    public void loadFacebookBanner() {
        // Adds a 320x50 Facebook banner to adViewContainer using the placement id in
        // fb_detailsmallbannerad of the first xnsvideo_data entry. The listener callbacks are all
        // empty, so a failed load leaves the container blank, and exceptions while building the
        // banner are swallowed.
        try {
            RelativeLayout adContainer = (RelativeLayout) findViewById(R.id.adViewContainer);
            String Fb_param = Chat_MyApplication.xnsvideo_data.get(0).fb_detailsmallbannerad;
            AdView adView = new AdView(this, Fb_param, AdSize.BANNER_320_50);
            adView.setAdListener(new AdListener() {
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
            });
            adContainer.addView(adView);
            adView.loadAd();

        } catch (Exception e) {
        }
    }

    //=========================Appnext native & banner================================//
    public void loadAppnextNativeAd() {
        // The placement id comes from fb_detailnativead of the first entry in
        // Chat_Splash_Screen.xnsvideo_data; the ad fills the na_* views that onCreate looked up,
        // so those fields must be set before this runs.
        final com.appnext.nativeads.NativeAd nativeAd = new com.appnext.nativeads.NativeAd(this, Chat_Splash_Screen.xnsvideo_data.get(0).fb_detailnativead);
        nativeAd.setPrivacyPolicyColor(0);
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
            public void onAdLoaded(com.appnext.nativeads.NativeAd ad, AppnextAdCreativeType bannerType) {
                super.onAdLoaded(ad, bannerType);
                // On load, the native view is shown and the spinner hidden before the ad's icon,
                // title, media, rating and description are filled in. On error only the spinner is
                // hidden, so nativeAdView keeps its layout visibility.
                nativeAdView.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.GONE);
                // downloading and setting the ad icon.
                ad.downloadAndDisplayImage(getApplicationContext(), imageView, ad.getIconURL());
                //setting the ad titile.
                textView.setText(ad.getAdTitle());
                // Setting the Media View as the main image.
                ad.setMediaView(mediaView);
                rating.setText(ad.getStoreRating());
                //setting the ad description.
                description.setText(ad.getAdDescription());
                // Registering a view for interaction does not turn the ad native.
                // It simply allows the user to click on the previously set views (call to action button, media view, etc.).
                ad.registerClickableViews(nativeAdView);
                // the view must be set after clickable views are registered.
                ad.setNativeAdView(nativeAdView);

            }

            @Override
            @SuppressLint("WrongConstant")
            public void onError(com.appnext.nativeads.NativeAd ad, AppnextError error) {
                super.onError(ad, error);
                progressBar.setVisibility(View.GONE);
            }
        });
        // Asks for any creative type, with short low-quality video and the STATIC_ONLY caching
        // policy; the listener is registered before this call so it is in place when the load
        // completes.
        nativeAd.loadAd(new NativeAdRequest().
                setCachingPolicy(NativeAdRequest.CachingPolicy.STATIC_ONLY)
                .setCreativeType(NativeAdRequest.CreativeType.ALL)
                .setVideoLength(NativeAdRequest.VideoLength.SHORT)
                .setVideoQuality(NativeAdRequest.VideoQuality.LOW));

    }
    /**
     * Loads the banner1 view with the placement id from fb_detailsmallbannerad and then makes it
     * visible. The error listener only forwards to the base class, and any exception thrown while
     * setting it up is swallowed.
     */
    public void loadAppnextBanner() {

        try {
            bannerView1 = (BannerView)findViewById(R.id.banner1);
            String pl_ID = Chat_MyApplication.xnsvideo_data.get(0).fb_detailsmallbannerad;
            bannerView1.setPlacementId(pl_ID);

            bannerView1.loadAd(new BannerAdRequest());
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
    //=======================Facebook native==============================//
    private void bindFacebookNativeAd(NativeAd nativeAd) {
        // Detaches the ad from any views it was registered with before it is bound again. The
        // native_ad_* views below are looked up through the activity after the addView call, so
        // views inside the newly inflated layout can be found.
        nativeAd.unregisterView();
        nativeAdContainer = (LinearLayout) findViewById(R.id.native_ad_container);

        LayoutInflater inflater = LayoutInflater.from(this);
        // Inflated with attachToRoot false, so the layout params come from the container without
        // attaching, and then added explicitly on the next line.
        adView = (LinearLayout) inflater.inflate(R.layout.chat_fb_rectangle_layout, nativeAdContainer, false);
        nativeAdContainer.addView(adView);


        // Same container as nativeAdContainer; the AdChoices view is inserted at index 0, so it
        // sits before the inflated ad layout.
        LinearLayout adChoicesContainer1 = (LinearLayout) findViewById(R.id.native_ad_container);
        AdChoicesView adChoicesView1 = new AdChoicesView(this, nativeAd, true);
        adChoicesContainer1.addView(adChoicesView1, 0);
        AdIconView nativeAdIcon = (AdIconView) findViewById(R.id.native_ad_icon);
        TextView nativeAdTitle = (TextView) findViewById(R.id.native_ad_title);
        com.facebook.ads.MediaView nativeAdMedia = (com.facebook.ads.MediaView) findViewById(R.id.native_ad_media);
        TextView nativeAdSocialContext = (TextView) findViewById(R.id.native_ad_social_context);
        TextView nativeAdBody = (TextView) findViewById(R.id.native_ad_body);
        TextView sponsoredLabel = (TextView) findViewById(R.id.native_ad_sponsored_label);
        Button nativeAdCallToAction = (Button) findViewById(R.id.native_ad_call_to_action);
        nativeAdTitle.setText(nativeAd.getAdvertiserName());
        nativeAdBody.setText(nativeAd.getAdBodyText());
        nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
        // INVISIBLE rather than GONE keeps the button's space in the layout when the ad has no
        // call to action.
        nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
        sponsoredLabel.setText(nativeAd.getSponsoredTranslation());

        // Only the title and the call-to-action button react to clicks; the media and icon views
        // are passed to registerViewForInteraction as separate arguments.
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);
        nativeAd.registerViewForInteraction(adView, nativeAdMedia, nativeAdIcon, clickableViews);
    }

    /**
     * Stores a new NativeAd in the field, registers a listener and starts the load. Only
     * onAdLoaded does anything, binding the ad through bindFacebookNativeAd, while errors,
     * downloads, clicks and impressions are ignored.
     */
    private void loadFacebookNativeAd() {
        // Instantiate a NativeAd object.
        nativeAd = new NativeAd(this, Chat_MyApplication.xnsvideo_data.get(0).fb_detailnativead);
        // Set a listener to get notified on changes or when the user interact with the ad.
        nativeAd.setAdListener(new NativeAdListener() {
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
                if (nativeAd == null || nativeAd != ad) {
                    // Reached when the field was cleared or replaced by a newer request, so a late
                    // callback never binds an outdated ad.
                    return;
                }
                // Inflate Native Ad into Container
                bindFacebookNativeAd(nativeAd);
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Native ad clicked
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Native ad impression
            }
        });
        // Request an ad
        nativeAd.loadAd();
    }

    //=================================================================================================//


    public void requestOverlayPermission(Context context) {
        //Check if we have permission.
        Log.v ( "App", "Package Name: " + getApplicationContext().getPackageName() );
        // Settings.canDrawOverlays exists only from API 23, which is why both callers check the
        // SDK level first. Without the permission it opens the overlay settings page for this
        // package with REQUEST_CODE and leaves the outcome to onActivityResult; with it, it just
        // sets the static flag.
        if (!Settings.canDrawOverlays ( this )) {
            Log.v ( "App", "Requesting Permission" + Settings.canDrawOverlays ( this ) );
            String packageName = getApplicationContext().getPackageName();
            Intent panelIntent = new Intent ( Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                    Uri.parse ( "package:" + packageName ) );
            startActivityForResult ( panelIntent, REQUEST_CODE );
        } else {
            Log.v ( "App", "We already have permission for it." );
            canDrawOverlays = true;
        }
    }


    /**
     * True when any enabled accessibility service with spoken feedback belongs to this app's
     * package. The query filters by FEEDBACK_SPOKEN, so a service of this package declaring only
     * other feedback types is not listed.
     */
    public boolean isAccessibilityServiceEnabled() {
        AccessibilityManager am = (AccessibilityManager) getSystemService(Context.ACCESSIBILITY_SERVICE);
        List<AccessibilityServiceInfo> runningServices = am.getEnabledAccessibilityServiceList(AccessibilityServiceInfo.FEEDBACK_SPOKEN);
        for (int i = 0; i < runningServices.size(); i++){
            AccessibilityServiceInfo service = runningServices.get(i);
            if (service.getResolveInfo().serviceInfo.packageName.equals(getApplication().getPackageName())){
                return true;
            }
        }
        return false;
    }
    /**
     * Returns true only when there is an active network that is both available and connected; no
     * active network or any exception gives false, with the exception message logged.
     */
    public boolean isNetworkAvailable() {
        boolean isInternetAvailable = false;
        try {
            ConnectivityManager connectivityManager =
                    (ConnectivityManager) getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
            @SuppressLint("MissingPermission") NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
            isInternetAvailable = networkInfo != null && networkInfo.isAvailable() && networkInfo.isConnected();
        } catch (Exception e) {
            Log.e("Connectivity Exception", e.getMessage());
        }
        return isInternetAvailable;
    }
    public void openAccessibilitySettings() {
        // Request code 2 marks the result for onActivityResult, which re-queries the enabled
        // services instead of using the result code.
        startActivityForResult(new Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS), 2);
    }

    /**
     * Builds the style picker from cs_popup_styles on each call: a fresh vertical list with a new
     * adapter, the cached or newly built stylers, a close button, and an item click that saves the
     * chosen style.
     */
    public void showStylePicker() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View v = getLayoutInflater().inflate(R.layout.cs_popup_styles, null);
        RecyclerView recyclerView = (RecyclerView) v.findViewById(R.id.rv_styles);
        // The adapter must exist before loadStylers runs a few lines below, because that method
        // hands the list to it.
        adapter = new StyleAdapter(getApplicationContext(), 0);
        recyclerView.requestFocus();
        recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(adapter);
        loadStylers();
        ImageView imgClose = (ImageView) v.findViewById(R.id.img_close);

        builder.setView(v);
        final AlertDialog dialog = builder.create();
        // The window attributes are replaced below only after show, once the dialog's window
        // exists.
        dialog.show();
        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        adapter.setOnItemClickListener(new StyleAdapter.ItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Persists both the glyph string and its preview under "BubbleChat". commit writes
                // synchronously, so the values are stored before the dialog closes, and
                // bubbleStyle is the instance created in onCreate.
                SharedPreferences myPrefs = getSharedPreferences("BubbleChat", CS_BubbleActivity.MODE_PRIVATE);
                SharedPreferences.Editor prefsEditor = myPrefs.edit();
                bubbleStyle.style_string = stylers.get(position).style_string;
                bubbleStyle.style_content = stylers.get(position).style_content;
                prefsEditor.putString("style_string", bubbleStyle.style_string);
                prefsEditor.putString("style_content", bubbleStyle.style_content);
                prefsEditor.commit();
                txt_content.setText(bubbleStyle.style_content);
                dialog.dismiss();
            }
        });

        // Sizes the dialog from the display metrics: full width and 70% of the height; for
        // example, 1080x2340 pixels gives a 1080x1638 window.
        DisplayMetrics displaymetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        int screenWidth = displaymetrics.widthPixels;
        int screenHeight = displaymetrics.heightPixels;
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(dialog.getWindow().getAttributes());
        lp.width = (int) (screenWidth * 1.0F); // set window width
        lp.height = (int) (screenHeight * 0.7F); // set window height
        dialog.getWindow().setAttributes(lp);
    }

    /**
     * Starts a background thread that waits interad_duration milliseconds and then, on the UI
     * thread, opens Chat_LoadImageActivity when chkintergamead is one of the three accepted
     * values; any other value does nothing. Offline it only shows a toast and creates no thread.
     */
    public void startInterstitialTimer() {
        if (isNetworkAvailable()) {
            thread = new Thread() {

                @Override
                public void run() {
                    try {
                        // wait needs the thread's own monitor, hence the synchronized block. An
                        // interrupt from onBackPressed or onDestroy ends the wait with
                        // InterruptedException and skips the launch.
                        synchronized (this) {
                            // The value is parsed as milliseconds, so "5000" waits five seconds,
                            // while "0" waits until interrupted, since wait(0) has no timeout.
                            wait(Integer.parseInt(Chat_MyApplication.xnsvideo_data.get( 0 ).interad_duration));
                            runOnUiThread (new Runnable() {

                                @Override
                                public void run() {
                                    // All three accepted values open the same activity with the
                                    // same intent.
                                    if (Chat_MyApplication.xnsvideo_data.get( 0 ).chkintergamead.equals("gamezop"))
                                    {
                                        Intent intent = new Intent(CS_BubbleActivity.this, Chat_LoadImageActivity.class);
                                        startActivity(intent);

                                    }
                                    else if (Chat_MyApplication.xnsvideo_data.get( 0 ).chkintergamead.equals("qureka"))
                                    {
                                        Intent intent = new Intent(CS_BubbleActivity.this, Chat_LoadImageActivity.class);
                                        startActivity(intent);

                                    }
                                    else if (Chat_MyApplication.xnsvideo_data.get( 0 ).chkintergamead.equals("three"))

                                    {
                                        Intent intent = new Intent(CS_BubbleActivity.this, Chat_LoadImageActivity.class);
                                        startActivity(intent);

                                    }
                                }
                            });
                        }
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            };

            thread.start();
        } else {

            Toast.makeText(this,"Connect Internet",Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Handles both settings screens, ignoring the result code in each: code 8 re-checks the
     * overlay permission on API 23 and up, and code 2 re-checks the accessibility service. The
     * final help-text check runs for every request code.
     */
    @SuppressLint("WrongConstant")
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        Log.v("App", "OnActivity Result.");

        Log.v("App", "OnActivity Result. i " + requestCode);
        Log.v("App", "OnActivity Result. i2 " + resultCode);
        if (requestCode == REQUEST_CODE) {

            //check if recived result code
            //  is equal our requested code for draw permission
            if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.M) {
                // Granted: sets the static flag, hides the overlay row and ticks the switch.
                // Otherwise it unticks the switch, undoing the toggle caused by tapping it.
                if (Settings.canDrawOverlays(this)) {
                    // continue here - permission was granted
                    canDrawOverlays = true;
                    rl_overlays.setVisibility(View.GONE);
                    sw_overlays.setChecked(true);
                    Toast.makeText(getApplicationContext(), "canDrawOverlays = true", Toast.LENGTH_LONG).show();
                } else {
                    sw_overlays.setChecked(false);
                    Toast.makeText(getApplicationContext(), "canDrawOverlays = false", Toast.LENGTH_LONG).show();
                    canDrawOverlays = false;
                }
            }
        }
        if (requestCode == 2) {
            // Same pattern for accessibility: ticked with its row hidden when enabled, unticked
            // otherwise.
            if (isAccessibilityServiceEnabled()){
                sw_access.setChecked(true);
                rl_access.setVisibility(View.GONE);
            } else {
                sw_access.setChecked(false);
            }
        }
        // txt_help is assigned late in onCreate, but a result is only delivered after onCreate has
        // returned, so the field is set by the time this runs.
        if (isAccessibilityServiceEnabled() && canDrawOverlays) {
            txt_help.setText("Good! Now click 'Start Bubble' to start.");
        }

    }
    @Override
    public void onBackPressed() {
        // Default back handling runs first, then the timer is interrupted so
        // Chat_LoadImageActivity is not opened after leaving.
        super.onBackPressed();
        // The timer thread is only started when a network is available
        if (thread != null) {
            thread.interrupt();
        }
    }
    /**
     * Order matters here: the layout is set and Appnext.init runs before any ad loader. Ad slots
     * are configured only when online and AdConfig.isActive_adMob is true, then the timer starts,
     * listeners are wired, permission state is read, and the saved style is restored last.
     */
    @SuppressLint("WrongConstant")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.cs_activity_bubble);

        template = findViewById(R.id.my_mid_template);

        scrollView = (ScrollView)findViewById(R.id.scrollView);

        scrollView.fullScroll(ScrollView.FOCUS_UP);

        startappnatieve_mainLayout = findViewById(R.id.mainLayout);

        // Initialised before loadAppnextNativeAd or loadAppnextBanner can run further down.
        Appnext.init(this);

        nativeAdView = (NativeAdView) findViewById(R.id.na_view);
        progressBar = (ProgressBar) findViewById(R.id.progressBar);
        imageView = (ImageView) findViewById(R.id.na_icon);
        textView = (TextView) findViewById(R.id.na_title);
        //settings the media view.
        mediaView = (MediaView) findViewById(R.id.na_media);
        button = (Button) findViewById(R.id.install);
        rating = (TextView) findViewById(R.id.rating);
        description = (TextView) findViewById(R.id.description);

        gamesope = (Button)findViewById( R.id.gamesope );
        gamme = (ImageView)findViewById( R.id.gamee );
        // Each mode field picks a provider for one slot; "off" hides that slot's layout, and an
        // unrecognised value leaves the slot as laid out. Offline, none of this runs.
        if(isNetworkAvailable()) {
            if (AdConfig.isActive_adMob) {

                // Native slot: fb, admob and appnext each load into their own views, and off hides
                // ad_layout1.
                if (Chat_MyApplication.xnsvideo_data.get(0).detailnativemode.equals("fb")) {
                    loadFacebookNativeAd (); //DETAIL FACEBOOK NATIVE AD
                } else if (Chat_MyApplication.xnsvideo_data.get(0).detailnativemode.equals("admob")) {
                    loadAdmobNativeAd (); //DETAIL ADMOB NATIVE AD

                } else if (Chat_MyApplication.xnsvideo_data.get(0).detailnativemode.equals("appnext")) {
                    loadAppnextNativeAd (); //DETAIL APPNEXT NATIVE AD

                } else if (Chat_MyApplication.xnsvideo_data.get(0).detailnativemode.equals("off")) {
                    findViewById (R.id.ad_layout1).setVisibility (View.GONE);//DETAIL OFF NATIVE AD

                }
                // Small banner slot with the same four values; off hides starttwobannerlay.
                if (Chat_MyApplication.xnsvideo_data.get(0).detailsmallnativemode.equals("fb")) {
                    loadFacebookBanner (); //DETAIL FACEBOOK SMALL BANNER AD
                } else if (Chat_MyApplication.xnsvideo_data.get(0).detailsmallnativemode.equals("admob")) {
                    loadAdmobBanner (); //DETAIL ADMOB SMALL BANNER AD

                } else if (Chat_MyApplication.xnsvideo_data.get(0).detailsmallnativemode.equals("appnext")) {
                    loadAppnextBanner (); //DETAIL APPNEXT SMALL BANNER AD

                } else if (Chat_MyApplication.xnsvideo_data.get(0).detailsmallnativemode.equals("off")) {
                    findViewById (R.id.starttwobannerlay).setVisibility (View.GONE); //DETAIL OFF SMALL BANNER AD

                }
                // start adds a StartApp medium rectangle, centred horizontally at the top of
                // mainLayout, and off hides that layout.
                if (Chat_MyApplication.xnsvideo_data.get(0).startappnativemode.equals("start")) {
                    startappnatieve_mainLayout.setVisibility(View.VISIBLE);
                    Mrec mrect = new Mrec(getApplicationContext());
                    RelativeLayout.LayoutParams params = new
                            RelativeLayout.LayoutParams ( RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT );
                    params.addRule ( RelativeLayout.CENTER_HORIZONTAL );
                    params.addRule( RelativeLayout.ALIGN_PARENT_TOP );
                    startappnatieve_mainLayout.addView(mrect,params);
                } else if (Chat_Splash_Screen.xnsvideo_data.get(0).startappnativemode.equals("off")){
                    startappnatieve_mainLayout.setVisibility(View.GONE);
                }


                // Both game buttons are hidden for off and shown for any of the three other
                // accepted values; their click listeners are attached below either way.
                if (Chat_Splash_Screen.xnsvideo_data.get(0).check_threegamemode.equals("off")){
                    gamesope.setVisibility(View.GONE);
                    gamme.setVisibility(View.GONE);
                } else if (Chat_Splash_Screen.xnsvideo_data.get(0).check_threegamemode.equals("gamezop")){
                    gamesope.setVisibility(View.VISIBLE);
                    gamme.setVisibility(View.VISIBLE);
                } else if (Chat_Splash_Screen.xnsvideo_data.get(0).check_threegamemode.equals("qureka")){
                    gamesope.setVisibility(View.VISIBLE);
                    gamme.setVisibility(View.VISIBLE);
                } else if (Chat_Splash_Screen.xnsvideo_data.get(0).check_threegamemode.equals("three")){
                    gamesope.setVisibility(View.VISIBLE);
                    gamme.setVisibility(View.VISIBLE);
                }

            }
        }else {
            Toast.makeText(getApplicationContext(),"Connect Internet",Toast.LENGTH_LONG).show();
        }
        // Runs whether or not the ads block ran; offline it shows its own short toast after the
        // long one above.
        startInterstitialTimer ();

        // Opens gamezop_url in the browser package set below as a Custom Tabs intent. The session
        // extra, even when null, marks it as a Custom Tab request, and the toolbar color comes
        // from colorPrimary. The intent and options read from CustomTabIntent are passed to
        // ContextCompat.startActivity.
        gamesope.setOnClickListener( new View.OnClickListener () {
            @Override
            public void onClick(View view) {

                    Intent customTabIntent = new Intent(Intent.ACTION_VIEW);
                    Bundle customTabBundle = new Bundle();
                    customTabBundle.putBinder("android.support.customtabs.extra.SESSION", null);
                    customTabIntent.putExtras(customTabBundle);
                    customTabIntent.putExtra("android.support.customtabs.extra.TOOLBAR_COLOR", ContextCompat.getColor(CS_BubbleActivity.this, R.color.colorPrimary));
                    customTabIntent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);

                    CustomTabIntent intent = new CustomTabIntent(customTabIntent, null);
                    intent.intent.setPackage("com.android.chrome");
                    intent.intent.setData(Uri.parse(Chat_MyApplication.xnsvideo_data.get( 0 ).gamezop_url));
                    ContextCompat.startActivity(CS_BubbleActivity.this, intent.intent, intent.options);
                }

        } );

        // Same launch as the gamesope button, with the same URL and extras.
        gamme.setOnClickListener( new View.OnClickListener () {
            @Override
            public void onClick(View view) {

                Intent customTabIntent = new Intent(Intent.ACTION_VIEW);
                Bundle customTabBundle = new Bundle();
                customTabBundle.putBinder("android.support.customtabs.extra.SESSION", null);
                customTabIntent.putExtras(customTabBundle);
                customTabIntent.putExtra("android.support.customtabs.extra.TOOLBAR_COLOR", ContextCompat.getColor(CS_BubbleActivity.this, R.color.colorPrimary));
                customTabIntent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);

                CustomTabIntent intent = new CustomTabIntent(customTabIntent, null);
                intent.intent.setPackage("com.android.chrome");
                intent.intent.setData(Uri.parse(Chat_MyApplication.xnsvideo_data.get( 0 ).gamezop_url));
                ContextCompat.startActivity(CS_BubbleActivity.this, intent.intent, intent.options);
            }

        } );

        img_back = (ImageView) findViewById(R.id.img_back);
        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        sw_overlays = (Switch) findViewById(R.id.sw_overslay);
        // Tapping toggles the switch at once; its real state is set again in onActivityResult when
        // the settings screen returns. Below API 23 the tap requests nothing.
        sw_overlays.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.M) {
                    requestOverlayPermission(CS_BubbleActivity.this);
                }
            }
        });
        sw_access = (Switch) findViewById(R.id.sw_access);
        // Opens the accessibility settings, and onActivityResult then corrects the switch from the
        // actual service state.
        sw_access.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openAccessibilitySettings();
            }
        });
        // The rows are looked up before the state checks below, which may hide them.
        rl_overlays = (RelativeLayout) findViewById(R.id.rl_overlays);
        rl_access = (RelativeLayout) findViewById(R.id.rl_access);


        if (isAccessibilityServiceEnabled()) {
            sw_access.setChecked(true);
            rl_access.setVisibility(View.GONE);
        } else {
            sw_access.setChecked(false);
        }

        // May open the overlay settings screen straight away; when already granted it sets
        // canDrawOverlays, which the next check reads.
        if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.M) {
            requestOverlayPermission(this);
        }

        if (canDrawOverlays) {
            sw_overlays.setChecked(true);
            rl_overlays.setVisibility(View.GONE);
        } else {
            sw_overlays.setChecked(false);
        }
        // Below API 23 there is no runtime overlay grant to ask for, so the row is always hidden.
        if (Build.VERSION.SDK_INT<Build.VERSION_CODES.M) {
            rl_overlays.setVisibility(View.GONE);
        }
        txt_help = (TextView) findViewById(R.id.txt_help);
        edt_test = (EditText) findViewById(R.id.edt_test);
        btn_startBubble = (Button) findViewById(R.id.btn_startBubble);
        // Starts CS_FloatingService on every tap, then shows edt_test with new help text.
        btn_startBubble.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent startIntent = new Intent(CS_BubbleActivity.this, CS_FloatingService.class);
                startService(startIntent);
                txt_help.setText("Good! You can test by input text on box below. Click Bubble icon after input text.");
                edt_test.setVisibility(View.VISIBLE);
            }
        });
        // Same condition and message as in onActivityResult, applied to the state found at
        // creation.
        if (isAccessibilityServiceEnabled() && canDrawOverlays) {
            txt_help.setText("Good! Now click 'Start Bubble' to start.");
        }
        btn_changeStyles = (Button) findViewById(R.id.btn_changeStyles);
        btn_changeStyles.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showStylePicker();
            }
        });

        txt_content = findViewById(R.id.txt_content);

        // A fresh StyleItem on each onCreate, filled from the "BubbleChat" preferences with
        // built-in defaults when nothing has been saved yet.
        bubbleStyle = new StyleItem();

        SharedPreferences savedSharePreferences = getSharedPreferences ( "BubbleChat", CS_BubbleActivity.MODE_PRIVATE );
        // The default glyph string has two groups of 26 escapes, 52 in all, matching the number of
        // letters in normalStyle.
        bubbleStyle.style_string = savedSharePreferences.getString(
                                    "style_string",
                                    ""
                                     + "\u24D0\u24D1\u24D2\u24D3\u24D4\u24D5\u24D6\u24D7\u24D8\u24D9\u24DA\u24DB\u24DC\u24DD\u24DE\u24DF\u24E0\u24E1\u24E2\u24E3\u24E4\u24E5\u24E6\u24E7\u24E8\u24E9"
                                     + "\u24B6\u24B7\u24B8\u24B9\u24BA\u24BB\u24BC\u24BD\u24BE\u24BF\u24C0\u24C1\u24C2\u24C3\u24C4\u24C5\u24C6\u24C7\u24C8\u24C9\u24CA\u24CB\u24CC\u24CD\u24CE\u24CF"
                                );
        // Default preview shown in txt_content until a style is picked and saved by the picker's
        // item click.
        bubbleStyle.style_content = savedSharePreferences.getString(
                "style_content",
                "\u24C5\u24E1\u24D4\u24E5\u24D8\u24D4\u24E6\u0020\u24C9\u24D4\u24E7\u24E3"
        );
        txt_content.setText(bubbleStyle.style_content);
    }
    @Override
    public void onDestroy() {
        // Interrupts the timer on destruction too, which also covers exits other than the back
        // button, such as finish from img_back.
        super.onDestroy();
        if (thread != null) {
            thread.interrupt();
        }
    }

}
