/*
 * Combines child evaluators into one test on an element. OrEvaluator succeeds when any child
 * matches, and AndEvaluator succeeds only when every child matches. Both loops read only the first
 * count entries of the shared list, so count must track the list.
 */
package html.query;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.jsoup.nodes.Element;

import util.ListJoiner;

public abstract class CombiningEvaluator extends Evaluator {

    public final ArrayList<Evaluator> evaluators = new ArrayList<>();

    /**
     * AndEvaluator sets this to the list size. OrEvaluator's constructors leave it at 0, so its
     * loop checks nothing until count is raised.
     */
    public int count = 0;

    public static final class OrEvaluator extends CombiningEvaluator {

        public OrEvaluator() {
        }

        @Override
        public final boolean matches(Element element, Element element2) {
            for (int i = 0; i < this.count; i++) {
                if (this.evaluators.get(i).matches(element, element2)) {
                    return true;
                }
            }
            return false;
        }

        @Override
        public final String toString() {
            // Children are joined with ", ", like a selector group, while AndEvaluator joins them
            // with no separator.
            return ListJoiner.join(this.evaluators, ", ");
        }

        public OrEvaluator(int ignored) {
        }
    }

    public static final class AndEvaluator extends CombiningEvaluator {

        public AndEvaluator(List list) {
            this.evaluators.addAll(list);
            this.count = this.evaluators.size();
        }

        public AndEvaluator(Evaluator... evaluatorArr) {
            this(Arrays.asList(evaluatorArr));
        }

        @Override
        public final boolean matches(Element element, Element element2) {
            // Children are checked from last to first, and the loop stops at the first failure.
            // With count 0 the result is true.
            for (int i = this.count - 1; i >= 0; i--) {
                if (!this.evaluators.get(i).matches(element, element2)) {
                    return false;
                }
            }
            return true;
        }

        @Override
        public final String toString() {
            return ListJoiner.join(this.evaluators, "");
        }
    }
}
