/*
 * Holds one string in a public field, and getText returns it as is.
 */
package app.reader.util;

public class TextHolder {

    public String text;

    public TextHolder(String text){
        this.text = text;
    }

    public String getText(){
        return text;
    }
}
