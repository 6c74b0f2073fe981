/*
 * Android application class that prepares the process at startup and loads remote ad settings on
 * request. Startup installs MultiDex and, on API 26 and later, creates a high-importance
 * notification channel for download progress. loadAds stores a single listener and then calls
 * fetchAdConfig, which posts the app's package name and parses each returned entry into an
 * AdConfig2 held in the static xnsvideo_data list. The first entry's IDs are also copied into
 * static AdConfig fields. The mode fields on this class end up holding the last entry's values,
 * and the listener is told once whether the fetch succeeded or failed.
 */
package com.selrozo.wappchatstyler;

import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.util.Log;

import androidx.multidex.MultiDex;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Chat_MyApplication extends Application {

    /**
     * One client is created with the Application and reused for every fetch, so repeated loadAds
     * calls send requests through the same instance.
     */
    AsyncHttpClient client_start = new AsyncHttpClient();
    /**
     * Holds the "success" value of the most recent response and is only read inside onSuccess
     * right after it is set.
     */
    private int success;
    /**
     * These fields are overwritten for every entry in the response. After a full loop they hold
     * the last entry's values, and after a JSON error partway through they hold a mix of entries.
     */
    boolean check_localad;
    String startappmode, startappnativemode, detailnativemode, detailwabtnmode, mainwabtnmode, startbtnmode, exityesmode, taptostartbackmode, taptostarttwomode, tatostartmode, splashmode,
            exitnativeadmode, ratenativeadmode, mainnativemode, detailsmallnativemode, startonebannermode, starttwobannermode, startonenativemode,
            starttwonativemode;

    /**
     * Notifications posted with this channel ID on API 26 and later go to the channel created in
     * createDownloadChannel, so both must use the same value.
     */
    public static final String CHANNEL_1_ID = "downloadServiceID";

    /**
     * Only one listener is kept. It stays null until loadAds runs, and while it is null every
     * outcome is only logged.
     */
    private AdListener2 startAdListener;



    /**
     * Public and static, so the list can be read without a reference to the Application. Entries
     * are added in response order, and index 0 is the entry whose IDs are copied into AdConfig.
     */
    public static ArrayList<AdConfig2> xnsvideo_data = new ArrayList<>();


    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
    }


    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);

        // Installing in attachBaseContext runs before onCreate, so classes in secondary dex files
        // can be loaded before any application code uses them.
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The channel is created when the process starts, so it exists before any download
        // notification can be posted.
        createDownloadChannel();
    }

    private void createDownloadChannel()
    {
        // NotificationChannel exists only from API 26 (O). Older versions skip this block and post
        // notifications without a channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
        {
            // IMPORTANCE_HIGH lets these notifications show as heads-up alerts. Once the channel
            // exists, the user's settings for it take precedence over what the app passes here.
            NotificationChannel downloadChannel = new NotificationChannel(CHANNEL_1_ID, "Download Cahannel",NotificationManager.IMPORTANCE_HIGH);
            downloadChannel.setDescription("For displaying Downloads Progress");

            NotificationManager manager = getSystemService(NotificationManager.class);
            manager.createNotificationChannel(downloadChannel);
        }
    }

    // Posts the package name and stores each returned ad configuration entry.
    public void fetchAdConfig() {

        RequestParams params = new RequestParams();
        // The package name is the only parameter, so the config the server returns depends on
        // which app is asking.
        params.put("packagename",getApplicationContext().getPackageName());

        // Failures end up in one of three places: a JSON error while parsing, a success value
        // other than 1, or either onFailure overload. Each of them reports onAdsFailed to the
        // current listener.
        client_start.post("https://adconfig.example/adservice/config.php", params,new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {

                Log.e("Response : ", response.toString());

                try {

                    // Builds a separate JSONObject from the response's string form. Every read
                    // below goes through this copy, and any parse error ends in the catch block.
                    JSONObject jobj = new JSONObject(String.valueOf(response));

                    // getInt throws JSONException when "success" is missing or not numeric, which
                    // leads to onAdsFailed.
                    success = jobj.getInt("success");

                    // When success is anything other than 1, onAdsFailed is called.
                    if (success == 1) {

                        // A missing "data" key throws. An empty array clears the list, leaves
                        // AdConfig untouched and still reports onAdsLoaded with zero entries.
                        JSONArray jsonArray = jobj.getJSONArray("data");
                        // The list is cleared before parsing. If entry 2 of 3 is missing a key,
                        // only entry 1 remains in the list and onAdsFailed is reported.
                        xnsvideo_data.clear();

                        for (int i = 0; i < jsonArray.length(); i++) {

                            JSONObject obj = jsonArray.getJSONObject(i);
                            Log.i("ARRAY : ", "" + obj);

                            // Every key read from here on is required. Each getBoolean or
                            // getString throws JSONException when its key is absent, which ends
                            // the loop at that entry.
                            check_localad = obj.getBoolean("check_localad");

                            String startgamebtnmode = obj.getString("startgamebtnmode");
                            String gamedatamode = obj.getString("gamedatamode");
                            String check_oddgamemode = obj.getString("check_oddgamemode");
                            String check_evengamemode = obj.getString("check_evengamemode");
                            String check_threegamemode = obj.getString("check_threegamemode");
                            String gamezop_url = obj.getString("gamezop_url");
                            String qureka_url = obj.getString("qureka_url");
                            String three_url = obj.getString("three_url");

                            startappmode = obj.getString("startappmode");
                            String startappid = obj.getString("startappid");
                            startappnativemode = obj.getString("startappnativemode");

                            String admob_interid = obj.getString("admob_interid");
                            String admob_bannerid = obj.getString("admob_bannerid");
                            String admob_nativeid = obj.getString("admob_nativeid");
                            String chkintergamead = obj.getString("chkintergamead");
                            String interad_duration = obj.getString("interad_duration");

                            String image1 = obj.getString("image1");
                            String image2 = obj.getString("image2");
                            String image3 = obj.getString("image3");

                            String btn1 = obj.getString("btn1");
                            String btn2 = obj.getString("btn2");
                            String btn3 = obj.getString("btn3");
                            String btn4 = obj.getString("btn4");
                            String btn5 = obj.getString("btn5");
                            String btn6 = obj.getString("btn6");


                            startonenativemode = obj.getString("startonenativemode");
                            String fb_startonenativead = obj.getString("fb_startonenativead");

                            starttwonativemode = obj.getString("starttwonativemode");
                            String fb_starttwonativead = obj.getString("fb_starttwonativead");

                            mainnativemode = obj.getString("mainnativemode");
                            String fb_mainnativead = obj.getString("fb_mainnativead");

                            detailnativemode = obj.getString("detailnativemode");
                            String fb_detailnativead = obj.getString("fb_detailnativead");

                            detailsmallnativemode = obj.getString("detailsmallnativemode");
                            String fb_detailsmallbannerad = obj.getString("fb_detailsmallbannerad");

                            ratenativeadmode = obj.getString("ratenativeadmode");
                            String fb_ratenativead = obj.getString("fb_ratenativead");

                            exitnativeadmode = obj.getString("exitnativeadmode");
                            String fb_exitnativead = obj.getString("fb_exitnativead");

                            startonebannermode = obj.getString("startonebannermode");
                            String fb_startonebannerad = obj.getString("fb_startonebannerad");

                            starttwobannermode = obj.getString("starttwobannermode");
                            String fb_starttwobannerad = obj.getString("fb_starttwobannerad");


                            //Inter Ads
                            splashmode = obj.getString("splashmode");
                            String fb_splash_inter = obj.getString("fb_splash_inter");

                            tatostartmode = obj.getString("tatostartmode");
                            String fb_tatostartinter = obj.getString("fb_tatostartinter");

                            taptostarttwomode = obj.getString("taptostarttwomode");
                            String fb_taptostarttwointer = obj.getString("fb_taptostarttwointer");

                            taptostartbackmode = obj.getString("taptostartbackmode");
                            String fb_taptostartbackinter = obj.getString("fb_taptostartbackinter");

                            detailwabtnmode = obj.getString("detailwabtnmode");
                            String fb_detailwabtninter = obj.getString("fb_detailwabtninter");

                            startbtnmode = obj.getString("startbtnmode");
                            String fb_startbtninter = obj.getString("fb_startbtninter");

                            mainwabtnmode = obj.getString("mainwabtnmode");
                            String fb_mainwabtninter = obj.getString("fb_mainwabtninter");

                            exityesmode = obj.getString("exityesmode");
                            String fb_exityesinter = obj.getString("fb_exityesinter");


                            String moreapps = obj.getString("moreapps");
                            String privacypolicy = obj.getString("privacypolicy");

                            // A new AdConfig2 is built for each entry, so every list element
                            // carries that entry's own values, unlike the shared mode fields on
                            // this class.
                            AdConfig2 adConfig = new AdConfig2();
                            adConfig.setCheck_localad(check_localad);
                            adConfig.setStartgamebtnmode(startgamebtnmode);
                            adConfig.setGamedatamode(gamedatamode);
                            adConfig.setCheck_oddgamemode(check_oddgamemode);
                            adConfig.setCheck_evengamemode(check_evengamemode);
                            adConfig.setCheck_threegamemode(check_threegamemode);
                            adConfig.setGamezop_url(gamezop_url);
                            adConfig.setQureka_url(qureka_url);
                            adConfig.setThree_url(three_url);

                            adConfig.setChkintergamead(chkintergamead);
                            adConfig.setInterad_duration(interad_duration);

                            adConfig.setImage1(image1);
                            adConfig.setImage2(image2);
                            adConfig.setImage3(image3);

                            adConfig.setBtn1(btn1);
                            adConfig.setBtn2(btn2);
                            adConfig.setBtn3(btn3);
                            adConfig.setBtn4(btn4);
                            adConfig.setBtn5(btn5);
                            adConfig.setBtn6(btn6);

                            adConfig.setAdmob_interid(admob_interid);
                            adConfig.setAdmob_bannerid(admob_bannerid);
                            adConfig.setAdmob_nativeid(admob_nativeid);
                            adConfig.setStartappmode(startappmode);
                            adConfig.setStartappnativemode(startappnativemode);

                            adConfig.setStartonenativemode(startonenativemode);
                            adConfig.setStartonebannermode(startonebannermode);

                            adConfig.setStarttwobannermode(starttwobannermode);
                            adConfig.setStarttwonativemode(starttwonativemode);

                            adConfig.setSplashmode(splashmode);
                            adConfig.setTatostartmode(tatostartmode);
                            adConfig.setTaptostarttwomode(taptostarttwomode);
                            adConfig.setTaptostartbackmode(taptostartbackmode);

                            adConfig.setMainwabtnmode(mainwabtnmode);
                            adConfig.setMainnativemode(mainnativemode);
                            adConfig.setDetailnativemode(detailnativemode);
                            adConfig.setDetailsmallnativemode(detailsmallnativemode);
                            adConfig.setDetailwabtnmode(detailwabtnmode);
                            adConfig.setStartbtnmode(startbtnmode);
                            adConfig.setExityesmode(exityesmode);
                            adConfig.setRatenativeadmode(ratenativeadmode);
                            adConfig.setExitnativeadmode(exitnativeadmode);

                            adConfig.setStartappid(startappid);

                            adConfig.setFb_startonenativead(fb_startonenativead);
                            adConfig.setFb_startonebannerad(fb_startonebannerad);
                            adConfig.setFb_starttwobannerad(fb_starttwobannerad);
                            adConfig.setFb_exitnativead(fb_exitnativead);
                            adConfig.setFb_ratenativead(fb_ratenativead);
                            adConfig.setFb_splash_inter(fb_splash_inter);
                            adConfig.setFb_tatostartinter(fb_tatostartinter);
                            adConfig.setFb_taptostartbackinter(fb_taptostartbackinter);
                            adConfig.setFb_detailwabtninter(fb_detailwabtninter);
                            adConfig.setFb_startbtninter(fb_startbtninter);
                            adConfig.setFb_mainwabtninter(fb_mainwabtninter);
                            adConfig.setFb_exityesinter(fb_exityesinter);

                            adConfig.setFb_starttwonativead(fb_starttwonativead);
                            adConfig.setFb_taptostarttwointer(fb_taptostarttwointer);

                            adConfig.setFb_mainnativead(fb_mainnativead);
                            adConfig.setFb_detailnativead(fb_detailnativead);

                            adConfig.setFb_detailsmallbannerad(fb_detailsmallbannerad);

                            adConfig.setMoreapps(moreapps);
                            adConfig.setPrivacypolicy(privacypolicy);


                            // Only the first entry fills the static AdConfig IDs. Later entries
                            // are reachable only through xnsvideo_data.
                            if (i == 0) {
                                AdConfig.ADMOB_INTER_AD = admob_interid;
                                AdConfig.ADMOB_BANNER_AD = admob_bannerid;
                                AdConfig.ADMOB_NATIVE_AD = admob_nativeid;

                                AdConfig.MOREAPPS = moreapps;
                                AdConfig.STARTAPPAD = startappid;

                                AdConfig.PRIVACY_POLICY = privacypolicy;

                                // The flag is set after the IDs above are assigned. Nothing here
                                // resets it, so it stays true after a later fetch fails.
                                AdConfig.ADMOB_FETCH_IDS = true;
                            }

                            // xnsvideo_data is static. Each successful fetch clears it first, so
                            // it holds the entries of the latest response alone.
                            xnsvideo_data.add(adConfig);
                        }

                        // Called once after every entry has been added, not once per entry.
                        if (startAdListener != null) {
                            startAdListener.onAdsLoaded();
                        }
                    } else if (startAdListener != null) {
                        startAdListener.onAdsFailed();
                    }


                } catch (JSONException e) {
                    // The stack trace is printed and the failure is reported. Entries added before
                    // the error stay in xnsvideo_data.
                    e.printStackTrace();

                    if (startAdListener != null) {
                        startAdListener.onAdsFailed();
                    }

                }
            }

            @Override
            public void onRetry(int retryNo) {
                super.onRetry(retryNo);
                // A retry is not an outcome: the request goes on, and its success or final
                // failure is what the listener hears.
            }


            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                // This overload is reached when the body cannot be parsed as JSON or the request
                // fails with a text response. responseString is logged as it arrives.
                Log.e("Response : ", responseString);
                if (startAdListener != null) {
                    startAdListener.onAdsFailed();
                }

            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject jsonObject) {
                // The library's default handling runs first, and then the listener is told the
                // fetch failed.
                super.onFailure(statusCode, headers, throwable, jsonObject);
                if (startAdListener != null) {
                    startAdListener.onAdsFailed();
                }
            }
        });
    }


    /**
     * The listener is stored before the request starts, so any callback from this fetch finds it.
     * A second call replaces it, and the result of an earlier request still in flight then goes to
     * the newer listener.
     */
    public void loadAds(AdListener2 startAdListener) {
        this.startAdListener = startAdListener;
        fetchAdConfig();
    }

    /**
     * Callback for loadAds. One of its methods is called for each outcome.
     */
    public interface AdListener2 {
        /**
         * Called after every entry is parsed and stored in xnsvideo_data and the first entry's IDs
         * are in AdConfig.
         */
        void onAdsLoaded();

        /**
         * Called for a JSON error, a success value other than 1, or a request failure.
         * xnsvideo_data may be unchanged, empty or partly filled at that point.
         */
        void onAdsFailed();
    }


}
