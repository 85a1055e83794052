/* Stand-in for the MAVA engine (not to be had): see README.md and ../shared/HOST.md. */
package mava.documentmodel;

import mava.documentmodel.interfaces.VisibleMedia;

/** A media item with a place and a size on the screen. */
public class BasicMediaVisible extends BasicMedia implements VisibleMedia {
}
