/*
 * Feeds a RecyclerView with StyleItem rows. When a row's whats button is tapped, it tries to show
 * an interstitial ad before passing that row's position to the listener's onProceed. The ad
 * network is chosen by the mainwabtnmode string of the first Chat_MyApplication.xnsvideo_data
 * entry. Whenever a network is available, each onCreateViewHolder builds a new interstitial for
 * "fb", "admob" or "appnext" and starts loading it. A tap stores the row in clickedPosition and
 * shows the matching ad if it has loaded; the ad's close callback then calls onProceed with that
 * stored row. With no loaded ad, or in mode "off", onProceed is called at once.
 */
package com.selrozo.wappchatstyler.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.appnext.ads.interstitial.Interstitial;
import com.appnext.core.callbacks.OnAdClosed;
import com.appnext.core.callbacks.OnAdError;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdRequest;
import com.selrozo.wappchatstyler.AdConfig;
import com.selrozo.wappchatstyler.Chat_MyApplication;
import com.selrozo.wappchatstyler.Chat_Splash_Screen;
import com.selrozo.wappchatstyler.R;
import com.selrozo.wappchatstyler.model.StyleItem;

import java.util.ArrayList;
import java.util.List;

public class AdStyleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Used for the network check, the toasts and every ad constructor.
     */
    public Context context;
    /**
     * Starts empty. setItems may replace it with null, which getItemCount reports as zero rows.
     */
    List<StyleItem> items;
    /**
     * Null until setOnItemClickListener is called. Every call site checks it, so taps are dropped
     * while it is unset.
     */
    AdItemClickListener itemClickListener;
    /**
     * Created only by loadAppnextAd, and replaced on each call.
     */
    public Interstitial interstitial_Ad;
    /**
     * Created only by loadAdMob, and replaced on each call, even when AdMob is inactive.
     */
    public com.google.android.gms.ads.InterstitialAd mInterstitialAd;
    /**
     * View type for non-ad rows; onCreateViewHolder inflates a real layout only for 0, 1 or 2.
     */
    private int type = 0;
    /**
     * Row of the latest whats-button tap. The ad close callbacks read it later, so a second tap
     * before an ad closes overwrites the row they proceed with.
     */
    int clickedPosition;
    /**
     * Created only by loadFacebookAd, and replaced on each call.
     */
    private InterstitialAd interstitialAd;

    public AdStyleAdapter(Context context, int type) {
        this.context = context;
        this.type = type;
        items = new ArrayList<>();
    }

    /**
     * onItemClick, onCopyClick and onShareClick report direct taps. onProceed reports the whats
     * flow, either after an ad closes or at once when no ad is shown.
     */
    public interface AdItemClickListener {
        void onItemClick(int position);

        void onShareClick(int position);

        void onProceed(int position);

        void onCopyClick(int position);
    }

    /**
     * Looks up each child by id. For the empty placeholder view used by ad rows these fields stay
     * null, but onBindViewHolder never reads them for those rows.
     */
    public static class AdViewHolder extends RecyclerView.ViewHolder {

        public TextView txt_number;
        public TextView txt_content;
        public ImageView btn_copy;
        public ImageView btn_whats;
        public ImageButton btn_share;
        View itemView;

        public AdViewHolder(View view) {
            super(view);
            this.txt_number = (TextView) view.findViewById(R.id.txt_number);
            this.txt_content = (TextView) view.findViewById(R.id.txt_content);
            this.btn_copy = (ImageView) view.findViewById(R.id.btn_copy);
            this.btn_whats = (ImageView) view.findViewById(R.id.btn_whats);
            this.btn_share = (ImageButton) view.findViewById(R.id.btn_share);
            this.itemView = view;
        }

    }

    public void setOnItemClickListener(AdItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }


    /**
     * Keeps the given reference and does not notify the RecyclerView, so the caller must trigger a
     * refresh.
     */
    public void setItems(List<StyleItem> items) {
        this.items = items;
    }

    @Override
    public int getItemCount() {
        if (items == null) {
            return 0;
        }
        return items.size();
    }

    // View type 3 marks ad rows; every other row uses the adapter's type
    @Override
    public int getItemViewType(int position) {
        // Assumes items is non-null and position is in range; RecyclerView asks only for positions
        // below getItemCount.
        if (items.get(position).isAds)
            return 3;
        return type;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int position) {
        final StyleItem item = items.get(position);
        // Ad rows bind nothing. onCreateViewHolder gives view type 3 an empty view.
        if (getItemViewType(position) == 3) {
            Log.e("abc", position + ".....");
        } else {
            final AdViewHolder holder = ((AdViewHolder) viewHolder);
            // Numbers rows from 1, and ad rows take a number too: a content row at position 2
            // shows "3" even if position 1 is an ad.
            holder.txt_number.setText((position + 1) + "");
            holder.txt_content.setText(item.style_content);
            Log.e("a", item.style_content);
            // Each listener captures the position at bind time, which is the value reported on
            // tap.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick(position);
                    }
                }
            });
            holder.btn_copy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (itemClickListener != null) {
                        itemClickListener.onCopyClick(position);
                    }
                }
            });
            holder.btn_share.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (itemClickListener != null) {
                        itemClickListener.onShareClick(position);
                    }
                }
            });
            // Shows an interstitial from the configured network first, else proceeds directly
            holder.btn_whats.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Stored before any ad is shown, because the close callback runs later and
                    // needs to know which row to proceed with.
                    clickedPosition = position;
                    // With no network, the tap only shows a toast and onProceed is not called.
                    if (isInternetAvailable()) {
                        // The mode is re-read on every tap. A mode string other than the four
                        // matched here makes the tap do nothing.
                        if (Chat_MyApplication.xnsvideo_data.get(0).mainwabtnmode.equals("admob")) {

                            if (AdConfig.ADMOB_FETCH_IDS) {
                                // mInterstitialAd is only created by loadAdMob from
                                // onCreateViewHolder. While it is null, the click proceeds
                                // without an ad.
                                if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
                                    // onProceed is not called here; the onAdClosed set up in
                                    // loadAdMob calls it when the ad is dismissed.
                                    mInterstitialAd.show();
                                } else {
                                    if (itemClickListener != null) {
                                        itemClickListener.onProceed(clickedPosition);
                                    }
                                }
                            } else {
                                // When ADMOB_FETCH_IDS is false, loadAdMob sets no ad unit or
                                // listener, so the tap always proceeds without an ad.
                                if (itemClickListener != null) {
                                    itemClickListener.onProceed(clickedPosition);
                                }
                            }
                        } else if (Chat_MyApplication.xnsvideo_data.get(0).mainwabtnmode.equals("fb")) {
                            if (interstitialAd != null && interstitialAd.isAdLoaded()) {
                                // The dismissal callback from loadFacebookAd calls onProceed
                                // afterwards.
                                interstitialAd.show();
                            } else {
                                if (itemClickListener != null) {
                                    itemClickListener.onProceed(clickedPosition);
                                }
                            }
                        } else if (Chat_MyApplication.xnsvideo_data.get(0).mainwabtnmode.equals("appnext")) {

                            // interstitial_Ad is only created in appnext mode during
                            // onCreateViewHolder. While it is null, the click proceeds without an ad.
                            if (interstitial_Ad != null && interstitial_Ad.isAdLoaded()) {
                                // The close callback from loadAppnextAd calls onProceed
                                // afterwards.
                                interstitial_Ad.showAd();
                            } else {
                                if (itemClickListener != null) {
                                    itemClickListener.onProceed(clickedPosition);
                                }
                            }

                        } else if (Chat_MyApplication.xnsvideo_data.get(0).mainwabtnmode.equals("off")) {

                            if (itemClickListener != null) {
                                itemClickListener.onProceed(clickedPosition);
                            }

                        }
                    } else {
                        Toast.makeText(context, "Connect Internet", Toast.LENGTH_LONG).show();
                    }
                }
            });
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int type) {

        // Every holder creation, not just the first, builds a fresh interstitial for the current
        // mode and discards the previous one. Clicks therefore read the ad made for the latest
        // holder.
        if (isInternetAvailable()) {
            if (Chat_MyApplication.xnsvideo_data.get(0).mainwabtnmode.equals("fb")) {
                loadFacebookAd();
            } else if (Chat_MyApplication.xnsvideo_data.get(0).mainwabtnmode.equals("admob")) {
                loadAdMob();
            } else if (Chat_MyApplication.xnsvideo_data.get(0).mainwabtnmode.equals("appnext")) {
                loadAppnextAd();
            }

        } else {
            Toast.makeText(context, "Connect Internet", Toast.LENGTH_LONG).show();
        }

        View view = null;
        // The type parameter shadows the field. Types 0, 1 and 2 pick a layout; anything else,
        // including the ad type 3, gets an empty view.
        if (type == 1) {
            view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.cs_item_decoration, viewGroup, false);
        } else if (type == 0) {
            view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.cs_item_styler, viewGroup, false);
        } else if (type == 2) {
            view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.cs_item_artpics, viewGroup, false);
        } else {
            // Empty placeholder for ad rows, and for any type outside 0 to 2.
            view = new View(viewGroup.getContext());
        }
        // Every view type, including the placeholder, is wrapped in an AdViewHolder.
        return new AdViewHolder(view);
    }

    /**
     * When isActive_adMob is false, the new interstitial gets no unit id and no load request, so
     * taps in admob mode proceed without an ad.
     */
    public void loadAdMob() {
        mInterstitialAd = new com.google.android.gms.ads.InterstitialAd(context);
        if (AdConfig.isActive_adMob) {
            // Exceptions while configuring are swallowed and leave mInterstitialAd set; a tap then
            // shows the ad only if it reports loaded.
            try {
                if (AdConfig.ADMOB_FETCH_IDS) {
                    mInterstitialAd.setAdUnitId(AdConfig.ADMOB_INTER_AD);
                    mInterstitialAd.setAdListener(new com.google.android.gms.ads.AdListener() {
                        @Override
                        public void onAdLoaded() {
                        }

                        @Override
                        public void onAdFailedToLoad(int errorCode) {
                            super.onAdFailedToLoad(errorCode);
                        }

                        @Override
                        public void onAdClosed() {
                            if (Chat_MyApplication.xnsvideo_data.get(0).check_localad) {
                                if (itemClickListener != null) {
                                    itemClickListener.onProceed(clickedPosition);
                                }

                            } else {
                                if (itemClickListener != null) {
                                    itemClickListener.onProceed(clickedPosition);
                                }
                            }
                            // Requests the next ad after each close, so a later tap can show one
                            // again.
                            loadAdMobRequest();
                        }
                    });
                    loadAdMobRequest();
                }
            } catch (Exception e) {
            }

        }
    }

    /**
     * Builds a request and loads it into the current mInterstitialAd. Both callers run it only
     * after that field has been created.
     */
    private void loadAdMobRequest() {
        AdRequest.Builder builder = new AdRequest.Builder();
        builder.addTestDevice("SEE_YOUR_LOGCAT_TO_GET_YOUR_DEVICE_ID");
        AdRequest request = builder.build();
        mInterstitialAd.loadAd(request);

    }

    /**
     * Returns true only when an active network exists and is both available and connected. Any
     * exception is logged and counts as offline.
     */
    public boolean isInternetAvailable() {
        try {
            ConnectivityManager conMgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo netInfo = conMgr.getActiveNetworkInfo();
            if (netInfo == null || !netInfo.isAvailable() || !netInfo.isConnected()) {
                return false;
            } else
                return true;
        } catch (Exception e) {
            Log.e("Connectivity Exception", e.getMessage());
        }
        return false;
    }


    /**
     * The placement id comes from fb_mainwabtninter of the first xnsvideo_data entry. Of the
     * listener's callbacks, only dismissal does anything.
     */
    public void loadFacebookAd() {
        interstitialAd = new InterstitialAd(context, Chat_MyApplication.xnsvideo_data.get(0).fb_mainwabtninter);
        try {
            interstitialAd.setAdListener(new InterstitialAdListener() {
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
                    if (Chat_MyApplication.xnsvideo_data.get(0).check_localad) {
                        if (itemClickListener != null) {
                            itemClickListener.onProceed(clickedPosition);
                        }
                    } else {
                        if (itemClickListener != null) {
                            itemClickListener.onProceed(clickedPosition);
                        }
                    }
                    // Starts loading the next ad after dismissal, so repeated taps can show one
                    // again.
                    interstitialAd.loadAd();
                }
            });
            interstitialAd.loadAd();
        } catch (Exception e) {
        }
    }

    public void loadAppnextAd()
    {
        // Reads the placement id from the first entry of Chat_Splash_Screen.xnsvideo_data.
        interstitial_Ad = new Interstitial(context,Chat_Splash_Screen.xnsvideo_data.get(0).fb_mainwabtninter);
        interstitial_Ad.loadAd();
        interstitial_Ad.setOnAdClosedCallback(new OnAdClosed() {
            @Override
            public void onAdClosed() {
                // The reload sits inside the listener check, so with no listener set the ad is not
                // reloaded after closing.
                if (itemClickListener!= null)
                {
                    itemClickListener.onProceed(clickedPosition);
                    interstitial_Ad.loadAd();

                }
            }
        });
        // Load errors are ignored; the tap path then finds isAdLoaded false and proceeds without
        // an ad.
        interstitial_Ad.setOnAdErrorCallback(new OnAdError() {
            @Override
            @SuppressLint("WrongConstant")
            public void adError(String error) {

            }
        });

    }
}
