/* Stand-in for the MAVA engine (not to be had): see README.md and ../shared/HOST.md. */
package mava.documentmodel.interfaces;

import mava.documentmodel.MediaItem;

/** A user's interaction with a media item, carrying the item's interaction value. */
public class InteractionEvent {
  private final MediaItem fMediaItem;
  private final String fValue;

  public InteractionEvent(MediaItem mi, String value) {
    fMediaItem = mi;
    fValue = value;
  }

  public MediaItem getMediaItem() {
    return fMediaItem;
  }

  public String getInteractionValue() {
    return fValue;
  }
}
