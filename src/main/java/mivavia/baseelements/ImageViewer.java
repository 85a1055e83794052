package mivavia.baseelements;

import java.net.URL;

import mava.documentmodel.BasicViewer;

import mivavia.basemedialib.ImageCanvas;

/**
 * The graphical view to an ImageElement.
 * Embeds an AWT ImageCanvas object with
 * which it is associated.
 * 
 */ 	


public class ImageViewer extends BasicViewer {

  /**
   * Constructor
   *
   * @param aMediaDataUrl the url to the media data
   */
  public ImageViewer(URL aMediaDataUrl) {
    // The visual component exists as soon as the constructor returns.
    visualComponent = new ImageCanvas(aMediaDataUrl);
  }
}
