package mivavia.baseelements;

import mava.documentmodel.BasicMediaVisible;
import mava.documentmodel.Container;
import mava.mavaengine.MavaEngine;

/**
 * The Image element represents an image with all its properties and
 * methods.
 * 
 */

public class Image extends BasicMediaVisible {
  public Image() {
    super();
    this.setMediaDataURL(fMediaDataUrl);
  }
  
  public void setURL(String anUrl) {
    this.setMediaDataURL(anUrl);
  }

  public void init(MavaEngine aMavEngine, Container aContainer) {
    // ImageViewer sets its visual component in its constructor, so it can be sized immediately
    // below.
    viewerComponent = new ImageViewer(getURL(getMediaDataURL(),
        fDocumentUrl));
    // The size is applied once, before super.init; it is not updated later through this method.
    viewerComponent.getVisualComponent().setSize(getSize().getWidth(),
         getSize().getHeight());
    super.init(aMavEngine, aContainer);
    // the image is ready once its viewer exists, so fire the prepared event here
    firePrepared();
  }
}
