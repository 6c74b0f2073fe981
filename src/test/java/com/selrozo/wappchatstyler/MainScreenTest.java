/*
 * Exercises CS_MainActivity as returned by AppFlow.mainScreen. Selecting a bottom-navigation item
 * swaps the fragment in fragment_container, and each style tab shows an rv_styles list whose rows
 * restyle the text typed into edt_text. Rows are read through their view holders, so the tall
 * h1600dp configuration keeps the checked positions laid out. The helpers idle the main looper
 * first, so pending transactions, layout and text watchers have run. Taps are followed through
 * AppFlow.next, which returns the intent the app started, and AppFlow.open builds that intent's
 * activity so CS_TextContentActivity can be checked as well.
 */
package com.selrozo.wappchatstyler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.tabs.TabLayout;
import com.selrozo.wappchatstyler.adapters.AdStyleAdapter;
import com.selrozo.wappchatstyler.fragments.ArtPicsFragment;
import com.selrozo.wappchatstyler.fragments.EmoticonFragment;
import com.selrozo.wappchatstyler.fragments.NumberFragment;
import com.selrozo.wappchatstyler.fragments.TextFragment;
import com.selrozo.wappchatstyler.fragments.TextFragment2;
import com.selrozo.wappchatstyler.model.StyleItem;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;

