package mivavia.baseelements;

import jhauserlib.application.URLUtilities;

import mava.documentmodel.BasicMediaVisible;
import mava.documentmodel.Container;
import mava.mavaengine.MavaEngine;

/**
 * A BaseText element.
 * 
 */
public class BaseText extends BasicMediaVisible {

  /** the text which can be user specified or read from a file */
  private String fMediaText = null;

  /** should the text be read from a file */
  private String fMediaURL = null;

  /**
   * Sets the user specified text to this BaseText Object
   * @param t
   */
  public void setText(String t) {
    this.fMediaText = t;
  }
  
  
  /**
   * Sets the URL for the text. The contents of this file will be read and
   * used as the content for this element
   */
  public void setURL(String url) {
    this.fMediaURL = url;
  }

  public void init(MavaEngine me, Container c) {

    // if the text attribute was set evaluate that
    if (fMediaText != null) {
      // If both text and URL are set, the text attribute wins.
      viewerComponent = new BaseTextViewer( fMediaText, this);
    } 
	// in case an URL was given read its content and use that as text
    else if(fMediaURL != null){
        // The URL content is read synchronously during init, so init blocks until it has been
        // loaded.
        fMediaText = URLUtilities.getStringFromURL(getURL(fMediaURL,
                fDocumentUrl));
        viewerComponent = new BaseTextViewer(fMediaText,this);
    }
    // no user given text
    else{
        viewerComponent = new BaseTextViewer("No user specified text!", this);
    }
    super.init(me, c);

    // The text is already available, so preparation is reported right after super.init.
    this.firePrepared();
  }
}
