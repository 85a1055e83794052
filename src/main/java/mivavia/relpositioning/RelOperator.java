package mivavia.relpositioning;

import mava.manager.BasicOperator;

public class RelOperator extends BasicOperator {
    
    /**
     * Top, middle and bottom are used by Left and Right. Left, middle and right are used by Above
     * and Below.
     */
    public static final int POSITIONING_TOP = 0;
    public static final int POSITIONING_MIDDLE = 1;
    public static final int POSITIONING_BOTTOM = 2;
    public static final int POSITIONING_LEFT = 3;
    public static final int POSITIONING_RIGHT = 4;
    
    /**
     * Returns the name of the Manager, which is reading its Operators.
     * @return String name
     */
    public String getManagerName(){
        return "RelativPositioningManager.java";
    }
    
    /**
     * Returns the Class of the Manager, which is reading its Operators.
     * @return String Classname
     */
    public String getManagerClassName(){        
        // Must match the fully qualified name of RelativPositioningManager. Renaming or moving
        // that class requires changing this string.
        return "mivavia.relpositioning.RelativPositioningManager";
    }
    
    /**
     * Static Utility method to convert alignment string into a integer value
     * top = 0, middle = 1, bottom = 2, left = 3, right = 4; anything else is middle
     */
    public static int parseAlignment(String name) {
        // Matching ignores case, and unknown names fall back to middle. A null name throws
        // NullPointerException.
        name = name.toLowerCase();        
        if (name.equals("top")) return POSITIONING_TOP;        
        if (name.equals("middle")) return POSITIONING_MIDDLE;
        if (name.equals("bottom")) return POSITIONING_BOTTOM;
        if (name.equals("left")) return POSITIONING_LEFT;
        if (name.equals("right")) return POSITIONING_RIGHT;
        return POSITIONING_MIDDLE;
    }
    
}