/** The main screen and its five style tabs, reached as a user reaches them. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class MainScreenTest {

    private CS_MainActivity main;

    @Before
    public void setUp() throws Exception {
        AppFlow.freshStart();
        main = AppFlow.mainScreen();
    }

    /** Selects a tab of the bottom navigation and returns the fragment it shows. */
    private Fragment tab(int item) {
        ((BottomNavigationView) main.findViewById(R.id.bottom_navigation)).setSelectedItemId(item);
        // Idling commits the transaction the selection triggered. Without it, findFragmentById
        // would still return the previous tab's fragment.
        shadowOf(Looper.getMainLooper()).idle();
        return main.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    private RecyclerView rows() {
        // The lookup is scoped to fragment_container, so the rows belong to the tab shown now.
        return main.findViewById(R.id.fragment_container).findViewById(R.id.rv_styles);
    }

    static String row(RecyclerView rows, int position) {
        shadowOf(Looper.getMainLooper()).idle();
        // If the position has no view holder, because it is not laid out, this throws
        // NullPointerException. Callers therefore pick positions near the top.
        return ((TextView) rows.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.txt_content)).getText().toString();
    }

    private void type(String text) {
        ((EditText) main.findViewById(R.id.fragment_container).findViewById(R.id.edt_text)).setText(text);
        // Idling lets the text watcher's update reach the rows before a caller reads them.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String[] array(int id) {
        return RuntimeEnvironment.getApplication().getResources().getStringArray(id);
    }

    /** The text in mathematical bold, the first style of text_styles_21. */
    private static String bold(String text) {
        StringBuilder out = new StringBuilder();
        for (char c : text.toCharArray()) {
            // Only ASCII letters are mapped; digits, spaces and punctuation pass through
            // unchanged. For example, 'H' becomes 0x1D400 + 7 = 0x1D407 and 'i' becomes 0x1D41A +
            // 8 = 0x1D422.
            out.appendCodePoint(c >= 'a' && c <= 'z' ? 0x1D41A + c - 'a' : c >= 'A' && c <= 'Z' ? 0x1D400 + c - 'A' : c);
        }
        return out.toString();
    }

    private Intent openedTextContent(RecyclerView rows, int position) throws Exception {
        rows.findViewHolderForAdapterPosition(position).itemView.performClick();
        return AppFlow.next(CS_TextContentActivity.class, 1000);
    }

    @Test
    public void theMainScreenShowsEachTabOpensTheBubbleAndGoesBack() throws Exception {
        // The text-styles tab is already shown at start, before any item is selected.
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof TextFragment2);
        assertTrue(tab(R.id.bottom_decoration) instanceof TextFragment);
        assertTrue(tab(R.id.bottom_emoji) instanceof EmoticonFragment);
        assertTrue(tab(R.id.bottom_number) instanceof NumberFragment);
        assertTrue(tab(R.id.bottom_artpics) instanceof ArtPicsFragment);
        assertTrue(tab(R.id.bottom_textstyles) instanceof TextFragment2);
        // RoboMenu lets the options menu be inflated and its settings item selected without a real
        // action bar.
        RoboMenu menu = new RoboMenu(main);
        assertTrue(main.onCreateOptionsMenu(menu));
        assertTrue(main.onOptionsItemSelected(menu.findItem(R.id.action_settings)));

        main.findViewById(R.id.img_bubble).performClick();
        assertNotNull(AppFlow.next(CS_BubbleActivity.class, 500));
        main.onBackPressed();
        // Back from the main screen starts Chat_Start_ActivityTWO rather than only closing the
        // screen.
        assertNotNull(AppFlow.next(Chat_Start_ActivityTWO.class, 500));
    }

    @Test
    public void textStylesRestyleTheWholeTextAndCopyShareAndSendIt() throws Exception {
        RecyclerView rows = rows();
        String[] styles21 = array(R.array.text_styles_21);
        // The list holds text_styles_21 followed by text_styles, so its count is the sum of both
        // arrays' lengths.
        assertEquals(styles21.length + array(R.array.text_styles).length, rows.getAdapter().getItemCount());
        // With nothing typed, each row styles the placeholder "Preview Text".
        assertEquals(bold("Preview Text"), row(rows, 0));

        type("Hi 5!");
        // The bold style changes letters only: "Hi" turns bold while " 5!" stays as typed.
        assertEquals(bold("Hi") + " 5!", row(rows, 0));
        // Position styles21.length is the first row from text_styles, directly after the last
        // text_styles_21 row.
        assertEquals("\u24BD\u24D8 5!", row(rows, styles21.length));
        // The back-text button empties the input, so the rows return to the placeholder.
        main.findViewById(R.id.img_backtext).performClick();
        assertEquals(bold("Preview Text"), row(rows, 0));

        rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btn_copy).performClick();
        ClipboardManager clipboard = (ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(bold("Preview Text"), clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("Copied to clipboard", ShadowToast.getTextOfLatestToast());

        rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btn_share).performClick();
        Intent share = AppFlow.next(i -> Intent.ACTION_SEND.equals(i.getAction()), 500);
        assertEquals("text/plain", share.getType());
        assertEquals(bold("Preview Text"), share.getStringExtra(Intent.EXTRA_TEXT));

        rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btn_whats).performClick();
        // With the target package absent, the send button only shows a toast. After the package is
        // installed, the same tap starts a chooser that wraps an intent bound to that package.
        assertEquals("WhatsApp not Installed", ShadowToast.getTextOfLatestToast());
        PackageInfo whatsApp = new PackageInfo();
        whatsApp.packageName = "com.whatsapp";
        shadowOf(main.getPackageManager()).installPackage(whatsApp);
        rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btn_whats).performClick();
        Intent chooser = AppFlow.next(i -> Intent.ACTION_CHOOSER.equals(i.getAction()), 500);
        assertEquals("com.whatsapp", ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getPackage());

        main.findViewById(R.id.btn_start_bubble).performClick();
        assertNotNull(AppFlow.next(CS_BubbleActivity.class, 500));
    }

    @Test
    public void decorationsWrapTheTextAndARowOpensItsContent() throws Exception {
        tab(R.id.bottom_decoration);
        RecyclerView rows = rows();
        String decoration = array(R.array.text_decorations)[1];
        type("Hi");
        // The decoration is mirrored around the text. For example, a decoration "ab" with "Hi"
        // gives "abHiba".
        assertEquals(decoration + "Hi" + new StringBuilder(decoration).reverse(), row(rows, 1));

        Intent content = openedTextContent(rows, 1);
        // The type extra tells the content screen what kind of row it got: 1 for decorations here,
        // 2 for numbers, and 3 for emoticons and art below.
        assertEquals(1, content.getIntExtra("type", 0));
        assertEquals(decoration, content.getStringExtra("style_string"));
        assertEquals("Hi", content.getStringExtra("content"));
        // style_content carries the finished row text. style_string and content keep its two parts
        // apart.
        assertEquals(row(rows, 1), content.getStringExtra("style_content"));
    }

    @Test
    public void numbersRestyleDigitsAndARowOpensItsContent() throws Exception {
        tab(R.id.bottom_number);
        RecyclerView rows = rows();
        // Before anything is typed, the first number row styles the ten digits 0 to 9.
        assertEquals("\u24EA\u2460\u2461\u2462\u2463\u2464\u2465\u2466\u2467\u2468", row(rows, 0));
        type("a 12");
        // Letters and spaces pass through unchanged; only the digits "12" are replaced, by two
        // styled characters.
        assertEquals("a \u2460\u2461", row(rows, 0));
        assertEquals("a \uD835\uDFCF\uD835\uDFD0", row(rows, 3));

        Intent content = openedTextContent(rows, 0);
        assertEquals(2, content.getIntExtra("type", 0));
        // The plain digit string travels with the row so the content screen receives both forms.
        assertEquals("0123456789", content.getStringExtra("normalStyle"));
    }

    @Test
    public void emoticonsHaveATabPerNameEachListingItsOwnArray() throws Exception {
        tab(R.id.bottom_emoji);
        TabLayout tabs = main.findViewById(R.id.sliding_tabs);
        String[] names = array(R.array.emoticon_name);
        // There is one tab per entry of emoticon_name, 24 in all, and tab 4 is labelled with the
        // fifth name.
        assertEquals(24, tabs.getTabCount());
        assertEquals(names[4], tabs.getTabAt(4).getText().toString());

        ViewPager pager = main.findViewById(R.id.viewpager);
        pager.setCurrentItem(4);
        // Idling lets the pager create and attach the newly selected page.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView rows = currentPage(pager);
        String[] flags = array(R.array.emoticon_flag);
        // Page 4 lists emoticon_flag, so the page at a position shows the array for that tab.
        assertEquals(flags.length, rows.getAdapter().getItemCount());
        assertEquals(flags[0], row(rows, 0));

        Intent content = openedTextContent(rows, 0);
        assertEquals(3, content.getIntExtra("type", 0));
        assertEquals(flags[0], content.getStringExtra("style_content"));
    }

    /** The rows of the pager's current page, which must show inside that pager. */
    private RecyclerView currentPage(ViewPager pager) {
        Fragment emoticons = main.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        // FragmentPagerAdapter tags each page "android:switcher:" + pager id + ":" + position, so
        // this tag finds the page for the current item.
        Fragment page = emoticons.getChildFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewpager + ":" + pager.getCurrentItem());
        // Checks that the page's view is a direct child of this pager, so the rows read from it
        // are the ones on screen.
        assertSame(pager, page.getView().getParent());
        return page.getView().findViewById(R.id.rv_styles);
    }

    @Test
    public void emoticonPagesShowAgainWhenTheirTabIsReopened() throws Exception {
        tab(R.id.bottom_emoji);
        String first = row(currentPage(main.findViewById(R.id.viewpager)), 0);
        tab(R.id.bottom_number);
        // Leaving for the number tab and coming back rebuilds the emoji tab. Its current page must
        // again show the same first row.
        tab(R.id.bottom_emoji);

        assertEquals(first, row(currentPage(main.findViewById(R.id.viewpager)), 0));
    }

    /** Two style rows: one flagged as an ad, then one showing "Hi". */
    static ArrayList<StyleItem> anAdRowThenHi() {
        // A StyleItem with isAds set and no content stands for an ad entry in the list.
        StyleItem ad = new StyleItem();
        ad.isAds = true;
        StyleItem style = new StyleItem();
        style.style_content = "Hi";
        return new ArrayList<>(Arrays.asList(ad, style));
    }

    @Test
    public void anAdRowInAStyleListGetsARowOfItsOwn() throws Exception {
        RecyclerView rows = rows();
        ((AdStyleAdapter) rows.getAdapter()).setItems(anAdRowThenHi());
        // Items are swapped directly on the adapter, so notifyDataSetChanged is needed for the
        // list to rebind its rows.
        rows.getAdapter().notifyDataSetChanged();

        // The ad keeps position 0 with a view holder of its own, which pushes "Hi" to position 1.
        assertEquals("Hi", row(rows, 1));
        assertNotNull(rows.findViewHolderForAdapterPosition(0));
    }

    @Test
    public void artPicsListTheArtAndARowOpensItsContent() throws Exception {
        tab(R.id.bottom_artpics);
        RecyclerView rows = rows();
        String[] art = array(R.array.artPics);
        // Arrays.asList(art).size() equals art.length, so the list shows every art entry.
        assertEquals(Arrays.asList(art).size(), rows.getAdapter().getItemCount());
        assertEquals(art[2], row(rows, 2));

        Intent content = openedTextContent(rows, 2);
        assertEquals(3, content.getIntExtra("type", 0));
        assertEquals(art[2], content.getStringExtra("style_content"));
        // Opens the content screen with exactly the intent the row sent.
        CS_TextContentActivity shown = AppFlow.open(CS_TextContentActivity.class, content);
        assertEquals(art[2], ((TextView) shown.findViewById(R.id.txt_content)).getText().toString());
        // For art the text is shown as it is, and the input field is gone.
        assertEquals(android.view.View.GONE, shown.findViewById(R.id.edt_text).getVisibility());
    }

    @Test
    public void textContentRestylesADecorationAndCopiesSharesAndSendsIt() throws Exception {
        tab(R.id.bottom_decoration);
        String decoration = array(R.array.text_decorations)[0];
        type("Hi");
        CS_TextContentActivity shown = AppFlow.open(CS_TextContentActivity.class, openedTextContent(rows(), 0));
        TextView result = shown.findViewById(R.id.txt_content);
        // The content screen starts from the row's text, built again from the decoration and "Hi".
        assertEquals(decoration + "Hi" + new StringBuilder(decoration).reverse(), result.getText().toString());

        ((EditText) shown.findViewById(R.id.edt_text)).setText("Yo");
        String restyled = decoration + "Yo" + new StringBuilder(decoration).reverse();
        assertEquals(restyled, result.getText().toString());

        shown.findViewById(R.id.btn_copy).performClick();
        ClipboardManager clipboard = (ClipboardManager) shown.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(restyled, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        shown.findViewById(R.id.btn_share).performClick();
        assertEquals(restyled, AppFlow.next(i -> Intent.ACTION_SEND.equals(i.getAction()), 500).getStringExtra(Intent.EXTRA_TEXT));
        shown.findViewById(R.id.btn_whats).performClick();
        // Without the target package installed, the content screen's send button shows the same
        // toast as the list rows.
        assertEquals("WhatsApp not Installed", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void textContentRestylesANumberWithItsStyle() throws Exception {
        tab(R.id.bottom_number);
        // Row 3 of the number tab is the style checked earlier on "a 12".
        CS_TextContentActivity shown = AppFlow.open(CS_TextContentActivity.class, openedTextContent(rows(), 3));

        ((EditText) shown.findViewById(R.id.edt_text)).setText("n=42");
        // Only the digits 4 and 2 are styled, while "n=" is kept as typed.
        assertEquals("n=\uD835\uDFD2\uD835\uDFD0", ((TextView) shown.findViewById(R.id.txt_content)).getText().toString());
    }
}
