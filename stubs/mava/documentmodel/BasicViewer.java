/* Stand-in for the MAVA engine (not to be had): see README.md and ../shared/HOST.md. */
package mava.documentmodel;

import java.awt.Component;

import mava.basic.Dimension;

/** Shows a media item: its visual component, if it has one. */
public class BasicViewer {
  protected Component visualComponent;
  protected Dimension fDimension;

  public Component getVisualComponent() {
    return visualComponent;
  }

  public void setSize(Dimension s) {
    fDimension = s;
    if (visualComponent != null)
      visualComponent.setSize(s.getWidth(), s.getHeight());
  }

  public void start() {
  }

  public void stop() {
  }
}
