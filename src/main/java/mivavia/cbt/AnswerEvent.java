/*
 * Holds a media item together with a string value in public fields.
 */
package mivavia.cbt;

import mava.documentmodel.MediaItem;

public class AnswerEvent
{
    public MediaItem mediaItem;
    public String value;

    public AnswerEvent(MediaItem mi, String v ) {
        mediaItem = mi;
        value = v;
    }
}
