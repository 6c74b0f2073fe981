/*
 * Shows each entry of the artPics string array as a row in a vertical RecyclerView, and turns row
 * taps into opening, sharing, sending to WhatsApp or copying that text. onViewCreated first
 * creates the AdStyleAdapter and its click listener. It then calls loadStyleItems, which wraps
 * every string in a StyleItem; refreshAdapter copies each string into style_content and hands the
 * list to the adapter. Every click handler reads stylers at the adapter position, so adapter
 * positions and list indexes must stay aligned.
 */
package com.selrozo.wappchatstyler.fragments;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.text.ClipboardManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selrozo.wappchatstyler.CS_MainActivity;
import com.selrozo.wappchatstyler.R;
import com.selrozo.wappchatstyler.adapters.AdStyleAdapter;
import com.selrozo.wappchatstyler.model.StyleItem;

import java.util.ArrayList;

public class ArtPicsFragment extends Fragment {
    // the fragment initialization parameters, e.g. ARG_ITEM_NUMBER
    private static final String ARG_PARAM1 = "param1";
    /**
     * Bundle keys read in onCreate; a missing key leaves the matching field null.
     */
    private static final String ARG_PARAM2 = "param2";

    /**
     * Text of the last tapped row, set just before it is passed to CS_MainActivity.
     */
    public String style_content;
    private RecyclerView rv_styles;
    AdStyleAdapter adapter;
    /**
     * Rows backing the adapter; loadStyleItems replaces this with a new list each time the view is
     * created.
     */
    public ArrayList<StyleItem> stylers;
    private String mParam1;
    private String mParam2;

    private ArtPicsListener mListener;

    public ArtPicsFragment() {
        // Required empty public constructor
    }

    /**
     * Builds one StyleItem per resource string in resource order, so list index i matches array
     * index i, which refreshAdapter relies on.
     */
    private void loadStyleItems(){
        stylers = new ArrayList<>();

        String[] textStyles = getContext().getResources().getStringArray(R.array.artPics);
        for(String pic : textStyles){
            StyleItem item = new StyleItem();
            item.style_string = pic;
            stylers.add(item);
        }

        refreshAdapter();
    }

    /**
     * Reads the array again only for its length, so stylers must hold at least that many items or
     * get throws IndexOutOfBoundsException. Rows flagged isAds keep their current style_content,
     * and every other row shows its raw string unchanged.
     */
    private void refreshAdapter() {
        String[] textStyles = getContext().getResources().getStringArray(R.array.artPics);

        for(int i = 0;i<textStyles.length;i++){
            StyleItem item = stylers.get(i);

            if(!item.isAds) {
                item.style_content = item.style_string;
            }
        }

        adapter.setItems(stylers);
        // A full refresh redraws every row, since any row's content may have changed.
        adapter.notifyDataSetChanged();
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        rv_styles = view.findViewById(R.id.rv_styles);


        // Art pics pass 2 here, where the emoticon pages and the text list pass 1.
        adapter = new AdStyleAdapter(getContext(),2);


        rv_styles.requestFocus();
        rv_styles.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL,false));
        rv_styles.setAdapter(adapter);

        adapter.setOnItemClickListener(new AdStyleAdapter.AdItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The host must be CS_MainActivity or the cast throws ClassCastException. Only the
                // styled text is passed, with empty strings for the other three text arguments and
                // 3 as the last one, the same as the emoticon pages.
                style_content = stylers.get(position).style_content;
                ((CS_MainActivity) getActivity()).openTextContent(style_content,"","","",3);
            }

            @Override
            public void onShareClick(int position) {
                //Share content with other apps
                shareText(stylers.get(position).style_content);
            }

            @Override
            public void onProceed(int position) {
                //Share content with WhatsApp
                shareToWhatsApp(stylers.get(position).style_content);
            }

            @Override
            public void onCopyClick(int position) {
                //copy the content to clipboard
                copyToClipboard(stylers.get(position).style_content);
            }
        });

        // Runs last because refreshAdapter calls adapter.setItems, which would throw
        // NullPointerException before the adapter exists.
        loadStyleItems();
    }

    @SuppressWarnings("unused")

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host that does not implement ArtPicsListener leaves mListener null.
        if (context instanceof ArtPicsListener) {
            mListener = (ArtPicsListener) context;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.cs_fragment_art_pics, container, false);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Drops the activity reference so the fragment does not hold it after detach.
        mListener = null;
    }


    @SuppressLint("WrongConstant")
    public void copyToClipboard(String copyText){
        Log.e("a",copyText);
        // Before Honeycomb only android.text.ClipboardManager exists and it takes plain text;
        // later versions put a ClipData labelled Copied text as the primary clip. The toast shows
        // in both branches.
        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
            ClipboardManager clipboard = (ClipboardManager) getContext().getSystemService(getContext().CLIPBOARD_SERVICE);
            clipboard.setText(copyText);
        } else {
            android.content.ClipboardManager clipboard = (android.content.ClipboardManager) getContext().getSystemService(getContext().CLIPBOARD_SERVICE);
            android.content.ClipData clip = android.content.ClipData.newPlainText("Copied text", copyText);
            clipboard.setPrimaryClip(clip);
        }
        Toast.makeText(getContext(), "Copied to clipboard", Toast.LENGTH_LONG).show();
    }

    //--->Function to share content
    public void shareText(String messageText)
    {
        //create a intent object
        Log.e("a",messageText);
        // Implicit ACTION_SEND with a text/plain body, so any app that accepts plain text may
        // handle it.
        Intent  sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.putExtra(Intent.EXTRA_TEXT, messageText);
        sendIntent.setType("text/plain");
        startActivity(sendIntent);
    }

    public void shareToWhatsApp(String messageText){
        Log.e("a",messageText);
        PackageManager packageManager = getContext().getPackageManager();
        Intent i = new Intent(Intent.ACTION_SEND);
        try {
            i.setType("text/plain");
            // Serves as an install check: it throws NameNotFoundException when WhatsApp is
            // missing, which skips the send and shows the toast instead.
            packageManager.getPackageInfo("com.whatsapp", 0);
            // Limits the chooser to WhatsApp's activities.
            i.setPackage("com.whatsapp");
            i.putExtra(android.content.Intent.EXTRA_TEXT, messageText);
            startActivity(Intent.createChooser(i, "Share with"));
        } catch (PackageManager.NameNotFoundException e) {
            Toast.makeText(getContext(), "WhatsApp not Installed", Toast.LENGTH_LONG)
                    .show();
        }
    }

    public interface ArtPicsListener {
    }
}
