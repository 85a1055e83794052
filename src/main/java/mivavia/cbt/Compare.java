/*
 * Question operator that holds the expected text and a case flag, which QuestionManager copies
 * into a TextField.
 */
package mivavia.cbt;

public class Compare extends QuestionOperator
{

    private String  solution	= null;
    private boolean caseSensitive = false;



    /**
     * Empty constructor
     *
     */
    public Compare()
    {
    }


    public void setSolution(String s) {
	solution = s;
    }


    /**
     * Returns the <code>solution<code>
     *
     */
    public String getSolution() {
	return solution;
    }


    /**
     * Returns the <code>caseSensitive<code>
     *
     */
    public boolean getCaseSensitive() {
	return caseSensitive;
    }


    public void setCaseSensitive(String bs) {
	// Only "true", in any letter case, turns case sensitivity on; any other string turns it off,
	// and null throws NullPointerException.
	if(bs.equalsIgnoreCase("true")) {
	    caseSensitive = true;
	} else {
	    caseSensitive = false;
	}
    }

}
