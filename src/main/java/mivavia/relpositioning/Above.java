package mivavia.relpositioning;

/**
 * mava Positioning is a package, which enables to position media relative to each other.
 * This concerns the position.x and position.y attributes of the MediaItems of the mava document.
 * The Five operators Left, Right, Above, Below and Center change the position from the second
 * MediaItem (identified by the destination-id) relative to the position of the first MediaItem
 * (by distance and alignment).
 * 
 * @see        mava.manager.BasicOperator
 * @see         mivavia.relpositioning.Left
 * @see         mivavia.relpositioning.Right
 * @see         mivavia.relpositioning.Above
 * @see         mivavia.relpositioning.Below
 * @see         mivavia.relpositioning.Center
 * @see         mivavia.relpositioning.CenterX
 * @see         mivavia.relpositioning.CenterY
 * 
 */
public class Above extends RelOperator {

    public int distance;
    /**
     * Equals parseAlignment("middle"). RelEdge honours only left, middle and right for Above; top
     * or bottom leaves the destination where it is.
     */
    public int alignment = POSITIONING_MIDDLE;

    public Above() {
        distance = 0;
    }

    public void setAlignment(String value) {
        alignment = parseAlignment(value);
    }

    public int getAlignment() {
        return alignment;
    }

    /**
     * Non-numeric text throws NumberFormatException. A negative distance is accepted.
     */
    public void setDistance(String value) {
        this.distance = Integer.parseInt(value);
    }

    public int getDistance() {
        return distance;
    }
}
