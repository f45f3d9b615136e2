// Stand-in for the HTML parser's (jsoup-style) NodeVisitor: called when a node is entered and when
// it is left.
package select;

import node.Node;

public interface NodeVisitor {

    void onItemVisited(Node node, int depth);

    void onItemChanged(Node node, int depth);
}
