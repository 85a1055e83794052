package mivavia.htmlmedia;

/**
* This class splits the given HTML String into a token stream. A token in this special
* case is either a single word, a html tag or a white space/return character.
* Comments, nested ones included, are skipped. The tokens are returned as instances of the class
* HTMLTag.
*
* @see HTMLTag
*/

public class HtmlTokenizer {

private String html_text;
private String token;
private int pos;
private int html_text_length;
private HTMLTag ungotToken;

public HtmlTokenizer(String s) {
  if (s != null)
    html_text = s;
  else
    html_text = "";
  html_text_length = html_text.length();
  pos = 0;
}

/**
 * Still true after the text is used up while a pushed-back token waits.
 */
public boolean hasMoreTokens() {
    if (pos < html_text_length || ungotToken != null)
      return true;
    return false;
}

public String getToken() {
  if (pos >= html_text_length)
    return null;
  switch (html_text.charAt(pos)) {
    case '\t':
      pos++;
      token = " ";
      break;
    case ' ':
      pos++;
      token = " ";
      break;
    // The carriage return is dropped by reading the following token; at the end of the text this
    // gives null.
    case '\r':
      // we just ignore this character
      pos++;
      token = getToken();
      break;
    // Tab, space and newline each become one " " token; runs of them are not merged.
    case '\n':
      pos++;
      token = " ";
      break;
    case '<': {
      // Strange things may happen here - be careful:
      // we are allowing html tags with arbitrary length!
      int index = pos + 1;
      // Comments may nest and are tracked by depth; an unclosed comment swallows the rest of the
      // text. A null token makes nextToken read on.
      if (html_text.startsWith("!--", index)) {
        int commentDepth = 1;
        index+=3;
        while (commentDepth > 0 && index < html_text_length) {
          if (html_text.startsWith("<!--", index)) {
            commentDepth++;
            index+=4;
          } else if (html_text.startsWith("-->", index)) {
            commentDepth--;
            index+=3;
          } else index++;
        }
        pos = index;
        token = null;
        break;
      } else {
        while (index < html_text_length && html_text.charAt(index) != '>')
          index++;
      }
      // An unclosed tag takes the rest of the text as its content.
      if (index >= html_text_length)
        index = html_text_length - 1;
      token = html_text.substring(pos, index + 1);
      pos = index+1;
      break;
    }
    default: { // we are at the beginning of a word
      StringBuffer token_sb = new StringBuffer();
      int position = 0;
      int index = pos;
      while (index < html_text_length && html_text.charAt(index) != ' ' && html_text.charAt(index) != '\n' &&
              html_text.charAt(index) != '\t' && html_text.charAt(index) != '\r' &&
              html_text.charAt(index) != '<') {
        // An entity runs to the next ';'; if there is none, the '&' is kept as plain text.
        if (html_text.charAt(index) == '&') {
            position = index;
            while (index < html_text_length && html_text.charAt(index) != ';') {
                index++;
                if (index == html_text_length) {
                    break;
                }
              }
              if (index == html_text_length)
                index = position;

              String str = html_text.substring(position,index+1);
              if (str.equals("&nbsp;"))
                token_sb.append(' ');
              else if (str.equals("&szlig;"))
                token_sb.append('\u00df');
              else if (str.equals("&ouml;"))
                token_sb.append('\u00f6');
              else if (str.equals("&Ouml;"))
                token_sb.append('\u00d6');
              else if (str.equals("&uuml;"))
                token_sb.append('\u00fc');
              else if (str.equals("&Uuml;"))
                token_sb.append('\u00dc');
              else if (str.equals("&auml;"))
                token_sb.append('\u00e4');
              else if (str.equals("&Auml;"))
                token_sb.append('\u00c4');
              else {
                // no entity: the ampersand is text, the word goes on after it
                token_sb.append('&');
                // For an unknown entity only the '&' is kept and scanning resumes right after it,
                // so "&amp;" comes out unchanged as text.
                index = position;
              }
              index++;
            }
            else
              token_sb.append(html_text.charAt(index++));
          }
          token = token_sb.toString();
          token_sb = null;
          pos = index;
    }
    }
    return token;
}

/**
 * Returns the next token as HTMLTag object.
 */
public HTMLTag nextToken() {
  HTMLTag newToken;
  if (ungotToken != null) {
    newToken = ungotToken;
    ungotToken = null;
  } else {
    String token = null;

    do
      token = getToken();
    while (token == null && hasMoreTokens());

    // At the end of the input a single space is returned instead of null, so callers always get a
    // tag.
    newToken = new HTMLTag(token != null ? token : " ");
  }
  return newToken;
}

/**
 *  Pushes back the HTMLTag given as parameter to the stream.
 */
public void ungetToken(HTMLTag token) {
    // Only one token can be pushed back; a second call replaces the first.
    ungotToken = token;
}
} // end of HtmlTokenizer
