/*
 * Renders typed text in every decorative letter style, and also gates a start button that opens
 * CS_BubbleActivity behind an optional interstitial ad. loadStylers fills stylers. refreshStyles
 * maps each item through styleText, with normalStyle covering a-z and A-Z and "Preview Text" as
 * the default. The text watcher and the clear button both refresh the list. The ad network comes
 * from startbtnmode in the first xnsvideo_data entry: onCreate loads a Facebook, AdMob or Appnext
 * interstitial when a network is present. The button shows that ad once it has loaded and
 * otherwise opens CS_BubbleActivity directly; each ad's close callback opens the activity and
 * loads the next ad.
 */
package com.selrozo.wappchatstyler.fragments;

import static com.selrozo.wappchatstyler.AdConfig.ADMOB_FETCH_IDS;
import static com.selrozo.wappchatstyler.AdConfig.ADMOB_INTER_AD;
import static com.selrozo.wappchatstyler.AdConfig.isActive_adMob;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.appnext.core.callbacks.OnAdClosed;
import com.appnext.core.callbacks.OnAdError;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.selrozo.wappchatstyler.CS_BubbleActivity;
import com.selrozo.wappchatstyler.Chat_MyApplication;
import com.selrozo.wappchatstyler.Chat_Splash_Screen;
import com.selrozo.wappchatstyler.R;
import com.selrozo.wappchatstyler.adapters.AdStyleAdapter;
import com.selrozo.wappchatstyler.model.StyleItem;

import java.util.ArrayList;

