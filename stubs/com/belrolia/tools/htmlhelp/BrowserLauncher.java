/*
 * Stand-in for BrowserLauncher (credited third-party class, outside code):
 * hands the URL on to the desktop's browser through java.awt.Desktop.
 */
package com.belrolia.tools.htmlhelp;

import java.awt.Desktop;
import java.io.IOException;
import java.net.URI;

public class BrowserLauncher {

    public static void openURL(String url) throws IOException {
        try {
            Desktop.getDesktop().browse(new URI(url));
        } catch (IOException e) {
            throw e;
        } catch (Exception e) {
            throw new IOException("Unable to open " + url + ": " + e, e);
        }
    }
}
