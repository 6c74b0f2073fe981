/*
 * Main screen where a bottom navigation bar swaps five fragments into one container, creating each
 * fragment on first use and keeping it in a field for reuse. On creation it picks one native ad
 * source, or none, from the mainnativemode setting. It also sets the game views' visibility from
 * check_threegamemode and starts a background timer that later opens Chat_LoadImageActivity. The
 * bubble icon opens CS_BubbleActivity, and openTextContent hands style data to
 * CS_TextContentActivity. Every setting read here comes from entry 0 of xnsvideo_data, so that
 * list must hold at least one entry before this activity starts.
 */
package com.selrozo.wappchatstyler;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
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
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.appnext.banners.BannerAdRequest;
import com.appnext.banners.BannerListener;
import com.appnext.banners.BannerView;
import com.appnext.base.Appnext;
import com.appnext.core.AppnextError;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeBannerAd;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.selrozo.wappchatstyler.fragments.ArtPicsFragment;
import com.selrozo.wappchatstyler.fragments.EmoticonFragment;
import com.selrozo.wappchatstyler.fragments.NumberFragment;
import com.selrozo.wappchatstyler.fragments.TextFragment;
import com.selrozo.wappchatstyler.fragments.TextFragment2;

import java.util.ArrayList;
import java.util.List;

public class CS_MainActivity extends AppCompatActivity {

    public static final String CONTENT = "content";
    private ImageView img_bubble;

    public TextFragment2 textFragment;
    public EmoticonFragment emoticonFragment;
    public NumberFragment numberFragment;
    public ArtPicsFragment artPicsFragment;
    public TextFragment decorationFragment;

