/*
 * Covers Attributes. put replaces a key in place and add appends. Reads work by exact or
 * case-ignoring key, and deduplication follows the parser's case setting. Also tested are HTML
 * output with escaping, bare boolean attributes, hidden internal keys, and copying and equality.
 */
package ob;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import java.util.Iterator;

import org.jsoup.parser.ParseSettings;
import org.junit.Test;

public class AttributesTest {

    @Test
    public void putReplacesGetReadsAndIteratorRemoves() {
        // The second put of id replaces its value in place, so id stays first and the count is 3
        // after four puts.
        Attributes attrs = new Attributes().put("id", "a").put("class", "x").put("id", "b");
        attrs.put(new Attribute("title", "t", null));

        assertEquals(3, attrs.size());
        assertEquals("b", attrs.get("id"));
        assertEquals("b", attrs.getIgnoreCase("ID"));
        // A missing key reads as an empty string, not null.
        assertEquals("", attrs.get("missing"));

        Iterator<Attribute> it = attrs.iterator();
        assertEquals("id", it.next().getKey());
        assertEquals("class", it.next().getKey());
        // remove deletes the entry last returned by next, here class. html then writes each
        // remaining pair with a leading space.
        it.remove();
        assertFalse(attrs.hasKey("class"));
        assertEquals(" id=\"b\" title=\"t\"", attrs.html());
    }

    @Test
    public void deduplicateFollowsTheAttributeCaseSetting() {
        Attributes ignoringCase = new Attributes().add("a", "1").add("A", "2").add("b", "3").add("a", "4");
        // With case not preserved, A and the later a repeat the first a. Two are removed, and the
        // first value wins.
        assertEquals(2, ignoringCase.deduplicate(new ParseSettings(false, false)));
        assertEquals(" a=\"1\" b=\"3\"", ignoringCase.html());

        Attributes keepingCase = new Attributes().add("a", "1").add("A", "2").add("b", "3").add("a", "4");
        // With case preserved, only the later a repeats, so A stays.
        assertEquals(1, keepingCase.deduplicate(new ParseSettings(true, true)));
        assertEquals(" a=\"1\" A=\"2\" b=\"3\"", keepingCase.html());
    }

    @Test
    public void htmlEscapesValuesWritesBooleansBareAndHidesInternalKeys() {
        Attributes attrs = new Attributes()
                .put("title", "a & \"b\" <c>")
                .put("checked", "")
                .put("hidden", "HIDDEN")
                .put("selected", "no")
                .put("data-x", null)
                .put("/internal", "secret");

        // In a value only & and the double quote are escaped, and < stays. checked with an empty
        // value and hidden whose value equals its name ignoring case are written bare, but
        // selected="no" is not. A null value prints as empty quotes, and the key starting with /
        // never appears.
        assertEquals(" title=\"a &amp; &quot;b&quot; <c>\" checked hidden selected=\"no\" data-x=\"\"",
                attrs.html());
        // The internal key is also left out of size and asList: six puts give five entries.
        assertEquals(5, attrs.size());
        assertEquals(5, attrs.asList().size());
    }

    @Test
    public void copiesEqualTheirSourceAndStayApart() {
        Attributes source = new Attributes().put("a", "1").put("b", "2").put("c", "3");
        Attributes added = new Attributes();
        added.addAll(source);
        Attributes clone = source.clone();

        // addAll yields an equal copy with an equal hash. A clone changed afterwards leaves its
        // source untouched.
        assertEquals(source, added);
        assertEquals(source.hashCode(), added.hashCode());
        assertEquals(source, clone);
        clone.put("a", "changed");
        assertEquals("1", source.get("a"));
        assertNotEquals(source, clone);
        // Equality depends on order: the same three pairs put in another order compare unequal.
        assertNotEquals(source, new Attributes().put("b", "2").put("a", "1").put("c", "3"));
    }

    @Test
    public void normalizeKeysLowersTheirCase() {
        Attributes attrs = new Attributes().put("ID", "x");
        attrs.normalizeKeys();
        assertTrue(attrs.hasKey("id"));
    }
}
