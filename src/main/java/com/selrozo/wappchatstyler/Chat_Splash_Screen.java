/*
 * Shows a full-screen splash, asks for storage and camera permissions, then posts the app's
 * package name to a remote ad service and turns the JSON reply into AdConfig2 entries held in a
 * static list. The first entry's splashmode selects one of three interstitial loaders or a direct
 * jump to Chat_Start_Activity, and each of those paths finishes this screen once it navigates. A
 * 7-second Timer runs alongside the request and opens the start screen on its own if nothing else
 * has. The timer and the response handlers share tm and isTimerStarted: a handler cancels the
 * timer first and then navigates only if the timer has not already fired. Entry 0 is also copied
 * into static fields of AdConfig.
 */
package com.selrozo.wappchatstyler;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.appnext.ads.interstitial.Interstitial;
import com.appnext.core.AppnextAdCreativeType;
import com.appnext.core.callbacks.OnAdClicked;
import com.appnext.core.callbacks.OnAdClosed;
import com.appnext.core.callbacks.OnAdError;
import com.appnext.core.callbacks.OnAdLoaded;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Chat_Splash_Screen extends AppCompatActivity {



    /**
     * Interstitial from com.facebook.ads, created anew on each showFbInterstitial call and set to
     * null once dismissed.
     */
    private InterstitialAd interstitialAd;
    /**
     * Fallback timer set by startTimer and null until then; the response handlers cancel and purge
     * it before acting.
     */
    private Timer tm;
    /**
     * Non-cancelable loading dialog shown during the 2-second wait before the com.facebook.ads
     * interstitial is shown.
     */
    private Dialog progressDialog;

    private Context mContext;
    private Activity activity;

    private static final int PERMISSION_REQUEST_CODE = 1;


    /**
     * Parsed config entries, static so the list belongs to the class rather than to one activity
     * instance. The success path clears it before refilling, and every method here reads only
     * index 0, so the code relies on the list holding at least one entry.
     */
    public static ArrayList<AdConfig2> xnsvideo_data = new ArrayList<>();

    /**
     * Overwritten for each parsed entry, so after the loop it holds the last entry's value.
     */
    boolean check_localad;

    /**
     * Like check_localad, these mode fields are reassigned for every entry in the parse loop and
     * end up holding the last entry's values; each entry's own copy lives in xnsvideo_data.
     */
    String startonenativemode;
    String startonebannermode;
    String starttwonativemode;
    String starttwobannermode;
    String mainnativemode;
    String detailnativemode;
    String detailsmallnativemode;
    String detailwabtnmode;
    String exitnativeadmode;
    String exityesmode;
    String ratenativeadmode;
    /**
     * Overlay made visible during the pause between an AdMob or Appnext interstitial loading and
     * being shown: 2 seconds for AdMob and 3 seconds for Appnext.
     */
    RelativeLayout admob_showing;
    String tatostartmode;
    String taptostartbackmode;
    String startbtnmode;
    String taptostarttwomode;
    String mainwabtnmode;
    String startappnativemode;
    String splashmode;
    /**
     * Client used for the single config POST that fetchAdConfig makes.
     */
    AsyncHttpClient client_snaptube = new AsyncHttpClient();
    /**
     * Set to true by the timer task on the Timer's background thread and read by the response
     * callbacks; volatile so a write on one thread is seen on the other. onCreate and onResume
     * reset it to false.
     */
    volatile boolean isTimerStarted;
    /**
     * The reply's "success" value; only 1 leads to parsing and ad selection.
     */
    int success = 0;
    String startappmode;
    private Interstitial appnextinterstitial;
    /**
     * Fully qualified because the simple name InterstitialAd already refers to the
     * com.facebook.ads class imported above.
     */
    private com.google.android.gms.ads.InterstitialAd mInterstitialAd;

    /**
     * Loads an AdMob interstitial for entry 0's admob_interid, but only when
     * AdConfig.isActive_adMob is true, and swallows any exception thrown while creating or loading
     * it. After the ad loads, the overlay shows for 2000 ms and then the ad is shown. Closing the
     * ad or a load failure both open the start screen.
     */
    @SuppressLint("MissingPermission")
    private void loadAdMobInterstitial() {
        try {
            mInterstitialAd = new com.google.android.gms.ads.InterstitialAd(this);
            if (AdConfig.isActive_adMob) {
                mInterstitialAd.setAdUnitId(xnsvideo_data.get(0).admob_interid);
                mInterstitialAd.loadAd(new com.google.android.gms.ads.AdRequest.Builder().build());
                mInterstitialAd.setAdListener(new com.google.android.gms.ads.AdListener() {
                    @Override
                    public void onAdClosed() {
                        // Either value of check_localad leads to the same start screen with the
                        // same flags.
                        if (xnsvideo_data.get(0).check_localad) {
                            Intent mIntent = new Intent(Chat_Splash_Screen.this, Chat_Start_Activity.class);
                            mIntent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                            startActivity(mIntent);
                            finish();
                        } else {
                            Intent mIntent = new Intent(Chat_Splash_Screen.this, Chat_Start_Activity.class);
                            mIntent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                            startActivity(mIntent);
                            finish();
                        }
                    }

                    @Override
                    public void onAdFailedToLoad(int i) {
                        // A load failure skips the ad and navigates at once rather than waiting,
                        // because the timer was already cancelled before this loader was called.
                        if (xnsvideo_data.get(0).check_localad) {
                            Intent mIntent = new Intent(Chat_Splash_Screen.this, Chat_Start_Activity.class);
                            mIntent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                            startActivity(mIntent);
                            finish();
                        } else {
                            Intent mIntent = new Intent(Chat_Splash_Screen.this, Chat_Start_Activity.class);
                            mIntent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                            startActivity(mIntent);
                            finish();
                        }

                    }

                    @Override
                    public void onAdLeftApplication() {
                    }

                    @Override
                    public void onAdLoaded() {
                        // Shows the overlay first; HideAdRunnable then hides it and shows the ad
                        // 2000 ms later, on a Handler bound to the calling thread's looper.
                        admob_showing.setVisibility(View.VISIBLE);
                        new Handler().postDelayed(new HideAdRunnable(), 2000);
                    }

                    // Named inner class of the listener, so the delayed step can reach
                    // mInterstitialAd and admob_showing.
                    class HideAdRunnable implements Runnable {
                        @Override
                        public void run() {
                            admob_showing.setVisibility(View.GONE);
                            mInterstitialAd.show();
                        }
                    }

                    @Override
                    public void onAdOpened() {
                    }
                });
            }
        } catch (Exception e) {
        }
    }

    // True when at least one of the requested permissions is already granted
    private boolean hasPermissions() {
        int myPer1 = ContextCompat.checkSelfPermission(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int myPer2 = ContextCompat.checkSelfPermission(mContext, Manifest.permission.READ_EXTERNAL_STORAGE);
        int myPer3 = ContextCompat.checkSelfPermission(mContext, Manifest.permission.CAMERA);
        // For example, with the camera granted but both storage permissions denied this returns
        // true, so onCreate skips the request.
        return myPer1 == PackageManager.PERMISSION_GRANTED || myPer2 == PackageManager.PERMISSION_GRANTED || myPer3 == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Posts the package name as "packagename" asynchronously and returns at once. Results reach
     * this activity only through the handler's callbacks, and both callers call startTimer right
     * after this method.
     */
    private void fetchAdConfig() {
        RequestParams params = new RequestParams();
        params.put("packagename", mContext.getPackageName());

        String post_URL = "http://adservice.example/adservice/config.php";
        client_snaptube.post(post_URL, params, new JsonHttpResponseHandler() {
            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onSuccess(int i, Header[] headers, JSONObject response) {
                Log.e("Responsestart : ", response.toString());
                try {
                    // Re-parses the response from its string form. getInt throws JSONException if
                    // "success" is missing; the catch below only logs it, which leaves the timer
                    // to navigate after its 7 seconds.
                    JSONObject jObject = new JSONObject(String.valueOf(response));
                    success = jObject.getInt("success");
                    // Any other success value, such as 0, does nothing here, so navigation again
                    // falls to the timer.
                    if (success == 1) {
                        JSONArray jsonArray = jObject.getJSONArray("data");
                        // Cleared only after a success reply arrives, so a failed request keeps
                        // whatever the list already held.
                        xnsvideo_data.clear();
                        // Each object must carry every key read below, because getString and
                        // getBoolean throw JSONException for a missing key. That exception leaves
                        // the loop, so the bad entry and every entry after it are not added and no
                        // splash mode is chosen.
                        for (int k = 0; k < jsonArray.length(); k++) {
                            JSONObject object = jsonArray.getJSONObject(k);
                            Log.i("ARRAY : ", "" + object);
                            check_localad = object.getBoolean("check_localad");
                            String startgamebtnmode = object.getString("startgamebtnmode");
                            String gamedatamode = object.getString("gamedatamode");
                            String check_oddgamemode = object.getString("check_oddgamemode");
                            String check_evengamemode = object.getString("check_evengamemode");
                            String check_threegamemode = object.getString("check_threegamemode");
                            String gamezop_url = object.getString("gamezop_url");
                            String qureka_url = object.getString("qureka_url");
                            String three_url = object.getString("three_url");
                            startappmode = object.getString("startappmode");
                            String startappid = object.getString("startappid");
                            startappnativemode = object.getString("startappnativemode");
                            String admob_interid = object.getString("admob_interid");
                            String admob_bannerid = object.getString("admob_bannerid");
                            String admob_nativeid = object.getString("admob_nativeid");
                            String chkintergamead = object.getString("chkintergamead");
                            String interad_duration = object.getString("interad_duration");
                            String image1 = object.getString("image1");
                            String image2 = object.getString("image2");
                            String image3 = object.getString("image3");
                            String btn1 = object.getString("btn1");
                            String btn2 = object.getString("btn2");
                            String btn3 = object.getString("btn3");
                            String btn4 = object.getString("btn4");
                            String btn5 = object.getString("btn5");
                            String btn6 = object.getString("btn6");

                            // ....Facebook Management....

                            startonenativemode = object.getString("startonenativemode");
                            String fb_startonenativead = object.getString("fb_startonenativead");
                            starttwonativemode = object.getString("starttwonativemode");
                            String fb_starttwonativead = object.getString("fb_starttwonativead");
                            mainnativemode = object.getString("mainnativemode");
                            String fb_mainnativead = object.getString("fb_mainnativead");
                            detailnativemode = object.getString("detailnativemode");
                            String fb_detailnativead = object.getString("fb_detailnativead");
                            detailsmallnativemode = object.getString("detailsmallnativemode");
                            String fb_detailsmallbannerad = object.getString("fb_detailsmallbannerad");
                            ratenativeadmode = object.getString("ratenativeadmode");
                            String fb_ratenativead = object.getString("fb_ratenativead");
                            exitnativeadmode = object.getString("exitnativeadmode");
                            String fb_exitnativead = object.getString("fb_exitnativead");
                            startonebannermode = object.getString("startonebannermode");
                            String fb_startonebannerad = object.getString("fb_startonebannerad");
                            starttwobannermode = object.getString("starttwobannermode");
                            String fb_starttwobannerad = object.getString("fb_starttwobannerad");
                            splashmode = object.getString("splashmode");
                            String fb_splash_inter = object.getString("fb_splash_inter");
                            tatostartmode = object.getString("tatostartmode");
                            String fb_tatostartinter = object.getString("fb_tatostartinter");
                            taptostarttwomode = object.getString("taptostarttwomode");
                            String fb_taptostarttwointer = object.getString("fb_taptostarttwointer");
                            taptostartbackmode = object.getString("taptostartbackmode");
                            String fb_taptostartbackinter = object.getString("fb_taptostartbackinter");
                            detailwabtnmode = object.getString("detailwabtnmode");
                            String fb_detailwabtninter = object.getString("fb_detailwabtninter");
                            startbtnmode = object.getString("startbtnmode");
                            String fb_startbtninter = object.getString("fb_startbtninter");
                            mainwabtnmode = object.getString("mainwabtnmode");
                            String fb_mainwabtninter = object.getString("fb_mainwabtninter");
                            exityesmode = object.getString("exityesmode");
                            String fb_exityesinter = object.getString("fb_exityesinter");
                            String moreapps = object.getString("moreapps");
                            String privacypolicy = object.getString("privacypolicy");

                            AdConfig2 fbad_controls = new AdConfig2();
                            fbad_controls.setCheck_localad(check_localad);
                            fbad_controls.setStartgamebtnmode(startgamebtnmode);
                            fbad_controls.setGamedatamode(gamedatamode);
                            fbad_controls.setCheck_oddgamemode(check_oddgamemode);
                            fbad_controls.setCheck_evengamemode(check_evengamemode);
                            fbad_controls.setCheck_threegamemode(check_threegamemode);
                            fbad_controls.setGamezop_url(gamezop_url);
                            fbad_controls.setQureka_url(qureka_url);
                            fbad_controls.setThree_url(three_url);
                            fbad_controls.setChkintergamead(chkintergamead);
                            fbad_controls.setInterad_duration(interad_duration);
                            fbad_controls.setImage1(image1);
                            fbad_controls.setImage2(image2);
                            fbad_controls.setImage3(image3);
                            fbad_controls.setBtn1(btn1);
                            fbad_controls.setBtn2(btn2);
                            fbad_controls.setBtn3(btn3);
                            fbad_controls.setBtn4(btn4);
                            fbad_controls.setBtn5(btn5);
                            fbad_controls.setBtn6(btn6);
                            fbad_controls.setAdmob_interid(admob_interid);
                            fbad_controls.setAdmob_bannerid(admob_bannerid);
                            fbad_controls.setAdmob_nativeid(admob_nativeid);
                            fbad_controls.setStartappmode(startappmode);
                            fbad_controls.setStartappnativemode(startappnativemode);
                            fbad_controls.setStartonenativemode(startonenativemode);
                            fbad_controls.setStartonebannermode(startonebannermode);
                            fbad_controls.setStarttwobannermode(starttwobannermode);
                            fbad_controls.setStarttwonativemode(starttwonativemode);
                            fbad_controls.setSplashmode(splashmode);
                            fbad_controls.setTatostartmode(tatostartmode);
                            fbad_controls.setTaptostarttwomode(taptostarttwomode);
                            fbad_controls.setTaptostartbackmode(taptostartbackmode);
                            fbad_controls.setMainwabtnmode(mainwabtnmode);
                            fbad_controls.setMainnativemode(mainnativemode);
                            fbad_controls.setDetailnativemode(detailnativemode);
                            fbad_controls.setDetailsmallnativemode(detailsmallnativemode);
                            fbad_controls.setDetailwabtnmode(detailwabtnmode);
                            fbad_controls.setStartbtnmode(startbtnmode);
                            fbad_controls.setExityesmode(exityesmode);
                            fbad_controls.setRatenativeadmode(ratenativeadmode);
                            fbad_controls.setExitnativeadmode(exitnativeadmode);
                            fbad_controls.setStartappid(startappid);
                            fbad_controls.setFb_startonenativead(fb_startonenativead);
                            fbad_controls.setFb_startonebannerad(fb_startonebannerad);
                            fbad_controls.setFb_starttwobannerad(fb_starttwobannerad);
                            fbad_controls.setFb_exitnativead(fb_exitnativead);
                            fbad_controls.setFb_ratenativead(fb_ratenativead);
                            fbad_controls.setFb_splash_inter(fb_splash_inter);
                            fbad_controls.setFb_tatostartinter(fb_tatostartinter);
                            fbad_controls.setFb_taptostartbackinter(fb_taptostartbackinter);
                            fbad_controls.setFb_detailwabtninter(fb_detailwabtninter);
                            fbad_controls.setFb_startbtninter(fb_startbtninter);
                            fbad_controls.setFb_mainwabtninter(fb_mainwabtninter);
                            fbad_controls.setFb_exityesinter(fb_exityesinter);
                            fbad_controls.setFb_starttwonativead(fb_starttwonativead);
                            fbad_controls.setFb_taptostarttwointer(fb_taptostarttwointer);
                            fbad_controls.setFb_mainnativead(fb_mainnativead);
                            fbad_controls.setFb_detailnativead(fb_detailnativead);
                            fbad_controls.setFb_detailsmallbannerad(fb_detailsmallbannerad);
                            fbad_controls.setMoreapps(moreapps);
                            fbad_controls.setPrivacypolicy(privacypolicy);
                            // Only the first entry feeds AdConfig's static ids and sets
                            // AdConfig.ADMOB_FETCH_IDS; later entries go only into the list.
                            if (k == 0) {
                                AdConfig.ADMOB_INTER_AD = admob_interid;
                                AdConfig.ADMOB_BANNER_AD = admob_bannerid;
                                AdConfig.ADMOB_NATIVE_AD = admob_nativeid;
                                AdConfig.MOREAPPS = moreapps;
                                AdConfig.STARTAPPAD = startappid;
                                AdConfig.PRIVACY_POLICY = privacypolicy;
                                AdConfig.ADMOB_FETCH_IDS = true;
                            }
                            xnsvideo_data.add(fbad_controls);

                        }
                        /*
                         * Checking Which Ads is Active means which ads show in this app
                         */

                        if (xnsvideo_data.get(0).splashmode.equals("fb")) {
                            // Each recognised splashmode first stops the fallback timer and then
                            // acts only if the timer has not fired yet, so a reply handled after
                            // the 7 seconds does not open the start screen a second time.
                            if (tm != null) {
                                tm.cancel();
                                tm.purge();
                            }
                            if (!isTimerStarted) {
                                // For "fb", navigation now depends on the interstitial's dismiss
                                // or error callback.
                                showFbInterstitial();
                            }
                        } else if (xnsvideo_data.get(0).splashmode.equals("admob")) {
                            if (tm != null) {
                                tm.cancel();
                                tm.purge();
                            }
                            if (!isTimerStarted) {
                                // For "admob", navigation now depends on the AdMob listener's
                                // close or load-failure callback.
                                loadAdMobInterstitial();
                            }
                        } else if (xnsvideo_data.get(0).splashmode.equals("appnext")) {
                            if (tm != null) {
                                tm.cancel();
                                tm.purge();
                            }
                            if (!isTimerStarted) {
                                // For "appnext", navigation now depends on the Appnext close or
                                // error callback.
                                loadAppnextInterstitial();
                            }
                        } else if (xnsvideo_data.get(0).splashmode.equals("off")) {
                            if (tm != null) {
                                tm.cancel();
                                tm.purge();
                            }
                            if (!isTimerStarted) {
                                // With "off", no ad is shown and the start screen opens as soon as
                                // the reply is handled. A splashmode that matches none of the four
                                // strings reaches no branch, so the timer stays scheduled and
                                // opens the start screen after 7 seconds.
                                Intent mIntent = new Intent(Chat_Splash_Screen.this, Chat_Start_Activity.class);
                                mIntent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                                startActivity(mIntent);
                                finish();
                            }
                        }
                    }

                } catch (JSONException ex) {
                    // The error is only logged and nothing navigates here, so the still-scheduled
                    // timer provides the way out.
                    ex.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String res, Throwable t) {
                // An HTTP failure appends one fallback entry with check_localad set to true and
                // most string fields set to "". Unless the timer has already fired, it then opens
                // the start screen at once.
                AdConfig2 fbad_controls = new AdConfig2();
                fbad_controls.setCheck_localad(true);
                fbad_controls.setStartgamebtnmode("");
                fbad_controls.setGamedatamode("");
                fbad_controls.setCheck_oddgamemode("");
                fbad_controls.setCheck_evengamemode("");
                fbad_controls.setCheck_threegamemode("");
                fbad_controls.setGamezop_url("");
                fbad_controls.setQureka_url("");
                fbad_controls.setThree_url("");
                fbad_controls.setChkintergamead("");
                fbad_controls.setInterad_duration("");
                fbad_controls.setImage1("");
                fbad_controls.setImage2("");
                fbad_controls.setImage3("");
                fbad_controls.setBtn1("");
                fbad_controls.setBtn2("");
                fbad_controls.setBtn3("");
                fbad_controls.setBtn4("");
                fbad_controls.setBtn5("");
                fbad_controls.setBtn6("");
                fbad_controls.setAdmob_interid("");
                fbad_controls.setAdmob_bannerid("");
                fbad_controls.setAdmob_nativeid("");
                fbad_controls.setStartappmode("");
                fbad_controls.setStartappnativemode("");
                fbad_controls.setStartonenativemode("");
                fbad_controls.setStartonebannermode("");
                fbad_controls.setStarttwobannermode("");
                fbad_controls.setStarttwonativemode("");
                fbad_controls.setSplashmode("");
                fbad_controls.setTatostartmode("");
                fbad_controls.setTaptostarttwomode("");
                fbad_controls.setTaptostartbackmode("");
                fbad_controls.setMainwabtnmode("");
                fbad_controls.setMainnativemode("");
                fbad_controls.setDetailnativemode("");
                fbad_controls.setDetailwabtnmode("");
                fbad_controls.setStartbtnmode("");
                fbad_controls.setExityesmode("");
                fbad_controls.setRatenativeadmode("");
                fbad_controls.setExitnativeadmode("");
                fbad_controls.setStartappid("");
                fbad_controls.setFb_startonenativead("");
                fbad_controls.setFb_startonebannerad("");
                fbad_controls.setFb_starttwobannerad("");
                fbad_controls.setFb_exitnativead("");
                fbad_controls.setFb_ratenativead("");
                fbad_controls.setFb_splash_inter("");
                fbad_controls.setFb_tatostartinter("");
                fbad_controls.setFb_taptostartbackinter("");
                fbad_controls.setFb_detailwabtninter("");
                fbad_controls.setFb_startbtninter("");
                fbad_controls.setFb_mainwabtninter("");
                fbad_controls.setFb_exityesinter("");
                fbad_controls.setFb_starttwonativead("");
                fbad_controls.setFb_taptostarttwointer("");
                fbad_controls.setFb_mainnativead("");
                fbad_controls.setFb_detailnativead("");
                fbad_controls.setMoreapps("");
                fbad_controls.setPrivacypolicy("");
                // Appended without clearing the list, so this fallback is entry 0 only when the
                // list was empty before.
                xnsvideo_data.add(fbad_controls);

                // Stops the fallback timer first, so that this handler is the one that navigates
                // unless the timer already fired.
                if (tm != null) {
                    tm.cancel();
                    tm.purge();
                }
                if (!isTimerStarted) {
                    Intent mIntent = new Intent(Chat_Splash_Screen.this, Chat_Start_Activity.class);
                    mIntent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                    startActivity(mIntent);
                    finish();
                }
                // Logged after navigating; calling finish() does not end this method early.
                Log.e("Response : ", res);
            }

            // A failure with no body, such as no connection, gets the same fallback.
            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable t, JSONObject res) {
                // Converts the JSON body to a string and delegates to the String overload above; a
                // null body arrives there as the text "null".
                onFailure(statusCode, headers, String.valueOf(res), t);
            }
        });

    }

    /**
     * Requests the permissions in the order write storage, read storage, camera.
     * onRequestPermissionsResult reads grantResults by these positions, so reordering this array
     * changes what each index means.
     */
    private void requestPermissions() {
        ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA}, PERMISSION_REQUEST_CODE);
    }

    /**
     * Creates a com.facebook.ads interstitial for entry 0's fb_splash_inter and starts loading it.
     * On load it shows a non-cancelable dialog, waits 2 seconds on a new thread, shows the ad and
     * dismisses the dialog. Dismissal or an error opens the start screen.
     */
    public void showFbInterstitial() {
        interstitialAd = new InterstitialAd(this, xnsvideo_data.get(0).fb_splash_inter);
        interstitialAd.loadAd();
        try {

            interstitialAd.setAdListener(new InterstitialAdListener() {
                @Override
                public void onInterstitialDisplayed(Ad ad) {

                }

                @Override
                public void onInterstitialDismissed(Ad ad) {
                    // Either value of check_localad leads to the same start screen.
                    if (xnsvideo_data.get(0).check_localad) {
                        Intent mIntent = new Intent(Chat_Splash_Screen.this, Chat_Start_Activity.class);
                        mIntent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                        startActivity(mIntent);
                        finish();
                    } else {
                        Intent mIntent = new Intent(Chat_Splash_Screen.this, Chat_Start_Activity.class);
                        mIntent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                        startActivity(mIntent);
                        finish();
                    }

                    // Cleared once the ad is dismissed; a later showFbInterstitial call builds a
                    // new one.
                    interstitialAd = null;
                }

                @Override
                public void onError(Ad ad, AdError adError) {


                    // An error skips the ad and opens the start screen at once, since the timer
                    // was cancelled before this method ran.
                    if (xnsvideo_data.get(0).check_localad) {
                        Intent mIntent = new Intent(Chat_Splash_Screen.this, Chat_Start_Activity.class);
                        mIntent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                        startActivity(mIntent);
                        finish();
                    } else {
                        Intent mIntent = new Intent(Chat_Splash_Screen.this, Chat_Start_Activity.class);
                        mIntent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                        startActivity(mIntent);
                        finish();
                    }

                }

                @Override
                public void onAdLoaded(Ad ad) {
                    // Dialog holding chat_fb_loadingdialog with a transparent window background;
                    // setCancelable(false) stops a back press from closing it during the wait.
                    progressDialog = new Dialog(Chat_Splash_Screen.this);
                    progressDialog.getWindow().setBackgroundDrawable(
                            new ColorDrawable(Color.TRANSPARENT));
                    progressDialog.setContentView(R.layout.chat_fb_loadingdialog);
                    progressDialog.setCancelable(false);
                    progressDialog.show();

                    Thread thread = new Thread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                // Sleeps on a separate thread so the 2000 ms wait does not block
                                // the UI thread. An exception from sleep or show is printed, and
                                // the dialog is still dismissed afterwards.
                                Thread.sleep(2000);
                                interstitialAd.show();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            progressDialog.dismiss();
                        }
                    });
                    thread.start();


                }

                @Override
                public void onAdClicked(Ad ad) {

                }

                @Override
                public void onLoggingImpression(Ad ad) {

                }
            });
        } catch (Exception e) {
            Log.d("Chack290", "Error Aave Che");

        }
    }

    /**
     * Builds an Appnext Interstitial using entry 0's fb_splash_inter value as its id. It registers
     * the click, close, error and loaded callbacks and calls loadAd only after that, so every
     * callback is set before loading begins.
     */
    public void loadAppnextInterstitial() {
        appnextinterstitial = new Interstitial(this, xnsvideo_data.get(0).fb_splash_inter);
        try {

            appnextinterstitial.setOnAdClickedCallback(new OnAdClicked() {
                @Override
                public void adClicked() {


                }
            });


            appnextinterstitial.setOnAdClosedCallback(new OnAdClosed() {
                @Override
                public void onAdClosed() {

                    // Either value of check_localad leads to the same start screen.
                    if (xnsvideo_data.get(0).check_localad) {
                        Intent mIntent = new Intent(Chat_Splash_Screen.this, Chat_Start_Activity.class);
                        mIntent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                        startActivity(mIntent);
                        finish();
                    } else {
                        Intent mIntent = new Intent(Chat_Splash_Screen.this, Chat_Start_Activity.class);
                        mIntent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                        startActivity(mIntent);
                        finish();
                    }

                }
            });


            appnextinterstitial.setOnAdErrorCallback(new OnAdError() {
                @Override
                public void adError(String s) {

                    // An Appnext error opens the start screen at once instead of waiting, because
                    // the timer was cancelled before this loader was called.
                    if (xnsvideo_data.get(0).check_localad) {
                        Intent mIntent = new Intent(Chat_Splash_Screen.this, Chat_Start_Activity.class);
                        mIntent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                        startActivity(mIntent);
                        finish();
                    } else {
                        Intent mIntent = new Intent(Chat_Splash_Screen.this, Chat_Start_Activity.class);
                        mIntent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                        startActivity(mIntent);
                        finish();
                    }

                }
            });

            appnextinterstitial.setOnAdLoadedCallback(new OnAdLoaded() {
                @Override
                public void adLoaded(String s, AppnextAdCreativeType appnextAdCreativeType) {
                    // Same overlay pattern as the AdMob path, but with a 3000 ms pause before
                    // showAd.
                    admob_showing.setVisibility(View.VISIBLE);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            admob_showing.setVisibility(View.GONE);
                            appnextinterstitial.showAd();
                            
                        }
                    }, 3000);
                }
            });

            appnextinterstitial.loadAd();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /* ================= Tilmer Task ====================*/
    public void startTimer() {
        // Schedules a single task 7000 ms ahead that sets isTimerStarted and opens the start
        // screen; the task runs on the Timer's own thread. A response handled first cancels it.
        // For example, a reply handled at 3 seconds cancels the task, while a reply handled at 8
        // seconds finds isTimerStarted true and does nothing.
        TimerTask tm_task = new TimerTask() {
            @Override
            public void run() {
                // Set before navigating, so a response handled after this point skips its own
                // navigation.
                isTimerStarted = true;
                Intent mIntent = new Intent(Chat_Splash_Screen.this, Chat_Start_Activity.class);
                mIntent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                startActivity(mIntent);
                finish();
            }
        };
        // Each call makes a new Timer, and only the latest one is kept in tm.
        tm = new Timer();
        tm.schedule(tm_task, 7000);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must be called before setContentView, so the no-title and
        // fullscreen settings come first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.chat_activity_splesh);

        // Looked up before any loader can run, because the AdMob and Appnext paths toggle this
        // view.
        admob_showing = (RelativeLayout) findViewById(R.id.admob_showing);
        mContext = Chat_Splash_Screen.this;
        activity = Chat_Splash_Screen.this;
        // Starts false, so the response callbacks may navigate until the timer fires.
        isTimerStarted = false;
        try {
            // Below Lollipop neither the request nor the timer starts, and the splash stays on
            // screen.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // When permissions are already held, the config fetch and the 7-second timer start
                // together; otherwise they wait for onRequestPermissionsResult.
                if (hasPermissions()) {
                    fetchAdConfig();
                    startTimer();
                } else {
                    requestPermissions();
                }
            }
        } catch (Exception e) {
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case PERMISSION_REQUEST_CODE:
                // Requires all three results to be granted, read in the request order write
                // storage, read storage, camera. For example, granted, granted, denied finishes
                // the activity without fetching, and so does an empty result from a cancelled
                // request.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED && grantResults[2] == PackageManager.PERMISSION_GRANTED) {
                    fetchAdConfig();
                    startTimer();
                } else {
                    // Denial closes the splash without opening the start screen.
                    finish();
                }
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reset on every resume, including the first one after onCreate, so a response handled
        // afterwards is allowed to navigate again.
        isTimerStarted = false;

    }


}
