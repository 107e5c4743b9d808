/*
 * Checks that a CDataNode is named #cdata and writes its text unescaped between the CDATA markers,
 * and that a clone writes the same.
 */
package ob;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class CDataNodeTest {

    @Test
    public void writesItsTextRawInsideTheCdataMarkers() {
        CDataNode node = new CDataNode("a < b && c");

        assertEquals("#cdata", node.nodeName());
        assertEquals("<![CDATA[a < b && c]]>", node.toString());
        assertEquals("<![CDATA[a < b && c]]>", node.clone().toString());
    }
}
