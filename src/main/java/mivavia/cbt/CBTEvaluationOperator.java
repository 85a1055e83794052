/*
 * Operator that reports its manager as CBTEManager, by both plain name and fully qualified class
 * name.
 */
package mivavia.cbt;

import mava.manager.BasicOperator;

public class CBTEvaluationOperator extends BasicOperator
{
    
    public String getManagerName() {
        return "CBTEManager";
    }
    
    public String getManagerClassName() {
        return "mivavia.cbt.CBTEManager";
    }
    
}
