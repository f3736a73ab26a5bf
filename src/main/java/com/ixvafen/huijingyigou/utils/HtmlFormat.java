/*
 * Builds a complete HTML page around a fragment, and a null fragment gives an empty body. The
 * fragment is inserted unchanged, and the style caps images at the screen width with an automatic
 * height.
 */
package com.ixvafen.huijingyigou.utils;

/**
 * Wraps rich text from the server in a page that fits a phone screen.
 */
public class HtmlFormat {

    public static String getNewContent(String htmlText) {
        return "<html><head>"
                + "<meta charset=\"utf-8\">"
                + "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\">"
                + "<style>img{max-width:100% !important;height:auto !important;}"
                + "body{margin:0;padding:0;word-wrap:break-word;}</style>"
                + "</head><body>"
                + (htmlText == null ? "" : htmlText)
                + "</body></html>";
    }
}
