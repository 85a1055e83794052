/* Stand-in for the MAVA engine (not to be had): see README.md and ../shared/HOST.md. */
package mava.documentmodel.interfaces;

import mava.basic.Dimension;
import mava.basic.Position;
import mava.documentmodel.MediaItem;

/** A media item with a place and a size on the screen. */
public interface VisibleMedia extends MediaItem {
  Position getPosition();

  void setPosition(Position p);

  Dimension getSize();

  void setSize(Dimension d);
}
