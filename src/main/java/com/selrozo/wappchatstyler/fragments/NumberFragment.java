/*
 * Shows the digits typed into an edit field in every decorative number style from the text_numbers
 * string array, one row per style in a vertical list. loadStylers builds one StyleItem per array
 * entry. refreshStyles rewrites each item's style_content by mapping every digit through
 * styleText, then hands the list to the adapter. The text watcher and the clear button both call
 * refreshStyles, so the rows follow the input. Row buttons share the styled text, send it to
 * WhatsApp or copy it, and a row tap passes it to the host activity. The adapter must exist before
 * the first refresh, which is why loadStylers runs last in onViewCreated.
 */
package com.selrozo.wappchatstyler.fragments;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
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

public class NumberFragment extends Fragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * Holds one entry per text_numbers string, in array order. The index in this list is the same
     * index that styleText and refreshStyles use for the resource array.
     */
    public ArrayList<StyleItem> stylers;
    public EditText edt_text;
    public String style_content;
    AdStyleAdapter adapter;

    /**
     * Reference alphabet: the index of a character here selects the matching glyph slice in each
     * style string. Characters not found here are copied unchanged.
     */
    public String normalStyle = "0123456789";
    /**
     * Holds the text currently being styled. refreshStyles replaces null or empty with the ten
     * digits, so after a refresh it holds either typed text or the digit preview.
     */
    public String content;
    private String mParam1;
    private String mParam2;
    private ImageView img_backtext;
    private RecyclerView rv_styles;

    private NumberFragmentListener mListener;

    /**
     * Linear search that returns the position of c in normalStyle, or -1 when c is absent. For
     * digits the position equals the numeric value, e.g. '7' gives 7.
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
        // Builds the list only once. When it already holds items, the existing list and its styled
        // text are kept as they are.
        if (stylers == null || stylers.size() <= 0) {
            stylers = new ArrayList<>();
            String[] textDesc = requireContext().getResources().getStringArray(R.array.text_numbers);

            for (String text : textDesc) {
                StyleItem styleItem = new StyleItem();
                styleItem.style_string = text;
                stylers.add(styleItem);
            }
            // Fills style_content right away, so the rows show the default digit preview before
            // anything is typed.
            refreshStyles();
        }
    }


    // Each style string holds one equally sized glyph for every character of normalStyle.
    private String styleText(String text, int pos) {
        String result = "";
        for (int i = 0; i < text.length(); i++) {
            int n = indexOfStyleChar(text.charAt(i));
            if (n >= 0) {
                String stle = stylers.get(pos).style_string;
                // Glyph width in chars. For a 20-char style string, div = 20 / 10 = 2, so input
                // "30" maps '3' (n = 3) to substring(6, 8) and '0' to substring(0, 2). A character
                // such as '-' gives n = -1 and is appended as it is.
                int div = stle.length() / normalStyle.length();
                Log.e("tile",stle+" "+div+" "+stle.length()+" "+n+" "+div);
                result += stle.substring(n*div,div+(n*div));
            } else {
                result += text.charAt(i);
            }
        }
        return result;
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        edt_text = view.findViewById(R.id.edt_text);

        img_backtext = view.findViewById(R.id.img_backtext);
        img_backtext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Empty content makes refreshStyles fall back to the digit preview. setText("")
                // also fires afterTextChanged, which runs the same refresh.
                content = "";
                edt_text.setText("");
                refreshStyles();

            }
        });
        rv_styles = view.findViewById(R.id.rv_styles);
        // Created before the text watcher and loadStylers can call refreshStyles, which uses the
        // adapter.
        adapter = new AdStyleAdapter(requireContext(),0);
        rv_styles.requestFocus();
        rv_styles.setLayoutManager(new LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false));
        rv_styles.setAdapter(adapter);
        adapter.setOnItemClickListener(new AdStyleAdapter.AdItemClickListener() {
            @Override
            public void onItemClick(int pos) {
                // Positions from the adapter index straight into stylers, because the adapter
                // received this same list through setItems.
                style_content = stylers.get(pos).style_content;
                String txt_str = edt_text.getText().toString();
                // Next the styled text, the raw style string, the typed input and normalStyle go
                // to the host, which must be a CS_MainActivity or the cast throws.
                Log.e("text","Cl: "+style_content+" "+stylers.get(pos).style_string+" "+txt_str);

                ((CS_MainActivity)getActivity()).openTextContent(style_content,stylers.get(pos).style_string, txt_str,normalStyle,2);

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
                // Reads the field instead of s; both hold the same text here. Every keystroke
                // restyles all rows.
                content = edt_text.getText().toString();
                refreshStyles();
            }
        });


        // Runs last so the adapter and views exist when the first refreshStyles publishes items.
        loadStylers();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The listener is optional: a host that does not implement NumberFragmentListener leaves
        // mListener null.
        if (context instanceof NumberFragmentListener)
            mListener = (NumberFragmentListener) context;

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
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.cs_fragment_number, container, false);
        return view;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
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
    public void shareToWhatsApp(String message) {
        Log.e("a", message);
        PackageManager pm = requireContext().getPackageManager();
        try {

            Intent waIntent = new Intent(Intent.ACTION_SEND);
            waIntent.setType("text/plain");

            // Throws NameNotFoundException when WhatsApp is not installed, which skips straight to
            // the toast before any intent starts.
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
        // The loop bound is the length of the resource array, so stylers must hold at least that
        // many items, as loadStylers ensures. Rows flagged isAds keep their content untouched.
        String[] textDesc = requireContext().getResources().getStringArray(R.array.text_numbers);
        for (int i = 0; i < textDesc.length; i++) {
            StyleItem item = stylers.get(i);
            if (!item.isAds) {

                if (content == null || content.length() == 0)
                    content = "0123456789";
                item.style_content = styleText(content, i);
            }

        }


        // notifyDataSetChanged redraws every row, since any item's styled text may have changed.
        adapter.setItems(stylers);
        adapter.notifyDataSetChanged();
    }

    /**
     * Optional callback interface of the host activity.
     */
    public interface NumberFragmentListener {
    }
}
