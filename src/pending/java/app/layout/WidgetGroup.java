/*
 * Constraint widget that holds up to childCount children in a fixed-size array. When asked, it
 * copies them into a dependency group and then collects each child's dependents.
 */
package app.layout;

import app.analysis.DependencyCollector;
import app.analysis.DependencyGroup;

import androidx.constraintlayout.core.widgets.ConstraintWidget;

import java.util.ArrayList;

public class WidgetGroup extends ConstraintWidget {
    /**
     * Starts with four slots; only the first childCount entries are live.
     */
    public ConstraintWidget[] children = new ConstraintWidget[4];
    public int childCount = 0;

    /**
     * Empty hook; calling it changes nothing here.
     */
    public void refresh() {
    }

    /**
     * Adds every child to the given group, then collects the dependents of each child.
     */
    public final void collectWidgets(int pass, DependencyGroup dependencyNode, ArrayList widgetGroups) {
        for (int i = 0; i < this.childCount; i++) {
            ConstraintWidget widget = this.children[i];
            ArrayList<ConstraintWidget> widgetGroup = dependencyNode.widgets;
            // The contains check stops a child that is already in the group from being added
            // twice. It scans the list in linear time.
            if (!widgetGroup.contains(widget)) {
                widgetGroup.add(widget);
            }
        }
        // This runs only after every child is in the group, so each addDependents call sees the
        // whole set.
        for (int i = 0; i < this.childCount; i++) {
            DependencyCollector.addDependents(this.children[i], pass, widgetGroups, dependencyNode);
        }
    }
}