    private NativeAd nativeAd;
    private LinearLayout adView;
    private NativeAdLayout nativeAdLayout;
    private NativeBannerAd nativeBannerAd;
    private LinearLayout nativeAdContainer;
    private BottomNavigationView bottomNavigationView;
    Chat_TemplateView template1;
    Thread thread;
    BannerView bannerView1;
    RelativeLayout startappnatieve_mainLayout;
    ScrollView scrollView;
    LinearLayout gamesope;
    Button gamebtn;
    /**
     * Each tab reuses its fragment field if it is set and creates the fragment otherwise; an
     * unknown item id returns false, so that item is not shown as selected.
     */
    private BottomNavigationView.OnNavigationItemSelectedListener mOnNavigationItemSelectedListener = new BottomNavigationView.OnNavigationItemSelectedListener() {

        @Override
        public boolean onNavigationItemSelected(MenuItem item) {

            switch (item.getItemId()) {

                case R.id.bottom_artpics:

                    if (artPicsFragment == null) {
                        artPicsFragment = new ArtPicsFragment();
                    }
                    showFragment(artPicsFragment);
                    return true;
                case R.id.bottom_decoration:

                    if (decorationFragment == null) {
                        decorationFragment = new TextFragment();
                    }
                    showFragment(decorationFragment);
                    return true;
                case R.id.bottom_emoji:

                    if (emoticonFragment == null) {
                        emoticonFragment = new EmoticonFragment();
                    }
                    showFragment(emoticonFragment);
                    return true;
                case R.id.bottom_number:

                    if (numberFragment == null) {
                        numberFragment = new NumberFragment();
                    }
                    showFragment(numberFragment);

                    return true;
                case R.id.bottom_textstyles:

                    if (textFragment == null) {
                        textFragment = new TextFragment2();
                    }
                    showFragment(textFragment);

                    return true;

            }

            return false;
        }
    };

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
       // The layout must be set before initViews so that its findViewById calls find the views;
       // the timer is started last.
       setContentView(R.layout.cs_activity_main);
       Appnext.init(this);
        initViews();
        scheduleInterstitial();
    }

    private void populateNativeBannerAd(NativeBannerAd nativeBannerAd) {
        // Releases any earlier view binding of this ad before it is bound to the newly inflated
        // views.
        nativeBannerAd.unregisterView();

        nativeAdLayout = findViewById(R.id.native_banner_ad_container);
        LayoutInflater inflater = LayoutInflater.from(getApplicationContext());
        // Inflated without attaching and then added by hand, so each call appends another ad view
        // to the container.
        adView = (LinearLayout) inflater.inflate(R.layout.chat_fb_nativebanner, nativeAdLayout, false);
        nativeAdLayout.addView(adView);

        RelativeLayout adChoicesContainer = adView.findViewById(R.id.ad_choices_container1);
        AdOptionsView adOptionsView = new AdOptionsView(getApplicationContext(), nativeBannerAd, nativeAdLayout);
        // Cleared first so that only one options view sits at index 0.
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);

        TextView nativeAdTitle = adView.findViewById(R.id.native_ad_title);
        TextView nativeAdSocialContext = adView.findViewById(R.id.native_ad_social_context);
        TextView sponsoredLabel = adView.findViewById(R.id.native_ad_sponsored_label);
        MediaView nativeAdIconView = adView.findViewById(R.id.native_icon_view);
        Button nativeAdCallToAction = adView.findViewById(R.id.native_ad_call_to_action);

        nativeAdCallToAction.setText(nativeBannerAd.getAdCallToAction());
        nativeAdCallToAction.setVisibility(
                nativeBannerAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdTitle.setText(nativeBannerAd.getAdvertiserName());
        nativeAdSocialContext.setText(nativeBannerAd.getAdSocialContext());
        sponsoredLabel.setText(nativeBannerAd.getSponsoredTranslation());



        // Only the title and the button respond to taps; the icon view is passed as the ad's media
        // view.
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);
        nativeBannerAd.registerViewForInteraction(adView, nativeAdIconView, clickableViews);
    }
    @SuppressLint("WrongConstant")
    private void initViews() {

        template1 = (Chat_TemplateView) findViewById(R.id.my_template);


        gamesope=findViewById(R.id.gamesope);
        gamebtn=findViewById(R.id.playbtn);

        Animation animZoomInOut = AnimationUtils.loadAnimation(this, R.anim.zoominout);
        gamesope.setAnimation(animZoomInOut);



        // When offline, only a toast is shown: no ad loads and the game views keep their layout
        // visibility, while the click listeners below are still set.
        if (isNetworkAvailable()) {
            // Values other than fb, admob, appnext and off load no ad and leave ad_layout as the
            // layout defines it.
            if (Chat_MyApplication.xnsvideo_data.get(0).mainnativemode.equals("fb")) {
               loadFacebookNativeBanner();
            }else if (Chat_MyApplication.xnsvideo_data.get(0).mainnativemode.equals("admob")) {
               loadAdmobNativeAd();
            }
            else if (Chat_MyApplication.xnsvideo_data.get(0).mainnativemode.equals("appnext")) {
               loadAppnextBanner();
            }
            else if (Chat_MyApplication.xnsvideo_data.get(0).mainnativemode.equals("off")) {
               findViewById(R.id.ad_layout).setVisibility(View.GONE);
            }






            // This reads Chat_Splash_Screen.xnsvideo_data, unlike the ad choice above. The value
            // off hides both game views, gamezop, qureka and three show them, and any other value
            // leaves them unchanged.
            if (Chat_Splash_Screen.xnsvideo_data.get(0).check_threegamemode.equals("off")){
                gamesope.setVisibility(View.GONE);
                gamebtn.setVisibility(View.GONE);
            }
            else if (Chat_Splash_Screen.xnsvideo_data.get(0).check_threegamemode.equals("gamezop")){
               gamesope.setVisibility(View.VISIBLE);
               gamebtn.setVisibility(View.VISIBLE);
            }
            else if (Chat_Splash_Screen.xnsvideo_data.get(0).check_threegamemode.equals("qureka")){
                gamesope.setVisibility(View.VISIBLE);
                gamebtn.setVisibility(View.VISIBLE);
            }
            else if (Chat_Splash_Screen.xnsvideo_data.get(0).check_threegamemode.equals("three")){
                gamesope.setVisibility(View.VISIBLE);
                gamebtn.setVisibility(View.VISIBLE);
            }


        }
        else {
            Toast.makeText(getApplicationContext(),"Connect Internet", Toast.LENGTH_LONG).show();
        }

        gamesope.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Putting the session extra, even with a null binder, marks the intent as a Custom
                // Tabs request, so a supporting browser opens the URL in a custom tab tinted with
                // colorPrimary.
                Intent customTabsIntent = new Intent(Intent.ACTION_VIEW);
                Bundle extras = new Bundle();
                extras.putBinder("android.support.customtabs.extra.SESSION", null);
                customTabsIntent.putExtras(extras);
                customTabsIntent.putExtra("android.support.customtabs.extra.TOOLBAR_COLOR", ContextCompat.getColor(CS_MainActivity.this, R.color.colorPrimary));
                customTabsIntent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
                CustomTabIntent customIntent = new CustomTabIntent(customTabsIntent, null);
                // The intent is pinned to one browser package; both game views open the same
                // gamezop_url.
                customIntent.intent.setPackage("com.android.chrome");
                customIntent.intent.setData(Uri.parse(Chat_MyApplication.xnsvideo_data.get(  0).gamezop_url));
                ContextCompat.startActivity(CS_MainActivity.this, customIntent.intent, customIntent.options);
            }
        });

        gamebtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent customTabsIntent = new Intent(Intent.ACTION_VIEW);
                Bundle extras = new Bundle();
                extras.putBinder("android.support.customtabs.extra.SESSION", null);
                customTabsIntent.putExtras(extras);
                customTabsIntent.putExtra("android.support.customtabs.extra.TOOLBAR_COLOR", ContextCompat.getColor(CS_MainActivity.this, R.color.colorPrimary));
                customTabsIntent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
                CustomTabIntent customIntent = new CustomTabIntent(customTabsIntent, null);
                customIntent.intent.setPackage("com.android.chrome");
                customIntent.intent.setData(Uri.parse(Chat_MyApplication.xnsvideo_data.get(  0).gamezop_url));
                ContextCompat.startActivity(CS_MainActivity.this, customIntent.intent, customIntent.options);
            }
        });

        img_bubble = findViewById(R.id.img_bubble);

        img_bubble.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                startActivity(new Intent(CS_MainActivity.this, CS_BubbleActivity.class));
            }
        });

        // Below API 21 the bubble icon is hidden but keeps its space in the layout.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            img_bubble.setVisibility(View.INVISIBLE);
        }

        bottomNavigationView = (BottomNavigationView) findViewById(R.id.bottom_navigation);
        bottomNavigationView.setOnNavigationItemSelectedListener(mOnNavigationItemSelectedListener);

        // The first tab shown is a new TextFragment2 stored in textFragment, so the text styles
        // tab later reuses it rather than creating a second instance.
        textFragment = new TextFragment2();
        showFragment(textFragment);




    }

    public void loadAppnextBanner() {
        // Any exception while finding or loading the banner is swallowed; errors reported later go
        // only to the base listener.
        try {
            bannerView1 = (BannerView) findViewById(R.id.banner1);
            // The placement id is taken from fb_mainnativead in Chat_Splash_Screen.xnsvideo_data.
            bannerView1.setPlacementId(Chat_Splash_Screen.xnsvideo_data.get(  0).fb_mainnativead);
            bannerView1.loadAd(new BannerAdRequest());
            bannerView1.setVisibility(View.VISIBLE);
            bannerView1.setBannerListener(new BannerListener() {

                @Override
                public void onError(AppnextError appnexterror) {
                    super.onError(appnexterror);
                }
            });
        } catch (Exception e) {
        }
    }

    /**
     * Passes the styling data as extras; normalString travels under the key normalStyle, and type
     * is sent as an int.
     */
    public void openTextContent(String style_content, String style_string, String content, String normalString, int type) {
        Intent i = new Intent(this, CS_TextContentActivity.class);
        i.putExtra("style_content", style_content);
        i.putExtra("style_string", style_string);
        i.putExtra("content", content);
        i.putExtra("type", type);
        i.putExtra("normalStyle", normalString);
        startActivity(i);

    }

    /**
     * The new ad is stored in nativeBannerAd before loading so that onAdLoaded can match the
     * callback against it; load errors are ignored and the container stays empty.
     */
    public void loadFacebookNativeBanner() {
        // Instantiate a NativeBannerAd object.
        nativeBannerAd = new NativeBannerAd(getApplicationContext(), Chat_MyApplication.xnsvideo_data.get(  0).fb_mainnativead);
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
                // Ignore callbacks for an ad other than the current one
                if (nativeBannerAd == null || nativeBannerAd != ad) {
                    return;
                }

                // Inflate Native Banner Ad into Container
                populateNativeBannerAd(nativeBannerAd);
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
        nativeBannerAd.loadAd(nativeBannerAd.buildLoadAdConfig().withAdListener(nativeAdListener).build());
    }




    /**
     * True only when there is an active network that is both available and connected; a missing
     * network or any exception yields false.
     */
    public boolean isNetworkAvailable() {
        try {
            ConnectivityManager cm = (ConnectivityManager) getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo = cm.getActiveNetworkInfo();
            boolean isAvailable = false;
            if (networkInfo != null && networkInfo.isAvailable() && networkInfo.isConnected()) {
                // Network is present and connected
                isAvailable = true;
            }
            return isAvailable;
        } catch (Exception e) {
            Log.e("Connectivity Exception", e.getMessage());
            return false;
        }
    }


    public void showFragment(Fragment fragment) {
        // replace removes whatever fragment the container held; commit is asynchronous, so the
        // swap happens on a later pass of the main thread.
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.fragment_container, fragment);
        fragmentTransaction.commit();
    }

