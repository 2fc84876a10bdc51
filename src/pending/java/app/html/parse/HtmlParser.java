package app.html.parse;

import java.io.StringReader;

import org.jsoup.nodes.Document;
import org.jsoup.parser.HtmlTreeBuilder;
import org.jsoup.parser.Parser;

public final class HtmlParser {
    // Parses the HTML with an empty base URI and releases the builder's parse state afterwards.
    public static Document parse(String html) {
        HtmlTreeBuilder treeBuilder = new HtmlTreeBuilder();
        treeBuilder.initialiseParse(new StringReader(html), "", new Parser(treeBuilder));
        treeBuilder.runParser();
        // The reader is closed before its field is cleared. After that, only the returned Document
        // holds the parse result.
        treeBuilder.reader.close();
        treeBuilder.reader = null;
        treeBuilder.tokeniser = null;
        treeBuilder.stack = null;
        treeBuilder.seenTags = null;
        return treeBuilder.doc;
    }
}
