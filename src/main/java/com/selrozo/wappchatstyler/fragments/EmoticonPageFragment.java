/*
 * Shows one emoticon category as a vertical list; pos selects which string array in
 * StyleConstants.emoticon_ids supplies the rows. pos comes from the POS argument in onCreate or
 * from setPosition, and it must be set before onViewCreated. onViewCreated builds the adapter and
 * the click listener and then calls loadEmoticons. loadEmoticons wraps each string in a StyleItem,
 * and refreshEmoticons copies it into style_content and passes the list to the adapter. Row taps
 * open, share, send to WhatsApp or copy the text at that adapter position.
 */
package com.selrozo.wappchatstyler.fragments;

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
import com.selrozo.wappchatstyler.model.StyleConstants;
import com.selrozo.wappchatstyler.model.StyleItem;

import java.util.ArrayList;

/**
 * A simple {@link Fragment} subclass.
 */
public class EmoticonPageFragment extends Fragment {
    /**
     * Argument key for the category index.
     */
    private static final String ARG_POSITION = "POS";
    /**
     * Index into StyleConstants.emoticon_ids, from 0 to 23 for its 24 entries; any other value
     * throws ArrayIndexOutOfBoundsException on load. It defaults to the first category.
     */
    private int pos = 0;
    public ArrayList<StyleItem> stylers;
    public String style_content;
    private RecyclerView rv_styles;
    AdStyleAdapter adapter;

    private EmoticonPageListener mListener;

    public EmoticonPageFragment() {
        // Required empty public constructor
    }

    /**
     * Reads the array at pos, so a page built with POS 2 lists the entries of emoticon_sing_music,
     * one StyleItem each in resource order.
     */
    private void loadEmoticons(){
        stylers = new ArrayList<>();

        String[] emoticons = getContext().getResources().getStringArray(StyleConstants.emoticon_ids[pos]);
        for(String sticker : emoticons){
            StyleItem item = new StyleItem();
            item.style_string = sticker;
            stylers.add(item);
        }

        refreshEmoticons();
    }

    /**
     * Loads the same array again only for its length, so stylers must hold at least that many
     * items. isAds rows keep their own style_content, and the rest show their raw string.
     */
    private void refreshEmoticons() {
        String[] emoticons = getContext().getResources().getStringArray(StyleConstants.emoticon_ids[pos]);

        for(int i = 0;i<emoticons.length;i++){
            StyleItem item = stylers.get(i);

            if(!item.isAds) {
                item.style_content = item.style_string;
            }
        }

        adapter.setItems(stylers);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        rv_styles = view.findViewById(R.id.rv_styles);


        // Created before loadEmoticons runs, because refreshEmoticons passes the list to it.
        adapter = new AdStyleAdapter(getContext(),1);


        rv_styles.requestFocus();
        rv_styles.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL,false));
        rv_styles.setAdapter(adapter);

        adapter.setOnItemClickListener(new AdStyleAdapter.AdItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Casting to CS_MainActivity throws ClassCastException under any other host. The
                // emoticon is passed with three empty strings and 3, matching ArtPicsFragment.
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

        loadEmoticons();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Left null when the host does not implement EmoticonPageListener.
        if (context instanceof EmoticonPageListener) {
            mListener = (EmoticonPageListener) context;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Bundle.getInt returns 0 for a missing key. When arguments exist, this overwrites any
            // value given earlier through setPosition.
            pos = getArguments().getInt(ARG_POSITION);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.cs_fragment_emoticon_page, container, false);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so the detached fragment keeps no activity reference.
        mListener = null;
    }

    public void copyToClipboard(String copyText){
        Log.e("a",copyText);
        // Older versions use android.text.ClipboardManager with plain text; newer ones receive a
        // ClipData labelled Copied text. Either way a toast confirms the copy.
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

    /**
     * Only changes which array the next loadEmoticons reads, so call it before the view is
     * created. If arguments exist, onCreate reads them later and replaces this value.
     */
    public void setPosition(int position){
        pos = position;
    }

    //--->Function to share content
    public void shareText(String messageText)
    {
        //create a intent object
        Log.e("a",messageText);
        // Any app accepting text/plain may receive this ACTION_SEND intent.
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
            // Install check: if WhatsApp is missing this throws NameNotFoundException, which skips
            // the send and shows the toast.
            packageManager.getPackageInfo("com.whatsapp", 0);
            i.setPackage("com.whatsapp");
            i.putExtra(android.content.Intent.EXTRA_TEXT, messageText);
            startActivity(Intent.createChooser(i, "Share with"));
        } catch (PackageManager.NameNotFoundException e) {
            Toast.makeText(getContext(), "WhatsApp not Installed", Toast.LENGTH_LONG)
                    .show();
        }
    }

    public interface EmoticonPageListener {
    }
}
