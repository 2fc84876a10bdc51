/*
 * Serves two roles through three untyped fields. As a node visitor, it adds each Element the
 * evaluator matches against root to an Elements list. As a task continuation, it passes the same
 * fields, cast to a config client and two tasks, to a ConfigRealtimeHttpClient helper. Constructor
 * arguments must fit the role used, or the casts throw.
 */
package html.query;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.internal.ConfigRealtimeHttpClient;

import org.jsoup.nodes.Element;
import org.jsoup.nodes.Node;
import org.jsoup.select.Elements;

public final class MatchCollector implements NodeVisitor, Continuation {
    public final Object evaluator;
    public final Object matches;
    public final Object root;

    public MatchCollector(Object obj, Object obj2, Object obj3) {
        this.evaluator = obj;
        this.root = obj2;
        this.matches = obj3;
    }

    @Override
    public void head(Node node, int i) {
        // Nodes that are not elements, such as text, are skipped.
        if (node instanceof Element) {
            Element element = (Element) node;
            if (((Evaluator) this.evaluator).matches((Element) this.root, element)) {
                ((Elements) this.matches).add(element);
            }
        }
    }

    @Override // com.google.android.gms.tasks.Continuation
    public Object then(Task task) {
        return ConfigRealtimeHttpClient.b((ConfigRealtimeHttpClient) this.evaluator, (Task) this.root, (Task) this.matches, task);
    }
}
