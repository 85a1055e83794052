package mivavia.htmlmedia;

import java.awt.Color;

import mava.documentmodel.BasicViewer;

/**
 * This viewer just wraps the HtmlTextViewerComponent for better handling from outside. It just
 * delegates all calls to its subcomponent.
 *
 * @see HtmlTextViewerComponent
 */

public class HTMLTextViewer extends BasicViewer {

  /**
   * Every setter casts visualComponent back to HtmlTextViewerComponent, so it must stay an
   * instance of that class.
   */
  public HTMLTextViewer(String text) {
    visualComponent = new HtmlTextViewerComponent(text);
  }

  public void setTransparent(boolean b) {
    ((HtmlTextViewerComponent) visualComponent).setTransparent(b);
  }

  public void setBackgroundColor(Color aColor) {
    ((HtmlTextViewerComponent) visualComponent).setBackgroundColor(aColor);
  }

  public void setShowBorder(boolean b) {
    ((HtmlTextViewerComponent) visualComponent).setShowBorder(b);
  }

  public void setBorderColor(Color aColor) {
    ((HtmlTextViewerComponent) visualComponent).setBorderColor(aColor);
  }

  public void setUseHTMLAttributes(boolean b) {
    ((HtmlTextViewerComponent) visualComponent).setUseHTMLAttributes(b);
  }
}
