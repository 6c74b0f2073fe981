/*
 * Lets the user type text and previews it wrapped in every decoration from the text_decorations
 * array, one row each. Each edit fires afterTextChanged, which stores the text in content and
 * calls refreshPreview. refreshPreview rebuilds every row's style_content as decoration, then
 * text, then the decoration reversed, and redraws the list. loadStyles runs last in onViewCreated
 * and builds the rows only while stylers is null or empty, so a fragment instance keeps its first
 * list across view recreations. Row taps open, share, send to WhatsApp or copy a styled text, and
 * two buttons either clear the input or start CS_BubbleActivity.
 */
package com.selrozo.wappchatstyler.fragments;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.text.ClipboardManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selrozo.wappchatstyler.CS_BubbleActivity;
import com.selrozo.wappchatstyler.CS_MainActivity;
import com.selrozo.wappchatstyler.R;
import com.selrozo.wappchatstyler.adapters.AdStyleAdapter;
import com.selrozo.wappchatstyler.model.StyleItem;

import java.util.ArrayList;

/**
 * A simple {@link Fragment} subclass.
 */
public class TextFragment extends Fragment {
    // the fragment initialization parameters, e.g. ARG_ITEM_NUMBER
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    /**
     * Plain Latin alphabet, lower case then upper case, passed unchanged to CS_MainActivity on
     * each row tap.
     */
    public String normalStyle = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ";
    public EditText edt_text;
    public String style_content;
    private RecyclerView rv_styles;
    AdStyleAdapter adapter;
    /**
     * Current input text; refreshPreview replaces null or empty with Preview Text.
     */
    public String content;
    /**
     * Rows in text_decorations order, so index i holds decoration i.
     */
    public ArrayList<StyleItem> stylers;
    private ImageView img_backtext;
    private Button btn_start_bubble;
    private String mParam1;
    private String mParam2;

    private TextListener mListener;

    public TextFragment() {
        // Required empty public constructor
    }

    private void loadStyles(){

        // An existing non-empty list is kept as it is, and refreshPreview is not called on this
        // path.
        if(stylers != null  && stylers.size() > 0){

        }else {
            stylers = new ArrayList<>();

            String[] textStyles = getContext().getResources().getStringArray(R.array.text_decorations);
            for(String style : textStyles){
                StyleItem item = new StyleItem();
                item.style_string = style;
                stylers.add(item);
            }

            refreshPreview();
        }
    }

    /**
     * Mirrors the decoration around the content, so decoration ab and content hi give abhiba.
     * StringBuffer.reverse keeps surrogate pairs in order, so emoji in a decoration stay whole.
     */
    private String applyDecoration(String content, String decoration){
        String contentReverse = new StringBuffer(decoration).reverse().toString();
        return decoration + content + contentReverse;
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        btn_start_bubble = view.findViewById(R.id.btn_start_bubble);

        btn_start_bubble.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts CS_BubbleActivity with an explicit intent built from this fragment's
                // context.
                startActivity(new Intent(getContext(), CS_BubbleActivity.class));
            }
        });

        edt_text = view.findViewById(R.id.edt_text);

        img_backtext = view.findViewById(R.id.img_backtext);
        img_backtext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // setText on the EditText also fires the watcher below, which reads the now empty
                // box and refreshes as well.
                content = "";
                edt_text.setText("");
                refreshPreview();
            }
        });


        rv_styles = view.findViewById(R.id.rv_styles);


        // Must exist before loadStyles, whose refreshPreview calls adapter.setItems.
        adapter = new AdStyleAdapter(getContext(), 1);


        rv_styles.requestFocus();
        rv_styles.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL,false));
        rv_styles.setAdapter(adapter);

        adapter.setOnItemClickListener(new AdStyleAdapter.AdItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Passes the styled text, the raw decoration, the current input, normalStyle and
                // 1. The host must be CS_MainActivity or the cast throws ClassCastException.
                style_content = stylers.get(position).style_content;
                Log.e("a","Click: "+style_content);
                ((CS_MainActivity) getActivity()).openTextContent(style_content,stylers.get(position).style_string,edt_text.getText().toString(),normalStyle, 1);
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


        edt_text.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                Log.e("a","beforeTextChanged");
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                Log.e("a","onTextChanged");
            }

            @Override
            public void afterTextChanged(Editable s) {
                Log.e("a","afterTextChanged");
                // Every edit, including a programmatic setText, ends here and rebuilds all
                // previews from the full text.
                content = edt_text.getText().toString();
                refreshPreview();
            }
        });
        // Runs last because refreshPreview needs the adapter; once stylers is filled, later text
        // changes can refresh it.
        loadStyles();
    }

    @SuppressWarnings("unused")

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // mListener stays null unless the host implements TextListener.
        if (context instanceof TextListener) {
            mListener = (TextListener) context;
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
        return inflater.inflate(R.layout.cs_fragment_text, container, false);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    @SuppressLint("WrongConstant")
    public void copyToClipboard(String copyText){
        Log.e("a",copyText);
        // Pre-Honeycomb devices use android.text.ClipboardManager.setText; newer ones set a
        // ClipData labelled Copied text. A toast follows in both cases.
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
        // Plain text ACTION_SEND that any matching app may handle.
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
            // Used only as an install check: NameNotFoundException means WhatsApp is absent and
            // leads to the toast.
            packageManager.getPackageInfo("com.whatsapp", 0);
            i.setPackage("com.whatsapp");
            i.putExtra(android.content.Intent.EXTRA_TEXT, messageText);
            startActivity(Intent.createChooser(i, "Share with"));
        } catch (PackageManager.NameNotFoundException e) {
            Toast.makeText(getContext(), "WhatsApp not Installed", Toast.LENGTH_LONG)
                    .show();
        }
    }

    /**
     * Requires stylers filled by loadStyles with at least as many items as text_decorations has
     * entries, or get throws.
     */
    public void refreshPreview() {
        String[] textStyles = getContext().getResources().getStringArray(R.array.text_decorations);

        for(int i = 0;i<textStyles.length;i++){
            StyleItem item = stylers.get(i);

            // Ad rows keep whatever style_content they already have.
            if(!item.isAds) {
                // The fallback is stored in content itself, so after the input is cleared content
                // holds Preview Text until the next edit.
                if (content == null || content.length() == 0) {
                    content = "Preview Text";
                }

                item.style_content = applyDecoration(content, item.style_string);
            }
        }



        adapter.setItems(stylers);
        adapter.notifyDataSetChanged();
    }

    /**
     * Optional callback interface for the hosting activity.
     */
    public interface TextListener {
    }
}
