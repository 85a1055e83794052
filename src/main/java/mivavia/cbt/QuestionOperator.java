/*
 * Base for Compare, Solution and Submit, binding them by name and by class name to
 * QuestionManager, which applies them in prepare.
 */
package mivavia.cbt;

import mava.manager.BasicOperator;

public class QuestionOperator extends BasicOperator
{

    /**
     * Empty constructor
     *
     */
    public QuestionOperator()
    {
    }


    public String getManagerName() {
	return "QuestionManager";
    }

    public String getManagerClassName() {
	return "mivavia.cbt.QuestionManager";
    }
    
}
