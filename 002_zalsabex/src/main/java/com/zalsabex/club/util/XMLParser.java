package com.zalsabex.club.util;

import android.util.Xml;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Pull parser that reads the "item" entries of one named section inside an "other_apps" root
 * element.
 */
public class XMLParser {
    // We don't use namespaces
    private static final String ns = null;

    public List<Entry> parse(InputStream in, String requestTagName) throws IOException, XmlPullParserException {
        try {
            XmlPullParser parser = Xml.newPullParser();
            parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false);
            // A null encoding lets the parser detect it from the XML declaration or default.
            parser.setInput(in, null);
            // Moves to the root start tag so readFeed can require "other_apps" there.
            parser.nextTag();
            return readFeed(parser, requestTagName);
        } finally {
            // The stream is closed even when parsing throws, so callers must not reuse it.
            in.close();
        }
    }

        protected List<Entry> readFeed(XmlPullParser parser, String requestTagName ) throws IOException, XmlPullParserException {
        List<Entry> entries = new ArrayList<Entry>();

        // Throws XmlPullParserException if the document root is not "other_apps".
        parser.require(XmlPullParser.START_TAG, ns, "other_apps");

        // If the section is never found, the parser sits at END_DOCUMENT and an empty list is
        // returned.
        findSection(parser, requestTagName);
        if (parser.getEventType() == XmlPullParser.END_DOCUMENT) {
            return entries;
        }

        // Stops at the first END_TAG at this depth, which is the closing tag of the requested
        // section.
        while (parser.next() != XmlPullParser.END_TAG) {
            if (parser.getEventType() == XmlPullParser.START_TAG) {
                String name = parser.getName();

                // Starts by looking for the entry tag
                if (name.equals("item")) {
                    entries.add(readEntry(parser));
                } else {
                    // Non-item children are skipped whole so their nested tags are not mistaken
                    // for items.
                    skip(parser);
                }
            }
        }
        return entries;
    }

    // Advances to the start tag of the requested section, skipping any other elements before it.
    private void findSection(XmlPullParser parser, String requestTagName) throws IOException, XmlPullParserException {
        // Every non-matching element is skipped with its subtree, so a tag of the requested name
        // nested inside another element is never matched.
        while (parser.next() != XmlPullParser.END_DOCUMENT) {
            if (parser.getEventType() != XmlPullParser.START_TAG) {
                continue;
            }
            String name = parser.getName();
            if (name.equals(requestTagName)) {
                break;
            } else {
                skip(parser);
            }
        }
    }

    /**
     * Any field stays null when its child tag is absent from the item.
     */
    public static class Entry {
        public String title;
        public String icon;
        public String type;

        Entry(String title, String  icon, String type) {
            this.title = title;
            this.icon = icon;
            this.type = type;
        }
    }

    // Parses the contents of an entry. If it encounters a title, icon, or type tag, reads its text
    // with readAttr. Otherwise, skips the tag.
    private Entry readEntry(XmlPullParser parser) throws IOException, XmlPullParserException {
        parser.require(XmlPullParser.START_TAG, ns, "item");
        String title = null;
        String icon = null;
        String type = null;
        while (parser.next() != XmlPullParser.END_TAG) {
            if (parser.getEventType() != XmlPullParser.START_TAG) {
                continue;
            }
            String name = parser.getName();
            if (name.equals("title")) {
                title = readAttr(parser, "title");
            } else if (name.equals("icon")) {
                icon = readAttr(parser, "icon");
            } else if (name.equals("type")) {
                type = readAttr(parser, "type");
            } else {
                skip(parser);
            }
        }
        // Child tags that repeat keep only the last value read.
        return new Entry(title, icon, type);
    }

    // Skips tags the parser isn't interested in. Uses depth to handle nested tags. i.e.,
    // if the next tag after a START_TAG isn't a matching END_TAG, it keeps going until it
    // finds the matching END_TAG (as indicated by the value of "depth" being 0).
    private void skip(XmlPullParser parser) throws IOException, XmlPullParserException {
        if (parser.getEventType() != XmlPullParser.START_TAG) {
            // Callers must be positioned on a START_TAG, or the depth count would be off by one.
            throw new IllegalStateException();
        }
        int depth = 1;
        while (depth != 0) {
            switch (parser.next()) {
                case XmlPullParser.END_TAG:
                    depth--;
                    break;
                case XmlPullParser.START_TAG:
                    depth++;
                    break;
            }
        }
    }


    // Reads the text value of the given tag.
    private String readAttr(XmlPullParser parser, String tagName) throws IOException, XmlPullParserException {
        parser.require(XmlPullParser.START_TAG, ns, tagName);
        String attr = readText(parser);
        parser.require(XmlPullParser.END_TAG, ns, tagName);
        return attr;
    }

    // Returns the trimmed text of the current tag, or an empty string if it has none.
    private String readText(XmlPullParser parser) throws IOException, XmlPullParserException {
        String result = "";
        // Mixed content is not read in full: only the first text event is taken, and an element
        // with child tags yields an empty string.
        if (parser.next() == XmlPullParser.TEXT) {
            result = parser.getText().trim();
            // Moves to the closing tag that readAttr then requires.
            parser.next();
        }
        return result;
    }
}
