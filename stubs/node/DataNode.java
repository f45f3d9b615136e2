// Stand-in for the HTML parser's (jsoup-style) data node (script or style content): its text.
package node;

public class DataNode extends Node {

    private final String text;

    public DataNode(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