public void loadAdmobNativeAd(){
    // AdConfig.ADMOB_NATIVE_AD names the ad unit; template1 is made visible and given default
    // styles only once an ad has loaded.
    AdLoader.Builder builder = new AdLoader.Builder(this, AdConfig.ADMOB_NATIVE_AD);
    builder.forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
        @SuppressLint("NewApi")
        @Override
        public void onUnifiedNativeAdLoaded(UnifiedNativeAd nativeAd) {
            template1.setVisibility(View.VISIBLE);

            AdStyle styles = new AdStyle.StyleBuilder().build();
            template1.setStyles(styles);
            template1.setNativeAd(nativeAd);

        }
    });
    builder.build().loadAd(new AdRequest.Builder().build());
}

    /**
     * When offline, no timer starts and a short toast appears instead.
     */
    public void scheduleInterstitial() {
        if(isNetworkAvailable()) {
             thread = new Thread() {
                @Override
                public void run() {
                    try {
                        synchronized (this) {
                            // Waits on the thread's own monitor for interad_duration milliseconds,
                            // which must parse as an int: "5000" waits five seconds, and "0" waits
                            // until the thread is interrupted.
                            wait(Integer.parseInt(Chat_MyApplication.xnsvideo_data.get(  0).interad_duration));
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // The values gamezop, qureka and three all open
                                    // Chat_LoadImageActivity; any other value opens nothing.
                                    if (Chat_MyApplication.xnsvideo_data.get(  0).chkintergamead.equals("gamezop")) {
                                        Intent i = new Intent(CS_MainActivity.this, Chat_LoadImageActivity.class);
                                        startActivity(i);
                                    }
                                    else if (Chat_MyApplication.xnsvideo_data.get(  0).chkintergamead.equals("qureka")) {
                                        Intent i = new Intent(CS_MainActivity.this, Chat_LoadImageActivity.class);
                                        startActivity(i);
                                    }
                                    else if (Chat_MyApplication.xnsvideo_data.get(  0).chkintergamead.equals("three")) {
                                        Intent i = new Intent(CS_MainActivity.this, Chat_LoadImageActivity.class);
                                        startActivity(i);
                                    }

                                }
                            });

                        }
                    } catch (InterruptedException e) {
                        // An interrupt from onBackPressed or onDestroy during the wait lands here,
                        // so the pending launch never happens.
                        e.printStackTrace();
                    }
                }
            };

            thread.start();
        }
        else
            Toast.makeText(this, "Connect Internet", Toast.LENGTH_SHORT).show();

    }

    @Override
    public void onBackPressed() {
       // A pending timer is stopped before Chat_Start_ActivityTWO opens; super.onBackPressed is
       // not called, so this activity is not finished.
       if (thread != null) {
           thread.interrupt();
       }
        Intent intent=new Intent(CS_MainActivity.this, Chat_Start_ActivityTWO.class);
        startActivity(intent);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Interrupting here keeps the timer from opening Chat_LoadImageActivity after this
        // activity is gone, as long as the wait has not already ended.
        if (thread != null) {
            thread.interrupt();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();


        // The settings item is consumed without any action.
        if (id == R.id.action_settings) {
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
