/* Stand-in for jhauserlib (not to be had): see README.md. */
package jhauserlib.application;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/** Helpers for URLs. */
public class URLUtilities {
  /** The whole content at url as a String; "" when it cannot be read. */
  public static String getStringFromURL(URL url) {
    if (url == null)
      return "";
    try (InputStream in = url.openStream()) {
      return new String(in.readAllBytes(), StandardCharsets.UTF_8);
    } catch (IOException e) {
      return "";
    }
  }
}
