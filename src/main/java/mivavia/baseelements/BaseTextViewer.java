package mivavia.baseelements;

import mava.documentmodel.BasicViewer;

import mivavia.basemedialib.TextCanvas;

/**
 * a BaseText element creates a BaseTextViewer Element 
 * @see  BaseText
 */
public class BaseTextViewer extends BasicViewer {
	
  public BaseTextViewer(String text, BaseText bt) {
    // Width and height are taken from the element once, when the viewer is built.
    this.visualComponent = new TextCanvas(text, bt.getSize().getWidth(), bt
        .getSize().getHeight());
  }
}