public class TextFragment2 extends Fragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    public ArrayList<StyleItem> stylers;
    public EditText edt_text;
    public String style_content;
    AdStyleAdapter adapter;
    String TAG = "chat";
    /**
     * Reference alphabet of 52 letters. A letter's index selects its glyph slice, so digits,
     * spaces and punctuation pass through unchanged.
     */
    public String normalStyle = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ";
    public String content;
    String content_c;
    String normalStyle_c;
    int position_c;
    String style_content_c;
    String style_string_c;
    int type_c;
    private String mParam1;
    private String mParam2;
    private ImageView img_backtext;
    public com.appnext.ads.interstitial.Interstitial interstitial_Ad;
    private Button btn_start_bubble;
    /**
     * Created only by loadAdMobInterstitialAd. It stays null when startbtnmode is another value or
     * when no network was present during onCreate.
     */
    public com.google.android.gms.ads.InterstitialAd mInterstitialAd;

    private RecyclerView rv_styles;
    private RelativeLayout rl_announce;

    /**
     * Created only by loadFacebookInterstitial, which onCreate calls when online with mode "fb".
     */
    private com.facebook.ads.InterstitialAd interstitialAd;
    private TextFragmentListener mListener;

    // Each style string holds one equally sized glyph for every character of normalStyle.
    private String styleText(String text, int pos) {
        String result = "";
        for (int i = 0; i < text.length(); i++) {
            int n = indexOfStyleChar(text.charAt(i));
            if (n >= 0) {


                String stle = stylers.get(pos).style_string;
                // Example: a 104-char style string gives div = 104 / 52 = 2. So 'c' (n = 2) yields
                // substring(4, 6) and 'A' (n = 26) yields substring(52, 54).
                int div = stle.length() / normalStyle.length();
                Log.e("tile",stle+" "+div+" "+stle.length()+" "+n+" "+div);

                result += stle.substring(n*div,div+(n*div));
            } else {
                result += text.charAt(i);
            }
        }
        return result;
    }

    /**
     * Loads into mInterstitialAd, which loadAdMobInterstitialAd must have created first.
     * onAdClosed also calls it to queue the next ad.
     */
    private void loadAdMobInterstitial() {
        AdRequest.Builder builder = new AdRequest.Builder();
        builder.addTestDevice("SEE_YOUR_LOGCAT_TO_GET_YOUR_DEVICE_ID");
        AdRequest request = builder.build();
        mInterstitialAd.loadAd(request);

    }


    /**
     * Linear search over the 52 letters that returns -1 when absent. Case matters, so 'a' gives 0
     * and 'A' gives 26.
     */
    private int indexOfStyleChar(Character c) {
        for (int i = 0; i < normalStyle.length(); i++) {
            if (c == normalStyle.charAt(i)) {
                return i;
            }
        }

        return -1;
    }

    private void loadStylers() {
        if (stylers == null || stylers.size() == 0) {
            stylers = new ArrayList<>();

            // On API 23 and later the text_styles_21 styles come first, followed by text_styles.
            // So a style's list position differs between API levels, and refreshStyles walks the
            // whole list either way.
            if (Build.VERSION.SDK_INT> Build.VERSION_CODES.LOLLIPOP_MR1)
            {
                String[] mains = requireContext().getResources().getStringArray(R.array.text_styles_21);
                for (String text : mains) {
                    StyleItem styleItem = new StyleItem();
                    styleItem.style_string = text;
                    stylers.add(styleItem);
                }

            }
            String[] textDesc = requireContext().getResources().getStringArray(R.array.text_styles);

            for (String text : textDesc) {
                StyleItem styleItem = new StyleItem();
                styleItem.style_string = text;
                stylers.add(styleItem);
            }



            // Fills the preview text right away, so rows are not blank before typing.
            refreshStyles();
        }
    }


    @SuppressLint("WrongConstant")
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Log.e("fbads", "onViewCreated");
        rl_announce = view.findViewById(R.id.rl_announce);
        // Below API 21 the announcement block is hidden.
        if(Build.VERSION.SDK_INT<Build.VERSION_CODES.LOLLIPOP)
        {
            rl_announce.setVisibility(View.GONE);
        }
        btn_start_bubble = view.findViewById(R.id.btn_start_bubble);
        btn_start_bubble.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Every path needs a network. While offline a tap only shows a toast, and nothing
                // opens.
                if (isNetworkAvailable()) {
                    // Mode values other than admob, fb, appnext and off do nothing on tap.
                    if (Chat_MyApplication.xnsvideo_data.get(0).startbtnmode.equals("admob")) {
                        // ADMOB_FETCH_IDS is the same flag that decides whether
                        // loadAdMobInterstitialAd configured and loaded the ad. When it is false,
                        // the activity opens directly.
                        if (ADMOB_FETCH_IDS) {
                            if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
                                // CS_BubbleActivity then opens from the listener's onAdClosed
                                // rather than here.
                                mInterstitialAd.show();
                            } else {
                                startActivity(new Intent(requireContext(), CS_BubbleActivity.class));
                            }
                        } else
                            startActivity(new Intent(requireContext(), CS_BubbleActivity.class));
                    } else if (Chat_MyApplication.xnsvideo_data.get(0).startbtnmode.equals("fb")) {
                        if (interstitialAd != null && interstitialAd.isAdLoaded()) {
                            // The listener's onInterstitialDismissed starts CS_BubbleActivity once
                            // this ad closes.
                            interstitialAd.show();
                        } else {
                            startActivity(new Intent(requireContext(), CS_BubbleActivity.class));
                        }
                    } else if (Chat_MyApplication.xnsvideo_data.get(0).startbtnmode.equals("appnext")) {
                        // interstitial_Ad is created only in onCreate, when the mode is "appnext"
                        // and a network is present. Without it, CS_BubbleActivity opens directly.
                        if (interstitial_Ad != null && interstitial_Ad.isAdLoaded()) {
                            interstitial_Ad.showAd();
                        } else {
                            startActivity(new Intent(requireContext(), CS_BubbleActivity.class));
                        }
                    } else if (Chat_MyApplication.xnsvideo_data.get(0).startbtnmode.equals("off")) {
                        startActivity(new Intent(requireContext(), CS_BubbleActivity.class));
                    }
                } else
                    Toast.makeText(requireContext(), "Connect Internet", Toast.LENGTH_LONG).show();
            }
        });
        edt_text = view.findViewById(R.id.edt_text);

        img_backtext = view.findViewById(R.id.img_backtext);
        img_backtext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                content = "";
                edt_text.setText("");
                refreshStyles();

            }
        });
        rv_styles = view.findViewById(R.id.rv_styles);
        // Must exist before loadStylers triggers the first refreshStyles, which publishes items
        // through it.
        adapter = new AdStyleAdapter(requireContext(),0);
        rv_styles.requestFocus();

        rv_styles.setLayoutManager(new LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false));
        rv_styles.setAdapter(adapter);
        adapter.setOnItemClickListener(new AdStyleAdapter.AdItemClickListener() {
            @Override
            public void onItemClick(int pos) {
                // Only stores the tapped row's styled text in style_content; no activity is
                // started from a row tap.
                style_content = stylers.get(pos).style_content;
                String txt_str = edt_text.getText().toString();
            }

            @Override
            public void onShareClick(int pos) {
                shareText(stylers.get(pos).style_content);
            }

            @Override
            public void onProceed(int pos) {
                shareToWhatsApp(stylers.get(pos).style_content);
            }

            @Override
            public void onCopyClick(int pos) {
                copyToClipboard(stylers.get(pos).style_content);
            }
        });


        edt_text.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                Log.e("a", "beforeTextChanged");
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                Log.e("a", "onTextChanged");
            }

            @Override
            public void afterTextChanged(Editable s) {
                Log.e("a", "afterTextChanged");
                // Each keystroke restyles every row, and an empty field falls back to "Preview
                // Text" inside refreshStyles.
                content = edt_text.getText().toString();
                refreshStyles();
            }
        });


        // Runs after the adapter is attached, so the initial refreshStyles can publish the items.
        loadStylers();
    }

    public boolean isNetworkAvailable() {
        // Starts as false, so when the connectivity lookup throws, the exception is logged and the
        // result reports no network.
        boolean networkStatus = false;
        try {
            ConnectivityManager conMgr = (ConnectivityManager) requireContext().getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo activeNetwork = conMgr.getActiveNetworkInfo();
            // Requires an active network that is both available and connected. A null active
            // network counts as offline.
            if ((activeNetwork != null)
                    && (activeNetwork.isAvailable())
                    && (activeNetwork.isConnected())) {
                networkStatus = true;
            } else {
                networkStatus = false;
            }
        } catch (Exception e) {
            Log.e("Connectivity Exception", e.getMessage());
        }
        return networkStatus;
    }

    public void loadFacebookInterstitial() {
        // The ad unit id is fb_startbtninter of the first xnsvideo_data entry in
        // Chat_MyApplication.
        interstitialAd = new com.facebook.ads.InterstitialAd(requireContext(), Chat_MyApplication.xnsvideo_data.get(0).fb_startbtninter);
        try {
            // Set a listener to get notified on changes or when the user complete the ad.
            interstitialAd.setAdListener(new InterstitialAdListener() {
                @Override
                public void onAdLoaded(Ad ad) {
                    // Interstitial ad is loaded and ready to be displayed
                }

                @Override
                public void onError(Ad ad, AdError adError) {
                    // Ad error callback
                }

                @Override
                public void onInterstitialDisplayed(Ad ad) {
                    // Interstitial displayed callback
                }

                @Override
                public void onInterstitialDismissed(Ad ad) {

                    // Either value of check_localad starts CS_BubbleActivity.
                    if (Chat_MyApplication.xnsvideo_data.get(0).check_localad) {
                        startActivity(new Intent(requireContext(), CS_BubbleActivity.class));
                    } else
                        startActivity(new Intent(requireContext(), CS_BubbleActivity.class));
                    // Reloads so that the next tap on the start button can show a fresh ad.
                    interstitialAd.loadAd();
                }

                @Override
                public void onAdClicked(Ad ad) {
                    // Ad clicked callback
                }

                @Override
                public void onLoggingImpression(Ad ad) {
                    // Ad impression logged callback
                }
            });

            // If setup or loading throws, the exception is dropped and isAdLoaded stays false, so
            // the button opens the activity directly.
            interstitialAd.loadAd();
        } catch (Exception e) {

        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The listener is optional: a host that does not implement TextFragmentListener leaves
        // mListener null.
        if (context instanceof TextFragmentListener)
            mListener = (TextFragmentListener) context;

    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        // The ad is requested once per fragment creation and only while online. The mode strings
        // here must match those in the start button handler for a loaded ad ever to be shown.
        if (isNetworkAvailable()) {
            if (Chat_MyApplication.xnsvideo_data.get(0).startbtnmode.equals("fb")) {
                loadFacebookInterstitial();
            } else if (Chat_MyApplication.xnsvideo_data.get(0).startbtnmode.equals("admob")) {
                loadAdMobInterstitialAd();
            } else if (Chat_MyApplication.xnsvideo_data.get(0).startbtnmode.equals("appnext")) {
                loadAppnextInterstitial();
            }
        } else {
            Toast.makeText(requireContext(), "Connect Internet", Toast.LENGTH_LONG).show();
        }

        // Arguments are optional; without them both params stay null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.cs_fragment_text, container, false);
        return view;
    }


    @Override
    public void onDetach() {
        super.onDetach();
        // Clears the host reference so the detached fragment does not keep the activity.
        mListener = null;
    }

    // method to share any text
    public void shareText(String text) {
        Log.e("a", text);
        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.putExtra(Intent.EXTRA_TEXT, text);
        shareIntent.setType("text/plain");
        // Starts the send intent with no chooser, so the system resolves the target app.
        startActivity(shareIntent);
    }

    // Method to share either text or URL to Whatsapp
    @SuppressLint("WrongConstant")
    public void shareToWhatsApp(String message) {
        Log.e("a", message);
        PackageManager pm = requireContext().getPackageManager();
        try {

            Intent waIntent = new Intent(Intent.ACTION_SEND);
            waIntent.setType("text/plain");

            // Throws NameNotFoundException when WhatsApp is not installed, which skips to the
            // toast before any intent starts.
            pm.getPackageInfo("com.whatsapp", 0);
            //Check if package exists or not. If not then code
            //in catch block will be called
            waIntent.setPackage("com.whatsapp");

            waIntent.putExtra(Intent.EXTRA_TEXT, message);
            // Because of setPackage, the chooser lists only WhatsApp's targets.
            startActivity(Intent.createChooser(waIntent, "Share with"));


        } catch (PackageManager.NameNotFoundException e) {
            Toast.makeText(requireContext(), "WhatsApp not Installed", Toast.LENGTH_LONG).show();

        }

    }

    public void refreshStyles() {

        // The loop covers the full list, including the API-dependent text_styles_21 entries. Rows
        // flagged isAds keep their content.
        for (int i = 0; i < stylers.size(); i++) {
            StyleItem item = stylers.get(i);
            if (!item.isAds) {
                // Assigning the field means content holds "Preview Text" after any empty refresh,
                // until the next keystroke replaces it.
                if (content == null || content.length() == 0)
                    content = "Preview Text";
                item.style_content = styleText(content, i);
            }


        }


        // notifyDataSetChanged redraws every row, since any item's styled text may have changed.
        adapter.setItems(stylers);
        adapter.notifyDataSetChanged();
    }

    public void loadAdMobInterstitialAd() {

        mInterstitialAd = new com.google.android.gms.ads.InterstitialAd(requireContext());
        // The ad object is always created, but it is configured and loaded only when both
        // isActive_adMob and ADMOB_FETCH_IDS are set. Otherwise it never loads, and the button
        // opens the activity directly.
        if (isActive_adMob) {
            try {
                if (ADMOB_FETCH_IDS) {
                    mInterstitialAd.setAdUnitId(ADMOB_INTER_AD);


                    mInterstitialAd.setAdListener(new AdListener() {
                        @Override
                        public void onAdLoaded() {
                        }

                        @Override
                        public void onAdClosed() {
                            // Either value of check_localad leads to CS_BubbleActivity, and a new
                            // ad is then requested for the next tap.
                            if (Chat_MyApplication.xnsvideo_data.get(0).check_localad) {
                                startActivity(new Intent(requireContext(), CS_BubbleActivity.class));
                            } else
                                startActivity(new Intent(requireContext(), CS_BubbleActivity.class));
                            loadAdMobInterstitial();
                        }

                        @Override
                        public void onAdFailedToLoad(int err) {
                            super.onAdFailedToLoad(err);
                        }
                    });
                } else
                    return;
                // Reached only after ADMOB_FETCH_IDS has let the unit id and the listener be set.
                loadAdMobInterstitial();
            } catch (Exception e) {
            }
        }

    }

    public void loadAppnextInterstitial() {
        // The id is read from Chat_Splash_Screen's xnsvideo_data rather than Chat_MyApplication's,
        // taking the first entry's fb_startbtninter.
        interstitial_Ad = new com.appnext.ads.interstitial.Interstitial(requireContext(), Chat_Splash_Screen.xnsvideo_data.get(0).fb_startbtninter);
        interstitial_Ad.loadAd();
        // The callbacks are attached after loadAd is requested. The close callback opens
        // CS_BubbleActivity and loads the next ad, so later taps can show one again.
        interstitial_Ad.setOnAdClosedCallback(new OnAdClosed() {
            @Override
            public void onAdClosed() {
                startActivity(new Intent(requireContext(), CS_BubbleActivity.class));
                interstitial_Ad.loadAd();
            }
        });
        interstitial_Ad.setOnAdErrorCallback(new OnAdError() {
            @SuppressLint("WrongConstant")
            @Override
            public void adError(String error) {
            }
        });
    }

    @SuppressLint("WrongConstant")
    public void copyToClipboard(String text) {
        Log.e("a", text);
        // Below API 11 only the legacy android.text ClipboardManager exists. Newer releases take a
        // ClipData with a plain-text label.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
            android.text.ClipboardManager clip = (android.text.ClipboardManager) requireContext().getSystemService(Context.CLIPBOARD_SERVICE);
            clip.setText(text);
        } else {
            android.content.ClipboardManager clip = (android.content.ClipboardManager) requireContext().getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clipData = ClipData.newPlainText("Copied text", text);
            clip.setPrimaryClip(clipData);
        }

        Toast.makeText(requireContext(), "Copied to clipboard", Toast.LENGTH_LONG).show();
    }




    /**
     * Optional callback interface of the host activity.
     */
    public interface TextFragmentListener {
    }
}
