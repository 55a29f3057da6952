package com.veltenex.ui.control;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ImageSpan;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Chat text: emoji become the app's pictures, web addresses and phone numbers become links. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class BTEmojiTextViewTest {

    @Test
    public void linksGoToTheHandlerAndEmojiBecomePictures() {
        Context context = RuntimeEnvironment.getApplication();
        BTEmojiTextView view = new BTEmojiTextView(context);
        final String[] clicked = new String[1];
        view.setOnLinkClickListener(new WebLinkHandler() {
            @Override
            public void onLinkClick(Context c, String url) {
                clicked[0] = url;
            }
        });
        view.enableLinks();
        view.setEmojiText("hi \uD83D\uDE00 see www.example.com or call +6512345678");

        SpannableString text = (SpannableString) view.getText();
        assertEquals(1, text.getSpans(0, text.length(), ImageSpan.class).length);
        LinkSpan[] links = text.getSpans(0, text.length(), LinkSpan.class);
        assertEquals(2, links.length);
        LinkSpan url = links[0].type == LinkType.URL ? links[0] : links[1];
        LinkSpan phone = url == links[0] ? links[1] : links[0];
        assertEquals("www.example.com", url.text);
        assertEquals(LinkType.PHONE_NUMBER, phone.type);
        assertEquals("+6512345678", phone.text);

        url.onClick(view);
        assertEquals("http://www.example.com", clicked[0]);
    }

    @Test
    public void overlappingMatchesMakeOneLinkAndPlainTextHasNone() {
        Context context = RuntimeEnvironment.getApplication();
        BTEmojiTextView view = new BTEmojiTextView(context);
        // the digits inside the address must not make a second, phone link
        SpannableString text = view.linkifyText(new SpannableString("http://example.com/12345678"));
        assertEquals(1, text.getSpans(0, text.length(), LinkSpan.class).length);

        view.enableLinks();
        view.setEmojiText("no links here");
        Spanned plain = (Spanned) view.getText();
        assertEquals(0, plain.getSpans(0, plain.length(), LinkSpan.class).length);
    }
}
