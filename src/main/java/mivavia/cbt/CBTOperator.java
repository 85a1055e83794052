/*
 * Base for the Random, Correct and False operators, tying them to CBTManager by name and by class
 * name.
 */
package mivavia.cbt;

import mava.manager.BasicOperator;

public class CBTOperator extends BasicOperator
{
    
    public String getManagerName() {
        return "CBTManager";
    }
    
    public String getManagerClassName() {
        return "mivavia.cbt.CBTManager";
    }
    
}
