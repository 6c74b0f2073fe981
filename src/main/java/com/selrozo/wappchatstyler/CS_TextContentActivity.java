/*
 * Shows one styled text passed in through intent extras and lets the user copy it, share it, or
 * send it to WhatsApp. onCreate reads the extras once into fields. For types 1 and 2, a text
 * watcher on the edit field calls restyle on every change and writes the result into txt_content.
 * All three buttons read txt_content at tap time, so they always act on what is currently shown.
 */
package com.selrozo.wappchatstyler;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Shows one styled text from a style list. For decorations (type 1) and numbers (type 2) the text
 * can be edited and is restyled with the same style; emoticons and art (type 3) are shown as they
 * are. The result can be copied, shared, or shared to WhatsApp.
 */
public class CS_TextContentActivity extends AppCompatActivity {

    /**
     * The style applied by restyle: the decoration for type 1, or the concatenated styled alphabet
     * for type 2.
     */
    private String style_string;
    /**
     * For type 2, the plain characters whose positions select slices of style_string.
     */
    private String normalStyle;
    private int type;
    private TextView txt_content;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cs_activity_text_content);
        Intent intent = getIntent();
        style_string = intent.getStringExtra("style_string");
        normalStyle = intent.getStringExtra("normalStyle");
        // When the extra is missing, the type defaults to 3, which hides the edit field and never
        // calls restyle.
        type = intent.getIntExtra("type", 3);

        txt_content = findViewById(R.id.txt_content);
        // The first display comes from the caller's precomputed style_content, not from restyle.
        txt_content.setText(intent.getStringExtra("style_content"));

        EditText edt_text = findViewById(R.id.edt_text);
        if (type == 1 || type == 2) {
            // The text is set before the watcher is added, so this initial fill does not trigger
            // restyle and style_content stays on screen until the first edit.
            edt_text.setText(intent.getStringExtra("content"));
            edt_text.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Every edit, including deleting all the text, recomputes the whole string
                    // from scratch.
                    txt_content.setText(restyle(s.toString()));
                }
            });
        } else {
            edt_text.setVisibility(View.GONE);
        }

        findViewById(R.id.btn_copy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // Copies whatever txt_content shows at the moment of the tap, which is either the
                // original extra or the latest restyle.
                clipboard.setPrimaryClip(ClipData.newPlainText("Copied text", txt_content.getText()));
                Toast.makeText(CS_TextContentActivity.this, "Copied to clipboard", Toast.LENGTH_LONG).show();
            }
        });
        findViewById(R.id.btn_share).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent sendIntent = new Intent(Intent.ACTION_SEND);
                sendIntent.putExtra(Intent.EXTRA_TEXT, txt_content.getText().toString());
                sendIntent.setType("text/plain");
                startActivity(sendIntent);
            }
        });
        findViewById(R.id.btn_whats).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Throws NameNotFoundException when the package is absent, which skips the
                    // share and shows the toast below.
                    getPackageManager().getPackageInfo("com.whatsapp", 0);
                    Intent waIntent = new Intent(Intent.ACTION_SEND);
                    waIntent.setType("text/plain");
                    waIntent.setPackage("com.whatsapp");
                    waIntent.putExtra(Intent.EXTRA_TEXT, txt_content.getText().toString());
                    // The chooser still applies, but setPackage limits its targets to WhatsApp's
                    // own activities.
                    startActivity(Intent.createChooser(waIntent, "Share with"));
                } catch (PackageManager.NameNotFoundException e) {
                    Toast.makeText(CS_TextContentActivity.this, "WhatsApp not Installed", Toast.LENGTH_LONG).show();
                }
            }
        });
    }

    /**
     * A decoration wraps the text in itself and its reverse. A number style maps each character of
     * normalStyle to its equal-width slice of the style string and keeps every other character.
     */
    private String restyle(String text) {
        if (type == 1) {
            // The decoration appears before the text and reversed after it. For example, with
            // style "*~" the text "hi" becomes "*~hi~*". Reversing works on UTF-16 units, so
            // surrogate pairs in the style may not stay intact.
            return style_string + text + new StringBuilder(style_string).reverse();
        }
        StringBuilder result = new StringBuilder();
        // Both lengths count UTF-16 units. For example, a 26-letter normalStyle with a 52-unit
        // style_string gives width 2. normalStyle must be non-empty here, or this division throws.
        int width = style_string.length() / normalStyle.length();
        for (int i = 0; i < text.length(); i++) {
            // indexOf returns the first match, so a character repeated in normalStyle always maps
            // to its first slice. Characters not in normalStyle, such as spaces or "!", are copied
            // unchanged.
            int n = normalStyle.indexOf(text.charAt(i));
            if (n >= 0) {
                result.append(style_string, n * width, n * width + width);
            } else {
                result.append(text.charAt(i));
            }
        }
        return result.toString();
    }
}
