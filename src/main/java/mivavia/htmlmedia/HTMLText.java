package mivavia.htmlmedia;

import java.awt.Color;

import jhauserlib.application.URLUtilities;

import mava.documentmodel.BasicMediaVisible;
import mava.documentmodel.Container;
import mava.documentmodel.interfaces.TransparentMedia;
import mava.mavaengine.MavaEngine;

/**
 * A text handler class which displays text with HTML markup. The text can either be given
 * directly via setText or it can be loaded from a file by using setURL.
 * Boolean attributes are: transparent (true|false)
 * Other attributes are: color="RGB" values in hex
 *
 * Note that the HTMLText class only provides parameter handling and stores the
 * data to be displayed. The actual display work is done by the HtmlTextViewerComponent.
 *
 * @see HtmlTextViewerComponent
 */

public class HTMLText extends BasicMediaVisible implements TransparentMedia {

  private Color bgColor = new Color(0,0,0);
  private Color borderColor = new Color(255,0,0);
  private boolean showBorder = false;
  private boolean transparent = false;
  private boolean useHTMLAttributes = true;
  private String mediaText = null;
  private String mediaURL = null;

  public HTMLText() {
    mediaText = null;
    mediaURL = null;
  }

  /**
   * With this method one can provide directly a String containing html
   * text for this HTMLText instance
   */
  public void setText(String s) {
    mediaText = s;
  }

  /**
   * One can set an URL to a page containing HTML text instead of specifying
   * the static text directly.
   */
  public void setURL(String url) {
    mediaURL = url;
  }

  /**
   * In the init method of HTMLText we create a HTMLTextViewer instance which
  * contains the visual HtmlTextViewerComponent, which does the whole
  * work.
   */
  public void init(MavaEngine me, Container c) {
    // Inline text takes precedence over a URL when both are set; the URL is only fetched when no
    // text was given.
    if (mediaText != null)
      viewerComponent = new HTMLTextViewer(mediaText);
    else if (mediaURL != null) {
      // The fetched text is kept in mediaText, so a later init builds from it without fetching the
      // URL again.
      mediaText = URLUtilities.getStringFromURL(getURL(mediaURL, fDocumentUrl));
      // An empty result is treated as a failed load, and a fixed message is shown instead.
      if (!"".equals(mediaText))
        viewerComponent = new HTMLTextViewer(mediaText);
      else
        viewerComponent = new HTMLTextViewer("<body>Text could not be loaded from URL!</body>");
    } else viewerComponent = new HTMLTextViewer("<body>No user specified text!</body>");
    ((HTMLTextViewer) viewerComponent).setSize(getSize());
    ((HTMLTextViewer) viewerComponent).setBackgroundColor(bgColor);
    ((HTMLTextViewer) viewerComponent).setShowBorder(showBorder);
    ((HTMLTextViewer) viewerComponent).setBorderColor(borderColor);
    ((HTMLTextViewer) viewerComponent).setTransparent(transparent);
    ((HTMLTextViewer) viewerComponent).setUseHTMLAttributes(useHTMLAttributes);
    // The viewer is created and fully configured before super.init runs and before firePrepared is
    // signalled.
    super.init(me, c);
    firePrepared();
  }

  /**
   * The HTMLText can also be transparent!
   */
  public void setTransparent(boolean b) {
    // Works before and after init: before, init picks up the flag; after, the change goes straight
    // to the existing viewer.
    transparent = b;
    if (viewerComponent != null)
      ((HTMLTextViewer) viewerComponent).setTransparent(b);
  }

  /**
   * Changes the background color of the text.
   */
  public void setColor(String colorString) {
    // Color.decode accepts forms such as "#RRGGBB" or "0xRRGGBB" and throws NumberFormatException
    // on anything it cannot parse.
    bgColor = Color.decode(colorString);
  }

  public void setColor(Color color) {
    bgColor = color;
  }

  /**
   * Unlike setTransparent, this and the color setters only take effect for a viewer created by a
   * later init.
   */
  public void setShowBorder(String boolString) {
    showBorder = convertStringToBoolean(boolString);
  }

  public void setBorderColor(String colorString) {
    borderColor = Color.decode(colorString);
  }

  public Color getColor() {
    return bgColor;
  }

  public Color getBorderColor() {
    return borderColor;
  }

  public boolean hasBorder() {
    return showBorder;
  }

  public void setTransparent(String boolString) {
    setTransparent(convertStringToBoolean(boolString));
  }

  public void setUseHTMLAttributes(String boolString) {
    useHTMLAttributes = convertStringToBoolean(boolString);
  }

  public boolean hasToUseHTMLAttributes() {
    return useHTMLAttributes;
  }
}
